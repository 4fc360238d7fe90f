/*
 * Drives the multi-select through Row, a minimal SelectableHolder that keeps its state in plain
 * fields. bindSelection ties a row to a position and id, so setSelectionMode and toggleSelection
 * can push selectable and activated state onto it, while isSelected is asked by the same pair. The
 * last test round-trips the selection through a Bundle and then clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The list rows' multi-select: a tap selects only in selection mode, bound rows follow the mode
 * and their selection, and the selection survives a saved and restored state.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectorTest {

    /** A bound row as the list screens implement it, at a fixed adapter position. */
    private static final class Row implements SelectableHolder {
        /**
         * Serves as both adapter position and item id, so the tests always bind and query with
         * equal position and id.
         */
        final int position;
        boolean selectable;
        boolean activated;

        Row(int position) {
            this.position = position;
        }

        @Override public void setSelectable(boolean selectable) { this.selectable = selectable; }
        @Override public boolean isSelectable() { return selectable; }
        @Override public void setActivated(boolean activated) { this.activated = activated; }
        @Override public boolean isActivated() { return activated; }
        @Override public int getAdapterPosition() { return position; }
        @Override public long getItemId() { return position; }
    }

    @Test
    public void tapOutsideSelectionModeSelectsNothing() {
        MultiSelector selector = new MultiSelector();
        Row row = new Row(2);
        selector.bindSelection(row, 2, 2);

        // Outside selection mode the tap is refused: toggleSelection returns false and nothing is
        // selected or activated.
        assertFalse(selector.toggleSelection(row));
        assertFalse(selector.isSelected(2, 2));
        assertFalse(row.isActivated());
    }

    @Test
    public void tapInSelectionModeTogglesTheRow() {
        MultiSelector selector = new MultiSelector();
        Row row = new Row(1);
        selector.bindSelection(row, 1, 1);
        selector.setSelectionMode(true);
        // Turning the mode on already marks the bound row selectable, before any tap.
        assertTrue(row.isSelectable());

        assertTrue(selector.toggleSelection(row));
        assertTrue(selector.isSelected(1, 1));
        assertTrue(row.isActivated());

        assertTrue(selector.toggleSelection(row));
        assertFalse(selector.isSelected(1, 1));
        assertFalse(row.isActivated());
    }

    @Test
    public void selectionSurvivesSaveAndRestore() {
        MultiSelector selector = new MultiSelector();
        selector.setSelectionMode(true);
        selector.setSelected(0, 0, true);
        // Position 3 is selected and then cleared, so only 0 and 5 are expected back, in ascending
        // order.
        selector.setSelected(3, 3, true);
        selector.setSelected(3, 3, false);
        selector.setSelected(5, 5, true);
        Bundle state = selector.saveInstanceState();

        MultiSelector restored = new MultiSelector();
        // A fresh selector takes both the mode flag and the selected positions from the Bundle.
        restored.restoreInstanceState(state);
        assertTrue(restored.isSelectionMode());
        assertEquals(Arrays.asList(0, 5), restored.getSelectedPositions());

        restored.clearSelection();
        assertTrue(restored.getSelectedPositions().isEmpty());
    }
}
