package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Screen measures of the premium menu page (PremiumMenuDetailFragment): the part of a display cutout
 * (notch) that reaches below the status bar, and the height of the page's pinned top area.
 */
public final class ScreenUtil {

    /** Height of the page's toolbar, as the page itself uses it. */
    private static final int TOOLBAR_HEIGHT_DP = 46;

    private ScreenUtil() {
    }

    /**
     * Pixels by which a notch reaches below the status bar: the cutout's top safe inset minus the
     * status bar height, or 0 without a cutout (or before Android 9, or without an attached window).
     */
    public static int getNotchPaddingHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        if (cutout == null) {
            return 0;
        }
        return Math.max(0, cutout.getSafeInsetTop() - DateTextUtils.getStatusBarHeight(context));
    }

    /**
     * Height of the area pinned over the top of the scrolling content (status bar, notch padding and
     * toolbar): content is under the toolbar's bottom edge once scrollY plus this reaches its top.
     */
    public static int getScrollOffset(Context context) {
        if (context == null) {
            return 0;
        }
        return DateTextUtils.getStatusBarHeight(context) + getNotchPaddingHeight(context)
                + CommonUtils.dpToPx(context, TOOLBAR_HEIGHT_DP);
    }

    /**
     * Pixels a display cutout takes at the side of the screen (its left safe inset, as in landscape),
     * or 0 without a cutout (or before Android 9, or without an attached window).
     */
    public static int getSideWidth(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null || activity.getWindow() == null) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
