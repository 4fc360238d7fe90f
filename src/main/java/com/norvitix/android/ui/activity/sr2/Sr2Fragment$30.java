package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;

import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.StringUtils;
import unnamed.UploadPhotoManager;

/**
 * Prepares the current poi for photo upload and opens the upload list, only while the fragment is
 * active.
 */
final class Sr2Fragment$30 implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
    private Sr2Fragment fragment;
    Sr2Fragment$30(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(String msg, int statusCode) {
        if (this.fragment.isActive()) {
            RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
            restaurantModel.setId(this.fragment.poiModel.poiId);
            String str = this.fragment.poiModel.name;
            if (StringUtils.isEmpty(str)) {
                str = this.fragment.poiModel.nameOtherLang;
            }
            restaurantModel.setName(str);
            String format = this.fragment.getString(R.string.sr2_address_format);
            String str2;
            // The localized format is used only if it contains a comma and both district name and
            // address pass the check. For example, "%s, %s" with "1 Main St" and "Central" gives
            // "1 Main St, Central".
            if (format.contains(",") && this.fragment.poiModel.district != null && !StringUtils.isEmpty(this.fragment.poiModel.district.getName()) && !StringUtils.isEmpty(this.fragment.poiModel.address)) {
                str2 = String.format(format, new Object[]{this.fragment.poiModel.address, this.fragment.poiModel.district.getName()});
            } else {
                // Otherwise district then address are joined with no separator, each skipped when
                // null. With both null the address is empty.
                str2 = "";
                if (!(this.fragment.poiModel.district == null || this.fragment.poiModel.district.getName() == null)) {
                    str2 = "" + this.fragment.poiModel.district.getName();
                }
                if (this.fragment.poiModel.address != null) {
                    str2 = str2 + this.fragment.poiModel.address;
                }
            }
            restaurantModel.setAddress(str2);
            // The model reaches the next screen only through the UploadPhotoManager holder; the intent
            // carries just the "sr2" source.
            UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
            Intent intent = new Intent(this.fragment.getActivity(), UploadPhotoListActivity.class);
            intent.putExtra("GASource", "sr2");
            this.fragment.startActivity(intent);
        }
    }

    @Override
    public final void onCanceled() {
    }
}
