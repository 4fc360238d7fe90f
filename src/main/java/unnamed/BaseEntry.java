package unnamed;

/**
 * Base of the byte entries (Util): keeps the flag and the origin its subclass passes up.
 */
public abstract class BaseEntry {
    protected final boolean flag;
    protected final EntryOrigin dataSource;

    protected BaseEntry(boolean flag, EntryOrigin dataSource) {
        this.flag = flag;
        this.dataSource = dataSource;
    }
}
