/*
 * RecyclerView adapter for mixed rows, where each item supplies its own view type id, creates its
 * holder and binds it. Every added item goes into allItems, and the rows actually shown come from
 * adapterItems, a subset that hideItem and showItem change. An optional header (empty item) and
 * footer (load-more item) add rows after the items, and getItemCount and getItemViewType must
 * agree on where they sit. Selection is kept in selectedItems, in single or multi mode. The add,
 * set, remove, hide and show methods never notify RecyclerView; only the selection methods and
 * setNoResultItem do, so callers must send notify calls after the other changes.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belritec.util.Log;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

    private static final String TAG = "NorviTixRecyclerViewAdapter";

    /**
     * Every added item in insertion order; the position argument of setItem, removeItem, hideItem
     * and showItem indexes this list.
     */
    private final ArrayList<NorviTixRecyclerViewItem> allItems = new ArrayList<>();
    /**
     * Items currently shown; RecyclerView positions below its size index this list, and the header
     * and footer rows come after it.
     */
    private final ArrayList<NorviTixRecyclerViewItem> adapterItems = new ArrayList<>();
    private final ArrayList<NorviTixRecyclerViewItem> selectedItems = new ArrayList<>();
    private NorviTixRecyclerViewLoadMoreItem footer;
    /**
     * The footer row counts only when a footer is set and either this flag or the footer's retry
     * flag is true.
     */
    private boolean showFooter = true;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns NorviTixRecyclerViewHolder
        // instances.
        this.bindItem((NorviTixRecyclerViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        recycleItem((NorviTixRecyclerViewHolder) holder);
    }

    /**
     * when true, previously selected items are kept in the selected items list.
     * when false, selecting one item will clear all previously selected items,
     * and the selected items list will only have one item in it.
     */
    private boolean multiSelect = false;

    public ArrayList<NorviTixRecyclerViewItem> getSelectedItems() {
        return selectedItems;
    }

    public NorviTixRecyclerViewEmptyItem getHeader() {
        return header;
    }

    public void setHeader(final NorviTixRecyclerViewEmptyItem header) {
        this.header = header;
    }

    private NorviTixRecyclerViewEmptyItem header;

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public NorviTixRecyclerViewLoadMoreItem getFooter() {
        return footer;
    }

    public void setFooter(final NorviTixRecyclerViewLoadMoreItem footer) {
        this.footer = footer;
    }

    /**
     * Footer type is checked before header, so if both share a type id the footer's holder is
     * built. Item types are looked up only among shown items, and the first match creates the
     * holder; with no match this returns null.
     */
    public NorviTixRecyclerViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        if (this.footer != null && viewType == this.footer.getTypeId()) {
            return this.footer.createViewHolder(parent);
        } else if (this.header != null && viewType == this.header.getTypeId()) {
            return this.header.createViewHolder(parent);
        } else {
            for (final NorviTixRecyclerViewItem item : this.adapterItems) {
                if (item.getTypeId() == viewType) {
                    return item.createViewHolder(parent);
                }
            }
        }

        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return this.onCreateItemViewHolder(parent, viewType);
    }

    public void bindItem(final NorviTixRecyclerViewHolder holder, final int position) {
        try {
            // Header and footer positions lie past adapterItems, so get() throws there; the try
            // block lets the debug log fail quietly for those rows.
            Log.d("onBind", this.adapterItems.get(position).getClass().getSimpleName());
        } catch (Exception _e) {

        }

        // Header and footer are picked by holder class, not by position; any other holder is bound
        // by the shown item at that position.
        if (this.header != null && holder instanceof NorviTixRecyclerViewEmptyItem.ViewHolder) {
            this.header.bindViewHolder((NorviTixRecyclerViewEmptyItem.ViewHolder) holder);
        } else if (holder instanceof NorviTixRecyclerViewLoadMoreItem.ViewHolder) {
            this.footer.bindViewHolder((NorviTixRecyclerViewLoadMoreItem.ViewHolder) holder);
        } else {
            this.adapterItems.get(position).bindViewHolder(holder);
        }
    }

    public boolean containsItem(NorviTixRecyclerViewItem item){
        return allItems.contains(item);
    }

    public void selectItem(final NorviTixRecyclerViewItem item) {
        // Nothing happens unless the item is non-null, selectable, shown and not yet selected.
        if (item != null && item.isSelectable() && this.adapterItems.contains(item)) {
            if (!item.isSelected()) {
                item.setSelected(true);
                // Every earlier selection has its selected flag cleared, even in multi-select
                // mode; in that mode these items still stay in selectedItems.
                for (final NorviTixRecyclerViewItem other : this.selectedItems) {
                    other.setSelected(false);
                    // A position of -1 means the item has no row on screen, so nothing is
                    // refreshed; on API 23 single-row refreshes are skipped for the full refresh
                    // below.
                    if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.M && other.getAdapterPosition() > -1) {
                        this.notifyItemChanged(other.getAdapterPosition());
                    }
                }

                if (!this.multiSelect) {
                    this.selectedItems.clear();
                }

                // Prevents the same item from being listed twice in multi-select mode.
                if (!this.selectedItems.contains(item)) {
                    this.selectedItems.add(item);
                }

                if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.M && item.getAdapterPosition() > -1) {
                    this.notifyItemChanged(item.getAdapterPosition());
                }

                // on API 23 the whole list is refreshed instead of the single rows
                if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.M) {
                    this.notifyDataSetChanged();
                }
            }
        }
    }

    public void clearSelection() {
        // Unlike selectItem, this refreshes each row on every API level, including 23.
        for (final NorviTixRecyclerViewItem item : this.selectedItems) {
            item.setSelected(false);
            if (item.getAdapterPosition() > -1) {
                this.notifyItemChanged(item.getAdapterPosition());
            }
        }
        this.selectedItems.clear();
    }

    @Override
    public int getItemViewType(final int position) {
        // with items shown, the header takes the last position, the footer the one before it (or the last one without a header or items)
        if (this.header != null && !this.adapterItems.isEmpty() && position == this.getItemCount() - 1) {
            return this.header.getTypeId();
        } else if (((this.header == null || this.adapterItems.isEmpty()) && position == this.getItemCount() - 1) || (this.header != null && !this.adapterItems.isEmpty() && position == this.getItemCount() - 2)) {
            // If the footer is unset or hidden, control falls to adapterItems.get(position), which
            // throws when position is past the shown items.
            if (this.footer != null && (this.showFooter || this.footer.isShowRetry())) {
                return this.footer.getTypeId();
            }
        }

        return this.adapterItems.get(position).getTypeId();
    }

    /**
     * A positive value replaces the computed row count entirely; zero or a negative value uses the
     * computed count.
     */
    private int itemCountOverride = 0;

    public void setItemCountOverride(final int itemCountOverride) {
        this.itemCountOverride = itemCountOverride;
    }

    public int getAdapterItemsSize() {
        return this.adapterItems.size();
    }

    public NorviTixRecyclerViewItem getItem(int position) {
        // Header and footer positions return null here; a negative position would throw from
        // get().
        if (position > this.adapterItems.size() - 1) {
            return null;
        }
        return this.adapterItems.get(position);
    }

    @Override
    public int getItemCount() {
        if (this.itemCountOverride > 0) {
            return this.itemCountOverride;
        } else {
            int size = this.adapterItems.size();

            // With no items, the footer row appears only when retry is shown, so an empty list
            // with just showFooter set has 0 rows.
            if (this.footer != null && (this.showFooter || this.footer.isShowRetry())) {
                if (this.adapterItems.size() > 0 || this.footer.isShowRetry()) {
                    size += 1;
                }
            }

            // The header is counted only when at least one item is shown, matching the check in
            // getItemViewType.
            if (this.adapterItems.size() > 0 && this.header != null) {
                size += 1;
            }

            return size;
        }
    }

    public void recycleItem(final NorviTixRecyclerViewHolder holder) {
        // The holder's own cleanup runs before the base adapter's recycle handling.
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }

    public int indexOfItem(final NorviTixRecyclerViewItem item) {
        if (item == null) {
            return -1;
        }
        // This index is into allItems, so it can differ from the row position once items are
        // hidden.
        return this.allItems.indexOf(item);
    }

    public int addItem(final NorviTixRecyclerViewItem item) {
        if (item != null) {
            this.allItems.add(item);
            this.adapterItems.add(item);
        }

        // Returns the item's first index in allItems, which differs from its new position if an
        // equal item was added earlier; a null item is not added and gives -1.
        return this.indexOfItem(item);
    }

    public void addItem(final int position, final NorviTixRecyclerViewItem item) {
        if (item != null) {
            // The same index is used for both lists, so once items are hidden the item can land at
            // different places in each; an index past either list's size throws.
            this.allItems.add(position, item);
            this.adapterItems.add(position, item);
        }
    }

    public void addItems(final java.util.ArrayList items) {
        // Null or empty input is ignored here, while the List overload below throws on a null list
        // from addAll.
        if (items != null && items.size() > 0) {
            this.allItems.addAll(items);
            this.adapterItems.addAll(items);
        }
    }

    public void addItems(final List<NorviTixRecyclerViewItem> items) {
        this.allItems.addAll(items);
        this.adapterItems.addAll(items);
    }

    public void setItem(final int position, final NorviTixRecyclerViewItem item) {
        if (item != null) {
            // An index at or past the size of allItems does nothing, and a negative index throws.
            // The new item takes the old one's place in adapterItems only if the old one was
            // shown, so replacing a hidden item leaves the new item hidden.
            if (this.allItems.size() > position) {
                final NorviTixRecyclerViewItem toRemove = this.allItems.get(position);
                final int index = this.adapterItems.indexOf(toRemove);
                this.allItems.remove(position);
                this.allItems.add(position, item);

                if (index >= 0) {
                    this.adapterItems.remove(index);
                    this.adapterItems.add(index, item);
                }
            }
        }
    }

    public void removeItem(final int position) {
        // Removes by allItems index and drops the same object from adapterItems only if it was
        // shown.
        if (this.allItems.size() > position) {
            final NorviTixRecyclerViewItem item = this.allItems.get(position);
            final int index = this.adapterItems.indexOf(item);
            this.allItems.remove(position);

            if (index >= 0) {
                this.adapterItems.remove(index);
            }
        }
    }

    public void removeItem(final NorviTixRecyclerViewItem item) {
        // Each list loses only its first equal occurrence.
        this.allItems.remove(item);
        this.adapterItems.remove(item);
    }

    public void removeItemsOfClass(final Class<?> clazz) {
        List<NorviTixRecyclerViewItem> itemsToRemove = new ArrayList<>();
        for (NorviTixRecyclerViewItem adapterItem : this.allItems) {
            // The class must match exactly, so subclasses of clazz are kept. Each list is scanned
            // separately because adapterItems holds only the shown part of allItems.
            if (adapterItem.getClass() == clazz) {
                itemsToRemove.add(adapterItem);
            }
        }
        this.allItems.removeAll(itemsToRemove);


        itemsToRemove = new ArrayList<>();
        for (NorviTixRecyclerViewItem adapterItem : this.adapterItems) {
            if (adapterItem.getClass() == clazz) {
                itemsToRemove.add(adapterItem);
            }
        }
        this.adapterItems.removeAll(itemsToRemove);
    }



    public void clearItems() {
        // Selection, header and footer are left as they are.
        this.allItems.clear();
        this.adapterItems.clear();
    }

    /**
     * Shows the no-result row (Sr1FilterBarBaseFragment.showNoResult) as the list's only item.
     */
    public void setNoResultItem(final NorviTixRecyclerViewItem item) {
        // clearItems and addItem do not notify, so the single full refresh below covers both.
        this.clearItems();
        this.addItem(item);
        this.notifyDataSetChanged();
    }

    public void hideItem(final int position) {
        // The size check only guards an empty list; a position past the end still throws.
        if (this.allItems.size() > 0 && this.adapterItems.contains(this.allItems.get(position))) {
            this.adapterItems.remove(this.allItems.get(position));
        }
    }

    public void showItem(final int position) {
        if (this.allItems.size() > 0 && !this.adapterItems.contains(this.allItems.get(position))) {
            // The item is added at the end of the shown list, not where it was. For example,
            // allItems [A,B,C] with hideItem(1) gives [A,C], then showItem(1) gives [A,C,B].
            this.adapterItems.add(this.allItems.get(position));
        }
    }

    /**
     * Both getters return the live lists, so edits through them bypass these methods and send no
     * notify calls.
     */
    public ArrayList<NorviTixRecyclerViewItem> getAllItems() {
        return allItems;
    }

    public ArrayList<NorviTixRecyclerViewItem> getAdapterItems() {
        return adapterItems;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public boolean isFooterVisible() {
        // Reports only the retry flag, not showFooter, so it can be false while the footer row is
        // shown.
        return (this.footer != null && this.footer.isShowRetry());
    }

    public void setFooterVisible(boolean footerVisible) {
        if (this.footer != null) {
            this.footer.setShowRetry(footerVisible);
        }
    }

    @Override
    public long getItemId(int position) {
        // Header and footer rows get -1 as their id.
        return position < this.adapterItems.size() ? this.adapterItems.get(position).getItemId() : -1;
    }
}
