package com.norvitix.android.ui.activity.sr2.menu;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;

import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.StringUtils;
import unnamed.UploadPhotoManager;

/**
 * Action of the empty-menu page. Guests go to login; signed-in users pass through
 * CheckEmailVerificationStatusDelegate, which calls back callback() to open the menu upload screen.
 */
final class Sr2MenuFragment$3 implements View.OnClickListener, CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
    private Sr2MenuFragment fragment;

    Sr2MenuFragment$3(Sr2MenuFragment sr2MenuFragment) {
        this.fragment = sr2MenuFragment;
    }

    public final void onClick(View view) {
        // The login screen is opened with registerEmailOnly set, and the upload flow is not
        // started.
        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(this.fragment.getActivity(), ORLoginActivity.class);
            intent.putExtra("registerEmailOnly", true);
            this.fragment.getActivity().startActivity(intent);
            return;
        }
        // Country id 1 is used when the region lookup throws, for example on an unknown regionId.
        int i = 1;
        try {
            i = RegionManager.AudioAttributesCompatParcelizer(this.fragment.getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.fragment.poiModel.regionId).countryId;
        } catch (Exception unused) {
        }
        new CheckEmailVerificationStatusDelegate(i, ProfileStore.getSsoUserId(), (NorviTixSuperActivity) this.fragment.getActivity(), this);
    }

    /**
     * The restaurant is placed on the UploadPhotoManager singleton before the upload list starts.
     */
    public final void callback(String msg, int statusCode) {
        RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
        restaurantModel.setId(this.fragment.poiModel.poiId);
        // nameOtherLang is used when the check on name returns true.
        restaurantModel.setName(StringUtils.isEmpty(this.fragment.poiModel.name) ? this.fragment.poiModel.nameOtherLang : this.fragment.poiModel.name);
        UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
        Intent intent = new Intent(this.fragment.getActivity(), UploadPhotoListActivity.class);
        intent.putExtra("type", UpLoadPhotoType.Menu.ordinal());
        intent.putExtra("GASource", "sr2");
        this.fragment.getActivity().startActivity(intent);
    }

    public final void onCanceled() {
    }
}
