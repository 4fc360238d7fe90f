/*
 * A list row that shows a title and, when built from an Entry, also carries that Entry as a click
 * target. onCreateViewHolder and onBindViewHolder hand off to overridable create and bind methods,
 * which fill the HeaderViewHolder's title view. Rows built from only a title get text and nothing
 * else. Entry-based rows also get a selected state from entry.expanded and a trailing marker icon
 * whenever the cart tracks a positive quantity for the entry's categoryId.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Leaves entry, cart and listener null, so binding sets only the text.
     */
    public CategoryHeaderItem(String title) {
        this.title = title;
    }

    // Category column row of TakeAwayFragment: the category's name, highlighted while its rows are
    // on screen, marked with the circle while the cart holds items of it; a tap reports the entry.
    private Entry entry;
    private TakeAwayBasketManager cart;
    private int markerRes;
    private View.OnClickListener clickListener;

    public CategoryHeaderItem(int markerRes, Entry entry, TakeAwayBasketManager cart, View.OnClickListener clickListener) {
        // Takes the title from entry.name, so entry must not be null here or construction throws a
        // NullPointerException.
        this(entry.name);
        this.markerRes = markerRes;
        this.entry = entry;
        this.cart = cart;
        this.clickListener = clickListener;
    }

    /** One category's range of rows in the item list (startPosition to itemCount, both inclusive). */
    public static class Entry {
        public String name;
        public int startPosition;
        public int itemCount;
        public boolean expanded;
        public int categoryId;
    }

    protected HeaderViewHolder createHeaderViewHolder(View itemView) {
        return new HeaderViewHolder(itemView);
    }

    protected void bindHeaderViewHolder(HeaderViewHolder holder) {
        holder.titleView.setText(title);
        if (entry != null) {
            // The tag lets one shared click listener learn which category was tapped by reading
            // view.getTag().
            holder.itemView.setTag(entry);
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setSelected(entry.expanded);
            // A null cart counts as zero, so no marker is shown.
            int count = cart == null ? 0 : cart.getTrackedQuantity(entry.categoryId);
            // The arguments are start, top, end and bottom, and resource 0 means no drawable. With
            // count 2 the marker sits after the text; with count 0 every drawable is cleared,
            // which also removes a marker left on a recycled row.
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, count > 0 ? markerRes : 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_emenu_category_header;
    }

    public static class HeaderViewHolder extends NorviTixRecyclerViewHolder {

        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
        }
    }
}
