/*
 * Detects flings on a RecyclerView from touch velocity and resets item views once the fling ends.
 * When a finger lifts faster than minVelocity, the shared PlayerListener flinging flag is set.
 * When scrolling later goes idle with that flag set, the flag is cleared and each visible
 * ScrollAwareHolder is told the scroll has settled. start attaches both listeners and obtains the
 * tracker. stop detaches them and releases the tracker, so touches after stop are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollHelper {

    private final RecyclerView recyclerView;
    private final int minVelocity;
    /**
     * Obtained in start and recycled in stop. It is null outside that window, which the touch
     * listener checks.
     */
    private VelocityTracker velocityTracker;

    private SnapScrollHelper(RecyclerView recyclerView, int minVelocity) {
        this.recyclerView = recyclerView;
        this.minVelocity = minVelocity;
    }

    public static SnapScrollHelper create(RecyclerView recyclerView, int minVelocity) {
        return new SnapScrollHelper(recyclerView, minVelocity);
    }

    public void start() {
        if (recyclerView == null) {
            return;
        }
        velocityTracker = VelocityTracker.obtain();
        recyclerView.addOnScrollListener(scrollListener);
        // This replaces any touch listener already on the view, and stop sets it to null rather
        // than restoring the old one.
        recyclerView.setOnTouchListener(touchListener);
    }

    public void stop() {
        if (recyclerView == null || velocityTracker == null) {
            return;
        }
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.setOnTouchListener(null);
        velocityTracker.clear();
        velocityTracker.recycle();
        // Clearing the reference makes a second stop return early and keeps touch events from
        // using the released tracker.
        velocityTracker = null;
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only an idle state reached after a detected fling triggers the reset, so ordinary
            // drags leave holders untouched.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && PlayerListener.getInstance().isFlinging()) {
                PlayerListener.getInstance().setFlinging(false);
                clearChildTags(recyclerView);
            }
        }
    };

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        private int pointerId;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (velocityTracker == null) {
                return false;
            }

            velocityTracker.addMovement(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The first pointer's id is kept so that the velocity on release is read for
                    // the finger that began the gesture.
                    pointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release faster than the threshold counts as a fling
                    velocityTracker.computeCurrentVelocity(1000);
                    if (Math.abs(velocityTracker.getYVelocity(pointerId)) > minVelocity) {
                        PlayerListener.getInstance().setFlinging(true);
                    }
                    break;
                default:
                    break;
            }

            // Returning false lets the RecyclerView still handle the event and scroll normally.
            return false;
        }
    };

    private void clearChildTags(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) {
                continue;
            }
            // Only children tagged under the view_holder key with a ScrollAwareHolder are
            // notified, and the others are skipped.
            Object objTag = view.getTag(com.norvitix.android.R.id.view_holder);
            if (objTag == null) {
                continue;
            }
            if (objTag instanceof ScrollAwareHolder) {
                ScrollAwareHolder viewHolder = (ScrollAwareHolder) objTag;
                viewHolder.onScrollSettled();
                view.setTag(null);
            }
        }
    }
}
