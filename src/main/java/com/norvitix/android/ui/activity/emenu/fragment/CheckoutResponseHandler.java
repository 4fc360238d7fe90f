/*
 * Receives checkout results for the take-away fragment. On success it reacts only when the
 * response lists failed items, and on failure it hands the model back to the fragment only for
 * HTTP 417.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.enums.EMenuItemStatusEnum;

import unnamed.CheckOutCallback;
import unnamed.TakeAwayBasketManager;

class CheckoutResponseHandler implements CheckOutCallback {
    final S2OTakeAwayFragment fragment;

    CheckoutResponseHandler(S2OTakeAwayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckOutSuccess(int requestCode, TakeAwayCheckOutModel responseModel) {
        // Nothing happens unless the fragment reports active and at least one failed item came
        // back; a null model or an empty list is ignored.
        if (fragment.isActive() && responseModel != null && responseModel.failedItems != null && !responseModel.failedItems.isEmpty()) {
            // Only the first failed item is checked. If it is out of the party-food or take-away
            // menu, the removed items are merged into the basket and no toast appears; any other
            // status shows the unavailable-item toast.
            if (responseModel.failedItems.get(0).status == EMenuItemStatusEnum.EMenuItemStatusOutOfPartyFoodMenu.valueOf()
                    || responseModel.failedItems.get(0).status == EMenuItemStatusEnum.EMenuItemStatusOutOfTakeawayMenu.valueOf()) {
                TakeAwayBasketManager.getInstance().mergeRemovedItemsIntoBasket();
                return;
            }
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.takeaway_basket_item_unavailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckOutFailure(int responseCode, TakeAwayCheckOutModel checkOutModel) {
        if (responseCode == 417) {
            fragment.handleCheckOut(checkOutModel);
        }
    }

    @Override
    public void onCheckOutFinished() {
    }
}
