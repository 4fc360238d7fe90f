/*
 * Fetches an offer or voucher QR code through CouponManager, passes the result to the fragment,
 * and on success starts polling that code's redeem status. Polling runs on a Handler that re-arms
 * itself: each delivered message runs one status check and then queues the next one. Ticks keep
 * coming until stopCheckQRCodeStatus removes the queued message, which happens on status 462 or
 * when the fragment is replaced. The fragment holds the QR result, and checkQRCode reads it back
 * from there. The interval is read from the region config once, at construction.
 */
package com.norvitix.android.ui.activity.offers;

import android.os.Handler;
import android.os.Message;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CheckQRCodeResultModel;
import com.norvitix.android.network.models.OfferQRCodeResultModel;

import java.util.HashMap;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;

/**
 * Loads the offer or voucher QR code for {@link RedeemRetentionOfferFragment} and polls its redeem status.
 */
public class StandaloneOfferQRCodeDelegate {
    /**
     * Message code used both to queue a polling tick and to remove it, so start and stop must
     * agree on it.
     */
    public static final int CHECK_QRCODE_STATUS_WHAT = 0x01;

    private String TAG = StandaloneOfferQRCodeDelegate.class.getSimpleName();

    /**
     * Polling interval in seconds; it stays 5 unless the region config supplies a value.
     */
    private int defaultDuration = 5;

    private RedeemRetentionOfferFragment mFragment;

    /**
     * Created with no Looper argument, so it delivers on the Looper of the thread that builds the
     * delegate.
     */
    class MyHandler extends Handler {

        private MyHandler() {
        }

        @Override
        public void handleMessage(final Message msg) {
            // The check is sent first and the next tick queued right after, so with a 5 s interval
            // a check goes out about every 5 s, whatever its response.
            checkQRCode();
            startCheckQRCodeStatus();
        }
    }

    private MyHandler handler;

    public StandaloneOfferQRCodeDelegate(RedeemRetentionOfferFragment mFragment) {
        this.mFragment = mFragment;
        handler = new MyHandler();

        // polling interval in seconds from the region config
        try {
            // Any failure along this chain, such as a missing activity, arguments, region or
            // config, is swallowed and leaves the 5 s default.
            defaultDuration = RegionManager.getInstance(mFragment.getActivity().getApplicationContext()).
                    getCountry(mFragment.getArguments().getInt("regionId")).tmConfig.redeemStatusPollingIntervalInSecond;
        } catch (Exception e) {
            // ignored
        }
    }

    public void getOfferQRCode() {
        CouponManager.getInstance().getOfferQRCode(mFragment.buildRedeemParams(),
                new IResponseHandler<OfferQRCodeResultModel>() {
                    @Override
                    public void onSuccess(final int statusCode, final int urlType, final byte[] headers, final OfferQRCodeResultModel model) {
                        mFragment.onOfferQrResult(statusCode, model);
                        // Polling starts only after a QR code has arrived; a failed fetch reports
                        // the error and schedules nothing.
                        startCheckQRCodeStatus();
                    }

                    @Override
                    public void onFailure(final int statusCode, final int urlType, final Exception error, final OfferQRCodeResultModel errorObj) {
                        mFragment.onOfferQrError(statusCode, errorObj);

                    }
                }, this);
    }

    public void getVoucherQRCode() {
        CouponManager.getInstance().getVoucherQRCode(mFragment.buildVoucherParams(),
                new IResponseHandler<OfferQRCodeResultModel>() {
                    @Override
                    public void onSuccess(final int statusCode, final int urlType, final byte[] headers, final OfferQRCodeResultModel model) {
                        mFragment.onOfferQrResult(statusCode, model);
                        startCheckQRCodeStatus();
                    }

                    @Override
                    public void onFailure(final int statusCode, final int urlType, final Exception error, final OfferQRCodeResultModel errorObj) {
                        mFragment.onOfferQrError(statusCode, errorObj);
                    }
                }, this);
    }

    private void checkQRCode() {
        // Without a stored QR result there is no code to check; the tick is skipped, but
        // handleMessage still queues the next one.
        if (mFragment.getOfferQrResult() == null) {
            return;
        }

        if (mFragment.getArguments() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("qr_code", mFragment.getOfferQrResult().qrCode);

        // Cancels any earlier check tagged with TAG before sending a new one with the same tag.
        CouponManager.getInstance().cancelRequest(TAG);
        CouponManager.getInstance().checkQRCode(mFragment.getArguments().getInt("regionId"), params,
                new IResponseHandler<CheckQRCodeResultModel>() {
                    @Override
                    public void onSuccess(final int statusCode, final int urlType, final byte[] headers, final CheckQRCodeResultModel model) {
                        mFragment.onCheckResult(statusCode, model);
                    }

                    @Override
                    public void onFailure(final int statusCode, final int urlType, final Exception error, final CheckQRCodeResultModel errorObj) {
                        // Status 461 is dropped silently and polling goes on; every other failure
                        // reaches the fragment, and 462 also stops polling.
                        if (statusCode == 461) {
                            // ignore
                        } else {
                            mFragment.onCheckResponse(statusCode, errorObj);
                            if (statusCode == 462) {
                                stopCheckQRCodeStatus();
                            }
                        }
                    }
                }, TAG);
    }

    /**
     * Replacing the fragment also removes queued ticks; polling resumes only through
     * startCheckQRCodeStatus or another successful fetch.
     */
    public void setmFragment(RedeemRetentionOfferFragment mFragment) {
        this.mFragment = mFragment;
        stopCheckQRCodeStatus();
    }

    public void startCheckQRCodeStatus() {
        if (handler == null) {
            handler = new MyHandler();
        }
        // Seconds to milliseconds: 5 becomes 5000. Each call queues one more message, so two calls
        // without a stop give two tick chains.
        handler.sendEmptyMessageDelayed(CHECK_QRCODE_STATUS_WHAT, defaultDuration * 1000);
    }

    public void stopCheckQRCodeStatus() {
        if (handler != null) {
            // Removes only queued ticks; a check request already sent still delivers its callback.
            handler.removeMessages(CHECK_QRCODE_STATUS_WHAT);
        }
    }

}
