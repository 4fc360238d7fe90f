package com.norvitix.android.ui.activity.widget.translationheader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid evenly across each row or column.
 */

public class HozSpaceItemDecoration extends RecyclerView.ItemDecoration {
  private int leftAndRight;
  private int topAndBottom;

  public HozSpaceItemDecoration(int leftAndRight, int topAndBottom) {
    this.leftAndRight = leftAndRight;
    this.topAndBottom = topAndBottom;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Only a GridLayoutManager works here; any other layout manager throws. Each item is assumed
    // to take one span, so position % spanCount is its column.
    GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
    int itemCount = gridLayoutManager.getItemCount();
    int spanCount = gridLayoutManager.getSpanCount();
    // Number of items in the last, incomplete row (0 if the last row is full)
    int lineRem = itemCount % gridLayoutManager.getSpanCount();
    int currentLine = parent.getChildAdapterPosition(view);
    if (currentLine == RecyclerView.NO_POSITION) {
      return;
    }
    float[] left = new float[spanCount];
    float[] right = new float[spanCount];

    if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
      getInSpace(leftAndRight, leftAndRight, left, right);


      // The last row is the final spanCount items, or the final lineRem items when the row is
      // partial. With 3 spans, 7 items give lineRem 1 and only position 6; 6 items give positions
      // 3 to 5.
      if (lineRem == 0 && currentLine > itemCount - gridLayoutManager.getSpanCount() - 1) { //Item for last row
        outRect.bottom = topAndBottom;
      } else if (lineRem != 0 && currentLine > itemCount - lineRem - 1) { //Item for last row
        outRect.bottom = topAndBottom;
      }


      outRect.right = (int) right[currentLine % spanCount];
      if (currentLine < gridLayoutManager.getSpanCount()) {
        outRect.top = 0;
      } else {
        outRect.top = topAndBottom;
      }
      outRect.left = (int) left[currentLine % spanCount];
    } else {
      // Horizontal grids stack spans from top to bottom. The per-span offsets therefore go to top
      // and bottom, and the last column gets the right spacing.
      getInSpace(topAndBottom, topAndBottom, left, right);
      if (lineRem == 0 && currentLine > itemCount - gridLayoutManager.getSpanCount() - 1) { //Item for last row
        outRect.right = leftAndRight;
      } else if (lineRem != 0 && currentLine > itemCount - lineRem - 1) { //Item for last row
        outRect.right = leftAndRight;
      }

      outRect.bottom = (int) right[currentLine % spanCount];
      outRect.top = (int) left[currentLine % spanCount];
      outRect.left = leftAndRight;
    }
  }

  /**
   * Splits the spacing into a start and end offset for each span position.
   */
  private void getInSpace(int startPadding, int endPadding, float[] left, float[] right) {
    // Chosen so that right[i-1] + left[i] equals endPadding between neighbours and every item gets
    // the same total. The first start is startPadding. The sum is divided in int arithmetic, so
    // fractions are dropped. For 2 spans and padding 10, itemUseSpace is 15, left is {10, 5} and
    // right is {5, 10}.
    int spanCount = left.length;
    // Spacing taken by each item on average
    float itemUseSpace = (startPadding * 2 + (spanCount - 1) * endPadding) / spanCount;
    for (int i = 0; i < spanCount; i++) {
      if (i == 0) {
        left[0] = startPadding;
      } else {
        left[i] = (endPadding - right[i - 1]);
      }
      right[i] = (itemUseSpace - left[i]);
    }
  }
}
