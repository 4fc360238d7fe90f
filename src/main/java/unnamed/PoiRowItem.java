package unnamed;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.sr1.list.Counter;

/**
 * The PoiListItem wrapper of the bookmark list: layout, count and drawing come from the wrapped
 * row, and the selection state and the list's own listeners are added on top (as
 * BookmarkRestaurantViewItem does for RestaurantViewItem). The views carry the POI under
 * R.id.poi_model, which the listeners read.
 */
public class PoiRowItem extends NorviTixRecyclerViewItem<PoiListItem.PoiViewHolder> implements Counter {

    public final PoiListItem item;

    private final View.OnLongClickListener longClickListener;

    private final View.OnClickListener clickListener;

    private final View.OnClickListener unbookmarkListener;

    private final MultiSelector multiSelector;

    public PoiRowItem(PoiListItem item, View.OnLongClickListener longClickListener, View.OnClickListener clickListener,
                      View.OnClickListener unbookmarkListener, MultiSelector multiSelector) {
        this.item = item;
        this.longClickListener = longClickListener;
        this.clickListener = clickListener;
        this.unbookmarkListener = unbookmarkListener;
        this.multiSelector = multiSelector;
    }

    @Override
    public int getCount() {
        return item.getCount();
    }

    @Override
    public int getLayoutId() {
        return item.getLayoutId();
    }

    @Override
    protected PoiListItem.PoiViewHolder onCreateViewHolder(View itemView) {
        // The holder gets the shared selector, which its selection state reads.
        return new PoiListItem.PoiViewHolder(itemView, multiSelector);
    }

    @Override
    protected void onBindViewHolder(final PoiListItem.PoiViewHolder holder) {
        item.viewHolder = holder;
        item.bindPoi(holder);
        multiSelector.bindSelection(holder, holder.getAdapterPosition(), getCount());
        holder.itemView.setTag(R.id.poi_model, item.poi);
        holder.bookmarkImage.setTag(R.id.poi_model, item.poi);
        holder.itemView.setOnClickListener(v -> {
            // Selection is toggled first, so the listener sees the new state.
            multiSelector.toggleSelection(holder);
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // A long press only enters selection mode when it is not already active.
            if (!multiSelector.isSelectionMode()) {
                multiSelector.setSelected(holder.getAdapterPosition(), getCount(), true);
                if (longClickListener != null) {
                    longClickListener.onLongClick(v);
                }
            }
            return true;
        });
        holder.bookmarkImage.setOnClickListener(unbookmarkListener);
    }
}
