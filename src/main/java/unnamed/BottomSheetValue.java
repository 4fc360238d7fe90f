/*
 * Adapts raw objects, other values or key-data pairs into this Value subtype.
 */
package unnamed;

public class BottomSheetValue extends Value {

    /**
     * Null yields null and an existing BottomSheetValue is returned unchanged; anything else is
     * wrapped through ValueImpl.wrap.
     */
    public static BottomSheetValue from(Object value) {
        if (value instanceof BottomSheetValue) {
            return (BottomSheetValue)value;
        }
        if (value != null) {
            return new BottomSheetValue(ValueImpl.wrap(value));
        } else {
            return null;
        }
    }

    public BottomSheetValue(ValueKey key, ValueData data) {
        super(key, data);
    }
    
    public BottomSheetValue(Value v) {
        super(v.getKey(), v.getData());
    }
    
    private BottomSheetValue(ValueImpl value) {
        super (value);
    }
    
}
