/*
 * Edits the modifiers and quantity of an item already in the take-away basket. bindArguments reads
 * a TakeAwayCartItem from the arguments and copies its title, set price and quantity into the base
 * fields before the base class works out the totals. The modifier groups come from the cart item's
 * menu item model. On confirm, the chosen quantity is written back into the cart item, which is
 * returned through the shared listener before the sheet closes.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCartItem;

import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;

public class EmenuBasketModifierBottomSheetFragment extends ModifierBottomSheetFragment {
    private TakeAwayCartItem cartItem;

    /**
     * The listener goes into the static field that all modifier sheets share, so creating any
     * later sheet replaces it.
     */
    public static ModifierBottomSheetFragment createBasketFragment(Bundle bundle, ImageLoadingTimeControllerListener<Intent> listener) {
        ModifierBottomSheetFragment modifierBottomSheetFragment = new EmenuBasketModifierBottomSheetFragment();
        modifierBottomSheetFragment.setArguments(bundle);
        resultListener = listener;
        return modifierBottomSheetFragment;
    }

    @Override
    protected void bindArguments() {
        cartItem = getArguments().getParcelable(MENU_ITEM_MODEL);
        itemName = cartItem.title;
        unitPrice = cartItem.setPrice;
        quantity = cartItem.quantity;
        // The super call comes last because it computes totalPrice from the unitPrice and quantity
        // set above.
        super.bindArguments();
    }

    @Override
    protected void applyModifiers() {
        if (cartItem == null) {
            return;
        }
        List<MenuCateGoryModel.MenuItemModel.ModifierModel> modifierModels = cartItem.menuItemModel.modifiers;
        this.updateModifiers(modifierModels);
    }

    @Override
    protected Bundle buildResultBundle() {
        Bundle bundle = super.buildResultBundle();
        // The cart item is updated before it is parceled, so the receiver gets the new quantity
        // inside the item itself.
        cartItem.quantity = quantity;
        bundle.putParcelable(MENU_ITEM_MODEL, cartItem);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (resultListener != null) {
            resultListener.onCallback(intent);
        }
        dismissAllowingStateLoss();

        return bundle;
    }
}
