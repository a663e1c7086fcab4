// Replacement server (stand-in for the app's own backend): one stock item ("thing") a user holds.
// type 1 box (val_id box id), 2 card/chip (val_id chip id), 3 goods (val_id goods id, spec_id sku price id), 4 prop (val_id prop id).
package stubserver;

public class Stock {
    public int id;
    public int type;
    public int val_id;
    public int spec_id;
    public String spec_name = "";
    public int num;
    public String name;
    public String image;
}
