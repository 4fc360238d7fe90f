package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

/**
 * Header row that shows a single category title.
 */
public class CategoryHeaderItem extends NorviTixRecyclerViewItem {

    private String title;

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHeaderViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHeaderViewHolder((HeaderViewHolder) holder);
    }

    public CategoryHeaderItem(String title) {
        this.title = title;
    }

    protected HeaderViewHolder createHeaderViewHolder(View itemView) {
        return new HeaderViewHolder(itemView);
    }

    /**
     * A null title is shown as empty text.
     */
    protected void bindHeaderViewHolder(HeaderViewHolder holder) {
        holder.titleView.setText(title);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_emenu_category_header;
    }

    /**
     * Static, so the holder keeps no reference to the item that created it. The text comes only
     * from bind.
     */
    public static class HeaderViewHolder extends NorviTixRecyclerViewHolder {

        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
        }
    }
}
