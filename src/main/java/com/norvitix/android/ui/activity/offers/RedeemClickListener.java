/*
 * Click listener for the redeem action of an OfferDetailFragment, reading the coupon fields
 * through access$9900 each time they are needed.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;

import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;

import unnamed.AnalyticsTracker;

/**
 * Logs the redeem event, then routes by redeem method. QR-in-app calls scanQrCode and standalone
 * calls access$8300; any other method is only logged.
 */
class RedeemClickListener implements View.OnClickListener {
    final OfferDetailFragment fragment;

    RedeemClickListener(OfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Event label built from region id, coupon id and redeem method id, e.g. region 2, coupon
        // 15, method 3 gives "CityID:2; CpnID:15; CpnTp:3"; it is logged before any routing.
        AnalyticsTracker.getInstance().trackEvent(this.fragment.getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONREDEEM.getGaTagName(), "CityID:" + OfferDetailFragment.access$9900(this.fragment).region.regionId + "; CpnID:" + OfferDetailFragment.access$9900(this.fragment).couponId + "; CpnTp:" + OfferDetailFragment.access$9900(this.fragment).redeemMethodId);
        // Checked in order against each enum's value(); once a branch matches, the second check is
        // not run.
        if (OfferDetailFragment.access$9900(this.fragment).redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_QRINAPP.value()) {
            this.fragment.scanQrCode();
        } else if (OfferDetailFragment.access$9900(this.fragment).redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
            OfferDetailFragment.access$8300(this.fragment);
        }

    }
}
