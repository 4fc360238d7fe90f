// Stand-in for part of Huawei ML Kit's bank-card recognition plugin (com.huawei.hms.mlplugin.card.bcr,
// com.huawei.hms.ml.camera; not served). The camera and the recognition model are a device: here
// there is no camera, so nothing is recognised. Written from its callers.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Screen and frame geometry of the scanner. */
public final class AdViewer {
    private AdViewer() {
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The preview size the camera would use; with no camera, the screen. */
    public static Point getBestSize(Context context) {
        return getScreenSize(context);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Rect getRectByCenter(Point center, int width, int height) {
        return new Rect(center.x - width / 2, center.y - height / 2, center.x + width / 2, center.y + height / 2);
    }

    /** The card frame: 80% of the short side wide, height = width * ratio (a card), centred. */
    public static Rect getFrameRect(Point size, float ratio, boolean portrait) {
        int width = Math.round(Math.min(size.x, size.y) * 0.8f);
        int height = Math.round(width * ratio);
        return getRectByCenter(new Point(size.x / 2, size.y / 2), width, height);
    }
}
