/*
 * A selectable list row that shows a title in a CheckedTextView and carries an item of type T for
 * the caller. bind copies the title and the inherited isSelected flag into the view, then installs
 * a row click handler that passes this row object to the listener. The holder removes that handler
 * when the view is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.CheckedTextView;

public class ReportSpamAdapter<T> extends NorviTixRecyclerViewItem {

    private T item;
    private String title;

    private int position;

    private OnItemClickListener<ReportSpamAdapter<T>> listener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast assumes the holder came from newViewHolder; any other holder type throws
        // ClassCastException.
        bind((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ReportSpamAdapter(T item, String title, OnItemClickListener<ReportSpamAdapter<T>> listener) {
        this.item = item;
        this.title = title;
        this.listener = listener;
        // isSelectable is inherited from the base item, and setting it here makes every row of
        // this type selectable.
        this.isSelectable = true;
    }

    public T getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    protected ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bind(ViewHolder viewHolder) {
        viewHolder.checkedTextView.setText(title);
        // The check state is copied from isSelected at bind time and is not tied to the flag
        // afterwards.
        viewHolder.checkedTextView.setChecked(this.isSelected);

        // A new handler is made on each bind; it passes the row rather than the view, so the
        // receiver can call getItem, and a null listener turns clicks into no-ops.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(ReportSpamAdapter.this);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_report_spam;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public CheckedTextView checkedTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            checkedTextView = (CheckedTextView) itemView.findViewById(com.norvitix.android.R.id.checked_textview);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the row handler set in bind, so a reused view does not report clicks for its
            // previous row.
            this.itemView.setOnClickListener(null);
        }
    }
}
