/*
 * Map view built over either a DataSource or an object sliced through ArraySlicer.
 */
package unnamed;

public class DynamicMapView extends MapViewBase {

    /**
     * Returns an existing view unchanged, wraps any other non-null object through
     * ArraySlicer.create, and returns null for null.
     */
    public static DynamicMapView wrap(Object array) {
        if (array instanceof DynamicMapView) {
            return (DynamicMapView) array;
        } else if (array != null) {
            return new DynamicMapView(ArraySlicer.create(array));
        }
        return null;
    }

    public DynamicMapView(DataSource source) {
        super(source);
    }

    protected DynamicMapView(ArraySlicer slicer) {
        super(slicer);
    }

}
