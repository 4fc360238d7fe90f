package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Callbacks of a combo row (ComboViewItem) to the item detail screen that lists it.
 */
public interface ComboItemListener {
    boolean canAddItem(int comboItemId, int maxAllowQuantity);

    void onItemLimitReached();

    void onGroupLimitReached(int maxAllowQuantity);

    void onQuantityChanged(boolean showAlcoholTnc, String referenceId, ComboViewItem item);

    void onPriceChanged(String referenceId, double totalPrice, int comboItemId);

    void onEditModifiers(ComboViewItem item, boolean isEdit);

    void onEditSelections(ComboViewItem item, HashMap<HashSet<String>, Integer> selectionCounts);
}
