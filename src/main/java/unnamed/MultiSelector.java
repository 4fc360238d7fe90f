/*
 * Keeps the selection of a list, as a set of selected adapter positions plus a selection-mode
 * switch, and pushes that state onto the holders that are bound. Holders register through
 * bindSelection with the delegate, which tracks the holder for each position. setSelected updates
 * the sparse array and then the holder currently at that position. refreshSelections reapplies the
 * state to every tracked holder. Item ids are accepted but ignored, because state is keyed by
 * position alone. saveInstanceState and restoreInstanceState carry the positions and the mode
 * through a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public class MultiSelector {

    private static final String KEY_POSITION = "position";
    private static final String KEY_STATE    = "state";
    /**
     * Deselected positions stay in the array with the value false, so readers filter by value.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    private SelectionDelegate selectionDelegate = new SelectionDelegate();
    private boolean active;

    public boolean isSelectionMode() {
        return active;
    }

    /**
     * Refreshing makes holders that are already bound show the new mode straight away.
     */
    public void setSelectionMode(boolean isSelectable) {
        this.active = isSelectable;
        refreshSelections();
    }

    public void setSelected(SelectableHolder flag, boolean isSelected) {
        setSelected(flag.getAdapterPosition(),
                flag.getItemId(), isSelected);
    }

    public void setSelected(int position, long id, boolean isSelected) {
        // The id argument is unused. If no holder is bound at the position, updateViewHolder
        // receives null and returns.
        selectedPositions.put(position, isSelected);
        updateViewHolder(selectionDelegate.getHolder(position));
    }

    public boolean isSelected(int position, long id) {
        // A position that was never set reads as false.
        return selectedPositions.get(position);
    }

    public void clearSelection() {
        selectedPositions.clear();
        refreshSelections();
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> result = new ArrayList<>();
        // For example, entries {2: true, 5: false} give [2].
        for (int index = 0; index < selectedPositions.size(); index++) {
            if (selectedPositions.valueAt(index)) {
                result.add(selectedPositions.keyAt(index));
            }
        }
        return result;
    }

    public void bindSelection(SelectableHolder flag, int position, long id) {
        // Registers the holder that now shows the position, then applies the selection state to it
        // so a recycled holder does not keep a stale look.
        selectionDelegate.bindHolder(flag, position);
        updateViewHolder(flag);
    }

    public boolean toggleSelection(SelectableHolder flag) {
        return toggleSelection(flag.getAdapterPosition(), flag.getItemId());
    }

    public boolean toggleSelection(int position, long id) {
        // Outside selection mode nothing changes and false is returned, so the caller can treat
        // the tap as an ordinary click.
        if (active) {
            setSelected(position, id, !isSelected(position, id));
            return true;
        }

        return false;
    }

    public void refreshSelections() {
        for (SelectableHolder holder : selectionDelegate.getHolders()) {
            updateViewHolder(holder);
        }
    }

    private void updateViewHolder(final SelectableHolder flag) {
        if (flag == null) {
            return;
        }

        flag.setSelectable(active);
        // Uses the holder's current adapter position, not the position it was bound with.
        flag.setActivated(selectedPositions.get(flag.getAdapterPosition()));
    }

    public Bundle saveInstanceState() {
        Bundle state = new Bundle();
        // The cast holds because getSelectedPositions builds an ArrayList.
        state.putIntegerArrayList(KEY_POSITION, (ArrayList<Integer>) getSelectedPositions());
        state.putBoolean(KEY_STATE, isSelectionMode());
        return state;
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        restoreSelectedPositions(savedInstanceState.getIntegerArrayList(KEY_POSITION));
        this.active = savedInstanceState.getBoolean(KEY_STATE);
    }

    private void restoreSelectedPositions(List<Integer> selectedPositionList) {
        // A missing list, for example when the key is absent, leaves the current selection as it
        // is.
        if (selectedPositionList == null) {
            return;
        }

        selectedPositions.clear();
        for (int x = 0; x < selectedPositionList.size(); x++) {
            int position = selectedPositionList.get(x);
            selectedPositions.put(position, true);
        }

        refreshSelections();
    }
}
