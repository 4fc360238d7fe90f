/*
 * Static helpers that return one dimension of the default display's full size in pixels, each call
 * querying the window manager afresh.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {

    private static final String TAG = "ScreenUtils";

    private ScreenUtils() {
        // Throwing here blocks even reflective construction, so the class only serves its static
        // methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize fills the point with the whole display, including areas such as system bars
        // that window-relative sizes leave out.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
