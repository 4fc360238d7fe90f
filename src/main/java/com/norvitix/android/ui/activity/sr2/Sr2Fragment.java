/*
 * Drives a restaurant detail overview screen. A reload runs loadData, then the Sr2Fragment$3
 * callback, then refreshContent, then bindPoi, and bindPoi either rebuilds the list through
 * loadPoiData or updates the queuing items in place. The fragment also reloads the table booking
 * widget from the time picker, the booking flow result and the list build, polls queuing status
 * through UpdateHandler, loads suggested restaurants, and runs the bookmark category picker
 * through the request codes in onActivityResult. poiModel, tmState, bookingDate, timeSlot, seatNum
 * and the two adapters are shared by all of these paths. initView must run before loadData because
 * it creates the adapters, the spacing decoration and the handler that the network callbacks use.
 */
package com.norvitix.android.ui.activity.sr2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.Eats365Manager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.network.models.SuggestedModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmBookingWidgetModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.models.eats365.QueuingStatusModel;
import com.norvitix.android.network.models.job.JobModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.ThreeChooseDialog;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.jobs.applyForm.JobApplyFormActivity;
import com.norvitix.android.ui.activity.jobs.detail.JobDetailActivity;
import com.norvitix.android.ui.activity.jobs.sr1.JobsSimpleSr1Activity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ArticleListItem;
import com.norvitix.android.ui.activity.sr2.overview.info.Sr2InfoActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.Sr2TmEnumStatus;
import com.norvitix.android.ui.activity.widget.tmWidget.TmPickerFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.PoiStatusEnum;
import com.norvitix.android.util.DeviceUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.norvitix.android.ui.activity.mms.MmsActivity;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.GraphRequest$KeyValueSerializer;
import unnamed.JobCallback;
import com.norvitix.android.network.models.PointsHistoryRoot;
import unnamed.SnackbarBuilder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import unnamed.StatusRemarkItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.JobListAdapter;
import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import unnamed.GoogleGpsManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import unnamed.AdBannerItem;
import unnamed.PoiInfoAdapter;
import unnamed.BookingWithMenuItem;
import unnamed.GenericCallback;
import unnamed.AdUnitPaths;
import com.norvitix.android.ui.activity.bookmarks.boost.BookmarkPoiBoostItem;
import unnamed.SpacingItemDecoration;
import unnamed.UploadPhotoManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.sr2.overview.Sr2TmItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2BizItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CommonItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CouponItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2BookmarkUsersItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2BuffetItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2HotPotItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2InfoItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2OpenHourItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2PhotosItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2PromotionItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ReviewsItem;
import unnamed.ReceiverRegistration;
import com.norvitix.android.network.models.BriefBookingModel;
import unnamed.DateTimeUtils;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.SettingManager;
import android.net.Uri;
import com.norvitix.android.network.models.CountModel;

/**
 * Implements GenericCallback to fade the door-photo background in or out, and TimePickerCallback
 * to take the date, time and seats chosen in the booking time picker.
 */
public class Sr2Fragment extends NorviTixSuperFragment implements GenericCallback, TmPickerFragment.TimePickerCallback {

    /**
     * If the hosting activity implements this, bindPoi passes it the current poiModel after each
     * full rebuild of the overview list.
     */
    public interface PoiLoadListener<T> {
        void onPoiLoaded(T poi);
    }

    public static int REQUEST_CODE = 1234;
    /**
     * The request code used when Sr2Fragment$8 asks for the overlay permission; onActivityResult
     * checks the same value, written there as the literal 5455.
     */
    public static final int SHORTLIST_OVERLAY_REQUEST_CODE = 5455;
    /**
     * The party size for the booking widget. It is filled from the arguments, the time picker or
     * the booking flow result, and setupTmState overwrites it with the seat count of the loaded
     * widget.
     */
    public int seatNum;
    View jobStatusView;
    /**
     * Built by Sr2Fragment$18 from the brief booking reply and shown again on every downward
     * scroll event of the overview list, for as long as it is set.
     */
    Toast toast;
    /**
     * Handed to every BookmarkWidgetHelper call except the request-code-1 fallback in
     * onActivityResult, which passes null instead.
     */
    BookmarkWidgetHelper.BookmarkListener bookmarkListener = new Sr2Fragment$9(this);
    /**
     * Holds the overview rows. loadPoiData clears it and refills it, and the positions returned by
     * add are the keys for per-row spacing in taskSync.
     */
    public NorviTixRecyclerViewAdapter adapter;
    public PoiModel poiModel;
    /**
     * One mutable status object shared with the Sr2TmItem, so changing its fields and then
     * notifying the adapter is enough to update the row. onActivityResult replaces it with the
     * status carried back by the booking flow.
     */
    public Sr2TmItem.Status tmState;
    /**
     * The spacing decoration of the overview list. setSpacing is keyed by adapter position, so the
     * value returned by adapter.add must be used before the list is cleared again.
     */
    public SpacingItemDecoration taskSync;
    /**
     * Starts from the cached POI in initView and is refreshed from each loaded POI. When true,
     * loadPoiData shows the corporate info and news rows; when false, it shows the lower ad, the
     * suggestions and the owner link.
     */
    boolean isPaidAccount;
    /**
     * Wraps the SnackBarReceiver set up when the update-info screen is opened. onDetach
     * unregisters its receiver if one is still held.
     */
    ReceiverRegistration receiverHolder;
    View bookmarkView;
    /**
     * True from the start of loadSuggested until a reply arrives. While it is set, the load-more
     * listener leaves poiMissing alone.
     */
    private boolean isLoadingSuggested;
    /**
     * The sum of every vertical scroll delta seen while a queuing or booking row exists.
     */
    private int scrollOffset;
    /**
     * The value of scrollOffset when the anchor row first reached the top of the window. Zero
     * means it has not been captured yet, and the biz list fade only starts once it is non-zero.
     */
    private int scrollThreshold;
    /**
     * Read from the "home_qr_action" argument with -1 as default. bindPoi bookmarks the POI
     * automatically when it equals 1 and the user is not a guest.
     */
    private int homeQrAction;
    private BookmarkPoiBoostItem suggestedItem;
    private UpdateHandler handler;
    /**
     * Created on the first build that has queuing, takeaway or dine-in data, then reused. While it
     * is non-null, bindPoi updates rows in place instead of rebuilding the whole list.
     */
    private Sr2BizItem queuingItem;
    private Sr2TmItem tmItem;
    /**
     * A second Sr2BizItem built from the same POI and status. It is placed in the separate biz
     * list rather than the overview list, and bindPoi refreshes it together with queuingItem.
     */
    private Sr2BizItem infoItem;
    private JobListAdapter jobsItem;
    /**
     * year through hour hold the last values from the time picker; period comes only from the
     * "period" argument, with -1 when it is absent.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int period;
    /**
     * Created lazily by the first time-picker callback and reused afterwards, so each call
     * overwrites every field it sets.
     */
    private Calendar calendar;
    /**
     * Stored as "yyyy-MM-dd". It may be null until the arguments, the time picker or the booking
     * flow result supply a date.
     */
    private String bookingDate;
    /**
     * Stored as "HH:mm" when set by the time picker. setupTmState matches it against the slot
     * strings of the widget.
     */
    private String timeSlot;
    private RecyclerView overviewRecyclerView;
    /**
     * Marks that a queuing ticket exists in the activity's status when a local broadcast names
     * this POI's vendor id. It is registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver queuingReceiver;
    private PoiLoadListener<PoiModel> poiListener;
    /**
     * Stays null until loadSuggested succeeds. refreshSuggested removes the suggestion row when
     * this is null or empty.
     */
    List<PoiModel> suggestedPois = null;
    /**
     * The is_ticket_exist value from the previous status reply. Comparing with it detects a ticket
     * that has just appeared.
     */
    private boolean hadTicket = false;
    /**
     * A separate list holding infoItem. The scroll listener fades it and hides it once its alpha
     * reaches zero.
     */
    private RecyclerView bizRecyclerView;
    private NorviTixRecyclerViewAdapter bizAdapter;
    /**
     * Remembers the bookmark view across the category picker activity, so onActivityResult can
     * read the model tagged on it under R.id.poi_model.
     */
    private View pendingCategoryView;
    private TextView jobCountView;
    private View.OnClickListener jobClickListener;
    private JobCallback jobApplyListener;
    /**
     * Becomes true on the first drag or scroll touch. It keeps the job impression event from
     * firing on layout alone.
     */
    private boolean userScrolled;
    /**
     * Ensures the job impression event is sent at most once for each fragment instance.
     */
    private boolean hasJobImpression;
    /**
     * Once set, it stays set: every later loadPoiData shows only the retry row until the load-more
     * listener clears it.
     */
    private boolean poiMissing;
    private GAScreenNameEnum gaScreenName;
    private GAActionNameEnum gaActionName;
    private GAActionGroupEnum gaActionGroup;

    /**
     * The receiver and the job listeners are built here because they capture this fragment and
     * read its poiModel whenever they fire.
     */
    public Sr2Fragment() {
        queuingReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                String stringExtra = intent.getStringExtra("PARAM_VENDOR_POI_ID_KEY");
                // Acts only when the broadcast's vendor id is non-empty and equals the vendor id
                // in this POI's queuing info. Broadcasts for other restaurants are ignored.
                if (!TextUtils.isEmpty(stringExtra) && Sr2Fragment.this.poiModel.queuingInfo != null && !TextUtils.isEmpty(Sr2Fragment.this.poiModel.queuingInfo.vendorPoiId) && Sr2Fragment.this.poiModel.queuingInfo.vendorPoiId.equals(stringExtra)) {
                    // An empty QueuingStatusModel is created when the activity has none, so the
                    // ticket flag can be set. No UI refresh happens here; onResume reads the flag
                    // and starts refreshQueuing.
                    if (((Sr2Activity) Sr2Fragment.this.getNorviTixSuperActivity()).getQueuingStatus() == null) {
                        ((Sr2Activity) Sr2Fragment.getParentActivity(Sr2Fragment.this)).setQueuingStatus(new QueuingStatusModel());
                    }
                    ((Sr2Activity) Sr2Fragment.this.getNorviTixSuperActivity()).getQueuingStatus().is_ticket_exist = true;
                }
            }
        };
        this.homeQrAction = -1;
        this.tmState = new Sr2TmItem.Status(Sr2TmEnumStatus.INIT);
        this.scrollOffset = 0;
        this.scrollThreshold = 0;
        this.jobClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                // Sends the job-click analytics event with region and POI before deciding which
                // job screen to open.
                AnalyticsTracker.getInstance().trackEvent(Sr2Fragment.this.getActivity(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBPOI.getGaTagName(), "CityID:" + Sr2Fragment.this.mRegionID + "; Sr:poiSr2Hiring; POIID:" + Sr2Fragment.this.poiModel.poiId);
                // When the POI has exactly one job and no corporate jobs, openJobDetail searches
                // for that job directly. Every other count opens the job list screen with type 17
                // and the POI attached.
                if (Sr2Fragment.this.poiModel.jobCount == 1 && Sr2Fragment.this.poiModel.corpJobCount == 0) {
                    Sr2Fragment.openJobDetail(Sr2Fragment.this);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 17);
                if (Sr2Fragment.this.poiModel != null) {
                    bundle.putInt("mActionId", Sr2Fragment.this.poiModel.poiId);
                    bundle.putParcelable("PARAM_POI_MODEL_KEY", Sr2Fragment.this.poiModel);
                }
                JobsSimpleSr1Activity.start(Sr2Fragment.this, bundle);
            }
        };
        this.jobApplyListener = new JobCallback() {
            @Override
            public final void onJobsLoaded(JobModel job, ArrayList<JobModel> jobs, PointsHistoryRoot.Paging paging) {
                // Opens the job detail pager at the index of the chosen job in the loaded list.
                // Nothing happens if either the job or the list is null.
                if (jobs != null && job != null) {
                    int indexOf = jobs.indexOf(job);
                    Intent intent = new Intent(Sr2Fragment.this.getActivity(), JobDetailActivity.class);
                    intent.putExtra("position", indexOf);
                    intent.putExtra("GASource", "poiSr2Hiring");
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("jobModes", jobs);
                    bundle.putString("PoiID", String.valueOf(Sr2Fragment.this.poiModel.poiId));
                    bundle.putInt("jobsCount", jobs.size());
                    intent.putExtras(bundle);
                    Sr2Fragment.this.startActivityForResult(intent, 2904);
                }
            }

            @Override
            public final void onJobUpdated(JobModel job) {
                // Logs the apply event, then opens the apply form. The bundle uses the job's own
                // regionId, not the fragment's region.
                AnalyticsTracker.getInstance().trackEvent(Sr2Fragment.this.getContext(), GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBAPPLY.getGaTagName(), "CityId:" + Sr2Fragment.getRegionId(Sr2Fragment.this) + ";Sr:poiSr2Hiring;JobId:" + job.corpJobId + ";PoiId:" + Sr2Fragment.this.poiModel.poiId);
                Intent intent = new Intent(Sr2Fragment.this.getActivity(), JobApplyFormActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("corpjobid", job.corpJobId);
                bundle.putString("companyName", job.companyName);
                bundle.putString("jobName", job.name);
                bundle.putParcelable("jobModel", job);
                bundle.putInt("TEMP_REGION_ID_KEY", job.regionId);
                bundle.putParcelableArrayList("salaryTypes", job.salaryTypes);
                bundle.putParcelableArrayList("employmentTypes", job.employmentTypes);
                intent.putExtras(bundle);
                Sr2Fragment.this.startActivity(intent);
            }
        };
    }

    /**
     * Gives the scroll listener a way to set the one-time job impression flag; it always returns
     * true.
     */
    static boolean markJobImpression(Sr2Fragment x0) {
        x0.hasJobImpression = true;
        return true;
    }

    /**
     * The entry point network callbacks use to rebuild or update the overview through bindPoi.
     */
    static void refreshContent(Sr2Fragment x0) {
        x0.bindPoi();
    }

    static ReceiverRegistration getReceiverHolder(Sr2Fragment x0) {
        return x0.receiverHolder;
    }

    static boolean isLoadingSuggested(Sr2Fragment x0) {
        return x0.isLoadingSuggested;
    }

    /**
     * Resets the suggested-loading flag after a failed request; it always returns false.
     */
    static boolean clearLoadingSuggested(Sr2Fragment x0) {
        x0.isLoadingSuggested = false;
        return false;
    }

    static NorviTixSuperActivity getParentActivity(Sr2Fragment x0) {
        return x0.getNorviTixSuperActivity();
    }

    static int getRegionId(Sr2Fragment x0) {
        return x0.mRegionID;
    }

    static Sr2TmItem getTmItem(Sr2Fragment x0) {
        return x0.tmItem;
    }

    static JobListAdapter getJobsItem(Sr2Fragment x0) {
        return x0.jobsItem;
    }

    static RecyclerView getBizRecyclerView(Sr2Fragment x0) {
        return x0.bizRecyclerView;
    }

    static View getRootView(Sr2Fragment x0) {
        return x0.rootView;
    }

    @Override
    public void onCallback(Object params) {
        View view = null;
        if ((Boolean) params) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000L);
            alphaAnimation.setFillAfter(true);
            if (view != null) {
                view.setAnimation(alphaAnimation);
            }
            rootView.findViewById(R.id.door_photo_alpha_background).startAnimation(alphaAnimation);
            alphaAnimation.start();
            return;
        }
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setDuration(1000L);
        alphaAnimation2.setFillAfter(true);
        if (view != null) {
            view.setAnimation(alphaAnimation2);
        }
        rootView.findViewById(R.id.door_photo_alpha_background).startAnimation(alphaAnimation2);
        alphaAnimation2.start();
    }

    @Override
    public void timePickerOnCallback(Object obj) {
        Intent intent = (Intent) obj;
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // These defaults apply only when an extra is missing: year 2016, month 8, day 1, hour 19
        // and minute 0.
        this.year = intent.getIntExtra("year", 2016);
        this.month = intent.getIntExtra("month", 8);
        this.day = intent.getIntExtra("day", 1);
        this.hour = intent.getIntExtra("hour", 19);
        int intExtra = intent.getIntExtra("minute", 0);
        // Calendar months are zero-based, so the default month 8 with the other defaults gives
        // 2016-09-01 19:00.
        calendar.set(this.year, this.month, this.day, this.hour, intExtra);

        // The formatted text is split at fixed offsets. For "2016-09-01 19:00", characters 0 to 9
        // give bookingDate "2016-09-01" and the text from index 11 gives timeSlot "19:00".
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        this.bookingDate = format.substring(0, 10);
        String substring = format.substring(11);
        this.timeSlot = substring;
        this.seatNum = intent.getIntExtra("seat_num", 0);
        // This expects poiModel.tmBookingWidget to be non-null. An available widget is reloaded
        // for the new date, slot and seats and the state shows LOADING until the reply arrives;
        // otherwise the state becomes UNAVAILABLE.
        if (this.poiModel.tmBookingWidget.isAvailable) {
            loadTmBookingWidget(this.poiModel, this.bookingDate, substring, this.seatNum);
            this.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.LOADING;
        } else {
            this.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.UNAVAILABLE;
        }
        NorviTixRecyclerViewItem cookie;
        // Only the first Sr2TmItem in the display list is updated. The last argument is true when
        // the widget is not a suggested one.
        Iterator<NorviTixRecyclerViewItem> iterator = this.adapter.getDisplayList().iterator();
        while (iterator.hasNext()) {
            cookie = iterator.next();
            if (cookie instanceof Sr2TmItem) {
                Sr2TmItem cookieObj = (Sr2TmItem) cookie;
                cookieObj.update(this.poiModel, this.poiModel.tmBookingWidget, this.tmState, this.bookingDate, this.timeSlot, this.seatNum, true ^ this.poiModel.tmBookingWidget.isSuggested);
                break;
            }
        }
        this.adapter.notifyDataSetChanged();
        // If the picker returned a concrete slot model, the booking flow opens with it; otherwise
        // it opens with only the date, time and seat fields.
        if (intent.getParcelableExtra("time_slot_model") != null) {
            openBookingFlow((TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"));
        } else {
            openBookingFlow(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (GoogleGpsManager.isPlayServicesAvailable(getActivity()) && GoogleGpsManager.getInstance(getActivity()).isGpsAvailable() && ContextCompat.checkSelfPermission((Context) getActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                GoogleGpsManager.getInstance(getContext()).requestLocationOnce(null, true);
            }
        } catch (Exception ignored) {
        }
        new GraphRequest$KeyValueSerializer(getActivity(), (byte) 0);
        // Local registration for the queuing broadcast. onDestroy removes it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(queuingReceiver, new IntentFilter("BROADCAST_QUEUING_STATUS_UPDATED"));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(queuingReceiver);
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view) {
        if (view == null) {
            return;
        }
        BookmarkableModel tag = (BookmarkableModel) view.getTag(R.id.poi_model);
        if (poiBookmarkCategoryRootModel == null) {
            BookmarkWidgetHelper.loadPoiCategories(getmRegionID(), model -> showCategoryPicker(model, view, tag));
            return;
        }
        showCategoryPicker(poiBookmarkCategoryRootModel, view, tag);
    }

    /**
     * Does nothing if the fragment is inactive or detached. Otherwise it stores the view in
     * pendingCategoryView and starts the picker with request code 1, which onActivityResult
     * handles.
     */
    public void showCategoryPicker(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View view, BookmarkableModel bookmarkableModel) {
        Context context = getContext();
        if (isActive() && context != null) {
            this.pendingCategoryView = view;
            Intent intent = new Intent(context, Sr2CategoryActivity.class);
            Bundle bundle = new Bundle();
            if (bookmarkableModel != null) {
                bundle.putInt("poiId", bookmarkableModel.poiId);
            }
            bundle.putString("title", getString(R.string.bookmark_button_categorize));
            bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void initView() {
        poiModel = getNorviTixSuperActivity().getPoiModel();
        if (getArguments() != null) {
            homeQrAction = getArguments().getInt("home_qr_action", -1);
        }
        // Provisional value from the cached model. Sr2Fragment$3 overwrites it once the full POI
        // arrives.
        isPaidAccount = poiModel != null && poiModel.isPaidAccount;
        this.handler = new UpdateHandler(this);
        if (getActivity() instanceof PoiLoadListener) {
            poiListener = (PoiLoadListener) getActivity();
        }
        Serializable gaTagScreenName = getArguments().getSerializable("gaTagScreenName");
        if (gaTagScreenName != null) {
            gaScreenName = (GAScreenNameEnum) gaTagScreenName;
        } else {
            gaScreenName = GAScreenNameEnum.Default;
        }
        try {
            // Logs an entry event only when both enum arguments are present. Any exception here,
            // such as a wrong type in the arguments, is swallowed so analytics never stops view
            // setup.
            gaActionGroup = (GAActionGroupEnum) getArguments().getSerializable("gaTagActionGroup");
            gaActionName = (GAActionNameEnum) getArguments().getSerializable("gaTagActionName");
            if (!(gaActionGroup == null || gaActionName == null)) {
                AnalyticsTracker.getInstance().trackEvent(getActivity(), gaActionGroup.getGaTagName(), gaActionName.getGaTagName(), "CityID:" + mRegionID + ";POIID:" + poiModel.poiId + ";Src:" + getArguments().getString("GASource") + ";");
                String string = getArguments().getString("GASource");
                // An extra carousel event is sent only when the source is exactly "Carousel".
                if (!(string == null || !string.equals("Carousel"))) {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.ORCAROUSELGETPOI.getGaTagName(), "CityID:" + mRegionID + ";POIID:" + poiModel.poiId + ";");
                }
            }
        } catch (Exception e) {
        }
        // Preselected booking values passed in by the caller. period defaults to -1 and seat_num
        // to 0 when absent.
        this.bookingDate = getArguments().getString("booking_date");
        this.timeSlot = getArguments().getString("time_slot");
        this.seatNum = getArguments().getInt("seat_num", 0);
        this.period = getArguments().getInt("period", -1);
        this.overviewRecyclerView = (RecyclerView) rootView.findViewById(R.id.sr2_overview_recycler_view);
        setupSwipeRefreshLayout((SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout), false, false);
        this.adapter = new NorviTixRecyclerViewAdapter();
        // The load-more row doubles as the retry row. Its loadMore clears poiMissing unless a
        // suggested load is in flight, so the next loadPoiData builds the normal rows.
        this.adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public final void loadMore() {
                if (!isLoadingSuggested(Sr2Fragment.this)) {
                    clearPoiMissing(Sr2Fragment.this);
                }
            }
        }));
        // One span with orientation 1, which is VERTICAL, so the staggered grid behaves as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        this.overviewRecyclerView.setLayoutManager(layoutManager);
        this.overviewRecyclerView.setAdapter(this.adapter);
        // Action 2 is ACTION_MOVE and 8 is ACTION_SCROLL; either one marks a real user scroll.
        // Returning false leaves the touch to the list itself.
        this.overviewRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (view == overviewRecyclerView && (event.getAction() == 2 || event.getAction() == 8)) {
                    userScrolled = true;
                }
                return false;
            }
        });
        overviewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (toast != null && dy > 0) {
                    toast.show();
                }
                try {
                    // Fading and job impression tracking run only when a queuing row or a booking
                    // row exists. Any exception in this block is swallowed.
                    if (queuingItem != null || getTmItem(Sr2Fragment.this) != null) {
                        scrollOffset = scrollOffset + dy;
                        int[] iArr = new int[2];
                        // A fixed 80 dp converted to pixels, used to adjust the booking row's
                        // window position.
                        int headerOffset = CommonUtils.dpToPx(getActivity(), 80);
                        if (getTmItem(Sr2Fragment.this) != null) {
                            NorviTixRecyclerViewItem cookie = getTmItem(Sr2Fragment.this);
                            // When the booking row's holder is unbound, its y position is set to
                            // Integer.MAX_VALUE so it never counts as having reached the top.
                            View view = cookie.viewHolder != null ? ((Sr2TmItem.ViewHolder) cookie.viewHolder).itemView : null;
                            if (view != null) {
                                view.getLocationInWindow(iArr);
                            } else {
                                iArr[1] = Integer.MAX_VALUE;
                            }
                            // The test iArr[1] + headerOffset < headerOffset holds only for a
                            // negative y. A row with the flower decoration that is above the
                            // window is shifted down by the offset, so y -30 with a 240 px offset
                            // becomes 210.
                            if (view != null && getTmItem(Sr2Fragment.this).isContainFlower() && iArr[1] + headerOffset < headerOffset) {
                                iArr[1] = iArr[1] + headerOffset;
                            }
                        } else if (queuingItem != null) {
                            queuingItem.getView().getLocationInWindow(iArr);
                        }
                        // The threshold is captured once, on the first scroll where the anchor's
                        // top is at or above y 0. If scrollOffset happens to be 0 at that moment,
                        // it is captured again later.
                        if (iArr[1] <= 0 && scrollThreshold == 0) {
                            scrollThreshold = scrollOffset;
                        }
                        if (scrollThreshold != 0) {
                            int i = scrollOffset;
                            int i2 = scrollThreshold;
                            if (getBizRecyclerView(Sr2Fragment.this) != null) {
                                // Alpha is (scrollOffset - scrollThreshold) / 400. With threshold
                                // 200, an offset of 600 gives 1.0 and an offset of 100 gives
                                // -0.25.
                                getBizRecyclerView(Sr2Fragment.this).setAlpha((((float) (i - i2)) / 4.0f) / 100.0f);
                                // Once alpha drops to zero
                                // or below, the list leaves the layout instead of sitting there as
                                // an invisible row.
                                if (getBizRecyclerView(Sr2Fragment.this).getAlpha() <= 0.0f) {
                                    getBizRecyclerView(Sr2Fragment.this).setVisibility(View.GONE);
                                } else {
                                    getBizRecyclerView(Sr2Fragment.this).setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // With one span the array has a single entry, the last fully visible
                        // position, or -1 when no row is fully visible.
                        int[] iArr2 = layoutManager.findLastCompletelyVisibleItemPositions(null);
                        if (getJobsItem(Sr2Fragment.this) != null) {
                            if (iArr2[0] != -1) {
                                int i3 = iArr2[0];
                                // The job impression is sent once the last fully visible position
                                // reaches the jobs row, but only after a real user scroll and only
                                // the first time.
                                if (i3 >= adapter.getDisplayList().indexOf(getJobsItem(Sr2Fragment.this)) && !hasJobImpression && userScrolled) {
                                    markJobImpression(Sr2Fragment.this);
                                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPJOB.getGaTagName(), "CityId:" + getRegionId(Sr2Fragment.this) + ";POIID:" + poiModel.poiId);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The decoration is kept in taskSync so that loadPoiData can override the gap for specific
        // positions.
        this.taskSync = new SpacingItemDecoration(0, 6, 0, 0, true, getActivity().getApplicationContext());
        this.overviewRecyclerView.addItemDecoration(this.taskSync);
        // The biz list has its own adapter and layout manager. loadPoiData adds infoItem to it,
        // and bindPoi notifies it when queuing data changes.
        this.bizRecyclerView = (RecyclerView) rootView.findViewById(R.id.sr2_biz_list);
        this.bizAdapter = new NorviTixRecyclerViewAdapter();
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, 1);
        this.bizRecyclerView.setLayoutManager(layoutManager2);
        this.bizRecyclerView.setAdapter(this.bizAdapter);
        // A brief booking summary is requested only for POIs with a booking widget. Sr2Fragment$18
        // turns a reply with seats and a last booking time into the scroll toast.
        if (!(poiModel == null || poiModel.tmBookingWidget == null)) {
            HashMap hashMap = new HashMap();
            hashMap.put("orRegionId", String.valueOf(poiModel.regionId));
            hashMap.put("orPoiId", String.valueOf(poiModel.poiId));
            hashMap.put("countryId", String.valueOf(mCountryId));
            BookingManager.getInstance().getBriefBooking(hashMap, new Sr2Fragment$18(this), toString());
        }
    }

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperFragment
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2;
    }

    @Override // com.norvitix.android.ui.activity.base.NorviTixSuperFragment
    public void loadData() {
        if (!DeviceUtil.isNetworkAvailable(getActivity())) {
            showConnectionError(-1, new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    loadData();
                }
            });
        } else if (poiModel != null && !getNorviTixSuperActivity().isShowingLoadingView()) {
            Sr2Fragment$3 callback = new Sr2Fragment$3(this);
            String date = null;
            String slot = null;
            int seat = -1;
            int periodArg = 0;
            // With the isTm argument, the request carries a date, slot and seat count. A missing
            // date becomes today as "yyyy-MM-dd", a seat count of zero or less becomes 2, and the
            // slot may stay null.
            if (getArguments() != null && getArguments().getBoolean("isTm", false)) {
                String dateArg = getArguments().getString("booking_date");
                String slotArg = getArguments().getString("time_slot");
                int seatArg = getArguments().getInt("seat_num");
                periodArg = getArguments().getInt("period");
                Date today = new Date();
                if (StringUtils.isEmpty(dateArg)) {
                    date = DateTextUtils.formatDate(today, "yyyy-MM-dd");
                } else {
                    date = dateArg;
                }
                if (seatArg <= 0) {
                    seatArg = 2;
                }
                slot = slotArg;
                seat = seatArg;
            } else if (poiModel.tmBookingWidget != null && poiModel.tmBookingWidget.poiBookingInfo != null) {
                getArguments().putInt("seat_num", poiModel.tmBookingWidget.poiBookingInfo.minSeatPerBook);
            }
            getNorviTixSuperActivity().showLoadingView(View.VISIBLE);
            // The reply goes to Sr2Fragment$3, which replaces poiModel and refreshes the screen.
            // toString() serves as the request tag.
            RestaurantManager.getInstance().getSR2Poi(requireContext(), poiModel.poiId + "", mRegionID + "", ((Sr2Activity) getActivity()).isSaveHistory(), date, slot, seat, periodArg, callback, toString());
        }
    }

    /**
     * Runs for each poll message, from onResume when a ticket exists, and after a fresh POI load.
     * With queuing info it schedules the next poll and fetches status, adding the location when
     * GPS is available; without queuing info it goes straight to bindPoi.
     */
    public final void refreshQueuing() {
        if (isActive()) {
            // A running loading view blocks a new fetch only after the queuing row exists, so the
            // first status fetch is never skipped.
            if (poiModel != null && poiModel.queuingInfo != null && (!getNorviTixSuperActivity().isShowingLoadingView() || queuingItem == null)) {
                getNorviTixSuperActivity().showLoadingView(View.VISIBLE);
                // The next poll is scheduled before the fetch, so polling continues even when the
                // fetch fails.
                scheduleQueuingPoll();
                // Permission failure and GPS-enable failure both fall back to a fetch without
                // coordinates.
                if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                    GpsOpener locationLock = GpsOpener.INSTANCE;
                    NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
                    GpsPermissionCallback locationListener = new GpsPermissionCallback() {

                        @Override
                        public final void onGpsAndPermissionSuccess(NorviTixLocation curLocation) {
                            Double d = null;
                            // Latitude and longitude both stay null when no location object is
                            // delivered.
                            Double d2 = curLocation != null ? curLocation.getLatitude() : null;
                            if (curLocation != null) {
                                d = curLocation.getLongitude();
                            }
                            fetchQueuingStatus(d2, d);
                        }

                        @Override
                        public final void onPermissionRequestFailed() {
                            fetchQueuingStatus(null, null);
                        }

                        @Override
                        public final void onEnableGpsFailed() {
                            onPermissionRequestFailed();
                        }

                        @Override
                        public final void onLoadingShowing() {
                        }

                        @Override
                        public final void onLoadingDissmiss() {
                        }
                    };
                    // Location requests are serialised on the shared GpsOpener lock.
                    synchronized (locationLock) {
                        GpsOpener.INSTANCE.fetchGpsNoFragment(norviTixSuperActivity, locationListener);
                    }
                    return;
                }
                fetchQueuingStatus(null, null);
                return;
            }
            bindPoi();
        }
    }

    /**
     * Fetches queuing status for the POI's vendor id. The UI refreshes only when the new status
     * text differs from the stored one, compared by toString, so polls that bring no change do not
     * rebind the list.
     */
    private void fetchQueuingStatus(Double latitude, Double longitude) {
        final Sr2Fragment fragment = this;
        Eats365Manager.getInstance().getPoiQueuingStatus(mRegionID, poiModel.queuingInfo.vendorPoiId, latitude, longitude, new IResponseHandler() {

            @Override
            public final void onSuccess(int statusCode, int errorCode, byte[] data, Object obj) {
                QueuingStatusModel queuingStatusModel = (QueuingStatusModel) obj;
                if (fragment.isActive()) {
                    if (queuingStatusModel != null && (((Sr2Activity) fragment.getNorviTixSuperActivity()).getQueuingStatus() == null || !((Sr2Activity) fragment.getNorviTixSuperActivity()).getQueuingStatus().toString().equals(queuingStatusModel.toString()))) {
                        // a new ticket appeared while the queuing section is shown
                        boolean newTicket = fragment.queuingItem != null && !fragment.hadTicket && queuingStatusModel.is_ticket_exist;
                        // newTicket must be computed before hadTicket is updated. It is true only
                        // for a false-to-true change while the queuing row is shown, and
                        // Sr2Fragment$8 uses it for the chat head.
                        RestaurantManager.getInstance().getQueuingCount(fragment.getActivity(), fragment.mRegionID, new Sr2Fragment$8(fragment, newTicket), fragment.toString());
                        fragment.hadTicket = queuingStatusModel.is_ticket_exist;
                        ((Sr2Activity) Sr2Fragment.getParentActivity(fragment)).setQueuingStatus(queuingStatusModel);
                        Sr2Fragment.refreshContent(fragment);
                    }
                    // The loading view is hidden whether or not the status changed, as long as the
                    // fragment is active.
                    fragment.getNorviTixSuperActivity().showLoadingView(View.GONE);
                }
            }

            @Override
            public final void onFailure(int errorCode, int retryCount, Exception e, Object obj) {
                // On failure, obj is still cast to a status. A null or different value is stored
                // in the activity, so the stored status may become null, and the list is
                // refreshed.
                QueuingStatusModel queuingStatusModel = (QueuingStatusModel) obj;
                if (fragment.isActive()) {
                    if (((Sr2Activity) fragment.getNorviTixSuperActivity()).getQueuingStatus() == null || queuingStatusModel == null || !((Sr2Activity) fragment.getNorviTixSuperActivity()).getQueuingStatus().toString().equals(queuingStatusModel.toString())) {
                        ((Sr2Activity) fragment.getNorviTixSuperActivity()).setQueuingStatus(queuingStatusModel);
                        Sr2Fragment.refreshContent(fragment);
                    }
                    fragment.getNorviTixSuperActivity().showLoadingView(View.GONE);
                }
            }
        }, toString());
    }

    /**
     * Schedules the next poll as message 1. The interval is the country's polling seconds times
     * 1000, so 30 gives 30000 ms; a missing config gives 0, and then nothing is scheduled.
     */
    private void scheduleQueuingPoll() {
        // Removing any pending message 1 first keeps at most one poll queued.
        this.handler.removeMessages(1);
        int i;
        CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getContext()).RemoteActionCompatParcelizer(mRegionID);
        if (countryModel == null || countryModel.eats365Config == null) {
            i = 0;
        } else {
            i = countryModel.eats365Config.queuingStatusPollingIntervalInSecond * 1000;
        }
        // A poll is queued only while the status is still unknown or a ticket exists. Once the
        // status shows no ticket, polling stops.
        if (isActive() && i > 0 && (((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus() == null || (((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus() != null && ((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus().is_ticket_exist))) {
            Message obtainMessage = this.handler.obtainMessage();
            obtainMessage.what = 1;
            this.handler.sendMessageDelayed(obtainMessage, i);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        if (poiModel != null) {
            AnalyticsTracker.getInstance().trackScreen(getActivity(), gaScreenName.getSR2OverViewGaTag(poiModel.poiId));
        }
        if (((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus() != null && ((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus().is_ticket_exist) {
            refreshQueuing();
        }
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        this.handler.removeMessages(1);
        super.onPause();
    }

    /**
     * When queuingItem is null, the whole list is rebuilt, the host listener is told, and the QR
     * auto-bookmark is checked after one second. Otherwise only the queuing and info rows get the
     * new POI and status. In both cases a promotion view event is sent and the loading view is
     * hidden.
     */
    private void bindPoi() {
        if (this.queuingItem == null) {
            loadPoiData(poiModel);
            // Expects poiListener to be set, which happens only when the activity implements
            // PoiLoadListener.
            poiListener.onPoiLoaded(poiModel);
            this.rootView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // opened from a home QR scan: bookmark the restaurant automatically
                    if (homeQrAction == 1 && !AuthStore.getIsGuest()) {
                        BookmarkableModel bookmarkableModel = poiModel;
                        if (bookmarkableModel != null && !bookmarkableModel.isBookmarked) {
                            // The static QR-mode flag is set before bookmarking, and the bookmark
                            // uses fixed category id 7 only when a country model exists for the
                            // region.
                            BookmarkWidgetHelper.isQRMode = true;
                            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> list = new ArrayList<>(1);
                            PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                            if (RegionManager.AudioAttributesCompatParcelizer(FacebookSdk.getApplicationContext()).RemoteActionCompatParcelizer(mRegionID) != null) {
                                poiBookmarkCategoryModel.setBookmarkCategoryId(7);
                                list.add(poiBookmarkCategoryModel);
                                // Uses the view stored by setBookmarkSwitch, so the toolbar switch
                                // reflects the new bookmark.
                                BookmarkWidgetHelper.bookmark(poiModel, mRegionID, list, false, bookmarkView, bookmarkListener);
                            }
                        }
                    }
                }
            }, 1000L);
        } else {
            PoiModel poiModel = this.poiModel;
            QueuingStatusModel queuingStatusModel = ((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus();
            this.queuingItem.updateData(poiModel, queuingStatusModel);
            PoiModel poiModel2 = this.poiModel;
            QueuingStatusModel queuingStatusModel2 = ((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus();
            this.infoItem.updateData(poiModel2, queuingStatusModel2);
            if (this.bizAdapter != null) {
                this.bizAdapter.notifyDataSetChanged();
            }
            // getAdapterPosition is -1 for an unbound row, and the row can also sit beyond the
            // item count. In either case the whole list is notified; otherwise only that row is.
            if (this.queuingItem.getAdapterPosition() < 0 || this.adapter.getItemCount() <= this.queuingItem.getAdapterPosition()) {
                this.adapter.notifyDataSetChanged();
            } else {
                this.adapter.notifyItemChanged(this.queuingItem.getAdapterPosition());
            }
        }
        // Promotion ids are joined with commas, so ids 12 and 34 give "12,34". This runs on every
        // bindPoi, including refreshes triggered by queuing.
        if (this.poiModel.promotions != null && this.poiModel.promotions.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.poiModel.promotions.size(); i++) {
                sb.append(this.poiModel.promotions.get(i).promotionId);
                if (i != this.poiModel.promotions.size() - 1) {
                    sb.append(",");
                }
            }
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.POIVIEWPROMOTION.getGaTagName(), "CityID:" + this.mRegionID + ";PromotionID:" + sb.toString() + ";");
        }
        if (getNorviTixSuperActivity() != null) {
            getNorviTixSuperActivity().showLoadingView(View.GONE);
        }
    }

    /**
     * Builds the widget request. bookingDate, timeSlot and seat are added only when a date is
     * given, and timeSlot also needs a non-empty slot. With a null date only regionId and PoiID
     * are sent.
     */
    private void loadTmBookingWidget(final PoiModel poiModel, String date, final String slot, int seat) {
        HashMap hashMap = new HashMap();
        hashMap.put("regionId", String.valueOf(mRegionID));
        hashMap.put("PoiID", String.valueOf(poiModel.poiId));
        if (!TextUtils.isEmpty(date)) {
            hashMap.put("bookingDate", date);
            if (!TextUtils.isEmpty(slot)) {
                hashMap.put("timeSlot", slot);
            }
            hashMap.put("seat", String.valueOf(seat));
        }
        BookingManager.getInstance().getBookingWidget(hashMap, this.mRegionID, new IResponseHandler() {

            @Override
            public final void onSuccess(int statusCode, int errorCode, byte[] data, Object obj) {
                TmBookingWidgetModel tmBookingWidgetModel = (TmBookingWidgetModel) obj;

                if (isActive()) {
                    for (NorviTixRecyclerViewItem values : adapter.getDisplayList()) {
                        if (values instanceof Sr2TmItem) {
                            Sr2TmItem cookie = (Sr2TmItem) values;
                            if (tmBookingWidgetModel != null) {
                                if (tmBookingWidgetModel.isAvailable) {
                                    // An available widget without time slots means FAIL. Otherwise
                                    // the new widget replaces the old one, but the previous
                                    // maxCashDollarTag is copied over first so the tag survives
                                    // the replacement.
                                    if (tmBookingWidgetModel.timeSlots == null || tmBookingWidgetModel.timeSlots.isEmpty()) {
                                        tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
                                    } else {
                                        String maxCashDollarTag = poiModel.tmBookingWidget != null ? poiModel.tmBookingWidget.maxCashDollarTag : null;
                                        poiModel.tmBookingWidget = tmBookingWidgetModel;
                                        poiModel.tmBookingWidget.maxCashDollarTag = maxCashDollarTag;
                                        // setupTmState recomputes the selected slot position and
                                        // state from the new widget and also resets seatNum from
                                        // it.
                                        Sr2Fragment.setupTmState(Sr2Fragment.this);
                                    }
                                } else {
                                    tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.UNAVAILABLE;
                                }
                            } else {
                                tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
                            }
                            // The row gets the slot argument of this request rather than the
                            // timeSlot field, together with the current state, date and seats.
                            cookie.update(poiModel, poiModel.tmBookingWidget, tmState, bookingDate, slot, seatNum, !poiModel.tmBookingWidget.isSuggested);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onFailure(int statusCode, int errorCode, Exception e, Object obj) {
                // A failed request marks the booking row FAIL and passes false for the
                // non-suggested flag.
                if (isActive()) {
                    Iterator<NorviTixRecyclerViewItem> it2 = adapter.getDisplayList().iterator();
                    while (it2.hasNext()) {
                        NorviTixRecyclerViewItem cookie = it2.next();
                        if (cookie instanceof Sr2TmItem) {
                            tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
                            ((Sr2TmItem) cookie).update(poiModel, poiModel.tmBookingWidget, tmState, bookingDate, slot, seatNum, false);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, Sr2Fragment.class.getName());
    }

    /**
     * Clears the adapter and rebuilds the sections in a fixed order: bookmark users, queuing,
     * opening hours, status remark, header ad, booking widget, booking menu, hot pot or buffet,
     * coupons, landmark, corporate info, photos, jobs, POI info, promotions, reviews, articles,
     * ads and suggestions, update info, owner link and a trailing empty row.
     */
    private void loadPoiData(final PoiModel poiModel) {
        NorviTixRecyclerViewAdapter write = this.adapter;
        if (write != null) {
            write.clearAll();
            // A null argument or an earlier missing POI leaves only the retry row and stops. The
            // flag stays set until the load-more listener clears it.
            if (poiModel == null || this.poiMissing) {
                this.poiMissing = true;
                NorviTixRecyclerViewLoadMoreItem sr2LoadingView = this.adapter.getLoadingViewItem();
                if (sr2LoadingView != null) {
                    sr2LoadingView.setShowRetry(true);
                }
                this.adapter.notifyDataSetChanged();
                return;
            }
            // The bookmarked-users row appears only with at least three users, and its position
            // gets spacing -1.
            if (this.poiModel.bookmarkedUsers != null && this.poiModel.bookmarkedUsers.size() >= 3) {
                this.taskSync.setSpacing(this.adapter.add(new Sr2BookmarkUsersItem(this.poiModel)), new SpacingItemDecoration.Spacing(-1));
            }
            boolean z = this.poiModel.isQueuingEnabled;
            boolean z2 = this.poiModel.tmBookingWidget != null;
            boolean z3 = this.poiModel.takeAwayInfo != null;
            boolean z4 = this.poiModel.dineInInfo != null;
            // queuingItem is created once and reused. When the activity's action is 32, the item's
            // takeaway action is triggered as soon as it is created.
            if (z || z3 || z4) {
                if (this.queuingItem == null) {
                    this.queuingItem = new Sr2BizItem(poiModel, ((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus(), this, getArguments().getBoolean("isFromThemeListing"));
                    if (((Sr2Activity) getActivity()).getSr2Action() == 32) {
                        this.queuingItem.deeplinkAutoClickTakeaway();
                    }
                }
                this.taskSync.setSpacing(this.adapter.add(this.queuingItem), new SpacingItemDecoration.Spacing(-1));
            }
            // The info row is shown for queuing, booking, takeaway or dine-in POIs and goes into
            // the biz adapter, not the overview adapter.
            if (z || z2 || z3 || z4) {
                if (this.infoItem == null) {
                    this.infoItem = new Sr2BizItem(poiModel, ((Sr2Activity) getNorviTixSuperActivity()).getQueuingStatus(), this, getArguments().getBoolean("isFromThemeListing"));
                }
                Sr2BizItem infoItem2 = this.infoItem;
                NorviTixRecyclerViewAdapter infoAdapter = this.bizAdapter;
                if (infoAdapter != null) {
                    infoAdapter.add(infoItem2);
                    if (this.bizAdapter != null) {
                        this.bizAdapter.notifyDataSetChanged();
                    }
                }
            }
            // The opening-hours row needs a non-empty display string for today.
            if (!(poiModel.openingHourInfo == null || poiModel.openingHourInfo.todayHour == null || TextUtils.isEmpty(poiModel.openingHourInfo.todayHour.dateDisplayString))) {
                this.taskSync.setSpacing(this.adapter.add(new Sr2OpenHourItem(poiModel)), new SpacingItemDecoration.Spacing(-1));
            }
            // Offers with a coupon id of zero or less are dropped in place before the coupon row
            // reads the list.
            if (!(poiModel.tmBookingWidget == null || poiModel.tmBookingWidget.availableOffers == null || poiModel.tmBookingWidget.availableOffers.size() <= 0)) {
                removeInvalidOffers(poiModel.tmBookingWidget.availableOffers);
            }
            // A renovating POI with bar text shows that text with the remark as a second line; any
            // other POI with a non-empty remark shows the remark alone.
            if (poiModel.status == PoiStatusEnum.Renovate.value() && !TextUtils.isEmpty(poiModel.statusBarText)) {
                this.adapter.add(new StatusRemarkItem(poiModel.statusBarText, poiModel.statusRemark));
            } else if (!TextUtils.isEmpty(poiModel.statusRemark)) {
                this.adapter.add(new StatusRemarkItem(poiModel.statusRemark, null));
            }
            // buildSuggestionLabels always returns two entries. The first is used for this header
            // ad, the second for the lower banner.
            ArrayList<String> buildSuggestionLabels = buildSuggestionLabels();
            int size = buildSuggestionLabels.size();
            String emptyLabel = "";
            String firstLabel = size > 0 ? buildSuggestionLabels.get(0) : emptyLabel;
            SearchConditionObject buildSearchCondition = buildSearchCondition();
            int i = this.mRegionID;
            boolean disabledPersonalAds = ProfileStore.disabledPersonalAds();
            HashMap adParams = GaAppLifecycleObserver.getInstance();
            AdBannerItem infoHeaderItem = new AdBannerItem(firstLabel, 0, buildSearchCondition, i, 0, 0, 0, 0, true, disabledPersonalAds, adParams);
            int read = this.adapter.add(infoHeaderItem);
            // An ad that does not load leaves an empty row: its position then takes no gap.
            infoHeaderItem.setListener(adLoaded -> {
                // The callback receives a Boolean. Anything other than TRUE, including null,
                // counts as not loaded.
                if (!Boolean.TRUE.equals(adLoaded) && overviewRecyclerView != null) {
                    taskSync.setSpacing(read, new SpacingItemDecoration.Spacing(0));
                    overviewRecyclerView.invalidateItemDecorations();
                }
            });
            // The widget load starts before the row is created. The row gets the shared tmState in
            // the LOADING or UNAVAILABLE state and is updated in place when the reply arrives.
            if (this.poiModel.tmBookingWidget != null) {
                if (this.poiModel.tmBookingWidget.isAvailable) {
                    loadTmBookingWidget(poiModel, null, null, 0);
                    this.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.LOADING;
                } else {
                    this.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.UNAVAILABLE;
                }
                this.tmItem = Sr2TmItem.newInstance(this.poiModel, getActivity(), this.poiModel.tmBookingWidget, view -> {
                    // A tapped slot carries its TmTimeSlotModel and is booked straight away, as the
                    // Sr1 rows do; date, time and seats change through the row's own time picker.
                    if (view.getTag() instanceof TmTimeSlotModel) {
                        openBookingFlow((TmTimeSlotModel) view.getTag());
                    }
                }, this, this.tmState, this.mRegionID, this.bookingDate, this.timeSlot, this.seatNum, !this.poiModel.tmBookingWidget.isSuggested, this.period, poiModel.poiId);
                this.adapter.add(this.tmItem);
            }
            // The booking menu row uses the chosen date, falling back to the widget's own date,
            // and gets spacing -1.
            if (!(poiModel.bookingMenu == null || poiModel.bookingMenu.isEmpty())) {
                String str3 = this.bookingDate;
                if (str3 == null) {
                    str3 = poiModel.tmBookingWidget != null ? poiModel.tmBookingWidget.bookingDate : null;
                }
                this.taskSync.setSpacing(this.adapter.add(new BookingWithMenuItem(poiModel.bookingMenu, poiModel, str3, this.timeSlot, Integer.valueOf(this.period), Integer.valueOf(this.seatNum))), new SpacingItemDecoration.Spacing(-1));
            }
            // Channel ids come from the region's country model. If reading them throws, hotpotId
            // becomes -1, and buffetId stays -1 when the first read failed.
            CountryModel listingCountryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity()).RemoteActionCompatParcelizer(this.mRegionID);
            if (listingCountryModel != null) {
                int buffetId = -1;
                int hotpotId;
                try {
                    buffetId = listingCountryModel.listingChannelIds.buffet;
                    hotpotId = listingCountryModel.listingChannelIds.hotpot;
                } catch (Exception e) {
                    hotpotId = -1;
                }
                // The first listing whose channel matches decides. Within each listing hot pot is
                // checked before buffet, and at most one of the two rows is added.
                if (!(poiModel.listings == null || poiModel.listings.size() <= 0)) {
                    Iterator<SpModel> it2 = poiModel.listings.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        SpModel next = it2.next();
                        if (next.channelId == hotpotId) {
                            this.adapter.add(new Sr2HotPotItem(this.poiModel));
                            break;
                        } else if (next.channelId == buffetId) {
                            this.adapter.add(new Sr2BuffetItem(this.poiModel));
                            break;
                        }
                    }
                }
            }
            // The coupon row appears when coupons, vouchers or widget offers contain at least one
            // entry.
            if ((poiModel.coupons != null && poiModel.coupons.size() > 0) || (poiModel.vouchers != null && poiModel.vouchers.size() > 0) || (poiModel.tmBookingWidget != null && poiModel.tmBookingWidget.availableOffers != null && poiModel.tmBookingWidget.availableOffers.size() > 0)) {
                NorviTixRecyclerViewAdapter write_3 = this.adapter;
                write_3.add(new Sr2CouponItem(poiModel.poiId, this.mRegionID, poiModel.coupons, poiModel.tmBookingWidget == null ? null : poiModel.tmBookingWidget.availableOffers, poiModel.vouchers));
            }
            if (poiModel.mmsInfo != null) {
                this.adapter.add(new Sr2LandmarkItem(poiModel.mmsInfo, view -> {
                    // The mall's own page, which loads the landmark by its id.
                    Intent intent = new Intent(getActivity(), MmsActivity.class);
                    intent.putExtra("landmarkId", poiModel.mmsInfo.landmarkId);
                    startActivity(intent);
                }));
            }
            // Only paid accounts with a corporate template get the info row, and only when it has
            // media, a title or a body. RMS news is listed when any exists.
            if (isPaidAccount && this.poiModel != null && this.poiModel.corpAccount != null && this.poiModel.corpAccount.corpAccountConfig != null && this.poiModel.corpAccount.corpAccountConfig.templateDataObj != null) {
                if ((this.poiModel.corpAccount.corpAccountConfig.templateDataObj.medias != null && !this.poiModel.corpAccount.corpAccountConfig.templateDataObj.medias.isEmpty()) || !StringUtils.isEmpty(this.poiModel.corpAccount.corpAccountConfig.templateDataObj.title) || !StringUtils.isEmpty(this.poiModel.corpAccount.corpAccountConfig.templateDataObj.body)) {
                    this.adapter.add(new Sr2InfoItem(poiModel, new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View v) {
                            Intent intent = new Intent(getActivity(), Sr2InfoActivity.class);
                            intent.putExtra("PARAM_POI_MODEL_KEY", poiModel);
                            Bundle extras = intent.getExtras();
                            extras.putSerializable("gaTagScreenName", GAScreenNameEnum.SR2RMSShopId);
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                    }));
                }
                if (poiModel.rmsFoodNews != null && !poiModel.rmsFoodNews.isEmpty()) {
                    this.adapter.add(new Sr2ArticleListItem(poiModel, Sr2ArticleListItem.Type.RMSNews));
                }
            }
            this.adapter.add(new Sr2PhotosItem(poiModel, new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.UPLOADPHOTO.getGaTagName(), "POIID:" + Sr2Fragment.this.poiModel.poiId + "; CityID:" + Sr2Fragment.this.poiModel.regionId + ";Sr:sr2OV");
                    // Guests are sent to email-only login with 6609, and onActivityResult resumes
                    // the upload after a successful login.
                    if (AuthStore.getIsGuest()) {
                        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                        intent.putExtra("registerEmailOnly", true);
                        startActivityForResult(intent, 6609);
                        return;
                    }
                    if (Sr2Fragment.this.poiModel != null) {
                        int i;
                        try {
                            // If the country lookup throws, the country id falls back to 1 for the
                            // email verification check.
                            i = RegionManager.AudioAttributesCompatParcelizer(FacebookSdk.getApplicationContext()).RemoteActionCompatParcelizer(Sr2Fragment.this.poiModel.regionId).countryId;
                        } catch (Exception e) {
                            i = 1;
                        }
                        new CheckEmailVerificationStatusDelegate(i, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new Sr2Fragment$30(Sr2Fragment.this));
                    }
                }
            }));
            if (poiModel.showJobButton) {
                // The jobs row receives a callback that removes the row from the adapter and
                // redraws the list.
                this.jobsItem = new JobListAdapter(poiModel.jobCount, this.mRegionID, poiModel.poiId, this.jobClickListener, this.jobApplyListener, item -> {
                    this.adapter.remove(item);
                    this.adapter.notifyDataSetChanged();
                });
                this.adapter.add(this.jobsItem);
            }
            NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
            // The dedicated promotion id is passed only when the host is an Sr2Activity; otherwise
            // it is null.
            this.adapter.add(new PoiInfoAdapter(poiModel, this.mRegionID, norviTixSuperActivity instanceof Sr2Activity ? ((Sr2Activity) norviTixSuperActivity).getDedicatedPromotionId() : null));
            if (poiModel.promotions != null && poiModel.promotions.size() > 0) {
                this.adapter.add(new Sr2PromotionItem(poiModel.poiId, this.mRegionID, poiModel.promotions));
            }
            String address;
            int length;
            // Worked example: address "12 Main St" has length 10. Adding "\nExit B" makes
            // directionEnd 17, so the colour span covers the newline and the direction text.
            if (poiModel.displayAddress != null) {
                address = "" + poiModel.displayAddress;
                length = address.length();
            } else {
                address = "";
                length = 0;
            }
            int directionEnd = 0;
            if (!(poiModel.poiDetail == null || StringUtils.isEmpty(poiModel.poiDetail.direction))) {
                address = address + "\n" + poiModel.poiDetail.direction;
                directionEnd = address.length();
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(address);
            if (directionEnd > 0) {
                getResources();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(-7434610), length, directionEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            this.adapter.add(new Sr2ReviewsItem(poiModel, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int i = 1;
                    // Guests go to login with 6608. A logged-in user passes the email verification
                    // check before Sr2Fragment$21 opens the review editor; the country id stays 1
                    // if the lookup throws.
                    if (AuthStore.getIsGuest()) {
                        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                        intent.putExtra("registerEmailOnly", true);
                        startActivityForResult(intent, 6608);
                        return;
                    }
                    try {
                        i = RegionManager.AudioAttributesCompatParcelizer(FacebookSdk.getApplicationContext()).RemoteActionCompatParcelizer(Sr2Fragment.this.poiModel.regionId).countryId;
                    } catch (Exception e) {
                    }
                    new CheckEmailVerificationStatusDelegate(i, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new Sr2Fragment$21(Sr2Fragment.this));
                }
            }));
            if (!(poiModel.articles == null || poiModel.articles.isEmpty()) || !(poiModel.topics == null || poiModel.topics.isEmpty())) {
                this.adapter.add(new Sr2ArticleListItem(poiModel, Sr2ArticleListItem.Type.Article));
            }
            // Unpaid POIs get a lower banner only when they have neither queuing nor a booking
            // widget. The suggestion row is created once, appended on every rebuild, and filled by
            // loadSuggested. Paid POIs turn off the load-more and retry row instead.
            if (!isPaidAccount) {
                if (!z && this.poiModel.tmBookingWidget == null) {
                    SpacingItemDecoration sr2TaskSync = this.taskSync;
                    int read2 = this.adapter.add(new AdBannerItem(buildSuggestionLabels.size() > 1 ? buildSuggestionLabels.get(1) : emptyLabel, 0, buildSearchCondition(), this.mRegionID, 0, 6, 0, 0, true, ProfileStore.disabledPersonalAds(), GaAppLifecycleObserver.getInstance()));
                    sr2TaskSync.setSpacing(read2, new SpacingItemDecoration.Spacing(-1));
                }
                if (this.suggestedItem == null) {
                    this.suggestedItem = new BookmarkPoiBoostItem(this, this.suggestedPois, new View.OnClickListener() {

                        @Override
                        public final void onClick(View view) {
                            String boostLabel;
                            PoiModel tag = (PoiModel) view.getTag();
                            // Boosted suggestions add their boost id to both analytics labels.
                            if (tag.isBoosted) {
                                boostLabel = "; Type:Boost; BoostID:" + tag.boostId;
                            } else {
                                boostLabel = "";
                            }
                            AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POISUGGESTPOI.getGaTagName(), "POIID:" + Sr2Fragment.this.poiModel.poiId + "; CityID:" + Sr2Fragment.this.poiModel.regionId + boostLabel);
                            AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.SR2source.getGaTagName(), GAActionNameEnum.SUGGESTEDPOI.getGaTagName(), "POIID:" + tag.poiId + "; CityID:" + tag.regionId + "; Sr:sr2suggest" + boostLabel);
                            Intent intent = new Intent(view.getContext(), Sr2Activity.class);
                            // The tapped POI comes from the view tag and opens a new Sr2Activity
                            // with "sr2suggest" as its source.
                            Bundle bundle = Sr2Activity.buildArguments(tag);
                            bundle.putSerializable("GASource", "sr2suggest");
                            intent.putExtras(bundle);
                            view.getContext().startActivity(intent);
                        }
                    }, 0);
                }
                this.adapter.add(this.suggestedItem);
                loadSuggested();
            } else {
                NorviTixRecyclerViewLoadMoreItem sr2SuggestedLoadingItem2 = this.adapter.getLoadingViewItem();
                if (sr2SuggestedLoadingItem2 != null) {
                    sr2SuggestedLoadingItem2.setShowRetry(false);
                }
                this.adapter.setShowLoadMore(false);
            }
            this.adapter.add(new Sr2CommonItem(getString(R.string.restaurant_info_update_info), new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.Others.getGaTagName(), GAActionNameEnum.UPDATEINFO.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + getRegionId(Sr2Fragment.this) + ";Sr:sr2OV");
                    showUpdateInfoDialog(Sr2Fragment.this, poiModel);
                }
            }));
            final CountryModel sr2CountryModel = RegionManager.AudioAttributesCompatParcelizer(getContext()).RemoteActionCompatParcelizer(this.mRegionID);
            // The owner link is shown only for unpaid POIs whose country has a URL for the current
            // language key, and the click opens that URL.
            if (!(isPaidAccount || sr2CountryModel == null || sr2CountryModel.restaurantOwnerUrl == null || sr2CountryModel.restaurantOwnerUrl.get(getString(R.string.name_lang_dict_key)) == null)) {
                this.adapter.add(new Sr2CommonItem(getString(R.string.sr2_i_am_restaurant_owner), new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIOWNER.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + mRegionID);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                        intent.putExtra("url", sr2CountryModel.restaurantOwnerUrl.get(getString(R.string.name_lang_dict_key)));
                        startActivity(intent);
                    }
                }));
            }
            SpacingItemDecoration sr2TaskSync2 = this.taskSync;
            // A trailing empty row with spacing -1 ends the list.
            int read3 = this.adapter.add(new NorviTixRecyclerViewEmptyItem());
            sr2TaskSync2.setSpacing(read3, new SpacingItemDecoration.Spacing(-1));
            this.adapter.notifyDataSetChanged();
            // When the activity's action is 2, the map opens right after the list is built.
            if (getActivity() != null && (getActivity() instanceof Sr2Activity) && ((Sr2Activity) getActivity()).getSr2Action() == 2) {
                Sr2Activity.openMap(poiModel, getNorviTixSuperActivity());
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 5455) {
            // Below Android M no permission is needed. On M and later the chat head is shown only
            // if the user granted the overlay permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
                return;
            }
            ((Sr2Activity) getActivity()).showChatHead(false);
            ((Sr2Activity) getActivity()).refreshChatHead();
            return;
        }
        if (requestCode == 3) {
            if (poiModel != null && !poiModel.isBookmarked) {
                BookmarkWidgetHelper.isQRMode = true;
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> list3 = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                if (RegionManager.AudioAttributesCompatParcelizer(FacebookSdk.getApplicationContext()).RemoteActionCompatParcelizer(mRegionID) != null) {
                    poiBookmarkCategoryModel.setBookmarkCategoryId(7);
                    list3.add(poiBookmarkCategoryModel);
                    BookmarkWidgetHelper.bookmark(poiModel, mRegionID, list3, false, bookmarkView, bookmarkListener);
                }
            }
        } else if (requestCode == 1000 && intent != null) {
            TmBookingWidgetModel tmBookingWidgetModel = (TmBookingWidgetModel) intent.getParcelableExtra("bookingWidget");
            if (tmBookingWidgetModel != null) {
                // When the returned widget has the same booking date as the current one, it keeps
                // the current time slot list.
                if (!(this.poiModel == null || this.poiModel.tmBookingWidget == null || !TextUtils.equals(tmBookingWidgetModel.bookingDate, this.poiModel.tmBookingWidget.bookingDate))) {
                    tmBookingWidgetModel.timeSlots = this.poiModel.tmBookingWidget.timeSlots;
                }
                if (this.poiModel != null) {
                    this.poiModel.tmBookingWidget = tmBookingWidgetModel;
                }
                this.bookingDate = tmBookingWidgetModel.selectedBookingDate;
                this.timeSlot = tmBookingWidgetModel.selectedTimeSlot;
                this.seatNum = tmBookingWidgetModel.selectedSeat;
                // The returned status replaces tmState. Without time slots it becomes FAIL;
                // otherwise the enum is restored from its stored ordinal when that ordinal is in
                // range, so ordinal 2 maps to values()[2].
                this.tmState = tmBookingWidgetModel.status;
                if (this.poiModel == null || this.poiModel.tmBookingWidget.timeSlots == null || this.poiModel.tmBookingWidget.timeSlots.isEmpty()) {
                    this.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
                } else if (this.tmState.mStatusOrdinal < Sr2TmEnumStatus.values().length) {
                    this.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.values()[this.tmState.mStatusOrdinal];
                }
                // After the widget is replaced, the first booking row and the first booking menu
                // row are updated. The menu gets an empty list when the POI has none.
                for (NorviTixRecyclerViewItem cookie : this.adapter.getDisplayList()) {
                    if (cookie instanceof Sr2TmItem) {
                        ((Sr2TmItem) cookie).update(poiModel, tmBookingWidgetModel, this.tmState, this.bookingDate, this.timeSlot, this.seatNum, true ^ tmBookingWidgetModel.isSuggested);
                        break;
                    }
                }
                List<BookingMenuModel> list = null;
                for (NorviTixRecyclerViewItem cookie : this.adapter.getDisplayList()) {
                    if (cookie instanceof BookingWithMenuItem) {
                        if (this.poiModel != null) {
                            list = this.poiModel.bookingMenu;
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        BookingWithMenuItem sales = (BookingWithMenuItem) cookie;
                        sales.updateBooking(list, this.poiModel, this.bookingDate, this.timeSlot, Integer.valueOf(this.period), Integer.valueOf(this.seatNum));
                        break;
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 6609 && resultCode == Activity.RESULT_OK) {
            if (this.poiModel != null) {
                CountryModel loginCountryModel = RegionManager.AudioAttributesCompatParcelizer(getNorviTixSuperActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.poiModel.regionId);
                new CheckEmailVerificationStatusDelegate(loginCountryModel != null ? loginCountryModel.countryId : 1, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
                    @Override
                    public final void callback(String msg, int statusCode) {
                        RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
                        restaurantModel.setId(poiModel.poiId);
                        restaurantModel.setName(!StringUtils.isEmpty(poiModel.name) ? poiModel.name : poiModel.nameOtherLang);
                        String string = getString(R.string.sr2_address_format);
                        String address;
                        // The formatted address is used only when the format string contains a
                        // comma and both district and address are non-empty. Otherwise the
                        // district name and the address are simply joined.
                        if (string.contains(",") && poiModel.district != null && !StringUtils.isEmpty(poiModel.district.getName()) && !StringUtils.isEmpty(poiModel.address)) {
                            address = String.format(string, poiModel.address, poiModel.district.getName());
                        } else {
                            if (poiModel.district != null && poiModel.district.getName() != null) {
                                address = poiModel.district.getName();
                            } else {
                                address = "";
                            }
                            if (poiModel.address != null) {
                                address = address + poiModel.address;
                            }
                        }
                        restaurantModel.setAddress(address);
                        // The restaurant model reaches the upload screen through the
                        // UploadPhotoManager holder.
                        UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
                        Intent intent = new Intent(getActivity(), UploadPhotoListActivity.class);
                        intent.putExtra("GASource", "sr2");
                        startActivity(intent);
                    }

                    @Override
                    public final void onCanceled() {
                    }
                });
            }
        } else if (requestCode == 6608 && resultCode == Activity.RESULT_OK) {
            if (this.poiModel != null) {
                CountryModel reviewCountryModel = RegionManager.AudioAttributesCompatParcelizer(FacebookSdk.getApplicationContext()).RemoteActionCompatParcelizer(this.poiModel.regionId);
                new CheckEmailVerificationStatusDelegate(reviewCountryModel != null ? reviewCountryModel.countryId : 1, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {

                    @Override
                    public final void callback(String msg, int statusCode) {
                        Intent intent = new Intent(getActivity(), CreateReviewActivity.class);
                        RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
                        restaurantModel.setId(poiModel.poiId);
                        restaurantModel.setName(!StringUtils.isEmpty(poiModel.name) ? poiModel.name : poiModel.nameOtherLang);
                        restaurantModel.setIsSelected(poiModel.isChecked);
                        restaurantModel.setType(poiModel.mType);
                        restaurantModel.setIsVirtualPoi(poiModel.isVirtualPoi);
                        UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
                        Bundle bundle = new Bundle();
                        bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "sr2OV");
                        bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", restaurantModel);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public final void onCanceled() {
                    }
                });
            }
        } else if (requestCode == 22425 && resultCode == 43443) {
            // Request 22425 closes the whole activity only when the result code is 43443.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // Ids of every bookmarked category, from both the full list and the latest list,
                // are joined with commas. Only the request 2 branch uses this string; ids 3 and 9
                // give "3,9".
                PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel = (PoiBookmarkCategoryRootModel) intent.getExtras().getParcelable("categories");
                StringBuilder sb = new StringBuilder();
                if (poiBookmarkCategoryRootModel == null) {
                    return;
                }
                for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel next : poiBookmarkCategoryRootModel.getBookmarkCategories()) {
                    if (next.isBookmarked()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(next.getBookmarkCategoryId());
                        next.getName();
                    }
                }
                if (poiBookmarkCategoryRootModel.getLatestBookmarkCategories() != null) {
                    for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel next2 : poiBookmarkCategoryRootModel.getLatestBookmarkCategories()) {
                        if (next2.isBookmarked()) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(next2.getBookmarkCategoryId());
                            next2.getName();
                        }
                    }
                }
                // Request 1 collects the bookmarked category objects into a set. An empty set
                // falls back to the country's default category; with no country model, nothing is
                // bookmarked.
                if (requestCode == 1) {
                    HashSet hashSet = new HashSet();
                    if (poiBookmarkCategoryRootModel.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel2 : poiBookmarkCategoryRootModel.getBookmarkCategories()) {
                            if (poiBookmarkCategoryModel2 != null && poiBookmarkCategoryModel2.isBookmarked()) {
                                hashSet.add(poiBookmarkCategoryModel2);
                            }
                        }
                    }
                    if (poiBookmarkCategoryRootModel.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel3 : poiBookmarkCategoryRootModel.getLatestBookmarkCategories()) {
                            if (poiBookmarkCategoryModel3 != null && poiBookmarkCategoryModel3.isBookmarked()) {
                                hashSet.add(poiBookmarkCategoryModel3);
                            }
                        }
                    }
                    BookmarkableModel bookmarkableModel2 = null;
                    View categoryView = this.pendingCategoryView;
                    if (categoryView != null) {
                        bookmarkableModel2 = (BookmarkableModel) categoryView.getTag(R.id.poi_model);
                    }
                    if (!hashSet.isEmpty()) {
                        BookmarkWidgetHelper.bookmark(bookmarkableModel2, this.mRegionID, new ArrayList(hashSet), poiBookmarkCategoryRootModel.isPrivate(), this.pendingCategoryView, this.bookmarkListener);
                    } else {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel4 = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.mRegionID);
                        if (countryModel != null) {
                            poiBookmarkCategoryModel4.setBookmarkCategoryId(countryModel.defaultBookmarkPoiCategoryId);
                            hashSet.add(poiBookmarkCategoryModel4);
                            BookmarkWidgetHelper.bookmark(bookmarkableModel2, this.mRegionID, new ArrayList(hashSet), poiBookmarkCategoryRootModel.isPrivate(), this.pendingCategoryView, this.bookmarkListener);
                        }
                    }
                } else if (requestCode == 2) {
                    // Request 2 saves the POI with the joined ids. Sr2Fragment$20 updates the
                    // switch and shows the "saved" text as a toast.
                    int poiId = this.poiModel.poiId;
                    String categoryIds = sb.toString();
                    boolean isPrivate = poiBookmarkCategoryRootModel.isPrivate();
                    String string = getString(R.string.change_si_saved);
                    Sr2Fragment$20 bookmarkCallback = new Sr2Fragment$20(this, string);
                    BookmarkManager.getInstance().bookmark(this.mRegionID, poiId, categoryIds, isPrivate, false, bookmarkCallback);
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + poiId + "; CityID:" + this.mRegionID + ";Sr:Sr2");
                }
            }
        } else if (requestCode == 1) {
            // A category picker request (1) that comes back without RESULT_OK lands here.
            // It bookmarks the model tagged on pendingCategoryView under the default category,
            // passing a null listener.
            BookmarkableModel bookmarkableModel = null;
            ArrayList arrayList = new ArrayList(1);
            PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel5 = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
            CountryModel countryModel = RegionManager.AudioAttributesCompatParcelizer(getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.mRegionID);
            if (countryModel != null) {
                poiBookmarkCategoryModel5.setBookmarkCategoryId(countryModel.defaultBookmarkPoiCategoryId);
                arrayList.add(poiBookmarkCategoryModel5);
                View categoryView = this.pendingCategoryView;
                if (categoryView != null) {
                    bookmarkableModel = (BookmarkableModel) categoryView.getTag(R.id.poi_model);
                }
                BookmarkWidgetHelper.bookmark(bookmarkableModel, this.mRegionID, arrayList, false, this.pendingCategoryView, null);
            }
        }
    }

    /**
     * Removes, in place, every offer whose coupon id is zero or less. i is stepped back after each
     * removal so the shifted element is checked: ids [5, 0, 0, 7] become [5, 7].
     */
    private static void removeInvalidOffers(List<TMOfferModel> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCouponId() <= 0) {
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Starts the booking flow with request code 1000. The offer title is left out for offer type
     * 5, and points are added only when the slot has an offer. Date, slot, seats and the POI
     * always come from the current fields.
     */
    private void openBookingFlow(TmTimeSlotModel timeSlotModel) {
        Intent intent = new Intent(getActivity(), BookingFlowActivity.class);
        Bundle bundle = new Bundle();
        if (poiModel.doorPhoto != null) {
            bundle.putString("photo_url", poiModel.doorPhoto.getUrl());
        }
        if (timeSlotModel != null) {
            if (timeSlotModel.offer != null) {
                if (timeSlotModel.offer.getOfferType() != 5) {
                    bundle.putString("offerTitle", timeSlotModel.offer.getTitle());
                }
                bundle.putString("points", timeSlotModel.basePointForMember);
                bundle.putString("asiaMilesPoints", timeSlotModel.baseAsiaMilesPointForMember);
            }
            bundle.putParcelable("time_slot_model", timeSlotModel);
        }
        bundle.putInt("seat_num", seatNum);
        bundle.putString("time_slot", timeSlot);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
        bundle.putString("booking_date", bookingDate);
        bundle.putString("regionId", String.valueOf(poiModel.regionId));
        bundle.putInt("poi_id", this.poiModel.poiId);
        bundle.putString("gaTagLabelName", "Sr:sr2Picker");
        bundle.putBoolean("do_not_back_press", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    /**
     * Sets the loading flag, then requests suggestions for the POI. Success stores the list and
     * calls refreshSuggested; failure clears the flag and shows the retry row.
     */
    private void loadSuggested() {
        this.isLoadingSuggested = true;
        final Sr2Fragment sr2Fragment = this;
        RestaurantManager.getInstance().getSuggested(getActivity(), poiModel.poiId + "", mRegionID + "", new IResponseHandler() {
            @Override
            public final void onSuccess(int statusCode, int errorCode, byte[] data, Object obj) {
                SuggestedModel suggestedModel = (SuggestedModel) obj;
                if (isActive()) {
                    suggestedPois = suggestedModel.pois;
                    refreshSuggested(sr2Fragment);
                }
            }

            @Override
            public final void onFailure(int statusCode, int errorCode, Exception e, Object obj) {
                if (isActive()) {
                    clearLoadingSuggested(sr2Fragment);
                    NorviTixRecyclerViewLoadMoreItem sr2SuggestedLoadingItem = adapter.getLoadingViewItem();
                    if (sr2SuggestedLoadingItem != null) {
                        sr2SuggestedLoadingItem.setShowRetry(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, toString());
    }

    /**
     * Always returns two ad unit paths. The first depends on whether the POI has booking or
     * queuing, then on whether the account is paid; the second is fixed.
     */
    private ArrayList<String> buildSuggestionLabels() {
        ArrayList<String> arrayList = new ArrayList<>();
        getResources();
        if (poiModel.tmBookingWidget != null || poiModel.isQueuingEnabled) {
            arrayList.add(AdUnitPaths.R$drawable);
        } else if (isPaidAccount) {
            arrayList.add(AdUnitPaths.getSavedStateRegistry);
        } else {
            arrayList.add(AdUnitPaths.onRetainCustomNonConfigurationInstance);
        }
        arrayList.add(AdUnitPaths.onCreate);
        return arrayList;
    }

    /**
     * Describes the POI for the ad items. Amenity, dish, cuisine, promotion and condition ids are
     * each joined with commas, and a list that is null leaves its field unset.
     */
    private SearchConditionObject buildSearchCondition() {
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        searchConditionObject.PoiID = poiModel.poiId + "";
        searchConditionObject.DedicatedPromotionId = ((Sr2Activity) getActivity()).getDedicatedPromotionId();
        searchConditionObject.PriceRangeID = poiModel.priceRangeId + "";
        if (poiModel.amenities != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (PoiModel.AmenityModel amenityModel : poiModel.amenities) {
                arrayList.add(amenityModel.categoryId + "");
            }
            searchConditionObject.AmtID = StringUtils.join(arrayList, ',');
        }
        if (poiModel.dishes != null) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (PoiModel.DishModel dishModel : poiModel.dishes) {
                arrayList2.add(dishModel.categoryId + "");
            }
            searchConditionObject.DishID = StringUtils.join(arrayList2, ',');
        }
        if (poiModel.district != null) {
            searchConditionObject.DistID = poiModel.district.getDistrictId() + "";
        }
        if (poiModel.cuisines != null) {
            ArrayList<String> arrayList3 = new ArrayList<>();
            for (PoiModel.CuisinesModel cuisinesModel : poiModel.cuisines) {
                arrayList3.add(cuisinesModel.categoryId + "");
            }
            searchConditionObject.CsnID = StringUtils.join(arrayList3, ',');
        }
        if (poiModel.promotions != null) {
            ArrayList<String> arrayList4 = new ArrayList<>();
            for (PoiModel.PromotionModel promotionModel : poiModel.promotions) {
                arrayList4.add(promotionModel.promotionId + "");
            }
            searchConditionObject.PromotionId = StringUtils.join(arrayList4, ',');
        }
        if (poiModel.conditions != null) {
            ArrayList<String> arrayList5 = new ArrayList<>();
            for (PoiModel.ConditionModel conditionModel : poiModel.conditions) {
                arrayList5.add(conditionModel.conditionId + "");
            }
            searchConditionObject.ConditionId = StringUtils.join(arrayList5, ',');
        }
        return searchConditionObject;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sr2_job, menu);
        MenuItem findItem = menu.findItem(R.id.action_job);
        if (findItem == null) {
            jobStatusView = null;
        } else {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.menu_job_vancancies_layout, getNorviTixSuperActivity().getToolbar(), false);
            inflate.setOnClickListener(this.jobClickListener);
            findItem.setActionView(inflate);
            this.jobCountView = (TextView) inflate.findViewById(R.id.job_count);
            if (poiModel != null) {
                if (poiModel.jobCount <= 0 || poiModel.jobCount >= 100) {
                    if (poiModel.jobCount >= 100) {
                        this.jobCountView.setText("···");
                    } else {
                        this.jobCountView.setVisibility(View.GONE);
                    }
                } else {
                    this.jobCountView.setText(String.valueOf(poiModel.jobCount));
                }
            }
            jobStatusView = inflate.findViewById(R.id.job_status);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Opens job detail through a search key. Each entry is a one-element list: job section "1",
     * the POI id, the region id and job status "10".
     */
    static void openJobDetail(Sr2Fragment x0) {
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        arrayList.add("1");
        hashMap.put("jobSection", arrayList);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(String.valueOf(x0.poiModel.poiId));
        hashMap.put("poiId", arrayList2);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(String.valueOf(x0.mRegionID));
        hashMap.put("regionId", arrayList3);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add("10");
        hashMap.put("jobStatus", arrayList4);
        Intent intent = new Intent(x0.getActivity(), JobDetailActivity.class);
        intent.putExtra("GASource", "poiJobs");
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchKey", hashMap);
        intent.putExtras(bundle);
        x0.getActivity().startActivity(intent);
    }

    static boolean clearPoiMissing(Sr2Fragment x0) {
        x0.poiMissing = false;
        return false;
    }

    /**
     * Shows a three-choice dialog: update status opens the update URL, update info opens the info
     * editor, and the third button opens the region's report page. It is added through a fragment
     * transaction and is skipped when the fragment is inactive or the model is null.
     */
    static void showUpdateInfoDialog(Sr2Fragment fragment, PoiModel model) {
        if (fragment.isActive() && model != null) {
            ThreeChooseDialog threeChooseDialog = new ThreeChooseDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", fragment.getString(R.string.reportpoi_selectanoptionbelow));
            bundle.putString("button1String", fragment.getString(R.string.restaurant_info_update_status));
            bundle.putString("button2String", fragment.getString(R.string.restaurant_info_update_info));
            bundle.putString("cancelString", fragment.getString(R.string.cancel));
            bundle.putString("button3String", fragment.getString(R.string.reportpoi_add_other_restaurant_info));
            threeChooseDialog.setIconResId(R.drawable.a_common_create);
            threeChooseDialog.setArguments(bundle);
            threeChooseDialog.setButton1Listener(new Sr2Fragment$25(fragment, model));
            threeChooseDialog.setButton2Listener(new Sr2Fragment$24(fragment));
            // "Add other restaurant info": the region's report-a-restaurant page, for no particular POI.
            threeChooseDialog.setButton3Listener(v -> RegionManager.getInstance(fragment.getActivity()).openReportPoiUrl(fragment.getActivity(), Sr2Fragment.getRegionId(fragment)));
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction showingForActionMode = fragmentManager.beginTransaction();
            showingForActionMode.add(threeChooseDialog, ThreeChooseDialog.class.getName());
            showingForActionMode.commit();
        }
    }

    /**
     * The toolbar's job action shows its status part over the transparent header only: the
     * activity passes GONE once the toolbar turns opaque and VISIBLE when it clears again.
     */
    public void updateVisibility(int visibility) {
        if (jobStatusView != null) {
            jobStatusView.setVisibility(visibility);
        }
    }

    /**
     * Keeps the toolbar bookmark view for later bookmark calls and binds it to the current POI and
     * region.
     */
    public void setBookmarkSwitch(View view) {
        this.bookmarkView = view;
        new BookmarkWidgetHelper(bookmarkListener, view, poiModel, mRegionID);
    }

    static void setBookmarkSelected(Sr2Fragment fragment, boolean selected) {
        View view = fragment.bookmarkView;
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * Shows the loading view, then loads the POI's categories. Sr2Fragment$29 opens the picker
     * with the given title and request code.
     */
    static void loadRestaurantCategories(Sr2Fragment fragment, int i, String s) {
        fragment.showLoadingView(View.VISIBLE);
        RestaurantManager instance = RestaurantManager.getInstance();
        int poiId = fragment.poiModel.poiId;
        int regionId = fragment.mRegionID;
        Sr2Fragment$29 callback = new Sr2Fragment$29(fragment, s, i);
        String tag = fragment.toString();
        instance.getRestaurantCategories(String.valueOf(poiId), String.valueOf(regionId), callback, tag);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        ReceiverRegistration holder = this.receiverHolder;
        if (holder != null) {
            Context context = getContext();
            if (holder.receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(holder.receiver);
            }
        }
    }

    /**
     * Two nullable strings. The parcel constructor reads them in the same order writeToParcel
     * writes them: key first, then value.
     */
    public static final class KeyValue implements Parcelable {
        public static final Parcelable.Creator<KeyValue> CREATOR = new Parcelable.Creator<KeyValue>() {
            @Override // android.os.Parcelable.Creator
            public final KeyValue createFromParcel(Parcel parcel) {
                return new KeyValue(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final KeyValue[] newArray(int i) {
                return new KeyValue[i];
            }
        };
        public String key;
        public String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        protected KeyValue(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }
    }

    /**
     * Shows a 3000 ms thank-you snackbar, then unregisters the holder's receiver, so one launch of
     * the info editor shows at most one message.
     */
    public class SnackBarReceiver extends BroadcastReceiver {
        private Sr2Fragment fragment;

        public SnackBarReceiver() {
            this.fragment = Sr2Fragment.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragment.isActive()) {
                SnackbarBuilder snackBar = new SnackbarBuilder(fragment.getActivity(), getRootView(fragment));
                snackBar.setBackground(R.color.br);
                snackBar.setTextSize(15);
                snackBar.show(3000, fragment.getString(R.string.reportpoi_common_thankyoumessage), null);
                ReceiverRegistration holder = getReceiverHolder(fragment);
                FragmentActivity activity = fragment.getActivity();

                if (holder.receiver != null) {
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(holder.receiver);
                }
            }
        }
    }

    /**
     * Holds the fragment weakly, so a queued poll does not keep a destroyed fragment alive. Every
     * message calls refreshQueuing, whatever its what value.
     */
    static final class UpdateHandler extends Handler {
        private WeakReference<Sr2Fragment> weakFragment;

        private UpdateHandler(Sr2Fragment fragment) {
            this.weakFragment = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            Sr2Fragment sr2Fragment = this.weakFragment.get();
            if (sr2Fragment != null) {
                sr2Fragment.refreshQueuing();
            }
        }
    }

    public interface Callback<T> {
        void onPoiLoaded(T t);
    }

    /**
     * Derives the selected slot and the initial state from the widget. Unavailable gives INIT_FAIL
     * for TM entries and UNAVAILABLE otherwise. Suggested selects the slot equal to the widget's
     * timeSlot, and any other widget selects the slot equal to the chosen timeSlot. seatNum always
     * takes the widget's seat count.
     */
    static void setupTmState(Sr2Fragment x0) {
        if (x0.poiModel.tmBookingWidget != null) {
            // The preselected position comes from the arguments, with -1 meaning no slot is
            // selected. A match below replaces it.
            x0.tmState.mPos = x0.getArguments() != null ? x0.getArguments().getInt("select_tmBookingWidget_timeSlot_position", -1) : -1;
            int i = 0;
            boolean z = x0.getArguments() != null && x0.getArguments().getBoolean("isTm", false);
            x0.tmState.mBookNow = false;
            if (!x0.poiModel.tmBookingWidget.isAvailable) {
                x0.tmState.mSr2TmEnumStatus = z ? Sr2TmEnumStatus.INIT_FAIL : Sr2TmEnumStatus.UNAVAILABLE;
                x0.tmState.tmTimeSlotModel = null;
                // mBookNow is true only for an unavailable widget opened outside the TM entry.
                x0.tmState.mBookNow = !z;
            } else if (x0.poiModel.tmBookingWidget.isSuggested) {
                x0.tmState.mSr2TmEnumStatus = z ? Sr2TmEnumStatus.INIT_FAIL : Sr2TmEnumStatus.INIT;
                if (!(x0.poiModel.tmBookingWidget.timeSlots == null || x0.poiModel.tmBookingWidget.timeSlot == null)) {
                    // i counts the slots visited, so the first matching slot's index becomes mPos.
                    for (TmTimeSlotModel tmTimeSlot : x0.poiModel.tmBookingWidget.timeSlots) {
                        if (tmTimeSlot != null && tmTimeSlot.timeSlot != null && tmTimeSlot.timeSlot.equals(x0.poiModel.tmBookingWidget.timeSlot)) {
                            x0.tmState.mPos = i;
                            x0.tmState.tmTimeSlotModel = tmTimeSlot;
                            break;
                        }
                        i++;
                    }
                }
            } else {
                x0.tmState.mSr2TmEnumStatus = Sr2TmEnumStatus.INIT;
                if (x0.poiModel.tmBookingWidget.timeSlots != null) {
                    Iterator<TmTimeSlotModel> it3 = x0.poiModel.tmBookingWidget.timeSlots.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        TmTimeSlotModel tmTimeSlot2 = it3.next();
                        if (tmTimeSlot2 != null && tmTimeSlot2.timeSlot.equals(x0.timeSlot)) {
                            x0.tmState.mPos = x0.poiModel.tmBookingWidget.timeSlots.indexOf(tmTimeSlot2);
                            x0.tmState.tmTimeSlotModel = tmTimeSlot2;
                            break;
                        }
                    }
                }
            }
            x0.seatNum = x0.poiModel.tmBookingWidget.seat;
        }
    }

    /**
     * An empty or null list removes the suggestion row from both the full list and the display
     * list; otherwise the row receives the POIs. Either way load-more is switched off and the
     * loading flag is cleared.
     */
    static void refreshSuggested(Sr2Fragment x0) {
        List<PoiModel> list = x0.suggestedPois;
        if (list == null || list.isEmpty()) {
            NorviTixRecyclerViewAdapter sr2Adapter = x0.adapter;
            BookmarkPoiBoostItem sr2SuggestedItem = x0.suggestedItem;
            sr2Adapter.getFullList().remove(sr2SuggestedItem);
            sr2Adapter.getDisplayList().remove(sr2SuggestedItem);
        } else {
            x0.suggestedItem.setSuggestedPois(x0.suggestedPois);
        }
        NorviTixRecyclerViewAdapter sr2Adapter2 = x0.adapter;
        sr2Adapter2.setShowLoadMore(false);
        x0.isLoadingSuggested = false;
        x0.adapter.notifyDataSetChanged();
    }

    /**
     * Shows the bookmarked dialog for 3000 ms. Its button opens the category picker through
     * Sr2Fragment$28.
     */
    static void showRecommendationToast(Sr2Fragment x0, final String poiName) {
        if (x0.isActive()) {
            x0.getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_bookmarked, poiName, x0.getString(R.string.button_categorize_bookmarked), null, new Sr2Fragment$28(x0, 1, poiName), null, null, true, 3000);
        }
    }

    static final class Sr2Fragment$18 implements IResponseHandler {
        private Sr2Fragment fragment;
        Sr2Fragment$18(Sr2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onFailure(int requestType, int statusCode, Exception e, Object errorResponse) {
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onSuccess(int requestType, int statusCode, byte[] errorResponse, Object successResponse) {
            BriefBookingModel briefBookingModel = (BriefBookingModel) successResponse;
            try {
                    // The toast is built only for an active fragment with a positive seat count
                    // and a last booking time. The seat count and relative time fill the reminder
                    // format, and errors are swallowed.
                    if (this.fragment.isActive() && briefBookingModel != null && briefBookingModel.bookingSeatCount > 0 && briefBookingModel.lastBookingTime != null) {
                        String string = fragment.getString(R.string.tablemap_booking_scroll_reminder);
                        int i = briefBookingModel.bookingSeatCount;
                        String str = null;
                        if (briefBookingModel.lastBookingTime != null) {
                            str = DateTimeUtils.getRelativeTime(fragment.getActivity(), briefBookingModel.lastBookingTime);
                        }
                        String format = String.format(string, i, str);
                        fragment.toast = Toast.makeText(fragment.getActivity(), format, Toast.LENGTH_SHORT);
                    }
            } catch (Exception e) {
            }
        }
    }

    static final class Sr2Fragment$20 implements IResponseHandler {
        private Sr2Fragment fragment;
        private String message;
        Sr2Fragment$20(Sr2Fragment fragment, String message) {
            this.fragment = fragment;
            this.message = message;
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onFailure(int requestType, int statusCode, Exception e, Object errorResponse) {
            if (this.fragment.isActive()) {
                Sr2Fragment.setBookmarkSelected(this.fragment, false);
            }
        }

        /**
         * A successful bookmark selects the switch, marks the POI bookmarked and sets activity
         * result 1. A null message shows the recommendation dialog; otherwise the message appears
         * as a long toast.
         */
        @Override // com.norvitix.android.network.IResponseHandler
        public final void onSuccess(int requestType, int statusCode, byte[] errorResponse, Object successResponse) {
            if (this.fragment.isActive()) {
                Sr2Fragment.setBookmarkSelected(this.fragment, true);
                this.fragment.poiModel.isBookmarked = true;
                Sr2Activity sr2Activity = (Sr2Activity) this.fragment.getActivity();
                sr2Activity.setResultCode(1);
                sr2Activity.setResult(1, new Intent(sr2Activity, Sr1ListActivity.class));
                if (this.message == null) {
                    Sr2Fragment.showRecommendationToast(this.fragment, this.fragment.getString(R.string.title_bookmarked));
                } else {
                    Toast.makeText(this.fragment.getActivity(), this.message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    static final class Sr2Fragment$21 implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
        private Sr2Fragment fragment;
        Sr2Fragment$21(Sr2Fragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Builds the restaurant model, using the other-language name when the main name is empty,
         * and opens the review editor with "sr2OV" as the entrance.
         */
        @Override
        public final void callback(String msg, int statusCode) {
            Intent intent = new Intent(this.fragment.getActivity(), CreateReviewActivity.class);
            RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
            restaurantModel.setId(this.fragment.poiModel.poiId);
            String str = this.fragment.poiModel.name;
            if (StringUtils.isEmpty(str)) {
                str = this.fragment.poiModel.nameOtherLang;
            }
            restaurantModel.setName(str);
            restaurantModel.setIsSelected(this.fragment.poiModel.isChecked);
            restaurantModel.setType(this.fragment.poiModel.mType);
            restaurantModel.setIsVirtualPoi(this.fragment.poiModel.isVirtualPoi);
            // The same restaurant model goes both into the UploadPhotoManager holder and into the intent
            // bundle under "PARAM_RESTAURANT_MODEL_KEY".
            UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
            Bundle bundle = new Bundle();
            bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "sr2OV");
            bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", restaurantModel);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }

        @Override
        public final void onCanceled() {
        }
    }

    static final class Sr2Fragment$24 implements View.OnClickListener {
        private Sr2Fragment fragment;
        Sr2Fragment$24(Sr2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(this.fragment.getActivity(), RestaurantInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("mPoiModel", this.fragment.poiModel);
            intent.putExtras(bundle);
            // A new y wrapping a SnackBarReceiver is stored before launching, replacing any earlier
            // one, whose receiver is unregistered first.
            if (fragment.receiverHolder != null) {
                fragment.receiverHolder.unregister(fragment.getActivity());
            }
            fragment.receiverHolder = new ReceiverRegistration(fragment.new SnackBarReceiver());
            Sr2Fragment.getReceiverHolder(fragment).launchIntent(fragment.getActivity(), intent);
        }
    }

    static final class Sr2Fragment$25 implements View.OnClickListener {
        private Sr2Fragment fragment;
        private PoiModel poi;
        Sr2Fragment$25(Sr2Fragment fragment, PoiModel poi) {
            this.fragment = fragment;
            this.poi = poi;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Opens the region's update-POI page for the model captured when the dialog was built.
            RegionManager.getInstance(this.fragment.getActivity()).openUpdatePoiUrl(this.fragment.getActivity(), Sr2Fragment.getRegionId(this.fragment), this.poi.poiId);
        }
    }

    static final class Sr2Fragment$28 implements View.OnClickListener {
        private Sr2Fragment fragment;
        private int type;
        private String source;
        Sr2Fragment$28(Sr2Fragment fragment, int type, String source) {
            this.fragment = fragment;
            this.type = 1;
            this.source = source;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The stored type becomes the picker's request code and the stored source becomes its
            // title.
            Sr2Fragment.loadRestaurantCategories(this.fragment, this.type, this.source);
        }
    }

    static final class Sr2Fragment$29 implements IResponseHandler {
        private Sr2Fragment fragment;
        private String title;
        private int requestCode;

        Sr2Fragment$29(Sr2Fragment fragment, String title, int requestCode) {
            this.fragment = fragment;
            this.title = title;
            this.requestCode = requestCode;
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onFailure(int requestType, int statusCode, Exception exception, Object errorResponse) {
            if (this.fragment.isActive()) {
                Toast.makeText(this.fragment.getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
                this.fragment.showLoadingView(View.GONE);
            }
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onSuccess(int requestType, int statusCode, byte[] errorResponse, Object successResponse) {
            PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel = (PoiBookmarkCategoryRootModel) successResponse;
            if (this.fragment.isActive()) {
                this.fragment.showLoadingView(View.GONE);
                if (poiBookmarkCategoryRootModel == null || poiBookmarkCategoryRootModel.getBookmarkCategories() == null || poiBookmarkCategoryRootModel.getBookmarkCategories().size() <= 0) {
                    Toast.makeText(this.fragment.getActivity(), "No categories", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this.fragment.getActivity(), Sr2CategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("poiId", this.fragment.poiModel.poiId);
                bundle.putString("title", title);
                bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
                intent.putExtras(bundle);
                this.fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    static final class Sr2Fragment$3$5 implements View.OnClickListener {
        private Sr2Fragment$3 handler;

        Sr2Fragment$3$5(Sr2Fragment$3 handler) {
            this.handler = handler;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Retry from the connection error simply runs loadData again.
            this.handler.fragment.loadData();
        }
    }

    /**
     * Handles the full POI reply: it replaces poiModel, refreshes the paid flag, starts queuing,
     * enables the job menu and then refreshes the screen.
     */
    static final class Sr2Fragment$3 implements IResponseHandler {
        final Sr2Fragment fragment;
        Sr2Fragment$3(Sr2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onFailure(int requestType, int statusCode, Exception exception, Object errorResponse) {
            if (this.fragment.isActive()) {
                Sr2Fragment.getParentActivity(this.fragment).showLoadingView(View.GONE);
                this.fragment.showConnectionError(requestType, new Sr2Fragment$3$5(this));
            }
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onSuccess(int requestType, int statusCode, byte[] buffer, Object successResponse) {
            PoiModel poiModel = (PoiModel) successResponse;
            if (this.fragment.isActive()) {
                // The temporary region is updated only when one is already set, that is, when it
                // is 0 or more.
                if (NorviTixApplication.getInstance().settings().getTempRegionId() >= 0) {
                    SettingManager request = NorviTixApplication.getInstance().settings();
                    int regionId = poiModel.regionId;
                    synchronized (request) {
                        request.setTempRegionId(regionId);
                    }
                }
                // isBoosted comes from the listing, so the old value is copied onto the freshly
                // loaded model.
                boolean bool = this.fragment.poiModel.isBoosted;
                this.fragment.poiModel = poiModel;
                this.fragment.poiModel.isBoosted = bool;
                this.fragment.isPaidAccount = this.fragment.poiModel.isPaidAccount;
                // refreshQueuing itself ends in a status fetch or bindPoi, and refreshContent
                // below runs bindPoi as well.
                if (this.fragment.poiModel.isQueuingEnabled) {
                    this.fragment.refreshQueuing();
                }
                if (this.fragment.poiModel.showJobButton) {
                    this.fragment.setHasOptionsMenu(true);
                }
                Sr2Fragment.refreshContent(this.fragment);
            }
        }
    }

    static final class Sr2Fragment$30 implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
        private Sr2Fragment fragment;
        Sr2Fragment$30(Sr2Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void callback(String msg, int statusCode) {
            if (this.fragment.isActive()) {
                RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
                restaurantModel.setId(this.fragment.poiModel.poiId);
                String str = this.fragment.poiModel.name;
                if (StringUtils.isEmpty(str)) {
                    str = this.fragment.poiModel.nameOtherLang;
                }
                restaurantModel.setName(str);
                String format = this.fragment.getString(R.string.sr2_address_format);
                String str2;
                // Same address rule as the photo login path: format with address and district when
                // the format has a comma, otherwise the district name followed by the address.
                if (format.contains(",") && this.fragment.poiModel.district != null && !StringUtils.isEmpty(this.fragment.poiModel.district.getName()) && !StringUtils.isEmpty(this.fragment.poiModel.address)) {
                    str2 = String.format(format, new Object[]{this.fragment.poiModel.address, this.fragment.poiModel.district.getName()});
                } else {
                    str2 = "";
                    if (!(this.fragment.poiModel.district == null || this.fragment.poiModel.district.getName() == null)) {
                        str2 = "" + this.fragment.poiModel.district.getName();
                    }
                    if (this.fragment.poiModel.address != null) {
                        str2 = str2 + this.fragment.poiModel.address;
                    }
                }
                restaurantModel.setAddress(str2);
                // The model reaches the next screen only through the UploadPhotoManager holder; the intent
                // carries just the "sr2" source.
                UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
                Intent intent = new Intent(this.fragment.getActivity(), UploadPhotoListActivity.class);
                intent.putExtra("GASource", "sr2");
                this.fragment.startActivity(intent);
            }
        }

        @Override
        public final void onCanceled() {
        }
    }

    static final class Sr2Fragment$8 implements IResponseHandler {
        private Sr2Fragment fragment;
        private boolean enabled;

        Sr2Fragment$8(Sr2Fragment fragment, boolean enabled) {
            this.fragment = fragment;
            this.enabled = enabled;
        }

        @Override // com.norvitix.android.network.IResponseHandler
        public final void onFailure(int requestType, int statusCode, Exception exception, Object errorResponse) {
        }

        /**
         * For a positive queue count, shows the chat head when overlays are allowed (always below
         * M); otherwise it asks for the permission with 5455 and returns before refreshChatHead.
         * enabled carries the newTicket flag.
         */
        @Override // com.norvitix.android.network.IResponseHandler
        public final void onSuccess(int requesType, int statusCode, byte[] buffer, Object successResponse) {
            CountModel countModel = (CountModel) successResponse;
            if (this.fragment.isActive() && countModel != null) {
                if (countModel.count > 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this.fragment.getActivity())) {
                        ((Sr2Activity) this.fragment.getActivity()).showChatHead(this.enabled);
                    } else {
                        this.fragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.fragment.getActivity().getPackageName())), 5455);
                        return;
                    }
                }
                ((Sr2Activity) this.fragment.getActivity()).refreshChatHead();
            }
        }
    }
}
