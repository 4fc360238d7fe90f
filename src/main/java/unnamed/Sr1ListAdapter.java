package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The SR1 list's adapter (Sr1ListFragment): MultiTypeAdapter plus the rows that are not POIs (the
 * banner header and the report-restaurant row), kept apart so a second first page adds no second
 * banner, and the POI rows the result counter reads.
 */
public class Sr1ListAdapter extends MultiTypeAdapter {

    private final List<NorviTixRecyclerViewItem> headerItems = new ArrayList<>();

    /** Adds the row at the end of the list and returns its position. */
    public int addHeaderItem(NorviTixRecyclerViewItem item) {
        headerItems.add(item);
        return addItem(item);
    }

    public List<NorviTixRecyclerViewItem> getHeaderItems() {
        return headerItems;
    }

    public List<PoiListItem> getPoiItems() {
        List<PoiListItem> items = new ArrayList<>();
        for (NorviTixRecyclerViewItem item : getAllItems()) {
            if (item instanceof PoiListItem) {
                items.add((PoiListItem) item);
            }
        }
        return items;
    }

    /** A hidden header row is kept here and comes back when the header is shown again. */
    private NorviTixRecyclerViewEmptyItem hiddenHeader;

    /** Shows or hides the header row (the list's end spacer) without dropping it. */
    public void setHeaderVisible(boolean visible) {
        if (!visible && getHeader() != null) {
            hiddenHeader = getHeader();
            setHeader(null);
        } else if (visible && hiddenHeader != null) {
            setHeader(hiddenHeader);
            hiddenHeader = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        super.clearItems();
        headerItems.clear();
    }
}
