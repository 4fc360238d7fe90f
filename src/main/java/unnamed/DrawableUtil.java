package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers of the app's text icons and toolbars.
 */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    /**
     * The drawable with extra room on each side (pixels), sized to its intrinsic size plus the
     * insets so that an image span can draw it. A null drawable gives null.
     */
    public static Drawable insetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        if (drawable == null) {
            return null;
        }
        InsetDrawable inset = new InsetDrawable(drawable, left, top, right, bottom);
        inset.setBounds(0, 0, inset.getIntrinsicWidth(), inset.getIntrinsicHeight());
        return inset;
    }

    /**
     * Tints the drawable in place with the colour and returns it (null for null); callers pass a
     * mutated drawable when it is shared.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The drawable resource drawn at width x height pixels (the POI pages' placeholder door photo).
     */
    public static Drawable getResizedDrawable(Context context, int resId, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
