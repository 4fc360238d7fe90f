/*
 * Detects taps on sticky headers that the decoration draws over a RecyclerView and reports them to
 * a registered click listener. While a listener is set, each intercepted event is fed to a gesture
 * detector. On a single tap up, the decoration maps the touch point to a header position, then
 * supplies that header's view. The adapter supplies the header id, and the listener is notified.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final RecyclerView recyclerView;
    private final StickyHeadersDecoration headerProvider;
    private OnHeaderClickListener headerClickListener;

    public StickyHeadersTouchListener(RecyclerView recyclerView, StickyHeadersDecoration headerProvider) {
        gestureDetector = new GestureDetector(recyclerView.getContext(), new HeaderTapListener());
        this.recyclerView = recyclerView;
        this.headerProvider = headerProvider;
    }

    /**
     * Tap handling calls this, so an adapter that is not a StickyHeadersAdapter fails with an
     * IllegalStateException only when a header is tapped.
     */
    public StickyHeadersAdapter getStickyAdapter() {
        if (!(recyclerView.getAdapter() instanceof StickyHeadersAdapter)) {
            throw new IllegalStateException("A RecyclerView with StickyRecyclerHeadersTouchListener requires a StickyRecyclerHeadersAdapter");
        }
        return (StickyHeadersAdapter) recyclerView.getAdapter();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // Without a listener the detector is never fed, because the check short-circuits. A down
        // event over a header, where the lookup does not return -1, is claimed even if the
        // detector does not consume it.
        if (headerClickListener != null && (gestureDetector.onTouchEvent(event) ||
                (event.getAction() == MotionEvent.ACTION_DOWN
                        && headerProvider.findHeaderPositionUnder((int) event.getX(), (int) event.getY()) != -1))) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public static interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    class HeaderTapListener extends GestureDetector.SimpleOnGestureListener {
        private HeaderTapListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A result of -1 means no header lies under the point, and the tap is left unconsumed.
            int position = headerProvider.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
            if (position != -1) {
                View headerView = headerProvider.getHeaderView(recyclerView, position);

                long headerId = getStickyAdapter().getHeaderId(position);
                headerClickListener.onHeaderClick(headerView, position, headerId);
                recyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                // After the listener runs, the same tap event is passed on to the header view
                // itself.
                headerView.onTouchEvent(e);
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true makes the detector report double taps as consumed, so they are
            // intercepted too.
            return true;
        }
    }
}
