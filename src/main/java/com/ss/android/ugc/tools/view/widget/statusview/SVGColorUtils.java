/*
 * Tints a drawable resource with a color resource and can place the result in an ImageView.
 * buildSVGDrawableByColor first loads the resource as a VectorDrawableCompat using the context
 * theme and tints it. If anything in that path throws, it loads the resource again through
 * ResourcesCompat and tints it with DrawableCompat. setSVGDrawableByColor is a thin wrapper that
 * only touches the ImageView when a drawable came back.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class SVGColorUtils {
    /**
     * Private constructor; the class is used only through its static methods.
     */
    private SVGColorUtils() {
    }

    public static void setSVGDrawableByColor(Context context, ImageView imageView, int svgRes, int colorId) {
        Drawable drawable = buildSVGDrawableByColor(context, svgRes, colorId);
        // A null result leaves the ImageView's current image in place.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public static Drawable buildSVGDrawableByColor(Context context, int svgRes, int colorId) {
        try {
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(), svgRes, context.getTheme());
            // If create returns null, null is returned as is; the fallback runs only when an
            // exception is thrown.
            if (vectorDrawableCompat != null) {
                // The color is resolved with a null theme, unlike the drawable, which uses the
                // context theme.
                vectorDrawableCompat.setTint(ResourcesCompat.getColor(context.getResources(), colorId, null));
            }
            return vectorDrawableCompat;
        } catch (Exception e) {
            e.printStackTrace();
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), svgRes, context.getTheme());
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ResourcesCompat.getColor(context.getResources(), colorId, null));
            }
            return drawable;
        }
    }

}
