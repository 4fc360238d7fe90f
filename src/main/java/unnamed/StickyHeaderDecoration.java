/*
 * Draws a pinned copy of a sticky header item over the top of a RecyclerView, using a header view
 * built and bound off-screen from the adapter's items. Each draw pass finds the nearest sticky
 * item at or above the first visible position and the first sticky item among the visible
 * children. It rebinds the cached header when the pinned one should change and shifts it upward so
 * the next sticky row pushes it out. The cached headerProvider, headerHolder and headerView
 * persist between frames, and while needsRebind is true the pinned header is rebound on every
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public View headerView = null;
    HeaderViewHolder headerHolder;
    HeaderProvider headerProvider = null;
    public boolean needsRebind = false;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Other adapters or layout managers get no pinned header at all.
        if (!(parent.getAdapter() instanceof StickyAdapter) || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        StickyAdapter adapter = (StickyAdapter) parent.getAdapter();

        int headerCount = adapter.getHeaderCount();

        // With no headers, the cached view is dropped so a stale header is not drawn.
        if (headerCount <= 0) {
            headerView = null;
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        HeaderProvider firstHeader = null;
        if (firstVisiblePosition >= 0) {
            // Walk back from the first visible row to the sticky item whose section it belongs to;
            // this stays null if none precedes it.
            for (int i=firstVisiblePosition; i>=0; i--) {
                HeaderProvider item = adapter.getItem(i);
                if (item instanceof StickyHeader && ((StickyHeader) item).isSticky()) {
                    firstHeader = item;
                    break;
                }
            }
        }

        HeaderProvider currentHeader = null;
        View currentChild = null;

        for (int i=0; i<parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            HeaderProvider headerProvider = adapter.getItem(position);

            if (headerProvider instanceof StickyHeader && ((StickyHeader) headerProvider).isSticky()) {
                currentHeader = headerProvider;
                currentChild = child;
                break;
            }
        }

        // With no sticky child on screen, the cached pinned header stands in, so its own height
        // and top drive the checks below.
        if (currentHeader == null && currentChild == null) {
            currentHeader = this.headerProvider;
            currentChild = this.headerView;
        }

        // Offset used to push the pinned header up as the next sticky item reaches it.
        int dy = 0;
        if (currentChild != null) {
            int headerHeight = currentChild.getHeight();

            int top = currentChild.getTop();
            // The sticky row is still more than one header height below the top, so there is no
            // push yet; only make sure the section's header is pinned.
            if (top > headerHeight || currentHeader == null) {
                if (firstHeader != null && headerProvider != firstHeader) {
                    bindHeader(parent, firstHeader);
                }
            } else {
                if (firstHeader != null && headerProvider != currentHeader) {
                    // Within push range the header is drawn shifted by top: with a measured height
                    // of 48 and top 20, it translates by -(48-20) = -28.
                    dy = top;
                }
                // Once the sticky row scrolls past the top, it becomes the pinned header.
                if (top < 0 && headerProvider != currentHeader) {
                    bindHeader(parent, currentHeader);
                }
                if (top > 0 && firstHeader != null && headerProvider != firstHeader) {
                    bindHeader(parent, firstHeader);
                }
            }
        }

        if (headerView != null) {
            if (dy != 0) {
                c.save();
                c.translate(0, -(headerView.getMeasuredHeight() - dy));

                if (firstHeader != null) {
                    if (needsRebind) {
                        headerProvider.bindViewHolder(headerHolder);
                    }

                    headerView.draw(c);
                }

                c.restore();
            } else {
                if (firstHeader != null) {
                    if (needsRebind) {
                        headerProvider.bindViewHolder(headerHolder);
                    }

                    headerView.draw(c);
                }
            }
        }
    }

    private void bindHeader(RecyclerView parent, HeaderProvider header) {
        headerProvider = header;
        // A fresh holder is created on each header change.
        headerHolder = headerProvider.createViewHolder(parent);
        headerProvider.bindViewHolder(headerHolder);
        headerView = headerHolder.itemView;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        // The header is measured to the parent's exact width and at most its height, then laid out
        // at the origin, because a view never attached to the hierarchy gets no layout pass.
        headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }
}
