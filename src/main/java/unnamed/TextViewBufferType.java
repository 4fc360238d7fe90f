/*
 * Mutable record for one node: an index and a position that start at -1, left and right link
 * arrays and a single link that start null, and a remaining counter that starts at 4. The counter
 * falls through decrementRemaining, and isDone reports true once it reaches zero or below.
 */
package unnamed;

public class TextViewBufferType implements updateNodeOfGroup{

    protected int index = -1;

    protected Links[] leftLinks = null;

    protected Links[] rightLinks = null;

    protected Links link = null;

    /**
     * Volatile so a write from one thread is visible to reads from another.
     */
    volatile int remaining = 4;

    protected int position = -1;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLink(Links link) {
        this.link = link;
    }

    void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setRightLinks(Links[] rightLinks) {
        this.rightLinks = rightLinks;
    }

    public void setLeftLinks(Links[] leftLinks) {
        this.leftLinks = leftLinks;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isDone() {
        return remaining <= 0;
    }

    public int getPosition() {
        return position;
    }

    public Links getLink() {
        return link;
    }

    int getRemaining() {
        return remaining;
    }

    public Links[] getRightLinks() {
        return rightLinks;
    }

    public Links[] getLeftLinks() {
        return leftLinks;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stops at zero and returns the value after the step: 4 gives 3, and 0 stays 0. A negative
     * value set through setRemaining is returned unchanged.
     */
    int decrementRemaining() {
        int r = remaining;
        if (r > 0) {
            --r;
            remaining = r;
        }
        return r;
    }

}
