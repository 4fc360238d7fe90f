/*
 * Sizes and spaces RecyclerView item views horizontally. adjustWidth narrows an item to the
 * parent's width minus a gap, and applyOffsets gives every item equal side padding plus an extra
 * start margin on the first item and end margin on the last. Both turn the stored spacing values
 * into the numbers they apply by calling CommonUtils.dispatch with the view's context. The two
 * setters change the spacing used by later calls only.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutHelper {
  /**
   * Both spacing values start at 15 and pass through dispatch before they are used.
   */
  private int horizontalPadding = 15;
  private int edgeMargin = 15;

  public void adjustWidth(ViewGroup parent, View child) {
    // The cast requires RecyclerView.LayoutParams; any other params type throws
    // ClassCastException.
    final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
    final int parentWidth = parent.getWidth();
    Context context = child.getContext();
    // Padding and edge margin count once per side, so with the defaults totalSpacing is (15 + 15)
    // * 2 = 60 before dispatch.
    final int totalSpacing = (this.horizontalPadding + this.edgeMargin) * 2;
    final int gap =
        ((Integer) CommonUtils.dispatch(
            new Object[] {context, totalSpacing},
            -1099337556,
            1099337559,
            totalSpacing)).intValue();
    // A fixed width here replaces any match_parent or wrap_content width the item had.
    layoutParams.width = parentWidth - gap;
    child.setLayoutParams(layoutParams);
  }

  public void applyOffsets(View view, int position, int itemCount) {
    final int dimensionXY = this.horizontalPadding;
    final Context context = view.getContext();
    final int dimensionsInRegionXY =
        ((Integer) CommonUtils.dispatch(
            new Object[] {context, dimensionXY},
            -1099337556,
            1099337559,
            dimensionXY)).intValue();
    // Side padding is the same for every position, and top and bottom padding are reset to 0.
    view.setPadding(dimensionsInRegionXY, 0, dimensionsInRegionXY, 0);
    int start = 0;
    // If dispatch turns 15 into 40, the first item's start margin is 40 + 40 = 80.
    if (position == 0) {
      final int dimensionXY2 = this.edgeMargin;
      final Context context2 = view.getContext();
      start =
          dimensionsInRegionXY
              + ((Integer) CommonUtils.dispatch(
                  new Object[] {context2, dimensionXY2},
                  -1099337556,
                  1099337559,
                  dimensionXY2)).intValue();
    }
    int end = 0;
    // In a one-item list position 0 also equals itemCount - 1, so that item gets both the start
    // and the end margin.
    if (position == itemCount - 1) {
      final int dimensionXY2 = this.edgeMargin;
      final Context context2 = view.getContext();
      final int dimensionsInRegionXY2 =
          ((Integer) CommonUtils.dispatch(
              new Object[] {context2, dimensionXY2},
              -1099337556,
              1099337559,
              dimensionXY2)).intValue();
      end = dimensionsInRegionXY + dimensionsInRegionXY2;
    }
    final int top = 0;
    final int bottom = 0;
    setMarginsIfChanged(view, start, top, end, bottom);
  }

  /**
   * All four margins are compared first so setLayoutParams, which requests a new layout, runs only
   * when a value actually changed.
   */
  private void setMarginsIfChanged(View view, int left, int top, int right, int bottom) {
    final ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (layoutParams.leftMargin != left
        || layoutParams.topMargin != top
        || layoutParams.rightMargin != right
        || layoutParams.bottomMargin != bottom) {
      layoutParams.setMargins(left, top, right, bottom);
      view.setLayoutParams(layoutParams);
    }
  }

  /**
   * Takes effect on the next adjustWidth or applyOffsets call; views already laid out keep their
   * old spacing until then.
   */
  public void setHorizontalPadding(int dp) {
    this.horizontalPadding = dp;
  }

  public void setEdgeMargin(int dp) {
    this.edgeMargin = dp;
  }
}
