/*
 * Holds two optional flags, null until set, with setters that return this so calls chain.
 */
package unnamed;

public class DebugOptions {

    public java.lang.Boolean firstFlag = null;
    public java.lang.Boolean secondFlag = null;

    public DebugOptions setFirstFlag(boolean flag) {
        this.firstFlag = flag;
        return this;
    }

    public DebugOptions setSecondFlag(boolean flag) {
        this.secondFlag = flag;
        return this;
    }

}
