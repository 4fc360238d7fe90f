/*
 * Represents a CBOR simple value, such as false, true, null or undefined, as a special data item
 * that keeps both its integer code and its SimpleValueType.
 */
package unnamed;

import java.util.Objects;

import co.nstant.in.cbor.model.SimpleValueType;
import co.nstant.in.cbor.model.SpecialType;

public class AppBackground extends SpecialDataItem {

    public final static AppBackground FALSE = new AppBackground(SimpleValueType.FALSE);

    public final static AppBackground TRUE = new AppBackground(SimpleValueType.TRUE);

    public final static AppBackground NULL = new AppBackground(SimpleValueType.NULL);

    public final static AppBackground UNDEFINED = new AppBackground(SimpleValueType.UNDEFINED);

    private final int value;
    private final SimpleValueType simpleValue;

    public AppBackground(SimpleValueType simpleValueType) {
        super(SpecialType.SIMPLE_VALUE);
        this.value = simpleValueType.getValue();
        this.simpleValue = simpleValueType;
    }

    public AppBackground(int value) {
        // Codes up to 23 fit in the initial byte, while larger codes need the next byte, so code
        // 24 is typed SIMPLE_VALUE_NEXT_BYTE.
        super(value <= 23 ? SpecialType.SIMPLE_VALUE : SpecialType.SIMPLE_VALUE_NEXT_BYTE);
        this.value = value;
        this.simpleValue = SimpleValueType.ofByte(value);
    }

    public SimpleValueType getSimpleValue() {
        return simpleValue;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AppBackground) {
            AppBackground that = (AppBackground) o;
            // Equality pairs the inherited comparison with the integer code and ignores
            // simpleValue.
            return super.equals(o) && this.value == that.value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // XORs the inherited hash with the code's hash, matching the fields that equals compares.
        return super.hashCode() ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return simpleValue.toString();
    }

}
