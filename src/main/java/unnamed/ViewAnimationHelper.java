package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture hooks for a list that slides over a map (written from its caller, PoiMapListFragment):
 * a long press and a downward fling are reported as such; other gestures keep the defaults.
 */
public final class ViewAnimationHelper {

    private ViewAnimationHelper() {
    }

    public abstract static class GestureCallback extends GestureDetector.SimpleOnGestureListener {

        public abstract void onLongPressed();

        public abstract void onDownFling();

        @Override
        public void onLongPress(MotionEvent e) {
            onLongPressed();
        }

        // A fling counts as downward when its vertical speed points down and outweighs the
        // horizontal one.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (velocityY > 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
                onDownFling();
                return true;
            }
            return false;
        }
    }
}
