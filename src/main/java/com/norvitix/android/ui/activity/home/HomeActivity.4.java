package com.norvitix.android.ui.activity.home;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.core.app.ActivityCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.manager.MediaServiceManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DeepLinkExtraDataModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuListActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Activity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardListActivity;
import com.norvitix.android.ui.activity.gathering.GatheringDetailActivity;
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreActivity;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFbSr2Activity;
import com.norvitix.android.ui.activity.notification.NotificationActivity;
import com.norvitix.android.ui.activity.offers.BookingListActivity;
import com.norvitix.android.ui.activity.offers.CouponListActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.profile.UserVideoListActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.GiftRedemptionActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.profile.overview.ProfileActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivity;
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListActivity;
import com.norvitix.android.ui.activity.sr1.list.SpListActivity;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.activity.voting.VotingCategoryTopActivity;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingActivity;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import unnamed.ActivityReferenceHolder;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.HomeNavigationHost;
import unnamed.ListingMetaDataLoader;
import unnamed.MiniProgramLauncher;
import unnamed.PoiModelExtractor;
import unnamed.RegionDataLoader;
import unnamed.RegionDeepLinkHandler;
import unnamed.ReelLaunchOptions;
import unnamed.ResultListener;
import unnamed.ReviewDetailManager;
import unnamed.SearchConditionCache;
import unnamed.SearchKeyParser;
import unnamed.StringUtils;

public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback, HomeNavigationHost {

    private static final int DEFAULT_REGION = 1;
    public static final int PERMISSION_REQUEST_CODE = 101;
    public static final int LOCATION_SETTINGS_REQUEST_CODE = 106;

    public static final String NEWS_FEED_TAG = "_NEWS_FEED";
    public static final String COACH_EXPLORE_TAG = "COACH_EXPLORE";
    public static final String NEARBY_TAG = "_NEARBY";

    // Rolling counters shared by the branch checks below.
    static int rotatingIndexB;

    class RestartReceiver extends BroadcastReceiver {
        private RestartReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("UpdateContriesSuccessful", false)) {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
            } else if (!HomeActivity.this.isFinishing()) {
                HomeActivity.this.restartActivity();
            }
        }
    }

    // Job application parameters kept while a guest is sent to log in.
    private static Bundle pendingJobApplicationBundle;
    static int stateCounter;
    private boolean deepLinkSuppressed;

    /**
     * Opens the screen that matches the "or_type" of a deep link or push payload.
     * Arguments: activity, city id, country id, payload bundle, request code (may be null).
     */
    private static Object routeDeepLink(Object[] args) {
        Activity activity = (Activity) args[0];
        int cityId = ((Number) args[1]).intValue();
        int countryId = ((Number) args[2]).intValue();
        Bundle bundle = (Bundle) args[3];
        Integer requestCode = (Integer) args[4];
        int moduloCheck = 2 % 2;
        int deepLinkRegionId = bundle.getInt("deepLinkRegionID", -1);
        int modelRegionId = bundle.getInt("deepLinkRegionIDInDeepLinkModel", -1);
        boolean isDeeplink = bundle.getBoolean("isDeeplink", false);
        if (bundle.containsKey("or_type")) {
            Intent intent = new Intent();
            intent.putExtra("isDeeplinkEntry", isDeeplink);
            intent.putExtra("isDeeplinkStandAlone", bundle.getBoolean("isDeeplinkStandAlone", false));

            int pushType = 0;
            try {
                String orType = bundle.getString("or_type");
                if (orType != null) {
                    pushType = Integer.parseInt(orType);
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
            if (pushType != 24 && pushType != 25) {
                int counter = rotatingIndexB + 71;
                stateCounter = counter % 128;
                int parity = counter % 2;
            }
            switch (pushType) {
                case 18: {
                    String url = bundle.getString("url");
                    if (!StringUtils.isEmpty(url)) {
                        try {
                            intent.setClass(activity, WebViewActivity.class);
                            intent.putExtra("url", url);
                            if (bundle.get("type") != null && (bundle.get("type") instanceof WebViewActivity.WebViewType)) {
                                intent.putExtra("type", (WebViewActivity.WebViewType) bundle.get("type"));
                            } else {
                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                            }
                            intent.putExtra("isMealInvite", false);
                            intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                            intent.putExtra("DontFirstDeeplink", false);
                            if (requestCode == null) {
                                activity.startActivity(intent);
                            } else {
                                activity.startActivityForResult(intent, requestCode.intValue());
                            }
                            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:" + bundle.getString("poiId", "") + "; CityID:" + cityId + "; CpnID:;URL:" + url);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                    return null;
                }
                case 19: {
                    String url = bundle.getString("url");
                    if (!StringUtils.isEmpty(url)) {
                        try {
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            if (requestCode == null) {
                                activity.startActivity(viewIntent);
                            } else {
                                activity.startActivityForResult(viewIntent, requestCode.intValue());
                            }
                            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:" + bundle.getString("poiId", "") + "; CityID:" + cityId + "; CpnID:;URL:" + url);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                    return null;
                }
                case 20:
                case 201:
                    SearchConditionCache.getInstance().clear();
                    new RegionDataLoader(new RegionDeepLinkHandler(bundle, pushType, intent, activity, cityId, deepLinkRegionId, requestCode)).load(deepLinkRegionId);
                    return null;
                case 21: {
                    String url = bundle.getString("url", "");
                    String extraData = bundle.getString("extraData", "");
                    if (!StringUtils.isEmpty(url)) {
                        int couponId = Integer.parseInt(url);
                        try {
                            if (couponId != -1) {
                                if (extraData.contains("couponTypeId=3")) {
                                    intent.setClass(activity, VoucherDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putInt("couponId", couponId);
                                    extras.putInt("regionId", deepLinkRegionId);
                                    extras.putBoolean("isDeeplink", true);
                                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                                    intent.putExtras(extras);
                                } else {
                                    intent.setClass(activity, OfferDetailActivity.class);
                                    intent.putExtra("GASource", "Index");
                                    intent.putExtra("couponId", couponId);
                                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                                }
                                if (requestCode == null) {
                                    activity.startActivity(intent);
                                } else {
                                    activity.startActivityForResult(intent, requestCode.intValue());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        } finally {
                            if (!isDeeplink) {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId + "; CpnID:" + couponId);
                            }
                        }
                    }
                    return null;
                }
                case 24: {
                    String ssoUserId = bundle.getString("extraData", null);
                    if (ssoUserId == null) {
                        Log.e("No SSO_USER_ID");
                        return null;
                    }
                    intent.setClass(activity, ProfileActivity.class);
                    intent.putExtra("sso_user_id", ssoUserId);
                    intent.putExtra("GASource", "index");
                    if (requestCode == null) {
                        activity.startActivity(intent);
                    } else {
                        activity.startActivityForResult(intent, requestCode.intValue());
                    }
                    return null;
                }
                case 25: {
                    String poiIdText = bundle.getString("poiId", "");
                    if (StringUtils.isEmpty(poiIdText)) {
                        poiIdText = bundle.getString("url", "");
                    }
                    if (!StringUtils.isEmpty(poiIdText)) {
                        int poiId;
                        PoiModel poiModel;
                        boolean isRms;
                        int sr2Action;
                        String popupChannel;
                        try {
                            poiId = Integer.parseInt(poiIdText);
                            poiModel = (PoiModel) bundle.getParcelable("PARAM_POI_MODEL_KEY");
                            if (poiModel == null) {
                                poiModel = new PoiModelExtractor(null).extractPoiModel(bundle);
                            }
                            isRms = bundle.getBoolean("isRMS", false);
                            sr2Action = bundle.getInt("sr2Action", 1);
                            popupChannel = bundle.getString("popup_channel");
                            if (poiId == -1) {
                                return null;
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                            return null;
                        }
                        int counter = stateCounter + 107;
                        rotatingIndexB = counter % 128;
                        boolean trapped = false;
                        try {
                            intent.setClass(activity, Sr2Activity.class);
                            intent.putExtra("PoiID", poiId);
                            trapped = counter % 2 != 0;
                            if (!trapped) {
                                if (poiModel != null) {
                                    intent.putExtra("PARAM_POI_MODEL_KEY", poiModel);
                                }
                                if (!TextUtils.isEmpty(popupChannel)) {
                                    intent.putExtra("popup_channel", popupChannel);
                                }
                                intent.putExtra("isRMS", isRms);
                                intent.putExtra("isDeeplink", isDeeplink);
                                intent.putExtra("sr2Action", sr2Action);
                                intent.putExtra("gaTagActionGroup", GAActionGroupEnum.SR2source);
                                intent.putExtra("gaTagActionName", GAActionNameEnum.INDEXGETPOI);
                                intent.putExtra("regionId", deepLinkRegionId);
                                if (requestCode != null) {
                                    activity.startActivityForResult(intent, requestCode.intValue());
                                } else {
                                    activity.startActivity(intent);
                                    int nextCounter = stateCounter + 13;
                                    rotatingIndexB = nextCounter % 128;
                                    int parity = nextCounter % 2;
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        } catch (Error e) {
                            try {
                                if (!isDeeplink) {
                                    AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:" + poiId + "; CityID:" + cityId + "; CpnID:");
                                }
                            } catch (Exception trackingError) {
                                Log.e("Error", trackingError);
                                return null;
                            }
                            throw e;
                        }
                        if (trapped) {
                            int trap = 78 / 0;
                        }
                        if (!isDeeplink) {
                            try {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:" + poiId + "; CityID:" + cityId + "; CpnID:");
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                        }
                    }
                    return null;
                }
                case 32:
                case 10012:
                case 10013:
                    if (!(activity instanceof HomeActivity)) {
                        ActivityReferenceHolder.INSTANCE.setActivityReference(new WeakReference<Activity>(activity));
                        intent.setClass(activity, HomeActivity.class);
                        intent.putExtras(bundle);
                        if (requestCode == null) {
                            activity.startActivity(intent);
                        } else {
                            activity.startActivityForResult(intent, requestCode.intValue());
                        }
                        return null;
                    }
                    intent.putExtras(bundle);
                    ((HomeActivity) activity).handleDeepLinkIntent(intent);
                    return null;
                case 33:
                case 10000: {
                    intent.setClass(activity, Sr2ReviewDetailActivity.class);
                    intent.putExtra("currentIndex", bundle.getInt("currentIndex", 0));
                    intent.putExtra("showPoiName", true);
                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                    intent.putExtra("hashcode", activity.hashCode());
                    ReviewModel reviewModel = new ReviewModel();
                    int reviewId = bundle.getInt("reviewId", -1);
                    if (reviewId == -1) {
                        return null;
                    }
                    reviewModel.reviewId = reviewId;
                    ArrayList<ReviewModel> reviews = new ArrayList<>();
                    reviews.add(reviewModel);
                    ReviewDetailManager.getInstance().putReviews(activity.hashCode(), reviews);
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                }
                case 39: {
                    String url = bundle.getString("url", "");
                    String transferCode = bundle.getString("extraData", "");
                    if (!StringUtils.isEmpty(url)) {
                        int entityId = Integer.parseInt(url);
                        try {
                            if (entityId != -1) {
                                intent.setClass(activity, OfferDetailActivity.class);
                                intent.putExtra("GASource", "Index");
                                intent.putExtra("transferCode", transferCode);
                                intent.putExtra("entityId", entityId);
                                intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                                if (requestCode == null) {
                                    activity.startActivity(intent);
                                } else {
                                    activity.startActivityForResult(intent, requestCode.intValue());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        } finally {
                            if (!isDeeplink) {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId + "; CpnID:" + entityId);
                            }
                        }
                    }
                    return null;
                }
                case 41: {
                    String url = bundle.getString("url", "");
                    String entityId = bundle.getString("entityId", "");
                    String transactionId = bundle.getString("transactionId", "");
                    if (!StringUtils.isEmpty(url)) {
                        int couponId = Integer.parseInt(url);
                        try {
                            if (couponId != -1) {
                                if (!StringUtils.isEmpty(entityId) && !StringUtils.isEmpty(transactionId)) {
                                    intent.setClass(activity, MyVoucherDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putInt("couponId", couponId);
                                    extras.putInt("transactionId", Integer.parseInt(transactionId));
                                    extras.putInt("entityId", Integer.parseInt(entityId));
                                    extras.putInt("regionId", deepLinkRegionId);
                                    extras.putBoolean("isDeeplink", true);
                                    extras.putInt("TEMP_REGION_ID_KEY", deepLinkRegionId);
                                    intent.putExtras(extras);
                                } else {
                                    intent.setClass(activity, VoucherDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putInt("couponId", couponId);
                                    extras.putInt("regionId", deepLinkRegionId);
                                    extras.putBoolean("isDeeplink", true);
                                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                                    intent.putExtras(extras);
                                }
                                if (requestCode == null) {
                                    activity.startActivity(intent);
                                } else {
                                    activity.startActivityForResult(intent, requestCode.intValue());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        } finally {
                            if (!isDeeplink) {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId + "; CpnID:" + couponId);
                            }
                        }
                    }
                    return null;
                }
                case 42:
                case 43: {
                    String orderSearchId = bundle.getString("url", "");
                    if (!StringUtils.isEmpty(orderSearchId)) {
                        try {
                            intent.setClass(activity, EmenuOrderDetailActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("ReferrerPackageId", bundle.getString("ReferrerPackageId"));
                            extras.putString("orderSearchId", orderSearchId);
                            if (pushType == 43) {
                                extras.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
                            } else {
                                extras.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
                            }
                            extras.putInt("TEMP_REGION_ID_KEY", deepLinkRegionId);
                            intent.putExtras(extras);
                            if (requestCode == null) {
                                activity.startActivity(intent);
                            } else {
                                activity.startActivityForResult(intent, requestCode.intValue());
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        } finally {
                            if (!isDeeplink) {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId);
                            }
                        }
                    }
                    return null;
                }
                case 51: {
                    Intent webIntent = new Intent(activity, WebViewActivity.class);
                    webIntent.putExtra("url", bundle.getString("url", ""));
                    webIntent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                    webIntent.putExtra("isDeeplinkEntry", isDeeplink);
                    activity.startActivity(webIntent);
                    return null;
                }
                case 60: {
                    String url = bundle.getString("url", "");
                    if (!TextUtils.isEmpty(url)) {
                        openGriverUrl(activity, url.startsWith("norvitix://platform/startApp") ? url.replace("norvitix", "mini") : url, new Bundle());
                    }
                    return null;
                }
                case 70:
                    intent.setClass(activity, NotificationActivity.class);
                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                    intent.putExtras(bundle);
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                case 102:
                    intent.setClass(activity, RestaurantInfoActivity.class);
                    activity.startActivity(intent);
                    return null;
                case 103: {
                    int mediaCountryId = bundle.getInt("countryId", 0);
                    int mediaId = bundle.getInt("mediaId", 0);
                    MediaServiceManager.INSTANCE.openMediaReel(activity, mediaCountryId, mediaId, OrMediaBlock.From.Def, true);
                    return null;
                }
                case 105:
                    intent.setClass(activity, PremiumPoiSr1Activity.class);
                    intent.putExtra("extraData", bundle.getString("extraData", ""));
                    activity.startActivity(intent);
                    return null;
                case 113: {
                    if ((activity instanceof HomeActivity) && ((HomeActivity) activity).isDeepLinkSuppressed()) {
                        return null;
                    }
                    DeepLinkExtraDataModel extraDataModel = (DeepLinkExtraDataModel) bundle.getParcelable("extraData");
                    if (extraDataModel == null) {
                        return null;
                    }
                    Bundle extras = new Bundle();
                    extras.putInt("regionId", deepLinkRegionId);
                    extras.putParcelable("extraData", extraDataModel);
                    if (extraDataModel.isOpenTopCategorySr1()) {
                        intent.setClass(activity, VotingCategoryTopActivity.class);
                        intent.putExtras(extras);
                        if (activity.getBaseContext() != null && activity.getBaseContext().getPackageName() != null && activity.getPackageName() != null) {
                            activity.startActivity(intent);
                            return null;
                        }
                        intent.setFlags(268435456);
                        ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext().startActivity(intent);
                        return null;
                    }
                    intent.setClass(activity, VotingSr1ListingActivity.class);
                    intent.putExtras(extras);
                    if (activity.getBaseContext() != null && activity.getBaseContext().getPackageName() != null && activity.getPackageName() != null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    intent.setFlags(268435456);
                    ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext().startActivity(intent);
                    return null;
                }
                case 114:
                    if (cityId == ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionSettings().getCurrentRegionId()) {
                        intent.setClass(activity, HomeActivity.class);
                        intent.putExtra("selectExploreTab", true);
                        activity.startActivity(intent);
                        return null;
                    }
                    FetchSearchMetaDataWorkerManager.fetch(activity.getApplicationContext(), cityId, countryId, loaded -> {
                        int callbackModulo = 2 % 2;
                        int callbackCounter = stateCounter + 111;
                        rotatingIndexB = callbackCounter % 128;
                        int callbackParity = callbackCounter % 2;
                        intent.setClass(activity, HomeExploreActivity.class);
                        intent.putExtra("chart_restuarant_ga_src", "Index");
                        intent.putExtra("TEMP_REGION_ID_KEY", cityId);
                        intent.putExtra("regionId", cityId);
                        intent.putExtra("EXTRA_IS_OTHER_REGION", true);
                        activity.startActivity(intent);
                        int nextCounter = rotatingIndexB + 31;
                        stateCounter = nextCounter % 128;
                        if (nextCounter % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return null;
                    });
                    return null;
                case 115: {
                    AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORVOUCHER.getGaTagName(), "CityID:" + cityId + "; sr:myor");
                    Intent voucherIntent = new Intent(activity.getApplicationContext(), MyVoucherActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("countryId", countryId);
                    voucherIntent.putExtras(extras);
                    voucherIntent.putExtra("isDeeplinkEntry", isDeeplink);
                    activity.startActivity(voucherIntent);
                    return null;
                }
                case 118:
                    intent.setClass(activity, UserVideoListActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return null;
                case 10001: {
                    PhotoModel photo = (PhotoModel) bundle.getParcelable("photoObject");
                    try {
                        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + photo.getPoiId() + "; CityID:" + cityId + "; PhotoID:" + photo.getPhotoId() + "; Sr:deeplink; Lang:" + activity.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                        ImageScaleActivity.setGaEvent(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), "POIID:" + photo.getPoiId() + "; CityID:" + cityId + "; Sr:deeplink; Lang:" + activity.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
                    } catch (Exception e) {
                        Log.e("tracking error", e);
                    }
                    if (photo != null) {
                        if (!isDeeplink) {
                            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId + "; CpnID:;url:" + photo.getUrl());
                        }
                        ArrayList<PhotoModel> photos = new ArrayList<>();
                        photos.add(photo);
                        int hashCode = activity.hashCode();
                        OrMediaBlock.From from = OrMediaBlock.From.Def;
                        ReelLaunchOptions.Mode launchMode = ReelLaunchOptions.Mode.DEFAULT;
                        ReelActivity.startReel(activity, hashCode, photos, from, launchMode, 0, null, null, cityId, isDeeplink, null, null);
                    }
                    return null;
                }
                case 10002: {
                    EventModel event = (EventModel) bundle.getParcelable("mealObject");
                    if (event != null) {
                        try {
                            if (isDeeplink) {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORGATHERINGDETAIL.getGaTagName(), "CityID:" + cityId + "; InviteEventID:" + event.eventId + ";sr:deeplink");
                            } else {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId + ";InviteEventID:" + event.eventId);
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                        intent.setClass(activity, GatheringDetailActivity.class);
                        intent.putExtra("EVENT_MODEL_KEY", event);
                        intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                        if (requestCode == null) {
                            activity.startActivity(intent);
                        } else {
                            activity.startActivityForResult(intent, requestCode.intValue());
                        }
                    }
                    return null;
                }
                case 10003:
                    intent.setClass(activity, HomeExploreActivity.class);
                    intent.putExtra("chart_restuarant_ga_src", "Index");
                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                    intent.putExtra("regionId", deepLinkRegionId);
                    intent.putExtra("hideEatWhere", true);
                    intent.putExtra("startPage", 1);
                    intent.putExtra("startSubPage", bundle.getInt("startSubPage", -1));
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                case 10005: {
                    int tabId = bundle.getInt("id", -1);
                    if (tabId != -1) {
                        try {
                            String extraData = bundle.getString("extraData", "");
                            boolean isPromotional = extraData.toLowerCase(Locale.ROOT).contains("promotionId".toLowerCase(Locale.ROOT));
                            if (tabId == 0) {
                                intent.setClass(activity, CouponListActivity.class);
                            } else if (tabId == 1) {
                                intent.setClass(activity, VoucherListActivity.class);
                            } else {
                                int counter = rotatingIndexB + 83;
                                stateCounter = counter % 128;
                                if (counter % 2 == 0 ? tabId != 4 : tabId != 2) {
                                    if (tabId == 3) {
                                        intent.setClass(activity, BookingListActivity.class);
                                    } else {
                                        intent.setClass(activity, OffersActivity.class);
                                    }
                                } else {
                                    intent.setClass(activity, VoucherListActivity.class);
                                }
                            }
                            Bundle extras = new Bundle();
                            if (!StringUtils.isEmpty(extraData)) {
                                ArrayList searchKeys = new ArrayList<>(SearchKeyParser.parse(extraData, true));
                                if (extraData.contains("tmReservation")) {
                                    extras.putBoolean("is_show_time_picker", true);
                                }
                                extras.putParcelableArrayList("searchKey", searchKeys);
                            }
                            intent.putExtra("isPromotional", isPromotional);
                            intent.putExtra("bookmarkedOnly", false);
                            intent.putExtra("tabid", tabId);
                            intent.putExtra("GASource", "Index");
                            intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                            intent.putExtras(extras);
                            if (requestCode == null) {
                                activity.startActivity(intent);
                            } else {
                                activity.startActivityForResult(intent, requestCode.intValue());
                            }
                            AnalyticsTracker.getInstance().trackScreen(activity, GAScreenNameEnum.VoucherList.getGaTagName() + ".1");
                            AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERLIST.getGaTagName(), "CityID:" + cityId + "; Page No.:1");
                        } catch (Exception e) {
                            Log.e("Error", e);
                        } finally {
                            if (!isDeeplink) {
                                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.APPOPENPUSH.getGaTagName(), "POIID:; CityID:" + cityId + "; CpnID:" + tabId);
                            }
                        }
                    }
                    return null;
                }
                case 10006:
                    intent.setClass(activity, MyPointActivity.class);
                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                    intent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
                    if (requestCode == null) {
                        int counter = rotatingIndexB + 57;
                        stateCounter = counter % 128;
                        if (counter % 2 == 0) {
                            activity.startActivity(intent);
                            int trap = 10 / 0;
                            return null;
                        }
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                case 10007: {
                    SearchConditionCache.getInstance().clear();
                    int channelId = bundle.getInt("id", -1);
                    if (channelId != -1) {
                        try {
                            String extraData = bundle.getString("extraData", "");
                            Bundle extras = new Bundle();
                            if (!StringUtils.isEmpty(extraData)) {
                                ArrayList searchKeys = new ArrayList<>(SearchKeyParser.parse(extraData, true));
                                if (extraData.contains("tmReservation")) {
                                    extras.putBoolean("is_show_time_picker", true);
                                }
                                extras.putParcelableArrayList("searchKey", searchKeys);
                            }
                            CountryModel country = RegionManager.getInstance(activity).getCountryByRegionId(deepLinkRegionId);
                            if (country == null) {
                                return null;
                            }
                            if (channelId == country.listingChannelIds.buffet) {
                                intent.setClass(activity, SpListActivity.class);
                                extras.putSerializable("gaTagActionGroup", GAActionGroupEnum.SpecialListingRelated);
                                extras.putSerializable("gaTagActionName", GAActionNameEnum.BUFFETGETLIST);
                                extras.putString("listingType", "buffet");
                                extras.putSerializable("gaTagScreenName", GAScreenNameEnum.BuffetSR1page);
                                extras.putInt("TEMP_REGION_ID_KEY", deepLinkRegionId);
                                intent.putExtras(extras);
                                if (requestCode != null) {
                                    activity.startActivityForResult(intent, requestCode.intValue());
                                    return null;
                                }
                                int buffetCounter = stateCounter + 123;
                                rotatingIndexB = buffetCounter % 128;
                                activity.startActivity(intent);
                                if (buffetCounter % 2 != 0) {
                                    int trap = 88 / 0;
                                }
                                return null;
                            }
                            if (channelId != country.listingChannelIds.hotpot && channelId != country.listingChannelIds.nightmarket) {
                                return null;
                            }
                            intent.setClass(activity, SpListActivity.class);
                            extras.putSerializable("gaTagActionGroup", GAActionGroupEnum.SpecialListingRelated);
                            if (channelId != country.listingChannelIds.nightmarket) {
                                extras.putString("listingType", "hotpot");
                                extras.putSerializable("gaTagActionName", GAActionNameEnum.HOTPOTGETLIST);
                                extras.putSerializable("gaTagScreenName", GAScreenNameEnum.HotpotSR1Page);
                            } else {
                                int nightMarketCounter = stateCounter + 65;
                                rotatingIndexB = nightMarketCounter % 128;
                                if (nightMarketCounter % 2 != 0) {
                                    extras.putBoolean("nightmarket", true);
                                    extras.putString("listingType", "nightmarket");
                                    extras.putSerializable("gaTagActionName", GAActionNameEnum.NIGHTMARKETGETLIST);
                                    extras.putSerializable("gaTagScreenName", GAScreenNameEnum.NightMarketSR1Page);
                                } else {
                                    extras.putBoolean("nightmarket", true);
                                    extras.putString("listingType", "nightmarket");
                                    extras.putSerializable("gaTagActionName", GAActionNameEnum.NIGHTMARKETGETLIST);
                                    extras.putSerializable("gaTagScreenName", GAScreenNameEnum.NightMarketSR1Page);
                                }
                            }
                            extras.putInt("TEMP_REGION_ID_KEY", deepLinkRegionId);
                            intent.putExtras(extras);
                            if (requestCode != null) {
                                activity.startActivityForResult(intent, requestCode.intValue());
                                return null;
                            }
                            int counter = stateCounter + 109;
                            rotatingIndexB = counter % 128;
                            activity.startActivity(intent);
                            if (counter % 2 != 0) {
                                int trap = 69 / 0;
                            }
                        } catch (Exception e) {
                            Log.e("Error on deeplink: PUSH_TYPE_DEEP_LINK_SPLISTING", e);
                        }
                    }
                    return null;
                }
                case 10008: {
                    int listingId = bundle.getInt("id", -1);
                    String extraData = bundle.getString("extraData", "");
                    int loaderCountryId = countryId;
                    ResultListener<Intent> firstListener = firstResult -> {
                        int outerModulo = 2 % 2;
                        ResultListener<Intent> secondListener = secondResult -> {
                            int innerModulo = 2 % 2;
                            int innerCounter = rotatingIndexB + 63;
                            stateCounter = innerCounter % 128;
                            int innerParity = innerCounter % 2;
                            openOfferListing(intent, activity, listingId, deepLinkRegionId, extraData);
                            if (innerParity == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int nextCounter = stateCounter + 21;
                            rotatingIndexB = nextCounter % 128;
                            if (nextCounter % 2 != 0) {
                                throw null;
                            }
                        };
                        new ListingMetaDataLoader(secondListener).load(loaderCountryId, deepLinkRegionId, 2);
                        int outerCounter = rotatingIndexB + 93;
                        stateCounter = outerCounter % 128;
                        if (outerCounter % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    };
                    new ListingMetaDataLoader(firstListener).load(loaderCountryId, deepLinkRegionId, 1);
                    return null;
                }
                case 10009: {
                    int jobId = bundle.getInt("id", -1);
                    try {
                        Bundle params = new Bundle();
                        params.putString("lang", bundle.getString("lang", ""));
                        params.putInt("id", jobId);
                        params.putInt("regionId", deepLinkRegionId);
                        params.putInt("requestTypeId", bundle.getInt("requestTypeId"));
                        String extraData = bundle.getString("extraData", "");
                        DeepLinkExtraDataModel extraDataModel = (DeepLinkExtraDataModel) bundle.getParcelable("extraDataModel");
                        if (extraDataModel != null) {
                            Bundle jobExtras = new Bundle();
                            jobExtras.putInt("corpJobId", extraDataModel.getCorpJobId());
                            params.putParcelable("extraData", jobExtras);
                        } else if (extraData != null) {
                            Bundle extraValues = new Bundle();
                            for (String pair : extraData.split("&")) {
                                if (pair != null) {
                                    String[] keyValue = pair.split("=");
                                    if (keyValue.length >= 2) {
                                        String key = keyValue[0];
                                        String value = keyValue[1];
                                        if (key != null && value != null) {
                                            int counter = stateCounter + 41;
                                            rotatingIndexB = counter % 128;
                                            int parity = counter % 2;
                                            try {
                                                extraValues.putInt(key, Integer.parseInt(value));
                                            } catch (NumberFormatException notInteger) {
                                                try {
                                                    extraValues.putDouble(key, Double.parseDouble(value));
                                                } catch (NumberFormatException notDouble) {
                                                    try {
                                                        extraValues.putFloat(key, Float.parseFloat(value));
                                                    } catch (NumberFormatException notFloat) {
                                                        try {
                                                            extraValues.putBoolean(key, Boolean.parseBoolean(value));
                                                        } catch (NumberFormatException notBoolean) {
                                                            extraValues.putString(key, value);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            params.putParcelable("extraData", extraValues);
                        }
                        params.putBoolean("isStandalone", bundle.getBoolean("isDeeplinkStandAlone", false));
                        params.putBoolean("deeplink", true);
                        params.putString("source", bundle.getString("source", ""));
                        params.putString("webPath", bundle.getString("webPath", ""));
                        Bundle launchArgs = new Bundle();
                        launchArgs.putParcelable("deeplinkParams", params);
                        launchArgs.putString("source", "deeplink");
                        launchArgs.putBoolean("isDeeplinkEntry", isDeeplink);
                        MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobLanding.toString(), launchArgs);
                        return null;
                    } catch (Exception e) {
                        Log.e("Error on PUSH_TYPE_DEEP_LINK_JOBSR2", e);
                        return null;
                    }
                }
                case 10010:
                    intent.setClass(activity, SettingsActivity.class);
                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                case 10011: {
                    ListingMetaDataLoader.clearCache();
                    int jobFunctionId = bundle.getInt("id", -1);
                    AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBFUNCTION.getGaTagName(), "CityID:" + cityId + "; Sr:deeplink");
                    Bundle params = new Bundle();
                    params.putString("lang", bundle.getString("lang", ""));
                    params.putInt("id", jobFunctionId);
                    params.putInt("regionId", deepLinkRegionId);
                    params.putInt("requestTypeId", bundle.getInt("requestTypeId"));
                    params.putString("extraData", bundle.getString("extraData", ""));
                    params.putBoolean("isStandalone", bundle.getBoolean("isDeeplinkStandAlone", false));
                    params.putBoolean("deeplink", true);
                    params.putString("source", bundle.getString("source", ""));
                    params.putString("webPath", bundle.getString("webPath", ""));
                    Bundle launchArgs = new Bundle();
                    launchArgs.putParcelable("deeplinkParams", params);
                    launchArgs.putString("source", "deeplink");
                    launchArgs.putBoolean("isDeeplinkEntry", isDeeplink);
                    if (requestCode == null) {
                        MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobLanding.toString(), launchArgs);
                        return null;
                    }
                    MiniProgramLauncher.Companion.getInstance().openForResult(activity, "openjob", requestCode.intValue(), MpSdkRouteName.JobLanding.toString(), launchArgs);
                    return null;
                }
                case 10014:
                    try {
                        String postId = bundle.getString("extraData", "");
                        intent.setClass(activity, NewsFeedFbSr2Activity.class);
                        intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                        intent.putExtra("postId", postId);
                        intent.putExtra("regionId", deepLinkRegionId);
                        if (requestCode == null) {
                            activity.startActivity(intent);
                            return null;
                        }
                        activity.startActivityForResult(intent, requestCode.intValue());
                        return null;
                    } catch (Exception e) {
                        Log.e("Error on PUSH_TYPE_DEEP_LINK_FBSR2", e);
                        return null;
                    }
                case 10015:
                    if (bundle.containsKey("id") && bundle.getInt("id") == 4) {
                        intent.setClass(activity, OrPayThemeListActivity.class);
                    } else if (bundle.containsKey("id") && bundle.getInt("id") == 5) {
                        intent.setClass(activity, NewPoiListActivity.class);
                    } else {
                        intent.setClass(activity, ThemeListingActivity.class);
                    }
                    intent.putExtra("TEMP_REGION_ID_KEY", deepLinkRegionId);
                    intent.putExtras(bundle);
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                case 10016:
                    intent.setClass(activity, MyPointActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return null;
                case 10017: {
                    BookingMenuModel bookingMenuModel = (BookingMenuModel) bundle.getParcelable("booking_menu_offer_model");
                    if (bookingMenuModel == null) {
                        Log.e("PUSH_TYPE_BOOKING_MENU - Menu is unknown. Deeplink failed");
                        return null;
                    }
                    intent.putExtra("menuId", bookingMenuModel.getBookingMenuId());
                    intent.putExtra("PoiID", bookingMenuModel.getPoiId());
                    if (bookingMenuModel.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue()) {
                        intent.setClass(activity, PremiumMenuDetailActivity.class);
                    } else {
                        intent.setClass(activity, BookingMenuDetailActivity.class);
                    }
                    intent.putExtra("booking_menu_offer_model", bookingMenuModel);
                    intent.putExtras(bundle);
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                }
                case 10018:
                    intent.setClass(activity, GiftRedemptionActivity.class);
                    if (requestCode == null) {
                        activity.startActivity(intent);
                        return null;
                    }
                    activity.startActivityForResult(intent, requestCode.intValue());
                    return null;
                case 10019: {
                    intent.setClass(activity, MyBookingActivity.class);
                    Bundle extras = new Bundle();
                    CountryModel country = RegionManager.getInstance(activity).getCountryByRegionId(deepLinkRegionId);
                    if (country != null) {
                        extras.putInt("countryId", country.countryId);
                    }
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                    return null;
                }
                case 10020:
                case 10021: {
                    String bookingId = bundle.getString("extraData", "");
                    if (!StringUtils.isEmpty(bookingId)) {
                        try {
                            intent.setClass(activity, BookingDetailActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("bookingId", bookingId);
                            boolean showCancelDialog = false;
                            if (pushType == 10021) {
                                int counter = stateCounter + 41;
                                rotatingIndexB = counter % 128;
                                int parity = counter % 2;
                                showCancelDialog = true;
                            }
                            extras.putBoolean("ShowCancelDialog", showCancelDialog);
                            CountryModel country = RegionManager.getInstance(activity).getCountryByRegionId(deepLinkRegionId);
                            if (country != null) {
                                extras.putInt("countryId", country.countryId);
                            }
                            intent.putExtras(extras);
                            activity.startActivityForResult(intent, 2001);
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                    return null;
                }
                case 10022: {
                    int offerId = bundle.getInt("id", -1);
                    String extraData = bundle.getString("extraData", null);
                    intent.setClass(activity, RewardDetailActivity.class);
                    intent.putExtra("offerId", offerId);
                    intent.putExtra("regionId", deepLinkRegionId);
                    intent.putExtra("extraData", extraData);
                    if (extraData != null) {
                        String promoCode = Uri.parse(String.format("norvitix://test?%s", extraData)).getQueryParameter("promoCode");
                        if (promoCode != null) {
                            intent.putExtra("promoCode", promoCode);
                        }
                    }
                    activity.startActivity(intent);
                    return null;
                }
                case 10023: {
                    PoiModel poiModel = new PoiModel();
                    poiModel.poiId = bundle.getInt("poi_id", -1);
                    poiModel.regionId = cityId;
                    String extraData = bundle.getString("extraData", null);
                    int period;
                    try {
                        period = Integer.parseInt(extraData.replace("period=", ""));
                    } catch (Exception e) {
                        Log.e("parse error");
                        period = -1;
                    }
                    intent.setClass(activity, BookingMenuListActivity.class);
                    intent.putExtra("EXTRA_POI_MODEL", poiModel);
                    intent.putExtra("period", period);
                    intent.putExtra("TEMP_REGION_ID_KEY", modelRegionId);
                    activity.startActivity(intent);
                    return null;
                }
                case 10024: {
                    intent.setClass(activity, RewardListActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt("EXTRA_TYPE", 5);
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                    return null;
                }
                case 10025:
                    try {
                        String extraData = bundle.getString("extraData", "");
                        Bundle params = new Bundle();
                        params.putString("lang", bundle.getString("lang", ""));
                        params.putInt("regionId", deepLinkRegionId);
                        params.putInt("requestTypeId", bundle.getInt("requestTypeId"));
                        params.putString("extraData", extraData);
                        params.putBoolean("isStandalone", bundle.getBoolean("isDeeplinkStandAlone", false));
                        params.putBoolean("deeplink", true);
                        params.putString("source", bundle.getString("source", ""));
                        params.putString("webPath", bundle.getString("webPath", ""));
                        if (!StringUtils.isEmpty(extraData)) {
                            Map<String, Integer> values = new Gson().fromJson(extraData, new TypeToken<Map<String, Integer>>() {
                            }.getType());
                            for (Map.Entry<String, Integer> entry : values.entrySet()) {
                                if (entry != null) {
                                    params.putInt(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                        if (activity instanceof HomeActivity) {
                            if (AuthStore.getIsGuest()) {
                                Intent loginIntent = new Intent(activity, ORLoginActivity.class);
                                pendingJobApplicationBundle = params;
                                activity.startActivityForResult(loginIntent, 43546);
                                return null;
                            }
                            ((HomeActivity) activity).restorePeriodState(params);
                            return null;
                        }
                        ActivityReferenceHolder.INSTANCE.setActivityReference(new WeakReference<Activity>(activity));
                        intent.setClass(activity, HomeActivity.class);
                        intent.putExtras(params);
                        intent.putExtra("gotoMyOR", true);
                        activity.startActivity(intent);
                        return null;
                    } catch (Exception e) {
                        Log.e("Error on PUSH_TYPE_DEEP_LINK_JOB_APPLICATION_DETAIL", e);
                        return null;
                    }
                case 10026: {
                    int jobProfileId = bundle.getInt("id", -1);
                    try {
                        Bundle params = new Bundle();
                        params.putString("lang", bundle.getString("lang", ""));
                        params.putInt("id", jobProfileId);
                        params.putInt("regionId", deepLinkRegionId);
                        params.putInt("requestTypeId", bundle.getInt("requestTypeId"));
                        String extraData = bundle.getString("extraData", "");
                        DeepLinkExtraDataModel extraDataModel = (DeepLinkExtraDataModel) bundle.getParcelable("extraDataModel");
                        if (extraDataModel != null) {
                            Bundle jobExtras = new Bundle();
                            jobExtras.putInt("corpJobId", extraDataModel.getCorpJobId());
                            params.putParcelable("extraData", jobExtras);
                        } else if (extraData != null) {
                            Bundle extraValues = new Bundle();
                            for (String pair : extraData.split("&")) {
                                if (pair != null) {
                                    String[] keyValue = pair.split("=");
                                    if (keyValue.length >= 2) {
                                        String key = keyValue[0];
                                        String value = keyValue[1];
                                        if (key != null && value != null) {
                                            try {
                                                extraValues.putInt(key, Integer.parseInt(value));
                                            } catch (NumberFormatException notInteger) {
                                                try {
                                                    extraValues.putDouble(key, Double.parseDouble(value));
                                                } catch (NumberFormatException notDouble) {
                                                    try {
                                                        extraValues.putFloat(key, Float.parseFloat(value));
                                                    } catch (NumberFormatException notFloat) {
                                                        try {
                                                            extraValues.putBoolean(key, Boolean.parseBoolean(value));
                                                        } catch (NumberFormatException notBoolean) {
                                                            extraValues.putString(key, value);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            params.putParcelable("extraData", extraValues);
                        }
                        params.putBoolean("isStandalone", bundle.getBoolean("isDeeplinkStandAlone", false));
                        params.putBoolean("deeplink", true);
                        params.putString("source", bundle.getString("source", ""));
                        params.putString("webPath", bundle.getString("webPath", ""));
                        Bundle launchArgs = new Bundle();
                        launchArgs.putParcelable("deeplinkParams", params);
                        launchArgs.putString("source", "deeplink");
                        launchArgs.putBoolean("isDeeplinkEntry", isDeeplink);
                        if (requestCode == null) {
                            MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobLanding.toString(), launchArgs);
                            return null;
                        }
                        MiniProgramLauncher.Companion.getInstance().openForResult(activity, "openjob", requestCode.intValue(), MpSdkRouteName.JobLanding.toString(), launchArgs);
                        return null;
                    } catch (Exception e) {
                        Log.e("Error on PUSH_TYPE_DEEP_LINK_JOB_PROFILE", e);
                        return null;
                    }
                }
                case 10027:
                    if (AuthStore.getIsGuest()) {
                        Intent loginIntent = new Intent(activity, ORLoginActivity.class);
                        loginIntent.putExtra("request_from_open_job", true);
                        loginIntent.putExtra("open_job_setting", true);
                        activity.startActivity(loginIntent);
                        return null;
                    }
                    MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.SettingNotification.toString());
                    return null;
                case 10044:
                case 10045:
                    try {
                        intent.setClass(activity, EmenuOrderDetailActivity.class);
                        if (pushType == 10044) {
                            intent.putExtra("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
                        }
                        intent.putExtras(bundle);
                        if (requestCode == null) {
                            activity.startActivity(intent);
                            return null;
                        }
                        activity.startActivityForResult(intent, requestCode.intValue());
                        return null;
                    } catch (Exception e) {
                        Log.e("Error on start delivery detail page", e);
                        return null;
                    }
                case 10046:
                    try {
                        intent.setClass(activity, EmenuOrderDetailActivity.class);
                        intent.putExtras(bundle);
                        if (requestCode == null) {
                            activity.startActivity(intent);
                            return null;
                        }
                        activity.startActivityForResult(intent, requestCode.intValue());
                        return null;
                    } catch (Exception e) {
                        Log.e("Error on start delivery detail page", e);
                        return null;
                    }
                default:
                    Log.d("Back to home. Undefined push type: " + pushType);
                    activity.startActivity(new Intent(activity, SplashScreenActivity.class));
                    return null;
            }
        }
        return null;
    }

}
