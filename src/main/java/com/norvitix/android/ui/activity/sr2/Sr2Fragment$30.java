package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;

import unnamed.GraphRequest$Attachment;
import unnamed.StringUtils;
import unnamed.trimToNothing;

/**
 * Prepares the current poi for photo upload and opens the upload list, only while the fragment is
 * active.
 */
final class Sr2Fragment$30 implements GraphRequest$Attachment.AudioAttributesCompatParcelizer {
    private Sr2Fragment fragment;
    Sr2Fragment$30(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // unnamed.GraphRequest$Attachment.AudioAttributesCompatParcelizer
    public final void read() {
        if (this.fragment.isActive()) {
            RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
            restaurantModel.setId(this.fragment.MediaBrowserCompat$ItemReceiver.poiId);
            String str = this.fragment.MediaBrowserCompat$ItemReceiver.name;
            if (StringUtils.isEmpty(str)) {
                str = this.fragment.MediaBrowserCompat$ItemReceiver.nameOtherLang;
            }
            restaurantModel.setName(str);
            String format = this.fragment.getString(R.string.sr2_address_format);
            String str2;
            // The localized format is used only if it contains a comma and both district name and
            // address pass the check. For example, "%s, %s" with "1 Main St" and "Central" gives
            // "1 Main St, Central".
            if (format.contains(",") && this.fragment.MediaBrowserCompat$ItemReceiver.district != null && !StringUtils.isEmpty(this.fragment.MediaBrowserCompat$ItemReceiver.district.name) && !StringUtils.isEmpty(this.fragment.MediaBrowserCompat$ItemReceiver.address)) {
                str2 = String.format(format, new Object[]{this.fragment.MediaBrowserCompat$ItemReceiver.address, this.fragment.MediaBrowserCompat$ItemReceiver.district.name});
            } else {
                // Otherwise district then address are joined with no separator, each skipped when
                // null. With both null the address is empty.
                str2 = "";
                if (!(this.fragment.MediaBrowserCompat$ItemReceiver.district == null || this.fragment.MediaBrowserCompat$ItemReceiver.district.name == null)) {
                    str2 = "" + this.fragment.MediaBrowserCompat$ItemReceiver.district.name;
                }
                if (this.fragment.MediaBrowserCompat$ItemReceiver.address != null) {
                    str2 = str2 + this.fragment.MediaBrowserCompat$ItemReceiver.address;
                }
            }
            restaurantModel.setAddress(str2);
            // The model reaches the next screen only through the trimToNothing holder; the intent
            // carries just the "sr2" source.
            trimToNothing.IconCompatParcelizer().AudioAttributesCompatParcelizer = restaurantModel;
            Intent intent = new Intent(this.fragment.getActivity(), UploadPhotoListActivity.class);
            intent.putExtra("GASource", "sr2");
            this.fragment.startActivity(intent);
        }
    }

    @Override // unnamed.GraphRequest$Attachment.AudioAttributesCompatParcelizer
    public final void AudioAttributesCompatParcelizer() {
    }
}
