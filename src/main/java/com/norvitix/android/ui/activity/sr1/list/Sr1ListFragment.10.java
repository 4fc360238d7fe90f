package com.norvitix.android.ui.activity.sr1.list;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import unnamed.DeliveryLocationManager;
import unnamed.PoiPhotoModel;
import unnamed.StringHelper;
import unnamed.SearchKeyHelper;
import unnamed.Sr1PageTracker;
import unnamed.BaseSearchFragment;
import unnamed.Sr1ListCallback;
import unnamed.Sr1ListHost;
import unnamed.ClassResolver;
import unnamed.ActivityRegistry;
import unnamed.AnalyticsTracker;
import unnamed.Sr1ScreenTracker;
import unnamed.InfoListener;

/**
 * SR1 list screen. It also supplies ad unit ids to ADManager and acts as its own list callback and
 * list host.
 */
public class Sr1ListFragment extends BaseSearchFragment implements ADManager.AdUnitProvider, Sr1ListCallback, Sr1ListHost {

    protected Sr1ListPoiModel sr1ListModel;
    protected RecyclerView recyclerView;
    protected boolean separatorState;
    protected VotingFloatingButton floatingButton;
    protected InfoListener infoListener;
    // control-flow counters, updated on almost every call
    static int flipCounter = 1;
    private static final int scheduleDelay = 14;
    boolean initialized;
    private final List<PoiModel> poiList = new ArrayList<>();
    private final SearchConditionObject searchCondition = new SearchConditionObject();
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean trackOnResume = true;
    private boolean isRefreshing;
    private AddressModel lastAddress;
    private boolean hasPendingLoad;
    private boolean isLoadingMore;
    private int pageNumber;
    private Sr1ModeEnum sr1Mode = Sr1ModeEnum.Default;
    private PoiModel selectedPoi;
    private String searchKeyword = "";
    public boolean customHeadersEnabled = false;
    private boolean pendingGuestRefresh = false;
    private Sr1ListPoiModel filterModel;
    private PoiPhotoModel photoModel;
    private GAActionGroupEnum actionGroup;
    static int resetCounter;

    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            ArrayList arrayList = new ArrayList<>();
            // Ad units are collected only when the header has no corporate account, separatorState
            // is false and there is no search keyword. Otherwise the empty list is returned.
            // sr1ListModel and its searchHeader must be non-null, or the failure surfaces through
            // the catch below.
            if (sr1ListModel.searchHeader.corpAccountInfo == null && !separatorState && StringHelper.isEmpty(searchKeyword)) {
                // each value is read reflectively from a static field of a resolved class
                if (getResources().getBoolean(com.norvitix.android.R.bool.is_hms)) {
                    // mCountryId is consulted only when mRegionID is neither 0 nor 1. If it is not
                    // 2 either, nothing is added.
                    if (mRegionID == 0) {
                        if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12, -1 - TextUtils.indexOf("", '0', 0, 0), (char) (13489 - TextUtils.indexOf("", "", 0, 0))))
                                    .getField("accessgetDropdownMenuItemHorizontalPaddingp").get(null));
                        } else {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve(12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), -1 - TextUtils.indexOf("", '0', 0), (char) (13489 - TextUtils.indexOf("", "", 0, 0))))
                                    .getField("forEach").get(null));
                        }
                    } else if (mRegionID == 1) {
                        int i = flipCounter + 47;
                        // The % 128 keeps both counters within 0..127.
                        resetCounter = i % 128;
                        int i2 = i % 2;
                        if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12, ViewConfiguration.getTouchSlop() >> 8, (char) (13489 - View.getDefaultSize(0, 0))))
                                    .getField("TECameraSettingsOperation").get(null));
                        } else {
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve(12 - (KeyEvent.getMaxKeyCode() >> 16), KeyEvent.keyCodeFromString(""), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 13490)))
                                    .getField("findNamedViews").get(null));
                        }
                    } else if (mCountryId == 2) {
                        int i = resetCounter + 121;
                        flipCounter = i % 128;
                        if (i % 2 == 0) {
                            getResources().getBoolean(com.norvitix.android.R.bool.is_production);
                            throw null;
                        }
                        if (getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13, ViewConfiguration.getKeyRepeatDelay() >> 16, (char) (13489 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                    .getField("setValue").get(null));
                        } else {
                            int i2 = View.resolveSizeAndState(0, 0, 0) + 12;
                            int indexOf = TextUtils.indexOf("", "", 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            arrayList.addAll((Collection) ((Class) ClassResolver.resolve(i2, indexOf, (char) (13488 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getField("accesssetTrackedInstancesp").get(null));
                        }
                    }
                } else if (getActivity() instanceof MmsActivity) {
                    // These branches use add, not addAll, so each field supplies a single value
                    // rather than a collection.
                    arrayList.add(((Class) ClassResolver.resolve(12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1 - ExpandableListView.getPackedPositionChild(0L), (char) (13489 - (ViewConfiguration.getEdgeSlop() >> 16)))).getField("MyRewardListFragment").get(null));
                    arrayList.add(((Class) ClassResolver.resolve(12 - Color.blue(0), android.os.Process.myPid() >> 22, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13489))).getField("nativeCheckComposerNodeExclusion").get(null));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    arrayList.add(((Class) ClassResolver.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11, 48 - AndroidCharacter.getMirror('0'), (char) (13489 - Color.argb(0, 0, 0, 0)))).getField("PoolStats").get(null));
                    arrayList.add(((Class) ClassResolver.resolve(12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.getCapsMode("", 0, 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13489))).getField("ISO8601Utils").get(null));
                } else {
                    arrayList.add(((Class) ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 12, ViewConfiguration.getWindowTouchSlop() >> 8, (char) (13489 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))).getField("isAuthoritative").get(null));
                    int i1 = 12 - TextUtils.getCapsMode("", 0, 0);
                    int i2 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    arrayList.add(((Class) ClassResolver.resolve(i1, i2, (char) (13489 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))).getField("getOpPackageName").get(null));
                    int i3 = 12 - View.resolveSizeAndState(0, 0, 0);
                    int i4 = android.os.Process.getGidForName("") + 1;
                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    arrayList.add(((Class) ClassResolver.resolve(i3, i4, (char) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 13489))).getField("onTooManyRedirects").get(null));
                    float minVolume = AudioTrack.getMinVolume();
                    arrayList.add(((Class) ClassResolver.resolve(12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0), (char) (13489 - KeyEvent.normalizeMetaState(0)))).getField("checkParameterIsNotNull").get(null));
                }
            }
            // Never null. It is empty when the conditions above are not met.
            return arrayList;
        } catch (Throwable thrown) {
            // A missing field or a failed cast never yields a partial list, because the method
            // exits by throwing.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SearchConditionObject getSearchCondition() {
        int i = resetCounter + 115;
        int i2 = i % 128;
        flipCounter = i2;
        SearchConditionObject object;
        if (i % 2 == 0) {
            object = this.searchCondition;
            int i3 = 11 / 0;
        } else {
            object = this.searchCondition;
        }
        i2 += 35;
        resetCounter = i2 % 128;
        int i4 = i2 % 2;
        return object;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<PoiModel> getPoiList() {
        int i = resetCounter + 55;
        flipCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.poiList;
    }

    /**
     * Returns the options of the filter bar entry with id "87_87". The result is null when
     * filterModel or its option list is null, or when no entry matches.
     */
    public List<FilterBarOptionModel> getFilterBarOptions() {
        List<FilterBarOptionModel> list = null;
        if (this.filterModel != null && this.filterModel.filterBarOptions != null) {
            int i = resetCounter + 21;
            flipCounter = i % 128;
            Iterator<FilterBarOptionModel> iterator;
            if (i % 2 == 0) {
                iterator = this.filterModel.filterBarOptions.iterator();
                int i3 = 44 / 0;
            } else {
                iterator = this.filterModel.filterBarOptions.iterator();
            }
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                FilterBarOptionModel next = iterator.next();
                // Scanning continues after a match, so if the id appears more than once the last
                // entry wins. A null filter id fails here because equals is called on it.
                if (next.getFilterId().equals("87_87")) {
                    int i2 = flipCounter + 111;
                    resetCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        next.getOptions();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    list = next.getOptions();
                }
            }
        }
        return list;
    }

    @Override
    public void onDestroy() {
        int i = flipCounter + 43;
        resetCounter = i % 128;
        if (i % 2 == 0) {
            // Requests tagged with this fragment are cancelled before super.onDestroy.
            ApiManager.getRequestQueue().cancelAll(this);
            super.onDestroy();
            if (isDeliveryMode()) {
                int i2 = resetCounter + 113;
                flipCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    Log.d("Clear selected location in delivery location bar");
                    DeliveryLocationManager.getInstance().setSelectedAddress(null);
                    ((Object) null).hashCode();
                    throw null;
                }
                Log.d("Clear selected location in delivery location bar");
                // DeliveryLocationManager is reached through getInstance, so clearing the address
                // here affects every other reader of the selected address.
                DeliveryLocationManager.getInstance().setSelectedAddress(null);
            }
            return;
        }
        ApiManager.getRequestQueue().cancelAll(this);
        super.onDestroy();
        isDeliveryMode();
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void onResume() {
        int i;
        super.onResume();
        ActivityRegistry.remove("VotingCategoryTopActivity");
        ActivityRegistry.remove("VotingSr1ListingActivity");
        updateResumeOrderBar();
        // Reacts to an address picked elsewhere while this screen was paused. This happens only
        // when an earlier address was recorded and the manager now holds a different non-null one.
        // A null current address leaves the list unchanged.
        if (isDeliveryMode() && this.lastAddress != null) {
            int i2 = resetCounter + 97;
            flipCounter = i2 % 128;
            int i3 = i2 % 2;
            if (DeliveryLocationManager.getInstance().getSelectedAddress() != null
                    && !this.lastAddress.equals(DeliveryLocationManager.getInstance().getSelectedAddress())) {
                int i4 = flipCounter + 27;
                resetCounter = i4 % 128;
                int i5 = i4 % 2;
                onDeliveryAddressChanged();
            }
        }
        // The screen view is tracked on resume only while trackOnResume is set.
        if (this.trackOnResume) {
            int i4 = resetCounter + 3;
            flipCounter = i4 % 128;
            if (i4 % 2 == 0) {
                trackScreenView();
                this.trackOnResume = true;
            } else {
                trackScreenView();
                this.trackOnResume = false;
            }
        }
        boolean isTmReservation = SearchKeyHelper.hasValue(getSearchKeyInfos(), "tmReservation", "true");
        if (getArguments() != null) {
            int i5 = flipCounter + 79;
            resetCounter = i5 % 128;
            int i6 = i5 % 2;
            if ("mmsSr1".equals(getArguments().getString("GASource"))) {
                int i7 = flipCounter + 5;
                resetCounter = i7 % 128;
                int i8 = i7 % 2;
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        // Page tracking is skipped for table-map reservation searches (tmReservation = "true"),
        // for screens opened with GASource "mmsSr1", and when hosted in MmsActivity.
        if (!isTmReservation && i != 1) {
            int i9 = flipCounter + 19;
            resetCounter = i9 % 128;
            if (i9 % 2 != 0) {
                boolean isMms = getActivity() instanceof MmsActivity;
                int zero = 14 / 0;
                if (!isMms) {
                    Sr1PageTracker.trackResume(mRegionID, this);
                }
            } else if (!(getActivity() instanceof MmsActivity)) {
                Sr1PageTracker.trackResume(mRegionID, this);
            }
        }
        // With no data yet, loading is shown and data is fetched. Once data is loaded, only a
        // Sr1PagerActivity host re-checks needsReload, so other hosts keep their data across
        // resumes.
        if (!isDataLoaded()) {
            setShowLoading(true);
            loadData();
        } else if (getActivity() instanceof Sr1PagerActivity) {
            int i10 = flipCounter + 45;
            resetCounter = i10 % 128;
            int i11 = i10 % 2;
            if (needsReload()) {
                reload();
            }
        }
        // A refresh waiting for login runs once the user is no longer a guest. The flag is cleared
        // first, so it runs a single time.
        if (this.pendingGuestRefresh && !AuthStore.getIsGuest()) {
            int i12 = resetCounter + 57;
            flipCounter = i12 % 128;
            int i13 = i12 % 2;
            this.pendingGuestRefresh = false;
            refreshAfterLogin();
        }
        VotingFloatingButton votingFloatingButton = this.floatingButton;
        if (votingFloatingButton != null) {
            // A pending button event re-shows the existing layout. Without one, the work goes
            // through dispatch instead.
            if (votingFloatingButton.getFloatingButtonEvent() != null) {
                this.floatingButton.reShowLayout();
            } else {
                dispatch(new Object[]{this}, 600255536, -600255528, System.identityHashCode(this));
            }
        }
    }

    /**
     * No-op when there is no floating button or it has no pending event.
     */
    public void reshowFloatingButton() {
        // counter snapshot taken before the first update
        int counter = resetCounter;
        int i = counter + 91;
        flipCounter = i % 128;
        VotingFloatingButton votingFloatingButton;
        if (i % 2 == 0) {
            votingFloatingButton = this.floatingButton;
            int zero = 62 / 0;
            if (votingFloatingButton == null) {
                return;
            }
        } else {
            votingFloatingButton = this.floatingButton;
            if (votingFloatingButton == null) {
                return;
            }
        }
        counter += 41;
        flipCounter = counter % 128;
        int i2 = counter % 2;
        if (votingFloatingButton.getFloatingButtonEvent() != null) {
            int i3 = flipCounter + 67;
            resetCounter = i3 % 128;
            int i4 = i3 % 2;
            this.floatingButton.reShowLayout();
            int i5 = resetCounter + 39;
            flipCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Tracking needs both arguments and a context. If either is missing, nothing is sent.
     */
    protected void trackScreenView() {
        int i = resetCounter + 79;
        flipCounter = i % 128;
        int i2 = i % 2;
        if (getArguments() != null) {
            int i3 = flipCounter + 27;
            resetCounter = i3 % 128;
            if (i3 % 2 != 0) {
                getContext();
                ((Object) null).hashCode();
                throw null;
            } else if (getContext() == null) {
                int i4 = flipCounter + 99;
                resetCounter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                // landmarkId defaults to -1 when the argument is absent.
                Sr1ScreenTracker.trackScreen(requireContext(), getSearchKeyInfos(), getArguments().getInt("landmarkId", -1), isBookmarkedOnly(), getArguments().getString("HomeBlockId"), getArguments().getBoolean("OtherGATag"), this.screenName);
            }
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        int i = flipCounter;
        int i2 = i + 39;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        RecyclerView recycler = recyclerView;
        int i4 = i + 125;
        resetCounter = i4 % 128;
        int i5 = i4 % 2;
        return recycler;
    }

    @Override
    public void reload() {
        int i = resetCounter + 5;
        flipCounter = i % 128;
        if (i % 2 != 0) {
            clearList();
            resetPaging();
            loadData();
            trackScreenView();
            int i2 = flipCounter + 93;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        clearList();
        resetPaging();
        loadData();
        trackScreenView();
        throw null;
    }

    @Override
    public void onBookingConditionChanged() {
        try {
            String str;
            if (getTimeSlot() != null) {
                str = "; timeSlot:" + getTimeSlot();
            } else {
                str = "; period:" + getPeriod();
            }
            // timeSlot wins over period when it is non-null. For example, seat 2 with time slot
            // "19:00" gives a label ending "; seat:2; timeSlot:19:00". Any tracking exception is
            // swallowed, so the steps below still run.
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.TableMapRelated.getGaTagName(), GAActionNameEnum.DTSCHANGE.getGaTagName(), "bookingDate:" + getBookingDate() + "; seat:" + getSeat() + str);
        } catch (Exception unused) {
            // tracking failures are ignored
        }
        // Paging is reset and GASource becomes "sr1Picker", so later tracking reads the picker as
        // the source.
        resetPaging();
        if (getArguments() != null) {
            getArguments().putString("GASource", "sr1Picker");
        }
        // Page-1 searches skip both the bookmark or plain screen view here and trackScreenView
        // below.
        boolean page1 = GAScreenNameEnum.isPage1(getSearchKeyInfos());
        if (!page1) {
            int i = flipCounter + 109;
            resetCounter = i % 128;
            if (i % 2 != 0) {
                isBookmarkedOnly();
                ((Object) null).hashCode();
                throw null;
            } else if (isBookmarkedOnly()) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                FragmentActivity activity = getActivity();
                StringBuilder sb = new StringBuilder();
                sb.append(this.screenName.getRootGaTagName());
                String gaTagName;
                // With root tag R, MybookmarkedPOI and BookmarkedPOI send "R.1". Other screens
                // send R followed by the BookmarkPage tag and "1".
                if (this.screenName != GAScreenNameEnum.MybookmarkedPOI) {
                    int i2 = resetCounter + 83;
                    flipCounter = i2 % 128;
                    int i3 = i2 % 2;
                    gaTagName = this.screenName != GAScreenNameEnum.BookmarkedPOI ? GAScreenNameEnum.BookmarkPage.getGaTagName() : ".";
                } else {
                    gaTagName = ".";
                }
                sb.append(gaTagName);
                sb.append("1");
                tracker.trackScreen(activity, sb.toString());
            } else if (this.screenName != null) {
                // Plain screens send their own tag with "1" appended. Nothing is sent when
                // screenName is null.
                AnalyticsTracker.getInstance().trackScreen(getActivity(), this.screenName.getGaTagName() + "1");
            }
        }
        if (!page1) {
            trackScreenView();
        }
    }

}
