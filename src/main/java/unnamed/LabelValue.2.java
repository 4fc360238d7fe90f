/*
 * Wraps a single label string that may be null and gives it value semantics. equals accepts any
 * AbstractLabelValue and compares only the strings returned by getValue. hashCode is likewise
 * built from that one string, so equal values hash alike.
 */
package unnamed;

final class LabelValue extends AbstractLabelValue
{
    private final String value;

    LabelValue(@MayBeNull final String value) {
        this.value = value;
    }

    @Override
    @MayBeNull
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "LabelValue{value=" + this.value + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // A null value matches only a null value, so equals never calls a method on null.
        if (o instanceof AbstractLabelValue) {
            final AbstractLabelValue other = (AbstractLabelValue)o;
            final String value = this.value;
            final String otherValue = other.getValue();
            boolean equals;
            if (value == null) {
                equals = (otherValue == null);
            }
            else {
                equals = value.equals(otherValue);
            }
            return equals;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The value's hash is XORed with 1000003. A null value counts as hash 0, which makes the
        // result exactly 1000003.
        final int n = 1000003;
        final String value = this.value;
        int hashCode;
        if (value == null) {
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        return (n ^ hashCode);
    }
}
