/*
 * Two fixed instances with values 0 and 1. of maps an ordinal to one of them. For example, of(2)
 * throws IllegalArgumentException with the message "unknown value: 2".
 */
package unnamed;

public class ValueAnimatedNode extends ComplexProperty {

    public static final ValueAnimatedNode FIRST = new ValueAnimatedNode(0);

    public static final ValueAnimatedNode SECOND = new ValueAnimatedNode(1);

    private ValueAnimatedNode(int value) {
        super(value);
    }

    public static ValueAnimatedNode of(int ordinal) {
        switch (ordinal) {
            case 0:
                return FIRST;
            case 1:
                return SECOND;
            default:
                throw new IllegalArgumentException("unknown " + ("value" + ": " + ordinal));
        }
    }
}
