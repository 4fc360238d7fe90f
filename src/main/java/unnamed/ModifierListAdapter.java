package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

/**
 * Row list of the modifier sheets (ModifierBottomSheetFragment, TakeAwayEditModifierFragment,
 * SubItemModifierFragment): a MultiTypeAdapter that is emptied and refilled row by row.
 */
public class ModifierListAdapter extends MultiTypeAdapter {

    public List<NorviTixRecyclerViewItem> getItems() {
        return getAdapterItems();
    }

    public void addRow(NorviTixRecyclerViewItem row) {
        addItem(row);
    }

    public void reset() {
        clearItems();
    }
}
