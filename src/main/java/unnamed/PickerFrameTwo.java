package unnamed;

public class PickerFrameTwo extends PickerFrame {
    private FrameDetails hierarchy;

    @Override
    public int hashCode() {
        // Disabled gives 1 and enabled gives 0; this is XORed with the hierarchy hash when there
        // is one.
        int hashcode = !isEnabled() ? 1 : 0;
        return hierarchy != null ? hashcode ^ hierarchy.hashCode() : hashcode;
    }

    public FrameDetails getHierarchy() {
        return hierarchy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PickerFrameTwo)) {
            return false;
        }
        PickerFrameTwo rhs = ((PickerFrameTwo) obj);
        // Only hierarchy is compared, and null matches null; the enabled flag takes no part in
        // equality.
        return ((this.hierarchy == null)?(rhs.getHierarchy() == null):this.hierarchy.equals(rhs.getHierarchy()));
    }

    protected PickerFrameTwo(boolean enabled, FrameDetails hierarchy) {
        super(enabled);
        this.hierarchy = hierarchy;
    }
}
