package com.norvitix.android.ui.activity.emenu.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import com.norvitix.android.network.models.CheckoutPaymentInfoModel;

import unnamed.nativeGetDisposalMode;
import unnamed.setDropDownBackgroundResource;

/**
 * Hands the payment info and promo code back through the layer's callback, then closes the layer.
 */
final class RewardLayerFragment$PaymentInfoObserver<T> implements setDropDownBackgroundResource {
    private final nativeGetDisposalMode viewModel;
    private final RewardLayerFragment fragment;
    
    @Override
    public final void onChanged(final Object t) {
        // A null model is ignored and leaves the layer open.
        if ((CheckoutPaymentInfoModel)t != null) {
            final RewardLayerFragment.ResultCallback getCallback = RewardLayerFragment.getCallback(this.fragment);
            if (getCallback != null) {
                final Bundle bundle = new Bundle();
                final nativeGetDisposalMode checkoutViewModel = this.viewModel;
                final Object value = checkoutViewModel.read_4.RemoteActionCompatParcelizer;
                Object o;
                // Either extra may be null, because a holder whose value is LiveData.write is
                // passed on as null.
                if (value == LiveData.write) {
                    o = null;
                }
                else {
                    o = value;
                }
                bundle.putParcelable("EXTRA_PAYMENT_INFO_MODEL", (Parcelable)o);
                final Object value2 = checkoutViewModel.MediaMetadataCompat.RemoteActionCompatParcelizer;
                Object o2;
                if (value2 == LiveData.write) {
                    o2 = null;
                }
                else {
                    o2 = value2;
                }
                bundle.putString("EXTRA_PROMO_CODE", (String)o2);
                getCallback.onResult(bundle);
            }
            // Dismisses even when there is no callback. Allowing state loss lets this run after
            // the host has saved its state.
            this.fragment.dismissAllowingStateLoss();
        }
    }
    
    RewardLayerFragment$PaymentInfoObserver(final nativeGetDisposalMode viewModel, final RewardLayerFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }
}
