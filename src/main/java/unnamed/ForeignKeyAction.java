/*
 * Recycler list item that inflates a fixed row layout and binds nothing by default. Subclasses can
 * override the bindAdRow and newViewHolder hooks to fill the row or supply a richer holder.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

import com.norvitix.android.R;

public class ForeignKeyAction extends NorviTixRecyclerViewItem {

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder returns newViewHolder's result, so an override
        // of newViewHolder must return this ViewHolder type or a subclass of it.
        ViewHolder mViewHolder = (ViewHolder) holder;
        bindAdRow(mViewHolder);
    }

    protected void bindAdRow(ViewHolder holder) {

    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_ad_prepare_row;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
