/*
 * Builds a list header row that shows a title and an optional edit button, and always reports
 * itself as a header. Creating and binding delegate to the protected newViewHolder and
 * bindViewHolder, so subclasses can swap the holder or extend binding. The edit button is visible
 * only when a click listener was supplied. Its holder clears that listener when it is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public class SummaryHeaderItem extends NorviTixRecyclerViewItem
        implements HeaderItem {

    private String title;

    private View.OnClickListener clickListener;

    public SummaryHeaderItem(String title) {
        this.title = title;
    }

    public SummaryHeaderItem(String title,
                             View.OnClickListener clickListener) {
        this.title = title;
        this.clickListener = clickListener;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast assumes the holder came from newViewHolder; a holder of another type throws
        // ClassCastException.
        bindViewHolder((ViewHolder) holder);
    }

    protected void bindViewHolder(ViewHolder holder) {
        if (holder != null) {
            // Each view is null-checked, so a layout without a title or edit button still binds
            // without error.
            if (holder.titleView != null) {
                holder.titleView.setText(title);
            }

            if (holder.editButton != null) {
                holder.editButton.setOnClickListener(clickListener);
                // With no listener, as with the one-argument constructor, the button is hidden
                // with GONE, so it takes no space.
                holder.editButton.setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_summary_header;
    }

    /**
     * Inner, not static, so each holder keeps a reference to the item that created it.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView titleView;
        public final TextView editButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title id comes from a different resource class than the edit button id.
            titleView = itemView.findViewById(com.lihang.R.id.title);
            editButton = itemView.findViewById(com.norvitix.android.R.id.edit_button);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            if (editButton != null) {
                // Clearing the listener stops a recycled row from keeping the previous item's
                // click handler; the next bind sets it again.
                editButton.setOnClickListener(null);
            }
        }
    }
}
