package unnamed;

/**
 * What a profile activity row carries in its tag: the activity type (an ActivityTypeEnum ordinal)
 * and the review or POI the row shows. ProfileOnClickListener reads it on tap.
 */
public class ViewTagData {
    public final Object typeIndex;
    public final Object data;

    public ViewTagData(Object typeIndex, Object data) {
        this.typeIndex = typeIndex;
        this.data = data;
    }
}
