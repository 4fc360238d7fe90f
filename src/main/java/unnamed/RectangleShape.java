/*
 * Immutable description of a named rectangle: a position point value, a size value and a Mapper,
 * set once in the constructor and exposed through getters. createContent turns it into a
 * RectangleContent for a given host and layer, and passes itself so the content can read these
 * values.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements ShapeModel {
    private final String name;
    private final PointValue<PointF, PointF> position;
    private final SizeValue size;
    private final Mapper mapper;

    public RectangleShape(String name, PointValue<PointF, PointF> position, SizeValue size, Mapper mapper) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.mapper = mapper;
    }

    public String getName() {
        return this.name;
    }

    public Mapper getMapper() {
        return this.mapper;
    }

    public SizeValue getSize() {
        return this.size;
    }

    public PointValue<PointF, PointF> getPosition() {
        return this.position;
    }

    @Override
    public ShapeContent createContent(DrawableHost lottieDrawable, Layer baseLayer) {
        // Each call builds a new RectangleContent, and nothing is cached between calls.
        return new RectangleContent(lottieDrawable, baseLayer, this);
    }

    @Override
    public String toString() {
        // Only the position and size are printed; the name and mapper are left out.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + "}";
    }
}
