package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;

import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.StringUtils;
import unnamed.UploadPhotoManager;

/**
 * Opens the review editor for the current poi. The second callback does nothing.
 */
final class Sr2Fragment$21 implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
    private Sr2Fragment fragment;
    Sr2Fragment$21(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(String msg, int statusCode) {
        Intent intent = new Intent(this.fragment.getActivity(), CreateReviewActivity.class);
        RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
        restaurantModel.setId(this.fragment.poiModel.poiId);
        String str = this.fragment.poiModel.name;
        // Falls back to the other-language name when the check on the primary name returns true.
        if (StringUtils.isEmpty(str)) {
            str = this.fragment.poiModel.nameOtherLang;
        }
        restaurantModel.setName(str);
        restaurantModel.setIsSelected(this.fragment.poiModel.isChecked);
        restaurantModel.setType(this.fragment.poiModel.mType);
        restaurantModel.setIsVirtualPoi(this.fragment.poiModel.isVirtualPoi);
        // The same restaurant model goes both into the UploadPhotoManager holder and into the intent
        // bundle under "PARAM_RESTAURANT_MODEL_KEY".
        UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
        Bundle bundle = new Bundle();
        bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "sr2OV");
        bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", restaurantModel);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

    @Override
    public final void onCanceled() {
    }
}
