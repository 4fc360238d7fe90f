/*
 * Immutable model of a shape placed at a point, made of a name, an animated position, a size and a
 * hidden flag. toContent builds the drawable content by passing this model along with the host and
 * layer, so the content can read these values.
 */
package unnamed;

import android.graphics.PointF;

public class PointShapeModel implements ContentSource {
    private final String name;
    /**
     * The provider yields PointF values from PointF keyframes.
     */
    private final ValueProvider<PointF, PointF> position;
    private final SizeValue size;
    private final boolean hidden;

    public PointShapeModel(String name, ValueProvider<PointF, PointF> position, SizeValue size, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
    }

    @Override // unnamed.ContentSource
    public DrawableContent toContent(AnimationHost host, RenderLayer layer) {
        return new PointShapeContent(host, layer, this);
    }

    public String getName() {
        return this.name;
    }

    public ValueProvider<PointF, PointF> getPosition() {
        return this.position;
    }

    public SizeValue getSize() {
        return this.size;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
