/*
 * Stores a width, a height and a success record on top of an ExpandableState built from false and
 * null.
 */
package unnamed;

public class SizedEntry extends ExpandableState {
    private int width;
    private int height;
    private SuccessInfo success;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public SuccessInfo getSuccess() {
        return success;
    }

    public SizedEntry(int width, int height, SuccessInfo callback) {
        super(false, null);
        this.width = width;
        this.height = height;
        // The callback is wrapped in a new SuccessInfo, so getSuccess never returns the passed
        // object itself.
        this.success = new SuccessInfo(callback);
    }
}
