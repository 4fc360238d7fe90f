package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

/**
 * Row adapter of BasketFragment: the shown rows (getItems) and all rows (getSourceItems) of a
 * MultiTypeAdapter under the names the basket screen uses.
 */
public class BasketAdapter extends MultiTypeAdapter {

    public List<NorviTixRecyclerViewItem> getItems() {
        return getAdapterItems();
    }

    public List<NorviTixRecyclerViewItem> getSourceItems() {
        return getAllItems();
    }

    public int indexOf(NorviTixRecyclerViewItem item) {
        return indexOfItem(item);
    }

    public void removeItemAt(int position) {
        removeItem(position);
    }

    public void clear() {
        clearItems();
    }
}
