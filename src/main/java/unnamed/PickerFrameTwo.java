package unnamed;

public class PickerFrameTwo extends PickerFrame {
    private FrameDetails hierarchy;

    @Override
    public int hashCode() {
        // The enabled flag takes no part, as in equals; the hierarchy hash is used when there
        // is one.
        int hashcode = 0;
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
