/*
 * Shows a combo item's chosen sub-item selections, grouped by identical sets of modifier item
 * reference ids, and lets each unit be removed or re-edited. populateRows reads the
 * selection-count map and the combo from the arguments, then adds one header row per distinct set
 * and one row per unit. A row's delete action goes to onRemoveSelection and its edit action to
 * openDetailEditor. The detail sheet's result comes back through saveSelection, which moves one
 * unit from the old set to the new one. Both write straight into the shared selectionCounts map
 * and then notify the inherited listener.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.ModifierListAdapter;

public class SubItemModifierFragment extends TakeAwayEditModifierFragment {
    /**
     * Separate from the base class's private theme; setTheme below writes only this field, and it
     * is read by openDetailEditor and the rows built here.
     */
    private TakeAwayTheme theme;
    // selected modifier item reference ids -> number of units with that selection
    private HashMap<HashSet<String>, Integer> selectionCounts;
    /**
     * Reused by every buildSelectedNames call and cleared at its start, so a returned String must
     * be taken before the next call.
     */
    private StringBuilder selectedNames = new StringBuilder();
    private MenuCateGoryModel.ComboItemModel comboItem;

    public static SubItemModifierFragment newInstance3(Bundle bundle) {
        SubItemModifierFragment fragment = new SubItemModifierFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void populateRows(ModifierListAdapter adapter, TakeAwayCartItem cartItem) {
        if (getArguments() != null) {
            // Replaces the base class's handling of "item_model": here it is the serialized
            // selection-count map, not a cart item.
            selectionCounts = (HashMap) getArguments().getSerializable("item_model");
            comboItem = getArguments().getParcelable("comboItem");
        }
        // Without a map there is nothing to list, so the dialog closes at once.
        if (selectionCounts == null) {
            this.dismiss();
            return;
        }
        updateTitle();
        for (Map.Entry<HashSet<String>, Integer> entry : selectionCounts.entrySet()) {
            adapter.addRow(new EditModifierSectionItem(buildSelectedNames(entry.getKey())));
            for (int i = 1; i <= entry.getValue(); i++) {
                // True for every unit row but the last in a group, and false when the group holds
                // one unit. For example, a count of 3 gives true, true, false.
                boolean notLast = entry.getValue() > 1 && !(i == entry.getValue());
                // The lambdas keep the live map entry, so setValue in the handlers changes the
                // count stored in selectionCounts. regionId is read when the row is tapped, not
                // when it is built.
                adapter.addRow(new EditModifierRowItem(i, (item) -> openDetailEditor(comboItem, regionId, entry),
                        (item) -> onRemoveSelection(comboItem, entry), theme, notLast));
            }
        }
    }

    @Override
    protected void updateTitle() {
        titleView.setText(comboItem.name);
    }

    /**
     * Names follow the combo's modifier order, not set order. For example, set {c, a} with items a
     * "Cheese", b, c "Onion" gives "Cheese, Onion". A set that matches nothing gives the "not
     * selected" string.
     */
    private String buildSelectedNames(HashSet<String> item) {
        selectedNames.setLength(0);
        for (MenuCateGoryModel.MenuItemModel.ModifierModel modifier : comboItem.modifiers) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel modifierItem : modifier.modifierItems) {
                if (item.contains(modifierItem.referenceId)) {
                    selectedNames.append((selectedNames.length() > 0) ? ", " + modifierItem.name : modifierItem.name);
                }
            }
        }
        return selectedNames.length() > 0 ? selectedNames.toString()
                : getString(R.string.order_modifier_edit_not_selected);
    }

    private void onRemoveSelection(MenuCateGoryModel.ComboItemModel combo, Map.Entry<HashSet<String>, Integer> selection) {
        // Takes one unit off the group, and drops the key when the last unit goes.
        if (selection.getValue() > 1) {
            selection.setValue(selection.getValue() - 1);
        } else {
            selectionCounts.remove(selection.getKey());
        }
        if (null != listener) {
            listener.onEditFinished();
        }
        this.dismiss();
    }

    private void openDetailEditor(MenuCateGoryModel.ComboItemModel combo, int regionId, Map.Entry<HashSet<String>, Integer> selection) {
        Bundle bundle = new Bundle();
        Map<Object, ArrayList<SelectedModifierItemModel>> modifierList = new HashMap<>();
        // Groups the combo's properties that belong to this selection by modifierId, so the sheet
        // gets modifierId → list of already selected items to start from.
        for (TakeAwayCartModifierProperties properties : combo.properties) {
            if (selection.getKey().contains(properties.modifierItemRefId)) {
                if (modifierList.get(properties.modifierId) == null) {
                    ArrayList<SelectedModifierItemModel> list = new ArrayList<SelectedModifierItemModel>();
                    list.add(properties.asSelectedModifierItemModel());
                    modifierList.put(properties.modifierId, list);
                } else {
                    modifierList.get(properties.modifierId).add(properties.asSelectedModifierItemModel());
                }
            }
        }
        bundle.putParcelable("MENU_ITEM_MODEL", comboItem);
        bundle.putInt("regionId", regionId);
        bundle.putBoolean("is_edit", true);
        bundle.putDouble("price", comboItem.unitPrice);
        if (theme.equals(TakeAwayTheme.Dinein)) {
            bundle.putString("emenu_type", "dini_type");
        }
        bundle.putSerializable("selected_modifier_list", (Serializable) modifierList);
        ModifierBottomSheetFragment fragment = EmenuDetailModifierBottomSheetFragment.createDetailFragment(bundle, (intent) -> {
            Serializable selectedModifierList = intent.getSerializableExtra("selected_modifier_list");
            boolean isCancel = intent.getBooleanExtra("is_cancel", true);
            // is_cancel defaults to true when absent, so a result that carries a list is saved
            // unless the sheet sets it to false.
            if (selectedModifierList != null && isCancel) {
                saveSelection((Map<Integer, List<SelectedModifierItemModel>>) selectedModifierList, selection);
            }
        });

        // The sheet is only shown while the activity is alive, but this dialog closes either way.
        // commitAllowingStateLoss means the add can be lost if state is already saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentTransaction bottomTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            bottomTransaction.add(fragment, EmenuDetailModifierBottomSheetFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        this.dismiss();
    }

    /**
     * Counts one unit out of the old set and into the new one. For example, {a:2} edited to {b}
     * becomes {a:1, b:1}. Saving the same set unchanged leaves its count the same, because the
     * decrement and increment cancel out.
     */
    private void saveSelection(Map<Integer, List<SelectedModifierItemModel>> selectedModifierList, Map.Entry<HashSet<String>, Integer> selection) {
        if (selection.getValue() > 1) {
            selection.setValue(selection.getValue() - 1);
        } else {
            selectionCounts.remove(selection.getKey());
        }
        // The new key is built from the sheet's result ids, so two units that end up with the same
        // choices merge into one group.
        HashSet<String> newSelection = new HashSet<>();
        for (List<SelectedModifierItemModel> modifiers : selectedModifierList.values()) {
            for (SelectedModifierItemModel selectedModifier : modifiers) {
                newSelection.add(selectedModifier.itemReferenceId);
            }
        }
        if (selectionCounts.get(newSelection) == null) {
            selectionCounts.put(newSelection, 1);
        } else {
            selectionCounts.put(newSelection, selectionCounts.get(newSelection) + 1);
        }
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public void setTheme(TakeAwayTheme theme) {
        this.theme = theme;
    }
}
