/*
 * Shows one GroupItem as a recycler row with a title, an optional count badge and a
 * selection-dependent background. The base item class calls onCreateViewHolder to build a
 * GroupItemViewHolder, which wires the shared click listener. It then calls onBindViewHolder,
 * which casts the holder and fills it through bind. The badge count comes from the supplied
 * ItemCountProvider, or from the shared ItemCounts instance when the provider is null.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.ui.activity.widget.EllipsizingTextView;

public class GroupItemAdapter extends NorviTixRecyclerViewItem {

    /**
     * Of these fields, bind reads only title, selected and categoryId.
     */
    public static class GroupItem {
        public int priority;
        public String title;
        public boolean selected;
        public int sortOrder;
        public int categoryId;
    }

    private final GroupItem item;
    private final View.OnClickListener listener;
    private int backgroundResId;
    private ItemCountProvider countResolver;

    public GroupItemAdapter(int bgResId, GroupItem item, ItemCountProvider countResolver, View.OnClickListener listener) {
        this.backgroundResId = bgResId;
        this.item = item;
        this.countResolver = countResolver;
        this.listener = listener;
    }

    protected GroupItemViewHolder newViewHolder(View itemView) {
        return new GroupItemViewHolder(itemView, listener);
    }

    protected void bind(final GroupItemViewHolder viewHolder) {
        // The tag is reset on every bind because holders are reused, so a click handler can read
        // the row's current item from the view.
        viewHolder.itemView.setTag(item);

        viewHolder.titleView.setText(item.title);
        viewHolder.titleView.setTypeface(item.selected ? Typeface.DEFAULT_BOLD : Typeface.SANS_SERIF);

        // A negative categoryId hides the badge without asking any count source.
        if (item.categoryId >= 0) {
            int count = 0;
            // Prefer the supplied resolver, otherwise fall back to the shared counts
            if (countResolver != null)
                count = countResolver.getCount(item.categoryId);
            else
                count = ItemCounts.getInstance().getCount(item.categoryId);
            // A count of 3 shows "3" on the backgroundResId drawable; a count of 0 or below hides
            // the badge.
            if (count > 0) {
                viewHolder.countView.setText(String.valueOf(count));
                viewHolder.countView.setBackgroundResource(backgroundResId);
                viewHolder.countView.setVisibility(View.VISIBLE);
            } else {
                // Hiding is explicit because a recycled holder may still show the previous item's
                // badge.
                viewHolder.countView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.countView.setVisibility(View.GONE);
        }
        // Set on every bind so a reused row never keeps another item's highlight.
        viewHolder.itemView.setBackgroundColor(item.selected ? Color.WHITE : Color.TRANSPARENT);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_group_item;
    }

    static class GroupItemViewHolder extends NorviTixRecyclerViewHolder {
        private final EllipsizingTextView titleView;
        private final TextView countView;

        GroupItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            titleView = itemView.findViewById(com.lihang.R.id.title);
            // Caps the title at three lines.
            titleView.setMaxLines(3);
            countView = itemView.findViewById(com.norvitix.android.R.id.item_count);
            itemView.setOnClickListener(listener);
        }
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds only for holders created by onCreateViewHolder in this class.
        bind((GroupItemViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }
}
