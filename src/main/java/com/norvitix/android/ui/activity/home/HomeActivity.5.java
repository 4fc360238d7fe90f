package com.norvitix.android.ui.activity.home;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import androidx.core.app.ActivityCompat;

import com.alibaba.griver.core.Griver;
import com.alipay.iap.android.mpsuite.GriverUrlNavigationEventImpl;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.push.DeepLinkActivity;
import com.norvitix.android.ui.activity.jobs.rn.MpSdkRouteName;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.GmsHelper;
import unnamed.HomeCallback;
import unnamed.JobCategoryCache;
import unnamed.ListEntry;
import unnamed.ListListener;
import unnamed.MpSdkLauncher;
import unnamed.OrderStatusTracker;
import unnamed.RegionFeatures;
import unnamed.SearchKeyParser;
import unnamed.StringUtils;

/**
 * Home screen activity: opens quick search and mini-program URLs, routes job deep links, and
 * decides region-dependent pager, content and coach-mark state.
 */
public class HomeActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback, HomeCallback {

    /**
     * Every update adds a positive constant and reduces modulo 128, so this and stateCounter stay
     * in 0..127. They are static, so all instances share them.
     */
    static int rotatingIndexB;

    static int stateCounter;

    /**
     * Appended to getCoachMarkKey() to form the news feed coach-mark preference key.
     */
    public static final String NEWS_FEED_KEY_SUFFIX = "_NEWS_FEED";

    public static final int REQUEST_CODE_FIRST = 102;

    private View contentView;

    private NoScrollViewPager viewPager;

    public static final String COACH_EXPLORE_KEY = "COACH_EXPLORE";

    /**
     * Restarts the activity only when the countries update succeeded and the activity is not
     * already finishing. A failed update only logs.
     */
    class RegionUpdateReceiver extends BroadcastReceiver {
        private RegionUpdateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("UpdateContriesSuccessful", false)) {
                if (!isFinishing()) {
                    restartActivity();
                }
            } else {
                Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL false");
            }
        }
    }

    private HomePagerFragment homePagerFragment;

    /**
     * Static, so it is shared across instances. startQuickSearch sets it before launching, even if
     * the launch then throws.
     */
    public static boolean quickSearchOpened = false;

    public static final int REQUEST_CODE_SECOND = 104;

    private ListListener<ArrayList<ListEntry>> regionListListener;

    /**
     * Argument layout: [0] bundle with optional "extraData", [1] code (201 opens MmsActivity,
     * anything else Sr1PagerActivity), [2] intent to fill, [3] launching activity, [4] region id,
     * [5] region id for the top-level extra, [6] request code or null. Any exception is logged,
     * and the call always returns null.
     */
    private static Object startQuickSearch(Object[] objArr) {
        Bundle bundle = (Bundle) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        Intent intent = (Intent) objArr[2];
        Activity activity = (Activity) objArr[3];
        int intValue2 = ((Number) objArr[4]).intValue();
        int intValue3 = ((Number) objArr[5]).intValue();
        Integer num = (Integer) objArr[6];
        Intent intent2 = (Intent) objArr[7];
        int i2 = 2 % 2;
        try {
            String string = bundle.getString("extraData", "");
            Bundle bundle2 = new Bundle();
            if (intValue == 201) {
                int i3 = rotatingIndexB + 109;
                stateCounter = i3 % 128;
                intent.setClass(activity, MmsActivity.class);
                if (i3 % 2 == 0) {
                    throw null;
                }
            } else {
                intent.setClass(activity, Sr1PagerActivity.class);
            }
            // Blank extraData adds no search keys. Any extraData containing "tmReservation" also
            // turns on the time picker.
            if (!StringUtils.isBlank(string)) {
                bundle2.putParcelableArrayList("searchKey", new ArrayList(SearchKeyParser.parseSearchKeys(string, true)));
                if (string.contains("tmReservation")) {
                    bundle2.putBoolean("is_show_time_picker", true);
                    int i5 = stateCounter + 59;
                    rotatingIndexB = i5 % 128;
                    int i6 = i5 % 2;
                }
            }
            // The same region id goes under both keys inside the extras bundle.
            bundle2.putInt("regionId", intValue2);
            bundle2.putInt("TEMP_REGION_ID_KEY", intValue2);
            bundle2.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
            bundle2.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
            bundle2.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
            bundle2.putString("GASource", "index");
            intent.putExtras(bundle2);
            quickSearchOpened = true;
            // This must come after putExtras. It overwrites the bundle's TEMP_REGION_ID_KEY, so
            // index [5] wins over [4] at top level. For example, [4]=1 and [5]=2 leaves regionId 1
            // but TEMP_REGION_ID_KEY 2.
            intent.putExtra("TEMP_REGION_ID_KEY", intValue3);
            // With no request code the launch is fire-and-forget, and no result comes back to the
            // activity.
            if (num == null) {
                activity.startActivity(intent);
                return null;
            }
            activity.startActivityForResult(intent, num.intValue());
            return null;
        } catch (Exception e2) {
            Log.e("Error", e2);
            return null;
        }
    }

    // Adds the mini-program path from the known path map when the URL carries none.
    private static void openGriverUrl(Context context, String urlStr, Bundle param) {
        int i = 2 % 2;
        // The gms status parameter is added to every URL, whether or not the path is rewritten
        // later.
        Uri uri = Uri.parse(urlStr).buildUpon().appendQueryParameter("gms", String.valueOf(GmsHelper.getGmsStatus((NorviTixApplication) NorviTixApplication.dispatchCall(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())))).build();
        // A non-empty _ariver_path is kept as is, and the URL is opened unchanged apart from gms.
        if (TextUtils.isEmpty(uri.getQueryParameter("_ariver_path"))) {
            String appId = uri.getQueryParameter("_ariver_appid");
            if (GriverUrlNavigationEventImpl.Companion.getPathMap().containsKey(appId)) {
                int i2 = stateCounter + 73;
                rotatingIndexB = i2 % 128;
                int i3 = i2 % 2;
                String str = (String) GriverUrlNavigationEventImpl.Companion.getPathMap().get(appId);
                // A known app id that maps to an empty path also leaves the URL unchanged.
                if (!TextUtils.isEmpty(str)) {
                    // Names from getQueryParameterNames are unique and getQueryParameter returns
                    // the first value, so a repeated parameter keeps only its first value.
                    // ArrayMap orders keys by hash, so the rebuilt query need not keep the
                    // original order.
                    ArrayMap arrayMap = new ArrayMap();
                    Iterator<String> it2 = uri.getQueryParameterNames().iterator();
                    while (it2.hasNext()) {
                        int i6 = rotatingIndexB + 95;
                        stateCounter = i6 % 128;
                        if (i6 % 2 == 0) {
                            TextUtils.equals(it2.next(), "_ariver_path");
                            throw null;
                        }
                        String name = it2.next();
                        // Only an existing _ariver_path entry gets the mapped path. Every other
                        // name keeps its value from the URL.
                        if (TextUtils.equals(name, "_ariver_path")) {
                            int i9 = stateCounter + 123;
                            rotatingIndexB = i9 % 128;
                            arrayMap.put(name, str);
                            if (i9 % 2 != 0) {
                                int i10 = 35 / 0;
                            }
                        } else {
                            arrayMap.put(name, uri.getQueryParameter(name));
                        }
                    }
                    // clearQuery keeps scheme, authority, path and fragment, and the parameters
                    // are then re-added from the map.
                    Uri.Builder clearQuery = Uri.parse(uri.toString()).buildUpon().clearQuery();
                    Iterator it3 = arrayMap.entrySet().iterator();
                    while (it3.hasNext()) {
                        int i11 = stateCounter + 11;
                        rotatingIndexB = i11 % 128;
                        Map.Entry entry = (Map.Entry) it3.next();
                        clearQuery.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                        if (i11 % 2 != 0) {
                            throw null;
                        }
                        int i12 = stateCounter + 85;
                        rotatingIndexB = i12 % 128;
                        if (i12 % 2 != 0) {
                            int i14 = 4 / 2;
                        }
                    }
                    uri = clearQuery.build();
                }
            }
        }
        Griver.openUrl(context, uri.toString(), param, null);
    }

    /**
     * Looks up jobCategoryId in category cache 1 and, if it matches, opens the JobSr1 route with
     * that group. Cache 2 is checked afterwards regardless. Exceptions are logged and leave the
     * activity open.
     */
    private static void routeJobDeepLink(Intent intent, Activity activity, int jobCategoryId, int regionID, String extraData) {
        int i2 = 2 % 2;
        int i3 = rotatingIndexB + 25;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        boolean failed = false;
        try {
            ArrayList<JobCategoryModel> jobCategories = JobCategoryCache.getJobCategories(1);
            boolean found = false;
            // A null or empty cache 1 skips the first launch, and found stays false.
            if (jobCategories != null && jobCategories.size() > 0) {
                int i5 = stateCounter + 73;
                rotatingIndexB = i5 % 128;
                int i6 = i5 % 2;
                Iterator<JobCategoryModel> it = jobCategories.iterator();
                while (it.hasNext()) {
                    int i7 = stateCounter + 19;
                    rotatingIndexB = i7 % 128;
                    int i8 = i7 % 2;
                    JobCategoryModel jobCategoryModel = (JobCategoryModel) it.next();
                    if (jobCategoryModel.jobCategoryGroupId == jobCategoryId) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TEMP_REGION_ID_KEY", regionID);
                        bundle.putBoolean("deeplink", true);
                        bundle.putString("source", "deeplink");
                        bundle.putIntArray("jobCategoryGroupIds", new int[]{jobCategoryModel.jobCategoryGroupId});
                        // Null or empty extraData is left out of the bundle.
                        if (!(extraData == null || TextUtils.isEmpty(extraData))) {
                            bundle.putString("extraData", extraData);
                        }
                        MpSdkLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobSr1.toString(), bundle);
                        found = true;
                        break;
                    }
                }
            }
            JobCategoryModel matchedModel = null;
            ArrayList<JobCategoryModel> jobCategories2 = JobCategoryCache.getJobCategories(2);
            if (jobCategories2 != null) {
                int i5 = rotatingIndexB + 37;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                if (jobCategories2.size() > 0) {
                    Iterator<JobCategoryModel> it = jobCategories2.iterator();
                    while (it.hasNext()) {
                        JobCategoryModel jobCategoryModel = (JobCategoryModel) it.next();
                        if (jobCategoryModel.jobCategoryGroupId == jobCategoryId) {
                            matchedModel = jobCategoryModel;
                            break;
                        }
                    }
                }
            }
            // A match in cache 2 dispatches with the array layout openJobSearch reads: extraData,
            // model, region id.
            if (matchedModel != null) {
                int i9 = stateCounter + 37;
                rotatingIndexB = i9 % 128;
                dispatchCall(new Object[]{extraData, matchedModel, Integer.valueOf(regionID)}, 255447306, -255447295, regionID);
                if (i9 % 2 != 0) {
                    failed = true;
                }
            } else if (!found) {
                dispatchCall(new Object[]{extraData, null, Integer.valueOf(regionID)}, 255447306, -255447295, regionID);
            }
            // Only the deep-link trampoline is closed after routing, so any other caller activity
            // stays open.
            if (!failed && activity instanceof DeepLinkActivity) {
                activity.finish();
            }
        } catch (Exception e2) {
            Log.e("Error", e2);
        }
        if (failed) {
            throw null;
        }
        int i10 = stateCounter + 7;
        rotatingIndexB = i10 % 128;
        int i11 = i10 % 2;
    }

    /**
     * Argument layout: [0] extraData, which may be null or empty and is then omitted; [1] category
     * model, which may be null and then omits jobCategoryGroupIds; [2] region id. The call always
     * returns null.
     */
    private static Object openJobSearch(Object[] objArr) {
        String str = (String) objArr[0];
        JobCategoryModel jobCategoryModel = (JobCategoryModel) objArr[1];
        int intValue = ((Number) objArr[2]).intValue();
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putInt("TEMP_REGION_ID_KEY", intValue);
        bundle.putBoolean("deeplink", true);
        bundle.putString("source", "deeplink");
        if (jobCategoryModel != null) {
            bundle.putIntArray("jobCategoryGroupIds", new int[]{jobCategoryModel.jobCategoryGroupId});
        }
        if (str != null) {
            int i1 = rotatingIndexB + 71;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                TextUtils.isEmpty(str);
                throw null;
            } else if (!TextUtils.isEmpty(str)) {
                int i3 = rotatingIndexB + 75;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                bundle.putString("extraData", str);
            }
        }
        MpSdkLauncher.Companion.getInstance().open("openjob", MpSdkRouteName.JobSr1.toString(), bundle);
        int i5 = stateCounter + 117;
        rotatingIndexB = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    /**
     * Requires homePagerFragment to be set; the bundle is forwarded to the Me tab as is.
     */
    public void restorePeriodState(Bundle bundle) {
        int i = 2 % 2;
        int i2 = stateCounter + 27;
        rotatingIndexB = i2 % 128;
        int i3 = i2 % 2;
        this.homePagerFragment.sendBundleToMeTab(bundle);
        int i4 = rotatingIndexB + 5;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public ListListener<ArrayList<ListEntry>> getRegionListListener() {
        int i = 2 % 2;
        int i2 = stateCounter + 71;
        rotatingIndexB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.regionListListener;
    }

    /**
     * The pager scrolls only when the region feature check returns true and scrolling is
     * requested. Every other case disables it.
     */
    public void setPagerScrollable(boolean shouldScollable) {
        int i = 2 % 2;
        int i2 = rotatingIndexB + 51;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        NoScrollViewPager pager = this.viewPager;
        int regionId = this.mRegionID;
        if ((Boolean) RegionFeatures.dispatchCall(new Object[]{Integer.valueOf(regionId)}, 1810852998, -1810852997, regionId)) {
            int i4 = stateCounter + 109;
            rotatingIndexB = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 59 / 0;
            }
            if (shouldScollable) {
                pager.setScrollable(true);
                return;
            }
        }
        int i6 = stateCounter + 51;
        rotatingIndexB = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 5 / 5;
        }
        pager.setScrollable(false);
    }

    /**
     * shouldVisible is unboxed, so null throws. When the region feature is off the view is GONE
     * (8) whatever is requested, and false also gives GONE.
     */
    public void setContentVisibility(Boolean shouldVisible) {
        int i = 2 % 2;
        int i2 = stateCounter + 83;
        rotatingIndexB = i2 % 128;
        int i3 = i2 % 2;
        int visibility = 0;
        View view = this.contentView;
        int regionId = this.mRegionID;
        boolean enabled = (Boolean) RegionFeatures.dispatchCall(new Object[]{Integer.valueOf(regionId)}, 1810852998, -1810852997, regionId);
        if (i3 != 0) {
            int i4 = 83 / 0;
        }
        if (!enabled) {
            view.setVisibility(8);
            return;
        }
        if (shouldVisible) {
            int i5 = rotatingIndexB + 109;
            stateCounter = i5 % 128;
            if (i5 % 2 == 0) {
                visibility = 1;
            }
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    /**
     * Shows coach marks when any pending key applies: main, _NEARBY, or the news feed key. The
     * news feed key counts only for a country model with newsfeed enabled. After those come
     * _ORDER_STATUS when an order status exists, then _MAP as the last fallback.
     */
    @Override
    public boolean isShowCoachMark() {
        int i = 2 % 2;
        boolean showMain = ((NorviTixApplication) NorviTixApplication.dispatchCall(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().shouldShowCoachMark(getCoachMarkKey());
        boolean showNearby = ((NorviTixApplication) NorviTixApplication.dispatchCall(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().shouldShowCoachMark(getCoachMarkKey() + "_NEARBY");
        CountryModel countyModule = RegionManager.getInstance(getApplicationContext()).getCountryModel(this.mRegionID);
        boolean z = true;
        boolean showNewsFeed;
        // A null country model counts as no news feed, so its key is not consulted.
        if (countyModule != null && countyModule.isNewsfeedEnabled && ((NorviTixApplication) NorviTixApplication.dispatchCall(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().shouldShowCoachMark(getCoachMarkKey() + NEWS_FEED_KEY_SUFFIX)) {
            int i2 = rotatingIndexB + 41;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            showNewsFeed = true;
        } else {
            showNewsFeed = false;
        }
        boolean z2;
        if (!showMain) {
            int i4 = rotatingIndexB + 59;
            stateCounter = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            z2 = showNearby || showNewsFeed;
        } else {
            z2 = true;
        }
        // _ORDER_STATUS and _MAP are read only when main, nearby and news feed are all false. The
        // first three preferences are always read.
        if (!z2) {
            if (!((NorviTixApplication) NorviTixApplication.dispatchCall(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().shouldShowCoachMark(getCoachMarkKey() + "_ORDER_STATUS")
                    || !OrderStatusTracker.getInstance().hasOrderStatus()) {
                z = false;
            } else {
                int i8 = rotatingIndexB + 25;
                stateCounter = i8 % 128;
                int i9 = i8 % 2;
            }
        } else {
            z = z2;
        }
        return !z ? ((NorviTixApplication) NorviTixApplication.dispatchCall(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().shouldShowCoachMark(getCoachMarkKey() + "_MAP") : z;
    }

}
