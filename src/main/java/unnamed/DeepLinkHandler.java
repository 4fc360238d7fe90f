/*
 * Turns an incoming link into an in-app screen. handle() tries three routes in turn: a link that
 * resolves to an activity of this app and has a single-segment path is sent to a network service
 * that expands it into a DeepLinkModel, while links matched by the router or host checks are
 * decoded as QR content instead. After a successful expansion, the callback picks a region id,
 * stores it in the regionId field and hands the model to routeByRequestType, which dispatches on
 * the request type to openers. Each opener builds an Intent or a Bundle for the activity or the
 * mini-program launcher. The loading view is shown before the network call and hidden again in
 * both callbacks.
 */
package unnamed;

import com.norvitix.android.ui.activity.quicksearch.MetaDataRequester;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.QRCodeRequestModel;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.network.store.SourceStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFbSr2Activity;
import com.norvitix.android.ui.activity.offers.BookingListActivity;
import com.norvitix.android.ui.activity.offers.CouponListActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr1.list.SpListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeepLinkHandler {

    /**
     * Public, mutable key name; the class itself never reads it.
     */
    public static String DEEP_LINK_URL_KEY = "deeplinkUrl";

    /**
     * Context for every Intent, loader and package check; a null activity makes
     * canOpenExternally() return false.
     */
    private Activity activity;

    /**
     * Primary link; it is the only input to the three checks that decide the route in handle().
     */
    private String url;

    /**
     * Used in place of url when url is empty during expansion, and as the QR content on the router
     * and host routes.
     */
    private String fallbackUrl;

    /**
     * Copied into most Intents as the "GASource" extra; openJobSr1 can reset it to "" on this
     * instance.
     */
    private String gaSource;

    private boolean shortLink;

    /**
     * Only stores the arguments; nothing is parsed or requested until handle() or
     * isHandledLocally() runs.
     */
    public DeepLinkHandler(Activity activity, String url, String fallbackUrl, String gaSource, boolean shortLink) {
        this.activity = activity;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.gaSource = gaSource;
        this.shortLink = shortLink;
    }

    /**
     * Returns true only for a url with a host and a scheme that some activity of this same package
     * accepts for ACTION_VIEW, and whose path has exactly one slash and a listed letter at index
     * 4. Any exception during parsing or resolving is logged and yields false.
     */
    private boolean canOpenExternally() {
        if (activity == null) {
            return false;
        }

        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String host = uri.getHost();
                    String scheme = uri.getScheme();
                    // A link without a host cannot be matched to a short-link host later, so it is
                    // rejected before any package lookup.
                    if (StringUtils.isNullOrEmpty(host)) {
                        return false;
                    }

                    // Restricting the Intent to this app's own package means resolveActivity only
                    // succeeds when a manifest entry of this app matches the uri.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(activity.getPackageName());

                    PackageManager packageManager = activity.getPackageManager();
                    ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
                    if (resolveInfo == null) {
                        return false;
                    }

                    // When the scheme is empty, none of the path checks run and the method falls
                    // through to false.
                    if (!StringUtils.isNullOrEmpty(scheme)) {
                        String path = uri.getPath();
                        // prevent handle root /
                        if (StringUtils.isNullOrEmpty(path)) {
                            return false;
                        }
                        // prevent handle second layer /xxx/
                        int pathLengthByLayer = 0;
                        for (int i = 0; i < path.length(); i++) {
                            if (path.charAt(i) == SLASH) {
                                pathLengthByLayer++;
                            }
                        }
                        if (pathLengthByLayer > 1) {
                            return false;
                        }

                        // Example: path "/abcde" has one slash and length 6, and index 4 is 'd',
                        // which is in the set, so the result is true. "/abc" fails on length, and
                        // "/a/bcd" already failed on its two slashes.
                        return path.length() > 4 && VALID_PATH_CHARS.contains(path.charAt(4));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Error on check deeplink", e);
        }

        return false;
    }

    /**
     * Passes the url's host and path to the router's check; the url is read here, but handle()
     * sends fallbackUrl onward on this route.
     */
    private boolean isRouterPath() {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        return DeepLinkRouter.isOrPayUrl(host, path);
    }

    /**
     * Only the host is checked; handle() then decodes the "url" query parameter of fallbackUrl on
     * this route.
     */
    private boolean isHostRouted() {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return DeepLinkRouter.isQrDecodeUrl(host);
    }

    /**
     * Uses the same three checks, in the same order, as handle(), so a true result means handle()
     * will take one of its branches. That branch may still open nothing, for example when the
     * activity is not the shared base activity type.
     */
    public boolean isHandledLocally() {
        return canOpenExternally() || isRouterPath() || isHostRouted();
    }

    /**
     * Expands a short link through NotificationManager and routes the result. It returns early
     * when the host matches neither short-link host or the scheme is missing, and in that case the
     * loading view shown by handle() is left as it is.
     */
    private void openShortenedDeepLink() {
        // An empty url falls back to fallbackUrl, so expansion can still run from the fallback
        // alone.
        Uri uri = Uri.parse(!TextUtils.isEmpty(url) ? url : fallbackUrl);
        if (uri != null) {
            String host = uri.getHost();
            String scheme = uri.getScheme();
            // The host must contain one of the two short-link host names; any other host stops
            // here without a request.
            if (host == null || (!host.contains("s.dining.example") && !host.contains("s.careers.example")) || StringUtils.isNullOrEmpty(scheme)) {
                return;
            }

            String path = uri.getPath();
            try {
                // URLEncoder encodes the slashes too, so "/abcde" becomes "%2Fabcde".
                path = URLEncoder.encode(path, "UTF-8");
                String query = uri.getQuery();
                if (!StringUtils.isNullOrEmpty(query)) {
                    // The query is rebuilt from the parsed parameters rather than copied. A
                    // repeated key appears once, with its first value, because
                    // getQueryParameterNames returns a set and getQueryParameter returns the first
                    // match.
                    query = "?";
                    Set<String> queryParamKeys = uri.getQueryParameterNames();
                    for (String queryParamKey : queryParamKeys) {
                        if (!query.equals("?")) {
                            query += "&";
                        }
                        query += queryParamKey;
                        query += "=";
                        // Only values are encoded; keys are appended as they are. Example: "?a=1
                        // 2" becomes "?a=1+2", giving "%2Fabcde?a=1+2".
                        query += URLEncoder.encode(uri.getQueryParameter(queryParamKey), "UTF-8");
                    }
                    path += query;
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
            // Captured for the callback, which later derives the region from this encoded path
            // plus query. If encoding threw, it holds whatever path was built before the
            // exception.
            String encodedPath = path;
            // The callback parameter is cast to DeepLinkModel in both branches, so the request is
            // expected to deliver that model or null.
            NotificationManager.getInstance().getShortenDeepLink(activity, path, NotificationManager.uriToShortenUrlQueries(uri), host, new IResponseHandler() {
                @Override
                public void onFailure(int statusCode, int errorCode, Exception error, Object callbackParam) {
                    onShortenFailure(statusCode, errorCode, error, (DeepLinkModel) callbackParam);
                }

                @Override
                public void onSuccess(int responseId, int statusCode, byte[] responseBody, Object callbackParam) {
                    onShortenSuccess(responseId, statusCode, responseBody, (DeepLinkModel) callbackParam);
                }

                // Hides the loading view first, then returns silently on a null model; otherwise
                // it sets the regionId field before routing, because the openers read that field.
                public void onShortenSuccess(int responseId, int statusCode, byte[] responseBody, DeepLinkModel responseModel) {
                    showLoading(View.GONE);
                    // Region choice: a model with a POI uses the POI's region. Request types 15,
                    // 20, 21, 26, 27, 28, 30, 33 and 41 use the model's own region id. Any other
                    // type looks the region up from the encoded path, so a type-5 link without a
                    // POI takes its region from the path.
                    if (responseModel != null) {
                    /* 	Case to handle poi Id */
                        if (responseModel.getPoi() != null) {
                            regionId = responseModel.getPoi().regionId;
                        } else if (responseModel.getRequestTypeId() != 15
                                && responseModel.getRequestTypeId() != 20
                                && responseModel.getRequestTypeId() != 21
                                && responseModel.getRequestTypeId() != 26
                                && responseModel.getRequestTypeId() != 27
                                && responseModel.getRequestTypeId() != 28
                                && responseModel.getRequestTypeId() != 30
                                && responseModel.getRequestTypeId() != 33
                                && responseModel.getRequestTypeId() != 41) {
                            regionId = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getRegionIdByPath(encodedPath);
                        } else {
                            regionId = responseModel.getRegionId();
                        }
                        // The tracking tag is remembered before routing, so screens opened by the
                        // route can use it.
                        AnalyticsTracker.getInstance().rememberTag(responseModel.getTracking());

                        routeByRequestType(responseModel, uri);
                    }
                }

                public void onShortenFailure(int statusCode, int errorCode, Exception error, DeepLinkModel responseModel) {
                    showLoading(View.GONE);
                    // Only status 499 gets handling, and only when the activity is an
                    // NorviTixSuperActivity; any other failure just hides the loading view.
                    if (statusCode == 499) {
                        if (activity instanceof NorviTixSuperActivity) {
                            ApiManagerKt.handle499Error((NorviTixSuperActivity) activity, responseModel, null);
                        }
                    }
                }
            });
        }
    }

    private void openQrCode(String url) {
        // Nothing is decoded unless the activity is an NorviTixSuperActivity. This local regionId
        // comes from the activity and hides the field, which is still 0 unless a shortened link
        // has resolved.
        if (!(activity instanceof NorviTixSuperActivity)) {
            return;
        }
        int regionId = ((NorviTixSuperActivity) activity).getRegionId();
        // Whether two specific packages are installed on the device is passed along with the link
        // in the request model.
        boolean isAlipayHkInstalled = DeviceUtil.isAppInstalled(activity, "hk.alipay.wallet");
        boolean isAlipayInstalled = DeviceUtil.isAppInstalled(activity, "com.eg.android.AlipayGphone");
        QRCodeRequestModel model = new QRCodeRequestModel(regionId, url, isAlipayHkInstalled, isAlipayInstalled, null, null, null);
        // The region id is read from the activity again here rather than taken from the local
        // variable; both come from the same getter.
        HomeActivity.decodeQrCode((NorviTixSuperActivity) activity,
                ((NorviTixSuperActivity) activity).getRegionId(),
                model,
                null,
                null,
                5561);
    }

    /**
     * The order matters: a link that passes canOpenExternally() never reaches the router or host
     * checks, even if it would match them. Only the first branch shows the loading view.
     */
    public void handle() {
        if (canOpenExternally()) {
            showLoading(View.VISIBLE);
            openShortenedDeepLink();
        } else if (isRouterPath()) {
            openQrCode(fallbackUrl);
        } else if (isHostRouted()) {
            // On this route the QR content is the "url" query parameter of fallbackUrl, not
            // fallbackUrl itself.
            Uri uri = Uri.parse(fallbackUrl);
            openQrCode(uri.getQueryParameter("url"));
        }
    }

    /**
     * Stores the model's source with its expiry, then opens the screen for its request type; types
     * without a case go to DeepLinkRouter along with the current regionId.
     */
    private void routeByRequestType(DeepLinkModel responseModel, Uri uri) {
        // The expiry in minutes becomes a Long, and stays null when the model has none, before it
        // is handed to SourceStore.
        Long sourceExpiration = responseModel.getSourceExpireInMinute() != null ? responseModel.getSourceExpireInMinute().longValue() : null;
        SourceStore.setSource(responseModel.getSource(), sourceExpiration);
        switch (responseModel.getRequestTypeId()) {
            case 1:
                // Type 1 without a POI opens nothing.
                if (responseModel.getPoi() != null) {
                    //This model contains POI ID. 
                    openSr2(responseModel.getPoi(), responseModel.getExtraData());
                }
                break;
            case 5:
                openOffer(responseModel);
                break;
            case 20:
                //SEARCH SR1
                openSr1Search(responseModel);
                break;
            case 21:
                openCouponList(responseModel);
                break;
            case 26:
                //SEARCH SR1 BY LISTING TYPE
                openSr1List(responseModel);
                break;
            case 27:
                //Search Job SR1
                final int jobCategoryGroupId = responseModel.getId();
                final String extraData = responseModel.getExtraData();
                // Category group 1 is loaded first, and group 2 is loaded only when the first load
                // calls back. startJobSr1 runs after both, so the two cached lists it reads are
                // already filled.
                new JobCategoryLoader(new ImageLoadingTimeControllerListener() {
                    @Override
                    public void onCallback(Object obj) {
                        Intent intent = (Intent) obj;
                        onFirstIntentReady(intent);
                    }

                    public void onFirstIntentReady(Intent intent) {
                        new JobCategoryLoader(new ImageLoadingTimeControllerListener() {
                            @Override
                            public void onCallback(Object obj) {
                                Intent intent = (Intent) obj;
                                onSecondIntentReady(intent);
                            }

                            public void onSecondIntentReady(Intent intent) {
                                startJobSr1(jobCategoryGroupId, extraData);
                            }
                        }).load(RegionManager.getInstance(activity).getCountryId(regionId), regionId, 2);
                    }
                }).load(RegionManager.getInstance(activity).getCountryId(regionId), regionId, 1);
                break;
            case 28:
                openJobLanding(responseModel);
                break;
            case 30:
                //Search Job LANDING
                {
                    // Clears the cached job categories before the landing opens, unlike type 28,
                    // which opens the same route without clearing.
                    JobCategoryLoader.clearCache();
                    AnalyticsTracker.getInstance().trackEvent(
                            activity,
                            GAActionGroupEnum.JobRelated.getGaTagName(),
                            GAActionNameEnum.JOBFUNCTION.getGaTagName(),
                            "CityID:" + regionId + "; Sr:deeplink");
                    Bundle bundle = new Bundle();
                    bundle.putString("lang", responseModel.getLang());
                    bundle.putInt("id", responseModel.getId());
                    bundle.putInt("regionId", regionId);
                    bundle.putInt("requestTypeId", responseModel.getRequestTypeId());
                    bundle.putString("extraData", responseModel.getExtraData());
                    bundle.putBoolean("isStandalone", responseModel.isStandalone());
                    bundle.putBoolean("deeplink", true);
                    bundle.putString("source", responseModel.getSource());
                    bundle.putString("webPath", responseModel.getWebPath());
                    Bundle extraBundle = new Bundle();
                    extraBundle.putParcelable("deeplinkParams", bundle);
                    extraBundle.putString("source", "deeplink");
                    extraBundle.putBoolean("isDeeplinkEntry", true);

                    MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobLanding.toString(), extraBundle);
                }
                break;
            case 33:
                {
                    // The post id for the news-feed screen is taken from the model's extra data.
                    String pid = responseModel.getExtraData();
                    Intent intent = new Intent(activity, NewsFeedFbSr2Activity.class);
                    intent.putExtra("TEMP_REGION_ID_KEY", regionId);
                    intent.putExtra("postId", pid);
                    intent.putExtra("isDeeplinkEntry", true);
                    activity.startActivity(intent);
                }
                break;
            case 41:
                openMyPoint(responseModel);
                break;
            default:
                Log.d("wtf");
                // The router gets the regionId chosen in the success callback along with the
                // original uri.
                new DeepLinkRouter(activity, regionId).handleDeepLink(responseModel, uri);
                break;
        }
    }

    /**
     * Sends the model's region id as "countryId" and its id as "partnerId", and starts the screen
     * for a result so the calling activity receives it.
     */
    private void openMyPoint(DeepLinkModel responseModel) {
        Intent openMyPoint = new Intent(activity, MyPointActivity.class);
        openMyPoint.putExtra("TEMP_REGION_ID_KEY", regionId);
        openMyPoint.putExtra("countryId", responseModel.getRegionId());
        openMyPoint.putExtra("partnerId", responseModel.getId());
        openMyPoint.putExtra("finishSelf", true);
        openMyPoint.putExtra("isDeeplinkEntry", true);
        activity.startActivityForResult(openMyPoint, 4001);
    }

    /**
     * An id of -1 opens nothing. A null extra data throws inside the try on the contains call, is
     * logged, and likewise opens nothing.
     */
    private void openOffer(DeepLinkModel responseModel) {
        String extraData = responseModel.getExtraData();
        int couponId = responseModel.getId();
        if (couponId != -1) {
            try {
                // Extra data containing "couponTypeId=3" opens the voucher detail screen, which
                // gets its ids through a Bundle; anything else opens the offer detail screen with
                // the coupon id as a plain extra.
                if (extraData.contains("couponTypeId=3")) {
                    Intent intent = new Intent(activity, VoucherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("couponId", couponId);
                    bundle.putInt("regionId", regionId);
                    bundle.putBoolean("isDeeplink", false);
                    intent.putExtra("GASource", gaSource);
                    intent.putExtra("TEMP_REGION_ID_KEY", regionId);
                    intent.putExtras(bundle);
                    intent.putExtra("isDeeplinkEntry", true);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OfferDetailActivity.class);
                    intent.putExtra("GASource", gaSource);
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("TEMP_REGION_ID_KEY", regionId);
                    intent.putExtra("isDeeplinkEntry", true);
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                Log.e("Error", e);
            }
        }
    }

    private void openCouponList(DeepLinkModel responseModel) {
        Intent intent = new Intent();

        // The model id picks the list: 0 is coupons, 1 and 2 are vouchers, 3 is bookings, and any
        // other value opens the offers screen. The same id is also passed as "tabid".
        switch (responseModel.getId()) {
            case 0:
                intent.setClass(activity, CouponListActivity.class);
                break;
            case 1:
            case 2:
                intent.setClass(activity, VoucherListActivity.class);
                break;
            case 3:
                intent.setClass(activity, BookingListActivity.class);
                break;
            default:
                intent.setClass(activity, OffersActivity.class);
                break;
        }
        Bundle bundle = new Bundle();
        // Search keys are added only for non-empty extra data, and the time picker flag is set
        // only when that data mentions "tmReservation".
        if (!StringUtils.isNullOrEmpty(responseModel.getExtraData())) {
            ArrayList keywords = new ArrayList<>(SearchKeyParser.parse(responseModel.getExtraData(), true));

            if (responseModel.getExtraData().contains("tmReservation")) {
                bundle.putBoolean("is_show_time_picker", true);
            }
            bundle.putParcelableArrayList("searchKey", keywords);
        }
        intent.putExtra("bookmarkedOnly", false);
        intent.putExtra("tabid", responseModel.getId());
        intent.putExtra("GASource", gaSource);

        intent.putExtra("TEMP_REGION_ID_KEY", regionId);
        intent.putExtras(bundle);
        intent.putExtra("isDeeplinkEntry", true);
        activity.startActivity(intent);
    }

    /**
     * Opens the job list exactly once per call when nothing throws. A match in group 1 wins, then
     * a match in group 2, and otherwise the list opens with no category.
     */
    private void startJobSr1(int jobCategoryGroupId, String extraData) {
        try {
            ArrayList<JobCategoryModel> jobCategoryList = JobCategoryLoader.getCategories(1);
            boolean isCheckedAlready = false;
            if (jobCategoryList != null && jobCategoryList.size() > 0) {
                for (JobCategoryModel item : jobCategoryList) {
                    if (item.jobCategoryGroupId == jobCategoryGroupId) {
                        isCheckedAlready = true;
                        //Then open job SR1 activity;
                        this.openJobSr1(extraData, item);
                        break;
                    }
                }
            }
            // the second category list is searched only when the first one had no match
            ArrayList<JobCategoryModel> jobCategoryList2 = JobCategoryLoader.getCategories(2);
            if (!isCheckedAlready && jobCategoryList2 != null && jobCategoryList2.size() > 0) {
                for (JobCategoryModel item : jobCategoryList2) {
                    if (item.jobCategoryGroupId == jobCategoryGroupId) {
                        //Then open job SR1 activity;
                        this.openJobSr1(extraData, item);
                        return;
                    }
                }
            }

            if (!isCheckedAlready) {
                this.openJobSr1(extraData, null);
            }
        } catch (Exception e) {
            Log.e("Error on startJobSr1Activity", e);
        }
    }

    /**
     * Builds the bundle for the JobSr1 mini-program route; the region comes from the regionId
     * field.
     */
    private void openJobSr1(String extraData, JobCategoryModel jobCategory) {
        Bundle bundle = new Bundle();
        bundle.putInt("TEMP_REGION_ID_KEY", regionId);
        bundle.putString("GASource", gaSource);
        bundle.putString("source", "deeplink");
        if (jobCategory != null) {
            // A single matched category is sent as a one-element array of group ids.
            int[] jobCategoryGroupIds = new int[1];
            jobCategoryGroupIds[0] = jobCategory.jobCategoryGroupId;
            bundle.putIntArray("jobCategoryGroupIds", jobCategoryGroupIds);
        }
        if (extraData != null && !TextUtils.isEmpty(extraData)) {
            bundle.putString("extraData", extraData);
        }
        // For the "JobCategoryCompany" source the bundle is marked as not a deep link, and the
        // field is cleared afterwards. The bundle keeps the original source, but later calls on
        // this handler see "".
        if (gaSource.equals("JobCategoryCompany")) {
            bundle.putBoolean("deeplink", false);
            gaSource = "";
        } else {
            bundle.putBoolean("deeplink", true);
        }
        bundle.putBoolean("isDeeplinkEntry", true);

        MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobSr1.toString(), bundle);
    }

    /**
     * Same parameter bundle as the type-30 case apart from "source" and "webPath", opened on the
     * JobLanding route without clearing the cache or tracking an event.
     */
    private void openJobLanding(DeepLinkModel responseModel) {
        Bundle bundle = new Bundle();
        bundle.putString("lang", responseModel.getLang());
        bundle.putInt("id", responseModel.getId());
        bundle.putInt("regionId", regionId);
        bundle.putInt("requestTypeId", responseModel.getRequestTypeId());
        bundle.putString("extraData", responseModel.getExtraData());
        bundle.putBoolean("isStandalone", responseModel.isStandalone());
        bundle.putBoolean("deeplink", true);
        Bundle extraBundle = new Bundle();
        extraBundle.putParcelable("deeplinkParams", bundle);
        extraBundle.putString("source", "deeplink");
        extraBundle.putBoolean("isDeeplinkEntry", true);

        MiniProgramLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobLanding.toString(), extraBundle);
    }

    /**
     * The region extra comes from the POI itself, not the regionId field. FLAG_ACTIVITY_NEW_TASK
     * starts the screen in a new task.
     */
    private void openSr2(PoiModel poi, String keywords) {
        Intent intent = new Intent(activity, Sr2Activity.class);
        intent.putExtras(Sr2Activity.buildArguments(poi));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("GASource", gaSource);
        intent.putExtra("TEMP_REGION_ID_KEY", poi.regionId);
        intent.putExtra("sr2Action", 1);

        // The extra data is parsed as query parameters only to read "popup_channel". The extra is
        // set even when that key is missing, in which case it is null.
        if (keywords != null) {
            HashMap<String, String> keywordsHashMap = DeepLinkRouter.parseQueryParams(keywords);
            String popupChannel = keywordsHashMap != null ? keywordsHashMap.get("popup_channel") : null;
            intent.putExtra("popup_channel", popupChannel);
        }

        AnalyticsTracker.getInstance().trackEvent(
                activity,
                GAActionGroupEnum.SR2source.getGaTagName(),
                GAActionNameEnum.GATHERINGGETPOI.getGaTagName(),
                "CityID:" + poi.regionId + "; POIID:" + poi.poiId);

        intent.putExtra("isDeeplinkEntry", true);
        activity.startActivity(intent);
    }

    /**
     * Resets the advanced search state before anything else, so it is cleared even when no screen
     * opens.
     */
    private void openSr1List(DeepLinkModel responseModel) {
        AdvancedSearchManager.getInstance().reset();

        int channelId = responseModel.getId();
        // A channel id of -1 skips everything after the reset.
        if (channelId != -1) {
            try {
                String extraData = responseModel.getExtraData();
                Bundle bundle = new Bundle();
                if (!StringUtils.isNullOrEmpty(extraData)) {
                    ArrayList keywords = new ArrayList<>(SearchKeyParser.parse(extraData, true));

                    if (extraData.contains("tmReservation")) {
                        bundle.putBoolean("is_show_time_picker", true);
                    }
                    bundle.putParcelableArrayList("searchKey", keywords);
                }
                // Without country data for the region, or when the channel matches none of the
                // buffet, hotpot or night-market ids, nothing opens.
                CountryModel countryDetailModel = RegionManager.getInstance(activity).getCountry(regionId);
                if (countryDetailModel != null) {
                    // The buffet check comes first, so a channel id shared with hotpot or night
                    // market opens as buffet.
                    if (channelId == countryDetailModel.listingChannelIds.buffet) {
                        Intent intent = new Intent(activity, SpListActivity.class);
                        bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SpecialListingRelated);
                        bundle.putSerializable("gaTagActionName", GAActionNameEnum.BUFFETGETLIST);
                        bundle.putString("listingType", "buffet");
                        bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.BuffetSR1page);
                        bundle.putInt("TEMP_REGION_ID_KEY", regionId);
                        intent.putExtra("GASource", gaSource);
                        intent.putExtras(bundle);
                        intent.putExtra("isDeeplinkEntry", true);
                        activity.startActivity(intent);
                    } else if (channelId == countryDetailModel.listingChannelIds.hotpot || channelId == countryDetailModel.listingChannelIds.nightmarket) {
                        Intent intent = new Intent(activity, SpListActivity.class);
                        bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SpecialListingRelated);
                        if (channelId == countryDetailModel.listingChannelIds.nightmarket) {
                            bundle.putBoolean("nightmarket", true);
                            bundle.putString("listingType", "nightmarket");
                            bundle.putSerializable("gaTagActionName", GAActionNameEnum.NIGHTMARKETGETLIST);
                            bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.NightMarketSR1Page);
                        } else {
                            bundle.putString("listingType", "hotpot");
                            bundle.putSerializable("gaTagActionName", GAActionNameEnum.HOTPOTGETLIST);
                            bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.HotpotSR1Page);
                        }
                        bundle.putInt("TEMP_REGION_ID_KEY", regionId);
                        intent.putExtras(bundle);
                        intent.putExtra("GASource", gaSource);
                        intent.putExtra("isDeeplinkEntry", true);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * Resets the search state, then requests the search conditions for the current region. The
     * screen opens only from that request's callback.
     */
    private void openSr1Search(DeepLinkModel responseModel) {
        AdvancedSearchManager.getInstance().reset();
        new MetaDataRequester(new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object obj) {
                Intent intent = (Intent) obj;
                openSr1SearchIntent(intent);
            }

            public void openSr1SearchIntent(Intent intent) {
                try {
                    String extraData = responseModel.getExtraData();
                    // The Intent passed in by the callback is replaced: MMS models open
                    // MmsActivity and all others open Sr1ListActivity.
                    if (responseModel.isMMS()) {
                        intent = new Intent(activity, MmsActivity.class);
                    } else {
                        intent = new Intent(activity, Sr1ListActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    if (!StringUtils.isNullOrEmpty(extraData)) {
                        List querys = SearchKeyParser.parse(extraData, true);
                        bundle.putParcelableArrayList("searchKey", new ArrayList<>(querys));
                        if (extraData.contains("tmReservation")) {
                            bundle.putBoolean("is_show_time_picker", true);
                        }
                    }
                    bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                    bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                    bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                    bundle.putString("GASource", gaSource);
                    intent.putExtras(bundle);
                    // The region is added under both "regionId" and "TEMP_REGION_ID_KEY" so that
                    // both keys carry the same value.
                    intent.putExtra("regionId", regionId);
                    intent.putExtra("TEMP_REGION_ID_KEY", regionId);
                    intent.putExtra("isDeeplinkEntry", true);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }

        }).requestSearchConditionData(regionId);
    }

    private void showLoading(int visibility) {
        // Uses this handler's activity while it is alive; otherwise it falls back to the
        // application's current activity, if that one is an NorviTixSuperActivity still alive. If
        // neither fits, nothing changes.
        if (activity instanceof NorviTixSuperActivity && !activity.isFinishing() && !activity.isDestroyed()) {
            ((NorviTixSuperActivity) activity).showLoadingView(visibility);
        } else if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity() != null
                && ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity() instanceof NorviTixSuperActivity
                && !((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity().isFinishing()
                && !((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity().isDestroyed()) {
            ((NorviTixSuperActivity) ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentActivity()).showLoadingView(visibility);
        }
    }

    /**
     * Counted in the path to reject links with more than one segment.
     */
    private static final char SLASH = '/';

    /**
     * Letters accepted at index 4 of the path, which is the fifth character, in
     * canOpenExternally(); digits and symbols at that index are rejected.
     */
    private static final Set<Character> VALID_PATH_CHARS = new HashSet<>();

    static {
        VALID_PATH_CHARS.add('S');
        VALID_PATH_CHARS.add('T');
        VALID_PATH_CHARS.add('c');
        VALID_PATH_CHARS.add('x');
        VALID_PATH_CHARS.add('h');
        VALID_PATH_CHARS.add('v');
        VALID_PATH_CHARS.add('J');
        VALID_PATH_CHARS.add('m');
        VALID_PATH_CHARS.add('Z');
        VALID_PATH_CHARS.add('y');
        VALID_PATH_CHARS.add('F');
        VALID_PATH_CHARS.add('e');
        VALID_PATH_CHARS.add('U');
        VALID_PATH_CHARS.add('d');
        VALID_PATH_CHARS.add('N');
        VALID_PATH_CHARS.add('g');
        VALID_PATH_CHARS.add('K');
        VALID_PATH_CHARS.add('a');
        VALID_PATH_CHARS.add('L');
        VALID_PATH_CHARS.add('E');
        VALID_PATH_CHARS.add('p');
        VALID_PATH_CHARS.add('O');
        VALID_PATH_CHARS.add('b');
        VALID_PATH_CHARS.add('t');
        VALID_PATH_CHARS.add('o');
        VALID_PATH_CHARS.add('f');
        VALID_PATH_CHARS.add('B');
        VALID_PATH_CHARS.add('Q');
        VALID_PATH_CHARS.add('r');
        VALID_PATH_CHARS.add('V');
        VALID_PATH_CHARS.add('G');
        VALID_PATH_CHARS.add('z');
        VALID_PATH_CHARS.add('C');
        VALID_PATH_CHARS.add('i');
        VALID_PATH_CHARS.add('k');
        VALID_PATH_CHARS.add('j');
        VALID_PATH_CHARS.add('l');
        VALID_PATH_CHARS.add('D');
        VALID_PATH_CHARS.add('R');
        VALID_PATH_CHARS.add('A');
        VALID_PATH_CHARS.add('q');
        VALID_PATH_CHARS.add('H');
        VALID_PATH_CHARS.add('M');
        VALID_PATH_CHARS.add('P');
        VALID_PATH_CHARS.add('s');
        VALID_PATH_CHARS.add('u');
        VALID_PATH_CHARS.add('X');
        VALID_PATH_CHARS.add('Y');
    }

    /**
     * Starts at 0 and is set only in the expansion success callback, just before routing. Most
     * openers read it, so it carries the region the route chose.
     */
    private int regionId = 0;
}
