/*
 * Callbacks through which combo rows report to their host: a capacity check that answers whether
 * more can be added, limit notifications, selection and base cost changes, and modifier edits in
 * which sets of modifier strings map to integers.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

import com.norvitix.android.ui.activity.emenu.item.ComboDineInViewItem;

import java.util.HashMap;
import java.util.HashSet;

public interface OnQuantityChangedCallback {
    boolean hasRemainingCapacity(int requiredByParent, int requiredBySibling);

    void onMaxQuantityReached();

    void onSelected(boolean left, String title, ComboDineInViewItem viewItem);

    void onBaseCostChanged(String name, double originalCost, int i);

    void onComboMaxQuantityReached(int viewHolderPosition);


    void onEditMultipleModifier(ComboDineInViewItem viewItem, HashMap<HashSet<String>, Integer> modifiers);

    void onUpdateModifier(ComboDineInViewItem viewItem, boolean updateAlert);
}
