/*
 * Turns a short link opened in a web view into a native screen. isNeedDeeplink decides locally,
 * with no network call, from the URL's host and the character at index 4 of its path.
 * checkDeeplink re-encodes the path and query and asks the notification service to resolve them.
 * On success it stores the region id in a field and then handleDeepLinkModel switches on the
 * resolved request type. Each start method reads that region id and the analytics source field to
 * build an Intent for one target screen, and most routes then call finishSelf, which closes the
 * host activity half a second later when isKillSelf was set.
 */
package com.norvitix.android.ui.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.ui.activity.filter.JobMetaDataRequester;
import com.norvitix.android.ui.activity.jobs.category.JobCategoryCompanyItem;
import com.norvitix.android.ui.activity.jobs.category.JobCategoryDataRequester;
import com.norvitix.android.ui.activity.jobs.category.JobsCategoryActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.jobs.sr1.JobsSr1Activity;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFbSr2Activity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.quicksearch.MetaDataRequester;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.sr1.list.SpListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.DeepLinkRouter;
import unnamed.StringUtils;

/**
 * Holds state for one link, so one instance serves one URL; the fields below are written by the
 * check methods and the resolver callback and read by the launch helpers.
 */
public class WebViewDeepLinkHelper {
    /**
     * Filled from the parsed URL by isNeedDeeplink or checkDeeplink and passed to the resolver as
     * its host argument.
     */
    private String host = "";
    /**
     * Holds the raw path after isNeedDeeplink; after checkDeeplink it holds the URL-encoded path
     * plus a rebuilt query string, which is what the resolver and RegionManager.getRegionIdByPath
     * receive.
     */
    private String apiPath = "";
    private Activity activity;
    private String url;
    /**
     * Stays 0 until the resolver succeeds; onSuccess sets it before handleDeepLinkModel runs, so
     * every launch helper sees the resolved region.
     */
    private int mDeepLinkRegionID = 0;
    /**
     * Passed to launched screens as GASource; startJobSr1Activity may reset it to an empty string,
     * which then holds for every later launch from this instance.
     */
    private String mGASource = "";
    /**
     * When true, finishSelf closes the host activity after a launch.
     */
    private boolean isKillSelf;
    /**
     * Characters accepted at index 4 of the link path; isNeedDeeplink rejects a link with any
     * other character there. Filled once in the static block and only read afterwards.
     */
    private static final Set<Character> SUPPORTED_SHORTEN_CODES = new HashSet<>();

    static {
        SUPPORTED_SHORTEN_CODES.add('S');
        SUPPORTED_SHORTEN_CODES.add('F');
        SUPPORTED_SHORTEN_CODES.add('K');
        SUPPORTED_SHORTEN_CODES.add('a');
        SUPPORTED_SHORTEN_CODES.add('x');
        SUPPORTED_SHORTEN_CODES.add('E');
        SUPPORTED_SHORTEN_CODES.add('p');
        SUPPORTED_SHORTEN_CODES.add('b');
        SUPPORTED_SHORTEN_CODES.add('O');
        SUPPORTED_SHORTEN_CODES.add('t');
        SUPPORTED_SHORTEN_CODES.add('o');
        SUPPORTED_SHORTEN_CODES.add('f');
        SUPPORTED_SHORTEN_CODES.add('B');
        SUPPORTED_SHORTEN_CODES.add('Q');
        SUPPORTED_SHORTEN_CODES.add('r');
        SUPPORTED_SHORTEN_CODES.add('V');
    }

    /**
     * Stores the inputs only; no parsing happens until isNeedDeeplink or checkDeeplink is called.
     */
    public WebViewDeepLinkHelper(Activity activity, String url, String mGASource, boolean isKillSelf) {
        this.activity = activity;
        this.url = url;
        this.mGASource = mGASource;
        this.isKillSelf = isKillSelf;
    }

    /**
     * Requires a non-empty URL, a host accepted by isShortenHost, a scheme, and a path whose
     * character at index 4 is in the supported set. For the path "/ab1S9", index 4 is 'S', so the
     * result is true; a path of four characters or fewer gives false. As a side effect, host and
     * apiPath are overwritten.
     */
    public boolean isNeedDeeplink() {
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            Uri deepLinkUri = Uri.parse(url);
            if (deepLinkUri != null) {
                host = deepLinkUri.getHost();
                String scheme = deepLinkUri.getScheme();
                if (StringUtils.isEmpty(host)) return false;
                if (!isShortenHost(host)) return false;
                // A URL with no scheme leaves result false without reading the path.
                if (!StringUtils.isEmpty(scheme)) {
                    apiPath = deepLinkUri.getPath();
                    if (StringUtils.isEmpty(apiPath)) return false;
                    synchronized (SUPPORTED_SHORTEN_CODES) {
                        result = apiPath.length() > 4 && SUPPORTED_SHORTEN_CODES.contains(
                                apiPath.charAt(4));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resolves the link over the network and routes it. It repeats the host and scheme checks but
     * not the index-4 path check from isNeedDeeplink. A failed request starts no screen and leaves
     * the activity open.
     */
    public void checkDeeplink() {
        Uri deepLinkUri = Uri.parse(url);
        if (deepLinkUri != null) {
            host = deepLinkUri.getHost();
            String scheme = deepLinkUri.getScheme();
            if (!isShortenHost(host)) return;
            if (StringUtils.isEmpty(scheme)) return;

            apiPath = deepLinkUri.getPath();

            try {
                // The whole path is percent-encoded, so its slashes become %2F, while query values
                // are encoded separately and keys are appended as they are. For "/ab1S9?x=a%20b",
                // getQueryParameter yields "a b", so apiPath becomes "%2Fab1S9?x=a+b".
                apiPath = URLEncoder.encode(apiPath, "UTF-8");
                if (!StringUtils.isEmpty(deepLinkUri.getQuery())) {
                    String queries = "?";
                    // getQueryParameterNames lists each name once and getQueryParameter returns
                    // its first value, so a repeated key keeps only its first value.
                    for (String key : deepLinkUri.getQueryParameterNames()) {
                        // The first pair follows the leading '?'; every later pair is prefixed
                        // with '&'.
                        if (queries.length() > 1) {
                            queries += "&";
                        }
                        queries += key + "=" + URLEncoder.encode(deepLinkUri.getQueryParameter(key),
                                                "UTF-8");
                    }
                    apiPath += queries;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The resolved model arrives through this handler; the region id must be set here,
            // before routing, because every launch path reads mDeepLinkRegionID.
            NotificationManager.getInstance().getShortenDeepLink(activity, apiPath, null, host,
                    new IResponseHandler<DeepLinkModel>() {
                        @Override
                        public void onSuccess(int id, int statusCode, byte[] rawThumbUpList,
                                              DeepLinkModel aJasonObject) {
                            if (aJasonObject != null) {
                                // Picks the region source. A returned place supplies its own
                                // region. Otherwise, request types outside 15, 20, 21, 26, 27, 28,
                                // 30 and 33 look the region up by path, and the listed types take
                                // the model's own region id.
                                if (aJasonObject.getPoi() != null) {
                                    mDeepLinkRegionID = aJasonObject.getPoi().regionId;
                                } else if (aJasonObject.getRequestTypeId() != 15 && aJasonObject.getRequestTypeId() != 20 && aJasonObject.getRequestTypeId() != 21 && aJasonObject.getRequestTypeId() != 26 && aJasonObject.getRequestTypeId() != 27 && aJasonObject.getRequestTypeId() != 28 && aJasonObject.getRequestTypeId() != 30 && aJasonObject.getRequestTypeId() != 33) {
                                    // Reads the apiPath field, so the lookup gets the encoded path
                                    // with any rebuilt query string.
                                    mDeepLinkRegionID = RegionManager.getInstance(activity).getRegionIdByPath(apiPath);
                                } else {
                                    mDeepLinkRegionID = aJasonObject.getRegionId();
                                }
                                handleDeepLinkModel(aJasonObject, deepLinkUri);
                            }
                        }

                        // Failures are ignored: no screen opens and finishSelf is not called.
                        @Override
                        public void onFailure(int id, int statusCode, Exception error,
                                              DeepLinkModel errorResponse) {
                        }
                    });
        }
    }

    /**
     * Case-insensitive match against the short-link host itself or any subdomain of it. A host
     * that only contains the name elsewhere is rejected, and so is null.
     */
    public static boolean isShortenHost(String host) {
        if (host == null) return false;
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String lowerHost = host.toLowerCase(Locale.ROOT);
        return lowerHost.equals("s.shortlinks.example")
                || lowerHost.endsWith(".s.shortlinks.example");
    }

    /**
     * The close runs 500 ms after the launch call rather than at once. The no-argument Handler
     * binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    private void finishSelf() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isKillSelf is read when the delayed task runs, not when it is posted.
                if (isKillSelf && activity instanceof Activity) {
                    activity.finish();
                }
            }
        }, 500);
    }

    /**
     * Routes by resolved request type. Most cases start one screen and then call finishSelf. Case
     * 27 defers both until its two loads have called back. The default case hands off to
     * DeepLinkRouter and does not call finishSelf here.
     */
    private void handleDeepLinkModel(DeepLinkModel model, Uri uri) {
        switch (model.getRequestTypeId()) {
            case 5:
                startOfferSr2Activity(model);
                finishSelf();
                break;
            case 21:
                startOfferSr1Activity(model);
                finishSelf();
                break;
            case 20:
                startSr1Activity(model);
                finishSelf();
                break;
            case 1:
                // finishSelf runs even when no place came back, so the host may close without a
                // new screen.
                if (model.getPoi() != null) {
                    startSr2Activity(model.getPoi(), 1);
                }
                finishSelf();
                break;
            case 26:
                startSpActivity(model);
                finishSelf();
                break;
            case 27:
                // Copied into finals so the nested callbacks can use them after this method has
                // returned.
                final int jobCategoryGroupId = model.getId();
                final String extraData = model.getExtraData();
                // load the first tab's categories, then the second tab's, before opening the list
                ImageLoadingTimeControllerListener callback = new ImageLoadingTimeControllerListener<Intent>() {
                    @Override
                    public void onCallback(Intent intent) {
                        ImageLoadingTimeControllerListener callback = new ImageLoadingTimeControllerListener<Intent>() {
                            @Override
                            public void onCallback(Intent intent) {
                                startJobSr1Activity(jobCategoryGroupId, extraData);
                                finishSelf();
                            }
                        };
                        // The second request is made only from the first one's callback, and the
                        // launch only from the second's, so both loads have called back before
                        // startJobSr1Activity reads getCategoryList for groups 1 and 2.
                        JobCategoryDataRequester jobCategoryMetaDataRequester = new JobCategoryDataRequester(
                                callback);
                        // Both requests derive their country id from the resolved region.
                        int countryId = RegionManager.getInstance(activity).getCountryIdByRegion(
                                mDeepLinkRegionID);
                        jobCategoryMetaDataRequester.loadData(countryId, mDeepLinkRegionID,
                                2);
                    }
                };

                int countryId = RegionManager.getInstance(activity).getCountryIdByRegion(
                        mDeepLinkRegionID);
                JobCategoryDataRequester requester = new JobCategoryDataRequester(callback);
                requester.loadData(countryId, mDeepLinkRegionID, 1);
                break;
            case 28:
                startJobSr2Activity(model);
                finishSelf();
                break;
            case 30:
                // Both job requesters' static state is cleared before the category screen opens,
                // whereas case 27 loads into them.
                JobMetaDataRequester.clear();
                JobCategoryDataRequester.clear();
                AnalyticsTracker.getInstance().trackEvent(activity,
                        GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBFUNCTION.getGaTagName(),
                        "CityID:" + mDeepLinkRegionID + "; Sr:deeplink");
                Intent intent = new Intent(activity, JobsCategoryActivity.class);
                intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                // The resolved id is passed as the tab to open.
                intent.putExtra("tabid", model.getId());
                intent.putExtra("deeplink", true);
                activity.startActivity(intent);
                finishSelf();
                break;
            case 33:
                // For this type the extra-data string is used whole as the post id, not parsed as
                // key-value pairs.
                final String postId = model.getExtraData();
                Intent intentNewsFeedFbSr2Activity = new Intent(activity,
                        NewsFeedFbSr2Activity.class);
                intentNewsFeedFbSr2Activity.putExtra("TEMP_REGION_ID_KEY",
                        mDeepLinkRegionID);
                intentNewsFeedFbSr2Activity.putExtra("postId",
                        postId);
                activity.startActivity(intentNewsFeedFbSr2Activity);
                finishSelf();
                break;
            default:
                // The region id is handed to the router; this branch does not schedule finishSelf.
                new DeepLinkRouter(activity, mDeepLinkRegionID).handleDeepLink(model, uri);
                break;
        }
    }

    /**
     * Opens a coupon detail screen unless the id is -1. Extra data containing "couponTypeId=3"
     * anywhere selects the voucher screen, which gets its id and region in a Bundle; any other
     * string selects the offer screen. A null extra-data string throws inside the try, so nothing
     * starts.
     */
    private void startOfferSr2Activity(DeepLinkModel model) {
        Intent intent;
        String sjsonData = model.getExtraData();
        int couponId = model.getId();
        if (couponId != -1) {
            try {
                if (sjsonData.contains("couponTypeId=3")) {
                    intent = new Intent(activity, VoucherDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("couponId", couponId);
                    bundle.putInt("regionId", mDeepLinkRegionID);
                    bundle.putBoolean("isDeeplink", false);
                    intent.putExtra("GASource", mGASource);
                    intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(activity, OfferDetailActivity.class);
                    intent.putExtra("GASource", mGASource);
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the offers list on the tab given by the model id. Search keys and the time-picker flag
     * are added only when extra data is non-empty, so empty extra data omits searchKey entirely.
     */
    private void startOfferSr1Activity(DeepLinkModel model) {
        Intent intent;
        HashMap<String, List<String>> hashList = new HashMap<>();
        intent = new Intent(activity, OffersActivity.class);
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(model.getExtraData())) {
            // extraData is read as "k=v&k=v". For "a=1&b=2" searchKey becomes {a:[1], b:[2]}. A
            // repeated key keeps its last value, and for "a=b=c" only "b" is kept. A pair with
            // no value is skipped.
            String[] stringData = model.getExtraData().split("&");
            for (int index = 0; index < stringData.length; index++) {
                String[] params = stringData[index].split("=");
                if (params.length < 2) continue;
                List<String> list = new ArrayList<>();
                list.add(params[1]);
                hashList.put(params[0], list);
            }
            // This is a substring test over the whole string, so "tmReservation" appearing as a
            // key or as a value both turn on the time picker.
            if (model.getExtraData().contains("tmReservation")) {
                args.putBoolean("is_show_time_picker", true);
            }
            args.putSerializable("searchKey", hashList);
        }
        intent.putExtra("bookmarkedOnly", false);
        intent.putExtra("tabid", model.getId());
        intent.putExtra("GASource", mGASource);
        intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    /**
     * Looks for a category with a matching group id, first in list 1 and then, only if none
     * matched, in list 2, and opens the job list with it. With no match it opens the same screen
     * without a category. Any exception is swallowed, so a failure opens nothing.
     */
    private void startJobSr1Activity(int jobCategoryGroupId, String extraData) {
        boolean categoryExist = false;
        try {
            ArrayList<JobCategoryModel> list = JobCategoryDataRequester.getCategoryList(
                    1);
            if (list != null && list.size() > 0) {
                for (JobCategoryModel jobCategoryModel : list) {
                    if (jobCategoryModel.jobCategoryGroupId == jobCategoryGroupId) {
                        categoryExist = true;

                        Intent intent = new Intent(activity, JobsSr1Activity.class);
                        intent.putExtra("category", jobCategoryModel);
                        intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                        intent.putExtra("deeplinkExtraData", extraData);
                        // When the source equals the company item tag, the launch is marked as not
                        // a deep link and the source field is cleared, so GASource goes out empty
                        // here and in any later launch from this instance.
                        if (mGASource.equals(JobCategoryCompanyItem.GASOURCENAME)) {
                            intent.putExtra("deeplink", false);
                            mGASource = "";
                        } else {
                            intent.putExtra("deeplink", true);
                        }
                        intent.putExtra("GASource", mGASource);
                        activity.startActivity(intent);
                        // Stops at the first match, so a later entry with the same group id is
                        // never used.
                        break;
                    }
                }
            }

            ArrayList<JobCategoryModel> list2 = JobCategoryDataRequester.getCategoryList(
                    2);
            if (!categoryExist && list2 != null && list2.size() > 0) {
                for (JobCategoryModel jobCategoryModel : list2) {
                    if (jobCategoryModel.jobCategoryGroupId == jobCategoryGroupId) {
                        categoryExist = true;

                        Intent intent = new Intent(activity, JobsSr1Activity.class);
                        intent.putExtra("category", jobCategoryModel);
                        intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                        intent.putExtra("deeplinkExtraData", extraData);
                        if (mGASource.equals(JobCategoryCompanyItem.GASOURCENAME)) {
                            intent.putExtra("deeplink", false);
                            mGASource = "";
                        } else {
                            intent.putExtra("deeplink", true);
                        }
                        intent.putExtra("GASource", mGASource);
                        activity.startActivity(intent);
                        break;
                    }
                }
            }

            // The fallback carries only the region and the extra data, with no category extra.
            if (!categoryExist) {
                Intent intent = new Intent(activity, JobsSr1Activity.class);
                intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                intent.putExtra("deeplinkExtraData", extraData);
                if (mGASource.equals(JobCategoryCompanyItem.GASOURCENAME)) {
                    intent.putExtra("deeplink", false);
                    mGASource = "";
                } else {
                    intent.putExtra("deeplink", true);
                }
                intent.putExtra("GASource", mGASource);
                activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a one-element job list holding a stub with only the job id and region set; position 0
     * selects that stub in the detail screen.
     */
    private void startJobSr2Activity(DeepLinkModel model) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("GASource", mGASource);
        Bundle bundle = new Bundle();
        ArrayList<JobModel> list = new ArrayList<>();
        JobModel jobModel = new JobModel();
        jobModel.corpJobId = model.getId();
        jobModel.regionId = mDeepLinkRegionID;
        list.add(jobModel);
        bundle.putParcelableArrayList("jobModes", list);
        bundle.putInt("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The region extra comes from the place rather than mDeepLinkRegionID. When a place exists,
     * the resolver callback sets both from that same place. The event is logged before the start,
     * with the city and place ids in its label.
     */
    private void startSr2Activity(PoiModel poiModel, int action) {
        Intent intent;
        intent = new Intent(activity, Sr2Activity.class);
        intent.putExtras(Sr2Activity.buildArguments(poiModel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("GASource", mGASource);
        intent.putExtra("TEMP_REGION_ID_KEY", poiModel.regionId);
        intent.putExtra("sr2Action", action);

        AnalyticsTracker.getInstance().trackEvent(activity,
                GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.GATHERINGGETPOI.getGaTagName(),
                "CityID:" + poiModel.regionId + "; POIID:" + poiModel.poiId);
        activity.startActivity(intent);

    }

    /**
     * Resets the advanced-search singleton, then opens the special listing screen when the model
     * id equals the country's buffet, hotpot or night-market channel id. A -1 id, an unknown
     * country or any other id opens nothing, and exceptions are swallowed.
     */
    private void startSpActivity(DeepLinkModel model) {
        AdvancedSearchManager.getInstance().clear();
        Intent intent;
        int tab = model.getId();
        if (tab != -1) {
            try {
                String sjsonData = model.getExtraData();
                HashMap<String, List<String>> hashList = new HashMap<>();
                Bundle args = new Bundle();
                if (!StringUtils.isEmpty(sjsonData)) {
                    // The escaped delimiters split the same as plain "&" and "=". A repeated key
                    // keeps its last value.
                    String[] stringData = sjsonData.split("\\&");
                    for (int index = 0; index < stringData.length; index++) {
                        String[] params = stringData[index].split("\\=");
                        List<String> list = new ArrayList<>();
                        list.add(params[1]);
                        hashList.put(params[0], list);
                    }
                    if (sjsonData.contains("tmReservation")) {
                        args.putBoolean("is_show_time_picker", true);
                    }
                }
                // Unlike the offers list, searchKey is always set here, as an empty map when there
                // is no extra data.
                args.putSerializable("searchKey", hashList);
                CountryModel countryModel = RegionManager.getInstance(activity).getCountryModel(
                        mDeepLinkRegionID);
                if (countryModel != null) {
                    // Buffet is tested first, so if its channel id equalled the hotpot id, the
                    // buffet screen would open.
                    if (tab == countryModel.listingChannelIds.buffet) {
                        intent = new Intent(activity, SpListActivity.class);
                        args.putSerializable("gaTagActionGroup",
                                GAActionGroupEnum.SpecialListingRelated);
                        args.putSerializable("gaTagActionName", GAActionNameEnum.BUFFETGETLIST);
                        args.putString("listingType", "buffet");

                        args.putSerializable("gaTagScreenName", GAScreenNameEnum.BuffetSR1page);
                        args.putInt("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                        intent.putExtra("GASource", mGASource);
                        intent.putExtras(args);
                        activity.startActivity(intent);
                    } else if (tab == countryModel.listingChannelIds.hotpot || tab == countryModel.listingChannelIds.nightmarket) {
                        intent = new Intent(activity, SpListActivity.class);
                        args.putSerializable("gaTagActionGroup",
                                GAActionGroupEnum.SpecialListingRelated);
                        // Hotpot and night market share one setup; only the night-market branch
                        // adds the boolean "nightmarket" flag.
                        if (tab == countryModel.listingChannelIds.nightmarket) {
                            args.putBoolean("nightmarket", true);
                            args.putString("listingType", "nightmarket");
                            args.putSerializable("gaTagActionName",
                                    GAActionNameEnum.NIGHTMARKETGETLIST);
                            args.putSerializable("gaTagScreenName",
                                    GAScreenNameEnum.NightMarketSR1Page);
                        } else {
                            args.putString("listingType", "hotpot");
                            args.putSerializable("gaTagActionName", GAActionNameEnum.HOTPOTGETLIST);
                            args.putSerializable("gaTagScreenName", GAScreenNameEnum.HotpotSR1Page);
                        }
                        args.putInt("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                        intent.putExtras(args);
                        intent.putExtra("GASource", mGASource);
                        activity.startActivity(intent);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears advanced search, then requests search conditions for the region. The list screen is
     * built only inside the callback, which replaces the Intent it receives with a new one.
     */
    private void startSr1Activity(DeepLinkModel deepLinkModel) {
        AdvancedSearchManager.getInstance().clear();
        MetaDataRequester metaDataRequester = new MetaDataRequester(new ImageLoadingTimeControllerListener<Intent>() {
            @Override
            public void onCallback(Intent intent) {
                try {
                    String sjsonData = deepLinkModel.getExtraData();
                    ArrayList<DeepLinkModel.DeepLinkSearchTag> tagList = deepLinkModel.getPoiSr1Criteria();
                    HashMap<String, List<String>> hashList = new HashMap<>();
                    // MMS models open MmsActivity and all others open the standard result list,
                    // with the same arguments either way.
                    if (deepLinkModel.isMMS()) {
                        intent = new Intent(activity, MmsActivity.class);
                    } else {
                        intent = new Intent(activity, Sr1ListActivity.class);
                    }
                    Bundle args = new Bundle();
                    if (!StringUtils.isEmpty(sjsonData)) {
                        String[] stringData = sjsonData.split("\\&");
                        for (int index = 0; index < stringData.length; index++) {
                            String[] params = stringData[index].split("\\=");
                            List<String> list = new ArrayList<>();
                            list.add(params[1]);
                            hashList.put(params[0], list);
                        }
                        if (sjsonData.contains("tmReservation")) {
                            args.putBoolean("is_show_time_picker", true);
                        }
                    }
                    args.putSerializable("searchKey", hashList);

                    // Each criterion becomes a selected SearchCondition wrapped in a SearchTag.
                    // The tag is added to the list passed as "tag" and also registered through
                    // SearchTag.addSearchCondition.
                    if (tagList != null) {
                        ArrayList<SearchTag> searchTagList = new ArrayList<>();
                        for (int i = 0; i < tagList.size(); i++) {
                            SearchTag tagData = null;
                            DeepLinkModel.DeepLinkSearchTag tag = tagList.get(i);
                            HashMap<String, String> additionalDatas = new HashMap<>();
                            additionalDatas.put(activity.getString(R.string.name_lang_dict_key),
                                    tag.displayName);
                            SearchCondition searchCondition = new SearchCondition(0,
                                    additionalDatas, tag.searchKey, "" + tag.type, 0, null,
                                    false, 0);
                            searchCondition.selected = true;
                            // Types 8 to 11 map to District, Landmark, Cuisine and Dish; any other
                            // type uses NON.
                            switch (tag.type) {
                                case 8:
                                    tagData = new SearchTag(tag.searchKey,
                                            AdvancedSearchExpandableListModeEnum.District,
                                            tag.displayName, searchCondition);
                                    break;
                                case 9:
                                    tagData = new SearchTag(tag.searchKey,
                                            AdvancedSearchExpandableListModeEnum.Landmark,
                                            tag.displayName, searchCondition);
                                    if (tag.searchKey != null) {
                                        // the landmark id follows the "=" in the search key
                                        try {
                                            // Only the first match is used: for "id=42&x=7"
                                            // landmarkId is 42. If '=' is followed by no digit,
                                            // the group is empty and Integer.valueOf throws. The
                                            // catch then leaves landmarkId unset, and the tag is
                                            // still added.
                                            Pattern pattern = Pattern.compile("=([0-9]*)");
                                            Matcher matcher = pattern.matcher(tag.searchKey);
                                            if (matcher.find()) {
                                                args.putInt("landmarkId",
                                                        Integer.valueOf(matcher.group(1)));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case 10:
                                    tagData = new SearchTag(tag.searchKey,
                                            AdvancedSearchExpandableListModeEnum.Cuisine,
                                            tag.displayName, searchCondition);
                                    break;
                                case 11:
                                    tagData = new SearchTag(tag.searchKey,
                                            AdvancedSearchExpandableListModeEnum.Dish,
                                            tag.displayName, searchCondition);
                                    break;
                                default:
                                    tagData = new SearchTag(tag.searchKey,
                                            AdvancedSearchExpandableListModeEnum.NON,
                                            tag.displayName, searchCondition);
                                    break;
                            }
                            searchTagList.add(tagData);
                            SearchTag.addSearchCondition(tagData);
                        }
                        args.putSerializable("tag", searchTagList);
                    }
                    args.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                    args.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                    args.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                    // GASource goes into the Bundle here rather than straight onto the Intent as
                    // in the other helpers, and the region id is added after the Bundle.
                    args.putString("GASource", mGASource);
                    intent.putExtras(args);
                    intent.putExtra("TEMP_REGION_ID_KEY", mDeepLinkRegionID);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Nothing opens until the requester calls back, and this path never calls finishSelf.
        metaDataRequester.requestSearchConditionData(mDeepLinkRegionID);
    }
}
