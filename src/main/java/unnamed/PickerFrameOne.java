package unnamed;

public class PickerFrameOne extends PickerFrame {
    private FramePayload hierarchy;

    @Override
    public int hashCode() {
        // The enabled flag takes no part, matching equals; the base of 0 is XORed with the
        // hierarchy hash when there is one.
        int hashcode = 0;
        return hierarchy != null ? hashcode ^ hierarchy.hashCode() : hashcode;
    }

    public FramePayload getHierarchy() {
        return hierarchy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PickerFrameOne)) {
            return false;
        }
        PickerFrameOne rhs = ((PickerFrameOne) obj);
        // Only hierarchy is compared, and null matches null; the enabled flag takes no part in
        // equality.
        return ((this.hierarchy == null)?(rhs.getHierarchy() == null):this.hierarchy.equals(rhs.getHierarchy()));
    }

    protected PickerFrameOne(boolean enabled, FramePayload hierarchy) {
        super(enabled);
        this.hierarchy = hierarchy;
    }
}
