/*
 * Sets the spacing offsets of each item in a grid RecyclerView from its adapter position and its
 * column, with or without outer edge spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final boolean includeEdge;
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int paramInt1, int paramInt2, boolean paramBoolean)
    {
        this.spanCount = paramInt1;
        this.spacing = paramInt2;
        this.includeEdge = paramBoolean;
    }

    public void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState)
    {
        int i = paramRecyclerView.getChildAdapterPosition(paramView);
        // Column index within the row; for example, position 7 with spanCount 3 is column 1.
        int j = i % this.spanCount;
        if (this.includeEdge)
        {
            // Example: spacing 30 and spanCount 3 give (left, right) of (30,10), (20,20) and
            // (10,30) for columns 0 to 2. Each gap between neighbours adds up to 30, for example
            // 10+20, and both outer edges also get 30.
            paramRect.left = (this.spacing - j * this.spacing / this.spanCount);
            paramRect.right = (this.spacing * (j + 1) / this.spanCount);
            if (i < this.spanCount)
                paramRect.top = this.spacing;
            paramRect.bottom = this.spacing;
            return;
        }
        // Without edges the same numbers give (0,20), (10,10) and (20,0), so the outer sides get
        // no spacing. Only rows after the first get a top gap.
        paramRect.left = (j * this.spacing / this.spanCount);
        paramRect.right = (this.spacing - this.spacing * (j + 1) / this.spanCount);
        if (i >= this.spanCount)
            paramRect.top = this.spacing;
    }
}
