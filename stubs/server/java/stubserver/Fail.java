// Replacement server (stand-in for the app's own backend): a refused request.
// Thrown by a route; the server answers {"code":0,"msg":<message>,"data":null}, which the app shows as a toast.
package stubserver;

public class Fail extends RuntimeException {
    public Fail(String message) {
        super(message);
    }
}
