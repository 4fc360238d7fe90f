/*
 * Holds a CBOR text-string item whose value may be null.
 */
package unnamed;

import co.nstant.in.cbor.model.MajorType;

/**
 * UNICODE_STRING
 */
public class UnicodeStringItem extends CborDataItem {
    private final String value;

    public UnicodeStringItem(String value) {
        super(MajorType.UNICODE_STRING);
        this.value = value;
    }

    @Override
    public String toString() {
        // Shows a null value as the text "null".
        return value == null ? "null" : value;
    }

    /**
     * Returns the string value of this item.
     *
     * @return A String value or null
     */
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Requires this subclass and the base-class equality, then compares the values; two null
        // values count as equal.
        if (!(other instanceof UnicodeStringItem) || !super.equals(other)){
            return false;
        }
        UnicodeStringItem otherElement = (UnicodeStringItem) other;
        if (value == null) {
            return otherElement.value == null;
        }
        return value.equals(otherElement.value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0. Since equal items either both have null values or have equal
        // values, equal items get equal hashes.
        return value != null
                    ? super.hashCode() + value.hashCode()
                    : 0;
    }
}
