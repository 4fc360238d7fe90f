/*
 * Holds values in a container and turns them back into Value objects on demand. The factory reuses
 * an existing instance, wraps any other non-null object in an array container, and returns null
 * for null.
 */
package unnamed;

public class HlsMediaSourceMetadataType extends ValueHolder {
    private final ValueArray container;

    @Override 
    public ValueContainer getContainer() {
        return this.container;
    }

    public Value[] getValues() {
        int size = this.container.size();
        // A new array is allocated on each call, so changing it leaves the container untouched.
        Value[] values = new Value[size];
        for (int i = 0; i != size; i++) {
            values[i] = Value.of(this.container.get(i));
        }
        return values;
    }

    public static HlsMediaSourceMetadataType of(Object obj) {
        if (obj instanceof HlsMediaSourceMetadataType) {
            return (HlsMediaSourceMetadataType) obj;
        }
        if (obj != null) {
            return new HlsMediaSourceMetadataType(ValueArray.of(obj));
        }
        return null;
    }

    public HlsMediaSourceMetadataType(Value value) {
        this.container = new ValueWrapper(value);
    }

    private HlsMediaSourceMetadataType(ValueArray container) {
        this.container = container;
    }
}
