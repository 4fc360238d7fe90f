/*
 * A list row item that shows an optional icon, title and content text, hiding each part that has
 * no value. The base item asks for the layout id and a view holder. The holder looks up the three
 * views once, so binding only sets data and visibility.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemIconTitleAdapter extends NorviTixRecyclerViewItem {

    /**
     * Zero means no icon; any other value is used as a drawable resource id.
     */
    private int imageRes;
    private String title;
    private String content;

    public ItemIconTitleAdapter(int imageRes, String title, String content) {
        this.imageRes = imageRes;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindItem((ItemViewHolder)holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    /**
     * Protected so subclasses can return a holder subtype. onBindViewHolder casts to
     * ItemViewHolder, so any override must still return one.
     */
    protected ItemViewHolder createViewHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }

    /**
     * GONE rather than INVISIBLE, so an absent part takes no space in the row. A null or empty
     * string counts as absent.
     */
    protected void bindItem(ItemViewHolder holder) {
        if (imageRes != 0) {
            holder.icon.setImageResource(imageRes);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        if (!StringChecks.isNullOrEmpty(title)) {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        if (!StringChecks.isNullOrEmpty(content)) {
            holder.contentView.setText(content);
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_or_recyclerview_empty_page;
    }

    public static class ItemViewHolder extends NorviTixRecyclerViewHolder {

        public ImageView icon;
        public TextView titleView;
        public TextView contentView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.lihang.R.id.icon);
            titleView = itemView.findViewById(com.lihang.R.id.title);
            contentView = itemView.findViewById(com.lihang.R.id.content);
        }
    }

}
