package com.norvitix.android.ui.activity.sr1.list;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.FacebookSdk;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import unnamed.BaseSearchListFragment;
import unnamed.BookmarkCategoryCallback;
import unnamed.DateUtil;
import unnamed.LocationHelper;
import unnamed.OfferItem;
import unnamed.PoiActionHelper;
import unnamed.PoiListAdapter;
import unnamed.PoiListCallback;
import unnamed.SearchKeyInfoHelper;
import unnamed.Sr1ListBinding;

public class Sr1ListFragment extends BaseSearchListFragment implements ADManager.AdCallback, BookmarkCategoryCallback, PoiListCallback {
    static int stateCounter = 1;
    static int stateBackup;
    private GAScreenNameEnum gaScreenName;
    private boolean hasPendingLoad2;
    private boolean isRefreshing;
    private View bookmarkAnchorView;
    private boolean isLoadingMore;
    protected RecyclerView recyclerView;
    public PoiListAdapter adapter;
    private PoiModel selectedPoi;
    protected Sr1ListBinding binding;
    private GAActionGroupEnum gaActionGroup;
    private final List<OfferItem> offerItems = new ArrayList<>();
    private boolean isFirstLoad = true;
    public boolean needRefresh = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = 2 % 2;
        int noBoostId = -1;
        BookmarkableModel bookmarkableModel = null;
        if (requestCode == 2312) {
            int state = stateBackup + 9;
            stateCounter = state % 128;
            if (state % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            PoiModel poiModel = this.selectedPoi;
            if (poiModel != null && resultCode != -1) {
                if (resultCode == 1) {
                    poiModel.isBookmarked = true;
                } else if (resultCode == 0) {
                    poiModel.isBookmarked = false;
                }
                this.adapter.notifyDataSetChanged();
            }
            if (getActivity() instanceof Sr1ListActivity) {
                ((Sr1ListActivity) getActivity()).refreshBookmarks();
            } else if (getActivity() instanceof MmsActivity) {
                ((MmsActivity) getActivity()).refreshMmsBookmarks();
            }
        } else if (requestCode == 2666) {
            if (data != null) {
                PoiBookmarkCategoryRootModel parcelable = (PoiBookmarkCategoryRootModel) data.getExtras().getParcelable("categories");
                if (parcelable != null) {
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> hashSet = new HashSet<>();
                    if (parcelable.getBookmarkCategories() != null) {
                        int state = stateCounter + 1;
                        stateBackup = state % 128;
                        if (state % 2 != 0) {
                            parcelable.getBookmarkCategories().iterator();
                            throw null;
                        }
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model : parcelable.getBookmarkCategories()) {
                            if (model != null) {
                                int state2 = stateCounter + 43;
                                stateBackup = state2 % 128;
                                int parity2 = state2 % 2;
                                if (model.isBookmarked()) {
                                    hashSet.add(model);
                                }
                            }
                        }
                    }
                    if (parcelable.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel model2 : parcelable.getLatestBookmarkCategories()) {
                            if (model2 != null && model2.isBookmarked()) {
                                hashSet.add(model2);
                            }
                        }
                    }
                    View view = this.bookmarkAnchorView;
                    BookmarkableModel model1 = view != null ? (BookmarkableModel) view.getTag(com.norvitix.android.R.id.poi_model) : bookmarkableModel;
                    if (hashSet.isEmpty()) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel country = RegionManager.getInstance(requireContext()).getCountry(mRegionID);
                        if (country != null) {
                            categoryModel.setBookmarkCategoryId(country.defaultBookmarkPoiCategoryId);
                            hashSet.add(categoryModel);
                            BookmarkWidgetHelper.bookmark(model1, mRegionID, new ArrayList(hashSet), parcelable.isPrivate(), this.bookmarkAnchorView, new BookmarkWidgetHelper.BookmarkListener() {
                                @Override
                                public void bookmark(boolean z) {
                                    if (!z && Sr1ListFragment.this.bookmarkAnchorView != null && Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) != null && (Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) instanceof PoiModel)) {
                                        ((PoiModel) Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model)).isBookmarked = false;
                                        Sr1ListFragment.this.adapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                                }
                            });
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(model1, mRegionID, new ArrayList(hashSet), parcelable.isPrivate(), this.bookmarkAnchorView, new BookmarkWidgetHelper.BookmarkListener() {
                            @Override
                            public void bookmark(boolean z) {
                                if (!z && Sr1ListFragment.this.bookmarkAnchorView != null && Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) != null && (Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) instanceof PoiModel)) {
                                    ((PoiModel) Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model)).isBookmarked = false;
                                    Sr1ListFragment.this.adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                            }
                        });
                    }
                }
            } else {
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> arrayList = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel2 = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel country2 = RegionManager.getInstance(requireContext()).getCountry(mRegionID);
                if (country2 != null) {
                    categoryModel2.setBookmarkCategoryId(country2.defaultBookmarkPoiCategoryId);
                    arrayList.add(categoryModel2);
                    View view2 = this.bookmarkAnchorView;
                    if (view2 != null) {
                        int state = stateBackup + 19;
                        stateCounter = state % 128;
                        int parity = state % 2;
                        bookmarkableModel = (BookmarkableModel) view2.getTag(com.norvitix.android.R.id.poi_model);
                    }
                    BookmarkWidgetHelper.bookmark(bookmarkableModel, mRegionID, arrayList, false, this.bookmarkAnchorView, new BookmarkWidgetHelper.BookmarkListener() {
                        @Override
                        public void bookmark(boolean z) {
                            if (!z && Sr1ListFragment.this.bookmarkAnchorView != null && Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) != null && (Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model) instanceof PoiModel)) {
                                ((PoiModel) Sr1ListFragment.this.bookmarkAnchorView.getTag(com.norvitix.android.R.id.poi_model)).isBookmarked = false;
                                Sr1ListFragment.this.adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
                        }
                    });
                    int state2 = stateCounter + 89;
                    stateBackup = state2 % 128;
                    int parity2 = state2 % 2;
                }
            }
        } else if (requestCode == 1001) {
            int state = stateCounter + 21;
            stateBackup = state % 128;
            int parity = state % 2;
            if (this.selectedPoi != null) {
                TimePicker.TimePickerCallback callback = (TimePicker.TimePickerCallback<Intent>) intent -> {
                    int mod = 2 % 2;
                    int counter = stateBackup + 69;
                    stateCounter = counter % 128;
                    int counterParity = counter % 2;
                    int seats = intent.getIntExtra("seat", 2);
                    int year = intent.getIntExtra("year", 2016);
                    int month = intent.getIntExtra("month", 8);
                    int day = intent.getIntExtra("day", 1);
                    int hour = intent.getIntExtra("hour", -1);
                    int minute = intent.getIntExtra("minute", 0);
                    Calendar instance = Calendar.getInstance();
                    int hourOfDay;
                    if (hour == -1) {
                        int counter2 = stateBackup + 45;
                        stateCounter = counter2 % 128;
                        hourOfDay = counter2 % 2 == 0 ? 0 : 1;
                    } else {
                        int counter2 = stateBackup + 55;
                        stateCounter = counter2 % 128;
                        int counterParity2 = counter2 % 2;
                        hourOfDay = hour;
                    }
                    instance.set(year, month, day, hourOfDay, minute);
                    Date time = instance.getTime();
                    char[] encoded = {};
                    int length = TextUtils.indexOf("", "", 0, 0) + 10;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte key = (byte) (113 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, key, decoded);
                    String dateText = DateUtil.format(time, ((String) decoded[0]).intern());
                    String timeText;
                    if (hour != -1) {
                        int counter3 = stateCounter + 75;
                        stateBackup = counter3 % 128;
                        int counterParity3 = counter3 % 2;
                        Date time2 = instance.getTime();
                        char[] encoded2 = {};
                        int length2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5;
                        byte key2 = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 106);
                        Object[] decoded2 = new Object[1];
                        decodeString(encoded2, length2, key2, decoded2);
                        timeText = DateUtil.format(time2, ((String) decoded2[0]).intern());
                    } else {
                        timeText = null;
                    }
                    String seatZoneId = intent.getStringExtra("seatZoneId");
                    ArrayList<Integer> specialOccasionIds = intent.getIntegerArrayListExtra("specialOccasionIds");
                    String remark = intent.getStringExtra("remark");
                    PoiActionHelper.startBooking(requireActivity(), this.selectedPoi, dateText, timeText, seats, seatZoneId, specialOccasionIds, remark);
                };
                PoiModel poiModel = this.selectedPoi;
                int boostId = poiModel != null && poiModel.isBoosted ? this.selectedPoi.boostId : noBoostId;
                ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
                builder.setDate(getBookingDate()).setTime(getBookingTime()).setSeats(getBookingSeats()).setPeriod(getBookingPeriod())
                        .setRegionId(this.selectedPoi.regionId).setPoiId(this.selectedPoi.poiId)
                        .setBoostId(boostId).setGASn("").setCallback(callback);
                if (this.selectedPoi.bookingMenu != null && this.selectedPoi.bookingMenu.size() > 0) {
                    Iterator<BookingMenuModel> it = this.selectedPoi.bookingMenu.iterator();
                    while (it.hasNext()) {
                        if (it.next().isPremiumMenu()) {
                            builder.setPremiumMenu(true);
                            break;
                        }
                    }
                }
                ApiTimePickerStrategy strategy = builder.build();
                TimePicker.newInstance((NorviTixSuperActivity) getActivity(), strategy);
            }
        } else if (requestCode == 32534) {
            if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 && LocationHelper.getInstance(FacebookSdk.getApplicationContext()).isLocationEnabled()) {
                int state = stateBackup + 27;
                stateCounter = state % 128;
                if (state % 2 == 0) {
                    List<SearchKeyInfo> searchKeyInfos = getSearchKeyInfos();
                    SearchKeyInfoHelper.hasValue(searchKeyInfos, "takeAway", "true");
                    SearchKeyInfoHelper.hasValue(searchKeyInfos, "dineIn", "true");
                    throw null;
                }
                List<SearchKeyInfo> searchKeyInfos2 = getSearchKeyInfos();
                boolean takeAway = SearchKeyInfoHelper.hasValue(searchKeyInfos2, "takeAway", "true");
                boolean dineIn = SearchKeyInfoHelper.hasValue(searchKeyInfos2, "dineIn", "true");
                if (!takeAway) {
                    int state2 = stateBackup + 51;
                    stateCounter = state2 % 128;
                    int parity2 = state2 % 2;
                    if (!dineIn) {
                        return;
                    }
                }
                setLoadMoreEnabled(false);
                SearchKeyInfoHelper.putValue(searchKeyInfos2, "sortBy", SearchSortModeEnum.Distance.toString(), false, "");
                setSearchKeyInfos(searchKeyInfos2);
                Sr1ListBinding viewBinding = this.binding;
                if (viewBinding != null) {
                    viewBinding.emptyView.setVisibility(8);
                }
                updateResumeOrderBar();
                clearList();
                showLoading(true);
                LocationHelper.getInstance(FacebookSdk.getApplicationContext()).requestLocationWithCode(new GpsManagerBase.LocationCallback() {
                    @Override
                    public void onLocationReceived(GpsManagerBase gpsManagerBase, NorviTixLocation norviTixLocation) {
                        if (Sr1ListFragment.this.isActive()) {
                            Sr1ListFragment.this.reloadByLocation();
                        }
                    }

                    @Override
                    public void onLocationFailed(GpsManagerBase gpsManagerBase) {
                        Sr1ListFragment.this.showNoResult(NoResultType.NO_GPS_TYPE);
                    }
                }, 1000, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel categoryRootModel, View view) {
        int i = 2 % 2;
        int state = stateCounter + 47;
        stateBackup = state % 128;
        if (state % 2 != 0) {
            this.bookmarkAnchorView = view;
            PoiActionHelper.onBookmarkClick(this, categoryRootModel, mRegionID, view);
            ((Object) null).hashCode();
            throw null;
        }
        this.bookmarkAnchorView = view;
        PoiActionHelper.onBookmarkClick(this, categoryRootModel, mRegionID, view);
        int state2 = stateCounter + 55;
        stateBackup = state2 % 128;
        if (state2 % 2 != 0) {
            throw null;
        }
    }
}
