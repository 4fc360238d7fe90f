package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;

import unnamed.GraphRequest$Attachment;
import unnamed.StringUtils;
import unnamed.trimToNothing;

/**
 * Opens the review editor for the current poi. The second callback does nothing.
 */
final class Sr2Fragment$21 implements GraphRequest$Attachment.AudioAttributesCompatParcelizer {
    private Sr2Fragment fragment;
    Sr2Fragment$21(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // unnamed.GraphRequest$Attachment.AudioAttributesCompatParcelizer
    public final void read() {
        Intent intent = new Intent(this.fragment.getActivity(), CreateReviewActivity.class);
        RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
        restaurantModel.setId(this.fragment.MediaBrowserCompat$ItemReceiver.poiId);
        String str = this.fragment.MediaBrowserCompat$ItemReceiver.name;
        // Falls back to the other-language name when the check on the primary name returns true.
        if (StringUtils.isEmpty(str)) {
            str = this.fragment.MediaBrowserCompat$ItemReceiver.nameOtherLang;
        }
        restaurantModel.setName(str);
        restaurantModel.setIsSelected(this.fragment.MediaBrowserCompat$ItemReceiver.isChecked);
        restaurantModel.setType(this.fragment.MediaBrowserCompat$ItemReceiver.mType);
        restaurantModel.setIsVirtualPoi(this.fragment.MediaBrowserCompat$ItemReceiver.isVirtualPoi);
        // The same restaurant model goes both into the trimToNothing holder and into the intent
        // bundle under "PARAM_RESTAURANT_MODEL_KEY".
        trimToNothing.IconCompatParcelizer().AudioAttributesCompatParcelizer = restaurantModel;
        Bundle bundle = new Bundle();
        bundle.putString(CreateReviewActivity.RemoteActionCompatParcelizer, "sr2OV");
        bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", restaurantModel);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }

    @Override // unnamed.GraphRequest$Attachment.AudioAttributesCompatParcelizer
    public final void AudioAttributesCompatParcelizer() {
    }
}
