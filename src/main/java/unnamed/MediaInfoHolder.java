/*
 * Builds one Shape and a ShapeWrapper around that same Shape, and returns each of them as a
 * Target.
 */
package unnamed;

public class MediaInfoHolder {

    public final Shape shape;
    public final ShapeWrapper wrapper;

    public MediaInfoHolder() {
        shape = new Shape();
        wrapper = new ShapeWrapper(shape);
    }

    public Target getShape() {
        return shape;
    }

    public Target getWrapper() {
        return wrapper;
    }

}
