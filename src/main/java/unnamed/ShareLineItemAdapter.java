/*
 * Recycler list item that inflates the share line layout and, on every bind, makes its row span
 * all columns of a staggered grid. Holders are built through createHolder, a protected hook that
 * subclasses may override to return their own ItemViewHolder.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ShareLineItemAdapter extends NorviTixRecyclerViewItem {

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast expects the holder made by onCreateViewHolder, and any other holder type throws
        // ClassCastException.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        applyFullSpan(itemHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    protected ItemViewHolder createHolder(View view) {
        return new ItemViewHolder(view);
    }

    protected void applyFullSpan(ItemViewHolder holder) {
        // This cast fails unless the item is laid out by a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.share_line_listitem;
    }

    public static class ItemViewHolder extends NorviTixRecyclerViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
