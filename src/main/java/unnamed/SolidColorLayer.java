/*
 * Layer that fills a rectangle with the color from scheduleImpl(). The rectangle runs from the
 * origin to the extents given by VEWatermarkParam1() and delete_NLEAIMatting(). Each draw works
 * out the paint alpha from the color's alpha, the animated opacity and the parent alpha, then maps
 * the four corners through the parent matrix and fills the path they make. A color filter
 * registered through addValueCallback is read again on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

public class SolidColorLayer extends BaseLayer {
    /**
     * This field is null until a COLOR_FILTER callback is registered, and it goes back to null
     * when that property gets a null callback.
     */
    private ValueCallback<ColorFilter, ColorFilter> colorFilterCallback;
    private final RectF rect = new RectF();
    private final Paint paint = new Paint();
    private final float[] points = new float[8];
    private final Path path = new Path();
    private final Layer layer;

    SolidColorLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        this.layer = layer;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layer.scheduleImpl());
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(this.layer.scheduleImpl());
        // A fully transparent color returns before any paint state changes.
        if (alpha == 0) {
            return;
        }

        // Combine the color's own alpha with the animated opacity (percent) and the parent alpha.
        float opacity = (float)alpha / 255f * (Integer) this.transformAnimation.getOpacity().getValue() / 100f;
        // Opacity is a percent. For example, color alpha 255, opacity 50 and parentAlpha 255 give
        // 0.5, then (int)(1 × 0.5 × 255) = 127.
        alpha = (int)((float)parentAlpha / 255f * opacity * 255f);
        this.paint.setAlpha(alpha);
        if (this.colorFilterCallback != null) {
            this.paint.setColorFilter(this.colorFilterCallback.getValue());
        }

        if (alpha > 0) {
            // Corners of the layer rectangle, mapped into canvas space.
            this.points[0] = 0.0F;
            this.points[1] = 0.0F;
            this.points[2] = this.layer.VEWatermarkParam1();
            this.points[3] = 0.0F;
            this.points[4] = this.layer.VEWatermarkParam1();
            this.points[5] = this.layer.delete_NLEAIMatting();
            this.points[6] = 0.0F;
            this.points[7] = this.layer.delete_NLEAIMatting();
            // The corners are mapped one by one, not as a RectF, so rotation and skew from
            // parentMatrix survive. A mapped RectF would widen into an axis-aligned box.
            parentMatrix.mapPoints(this.points);
            this.path.reset();
            this.path.moveTo(this.points[0], this.points[1]);
            this.path.lineTo(this.points[2], this.points[3]);
            this.path.lineTo(this.points[4], this.points[5]);
            this.path.lineTo(this.points[6], this.points[7]);
            this.path.lineTo(this.points[0], this.points[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }

    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        super.getBounds(outBounds, parentMatrix);
        // Bounds use this layer's transform rather than parentMatrix, and they replace whatever
        // the superclass wrote into outBounds.
        this.rect.set(0.0F, 0.0F, this.layer.VEWatermarkParam1(), this.layer.delete_NLEAIMatting());
        this.transform.mapRect(this.rect);
        outBounds.set(this.rect);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // The property is compared by reference, so only the COLOR_FILTER constant itself matches.
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterCallback = null;
            } else {
                this.colorFilterCallback = new SimpleValueCallback<>(callback);
            }
        }

    }
}
