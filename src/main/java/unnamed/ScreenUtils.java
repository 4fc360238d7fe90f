package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class ScreenUtils {
    private ScreenUtils() {
        // Throws so even reflective instantiation fails.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static final String TAG = "ScreenUtils";

    /**
     * Uses the real display size in pixels, including system bars; width and height swap when the
     * screen rotates.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }

    /**
     * Android's small screen size class (HomeExploreHostFragment narrows its tabs on it).
     */
    public static boolean isSmallScreen() {
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /**
     * The app bar's height: the theme's action bar size (PoiLocationFragmentV2, HomePagerFragment
     * and BookmarkFragment set their app bar to it); 0 when the theme has none.
     */
    public static int getAppBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** dp in px, rounded (RotatedBubblePopup's sizes). */
    public static int dp2px(float dp) {
        return DisplayUtils.INSTANCE.dp2px(dp);
    }

    /** The app window's height: the display's less the system bars (RotatedBubblePopup keeps its bubble within it). */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The navigation bar's height: the system's dimen (PreviewDialog leaves full screen at it); 0 when it has none. */
    public static int navigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
