/*
 * Recycler row for one numbered entry in a modifier edit list. Binding formats the index into a
 * string resource as the title, colors it from the theme, shows or hides a bottom divider, and
 * attaches separate listeners for tapping the row and tapping its delete icon. The creator
 * supplies both listeners and so decides what each tap does. Recycling clears the row listener, so
 * a reused view does not keep this item's handler before it is bound again.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;


public class EditModifierRowItem extends NorviTixRecyclerViewItem<EditModifierRowItem.ViewHolder> {
    private View.OnClickListener onClickListener;
    private View.OnClickListener deleteClickListener;
    private int index;
    private TakeAwayTheme theme;
    private final boolean hasDivider;

    public EditModifierRowItem(int index, View.OnClickListener onClickListener, View.OnClickListener deleteClickListener, TakeAwayTheme theme, boolean hasDivider) {
        this.onClickListener = onClickListener;
        this.deleteClickListener = deleteClickListener;
        this.index = index;
        this.theme = theme;
        this.hasDivider = hasDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_modifier_row;
    }

    @Override
    protected EditModifierRowItem.ViewHolder onCreateViewHolder(View view) {
        return new EditModifierRowItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(EditModifierRowItem.ViewHolder viewHolder) {
        // index is the format argument of the count string resource.
        String content = viewHolder.itemView.getContext().getString(R.string.order_modifier_edit_dialog_count, index);
        viewHolder.title.setText(content);
        // theme.getColor() is used as a color resource id and resolved against the row's context.
        viewHolder.title.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), theme.getColor()));
        viewHolder.itemView.setOnClickListener(onClickListener);
        viewHolder.delete.setOnClickListener(deleteClickListener);
        // GONE rather than INVISIBLE, so a row without a divider takes no space for it.
        viewHolder.divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        TextView title;
        TextView subtitle;
        ImageView delete;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.facebook.R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            delete = itemView.findViewById(R.id.delete);
            divider = itemView.findViewById(R.id.divider);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
