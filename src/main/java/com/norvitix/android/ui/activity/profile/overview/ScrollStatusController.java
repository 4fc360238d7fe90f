/*
 * Holds back image loading while a RecyclerView is flung. A touch listener feeds a
 * VelocityTracker, and when a gesture ends faster than mFlingVelocity it sets the shared
 * Status.INSTANCE busy flag. A scroll listener waits for scrolling to become idle with that flag
 * set, then clears the flag and asks each attached IViewHolder child to load its images. start
 * registers both listeners and creates the tracker, and stop undoes both.
 */
package com.norvitix.android.ui.activity.profile.overview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.norvitix.android.ui.activity.profile.Status;
import com.norvitix.android.ui.activity.profile.viewHolder.IViewHolder;

final class ScrollStatusController {

    /**
     * Threshold in pixels per second, matching the units of computeCurrentVelocity(1000).
     */
    private final int mFlingVelocity;
    private final RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mOnScrollListener;
    private final View.OnTouchListener mOnTouchListener;
    private VelocityTracker mVelocityTracker;

    public static ScrollStatusController newInstance(final RecyclerView recyclerView, final int flingVelocity) {
        return new ScrollStatusController(recyclerView, flingVelocity);
    }

    private ScrollStatusController(final RecyclerView recyclerView, final int flingVelocity) {
        this.mRecyclerView = recyclerView;
        this.mFlingVelocity = flingVelocity;
        mOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 0 is RecyclerView.SCROLL_STATE_IDLE; other states are ignored.
                    case 0: // idle
                        if (Status.INSTANCE.isBusy()) {    // update if busy
                            Status.INSTANCE.setBusy(false);
                            updateImg(recyclerView);
                        }
                        break;
                }
            }
        };
        mOnTouchListener = new View.OnTouchListener() {

            private int mPointerId;

            @Override
            public boolean onTouch(final View utilObject, final MotionEvent event) {
                // Before start there is no tracker, so the touch is not tracked.
                if (mVelocityTracker == null) {
                    return false;
                }
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Remembers the first pointer so the velocity is read for the finger that
                        // began the gesture.
                        mPointerId = event.getPointerId(0);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mVelocityTracker.computeCurrentVelocity(1000);
                        // Only vertical speed counts, in either direction.
                        if (Math.abs(mVelocityTracker.getYVelocity(mPointerId)) > mFlingVelocity) {
                            Status.INSTANCE.setBusy(true);
                        }
                        break;
                }
                // Returning false leaves the touch to the RecyclerView's own handling, so
                // scrolling still works.
                return false;
            }

        };
    }

    public void start() {
        if (mRecyclerView == null) {
            return;
        }
        mVelocityTracker = VelocityTracker.obtain();
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setOnTouchListener(mOnTouchListener);
    }

    public void stop() {
        if (mRecyclerView == null || mVelocityTracker == null) {
            return;
        }
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        // The touch listener is removed before the tracker is recycled, so onTouch no longer feeds
        // it.
        mRecyclerView.setOnTouchListener(null);
        mVelocityTracker.clear();
        mVelocityTracker.recycle();
    }

    private void updateImg(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Only children currently attached to the RecyclerView are visited.
        final int count = recyclerView.getChildCount();
        for (int index = 0; index < count; index++) {
            final View view = recyclerView.getChildAt(index);
            if (view != null) {
                // Only children whose view holder is an IViewHolder are refreshed. Any other child
                // is skipped.
                final Object tag = recyclerView.getChildViewHolder(view);
                if (tag != null && (tag instanceof IViewHolder)) {
                    final IViewHolder viewHolder = (IViewHolder) tag;
                    viewHolder.updateImg();
                }
            }
        }
    }

}
