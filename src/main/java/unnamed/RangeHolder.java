/*
 * A FlaggedEntry that carries one EntryPayload, set in the constructor and read back through
 * getValue.
 */
package unnamed;

public class RangeHolder extends FlaggedEntry {
    private EntryPayload value;

    public EntryPayload getValue() {
        return value;
    }
    public RangeHolder(boolean type, EntryPayload value) {
        super(type);
        this.value = value;
    }
}
