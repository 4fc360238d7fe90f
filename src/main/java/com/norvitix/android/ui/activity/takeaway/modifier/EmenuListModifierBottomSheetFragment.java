/*
 * Opens the modifier sheet for a menu item picked from a list. bindArguments copies the item's
 * name and prices into the base fields, and the quantity comes either from the item or is set to
 * 1. The base class then computes the total and lists the item's modifier groups. On confirm, the
 * chosen quantity is stored on the item, and the item is returned through the shared listener
 * before the sheet closes.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.network.models.MenuCateGoryModel;

import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;

public class EmenuListModifierBottomSheetFragment extends ModifierBottomSheetFragment {
    private MenuCateGoryModel.MenuItemModel menuItem;

    public static ModifierBottomSheetFragment createListFragment(Bundle bundle, ImageLoadingTimeControllerListener<Intent> listener) {
        ModifierBottomSheetFragment modifierBottomSheetFragment = new EmenuListModifierBottomSheetFragment();
        modifierBottomSheetFragment.setArguments(bundle);
        // Every modifier sheet shares this static listener, so the newest factory call decides who
        // gets the result.
        resultListener = listener;
        return modifierBottomSheetFragment;
    }

    @Override
    protected void bindArguments() {
        menuItem = getArguments().getParcelable(MENU_ITEM_MODEL);
        itemName = menuItem.name;
        unitPrice = menuItem.unitPrice;
        originalUnitPrice = menuItem.originalUnitPrice;
        quantity = isEdit ? menuItem.quantity : 1;
        // The super call must come after the fields above are set, because it derives totalPrice
        // from them.
        super.bindArguments();
    }

    @Override
    protected void applyModifiers() {
        if (menuItem == null) {
            return;
        }
        List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifierModels = menuItem.modifiers;
        this.updateModifiers(modifierModels);
    }


    @Override
    protected Bundle buildResultBundle() {
        Bundle bundle = super.buildResultBundle();
        // The quantity is written into currentQuantity, not quantity, before the item is parceled
        // into the result.
        menuItem.currentQuantity = quantity;
        bundle.putParcelable(MENU_ITEM_MODEL, menuItem);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (resultListener != null) {
            resultListener.onCallback(intent);
        }
        dismissAllowingStateLoss();

        return bundle;
    }
}
