/*
 * Draws a bitmap into a target rectangle, plainly when the radius is zero, otherwise as a rounded
 * rectangle filled with a bitmap shader scaled to fit. The shader is built lazily in draw and
 * cached; setting a new radius or new bounds drops it so the next draw rebuilds it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornerDrawer implements BitmapDrawer {

    private final RectF bounds = new RectF();
    private float radius;
    private Shader shader;

    public RoundedCornerDrawer(float radius) {
        updateRadius(radius);
    }

    public void setRadius(float radius) {
        updateRadius(radius);
    }

    private void updateRadius(float radius) {
        // Negative radii clamp to zero; an unchanged value returns early and keeps the cached
        // shader.
        radius = Math.max(0, radius);
        if (radius == this.radius) {
            return;
        }
        this.radius = radius;
        shader = null;
    }

    public float getRadius() {
        return radius;
    }

    public RectF getBounds() {
        return bounds;
    }

    @Override
    public void setBounds(Rect bounds) {
        this.bounds.set(bounds);
        shader = null;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (radius == 0) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }

        // The cache is not keyed on the bitmap, so a different bitmap passed later reuses the
        // first one's shader until the radius or bounds change.
        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(bounds.left, bounds.top);
            // The scale applies before the translation: a 100x50 bitmap in 200x100 bounds at
            // (10,20) is doubled, then moved so its corner sits at (10,20).
            matrix.preScale(bounds.width() / bitmap.getWidth(),
                    bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(matrix);
        }
        // The caller's paint keeps this shader after the call returns.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
