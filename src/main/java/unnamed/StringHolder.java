/*
 * Wraps one string value and converts it to and from string elements. from() returns an existing
 * holder as is and returns null for null. Otherwise it reads the string through
 * StringElement.getInstance.
 */
package unnamed;

public class StringHolder extends ElementObject
{
    private final String value;

    @Override
    public EncodedElement toElement() {
        return new EncodedStringElement(this.value);
    }

    public String getValue() {
        return this.value;
    }

    public static StringHolder from(final Object o) {
        if (o instanceof StringHolder) {
            return (StringHolder)o;
        }
        if (o != null) {
            return new StringHolder(StringElement.getInstance(o));
        }
        return null;
    }

    private StringHolder(final StringElement stringElement) {
        this.value = stringElement.getString();
    }

    public StringHolder(final String value) {
        this.value = value;
    }
}
