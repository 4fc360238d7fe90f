package unnamed;

/**
 * Holds a scheduler, an integer id and two byte arrays for one ScheduleItem. The arrays are kept
 * by reference rather than copied.
 */
public class ScheduleEntry implements ScheduleItem {
    private byte[] data;
    private int id;
    private byte[] extra;
    private Scheduler scheduler;

    public byte[] getData() {
        return this.data;
    }

    public int getId() {
        return this.id;
    }

    public Scheduler getScheduler() {
        return this.scheduler;
    }

    public byte[] getExtra() {
        return this.extra;
    }

    public ScheduleEntry(Scheduler scheduler, int id, byte[] data, byte[] extra) {
        this.scheduler = scheduler;
        this.data = data;
        this.id = id;
        this.extra = extra;
    }

    /**
     * Leaves extra null, so callers of getExtra must handle a missing value.
     */
    public ScheduleEntry(Scheduler scheduler, int id, byte[] data) {
        this(scheduler, id, data, null);
    }
}
