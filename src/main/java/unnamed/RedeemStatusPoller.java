/*
 * Loads a QR code for the fragment's offer or voucher through CouponManager. After a successful
 * load, it repeatedly asks the server to check that code and hands every result back to the
 * fragment. A successful load calls schedulePoll, which posts a delayed POLL_MESSAGE to
 * PollHandler. Its handleMessage runs checkQRCode and then schedules the next message, so polling
 * continues until cancelPoll removes pending messages. The fragment is shared state that supplies
 * ids, region and current code, and setFragment swaps it and stops polling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CheckQRCodeResultModel;
import com.norvitix.android.network.models.OfferQRCodeResultModel;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferFragment;

import java.util.HashMap;
import java.util.Map;

public class RedeemStatusPoller {
    /**
     * Every poll uses this what code, so one removeMessages call in cancelPoll drops all pending
     * polls.
     */
    public static final int POLL_MESSAGE = 1;

    private RedeemRetentionOfferFragment fragment;
    private PollHandler pollHandler;
    /**
     * Checks are sent under this tag, letting checkQRCode cancel an earlier check before sending a
     * new one.
     */
    private String tag = "StandaloneOfferQRCodeDelegate";
    /**
     * Used when the region lookup fails; 5 gives a 5000 ms delay in schedulePoll.
     */
    private int pollIntervalSeconds = 5;

    public RedeemStatusPoller(RedeemRetentionOfferFragment fragment) {
        this.fragment = fragment;
        // The no-argument Handler binds to the Looper of the constructing thread, so polls run
        // there and the thread must have a Looper.
        pollHandler = new PollHandler();
        try {
            // Any exception along this chain, such as a null activity, null arguments or a null
            // region model, leaves the default interval in place.
            pollIntervalSeconds = RegionManager.getInstance(fragment.getActivity().getApplicationContext()).getRegionModel(fragment.getArguments().getInt("regionId")).tmConfig.redeemStatusPollingIntervalInSecond;
        } catch (Exception ex) {
            // keep the default interval
        }
    }

    public void requestOfferQRCode() {
        // The request is tagged with this poller object, unlike checks, which use the string tag.
        CouponManager.getInstance().getOfferQRCode(fragment.getOfferId(), new IResponseHandler<OfferQRCodeResultModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] rawData, OfferQRCodeResultModel returnedData) {
                handleSuccess(statusCode, requestCode, rawData, returnedData);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, OfferQRCodeResultModel returnedData) {
                handleFailure(statusCode, requestCode, e, returnedData);
            }

            public void handleSuccess(int statusCode, int requestCode, byte[] rawData, OfferQRCodeResultModel returnedData) {
                fragment.onQRCodeLoaded(statusCode, returnedData);
                // Polling starts only on success; a failed load is reported and schedules nothing.
                schedulePoll();
            }

            public void handleFailure(int statusCode, int requestCode, Exception e, OfferQRCodeResultModel returnedData) {
                fragment.onQRCodeLoadFailed(statusCode, returnedData);
            }
        }, this);
    }

    public void requestVoucherQRCode() {
        // Same flow as requestOfferQRCode but keyed by the voucher id.
        CouponManager.getInstance().getVoucherQRCode(fragment.getVoucherId(), new IResponseHandler<OfferQRCodeResultModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] rawData, OfferQRCodeResultModel returnedData) {
                handleSuccess(statusCode, requestCode, rawData, returnedData);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, OfferQRCodeResultModel returnedData) {
                handleFailure(statusCode, requestCode, e, returnedData);
            }

            public void handleSuccess(int statusCode, int requestCode, byte[] rawData, OfferQRCodeResultModel returnedData) {
                fragment.onQRCodeLoaded(statusCode, returnedData);
                schedulePoll();
            }

            public void handleFailure(int statusCode, int requestCode, Exception e, OfferQRCodeResultModel returnedData) {
                fragment.onQRCodeLoadFailed(statusCode, returnedData);
            }
        }, this);
    }

    private void checkQRCode() {
        // Returns without a request when no code is loaded or arguments are missing; handleMessage
        // still reschedules, so the check is retried next interval.
        if (fragment.getCurrentQRCode() == null || fragment.getArguments() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("qrcode", fragment.getCurrentQRCode().qrCode);

        // Cancels any earlier check sent under the same tag before sending this one.
        CouponManager.getInstance().cancelRequest(tag);
        CouponManager.getInstance().checkQRCode(fragment.getArguments().getInt("regionId"), params, new IResponseHandler<CheckQRCodeResultModel>() {
            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] rawData, CheckQRCodeResultModel returnedData) {
                handleCheckSuccess(statusCode, requestCode, rawData, returnedData);
            }

            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, CheckQRCodeResultModel returnedData) {
                handleCheckFailure(statusCode, requestCode, e, returnedData);
            }

            public void handleCheckSuccess(int statusCode, int requestCode, byte[] rawData, CheckQRCodeResultModel returnedData) {
                fragment.onQRCodeChecked(statusCode, returnedData);
            }

            public void handleCheckFailure(int statusCode, int requestCode, Exception e, CheckQRCodeResultModel returnedData) {
                // 461 is ignored; 462 is reported and also stops polling
                if (statusCode != 461) {
                    // Any code other than 461 and 462, such as 500, is reported while polling
                    // carries on.
                    fragment.onQRCodeCheckFailed(statusCode, returnedData);
                    if (statusCode == 462) {
                        cancelPoll();
                    }
                }
            }
        }, tag);
    }

    public void setFragment(RedeemRetentionOfferFragment fragment) {
        this.fragment = fragment;
        // Pending polls are removed and not restarted; a new load request is needed to resume
        // polling.
        cancelPoll();
    }

    public void schedulePoll() {
        if (pollHandler == null) {
            pollHandler = new PollHandler();
        }
        // Each call queues one more delayed message; the long literal makes the
        // seconds-to-milliseconds product a long.
        pollHandler.sendEmptyMessageDelayed(POLL_MESSAGE, pollIntervalSeconds * 1000L);
    }

    public void cancelPoll() {
        if (pollHandler != null) {
            pollHandler.removeMessages(POLL_MESSAGE);
        }
    }

    class PollHandler extends Handler {
        private PollHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // The check is sent before the next poll is queued, so a 462 response arriving later
            // finds that queued message and cancelPoll removes it.
            checkQRCode();
            schedulePoll();
        }
    }
}
