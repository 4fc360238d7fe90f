package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;

import unnamed.ReceiverRegistration;

/**
 * Opens restaurant info with the whole current poi model passed as a parcelable.
 */
final class Sr2Fragment$24 implements View.OnClickListener {
    private Sr2Fragment fragment;
    Sr2Fragment$24(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), RestaurantInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("mPoiModel", this.fragment.poiModel);
        intent.putExtras(bundle);
        // A new y wrapping a SnackBarReceiver is stored before launching, replacing any earlier
        // one.
        fragment.receiverHolder = new ReceiverRegistration(fragment.new SnackBarReceiver());
        Sr2Fragment.getReceiverHolder(fragment).launchIntent(fragment.getActivity(), intent);
    }
}
