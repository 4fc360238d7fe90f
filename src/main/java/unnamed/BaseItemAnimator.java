/*
 * Abstract base for cloneable items that carry one of four integer type codes, fixed at
 * construction and read through getType.
 */
package unnamed;

public abstract class BaseItemAnimator implements PrototypeItem {
    public static final int TYPE_FIRST  = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    private final int type;

    public int getType() {
        return type;
    }

    protected BaseItemAnimator(int type) {
        this.type = type;
    }

    @Override
    public abstract Object clone();
}
