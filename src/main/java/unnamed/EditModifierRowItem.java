/*
 * A recycler list row that shows a modifier count in a themed text color, with a delete icon and a
 * divider that can be hidden. The item keeps its count, row and delete click listeners, theme and
 * divider flag. The holder hooks create an EditModifierRowViewHolder, which looks up the row's
 * views once, and binding copies the item's values onto it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;

public class EditModifierRowItem extends NorviTixRecyclerViewItem {
    private int count;
    private View.OnClickListener onRowClickListener;
    private View.OnClickListener onDeleteClickListener;
    private TakeAwayTheme theme;
    private final boolean showDivider;

    public EditModifierRowItem(int count,
                               View.OnClickListener onRowClickListener,
                               View.OnClickListener onDeleteClickListener,
                               TakeAwayTheme theme, boolean showDivider) {
        this.onRowClickListener = onRowClickListener;
        this.onDeleteClickListener = onDeleteClickListener;
        this.count = count;
        this.theme = theme;
        this.showDivider = showDivider;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * Subclasses can override this to supply their own holder, but bindRow casts to
     * EditModifierRowViewHolder, so any replacement must extend it.
     */
    protected EditModifierRowViewHolder newViewHolder(View view) {
        return new EditModifierRowViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast only succeeds for holders built by newViewHolder; a holder of another class
        // throws ClassCastException here.
        bindRow((EditModifierRowViewHolder) viewHolder);
    }

    protected void bindRow(EditModifierRowViewHolder holder) {
        // The count is boxed and passed as the format argument of the string resource, so a count
        // of 3 fills its placeholder with 3.
        String text = holder.itemView.getContext()
                .getString(com.daltelor.R.string.order_modifier_edit_dialog_count, Integer.valueOf(count));
        holder.titleView.setText(text);
        // The theme's value is used as a color resource id and resolved against the row's own
        // context.
        holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                theme.getColor()));
        holder.itemView.setOnClickListener(onRowClickListener);
        holder.deleteView.setOnClickListener(onDeleteClickListener);
        // GONE rather than INVISIBLE, so a hidden divider also takes up no space.
        holder.dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_edit_modifier_row;
    }

    public static class EditModifierRowViewHolder extends NorviTixRecyclerViewHolder {
        TextView titleView;
        @SuppressWarnings("unused")
        TextView subtitleView;
        ImageView deleteView;
        View dividerView;

        public EditModifierRowViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
            subtitleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.subtitle);
            deleteView = (ImageView) itemView.findViewById(com.norvitix.android.R.id.delete);
            dividerView = itemView.findViewById(com.norvitix.android.R.id.divider);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // This drops the row listener so a recycled view holds no reference to the old item's
            // listener. The delete listener is left in place and is replaced on the next bind.
            itemView.setOnClickListener(null);
        }
    }

}
