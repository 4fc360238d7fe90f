package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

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
}
