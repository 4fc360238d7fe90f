/*
 * Combines two per-axis value sources into one point source; each animation it creates pairs a
 * fresh x animation with a fresh y animation.
 */
package unnamed;

import android.graphics.PointF;

public class SplitPointValue implements ValueSource<PointF, PointF> {
    private final AxisValue xMapper;
    private final AxisValue yMapper;

    public SplitPointValue(AxisValue xMapper, AxisValue yMapper) {
        this.xMapper = xMapper;
        this.yMapper = yMapper;
    }

    @Override
    public ValueAnimation<PointF, PointF> createAnimation() {
        return new SplitPointAnimation(xMapper.createAnimation(), yMapper.createAnimation());
    }
}
