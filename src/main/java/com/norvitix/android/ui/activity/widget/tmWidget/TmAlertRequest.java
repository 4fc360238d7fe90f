/*
 * Fetches one nearby offer after a delay and shows it as a drop-down notification that the user
 * can tap to open the offer. The constructor inflates the view and builds the notification. `run`
 * waits, builds geo and region search keys, and calls `getAlertOffer`. Its callback fills the view
 * through `updateView`, which then shows the notification. `mIsStarted` is shared by `run`, the
 * network callbacks and `cancel`, so a cancel at any point stops the later steps.
 * `InterceptPolicy` is asked both before the fetch and before the display, and `TmAlertListener`
 * hears when the request finishes or is intercepted.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import unnamed.GoogleGpsManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.belritec.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SearchKeyHelper;
import unnamed.StringUtils;

public final class TmAlertRequest implements Request {
    /**
     * Activity used to inflate views, start activities and reach the GPS manager; it stays null
     * when the constructor returns early.
     */
    private Activity mContext;

    /**
     * Delay before the fetch, used by `run` in whole 500 ms steps.
     */
    private long mDelayMilli;

    /**
     * True from the start of `run` until the fetch completes or `cancel` runs. It is volatile so
     * the sleep loop and the callbacks see a write that `cancel` makes from another thread.
     */
    private volatile boolean mIsStarted;

    private TmAlertListener mTmAlertListener;

    /**
     * When non-null and its `onIntercept` returns true, the fetch or the display is suppressed.
     */
    private InterceptPolicy mInterceptPolicy;

    /**
     * Inflated notification layout; it is filled by `updateView` and shown through
     * `mDropDownNotification`.
     */
    private View mView;

    private DropDownNotification mDropDownNotification;

    public TmAlertRequest(Activity context, TmAlertListener tmAlertListener, InterceptPolicy interceptPolicy, long delayMilli) {
        // With a null or finishing activity every field stays null. `run` then skips the fetch,
        // and its posted callback finds no listener, so the instance does nothing.
        if (context == null || context.isFinishing()) {
            return;
        }
        mContext = context;
        mTmAlertListener = tmAlertListener;
        mInterceptPolicy = interceptPolicy;
        mDelayMilli = delayMilli;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_tm_notification, null, false);
        // The window does not take focus and does not hold touches outside itself, so the screen
        // underneath stays usable. It appears at the top of the screen, even on the lock screen,
        // and hides itself after 5 seconds.
        mDropDownNotification = new DropDownNotification.Builder(mView, ViewGroup.LayoutParams.MATCH_PARENT, 0)
                .setFlag(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED).setType(WindowManager.LayoutParams.TYPE_TOAST)
                .setFormat(PixelFormat.TRANSPARENT).setGravity(Gravity.TOP)
                .setDismissDuration(5 * 1000L)
                .setAutoDismiss(true)
                .build();
    }

    /**
     * Replaces the policy. Both `run` and the fetch callback read the field at the time they run,
     * so a change before the response arrives still takes effect.
     */
    public void setInterceptPolicy(InterceptPolicy interceptPolicy) {
        mInterceptPolicy = interceptPolicy;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void updateView(View view, final CouponModel couponModel) {
        // Skips showing anything if the activity has gone away since the request started.
        if (view == null || couponModel == null || mDropDownNotification == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        // Any exception while binding is logged and swallowed, so a bad model leaves the
        // notification hidden instead of crashing.
        try {
            NetworkImageView networkImageView = view.findViewById(R.id.door_img);
            networkImageView.setBackgroundResource(R.drawable.placeholder_bg);
            TextView titleText = view.findViewById(R.id.title);
            TextView contentText = view.findViewById(R.id.content);
            String imageUrl = null;
            // Only the first door photo is used; with no usable URL the placeholder background
            // stays.
            if (couponModel.doorPhotos != null && !couponModel.doorPhotos.isEmpty() && couponModel.doorPhotos.get(0) != null && couponModel.doorPhotos.get(0).url != null) {
                imageUrl = couponModel.doorPhotos.get(0).url;
            }
            String content = null;
            if (couponModel.pois != null && !couponModel.pois.isEmpty() && couponModel.pois.get(0) != null) {
                PoiModel poiModel = couponModel.pois.get(0);
                String poiName = "";
                if (poiModel.name != null) {
                    poiName = poiModel.name;
                }
                String poiDistanceText = "";
                // "#.#" keeps at most one decimal, e.g. 2.34 km is shown as "2.3km".
                DecimalFormat df = new DecimalFormat("#.#");
                // Distance text is only shown when the GPS manager reports a usable location,
                // since the distance is relative to the user.
                if (GoogleGpsManager.getInstance(mContext).isGpsAvailable() && GoogleGpsManager.getInstance(mContext).getBestLocation() != null) {
                    // `distance` is treated as kilometres: 0 gives no text, below 0.1 gives
                    // "<100m" and above 100 gives ">100km".
                    if (poiModel.distance != 0) {
                        if ((poiModel.distance * 1000) < 100) {
                            poiDistanceText = "<100m";
                        } else if ((poiModel.distance * 1000) > 100000) {
                            poiDistanceText = ">100km";
                        } else if ((poiModel.distance * 1000) > 999) {
                            poiDistanceText = df.format(poiModel.distance) + "km";
                        } else {
                            // Metres are rounded down to tens, e.g. 0.457 km becomes (int)45.7 =
                            // 45, then 45 * 10 = "450m".
                            poiDistanceText = (int) (poiModel.distance * 100) * 10 + "m";
                        }
                    }
                }
                // For example "Cafe (450m)"; with no distance only the name is used, and with no
                // POI `content` stays null and the text view is left as inflated.
                content = poiName + ((poiDistanceText.length() > 0) ? " (" + poiDistanceText + ")" : "");
            }
            // Each branch opens the offer detail with different flags and then hides the
            // notification with a 300 ms animation. The listener is attached only to the root view
            // here, so the branch is picked by the id of that view.
            @SuppressLint("NonConstantResourceId") View.OnClickListener onClickListener = v -> {
                switch (v.getId()) {
                    case R.id.root:
                        goToOfferDetail(couponModel, false, false);
                        if (mDropDownNotification != null) {
                            mDropDownNotification.setNotificationVisible(false, 300);
                        }
                        break;
                    case R.id.booking:
                        goToOfferDetail(couponModel, false, true);
                        if (mDropDownNotification != null) {
                            mDropDownNotification.setNotificationVisible(false, 300);
                        }
                        break;
                    case R.id.bookmark:
                        goToOfferDetail(couponModel, true, false);
                        if (mDropDownNotification != null) {
                            mDropDownNotification.setNotificationVisible(false, 300);
                        }
                        break;
                }
            };
            view.setOnClickListener(onClickListener);

            if (!StringUtils.isEmpty(imageUrl)) {
                networkImageView.loadImageUrl(imageUrl);
            }

            if (!StringUtils.isEmpty(content)) {
                contentText.setText(content);
            }
            if (!StringUtils.isEmpty(couponModel.title)) {
                titleText.setText(couponModel.title);
            }
            // Shown only after all fields are bound, so the user never sees a half-filled
            // notification.
            mDropDownNotification.setNotificationVisible(true, 300);
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    /**
     * Opens the booking flow in a new task, carrying the time-slot offer, the first POI and its
     * booking date when they exist. Region and the tracking label are always sent.
     */
    private void goToBooking(CouponModel couponModel) {
        if (couponModel == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        Intent intent = new Intent(mContext, BookingFlowActivity.class);
        Bundle bundle = new Bundle();

        if (couponModel.tmOfferDetail != null) {
            // The offer id is sent as a string, taken from the time-slot offer.
            bundle.putString("offerId", String.valueOf(couponModel.tmOfferDetail.getOfferId()));
            bundle.putParcelable("time_slot_offer", couponModel.tmOfferDetail);
        }

        bundle.putString("offerTitle", couponModel.title);

        PoiModel poiModel = null;

        if (couponModel.pois != null && !couponModel.pois.isEmpty()) {
            poiModel = couponModel.pois.get(0);
        }
        if (poiModel != null) {
            bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            String bookingDate = null;
            if (poiModel.tmBookingWidget != null) {
                bookingDate = poiModel.tmBookingWidget.bookingDate;
            }
            bundle.putString("booking_date", bookingDate);
            bundle.putInt("poi_id", poiModel.poiId);
        }
        bundle.putString("regionId", String.valueOf(couponModel.regionId));
        bundle.putString("gaTagLabelName", "Sr:Alert");

        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * A transfer code, when present, identifies the offer together with its entity id; otherwise
     * the coupon id is used. `isBookmark` and `isShowLogin` are passed through for the detail
     * screen to act on.
     */
    private void goToOfferDetail(CouponModel couponModel, boolean isBookmark, boolean isShowLogin) {
        if (couponModel == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        Intent intent = new Intent(mContext, OfferDetailActivity.class);
        Bundle bundle = new Bundle();

        if (couponModel.tmOfferDetail != null && !StringUtils.isEmpty(couponModel.tmOfferDetail.getTransferCode())) {
            bundle.putString("transferCode", couponModel.tmOfferDetail.getTransferCode());
            bundle.putInt("entityId", couponModel.tmOfferDetail.getEntityId());
        } else {
            bundle.putInt("couponId", couponModel.couponId);
        }
        bundle.putInt("regionId", couponModel.regionId);
        bundle.putBoolean("isBookmark", isBookmark);
        bundle.putBoolean("isShowLogin", isShowLogin);

        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is set on this start; the same flag is set in `goToBooking` and
        // in the guest path of `bookmark`.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Guests are sent to login instead. Signed-in users get a network unbookmark whose result sets
     * the button label: success shows "bookmark", failure restores "bookmarked".
     */
    private void unBookmark(CouponModel couponModel, final Button button) {
        if (couponModel != null
                && button != null
                && !mContext.isFinishing()) {
            // The guest login here is started without extras or flags, unlike the guest path in
            // `bookmark`.
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(mContext, ORLoginActivity.class);
                mContext.startActivity(intent);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("couponId", String.valueOf(couponModel.couponId));
                params.put("regionId", String.valueOf(couponModel.regionId));
                BookmarkManager.getInstance().unBookmarkCoupon(mContext, params, new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int statusCode, int actionType, byte[] response, Boolean data) {
                        try {
                            button.setText(mContext.getString(R.string.button_bookmark));
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int actionType, Exception error, Boolean data) {
                        try {
                            button.setText(mContext.getString(R.string.button_bookmarked));
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirror of `unBookmark`: guests go to a phone-only login started in a new task. Otherwise
     * success sets the label to "bookmarked" and failure puts back "bookmark".
     */
    private void bookmark(CouponModel couponModel, final Button button) {
        if (couponModel != null
                && button != null
                && !mContext.isFinishing()) {
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(mContext, ORLoginActivity.class);
                intent.putExtra("registerPhoneOnly", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("couponId", String.valueOf(couponModel.couponId));
                params.put("regionId", String.valueOf(couponModel.regionId));
                BookmarkManager.getInstance().bookmarkCoupon(mContext, params, new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int statusCode, int actionType, byte[] response, Boolean data) {
                        try {
                            button.setText(mContext.getString(R.string.button_bookmarked));
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int actionType, Exception error, Boolean data) {
                        try {
                            button.setText(mContext.getString(R.string.button_bookmark));
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Both callbacks clear `mIsStarted` and call `onRequest`, so the listener hears once per
     * completed fetch whatever the outcome.
     */
    private void getAlertOffer(List<SearchKeyInfo> searchKeyInfoList, final View couponView, int regionId) {
        IResponseHandler<SearchCouponModel> iResponseHandler = new IResponseHandler<SearchCouponModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, SearchCouponModel searchCouponModel) {
                // `mIsStarted` is checked again because `cancel` may have run while the request
                // was in flight. Only the first result is shown.
                if (mIsStarted && searchCouponModel != null
                        && searchCouponModel.paginationResult != null
                        && searchCouponModel.paginationResult.results != null
                        && !searchCouponModel.paginationResult.results.isEmpty()
                        && searchCouponModel.paginationResult.results.get(0) != null) {
                    final CouponModel couponModel = searchCouponModel.paginationResult.results.get(0);
                    // The policy is asked a second time, since conditions may have changed during
                    // the network call.
                    if (mIsStarted && (mInterceptPolicy == null || !mInterceptPolicy.onIntercept())) {
                        updateView(couponView, couponModel);
                    }
                }
                mIsStarted = false;
                if (mTmAlertListener != null) {
                    mTmAlertListener.onRequest();
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception e, SearchCouponModel searchCouponModel) {
                mIsStarted = false;
                if (mTmAlertListener != null) {
                    mTmAlertListener.onRequest();
                }
            }
        };
        // The request is tagged with this class, which `cancel` passes to `cancelRequest`.
        RestaurantManager.getInstance().getAlertOffer(String.valueOf(regionId), searchKeyInfoList, iResponseHandler, this.getClass());
    }

    @Override
    public void run() {
        // Set before the delay so that `cancel` during the wait clears it and stops the loop.
        mIsStarted = true;

        // Wait in 500 ms steps so that cancel() can end the delay early
        long count = mDelayMilli / 500;
        while (mIsStarted && count > 0) {
            SystemClock.sleep(500);
            count--;
        }
        // The fetch runs only if the activity is still alive, the request was not cancelled and
        // the policy does not intercept.
        if (mContext != null
                && !mContext.isFinishing()
                && mView != null
                && mIsStarted
                && (mInterceptPolicy == null || !mInterceptPolicy.onIntercept())) {
            List<SearchKeyInfo> searchKeyInfoList = new ArrayList<>();
            NorviTixLocation location = GoogleGpsManager.getInstance(mContext).getBestLocation();
            if (location != null) {
                // The location is sent as "latitude,longitude"; without a fix only the region key
                // is sent.
                SearchKeyHelper.putSearchKey(searchKeyInfoList, "geo", location.getLatitude() + "," + location.getLongitude(), true, "");
            }
            int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
            SearchKeyHelper.putSearchKey(searchKeyInfoList, "regionId", String.valueOf(regionId), true, "");
            getAlertOffer(searchKeyInfoList, mView, regionId);
            return;
        }
        // From here the fetch was skipped. Nothing is reported if the activity is alive and there
        // is no policy, the policy allows it, or there is no listener. This covers a plain cancel.
        // A finishing activity, or an intercepting policy with a listener, leads to `onIntercept`.
        if (mContext != null && !mContext.isFinishing()
                && (mInterceptPolicy == null || !mInterceptPolicy.onIntercept() || mTmAlertListener == null)) {
            return;
        }
        // `onIntercept` is delivered on the main thread, since `run` itself may be on another
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mTmAlertListener != null) {
                    mTmAlertListener.onIntercept();
                }
            }
        });
    }

    @Override
    public void cancel() {
        mIsStarted = false;
        NorviTixLegacyApiManager.getInstance().cancelRequest(this.getClass());
        if (mDropDownNotification != null) {
            mDropDownNotification.removeAlert();
        }
    }

    /**
     * `onRequest` follows each finished fetch, success or failure. `onIntercept` follows a skipped
     * fetch, as decided at the end of `run`.
     */
    public interface TmAlertListener {
        void onRequest();

        void onIntercept();
    }

    /**
     * Returning true suppresses the alert.
     */
    public interface InterceptPolicy {
        boolean onIntercept();
    }
}
