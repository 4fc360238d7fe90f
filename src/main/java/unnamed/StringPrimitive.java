/*
 * Thin subclass of the string primitive that forwards bytes or text to its base; the one-argument
 * constructor passes false for compositeEnabled.
 */
package unnamed;

public class StringPrimitive extends AbstractStringPrimitive {
    StringPrimitive(byte[] bytes, boolean compositeEnabled) {
        super(bytes, compositeEnabled);
    }

    public StringPrimitive(String string) {
        this(string, false);
    }

    public StringPrimitive(String string, boolean compositeEnabled) {
        super(string, compositeEnabled);
    }
}
