package unnamed;

/**
 * Application Priority Indicator (tag 87, EMV Book 1, 12.2.3): bits 1-4 the priority, 1 highest;
 * zero means no priority is assigned.
 */
public class AidPriority {
    private final int priority;

    public AidPriority(byte indicator) {
        this.priority = indicator & 0x0F;
    }

    public boolean isSet() {
        return priority != 0;
    }

    public int getPriority() {
        return priority;
    }
}
