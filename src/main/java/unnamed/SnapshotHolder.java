/*
 * Wraps a TimePickerDateItem as an encodable object whose primitive form is that same item.
 */
package unnamed;

public class SnapshotHolder extends EncodableObject {
    private final TimePickerDateItem delegate;

    public static SnapshotHolder from(Object obj) {
        // An existing holder is returned as is, and null gives null. Any other object goes through
        // TimePickerDateItem.fromObject and is rewrapped from its bytes.
        if (obj instanceof SnapshotHolder) {
            return (SnapshotHolder) obj;
        }
        if (obj != null) {
            return new SnapshotHolder(TimePickerDateItem.fromObject(obj).getBytes());
        }
        return null;
    }

    @Override
    public ErrorConstants toPrimitive() {
        return this.delegate;
    }

    public SnapshotHolder(TimePickerDateItem timePickerDateItem) {
        this.delegate = timePickerDateItem;
    }

    public SnapshotHolder(byte[] bytes) {
        this.delegate = new TimePickerDateItem(ByteArrays.copy(bytes));
    }

    public TimePickerDateItem getDelegate() {
        return this.delegate;
    }
}
