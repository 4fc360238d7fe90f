/*
 * Tracks how far an attached RecyclerView has scrolled sideways, works out which card is current,
 * and scales and fades the cards on either side of it. attach registers a scroll listener and
 * posts a step that runs after layout: it measures the view, sets the item width, scrolls to the
 * stored position and applies the first scaling. Each horizontal scroll adds to scrollOffset, then
 * updatePositionFromScroll and applyScale read it in that order. The snap helper's atEdge flag is
 * set from the same offset when scrolling stops. A position set before attach is the one the
 * posted step scrolls to.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CardScaleHelper {
    private RecyclerView recyclerView;
    private CardSnapHelper snapHelper;
    private Context context;

    private int width;
    private int sidePadding;
    private int currentPosition;
    /**
     * Running pixel total of every dx since attach; it starts at zero and only ever changes by
     * adding dx.
     */
    private int scrollOffset;
    /**
     * Zero until the posted step runs; updatePositionFromScroll does nothing while it is zero.
     */
    private int itemWidth;

    /**
     * Alpha given to both neighbours; the current card is always set to 1.
     */
    private float sideAlpha = 0.5f;
    /**
     * Scale of a card that is a full item width from centre.
     */
    private float minScale = 0.7f;

    private int leftPaddingDp = 8;
    private int rightPaddingDp = 54;

    public CardScaleHelper() {
        snapHelper = new CardSnapHelper();
    }

    public void attach(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When idle, atEdge is true only at offset 0 or at itemWidth times (count -
                    // 1); for example, 5 items of width 300 put the edges at 0 and 1200.
                    snapHelper.atEdge = scrollOffset == 0 || scrollOffset == getCurrentPosition(recyclerView.getAdapter().getItemCount()-1);
                } else {
                    snapHelper.atEdge = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Only horizontal movement is tracked, so events with dx 0 are ignored.
                if (dx != 0) {
                    scrollOffset += dx;
                    // The position must be updated first, because applyScale measures progress
                    // relative to currentPosition.
                    updatePositionFromScroll();
                    applyScale();
                }
            }
        });

        // Posting defers the measurement until after layout, when getWidth returns the real width.
        postLayoutSetup();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    private void postLayoutSetup() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                width = recyclerView.getWidth();
                // The two dp paddings are summed and doubled, so the defaults give (8 + 54) * 2 =
                // 124, and the dispatch result is subtracted from the view width.
                int padding = (leftPaddingDp + rightPaddingDp) * 2;
                sidePadding = width - ((Integer) CommonUtils.dispatch(new Object[]{
                        context, Integer.valueOf(padding)}, -1099337556, 1099337559, padding)).intValue();
                itemWidth = sidePadding;

                recyclerView.smoothScrollToPosition(currentPosition);
                applyScale();
            }
        });
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns a pixel offset, itemWidth times the index, not an item position.
     */
    private int getCurrentPosition(int lastChildIndex) {
        return itemWidth * lastChildIndex;
    }

    private void updatePositionFromScroll() {
        if (itemWidth <= 0) return;
        // The position moves only after the offset has travelled a full item width; with width 300
        // and position 2, offset 899 keeps 2, 900 gives 900/300 = 3, and 300 gives 1.
        if (Math.abs(scrollOffset - currentPosition * itemWidth) >= itemWidth) {
            currentPosition = scrollOffset / itemWidth;
        }
    }

    private void applyScale() {
        // Fraction of an item width between the offset and the current card, floored at 0.0001;
        // offset 750, position 2 and width 300 give 150/300 = 0.5.
        float progress = (float)Math.max((1.0*Math.abs(scrollOffset - (currentPosition * itemWidth))) / itemWidth, 0.0001);

        // Neighbours are looked up only inside the adapter's range, and a null view skips its
        // branch below.
        View leftItem =
                currentPosition > 0 ? recyclerView.getLayoutManager().findViewByPosition(currentPosition - 1) : null;
        View targetItem =
                recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        View rightItem = currentPosition < recyclerView.getAdapter().getItemCount() - 1 ? recyclerView.getLayoutManager().findViewByPosition(currentPosition + 1) : null;
        if (leftItem != null) {
            if (scaleSides) {
                // Neighbours grow from minScale toward 1; minScale 0.7 with progress 0.5 gives
                // 0.85.
                leftItem.setScaleY((1 - minScale) * progress + minScale);
                leftItem.setScaleX((1 - minScale) * progress + minScale);
            }
            leftItem.setAlpha(sideAlpha);
        }
        if (targetItem != null) {
            // The current card shrinks by the same amount, so at progress 0.5 it is also 0.85 and
            // the two cards meet.
            targetItem.setScaleY((minScale - 1) * progress + 1);
            targetItem.setScaleX((minScale - 1) * progress + 1);
            targetItem.setAlpha(1f);
        }
        if (rightItem != null) {
            if (scaleSides) {
                rightItem.setScaleY((1 - minScale) * progress + minScale);
                rightItem.setScaleX((1 - minScale) * progress + minScale);
            }
            rightItem.setAlpha(sideAlpha);
        }
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setLeftPaddingDp(int leftPaddingDp) {
        this.leftPaddingDp = leftPaddingDp;
    }

    public void setRightPaddingDp(int rightPaddingDp) {
        this.rightPaddingDp = rightPaddingDp;
    }

    /**
     * When false, neighbours are only faded and keep whatever scale they already have.
     */
    private boolean scaleSides = true;
    public void setScaleSides(boolean scaleSides) {
        this.scaleSides = scaleSides;
    }

    public CardSnapHelper getSnapHelper() {
        return snapHelper;
    }
}
