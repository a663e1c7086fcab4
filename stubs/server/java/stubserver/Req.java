// Replacement server (stand-in for the app's own backend): one incoming request as a route sees it.
// Form fields (x-www-form-urlencoded or multipart) and query parameters are merged into params.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    public final StubServer server;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Request headers, names in lower case. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The multipart file part (upload), null if none. */
    public byte[] file;
    public String fileName;
    public String fileType;

    Req(StubServer server) {
        this.server = server;
    }

    public String p(String name) {
        return params.get(name);
    }

    /** An int parameter; 0 when missing or empty. */
    public int i(String name) {
        String v = p(name);
        if (v == null || v.trim().isEmpty()) return 0;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The logged-in user (login token in header "token"), or null. */
    public User user() {
        String t = header("token");
        if (t == null || t.isEmpty()) t = p("token");
        return server.byToken(t);
    }

    /** The logged-in user; refuses the request when there is none. */
    public User need() {
        User u = user();
        if (u == null) throw new Fail("请先登录");
        return u;
    }
}
