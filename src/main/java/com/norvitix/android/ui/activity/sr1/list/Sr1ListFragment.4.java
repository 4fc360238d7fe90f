package com.norvitix.android.ui.activity.sr1.list;
import android.text.TextUtils;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.facebook.FacebookSdk;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListActivity;
import com.norvitix.android.ui.enums.FilterBarType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.BaseSrlFragment;
import unnamed.SearchKeyHelper;
import unnamed.Sr1ListAdapter;
import unnamed.Sr1ListItem;
import unnamed.Sr1Navigator;
import unnamed.Sr1PageHelper;
import unnamed.Sr1SearchRequest;
import unnamed.Sr1StatusItem;
import unnamed.SrlController;
import unnamed.SrlFilterListener;
import unnamed.SrlPageListener;
import unnamed.TagsHeaderHelper;
import unnamed.StringUtils;
import unnamed.UserLocationHelper;

public class Sr1ListFragment extends BaseSrlFragment implements ADManager.AdListener, SrlPageListener, SrlFilterListener {
    static int flipCounter = 1;
    static int resetCounter;
    private boolean emptyListShown;
    private int pageNumber;
    private LinearLayoutManager layoutManager;
    private boolean isRefreshing;
    private boolean listInitialized;
    private Sr1SearchRequest requestBody;
    private String keyword;
    private boolean firstPageRequest;
    public Sr1ListAdapter recyclerAdapter;
    protected Sr1PageHelper pageHelper;
    private long requestTimestamp;
    private TagsHeaderHelper tagsHeaderHelper;
    private final List<PoiModel> poiList = new ArrayList<>();
    private final SearchConditionObject searchCondition = new SearchConditionObject();
    private Sr1ModeEnum sr1Mode = Sr1ModeEnum.Default;
    public boolean goTriggered = false;
    private final SrlController srlController = new SrlController(new SnackBarReceiver());

    // Retries the request when the list still holds a status item.
    private void handleLoggingExtras() {
        int i = 2 % 2;
        int i1 = resetCounter + 61;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            isActive();
            throw null;
        }
        // Nothing happens when the fragment is not active. The connection error is removed before
        // the scan, and at most one retry is issued however many status items are present.
        if (isActive()) {
            removeConnectionError();
            Iterator<Sr1ListItem> iter = this.recyclerAdapter.getItems().iterator();
            int i2 = flipCounter + 29;
            resetCounter = i2 % 128;
            int i3 = i2 % 2;
            while (iter.hasNext()) {
                if (iter.next() instanceof Sr1StatusItem) {
                    retryRequest();
                    break;
                }
            }
        }
        int i2 = flipCounter + 123;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    protected void resetState() {
        int i = 2 % 2;
        int i1 = resetCounter + 103;
        flipCounter = i1 % 128;
        int i2 = i1 % 2;
        // A pending retry is handled before loadData runs.
        handleLoggingExtras();
        loadData();
        int i3 = flipCounter + 13;
        resetCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    // Fills the search keys used by the list request.
    private boolean buildSearchParams() {
        int i = 2 % 2;
        List keyInfos = getSearchKeyInfos();
        boolean empty = TextUtils.isEmpty(SearchKeyHelper.getValue(keyInfos, "regionId"));
        boolean canRequest = true;
        // The fragment's region is used only when the keys carry no region, so a region chosen by
        // the caller is kept.
        if (empty) {
            SearchKeyHelper.putSearchKey(keyInfos, "regionId", String.valueOf(mRegionID), true, "");
        }
        SearchKeyHelper.putSearchKey(keyInfos, "bookmarkedOnly", String.valueOf(isBookmarkedOnly()), true,
                getString(com.norvitix.android.R.string.button_bookmarked));
        if (getActivity() instanceof BookmarkSr1ListActivity) {
            int i1 = flipCounter + 73;
            resetCounter = i1 % 128;
            int i2 = i1 % 2;
            SearchKeyHelper.putSearchKey(keyInfos, "apiEntryPoint", String.valueOf(19), true, "");
        }
        // The paging keys are rewritten on every call, so they always follow the current
        // pageNumber and page size.
        SearchKeyHelper.putSearchKey(keyInfos, "startat", String.valueOf(pageNumber), true, "");
        SearchKeyHelper.putSearchKey(keyInfos, "rows", String.valueOf(getPageSize()), true, "");
        // Geo is filled in only when absent and only while the fragment is attached to an
        // activity.
        if (TextUtils.isEmpty(SearchKeyHelper.getValue(keyInfos, "geo")) && getActivity() != null) {
            int i1 = resetCounter + 51;
            flipCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                        "android.permission.ACCESS_FINE_LOCATION");
                throw null;
            }
            int noLocation;
            l1: {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Location counts as usable
                // only if fine-location permission is granted and location is enabled. Any other
                // path leaves noLocation at 1.
                if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                        "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    if (UserLocationHelper.getInstance(FacebookSdk.getApplicationContext()).isLocationEnabled()) {
                        noLocation = 0;
                        break l1;
                    }
                    int i3 = resetCounter + 95;
                    flipCounter = i3 % 128;
                    int i4 = i3 % 2;
                }
                int i3 = flipCounter + 57;
                resetCounter = i3 % 128;
                int i4 = i3 % 2;
                noLocation = 1;
            }
            NorviTixLocation lastLocation = UserLocationHelper.getInstance(getActivity().getApplicationContext())
                    .getLastLocation();
            // Writes geo as "latitude,longitude", e.g. 22.28 and 114.16 give "22.28,114.16". This
            // only happens when the caller had no geo and a last location exists.
            if (noLocation == 0 && lastLocation != null) {
                SearchKeyHelper.putSearchKey(keyInfos, "geo", String.valueOf(lastLocation.getLatitude() + "," + lastLocation.getLongitude()), true, "");
            } else if (!TextUtils.isEmpty(this.keyword)) {
                canRequest = false;
            }
        }
        // The keys are written back even when the method returns false.
        updateSearchKeys(keyInfos);
        int i1 = resetCounter + 99;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return canRequest;
    }

    public void showNoResult() {
        int i = 2 % 2;
        // Loading is stopped before the no-result view is shown, whichever branch is taken.
        this.recyclerAdapter.setLoading(false);
        NoResultType type;
        l1: {
            // In bookmarked-only mode, delivery shows the no-GPS view when no geo key is set, and
            // the delivery empty view otherwise. Other modes show the bookmark empty view.
            if (isBookmarkedOnly()) {
                if (this.sr1Mode == Sr1ModeEnum.Delivery) {
                    int i1 = flipCounter + 5;
                    resetCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        boolean empty = TextUtils.isEmpty(SearchKeyHelper.getValue(getSearchKeyInfos(), "geo"));
                        int i2 = 27 / 0;
                        if (empty) {
                            type = NoResultType.NO_GPS_TYPE;
                        } else {
                            type = NoResultType.DELIVERY_NO_RESULT_TYPE;
                        }
                    } else if (TextUtils.isEmpty(SearchKeyHelper.getValue(getSearchKeyInfos(), "geo"))) {
                        type = NoResultType.NO_GPS_TYPE;
                    } else {
                        type = NoResultType.DELIVERY_NO_RESULT_TYPE;
                    }
                } else {
                    type = NoResultType.BOOKMARK_NO_RESULT_TYPE;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    int i1 = flipCounter + 93;
                    resetCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        activity.invalidateOptionsMenu();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The options menu is rebuilt only in bookmarked-only mode.
                    activity.invalidateOptionsMenu();
                }
            } else if (this.sr1Mode == Sr1ModeEnum.Delivery) {
                if (!TextUtils.isEmpty(SearchKeyHelper.getValue(getSearchKeyInfos(), "geo"))) {
                    int i1 = resetCounter + 125;
                    flipCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        NoResultType deliveryType = NoResultType.DELIVERY_NO_RESULT_TYPE;
                        throw null;
                    }
                    type = NoResultType.DELIVERY_NO_RESULT_TYPE;
                } else {
                    type = NoResultType.NO_GPS_TYPE;
                    int i1 = resetCounter + 87;
                    flipCounter = i1 % 128;
                    int i2 = i1 % 2;
                }
            } else if (!TextUtils.isEmpty(this.keyword)) {
                int i1 = flipCounter + 77;
                resetCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    int distance = SearchKeyHelper.getDistance(getSearchKeyInfos());
                    int i2 = 18 / 0;
                    if (distance <= 0) {
                        type = NoResultType.DEFAULT_NO_RESULT_TYPE;
                        break l1;
                    }
                } else if (SearchKeyHelper.getDistance(getSearchKeyInfos()) <= 0) {
                    type = NoResultType.DEFAULT_NO_RESULT_TYPE;
                    break l1;
                }
                int i2 = resetCounter + 41;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
                type = NoResultType.NEARBY_NO_RESULT_TYPE;
                type.setDistance(SearchKeyHelper.getDistance(getSearchKeyInfos()));
            } else {
                type = NoResultType.DEFAULT_NO_RESULT_TYPE;
            }
        }
        // Holds the chosen type in a separate variable so the click handler can read it.
        NoResultType finalType = type;
        showNoResultView(type, view -> {
            int i4 = 2 % 2;
            int i5 = resetCounter + 71;
            flipCounter = i5 % 128;
            if (i5 % 2 == 0) {
                getNorviTixSuperActivity();
                throw null;
            }
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            // The click handler does nothing once the fragment has no host activity.
            if (activity == null) {
                return;
            }
            int i6;
            // The no-GPS view asks for location permission. Every other type opens search with the
            // current region.
            if (finalType == NoResultType.NO_GPS_TYPE) {
                int i7 = flipCounter + 27;
                resetCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    requestLocationPermission(activity);
                    ((Object) null).hashCode();
                    throw null;
                }
                requestLocationPermission(activity);
                i6 = resetCounter + 113;
                flipCounter = i6 % 128;
            } else {
                Sr1Navigator.openSearch(activity, srlController, mRegionID);
                i6 = flipCounter + 1;
                resetCounter = i6 % 128;
            }
            int i7 = i6 % 2;
        });
    }

    protected void reloadList() {
        int i = 2 % 2;
        int i1 = resetCounter + 31;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            this.recyclerAdapter.setLoading(true);
            this.firstPageRequest = false;
            this.pageNumber = 1;
        } else {
            // Restarting at page 0 with firstPageRequest set makes this request count as a fresh
            // first page.
            this.recyclerAdapter.setLoading(true);
            this.firstPageRequest = true;
            this.pageNumber = 0;
        }
        requestData(RestaurantManager.RestaurantApiMethod.RetrieveSR1PoiList);
    }

    public void applyResultModel(Sr1ListPoiModel sr1ListPoiModel) {
        int i = 2 % 2;
        int i1 = resetCounter + 59;
        flipCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 4 / 0;
            // A null model returns before the filter bar or the mode is touched, so both keep
            // their previous state.
            if (sr1ListPoiModel == null) {
                return;
            }
        } else if (sr1ListPoiModel == null) {
            return;
        }
        List<Sr1ListPoiModel.TagModel> tags;
        l1: {
            // Non-empty search-header tags take precedence over popular dishes. Only the tags path
            // sets an insert position, at the current item count, so the tag header goes after the
            // rows already in the list.
            if (sr1ListPoiModel.searchHeader != null) {
                int i2 = resetCounter + 35;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
                if (sr1ListPoiModel.searchHeader.tags != null && !sr1ListPoiModel.searchHeader.tags.isEmpty()) {
                    this.tagsHeaderHelper.setInsertPosition(this.recyclerAdapter.getItemCount());
                    tags = sr1ListPoiModel.searchHeader.tags;
                    break l1;
                }
            }
            if (sr1ListPoiModel.searchHeader != null) {
                int i2 = resetCounter + 81;
                flipCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    List<Sr1ListPoiModel.TagModel> popularDishs = sr1ListPoiModel.searchHeader.popularDishs;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (sr1ListPoiModel.searchHeader.popularDishs != null && !sr1ListPoiModel.searchHeader.popularDishs.isEmpty()) {
                    tags = sr1ListPoiModel.searchHeader.popularDishs;
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
        }
        boolean z;
        // The first argument to updateFilterBar is true only when no search is running, the search
        // is empty and no POI has been collected.
        if (!isSearching() && isSearchEmpty()) {
            int i2 = resetCounter + 107;
            flipCounter = i2 % 128;
            if (i2 % 2 == 0) {
                this.poiList.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            if (this.poiList.isEmpty()) {
                int i3 = resetCounter + 87;
                flipCounter = i3 % 128;
                int i4 = i3 % 2;
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        updateFilterBar(z, sr1ListPoiModel.filterBarOptions, sr1ListPoiModel.hideAndSelectedSearchOptions, tags);
        // The mode is reset to Default before the selected options are scanned, so a mode from an
        // earlier response never carries over. Later selected options overwrite earlier ones.
        // Offer is the exception: it only replaces Default, so Offer combined with Delivery, for
        // example, stays Delivery.
        this.sr1Mode = Sr1ModeEnum.Default;
        if (sr1ListPoiModel.filterBarOptions != null) {
            for (FilterBarOptionModel filterBarOptionModel : sr1ListPoiModel.filterBarOptions) {
                // Null entries and unselected options never change the mode.
                if (filterBarOptionModel != null && filterBarOptionModel.getSelected()) {
                    if (filterBarOptionModel.getType() == FilterBarType.Delivery.getType()) {
                        this.sr1Mode = Sr1ModeEnum.Delivery;
                        continue;
                    }
                    if (filterBarOptionModel.getType() == 57) {
                        this.sr1Mode = Sr1ModeEnum.Queuing;
                        continue;
                    }
                    // Type 43 and BOOKWITHPREPAIDMENU both map to Booking. A selected option of
                    // any type not listed here sets the mode back to Default, which also discards
                    // an earlier Offer.
                    if (filterBarOptionModel.getType() != 43 && filterBarOptionModel.getType() != FilterBarType.BOOKWITHPREPAIDMENU.getType()) {
                        if (filterBarOptionModel.getType() == 64) {
                            this.sr1Mode = Sr1ModeEnum.TakeWay;
                            continue;
                        }
                        if (filterBarOptionModel.getType() == 65) {
                            int i2 = resetCounter + 63;
                            flipCounter = i2 % 128;
                            if (i2 % 2 == 0) {
                                this.sr1Mode = Sr1ModeEnum.DineIn;
                                int i3 = 94 / 0;
                                continue;
                            }
                            this.sr1Mode = Sr1ModeEnum.DineIn;
                            continue;
                        }
                        if (filterBarOptionModel.getType() == FilterBarType.Offer.getType()) {
                            int i2 = flipCounter + 67;
                            resetCounter = i2 % 128;
                            int i3 = i2 % 2;
                            if (this.sr1Mode == Sr1ModeEnum.Default) {
                                this.sr1Mode = Sr1ModeEnum.Offer;
                            }
                            continue;
                        }
                        this.sr1Mode = Sr1ModeEnum.Default;
                        continue;
                    }
                    this.sr1Mode = Sr1ModeEnum.Booking;
                }
            }
        } else if (isDeliveryMode()) {
            int i2 = flipCounter + 89;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.sr1Mode = Sr1ModeEnum.Delivery;
                ((Object) null).hashCode();
                throw null;
            }
            this.sr1Mode = Sr1ModeEnum.Delivery;
        } else if (isQueuingMode()) {
            int i2 = flipCounter + 49;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.sr1Mode = Sr1ModeEnum.Queuing;
                int i3 = 95 / 0;
            } else {
                this.sr1Mode = Sr1ModeEnum.Queuing;
            }
        } else if (isBookingMode()) {
            this.sr1Mode = Sr1ModeEnum.Booking;
        } else if (isTakeAwayMode()) {
            this.sr1Mode = Sr1ModeEnum.TakeWay;
        } else if (isDineInMode()) {
            this.sr1Mode = Sr1ModeEnum.DineIn;
        } else {
            this.sr1Mode = Sr1ModeEnum.Default;
        }
    }

    // Compares two non-empty strings ignoring case.
    private boolean isSameNonEmpty(String str, String str2) {
        int i = 2 % 2;
        // A blank string never matches, not even another blank one. Otherwise the comparison
        // ignores case, so "Abc" matches "aBC".
        if (!StringUtils.isBlank(str)) {
            int i1 = resetCounter + 115;
            flipCounter = i1 % 128;
            if (i1 % 2 == 0) {
                StringUtils.isBlank(str2);
                ((Object) null).hashCode();
                throw null;
            }
            if (!StringUtils.isBlank(str2)) {
                boolean equalsIgnoreCase = str.equalsIgnoreCase(str2);
                int i2 = resetCounter + 31;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
                return equalsIgnoreCase;
            }
        }
        return false;
    }
}
