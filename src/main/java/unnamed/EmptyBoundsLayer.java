/*
 * A layer with no visible content: drawLayer does nothing and getBounds always reports an empty
 * rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

public class EmptyBoundsLayer extends DrawingLayerBase {
    EmptyBoundsLayer(AnimationDrawableHost lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix) {
        super.getBounds(outBounds, parentMatrix);
        // Replaces whatever the base class computed, so the bounds always end up 0,0,0,0.
        outBounds.set(0, 0, 0, 0);
    }

    @Override void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
