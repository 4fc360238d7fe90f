package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Loads a remote icon as a drawable of widthDp x heightDp (the time picker's Asia Miles offer
 * tag). The callback gets null when the load fails.
 */
public final class DrawableLoader {

    public interface DrawableCallback {
        void onLoaded(Drawable drawable);
    }

    private DrawableLoader() {
    }

    public static void loadScaledDrawable(String url, Context context, Resources resources, int widthDp, int heightDp, DrawableCallback callback) {
        BitmapUtil.loadBitmap(url, context, new ObjectCallback() {
            @Override
            public void onResult(Object obj) {
                if (!(obj instanceof Bitmap)) {
                    callback.onLoaded(null);
                    return;
                }
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, resources.getDisplayMetrics());
                callback.onLoaded(new BitmapDrawable(resources, BitmapUtil.scaleBitmapDp(resources, (Bitmap) obj, width, height)));
            }
        });
    }
}
