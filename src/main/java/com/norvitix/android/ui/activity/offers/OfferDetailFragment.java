/*
 * Shows one offer or coupon inside OfferDetailActivity: it loads the model over the network, fills
 * a RecyclerView through MultiTypeAdapter, and sets up the host activity's bottom bar for redeem,
 * claim, book or share. loadData picks either a coupon-detail request or a retention-offer
 * request, optionally after a GPS fix that adds a device key to the parameters. A successful
 * response goes through setCoupon into the coupon-received case of dispatch, which rebuilds the
 * list rows and the buttons together. Internal actions are mostly reached through the static
 * dispatch switch, whose case is the sum of its first two ints, and through static access methods
 * that the anonymous listeners call. Login, scanning, redeeming and booking are started for a
 * result, and onActivityResult routes each request code back into a reload, a redeem, a claim or a
 * scan.
 */
package com.norvitix.android.ui.activity.offers;

import unnamed.DateTextUtils;
import unnamed.CommonUtils;
import unnamed.GpsOpener;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.ToastBridgeExtension;
import com.facebook.FacebookSdk;
import unnamed.DecoderCharMap;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.ui.activity.offers.voucher.ApplicablePoiBranchesActivity;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.manager.ShareManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ShareMessageModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.CheckOverSizeTextView;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.ui.enums.TMOfferWalletStatusEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.CharOffset;
import unnamed.UpcomingActivityManager;
import unnamed.DecodeCursor;
import unnamed.CountFormatter;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import unnamed.GoogleGpsManager;
import unnamed.MultiTypeAdapter;
import unnamed.OfferDetailHeadAdapter;
import unnamed.TextToolbar;
import unnamed.TncItem;
import com.norvitix.mpsdk.utils.SpanneUtil;
import unnamed.StringUtils;
import unnamed.UrlOpener;

/**
 * Implementing TimePicker.TimePickerCallback lets openTimePicker register this fragment, so the
 * slot the user picks comes back through timePickerOnCallback and on into the booking flow.
 */
public class OfferDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback {


    /**
     * Request code for the login that scanQrCode starts for a guest; an OK result calls scanQrCode
     * again, so scanning resumes once the user has signed in.
     */
    private static final int CAMERA_LOGIN_REQUEST = 1;
    /**
     * Request code for QRCodeDecodingResultActivity, opened after a scan with content; an OK
     * result reloads the coupon through loadData.
     */
    public static final int QR_RESULT_REQUEST = 2;
    /**
     * Request code for RedeemRetentionOfferActivity. A result code of 1 marks the coupon
     * active-and-redeemed locally, hides the bottom bar and reloads.
     */
    public static final int REDEEM_REQUEST = 3;
    /**
     * Request code for the login that redeemCoupon starts for a guest; an OK result runs
     * redeemCoupon again, which now takes the signed-in path.
     */
    private static final int REDEEM_LOGIN_REQUEST = 5;
    /**
     * Request code for the login that the claim button starts for a guest; an OK result runs
     * loadByRegion, which sends the retention-offer claim.
     */
    private static final int CLAIM_LOGIN_REQUEST = 6;
    /**
     * Counters stepped and reduced modulo 128 inside decodeString only.
     */
    private static int rotatingStep = 0;
    private static int rotatingStepNext = 1;
    /**
     * Static counters shared by every instance. Many methods step one of them by a fixed odd
     * amount and store the result modulo 128, so both always hold values from 0 to 127.
     */
    static int sequenceFlag = 1;
    static int sequenceIndex = 0;
    /**
     * Selects the input that decodeString reads: the bytes argument while this is true, otherwise
     * chars when decodeFromChars is true, otherwise ints.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    /**
     * Lookup table for decodeString; each entry is passed through DecoderCharMap.z into a fresh
     * array before use, so this array itself is left as it is.
     */
    private static char[] charTable = {};
    /**
     * Seed given to CharOffset.INSTANCE.fromSeed; the offset it returns is applied to every
     * character that decodeString produces.
     */
    private static int charSeed = -188615918;
    /**
     * Set in onAttach. The bottom-bar views, the analytics calls and the launched intents all use
     * this activity rather than rootView or getActivity.
     */
    OfferDetailActivity hostActivity;
    /**
     * Holds the head row, the optional POI toolbar and the optional terms row; it is cleared and
     * refilled each time a coupon is applied.
     */
    private MultiTypeAdapter detailAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Quota label next to the redeem button. It is filled only for QR-in-app or standalone coupons
     * whose status is active-and-show-quota and whose quota is positive.
     */
    private TextView quotaNumView;
    /**
     * Source tag taken from the GASource argument. It is appended to the coupon-details analytics
     * event and passed to TextToolbar; when it is null, setCoupon logs no details event.
     */
    private String gaSource = "";
    /**
     * Filled by the two parameter builders only after a GPS fix, and only when
     * CountFormatter.dispatch returns a non-empty string. setupCouponAdapter and openBranches test
     * it for emptiness to decide whether to use it.
     */
    private String deviceKey;
    /**
     * Read from the isShowLogin argument. When true, the coupon-received case posts a
     * DelayedButtonClick to rootView after it has rebuilt the screen.
     */
    private boolean isShowLogin;
    private TextView shareToFriendView;
    /**
     * Main claim/book button on the host's bottom bar. Its text and click listener are switched
     * between book, claim and view-retention depending on the coupon's state.
     */
    TextView claimOrBookView;
    private Button redeemButton;
    /**
     * Booking choices from the latest time-picker result: seat count, slot model, formatted time
     * and formatted date. applyBookingIntent fills them and passes them to startBookingFlow.
     */
    private int seatCount;
    private TmTimeSlotModel timeSlotModel;
    private String timeSlotString;
    private String bookingDate;
    /**
     * Starting span sizes for the deposit amount and its label. The over-size listener in
     * updateFloatingBookButton lowers both by 1 on each overflow, so 20 and 14 become 19 and 13
     * after the first step.
     */
    float depositTextSize = 20, quotaTextSize = 14;
    /**
     * Amount part of the deposit label, as returned by setDepositText: the region's price sign
     * followed by the deposit. It is removed from the full label to get the remaining text for
     * styling.
     */
    String depositText = "";

    /**
     * Set when the TM offer has a positive deposit or a positive quota. updateFloatingBookButton
     * shows deposit_quato_layout when either flag is true, and applies span styling only to the
     * parts whose flag is set.
     */
    boolean hasDeposit = false, hasQuota = false;

    /**
     * Starts as the offer parcelable from the arguments and is replaced by every model that
     * setCoupon applies. setupCouponAdapter, updateRedeemButtons and the share and booking updates
     * dereference it without a null check, so they may run only once a coupon is present.
     */
    CouponModel coupon = null;
    /**
     * From the HOME_ITEM argument. When present, its couponId takes precedence over coupon's in
     * buildCouponParams and in the screen name that onResume logs.
     */
    private FeatureItemCouponsModel.CouponModel.Coupon homeItemCoupon = null;
    private boolean loaded = false;

    /**
     * Opens the time picker, but only for offers that carry a tmOfferDetail, because
     * openTimePicker and startBookingFlow read the offer id from it.
     */
    View.OnClickListener bookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (OfferDetailFragment.access$9900(OfferDetailFragment.this).tmOfferDetail != null) {
                // -264353505 + 264353510 = 5, which selects openTimePicker; the time-based third
                // value never changes the case.
                OfferDetailFragment.dispatch(new Object[]{OfferDetailFragment.this}, -264353505, 264353510,
                        (int) System.currentTimeMillis());
            }
        }
    };

    private View.OnClickListener redeemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // redeemCoupon handles both the guest-login detour and the launch of the redeem
            // screen.
            OfferDetailFragment.access$8300(OfferDetailFragment.this);
        }
    };
    private View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Logs the send-coupon event before sharing. The two selectors add up to 0, which
            // falls to the default case, shareCoupon.
            AnalyticsTracker.getInstance().trackEvent(OfferDetailFragment.access$7200(OfferDetailFragment.this),
                    GAActionGroupEnum.CouponRelated.getGaTagName(),
                    GAActionNameEnum.ORUSERSENDCOUPON.getGaTagName(), " Sr:Coupon");

            OfferDetailFragment.dispatch(new Object[]{OfferDetailFragment.this}, -960645947, 960645947,
                    (int) System.currentTimeMillis());

        }
    };

    View.OnClickListener viewRetentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The boolean argument read here decides how the screen closes. When true, the host
            // gets result code 1; when false, OffersActivity opens on pager index 1. Either way
            // the host then handles back, so this screen closes.
            if (OfferDetailFragment.this.getArguments().getBoolean("", false)) {
                OfferDetailFragment.access$7200(OfferDetailFragment.this).setResult(1);

            } else {
                Intent intent = new Intent(OfferDetailFragment.access$7200(OfferDetailFragment.this),
                        OffersActivity.class);
                intent.putExtra("pagerIndex", 1);
                OfferDetailFragment.this.startActivity(intent);
            }

            OfferDetailFragment.access$7200(OfferDetailFragment.this).onBackPressed();
        }
    };

    private View.OnClickListener claimClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A guest must sign in first. The login's OK result reaches onActivityResult under
            // CLAIM_LOGIN_REQUEST and runs loadByRegion, which is the same call a signed-in user
            // gets at once.
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(OfferDetailFragment.access$7200(OfferDetailFragment.this),
                        ORLoginActivity.class);
                intent.putExtra("registerPhoneOnly", true);
                OfferDetailFragment.this.startActivityForResult(intent, CLAIM_LOGIN_REQUEST);
            } else {
                OfferDetailFragment.access$8200(OfferDetailFragment.this);
            }

        }
    };

    private View.OnClickListener poiClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The POI rows put the PoiModel they stand for into the view tag. A click on a view
            // without such a tag is ignored, and the instanceof test also covers a null tag.
            if (v.getTag() != null && v.getTag() instanceof PoiModel) {

                OfferDetailFragment.access$9700(OfferDetailFragment.this, (PoiModel) v.getTag());
            }
        }
    };

    private View.OnClickListener branchesClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Goes through dispatch case 2 (341193399 - 341193397) to open the list of applicable
            // branches.
            OfferDetailFragment.access$9800(OfferDetailFragment.this);

        }
    };
    /**
     * Passed to OfferDetailHeadAdapter for the web content in the head row.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link tapped in the page is handed to UrlOpener. Returning true tells the
            // WebView not to load the URL itself, so the page never navigates away.
            UrlOpener.openUrl(OfferDetailFragment.this.getActivity(), url);
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("WebViewHeight:", view.getHeight() + "");
            // A page that finishes loading with zero height is asked to lay out again, so its row
            // gets measured with the loaded content.
            if (view.getHeight() == 0) {
                view.requestLayout();
            }


        }
    };

    // Routes to the action picked by the selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The switch value always equals first + second with int wraparound, whatever salt is.
        // Checking all eight combinations of one bit each from first, second and salt, the five
        // weighted terms add up to exactly that bit of first plus that bit of second. For example,
        // refreshRedeemButtons passes 972867904 and -972867900, giving case 4; access$10000 passes
        // -960645947 and 960645947, giving 0, which is the default case.
        int notFirst = ~first;
        int secondOrSalt = second | salt;
        Object result = null;
        switch (first * -464 + second * -929 + (~secondOrSalt | notFirst) * -465
                + (second | ~(salt | notFirst)) * 930 + (notFirst | secondOrSalt) * 465) {
            case 1:
                {
                    // Case 1, reached from fetchRetentionOfferDetail, with the fragment and the
                    // request map as args. The region is the regionId argument, or mRegionID when
                    // that is absent. The same map also goes into CouponResponseHandler, and the
                    // fragment's toString() is passed last, as fetchCouponDetail does.
                    OfferDetailFragment fragment = (OfferDetailFragment) args[0];
                    Map map = (Map) args[1];
                    int pad = 2 % 2;
                    CouponManager.getInstance()
                            .getRetentionOfferDetail(fragment.getArguments().getInt("regionId", fragment.mRegionID),
                            map, new CouponResponseHandler(fragment, map), fragment.toString());
                    int step = sequenceFlag + 83;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    break;
                }
            // Cases 2 to 5 unpack args inside the called helper: 2 opens the branch list, 3 claims
            // a retention offer with the fragment, a boxed region id and a map, 4 updates the
            // bottom buttons, and 5 opens the time picker.
            case 2:
                result = openBranches(args);
                break;
            case 3:
                result = claimRetention(args);
                break;
            case 4:
                result = updateRedeemButtons(args);
                break;
            case 5:
                result = openTimePicker(args);
                break;
            case 6:
                {
                    // Case 6, reached from setCoupon, applies a loaded model; a null model changes
                    // nothing. Otherwise the host receives the model first, the list is emptied,
                    // case 4 resets the buttons and setupCouponAdapter rebuilds the rows, so
                    // buttons and rows always describe the same coupon.
                    OfferDetailFragment fragment = (OfferDetailFragment) args[0];
                    CouponModel model = (CouponModel) args[1];
                    int pad = 2 % 2;
                    if (model == null) {
                        break;
                    }
                    fragment.hostActivity.onCouponReceived(model);
                    fragment.detailAdapter.clearItems();
                    fragment.detailAdapter.notifyDataSetChanged();
                    // 972867904 + -972867900 = 4, which runs updateRedeemButtons before the rows
                    // are rebuilt.
                    dispatch(new Object[]{fragment}, 972867904, -972867900, System.identityHashCode(fragment));
                    fragment.setupCouponAdapter();
                    // The isHideBookingAndShareBtn argument hides both the normal and the floating
                    // bottom bar and drops this fragment's options menu.
                    if (fragment.getArguments().getBoolean("isHideBookingAndShareBtn")) {
                        int step = sequenceIndex + 43;
                        sequenceFlag = step % 128;
                        int parity = step % 2;
                        fragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                        fragment.hostActivity.findViewById(R.id.floating_bottom_btn_layout).setVisibility(View.GONE);
                        fragment.setHasOptionsMenu(false);
                    }
                    // The isHideBookingBtn argument hides only the claim/book button and the
                    // floating bar. The normal bar is removed only when share is already gone, so
                    // a visible share button keeps its bar.
                    if (fragment.getArguments().getBoolean("isHideBookingBtn")) {
                        int step = sequenceFlag + 87;
                        sequenceIndex = step % 128;
                        int parity = step % 2;
                        fragment.hostActivity.findViewById(R.id.claim_or_book).setVisibility(View.GONE);
                        if (fragment.hostActivity.findViewById(R.id.share_to_friend).getVisibility() == View.GONE) {
                            int step1 = sequenceFlag + 53;
                            sequenceIndex = step1 % 128;
                            int parity1 = step1 % 2;
                            fragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                        }
                        fragment.hostActivity.findViewById(R.id.floating_bottom_btn_layout).setVisibility(View.GONE);
                    }
                    // Posting to rootView queues the DelayedButtonClick on the UI thread, so it
                    // runs after this rebuild has returned, not in the middle of it.
                    if (fragment.isShowLogin) {
                        fragment.rootView.post(new DelayedButtonClick(fragment));
                    }
                    break;
                }
            // Case 7 returns shareToFriendView, case 8 passes a status code to notifyActivity, and
            // every other sum, such as 0, shares the coupon.
            case 7:
                result = getShareToFriendView(args);
                break;
            case 8:
                result = dispatchActivityState(args);
                break;
            default:
                result = shareCouponDispatch(args);
                break;
        }
        return result;
    }

    /**
     * These static accessors let the anonymous listener classes reach private state and methods of
     * the fragment; this one returns hostActivity.
     */
    static OfferDetailActivity access$7200(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int seq = sequenceFlag;
        int step = seq + 11;
        sequenceIndex = step % 128;
        int parity = step % 2;
        OfferDetailActivity activity = fragment.hostActivity;
        if (parity != 0) {
            int fault = 23 / 0;
        }
        seq += 81;
        sequenceIndex = seq % 128;
        int parity1 = seq % 2;
        return activity;
    }

    /**
     * Runs loadByRegion for the claim listener.
     */
    static void access$8200(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceIndex + 119;
        sequenceFlag = step % 128;
        int parity = step % 2;
        fragment.loadByRegion();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Runs redeemCoupon for redeemClickListener.
     */
    static void access$8300(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceIndex + 53;
        sequenceFlag = step % 128;
        int parity = step % 2;
        fragment.redeemCoupon();
        int step1 = sequenceFlag + 117;
        sequenceIndex = step1 % 128;
        if (step1 % 2 != 0) {
            int fault = 54 / 0;
        }
    }

    /**
     * Returns the fragment's rootView.
     */
    static View access$8400(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceIndex + 93;
        sequenceFlag = step % 128;
        int parity = step % 2;
        View rootView = fragment.rootView;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int step1 = sequenceFlag + 107;
        sequenceIndex = step1 % 128;
        int parity1 = step1 % 2;
        return rootView;
    }

    /**
     * Returns bookClickListener.
     */
    static View.OnClickListener access$8500(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceFlag + 109;
        sequenceIndex = step % 128;
        int parity = step % 2;
        View.OnClickListener listener = fragment.bookClickListener;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }

    /**
     * Returns viewRetentionClickListener.
     */
    static View.OnClickListener access$8600(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int seq = sequenceFlag;
        int step = seq + 99;
        sequenceIndex = step % 128;
        int parity = step % 2;
        View.OnClickListener listener = fragment.viewRetentionClickListener;
        if (parity != 0) {
            throw null;
        }
        seq += 51;
        sequenceIndex = seq % 128;
        if (seq % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Returns the fragment's rootView.
     */
    static View access$8700(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceFlag + 9;
        sequenceIndex = step % 128;
        int parity = step % 2;
        View rootView = fragment.rootView;
        int step1 = sequenceIndex + 103;
        sequenceFlag = step1 % 128;
        if (step1 % 2 == 0) {
            int fault = 2 / 0;
        }
        return rootView;
    }

    /**
     * Returns the claim/book button.
     */
    static TextView access$8800(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int seq = sequenceFlag;
        int step = seq + 9;
        sequenceIndex = step % 128;
        int parity = step % 2;
        TextView view = fragment.claimOrBookView;
        if (parity != 0) {
            int fault = 11 / 0;
        }
        seq += 105;
        sequenceIndex = seq % 128;
        int parity1 = seq % 2;
        return view;
    }

    /**
     * Forwards to setSpannedText for the over-size listener, which re-styles the deposit and quota
     * labels at reduced sizes.
     */
    static void access$8900(OfferDetailFragment fragment, TextView view, float amountSize, float labelSize,
            String amountText, String labelText) {
        int pad = 2 % 2;
        int step = sequenceFlag + 75;
        sequenceIndex = step % 128;
        int parity = step % 2;
        fragment.setSpannedText(view, amountSize, labelSize, amountText, labelText);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int step1 = sequenceFlag + 31;
        sequenceIndex = step1 % 128;
        if (step1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Hands a successful coupon-detail response to setCoupon.
     */
    static void access$9000(OfferDetailFragment fragment, CouponModel model) {
        int pad = 2 % 2;
        int step = sequenceFlag + 63;
        sequenceIndex = step % 128;
        int parity = step % 2;
        fragment.setCoupon(model);
        int step1 = sequenceIndex + 67;
        sequenceFlag = step1 % 128;
        if (step1 % 2 == 0) {
            int fault = 65 / 0;
        }
    }

    /**
     * Starts the retention-offer request through dispatch case 1 (106811205 - 106811204).
     */
    static void access$9100(OfferDetailFragment fragment, Map map) {
        int pad = 2 % 2;
        int step = sequenceFlag + 23;
        sequenceIndex = step % 128;
        int parity = step % 2;
        dispatch(new Object[]{fragment, map}, 106811205, -106811204, System.identityHashCode(fragment));
        int step1 = sequenceIndex + 33;
        sequenceFlag = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Builds the transfer parameters; isGotGps says whether a GPS fix was obtained.
     */
    static Map access$9200(OfferDetailFragment fragment, boolean isGotGps) {
        int pad = 2 % 2;
        int step = sequenceIndex + 9;
        sequenceFlag = step % 128;
        int parity = step % 2;
        Map<String, String> params = fragment.buildTransferParams(isGotGps);
        int step1 = sequenceFlag + 53;
        sequenceIndex = step1 % 128;
        if (step1 % 2 != 0) {
            int fault = 67 / 0;
        }
        return params;
    }

    /**
     * Runs fetchCouponDetail. It is also the retry action of the dialogs that fetchCouponDetail's
     * own failure handler shows.
     */
    static void access$9300(OfferDetailFragment fragment, Map map) {
        int pad = 2 % 2;
        int step = sequenceIndex + 103;
        sequenceFlag = step % 128;
        int parity = step % 2;
        fragment.fetchCouponDetail(map);
        int step1 = sequenceIndex + 63;
        sequenceFlag = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Returns swipeRefreshLayout for the posted runnables that start or stop the spinner.
     */
    static SwipeRefreshLayout access$9400(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceFlag + 19;
        int index = sequenceIndex = step % 128;
        int parity = step % 2;
        SwipeRefreshLayout layout = fragment.swipeRefreshLayout;
        int step1 = index + 11;
        sequenceFlag = step1 % 128;
        if (step1 % 2 == 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Builds the coupon-detail parameters; isGotGps says whether a GPS fix was obtained.
     */
    static Map access$9500(OfferDetailFragment fragment, boolean isGotGps) {
        int pad = 2 % 2;
        int step = sequenceFlag + 55;
        sequenceIndex = step % 128;
        int parity = step % 2;
        Map<String, String> params = fragment.buildCouponParams(isGotGps);
        int step1 = sequenceFlag + 65;
        sequenceIndex = step1 % 128;
        int parity1 = step1 % 2;
        return params;
    }

    /**
     * Claims a retention offer through dispatch case 3 (1063799132 - 1063799129), with the region
     * id boxed into args.
     */
    static void access$9600(OfferDetailFragment fragment, int regionId, Map map) {
        int pad = 2 % 2;
        int step = sequenceIndex + 53;
        sequenceFlag = step % 128;
        if (step % 2 == 0) {
            dispatch(new Object[]{fragment, Integer.valueOf(regionId), map}, 1063799132, -1063799129, regionId);
            int fault = 83 / 0;
        } else {
            dispatch(new Object[]{fragment, Integer.valueOf(regionId), map}, 1063799132, -1063799129, regionId);
        }
        int step1 = sequenceFlag + 47;
        sequenceIndex = step1 % 128;
        if (step1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Opens the tapped POI.
     */
    static void access$9700(OfferDetailFragment fragment, PoiModel model) {
        int pad = 2 % 2;
        int step = sequenceIndex + 49;
        sequenceFlag = step % 128;
        int parity = step % 2;
        fragment.openPoi(model);
        int step1 = sequenceFlag + 117;
        sequenceIndex = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Opens the branch list through dispatch case 2.
     */
    static void access$9800(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceIndex + 23;
        sequenceFlag = step % 128;
        int parity = step % 2;
        dispatch(new Object[]{fragment}, 341193399, -341193397, System.identityHashCode(fragment));
        int step1 = sequenceIndex + 25;
        sequenceFlag = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Returns the current coupon; bookClickListener reads its tmOfferDetail.
     */
    static CouponModel access$9900(OfferDetailFragment fragment) {
        int pad = 2 % 2;
        int step = sequenceFlag + 17;
        sequenceIndex = step % 128;
        int parity = step % 2;
        CouponModel model = fragment.coupon;
        if (parity != 0) {
            throw null;
        }
        return model;
    }

    // Decodes a string through the character table into out[0].
    private static void decodeString(int[] ints, int shift, byte[] bytes, char[] chars, Object[] out) {
        int pad = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        // Each table entry is replaced by DecoderCharMap.z applied to it, written into a new
        // array; a null table stays null.
        char[] table = charTable;
        if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int i = 0; i < length; i++) {
                mapped[i] = DecoderCharMap.z(table[i]);
            }
            table = mapped;
        }
        // One offset is computed per call and applied to every character of the result.
        int offset = CharOffset.INSTANCE.fromSeed(charSeed);
        // Byte path: output position i reads input position length - 1 - i, so the input is read
        // back to front. That input value plus shift indexes the table, and the offset is
        // subtracted. out[0] receives the string, and the method returns before the other paths.
        if (decodeFromBytes) {
            cursor.length = bytes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + shift] - offset);
                ToastBridgeExtension.H(cursor, cursor);
            }
            out[0] = new String(result);
            return;
        }
        // Char path, used when bytes are not read. It does the same back-to-front table lookup,
        // but subtracts shift from the input value; which of the two lookups runs for each
        // character depends on rotatingStep's parity.
        if (decodeFromChars) {
            int step = rotatingStep + 97;
            rotatingStepNext = step % 128;
            int parity = step % 2;
            cursor.length = chars.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step1 = rotatingStep + 99;
                rotatingStepNext = step1 % 128;
                if (step1 % 2 == 0) {
                    result[cursor.index] = (char) (table[chars[(cursor.length << 1) * cursor.index] << shift] + offset);
                } else {
                    result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - shift] - offset);
                }
                ToastBridgeExtension.H(cursor, cursor);
            }
            String decoded = new String(result);
            int step2 = rotatingStepNext + 79;
            rotatingStep = step2 % 128;
            if (step2 % 2 != 0) {
                int fault = 85 / 0;
                out[0] = decoded;
                return;
            }
            out[0] = decoded;
            return;
        }
        // Int path, used when neither flag is set. It does the same back-to-front lookup with
        // shift subtracted, and advances the index directly.
        cursor.length = ints.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
            int step = rotatingStep + 41;
            rotatingStepNext = step % 128;
            int parity = step % 2;
            result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - shift] - offset);
            cursor.index++;
        }
        out[0] = new String(result);
    }

    @Override
    public void initView() {
        int pad = 2 % 2;
        int step = sequenceFlag + 83;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            getArguments();
            ((Object) null).hashCode();
            throw null;
        }
        // Without arguments the fragment binds nothing, and loadData likewise returns early in
        // that case.
        if (getArguments() == null) {
            return;
        }

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.offer_detail_recycler_view);

        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        detailAdapter = new MultiTypeAdapter();
        recyclerView.setAdapter(detailAdapter);


        // The passed model is kept until a fresh one arrives; until then buildCouponParams can
        // fall back to its couponId.
        coupon = (CouponModel) getArguments().getParcelable("offer");

        homeItemCoupon = (FeatureItemCouponsModel.CouponModel.Coupon) getArguments().getParcelable("HOME_ITEM");

        isShowLogin = getArguments().getBoolean("isShowLogin", false);
        gaSource = getArguments().getString("GASource");
        // These views belong to the host activity's bottom bar, not to this fragment's layout, so
        // hostActivity must already be set by onAttach.
        quotaNumView = (TextView) hostActivity.findViewById(R.id.quota_num);
        shareToFriendView = (TextView) hostActivity.findViewById(R.id.share_to_friend);
        claimOrBookView = (TextView) hostActivity.findViewById(R.id.claim_or_book);
        redeemButton = (Button) hostActivity.findViewById(R.id.redeem_coupon_button);
        int step1 = sequenceIndex + 51;
        sequenceFlag = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Opens a system chooser with ShareManager's intent. This happens only when the coupon has
     * share messages with a non-empty large text; otherwise the call does nothing.
     */
    private void shareCoupon() {
        int pad = 2 % 2;
        CouponModel coupon = this.coupon;
        if (coupon != null && coupon.shareMessages != null) {
            int step = sequenceFlag + 67;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                boolean isEmpty = StringUtils.isEmpty(this.coupon.shareMessages.large);
                int fault = 7 / 0;
                if (isEmpty) {
                    int step1 = sequenceIndex + 69;
                    sequenceFlag = step1 % 128;
                    int parity1 = step1 % 2;
                    return;
                }
            } else if (StringUtils.isEmpty(this.coupon.shareMessages.large)) {
                int step1 = sequenceIndex + 69;
                sequenceFlag = step1 % 128;
                int parity1 = step1 % 2;
                return;
            }
            startActivity(Intent.createChooser(ShareManager.createShareIntent(this.coupon, hostActivity),
                    getString(R.string.menu_share)));
            int step1 = sequenceIndex + 47;
            sequenceFlag = step1 % 128;
            int parity1 = step1 % 2;
        }
        int step = sequenceIndex + 69;
        sequenceFlag = step % 128;
        int parity = step % 2;
    }

    @Override
    public void loadData() {
        int pad = 2 % 2;
        int step = sequenceIndex + 39;
        sequenceFlag = step % 128;
        int parity = step % 2;
        if (getArguments() == null) {
            return;
        }
        // Breaking out of this block sends control to the retention path below. The coupon path
        // inside the block always returns.
        couponPath: {
            if (getArguments().getString("offerType") != null) {
                int step1 = sequenceFlag + 7;
                sequenceIndex = step1 % 128;
                int parity1 = step1 % 2;
                if (getArguments().getString("offerType").equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))) {
                    break couponPath;
                }
            }
            // A transferCode argument also makes the block fall through to the retention path.
            if (getArguments().getString("transferCode") == null) {
                if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {

                    GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                        @Override
                        public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                            OfferDetailFragment fragment = OfferDetailFragment.this;
                            OfferDetailFragment.access$9300(fragment, OfferDetailFragment.access$9500(fragment, true));
                        }

                        @Override
                        public void onPermissionRequestFailed() {
                            OfferDetailFragment fragment = OfferDetailFragment.this;
                            OfferDetailFragment.access$9300(fragment, OfferDetailFragment.access$9500(fragment, false));
                        }

                        @Override
                        public void onLoadingShowing() {
                            LoadingCallbackDefaults.onLoadingShowing(this);
                        }

                        @Override
                        public void onLoadingDissmiss() {
                            LoadingCallbackDefaults.onLoadingDismiss(this);
                        }

                        @Override
                        public void onEnableGpsFailed() {
                            GpsCallbackDefaults.onEnableGpsFailed(this);
                        }
                    });
                    // The request is sent from the GPS callback, so nothing more is done here.
                    return;
                }
                fetchCouponDetail(buildCouponParams(false));
                return;
            }
        }

        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {

            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    OfferDetailFragment fragment = OfferDetailFragment.this;
                    OfferDetailFragment.access$9100(fragment, OfferDetailFragment.access$9200(fragment, true));
                }

                @Override
                public void onPermissionRequestFailed() {
                    OfferDetailFragment fragment = OfferDetailFragment.this;
                    OfferDetailFragment.access$9100(fragment, OfferDetailFragment.access$9200(fragment, false));
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDismiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            // 106811205 + -106811204 = 1, the retention-offer request, sent with transfer
            // parameters built without GPS.
            dispatch(new Object[]{this, buildTransferParams(false)}, 106811205, -106811204,
                    System.identityHashCode(this));
        }
    }

    /**
     * Requests coupon detail with the given parameters. Success goes to setCoupon. A failure first
     * shows whatever reaction the server chose, then reports the status to the host.
     */
    private void fetchCouponDetail(final Map<String, String> params) {
        int pad = 2 % 2;
        CouponManager.getInstance().getCouponDetail(hostActivity, params, new IResponseHandler<CouponModel>() {
            @Override
            public void onSuccess(int statusCode, int responseCode, byte[] response, CouponModel resp) {
                OfferDetailFragment.access$9000(OfferDetailFragment.this, resp);
            }

            @Override
            public void onFailure(int statusCode, int responseCode, Exception error,
                                  CouponModel resp) {
                NorviTixSuperActivity activity = OfferDetailFragment.this.getNorviTixSuperActivity();
                // A failure that arrives after the fragment has left its activity is dropped
                // silently.
                if (activity == null) {
                    return;
                }

                // Status 499 with an API-controlled body lets the server choose the reaction: open
                // a URL, show a dialog with its message, show a toast, or, in any other case, show
                // a generic network dialog. Both dialogs retry with the same params.
                if (statusCode == 499 && resp != null && resp.aPIControlledModel != null) {
                    if (resp.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && resp.aPIControlledModel.additionalInfo != null && resp.aPIControlledModel.additionalInfo.url != null) {
                        UrlOpener.openUrl(activity, resp.aPIControlledModel.additionalInfo.url);
                    } else if (resp.aPIControlledModel.message != null && resp.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        activity.showPromptDialog(-1, null, resp.aPIControlledModel.message, null, null,
                                view -> OfferDetailFragment.access$9300(OfferDetailFragment.this, params), null, null, false);
                    } else if (resp.aPIControlledModel.message != null && resp.aPIControlledModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {

                        Toast.makeText(activity, resp.aPIControlledModel.message, Toast.LENGTH_LONG).show();
                    } else {

                        activity.showPromptDialog(-1, null, OfferDetailFragment.this.getString(R.string.empty_network_unavailable_message), null, null,
                                view -> OfferDetailFragment.access$9300(OfferDetailFragment.this, params), null, null, false);
                    }
                }
                // Every failure that gets this far, 499 or not, reaches this line. 998429423 +
                // -998429415 = 8, which passes statusCode to notifyActivity so the host can show
                // its error.
                OfferDetailFragment.dispatch(new Object[]{OfferDetailFragment.this, Integer.valueOf(statusCode)},
                        998429423, -998429415, statusCode);
            }
        }, this.toString());
        int step = sequenceIndex + 25;
        sequenceFlag = step % 128;
        if (step % 2 == 0) {
            int fault = 6 / 0;
        }
    }

    /**
     * Builds the coupon-detail request map. The id is taken from the couponId argument, else
     * homeItemCoupon, else coupon, else "0"; for example, with no couponId argument, no home item
     * and a coupon whose id is 42, it gives "42". regionId is the argument, or mRegionID when
     * absent.
     */
    private Map<String, String> buildCouponParams(boolean isGotGps) {
        int pad = 2 % 2;
        Map<String, String> params = new HashMap<>();
        int couponId = getArguments().getInt("couponId", -1);
        if (couponId != -1) {
            params.put("couoponId", "" + couponId);
        } else {
            String id;
            if (homeItemCoupon == null) {
                int seq = sequenceFlag;
                int step = seq + 23;
                sequenceIndex = step % 128;
                int parity = step % 2;
                if (coupon == null) {
                    seq += 23;
                    sequenceIndex = seq % 128;
                    int parity1 = seq % 2;
                    id = "0";
                } else {
                    id = new StringBuilder().append(coupon.couponId).append("").toString();
                }
            } else {
                id = new StringBuilder().append(homeItemCoupon.couponId).append("").toString();
            }
            params.put("couoponId", id);
        }

        params.put("regionId", "" + getArguments().getInt("regionId", mRegionID));
        // The && stops before CountFormatter is called when there was no GPS fix, so deviceKey
        // then keeps its previous value. A device entry is added only for a non-empty key.
        if (isGotGps && !StringUtils.isEmpty(deviceKey = (String) CountFormatter.dispatch(new Object[]{getContext()}, 1562908703, -1562908700, (int) System.currentTimeMillis()))) {
            int step = sequenceFlag + 91;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                params.put("", deviceKey);
                throw null;
            }
            params.put("", deviceKey);

        }
        return params;
    }


    /**
     * Builds the retention request map from the transferCode and entityId arguments. entityId
     * reads as 0 when absent, and transferCode may be null. The device-key rule is the same as in
     * buildCouponParams.
     */
    private Map<String, String> buildTransferParams(boolean isGotGps) {
        int pad = 2 % 2;
        Map<String, String> params = new HashMap<>();

        params.put("transferCode", getArguments().getString("transferCode"));
        params.put("entityId", String.valueOf(getArguments().getInt("entityId")));

        if (isGotGps && !StringUtils.isEmpty(deviceKey = (String) CountFormatter.dispatch(new Object[]{getContext()}, 1562908703, -1562908700, (int) System.currentTimeMillis()))) {
            int step = sequenceFlag + 53;
            sequenceIndex = step % 128;
            int parity = step % 2;
            params.put("", deviceKey);
            int step1 = sequenceFlag + 67;
            sequenceIndex = step1 % 128;
            int parity1 = step1 % 2;
        }

        return params;
    }


    /**
     * Appends rows in a fixed order: the head row, then the POI toolbar, then the terms row. It
     * then stops the refresh spinner and notifies the adapter. Callers must clear the adapter
     * first, as case 6 does.
     */
    private void setupCouponAdapter() {
        int pad = 2 % 2;
        detailAdapter.addItem(new OfferDetailHeadAdapter(this, coupon, webViewClient));
        // The toolbar appears only when the coupon has POIs and the isFormBookingNow argument is
        // absent. Its count is multiplePoiCount when that is positive, otherwise the list size, so
        // a count of 0 with three POIs shows 3.
        if (coupon.pois != null && !coupon.pois.isEmpty() && getArguments().getString("isFormBookingNow") == null) {
            int step = sequenceFlag + 79;
            sequenceIndex = step % 128;
            int parity = step % 2;
            detailAdapter.addItem(new TextToolbar(coupon, !StringUtils.isEmpty(deviceKey), poiClickListener, branchesClickListener, coupon.pois.get(0), coupon.multiplePoiCount > 0 ? coupon.multiplePoiCount : coupon.pois.size(), gaSource));
        }

        // The terms row appears when tc text exists or the TM offer asks for the alcohol notice.
        // Without a tmOfferDetail, the alcohol flag passed on is false.
        if (!StringUtils.isEmpty(coupon.tc) || coupon.tmOfferDetail != null && coupon.tmOfferDetail.getShowAlcoholTnc()) {
            boolean showAlcoholTnc;
            if (coupon.tmOfferDetail != null) {
                showAlcoholTnc = coupon.tmOfferDetail.getShowAlcoholTnc();
            } else {
                int step = sequenceIndex + 63;
                sequenceFlag = step % 128;
                int parity = step % 2;
                showAlcoholTnc = false;
            }
            detailAdapter.addItem(new TncItem(coupon.tc,
                    coupon.currentStatus, false, showAlcoholTnc));
        }


        // Posted, so the spinner is stopped from the UI queue after the current pass.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                OfferDetailFragment.access$9400(OfferDetailFragment.this).setRefreshing(false);
            }
        });
        detailAdapter.notifyDataSetChanged();
        int step = sequenceIndex + 113;
        sequenceFlag = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * isShow tells whether the share button is visible. When it is, the normal bottom bar shows
     * and the floating one is hidden. When it is not, the floating bar takes over and gets the
     * click listener: standalone coupons show the available message, all others show book now with
     * any deposit and quota.
     */
    private void updateFloatingBookButton(boolean isShow, View.OnClickListener bookClickListener) {
        int pad = 2 % 2;
        int seq = sequenceIndex;
        int step = seq + 61;
        sequenceFlag = step % 128;
        int parity = step % 2;
        if (!isShow) {
            seq += 47;
            sequenceFlag = seq % 128;
            int parity1 = seq % 2;
            hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
            hostActivity.findViewById(R.id.floating_bottom_btn_layout).setVisibility(View.VISIBLE);
            hostActivity.findViewById(R.id.floating_bottom_btn_layout).setOnClickListener(bookClickListener);

            if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
                int step1 = sequenceIndex + 47;
                sequenceFlag = step1 % 128;
                if (step1 % 2 == 0) {
                    ((TextView) hostActivity.findViewById(R.id.floating_claim_or_book)).setText(R.string.coupon_available_message);
                    ((Object) null).hashCode();
                    throw null;
                }
                ((TextView) hostActivity.findViewById(R.id.floating_claim_or_book)).setText(R.string.coupon_available_message);
            } else {
                ((TextView) hostActivity.findViewById(R.id.floating_claim_or_book)).setText(R.string.tablemap_booking_book_now);
                final CheckOverSizeTextView claim_or_book_deposit = (CheckOverSizeTextView) hostActivity.findViewById(R.id.floating_claim_or_book_deposit);
                final TextView booking_offer_quota_num = (TextView) hostActivity.findViewById(R.id.booking_offer_quota_num);

                if (coupon.tmOfferDetail != null) {
                    int step1 = sequenceIndex + 7;
                    sequenceFlag = step1 % 128;
                    if (step1 % 2 == 0) {
                        coupon.tmOfferDetail.getDeposit();
                        throw null;
                    }
                    // A positive deposit sets hasDeposit, shows the deposit view and keeps the
                    // amount text so it can be split out for styling later.
                    if (coupon.tmOfferDetail.getDeposit() > 0) {
                        hasDeposit = true;
                        claim_or_book_deposit.setVisibility(View.VISIBLE);
                        depositText = setDepositText(claim_or_book_deposit, coupon.tmOfferDetail.getDeposit());
                    }
                }

                if (coupon.tmOfferDetail != null) {
                    int step1 = sequenceFlag + 105;
                    sequenceIndex = step1 % 128;
                    int parity2 = step1 % 2;
                    // A positive quota sets hasQuota and shows the quota-left text built from the
                    // count.
                    if (coupon.tmOfferDetail.getQuotaLeft() > 0) {
                        hasQuota = true;
                        booking_offer_quota_num.setVisibility(View.VISIBLE);
                        booking_offer_quota_num.setText(getString(R.string.booking_offer_quota_left, Integer.valueOf(coupon.tmOfferDetail.getQuotaLeft())));
                    }
                }

                // The shared deposit/quota row is hidden when neither a deposit nor a quota
                // applies.
                if (!hasDeposit && !hasQuota) {
                    hostActivity.findViewById(R.id.deposit_quato_layout).setVisibility(View.GONE);
                    int step1 = sequenceFlag + 93;
                    sequenceIndex = step1 % 128;
                    int parity2 = step1 % 2;
                } else {
                    hostActivity.findViewById(R.id.deposit_quato_layout).setVisibility(View.VISIBLE);
                }
                if (hasDeposit) {
                    // The label is split into the amount, which is depositText, and the rest,
                    // found by removing depositText from the view's full text. The two parts are
                    // styled at the deposit and quota sizes.
                    setSpannedText(claim_or_book_deposit, depositTextSize, quotaTextSize, depositText, claim_or_book_deposit.getText().toString().replace(depositText, ""));
                    // Each time the deposit text reports that it overflows, both sizes drop by 1
                    // and the spans are applied again, so the text shrinks one step per report.
                    // The quota label is restyled at the same sizes, so the two lines stay
                    // matched.
                    claim_or_book_deposit.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                        @Override
                        public void onChanged(boolean isOverSize) {
                            if (isOverSize) {
                                OfferDetailFragment.this.depositTextSize -= 1.0F;
                                OfferDetailFragment.this.quotaTextSize -= 1.0F;
                                OfferDetailFragment fragment = OfferDetailFragment.this;
                                OfferDetailFragment.access$8900(fragment, claim_or_book_deposit, fragment.depositTextSize,
                                        OfferDetailFragment.this.quotaTextSize, OfferDetailFragment.this.depositText,
                                        claim_or_book_deposit.getText().toString().replace(OfferDetailFragment.this.depositText, ""));
                                if (OfferDetailFragment.this.hasQuota) {
                                    OfferDetailFragment quotaFragment = OfferDetailFragment.this;
                                    OfferDetailFragment.access$8900(quotaFragment, booking_offer_quota_num,
                                            quotaFragment.depositTextSize, OfferDetailFragment.this.quotaTextSize,
                                            String.valueOf(OfferDetailFragment.access$9900(OfferDetailFragment.this).tmOfferDetail.getQuotaLeft()),
                                            booking_offer_quota_num.getText().toString().replace(String.valueOf(OfferDetailFragment.access$9900(OfferDetailFragment.this).tmOfferDetail.getQuotaLeft()), ""));
                                }
                            }
                        }
                    });
                    int step1 = sequenceIndex + 35;
                    sequenceFlag = step1 % 128;
                    int parity2 = step1 % 2;
                }


                if (hasQuota) {
                    // The quota label is split the same way, with the quota count as the amount.
                    setSpannedText(booking_offer_quota_num, depositTextSize, quotaTextSize, String.valueOf(coupon.tmOfferDetail.getQuotaLeft()), booking_offer_quota_num.getText().toString().replace(String.valueOf(coupon.tmOfferDetail.getQuotaLeft()), ""));
                }

            }


        } else {
            hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.VISIBLE);
            hostActivity.findViewById(R.id.floating_bottom_btn_layout).setVisibility(View.GONE);
            int step1 = sequenceIndex + 125;
            sequenceFlag = step1 % 128;
            int parity1 = step1 % 2;
        }
    }

    /**
     * Restyles a label's current text as two spans: the amount at the first size and the rest at
     * the second. Each size is converted by CommonUtils.dispatch together with the context. The
     * callers take both strings from the view's own text.
     */
    private void setSpannedText(TextView textView, float quotaAmountSize, float quotaLabelSize, String quotaAmountString, String quotaLabelString) {
        int pad = 2 % 2;
        List<SpanneUtil.StyleContentModel> spannables = new ArrayList<>();
        int amountColor = Color.parseColor("");
        int amountSize = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Float.valueOf(quotaAmountSize)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
        SpanneUtil.StyleContentModel spannableAmount = new SpanneUtil.StyleContentModel(amountColor, 1, amountSize, quotaAmountString);
        int labelColor = Color.parseColor("");
        int labelSize = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Float.valueOf(quotaLabelSize)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
        SpanneUtil.StyleContentModel spannableLabel = new SpanneUtil.StyleContentModel(labelColor, 0, labelSize, quotaLabelString);
        spannables.add(spannableAmount);
        spannables.add(spannableLabel);
        textView.setText(SpanneUtil.formatStyleString(textView.getText().toString(), spannables));
        int step = sequenceFlag + 87;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Shows the deposit message and returns the amount text that callers later split out of it. A
     * deposit of 0 or less hides the view and returns "". The sign comes from the region's price
     * ranges for the regionId argument, or is empty when there are none; for example, sign S and
     * deposit 50 give "S50".
     */
    protected String setDepositText(TextView textView, int deposit) {
        int pad = 2 % 2;
        int step = sequenceFlag + 51;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            int fault = 59 / 0;
            if (deposit <= 0) {
                textView.setVisibility(View.GONE);
                return "";
            }
        } else if (deposit <= 0) {
            textView.setVisibility(View.GONE);
            return "";
        }
        textView.setVisibility(View.VISIBLE);
        List priceRanges = RegionManager.getInstance(hostActivity).getPriceRanges(getArguments().getInt("regionId", mRegionID));
        String priceRange;
        if (priceRanges != null && priceRanges.size() > 0) {
            int step1 = sequenceFlag + 119;
            sequenceIndex = step1 % 128;
            priceRange = ((CountryModel.PriceRange) (step1 % 2 != 0 ? priceRanges.get(1) : priceRanges.get(0))).sign;
        } else {
            int step1 = sequenceFlag + 39;
            sequenceIndex = step1 % 128;
            int parity1 = step1 % 2;
            priceRange = "";
        }
        textView.setText(getString(R.string.booking_offer_deposit_required, priceRange, Integer.valueOf(deposit)));
        return priceRange + deposit;
    }

    /**
     * Shows the share button only when the coupon has non-empty large share text, uses the
     * retention redeem method and is active, and then gives it shareClickListener. In every other
     * case the button is hidden.
     */
    private void updateShareButton() {
        int pad = 2 % 2;
        int step = sequenceIndex + 83;
        sequenceFlag = step % 128;
        if (step % 2 == 0) {
            ShareMessageModel shareMessages = coupon.shareMessages;
            throw null;
        }
        if (coupon.shareMessages != null && !StringUtils.isEmpty(coupon.shareMessages.large)) {
            int step1 = sequenceIndex + 45;
            sequenceFlag = step1 % 128;
            if (step1 % 2 == 0) {
                int redeemMethodId = coupon.redeemMethodId;
                int retention = OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value();
                int fault = 82 / 0;
                if (redeemMethodId != retention) {
                    shareToFriendView.setVisibility(View.GONE);
                    return;
                }
            } else if (coupon.redeemMethodId != OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()) {
                shareToFriendView.setVisibility(View.GONE);
                return;
            }
            int step2 = sequenceFlag + 7;
            sequenceIndex = step2 % 128;
            int parity2 = step2 % 2;
            if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                int step3 = sequenceFlag + 85;
                sequenceIndex = step3 % 128;
                int parity3 = step3 % 2;
                shareToFriendView.setVisibility(View.VISIBLE);
                shareToFriendView.setOnClickListener(shareClickListener);
                return;
            }
        }
        shareToFriendView.setVisibility(View.GONE);
    }


    /**
     * Sets the claim/book button from the TM offer's wallet status. Disabled hides the bar;
     * can-book wires booking and the floating bar; can-claim wires claiming; redeemed switches to
     * a view-retention action and shows an error message. A coupon without tmOfferDetail, or any
     * other status value, leaves the buttons as they are.
     */
    private void updateBookingButton() {
        int pad = 2 % 2;
        if (coupon.tmOfferDetail == null) {
            return;
        }
        if (coupon.tmOfferDetail.getOfferWalletStatus() == TMOfferWalletStatusEnum.TMOfferWalletStatusDisabled.value()) {
            hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
        } else if (coupon.tmOfferDetail.getOfferWalletStatus() == TMOfferWalletStatusEnum.TMOfferWalletStatusCanBook.value()) {
            claimOrBookView.setOnClickListener(bookClickListener);
            claimOrBookView.setText(R.string.coupon_available_book);
            boolean isShareVisible;
            // Whether share is visible decides whether the floating bar replaces the normal one.
            if (shareToFriendView.getVisibility() == View.VISIBLE) {
                isShareVisible = true;
            } else {
                int step = sequenceIndex + 93;
                sequenceFlag = step % 128;
                if (step % 2 == 0) {
                    int fault = 3 / 4;
                }
                isShareVisible = false;
            }
            updateFloatingBookButton(isShareVisible, bookClickListener);

        } else if (coupon.tmOfferDetail.getOfferWalletStatus() == TMOfferWalletStatusEnum.TMOfferWalletStatusCanClaim.value()) {
            claimOrBookView.setText(R.string.coupon_detail_claim_now);
            claimOrBookView.setOnClickListener(claimClickListener);

        } else if (coupon.tmOfferDetail.getOfferWalletStatus() == TMOfferWalletStatusEnum.TMOfferWalletStatusRedeemed.value()) {
            int step = sequenceIndex + 115;
            sequenceFlag = step % 128;
            int parity = step % 2;
            shareToFriendView.setVisibility(View.GONE);
            claimOrBookView.setText(R.string.coupon_retention_view);
            claimOrBookView.setOnClickListener(viewRetentionClickListener);
            hostActivity.showMessage(getString(R.string.tablemap_retention_offer_transfer_error_462));
        }
    }

    /**
     * Logs a screen name built from a coupon id. homeItemCoupon's id is used first, then the
     * loaded coupon's, then the couponId argument. When all are missing, or the argument is -1,
     * nothing is logged.
     */
    @Override
    public void onResume() {
        int pad = 2 % 2;
        int step = sequenceIndex + 27;
        sequenceFlag = step % 128;
        noHomeItem: {
            if (step % 2 == 0) {
                super.onResume();
                FeatureItemCouponsModel.CouponModel.Coupon homeItem = this.homeItemCoupon;
                int fault = 82 / 0;
                if (homeItem == null) {
                    break noHomeItem;
                }
            } else {
                super.onResume();
                if (this.homeItemCoupon == null) {
                    break noHomeItem;
                }
            }
            AnalyticsTracker.getInstance().trackScreen(hostActivity, GAScreenNameEnum.CouponId.getGaTagName() + this.homeItemCoupon.couponId);
            return;
        }
        if (coupon != null) {
            AnalyticsTracker.getInstance().trackScreen(hostActivity, GAScreenNameEnum.CouponId.getGaTagName() + coupon.couponId);
            int step1 = sequenceFlag + 119;
            sequenceIndex = step1 % 128;
            if (step1 % 2 != 0) {
                int fault = 4 / 3;
            }
        } else {
            int id = getArguments().getInt("couponId", -1);
            if (id != -1) {
                AnalyticsTracker.getInstance().trackScreen(hostActivity, GAScreenNameEnum.CouponId.getGaTagName() + id);

            }
        }
    }


    /**
     * Applies a successful response only while the fragment is active and the model is non-null.
     * It stops the spinner, hides the loading view, stores the model and rebuilds the screen
     * through dispatch case 6 (-1301547524 + 1301547530). It then marks the coupon read, and logs
     * a details event unless the recommend argument is set or gaSource is null.
     */
    private void setCoupon(CouponModel coupon) {
        int pad = 2 % 2;
        int step = sequenceFlag + 81;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isActive()) {
            int step1 = sequenceFlag + 97;
            sequenceIndex = step1 % 128;
            if (step1 % 2 != 0) {
                throw null;
            }
            if (coupon != null) {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        OfferDetailFragment.access$9400(OfferDetailFragment.this).setRefreshing(false);
                    }
                });
                showLoadingView(View.GONE);
                this.coupon = coupon;
                Object[] args = new Object[2];
                int poiId = 0;
                args[0] = this;
                args[1] = coupon;
                dispatch(args, -1301547524, 1301547530, System.identityHashCode(this));
                logCouponView();
                boolean recommend = getArguments().getBoolean("recommend", false);
                if (gaSource != null) {
                    int step2 = sequenceIndex + 117;
                    sequenceFlag = step2 % 128;
                    if (step2 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!recommend) {
                        // The event's POI id is that of the first POI, or 0 when there is none.
                        if (coupon.pois != null && !coupon.pois.isEmpty() && coupon.pois.get(0) != null) {
                            poiId = coupon.pois.get(0).poiId;
                            int step3 = sequenceFlag + 15;
                            sequenceIndex = step3 % 128;
                            int parity3 = step3 % 2;
                        }
                        AnalyticsTracker.getInstance().trackEvent(hostActivity, GAActionGroupEnum.CouponRelated.getGaTagName(),
                                GAActionNameEnum.COUPONGETDETAILS.getGaTagName(), "CityID:" + getArguments().getInt("regionId", mRegionID) + "" + this.coupon.couponId + "" + this.coupon.redeemMethodId
                                        + "" + gaSource + "; POIID:" + poiId);
                    }
                }
            }
        }
    }

    /**
     * For a failed request on an active fragment, stops the spinner and lets the host show the
     * error for this status code. The cast requires the host to be an OfferDetailActivity.
     */
    private void notifyActivity(int actionType) {
        int pad = 2 % 2;
        int step = sequenceFlag + 71;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (isActive()) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    OfferDetailFragment.access$9400(OfferDetailFragment.this).setRefreshing(false);
                }
            });
            ((OfferDetailActivity) getActivity()).showError(actionType);
            int step1 = sequenceFlag + 23;
            sequenceIndex = step1 % 128;
            int parity1 = step1 % 2;
        }
    }

    /**
     * For signed-in users, marks the coupon read in UpcomingActivityManager; guests and a missing
     * coupon are skipped.
     */
    private void logCouponView() {
        int pad = 2 % 2;
        int step = sequenceFlag + 51;
        sequenceIndex = step % 128;
        int parity = step % 2;
        if (!AuthStore.getIsGuest() && coupon != null) {
            UpcomingActivityManager.getInstance(getContext()).markCouponRead(getContext(), coupon.couponId);

        }
        int step1 = sequenceIndex + 83;
        sequenceFlag = step1 % 128;
        if (step1 % 2 == 0) {
            int fault = 50 / 0;
        }
    }

    /**
     * Routes results back into the screen. IntentIntegrator returns a non-null result only for its
     * own scan request. A scan with content opens QRCodeDecodingResultActivity with the coupon and
     * the scanned text added to the returned extras; a cancelled scan reloads. For the other
     * request codes, see the constants above and code 1000 below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int pad = 2 % 2;
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (resultCode == Activity.RESULT_OK && scanResult.getContents() != null) {
                Bundle extras = data.getExtras();
                Intent i = new Intent(hostActivity, QRCodeDecodingResultActivity.class);
                extras.putParcelable("coupon", coupon);
                extras.putString("result", scanResult.getContents());
                i.putExtras(extras);
                startActivityForResult(i, QR_RESULT_REQUEST);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                int step = sequenceFlag + 99;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    loadData();
                    throw null;
                }
                loadData();
            }
        } else if (requestCode != CAMERA_LOGIN_REQUEST) {
            if (requestCode != QR_RESULT_REQUEST) {
                if (requestCode != REDEEM_REQUEST) {
                    int seq = sequenceFlag;
                    int step = seq + 97;
                    int index = step % 128;
                    sequenceIndex = index;
                    int parity = step % 2;
                    if (requestCode != REDEEM_LOGIN_REQUEST) {
                        if (requestCode != CLAIM_LOGIN_REQUEST) {
                            int step1 = seq + 117;
                            sequenceIndex = step1 % 128;
                            int parity1 = step1 % 2;
                            // 1000 is the code that startBookingFlow uses. A true bookingResult
                            // hides the claim/book button, also removes the bar when share is
                            // gone, and shows the success message.
                            if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                                seq += 119;
                                sequenceIndex = seq % 128;
                                if (seq % 2 != 0) {
                                    int fault = 56 / 0;
                                    if (data == null) {
                                        return;
                                    }
                                } else if (data == null) {
                                    return;
                                }
                                if (data.getBooleanExtra("bookingResult", false)) {
                                    int step2 = sequenceFlag + 43;
                                    sequenceIndex = step2 % 128;
                                    int parity2 = step2 % 2;
                                    claimOrBookView.setVisibility(View.GONE);
                                    if (shareToFriendView.getVisibility() == View.GONE) {
                                        hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                                    }
                                    hostActivity.showMessage(getString(R.string.tablemap_booking_success_details));
                                }
                            }
                        } else if (resultCode == Activity.RESULT_OK) {
                            loadByRegion();
                        }
                    } else if (resultCode == Activity.RESULT_OK) {
                        index += 87;
                        sequenceFlag = index % 128;
                        if (index % 2 == 0) {
                            redeemCoupon();
                            throw null;
                        }
                        redeemCoupon();
                    }
                } else if (resultCode == 1) {
                    coupon.currentStatus = OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value();
                    hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                    showLoadingView(View.VISIBLE);
                    loadData();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            int step = sequenceFlag + 41;
            sequenceIndex = step % 128;
            int parity = step % 2;
            scanQrCode();
        }

    }



    /**
     * Starts a QR scan for the current coupon. A guest signs in first and comes back through
     * CAMERA_LOGIN_REQUEST. Without camera permission it only asks for it. Otherwise it logs an
     * event and launches a scanner limited to QR codes, with the coupon as JSON for
     * MyMipcaCaptureActivity; the result comes back through onActivityResult.
     */
    public void scanQrCode() {
        int pad = 2 % 2;
        int step = sequenceIndex + 21;
        sequenceFlag = step % 128;
        int parity = step % 2;
        if (coupon == null) {
            return;
        }

        if (AuthStore.getIsGuest()) {
            Intent intent = new Intent(hostActivity, ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, CAMERA_LOGIN_REQUEST);
        } else if (ActivityCompat.checkSelfPermission(hostActivity, "android.permission.CAMERA") != 0) {
            int step1 = sequenceIndex + 85;
            sequenceFlag = step1 % 128;
            int parity1 = step1 % 2;
            requestCameraPermission();
        } else {
            AnalyticsTracker.getInstance().trackEvent(hostActivity, GAActionGroupEnum.Others.getGaTagName(),
                    GAActionNameEnum.SCANNERGETLIST.getGaTagName(),
                    "CityID:" + getArguments().getInt("regionId", mRegionID) +
                            "; Lang:" + hostActivity.getString(R.string.accept_language) + "" +
                            ApiConstants.APP_VERSION);
            IntentIntegrator.forSupportFragment(this)
                    .setDesiredBarcodeFormats("QR_CODE")
                    .addExtra("coupon", new Gson().toJson(coupon))
                    .setCaptureActivity(MyMipcaCaptureActivity.class)
                    .initiateScan();

        }
        int step1 = sequenceFlag + 49;
        sequenceIndex = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Asks for camera permission through the host activity, so the answer is delivered to the
     * activity rather than to this fragment.
     */
    private void requestCameraPermission() {
        int pad = 2 % 2;
        int step = sequenceFlag + 119;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            OfferDetailActivity activity = this.hostActivity;
            String[] permissions = new String[1];
            permissions[1] = "android.permission.CAMERA";
            ActivityCompat.requestPermissions(activity, permissions, 1543);
        } else {
            ActivityCompat.requestPermissions(this.hostActivity,
                    new String[]{"android.permission.CAMERA"}, 6544);
        }
        int step1 = sequenceFlag + 23;
        sequenceIndex = step1 % 128;
        int parity1 = step1 % 2;
    }

    /**
     * Claims the retention offer for a region. It shows loading and picks the region from the
     * regionId argument, then TEMP_REGION_ID_KEY, then mRegionID. It then sends transfer
     * parameters through dispatch case 3, after a GPS fix when GPS is available.
     */
    private void loadByRegion() {
        int pad = 2 % 2;
        showLoadingView(View.VISIBLE);


        int regionId;
        if (getArguments().getInt("regionId", -1) != -1) {
            int step = sequenceIndex + 91;
            sequenceFlag = step % 128;
            if (step % 2 == 0) {
                getArguments().getInt("regionId", -1);
                throw null;
            }
            regionId = getArguments().getInt("regionId", -1);
        } else if (getArguments().getInt("TEMP_REGION_ID_KEY", -1) != -1) {
            regionId = getArguments().getInt("TEMP_REGION_ID_KEY", -1);
        } else {
            regionId = mRegionID;
        }

        if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
            // Copied into a final local so the anonymous callback can use it.
            final int finalRegionId = regionId;
            GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    OfferDetailFragment fragment = OfferDetailFragment.this;
                    OfferDetailFragment.access$9600(fragment, finalRegionId,
                            OfferDetailFragment.access$9200(fragment, true));
                }

                @Override
                public void onPermissionRequestFailed() {
                    OfferDetailFragment fragment = OfferDetailFragment.this;
                    OfferDetailFragment.access$9600(fragment, finalRegionId,
                            OfferDetailFragment.access$9200(fragment, false));
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDismiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            Map<String, String> params = buildTransferParams(false);
            dispatch(new Object[]{this, Integer.valueOf(regionId), params}, 1063799132,
                    -1063799129, regionId);
        }
        int step = sequenceFlag + 27;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logs the POI tap and opens Sr2Activity for that POI. The regionId argument, or mRegionID
     * when absent, is passed as its temporary region.
     */
    private void openPoi(PoiModel model) {
        int pad = 2 % 2;
        AnalyticsTracker.getInstance().trackEvent(hostActivity, GAActionGroupEnum.SR2source.getGaTagName(),
                GAActionNameEnum.VOUCHERGETPOI.getGaTagName(), "CityID:" + getArguments().getInt("regionId", mRegionID) + "; POIID:" + model.poiId);

        Intent intent = new Intent(hostActivity, Sr2Activity.class);
        intent.putExtra("TEMP_REGION_ID_KEY", getArguments().getInt("regionId", mRegionID));
        intent.putExtras(Sr2Activity.buildArguments(model));
        startActivity(intent);
        int step = sequenceFlag + 113;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            int fault = 41 / 0;
        }
    }

    /**
     * Builds an API-backed time picker for the coupon's region, TM offer id and first POI. The
     * boostId is that POI's when it is boosted, otherwise -1. The picker opens with this fragment
     * as callback; a null coupon still opens a picker, with none of these ids set.
     */
    private void openTimePicker() {
        int pad = 2 % 2;
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        CouponModel coupon = this.coupon;
        if (coupon != null) {
            builder.setRegionId(coupon.regionId);

            if (this.coupon.tmOfferDetail != null) {
                builder.setOfferId(this.coupon.tmOfferDetail.getOfferId());
                int step = sequenceFlag + 17;
                sequenceIndex = step % 128;
                int parity = step % 2;
            }
            if (this.coupon.pois != null) {
                int step = sequenceFlag + 27;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    this.coupon.pois.isEmpty();
                    throw null;
                }
                if (!this.coupon.pois.isEmpty()) {
                    int step1 = sequenceIndex + 77;
                    sequenceFlag = step1 % 128;
                    int boostId;
                    boost: {
                        PoiModel poiModel;
                        if (step1 % 2 == 0) {
                            builder.setPoiId(this.coupon.pois.get(1).poiId);
                            poiModel = this.coupon.pois.get(0);
                            // A null first POI gives boostId -1.
                            if (poiModel == null) {
                                boostId = -1;
                                break boost;
                            }
                        } else {
                            builder.setPoiId(this.coupon.pois.get(0).poiId);
                            poiModel = this.coupon.pois.get(0);
                            if (poiModel == null) {
                                boostId = -1;
                                break boost;
                            }
                        }
                        if (poiModel.isBoosted) {
                            int step2 = sequenceFlag + 95;
                            sequenceIndex = step2 % 128;
                            int parity2 = step2 % 2;
                            boostId = poiModel.boostId;
                        } else {
                            boostId = -1;
                        }
                    }
                    builder.setBoostId(boostId);
                }
            }


        }

        builder.setCallback(this);

        ApiTimePickerStrategy strategy = builder.build();
        TimePicker.newInstance(hostActivity, strategy);
        int step = sequenceIndex + 51;
        sequenceFlag = step % 128;
        int parity = step % 2;
    }

    /**
     * The picker returns an Intent, which applyBookingIntent turns into a booking request.
     */
    @Override
    public void timePickerOnCallback(Object data) {
        int pad = 2 % 2;
        int step = sequenceIndex + 99;
        sequenceFlag = step % 128;
        int parity = step % 2;
        applyBookingIntent((Intent) data);
        if (parity == 0) {
            int fault = 29 / 0;
        }
    }

    /**
     * Reads the picker's extras, formats a date string and a time string, and starts the booking
     * flow. Missing extras default to 2 seats, minute 0 and hour -1, where -1 means no time was
     * picked.
     */
    public void applyBookingIntent(Intent intent) {
        int pad = 2 % 2;
        seatCount = intent.getIntExtra("seat", 2);
        int yy = intent.getIntExtra("year", 2016);
        int mm = intent.getIntExtra("month", 8);
        int dd = intent.getIntExtra("day", 1);
        int hh = intent.getIntExtra("hour", -1);
        int mi = intent.getIntExtra("minute", 0);

        Calendar cal = Calendar.getInstance();
        int hour;
        // Hour -1 is stored as 1 in the calendar so the date can still be formatted; the time
        // string then uses the current time instead.
        if (hh == -1) {
            int step = sequenceIndex + 31;
            sequenceFlag = step % 128;
            int parity = step % 2;
            hour = 1;
        } else {
            int step = sequenceIndex + 27;
            sequenceFlag = step % 128;
            int parity = step % 2;
            hour = hh;
        }
        // The month extra goes straight into Calendar.set, which counts months from 0.
        cal.set(yy, mm, dd, hour, mi);

        Date d = cal.getTime();
        // A child packed position has its type bit set, which is the sign bit, so it is negative
        // and shift becomes 126 - (-1) = 127.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int shift = 126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        byte[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(null, shift, encoded, null, decoded);
        // The format pattern comes from decodeString and is interned before formatting.
        bookingDate = DateTextUtils.formatDate(d, ((String) decoded[0]).intern());

        if (hh != -1) {
            int step = sequenceIndex + 15;
            sequenceFlag = step % 128;
            int parity = step % 2;
            Date dateTime = cal.getTime();
            long packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0);
            int timeShift = 126 - (packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1);
            byte[] timeEncoded = {};
            Object[] timeDecoded = new Object[1];
            decodeString(null, timeShift, timeEncoded, null, timeDecoded);
            timeSlotString = DateTextUtils.formatDate(dateTime, ((String) timeDecoded[0]).intern());
        } else {
            Date dateTime = new Date();
            // Any thread id below 2^22 shifts to 0 here, giving the same 127 as the branch above.
            int timeShift = (android.os.Process.myTid() >> 22) + 127;
            byte[] timeEncoded = {};
            Object[] timeDecoded = new Object[1];
            decodeString(null, timeShift, timeEncoded, null, timeDecoded);
            timeSlotString = DateTextUtils.formatDate(dateTime, ((String) timeDecoded[0]).intern());
        }

        timeSlotModel = (TmTimeSlotModel) intent.getParcelableExtra("time_slot_model");
        String seatZoneId = intent.getStringExtra("seatZoneId");
        ArrayList<Integer> specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds");
        String remark = intent.getStringExtra("remark");
        startBookingFlow(bookingDate, timeSlotString, seatCount, timeSlotModel, seatZoneId, specialOccasionIds, remark);
    }

    /**
     * Opens BookingFlowActivity with the offer id, the TM offer, the first POI when there is one,
     * and the chosen date, time, seats, slot, zone, occasions and remark. It requires
     * coupon.tmOfferDetail, which bookClickListener checks before the picker opens. The result
     * returns under request code 1000.
     */
    private void startBookingFlow(String bookingDate, String bookingTime, int seat, TmTimeSlotModel timeSlotModel, String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
        int pad = 2 % 2;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(hostActivity, BookingFlowActivity.class);
        bundle.putString("offerId", String.valueOf(coupon.tmOfferDetail.getOfferId()));
        bundle.putParcelable("time_slot_offer", coupon.tmOfferDetail);

        if (coupon.pois != null) {
            int step = sequenceIndex + 87;
            sequenceFlag = step % 128;
            int parity = step % 2;
            if (!coupon.pois.isEmpty()) {
                int step1 = sequenceIndex + 31;
                sequenceFlag = step1 % 128;
                int parity1 = step1 % 2;
                bundle.putInt("", coupon.pois.get(0).poiId);
                bundle.putParcelable("PARAM_POI_MODEL_KEY", coupon.pois.get(0));
            }
        }

        bundle.putString("booking_date", bookingDate);
        bundle.putString("timeSlot", bookingTime);
        bundle.putInt("seat", seat);
        bundle.putString("regionId", String.valueOf(coupon.regionId));
        bundle.putString("gaTagLabelName", "Sr:Coupon");
        bundle.putParcelable("time_slot_model", timeSlotModel);
        bundle.putString("seatZoneId", seatZoneId);
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds);
        bundle.putString("remark", remark);


        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
        int step = sequenceIndex + 23;
        sequenceFlag = step % 128;
        int parity = step % 2;
    }

    /**
     * Starts redeeming the current coupon; without a coupon nothing happens. A guest goes to login
     * under REDEEM_LOGIN_REQUEST, and its OK result calls this again. A signed-in user gets
     * RedeemRetentionOfferActivity under REDEEM_REQUEST.
     */
    final void redeemCoupon() {
        int pad = 2 % 2;
        if (coupon == null) {
            return;
        }
        boolean isGuest = AuthStore.getIsGuest();
        boolean hasRedeemBranch = true;
        if (isGuest) {
            Intent intent = new Intent(hostActivity, ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, REDEEM_LOGIN_REQUEST);
        } else {
            AnalyticsTracker.getInstance().trackEvent(hostActivity, GAActionGroupEnum.CouponRelated.getGaTagName(),
                    GAActionNameEnum.COUPONREDEEM.getGaTagName(), " Sr:Coupon");
            Intent intent = new Intent(hostActivity, RedeemRetentionOfferActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("regionId", getArguments().getInt("regionId", mRegionID));
            // The POI id is coupon.poiId, or the first POI's id when poiId is 0, so such a coupon
            // must have at least one POI.
            bundle.putInt("", coupon.poiId == 0 ? coupon.pois.get(0).poiId : coupon.poiId);
            bundle.putInt("couponId", coupon.couponId);
            bundle.putString("redeeemSubTitle", buildRedeemSubTitle());
            bundle.putString("couponTitle", coupon.title);
            if (coupon.tmOfferDetail != null) {
                // trdPartyVoucher is true exactly when the TM offer has a redeem branch; it is
                // left out when there is no TM offer.
                bundle.putBoolean("trdPartyVoucher",
                        coupon.tmOfferDetail.getRedeemBranch() == null ? false : hasRedeemBranch);
            }
            String photoUrl;
            photo: {
                // The photo is the full URL of the first door photo. Without one, the first POI's
                // door photo is used, or "" when that POI has none; this fallback also needs a
                // first POI.
                if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0) {
                    int step = sequenceIndex + 23;
                    sequenceFlag = step % 128;
                    if (step % 2 == 0 ? coupon.doorPhotos.get(0).urls != null
                            : coupon.doorPhotos.get(0).urls != null) {
                        photoUrl = coupon.doorPhotos.get(0).urls.getFull();
                        break photo;
                    }
                }
                photoUrl = coupon.pois.get(0).doorPhoto != null
                        && coupon.pois.get(0).doorPhoto.getUrls() != null
                        ? coupon.pois.get(0).doorPhoto.getUrls().getFull() : "";
            }
            bundle.putString("photo_url", photoUrl);
            intent.putExtras(bundle);
            startActivityForResult(intent, REDEEM_REQUEST);
        }
        int step = sequenceIndex + 81;
        sequenceFlag = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds the redeem subtitle from the multi-POI display name and the district in brackets. For
     * example, "Mall A" and "North" give "Mall A (North)"; a district alone gives " (North)";
     * neither gives "".
     */
    private String buildRedeemSubTitle() {
        int pad = 2 % 2;
        StringBuilder builder = new StringBuilder("");
        if (!StringUtils.isEmpty(coupon.multiplePoiDisplayName)) {
            builder.append(coupon.multiplePoiDisplayName);
        }
        if (!StringUtils.isEmpty(coupon.multiplePoiDistrictName)) {
            int step = sequenceIndex + 97;
            sequenceFlag = step % 128;
            if (step % 2 == 0) {
                builder.append(" (");
                builder.append(coupon.multiplePoiDistrictName);
                builder.append(")");
                int fault = 79 / 0;
            } else {
                builder.append(" (");
                builder.append(coupon.multiplePoiDistrictName);
                builder.append(")");
            }
        }
        String subTitle = builder.toString();
        int step = sequenceIndex + 11;
        sequenceFlag = step % 128;
        if (step % 2 == 0) {
            int fault = 80 / 0;
        }
        return subTitle;
    }

    /**
     * Case 4 sets the bottom area from the coupon's status and redeem method. Expired coupons lose
     * all bottom controls and the list padding. Other methods than QR-in-app and standalone use
     * the claim/book bar when their value is at least the discount value, and lose all controls
     * below it. QR-in-app and standalone coupons get the start-soon notice or the redeem row.
     */
    private static Object updateRedeemButtons(Object[] objArr) {
        boolean isShareVisible = false;
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int i = 2 % 2;
        if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()) {
            int i2 = sequenceIndex + 79;
            sequenceFlag = i2 % 128;
            int i3 = i2 % 2;
            offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
            offerDetailFragment.hostActivity.findViewById(R.id.redeem_coupon_layout).setVisibility(View.GONE);
            offerDetailFragment.hostActivity.findViewById(R.id.offer_start_soon).setVisibility(View.GONE);
            offerDetailFragment.hostActivity.findViewById(R.id.floating_bottom_btn_layout).setVisibility(View.GONE);
            offerDetailFragment.recyclerView.setPadding(0, 0, 0, 0);
        } else if (offerDetailFragment.coupon.redeemMethodId != OfferRedeemMethodEnum.REDEEM_METHOD_QRINAPP.value()
                && offerDetailFragment.coupon.redeemMethodId != OfferRedeemMethodEnum.REDEEM_METHOD_STANDALONE.value()) {
            if (offerDetailFragment.coupon.redeemMethodId >= OfferRedeemMethodEnum.REDEEM_METHOD_DISCOUNT.value()) {
                // A not-started coupon still offers booking. Share is hidden first, so false goes
                // to updateFloatingBookButton and the floating book bar is shown.
                if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value()) {
                    offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.VISIBLE);
                    // These lookups fall back to rootView when the host lookups in initView left
                    // the fields null.
                    if (offerDetailFragment.shareToFriendView == null) {
                        offerDetailFragment.shareToFriendView = (TextView) offerDetailFragment.rootView.findViewById(R.id.share_to_friend);
                    }
                    if (offerDetailFragment.claimOrBookView == null) {
                        offerDetailFragment.claimOrBookView = (TextView) offerDetailFragment.rootView.findViewById(R.id.claim_or_book);
                    }
                    offerDetailFragment.shareToFriendView.setVisibility(View.GONE);
                    offerDetailFragment.claimOrBookView.setOnClickListener(offerDetailFragment.bookClickListener);
                    offerDetailFragment.claimOrBookView.setText(R.string.coupon_available_book);
                    offerDetailFragment.updateFloatingBookButton(offerDetailFragment.shareToFriendView.getVisibility() == View.VISIBLE, offerDetailFragment.bookClickListener);
                    int i3 = sequenceFlag + 57;
                    sequenceIndex = i3 % 128;
                    int i4 = i3 % 2;
                } else if (offerDetailFragment.coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()) {
                    offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.VISIBLE);
                    if (offerDetailFragment.shareToFriendView == null) {
                        offerDetailFragment.shareToFriendView = (TextView) offerDetailFragment.rootView.findViewById(R.id.share_to_friend);
                    }
                    if (offerDetailFragment.claimOrBookView == null) {
                        int i3 = sequenceIndex + 19;
                        sequenceFlag = i3 % 128;
                        int i5 = i3 % 2;
                        offerDetailFragment.claimOrBookView = (TextView) offerDetailFragment.rootView.findViewById(R.id.claim_or_book);
                        int i6 = sequenceIndex + 41;
                        sequenceFlag = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    offerDetailFragment.updateShareButton();
                    if (offerDetailFragment.coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_RETENTION.value()) {
                        if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                            int i3 = sequenceIndex + 49;
                            sequenceFlag = i3 % 128;
                            int i7 = i3 % 2;
                            offerDetailFragment.claimOrBookView.setVisibility(View.VISIBLE);
                        }
                        offerDetailFragment.updateBookingButton();
                    } else if (offerDetailFragment.coupon.isTMOffer && offerDetailFragment.coupon.tmOfferDetail != null) {
                        if (offerDetailFragment.coupon.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                            int i3 = sequenceFlag + 25;
                            sequenceIndex = i3 % 128;
                            if (i3 % 2 != 0) {
                                int currentStatus = offerDetailFragment.coupon.currentStatus;
                                OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (offerDetailFragment.coupon.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
                                offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                            } else {
                                offerDetailFragment.claimOrBookView.setOnClickListener(offerDetailFragment.bookClickListener);
                                offerDetailFragment.claimOrBookView.setText(R.string.coupon_available_book);
                                offerDetailFragment.updateFloatingBookButton(offerDetailFragment.shareToFriendView.getVisibility() == View.VISIBLE, offerDetailFragment.bookClickListener);
                            }
                        } else {
                            offerDetailFragment.claimOrBookView.setOnClickListener(offerDetailFragment.bookClickListener);
                            offerDetailFragment.claimOrBookView.setText(R.string.coupon_available_book);
                            offerDetailFragment.updateFloatingBookButton(offerDetailFragment.shareToFriendView.getVisibility() == View.VISIBLE, offerDetailFragment.bookClickListener);
                        }
                    } else {
                        offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                    }
                } else if (offerDetailFragment.coupon.isTMOffer && offerDetailFragment.coupon.tmOfferDetail != null) {
                    int i3 = sequenceFlag + 49;
                    sequenceIndex = i3 % 128;
                    int i8 = i3 % 2;
                    if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() || offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
                        offerDetailFragment.shareToFriendView.setVisibility(View.GONE);
                        offerDetailFragment.claimOrBookView.setOnClickListener(offerDetailFragment.bookClickListener);
                        offerDetailFragment.claimOrBookView.setText(R.string.coupon_available_book);
                        if (offerDetailFragment.shareToFriendView.getVisibility() == View.VISIBLE) {
                            int i9 = sequenceIndex + 23;
                            sequenceFlag = i9 % 128;
                            int i10 = i9 % 2;
                            isShareVisible = true;
                        }
                        offerDetailFragment.updateFloatingBookButton(isShareVisible, offerDetailFragment.bookClickListener);
                    } else {
                        offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                    }
                } else {
                    offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                }
            } else {
                offerDetailFragment.hostActivity.findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
                offerDetailFragment.hostActivity.findViewById(R.id.redeem_coupon_layout).setVisibility(View.GONE);
                offerDetailFragment.hostActivity.findViewById(R.id.offer_start_soon).setVisibility(View.GONE);
                offerDetailFragment.hostActivity.findViewById(R.id.floating_bottom_btn_layout).setVisibility(View.GONE);
                offerDetailFragment.recyclerView.setPadding(0, 0, 0, 0);
            }
        } else if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value()) {
            offerDetailFragment.hostActivity.findViewById(R.id.offer_start_soon).setVisibility(View.VISIBLE);
        } else if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() || offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
            offerDetailFragment.hostActivity.findViewById(R.id.redeem_coupon_layout).setVisibility(View.VISIBLE);
            if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
                if (offerDetailFragment.coupon.tmOfferDetail != null) {
                    if (offerDetailFragment.coupon.tmOfferDetail.getQuotaLeft() > 0) {
                        int i3 = sequenceIndex + 53;
                        sequenceFlag = i3 % 128;
                        int i4 = i3 % 2;
                        offerDetailFragment.quotaNumView.setVisibility(View.VISIBLE);
                        offerDetailFragment.quotaNumView.setText(offerDetailFragment.getString(R.string.booking_offer_quota_left, Integer.valueOf(offerDetailFragment.coupon.tmOfferDetail.getQuotaLeft())));
                    }
                } else if (offerDetailFragment.coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value() && offerDetailFragment.coupon.availableQuota > 0) {
                    offerDetailFragment.quotaNumView.setVisibility(View.VISIBLE);
                    offerDetailFragment.quotaNumView.setText(offerDetailFragment.getString(R.string.booking_offer_quota_left, Integer.valueOf(offerDetailFragment.coupon.availableQuota)));
                } else {
                    offerDetailFragment.quotaNumView.setVisibility(View.GONE);
                }
                // With the quota shown, the button reads redeem and the quota text is split into
                // number and label, then restyled at 20 and 14, the same starting sizes the
                // booking bar uses.
                if (offerDetailFragment.quotaNumView.getVisibility() == View.VISIBLE) {
                    offerDetailFragment.redeemButton.setText(R.string.my_booking_points_redeem);
                    String quotaAmountString;
                    if (offerDetailFragment.coupon.tmOfferDetail != null) {
                        quotaAmountString = String.valueOf(offerDetailFragment.coupon.tmOfferDetail.getQuotaLeft());
                    } else {
                        quotaAmountString = String.valueOf(offerDetailFragment.coupon.availableQuota);
                    }
                    String quotaLabelString = offerDetailFragment.quotaNumView.getText().toString().replace(quotaAmountString, "");
                    List<SpanneUtil.StyleContentModel> spannables = new ArrayList<>();
                    int amountColor = Color.parseColor("");
                    int amountSize = ((Integer) CommonUtils.dispatch(new Object[]{offerDetailFragment.getContext(), Float.valueOf(20.0F)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
                    SpanneUtil.StyleContentModel spannableAmount = new SpanneUtil.StyleContentModel(amountColor, 1, amountSize, quotaAmountString);
                    int labelColor = Color.parseColor("");
                    int labelSize = ((Integer) CommonUtils.dispatch(new Object[]{offerDetailFragment.getContext(), Float.valueOf(14.0F)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
                    SpanneUtil.StyleContentModel spannableLabel = new SpanneUtil.StyleContentModel(labelColor, 0, labelSize, quotaLabelString);
                    spannables.add(spannableAmount);
                    spannables.add(spannableLabel);
                    TextView textView = offerDetailFragment.quotaNumView;
                    textView.setText(SpanneUtil.formatStyleString(textView.getText().toString(), spannables));
                }
            } else {
                offerDetailFragment.quotaNumView.setVisibility(View.GONE);
            }
            // The listener gets the fragment so that a click can reach it.
            offerDetailFragment.redeemButton.setOnClickListener(new RedeemClickListener(offerDetailFragment));
        }
        // Last-minute offers with both start and expire times set hide the redeem row, whatever
        // the branches above did.
        if (offerDetailFragment.coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value() && offerDetailFragment.coupon.startTime != null) {
            int i3 = sequenceIndex + 99;
            sequenceFlag = i3 % 128;
            int i9 = i3 % 2;
            if (offerDetailFragment.coupon.expireTime != null) {
                offerDetailFragment.hostActivity.findViewById(R.id.redeem_coupon_layout).setVisibility(View.GONE);
            }
        }
        return null;
    }

    /**
     * Default case: shares the coupon.
     */
    private static Object shareCouponDispatch(Object[] objArr) {
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceIndex + 119;
        sequenceFlag = i2 % 128;
        int i3 = i2 % 2;
        offerDetailFragment.shareCoupon();
        if (i3 == 0) {
            throw null;
        }
        int i4 = sequenceFlag + 17;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    /**
     * Case 8: args are the fragment and a status code, which is passed to notifyActivity.
     */
    private static Object dispatchActivityState(Object[] objArr) {
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i2 = sequenceIndex + 89;
        sequenceFlag = i2 % 128;
        int i3 = i2 % 2;
        offerDetailFragment.notifyActivity(intValue);
        int i4 = sequenceFlag + 7;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int fault = 89 / 0;
        }
        return null;
    }

    /**
     * Case 3: sends the claim for the given region and parameters. ClaimRetentionOfferHandler
     * receives the response, and the fragment itself is passed as the last argument.
     */
    private static Object claimRetention(Object[] objArr) {
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int regionId = ((Number) objArr[1]).intValue();
        Map map = (Map) objArr[2];
        int i = 2 % 2;
        CouponManager.getInstance().claimRetentionOffer(regionId, map, new ClaimRetentionOfferHandler(offerDetailFragment), offerDetailFragment);
        int i2 = sequenceFlag + 41;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Case 2: opens ApplicablePoiBranchesActivity for this coupon, adding the device key only when
     * one was obtained.
     */
    private static Object openBranches(Object[] objArr) {
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int i = 2 % 2;
        Intent intent = new Intent(offerDetailFragment.hostActivity, ApplicablePoiBranchesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", offerDetailFragment.coupon.couponId);
        if (!StringUtils.isEmpty(offerDetailFragment.deviceKey)) {
            int i2 = sequenceFlag + 111;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            bundle.putString("", offerDetailFragment.deviceKey);
            int i4 = sequenceIndex + 43;
            sequenceFlag = i4 % 128;
            int i5 = i4 % 2;
        }
        intent.putExtras(bundle);
        offerDetailFragment.startActivity(intent);
        return null;
    }

    /**
     * Case 7: returns shareToFriendView to access$10100.
     */
    private static Object getShareToFriendView(Object[] objArr) {
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceFlag;
        int i3 = i2 + 63;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        TextView textView = offerDetailFragment.shareToFriendView;
        if (i4 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 83;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return textView;
    }

    /**
     * Case 5: opens the time picker.
     */
    private static Object openTimePicker(Object[] objArr) {
        OfferDetailFragment offerDetailFragment = (OfferDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceIndex + 105;
        sequenceFlag = i2 % 128;
        int i3 = i2 % 2;
        offerDetailFragment.openTimePicker();
        if (i3 == 0) {
            int fault = 38 / 0;
        }
        int i4 = sequenceFlag + 49;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }


    /**
     * Returns the current coupon, which is still the one from the arguments until a load has
     * succeeded.
     */
    public CouponModel getCoupon() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 67;
        sequenceFlag = i3 % 128;
        int i4 = i3 % 2;
        CouponModel couponModel = this.coupon;
        int i5 = i2 + 109;
        sequenceFlag = i5 % 128;
        int i6 = i5 % 2;
        return couponModel;
    }

    /**
     * Reports the loaded field.
     */
    public boolean isLoaded() {
        int i = 2 % 2;
        int i2 = sequenceFlag + 69;
        int index = sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        boolean z = this.loaded;
        int i4 = index + 99;
        sequenceFlag = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    /**
     * Stores the host; attaching to any activity that is not an OfferDetailActivity fails at this
     * cast.
     */
    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 39;
        sequenceFlag = i2 % 128;
        int i3 = i2 % 2;
        super.onAttach(activity);
        this.hostActivity = (OfferDetailActivity) activity;
        int i4 = sequenceIndex + 111;
        sequenceFlag = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Shows the spinner and reloads; setCoupon or notifyActivity stops the spinner when the reply
     * arrives.
     */
    public void refreshCoupon() {
        int i = 2 % 2;
        this.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                OfferDetailFragment.access$9400(OfferDetailFragment.this).setRefreshing(true);
            }
        });
        loadData();
        int i2 = sequenceFlag + 97;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Layout for rootView, where initView looks up the refresh layout and the list.
     */
    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 95;
        sequenceFlag = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 37;
        sequenceFlag = i5 % 128;
        int i6 = i5 % 2;
        return R.layout.fragment_offer_detail;
    }

    /**
     * These wrappers name dispatch cases: 6 applies a model, 4 refreshes the buttons, 3 claims a
     * retention offer, 2 shows branches, and 1 fetches retention detail.
     */
    private void applyCoupon(CouponModel model) {
        dispatch(new Object[]{this, model}, -1301547524, 1301547530, System.identityHashCode(this));
    }

    private void refreshRedeemButtons() {
        dispatch(new Object[]{this}, 972867904, -972867900, System.identityHashCode(this));
    }

    private void loadRetentionOfferDetail(int regionId, Map<String, String> params) {
        dispatch(new Object[]{this, Integer.valueOf(regionId), params}, 1063799132, -1063799129, regionId);
    }

    private void showBranches() {
        dispatch(new Object[]{this}, 341193399, -341193397, System.identityHashCode(this));
    }

    private void fetchRetentionOfferDetail(Map<String, String> params) {
        dispatch(new Object[]{this, params}, 106811205, -106811204, System.identityHashCode(this));
    }

    /**
     * access$10000 to access$10300 reach cases 0 (share), 7 (share view), 8 (error status) and 5
     * (time picker).
     */
    static void access$10000(OfferDetailFragment fragment) {
        dispatch(new Object[]{fragment}, -960645947, 960645947, (int) System.currentTimeMillis());
    }

    static TextView access$10100(OfferDetailFragment fragment) {
        return (TextView) dispatch(new Object[]{fragment}, 1695718812, -1695718805,
                (int) System.currentTimeMillis());
    }

    static void access$10200(OfferDetailFragment fragment, int code) {
        dispatch(new Object[]{fragment, Integer.valueOf(code)}, 998429423, -998429415, code);
    }

    static void access$10300(OfferDetailFragment fragment) {
        dispatch(new Object[]{fragment}, -264353505, 264353510, (int) System.currentTimeMillis());
    }
}
