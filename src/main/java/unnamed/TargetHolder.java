/*
 * A base class that stores a Target for subclasses, and only subclasses or same-package code can
 * create it.
 */
package unnamed;

public class TargetHolder {
    protected Target target = null;

    public void setTarget(Target target) {
        this.target = target;
    }

    protected TargetHolder() {
    }
}
