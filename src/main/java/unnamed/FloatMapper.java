/*
 * Float-typed FramedValueBase whose createAnimation wraps the inherited items in a
 * FloatFrameAnimation; the package-private constructor passes 0F to the base.
 */
package unnamed;

import java.util.List;

public class FloatMapper extends FramedValueBase<Float, Float> {
    public FloatMapper(List<ValueFrame<Float>> funcs) {
        super(funcs);
    }

    FloatMapper() {
        super(0F);
    }

    @Override
    public FrameAnimation<Float, Float> createAnimation() {
        return new FloatFrameAnimation(items);
    }
}
