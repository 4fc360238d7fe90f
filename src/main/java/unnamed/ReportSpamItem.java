/*
 * Shows one selectable report-reason row with a check mark, holding a value of type T and its
 * label. The constructor sets one of two click modes: forwarding clicks to an item listener, or
 * toggling its own checked state and then calling a plain view click listener. The check drawable
 * is loaded on the first bind and then reused. hideCheckIcon removes the drawable now and for
 * later binds.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.ui.activity.report.ReportSpamHeaderItem;

public class ReportSpamItem<T> extends NorviTixRecyclerViewItem {
    private T item;
    private String label;
    private OnItemClickListener<ReportSpamItem<T>> listener;
    private View.OnClickListener clickListener;
    private Drawable checkDrawable = null;
    private boolean hideDrawable = false;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindCheckViewHolder((CheckViewHolder)viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    /**
     * Listener mode: clicks are reported to the listener, and the check state is left to it.
     */
    public ReportSpamItem(T item, String label, OnItemClickListener<ReportSpamItem<T>> listener) {
        this.item = item;
        this.label = label;
        this.listener = listener;
        this.isSelectable = true;
    }

    /**
     * Toggle mode: each click flips the check and the item's selection before the click listener
     * runs.
     */
    public ReportSpamItem(T item, String label, View.OnClickListener clickListener) {
        this.item = item;
        this.label = label;
        this.clickListener = clickListener;
        this.isSelectable = true;
    }

    public T getItem() {
        return item;
    }

    @Override
    public int getLayoutId() {
        // A reference comparison picks the reel layout when the item is the Reel or ReelVideo
        // report type. Any other item, including null, gets the standard layout.
        if(item == ReportSpamHeaderItem.ReportType.Reel
                || item == ReportSpamHeaderItem.ReportType.ReelVideo){
            return com.norvitix.android.R.layout.item_report_spam_reel;
        }
        return com.norvitix.android.R.layout.item_report_spam;
    }

    protected CheckViewHolder createViewHolder(View itemView) {
        return new CheckViewHolder(itemView);
    }

    protected void bindCheckViewHolder(final ReportSpamItem.CheckViewHolder viewHolder) {
        if(this.checkDrawable == null) {
            // Loaded once per item and kept for later binds.
            this.checkDrawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), com.norvitix.android.R.drawable.checkbox_circle);
        }

        viewHolder.checkedTextView.setText(label);
        // Mirrors the item's selection so a recycled view shows this item's state, not the
        // previous one's.
        viewHolder.checkedTextView.setChecked(isSelected);

        // Without a click listener the row only forwards the click, and the listener may be null,
        // in which case the click does nothing.
        if(clickListener == null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        listener.onItemClick(ReportSpamItem.this);
                    }
                }

            });
        } else {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the view first, then copies the new state into the item's selection,
                    // then notifies. Reordering these steps would pass the old state to
                    // setSelected.
                    viewHolder.checkedTextView.setChecked(!viewHolder.checkedTextView.isChecked());
                    setSelected(viewHolder.checkedTextView.isChecked());
                    clickListener.onClick(view);
                }
            });
        }

        if(hideDrawable) {
            viewHolder.checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            viewHolder.checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, checkDrawable, null);
        }
    }

    /**
     * Changes only the displayed check, not the item's selection. It requires a bound view holder
     * because the cast has no null check.
     */
    public void setChecked(boolean isChecked) {
        ((CheckViewHolder)viewHolder).checkedTextView.setChecked(isChecked);
    }

    public void hideCheckIcon() {
        hideDrawable = true;

        // The flag already covers later binds; the view attached now is updated as well.
        if(viewHolder != null && ((CheckViewHolder)viewHolder).checkedTextView != null) {
            ((CheckViewHolder)viewHolder).checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    public static class CheckViewHolder extends NorviTixRecyclerViewHolder {

        public CheckedTextView checkedTextView;

        public CheckViewHolder(View itemView) {
            super(itemView);

            checkedTextView = itemView.findViewById(com.norvitix.android.R.id.checked_textview);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            // Drops the click handler so a recycled view cannot call back into the item it showed
            // before.
            itemView.setOnClickListener(null);
        }

    }

}
