/*
 * Backs a RecyclerView with self-describing items: each NorviTixRecyclerViewItem supplies its view
 * type, creates its holder and binds it. fullList holds every added item, and displayList holds
 * the shown subset whose order drives adapter positions; hide and show move items between the two.
 * getItemCount and getItemViewType append optional load-more and empty rows after the data rows,
 * and onBindViewHolder routes these by holder type. Selection state lives both in each item's flag
 * and in selectedList. None of the list mutators call notify, so callers must notify after add,
 * remove, update, hide or show.
 */
package com.norvitix.android.ui.activity.base;

import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NorviTixRecyclerViewAdapter extends RecyclerView.Adapter<NorviTixRecyclerViewHolder> {

    @SuppressWarnings("unused")
    private static final String TAG = NorviTixRecyclerViewAdapter.class.getSimpleName();
    /**
     * Every added item, including hidden ones; indexOf, update, remove, hide and show index into
     * this list.
     */
    private final ArrayList<NorviTixRecyclerViewItem> fullList = new ArrayList<>();
    /**
     * Items currently shown; adapter positions 0 to size-1 map directly onto this list.
     */
    private final ArrayList<NorviTixRecyclerViewItem> displayList = new ArrayList<>();
    private final ArrayList<NorviTixRecyclerViewItem> selectedList = new ArrayList<>();
    private boolean isShowLoadMore = true;
    /**
     * When positive, getItemCount returns this value verbatim, ignoring the data and the extra
     * rows.
     */
    private int mMaxCount = 0;
    private boolean isSupportMultiSelect = false;
    private NorviTixRecyclerViewLoadMoreItem loadingViewItem;
    private NorviTixRecyclerViewEmptyItem emptyViewItem;

    public ArrayList<NorviTixRecyclerViewItem> getSelectedList() {
        return selectedList;
    }

    public NorviTixRecyclerViewEmptyItem getEmptyViewItem() {
        return emptyViewItem;
    }

    public void setEmptyViewItem(NorviTixRecyclerViewEmptyItem emptyViewItem) {
        this.emptyViewItem = emptyViewItem;
    }

    public boolean isSupportMultiSelect() {
        return isSupportMultiSelect;
    }

    public void setSupportMultiSelect(boolean isSupportMultiSelect) {
        this.isSupportMultiSelect = isSupportMultiSelect;
    }

    public NorviTixRecyclerViewLoadMoreItem getLoadingViewItem() {
        return loadingViewItem;
    }

    public void setLoadingViewItem(NorviTixRecyclerViewLoadMoreItem loadingViewItem) {
        this.loadingViewItem = loadingViewItem;
    }

    @Override
    public NorviTixRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are class hash codes, so the first displayed item of the matching class
        // inflates the holder for every item of that class. Null is returned when no loading,
        // empty or displayed item matches.
        if (loadingViewItem != null && viewType == loadingViewItem.getTypeId()) {
            return loadingViewItem.createViewHolder(parent);
        } else if (emptyViewItem != null && viewType == emptyViewItem.getTypeId()) {
            return emptyViewItem.createViewHolder(parent);
        } else {
            for (NorviTixRecyclerViewItem item : displayList) {
                if (item.getTypeId() == viewType) {
                    return item.createViewHolder(parent);
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder holder, int position) {
        // Extra rows are recognised by holder class, not by position; any other holder is bound by
        // the data item at the same position.
        if (emptyViewItem != null && holder instanceof NorviTixRecyclerViewEmptyItem.ViewHolder) {
            emptyViewItem.bindViewHolder((NorviTixRecyclerViewEmptyItem.ViewHolder) holder);
        } else if (holder instanceof NorviTixRecyclerViewLoadMoreItem.ViewHolder) {
            loadingViewItem.bindViewHolder((NorviTixRecyclerViewLoadMoreItem.ViewHolder) holder);
        } else {
            displayList.get(position).bindViewHolder(holder);
        }
    }

    public boolean contains(NorviTixRecyclerViewItem item) {
        return fullList.contains(item);
    }

    public void select(NorviTixRecyclerViewItem item) {
        // Nothing happens for a null, unselectable, hidden or already selected item.
        if (item != null && item.isSelectable() && displayList.contains(item) && !item.isSelected()) {
            item.setSelected(true);

            // The flag is cleared on every item in selectedList before the list is trimmed; in
            // multi-select mode those items stay in selectedList with the flag off.
            for (NorviTixRecyclerViewItem previousItem : selectedList) {
                previousItem.setSelected(false);
                // Update previous selected position
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M && previousItem.getAdapterPosition() > -1) {
                    notifyItemChanged(previousItem.getAdapterPosition());
                }
            }

            // In single-select mode the list is emptied, so it ends up holding only the new item.
            if (!isSupportMultiSelect) {
                selectedList.clear();
            }
            if (!selectedList.contains(item)) {
                selectedList.add(item);
            }
            // Update current position
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M && item.getAdapterPosition() > -1) {
                notifyItemChanged(item.getAdapterPosition());
            }
            // On API 23 the whole list is refreshed instead of single items
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                notifyDataSetChanged();
            }
        }
    }

    public void clearSelection() {
        // Unlike select, this notifies per item on every API level; items that were never bound
        // report -1 and are skipped.
        for (NorviTixRecyclerViewItem item : selectedList) {
            item.setSelected(false);
            if (item.getAdapterPosition() > -1) {
                notifyItemChanged(item.getAdapterPosition());
            }
        }
        selectedList.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the empty row when one is set and items are displayed. The
        // load-more row sits just before it, or last if there is no empty row, and only while
        // load-more or retry is showing.
        if (emptyViewItem != null && displayList.size() > 0 && position == getItemCount() - 1) {
            return emptyViewItem.getTypeId();
        } else if (((((emptyViewItem == null || displayList.size() == 0) && position == getItemCount() - 1) || (emptyViewItem != null && displayList.size() > 0 && position == getItemCount() - 2)) && loadingViewItem != null) && (isShowLoadMore || loadingViewItem.isShowRetry())) {
            // With no data and retry showing, getItemCount is 1 and position 0 becomes the
            // load-more row, because the empty row is left out when nothing is displayed.
            return loadingViewItem.getTypeId();
        } else {
            // Example: five data items with both extra rows showing give a count of 7; position 6
            // is the empty row, position 5 is the load-more row, and positions 0 to 4 come from
            // displayList.
            return displayList.get(position).getTypeId();
        }
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public int getDataCount() {
        return displayList.size();
    }

    public NorviTixRecyclerViewItem get(int position) {
        if (position > displayList.size() - 1) {
            return null;
        } else {
            return displayList.get(position);
        }
    }

    @Override
    public int getItemCount() {
        int count = mMaxCount;
        if (mMaxCount <= 0) {
            count = displayList.size();
            // The load-more row counts only while load-more or retry is showing, and only when
            // there is data or a retry to show; the empty row below counts only when data exists.
            if (loadingViewItem != null && (isShowLoadMore || loadingViewItem.isShowRetry()) && (displayList.size() > 0 || loadingViewItem.isShowRetry())) {
                count = count + 1;
            }
            if (displayList.size() > 0 && emptyViewItem != null) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onViewRecycled(NorviTixRecyclerViewHolder holder) {
        // Lets the holder release its own state before RecyclerView's default handling.
        holder.onViewRecycled();
        super.onViewRecycled(holder);
    }

    public int indexOf(NorviTixRecyclerViewItem item) {
        if (item == null) {
            return -1;
        }
        // Returns the first match in fullList, so a duplicated item yields its earlier position;
        // this is a full-list index and need not equal the adapter position.
        return fullList.indexOf(item);
    }

    /**
     * Appends to both lists; a null item is ignored and yields -1.
     */
    public int add(NorviTixRecyclerViewItem item) {
        if (item != null) {
            fullList.add(item);
            displayList.add(item);
        }

        return indexOf(item);
    }

    /**
     * The same index is applied to both lists, so it must be within displayList's size as well as
     * fullList's.
     */
    public void add(int index, NorviTixRecyclerViewItem item) {
        if (item != null) {
            fullList.add(index, item);
            displayList.add(index, item);
        }
    }

    /**
     * Callers passing an ArrayList resolve to this raw overload, which ignores null or empty
     * input; the List overload below throws on null.
     */
    public void addAll(ArrayList list) {
        if (list != null && list.size() > 0) {
            fullList.addAll(list);
            displayList.addAll(list);
        }
    }

    public void addAll(List<NorviTixRecyclerViewItem> list) {
        fullList.addAll(list);
        displayList.addAll(list);
    }

    /**
     * Replaces the item at a fullList index and, if the old item was shown, at its display
     * position too, so a hidden slot stays hidden. A null item or an index at or past the size
     * does nothing.
     */
    public void update(int index, NorviTixRecyclerViewItem item) {
        if (item != null && fullList.size() > index) {
            NorviTixRecyclerViewItem oldItem = fullList.get(index);
            int oldDisplayIndex = displayList.indexOf(oldItem);

            fullList.remove(index);
            fullList.add(index, item);

            if (oldDisplayIndex >= 0) {
                displayList.remove(oldDisplayIndex);
                displayList.add(oldDisplayIndex, item);
            }
        }
    }

    /**
     * Removes by fullList index and drops the same item from displayList if it was shown; an index
     * at or past the size is ignored.
     */
    public void remove(int index) {
        if (fullList.size() > index) {
            NorviTixRecyclerViewItem item = fullList.get(index);
            int oldDisplayIndex = displayList.indexOf(item);

            fullList.remove(index);
            if (oldDisplayIndex >= 0) {
                displayList.remove(oldDisplayIndex);
            }
        }
    }

    public void remove(NorviTixRecyclerViewItem item) {
        fullList.remove(item);
        displayList.remove(item);
    }

    public void clearAll() {
        fullList.clear();
        displayList.clear();
    }

    /**
     * Only an empty fullList is guarded, so the index must still be below fullList's size.
     */
    public void hide(int index) {
        if (fullList.size() > 0 && displayList.contains(fullList.get(index))) {
            displayList.remove(fullList.get(index));
        }
    }

    /**
     * Re-shown items are appended at the end of displayList rather than returned to their former
     * place.
     */
    public void show(int index) {
        if (fullList.size() > 0 && !displayList.contains(fullList.get(index))) {
            displayList.add(fullList.get(index));
        }
    }

    public ArrayList<NorviTixRecyclerViewItem> getFullList() {
        return fullList;
    }

    public ArrayList<NorviTixRecyclerViewItem> getDisplayList() {
        return displayList;
    }

    public boolean isShowLoadMore() {
        return isShowLoadMore;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        isShowLoadMore = showLoadMore;
    }

    public boolean isShowRetry() {
        return (loadingViewItem != null && loadingViewItem.isShowRetry());
    }

    public void setShowRetry(boolean showRetry) {
        if (loadingViewItem != null) {
            loadingViewItem.setShowRetry(showRetry);
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions past the data rows, meaning the load-more and empty rows, report -1.
        return position < displayList.size() ? displayList.get(position).getItemId() : -1;
    }

}
