/*
 * Opens the modifier sheet for a combo item on a detail screen. bindArguments copies the combo's
 * name, unit price, original unit price and current quantity into the base fields, then lets the
 * base class compute the totals and build the list from the combo's modifiers. The result carries
 * the combo item as it was received, and the quantity travels only under SELECTED_QUANTITY. After
 * reporting to the shared listener, the sheet dismisses itself, and any exception from that is
 * logged rather than thrown.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.network.models.MenuCateGoryModel;
import com.belritec.util.Log;

import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;

public class EmenuDetailModifierBottomSheetFragment extends ModifierBottomSheetFragment {
    private MenuCateGoryModel.ComboItemModel comboItem;

    /**
     * The listener is stored in the static field shared by every modifier sheet, so each factory
     * call overwrites whatever listener was there before.
     */
    public static ModifierBottomSheetFragment createDetailFragment(Bundle bundle, ImageLoadingTimeControllerListener<Intent> listener) {
        ModifierBottomSheetFragment modifierBottomSheetFragment = new EmenuDetailModifierBottomSheetFragment();
        modifierBottomSheetFragment.setArguments(bundle);
        resultListener = listener;

        return modifierBottomSheetFragment;
    }

    @Override
    protected void bindArguments() {
        comboItem = getArguments().getParcelable(MENU_ITEM_MODEL);
        itemName = comboItem.name;
        itemName = comboItem.name;
        unitPrice = comboItem.unitPrice;
        originalUnitPrice = comboItem.originalUnitPrice;
        if (currencySymbol != null && !currencySymbol.contains("+")) {
            currencySymbol = "+" + currencySymbol;
        }
        quantity = comboItem.currentQuantity;
        // This runs last because the base method relies on unitPrice and quantity and then calls
        // applyModifiers.
        super.bindArguments();
    }

    @Override
    protected void applyModifiers() {
        if (comboItem == null) {
            return;
        }
        List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifierModels = comboItem.modifiers;
        this.updateModifiers(modifierModels);
    }

    @Override
    protected Bundle buildResultBundle() {
        Bundle bundle = super.buildResultBundle();
        bundle.putParcelable(MENU_ITEM_MODEL, comboItem);

        Intent intent = new Intent();
        intent.putExtras(bundle);

        if (resultListener != null) {
            resultListener.onCallback(intent);
        }

        // A failed dismiss is only logged, and the bundle is still returned after the listener has
        // already received the result.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.e("Error on dismissAllowingStateLoss", e);
        }
        return bundle;
    }
}
