/*
 * Animates a point by driving two float animations with one shared progress and copying their
 * values into a single PointF. Listeners are notified only after both coordinates update, and
 * every read returns the same mutable PointF instance.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public class PointCombiner extends ValueAnimation<PointF, PointF> {
    private final PointF point = new PointF();
    private final ValueAnimation<Float, Float> xSource;
    private final ValueAnimation<Float, Float> ySource;

    public PointCombiner(ValueAnimation<Float, Float> xSource,
                         ValueAnimation<Float, Float> ySource) {
        super(Collections.emptyList());
        this.xSource = xSource;
        this.ySource = ySource;
        // This runs after both sources are assigned, so the point reflects the initial progress;
        // the base class gets an empty keyframe list.
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xSource.setProgress(progress);
        ySource.setProgress(progress);
        point.set(xSource.getValue(), ySource.getValue());

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public PointF currentPoint() {
        return computePoint(null, 0);
    }

    @Override
    PointF computePoint(AnimationKeyframe<PointF> keyframe, float distanceFromCurrentPoint) {
        return point;
    }

    @Override
    public PointF getValue() {
        return currentPoint();
    }
}
