package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import unnamed.BookingResultAdapter;
import unnamed.CampaignInfoItem;
import unnamed.CampaignOfferItem;
import unnamed.CampaignRequestHelper;
import unnamed.ClassResolver;
import unnamed.DateFormatHelper;
import unnamed.ListJoiner;
import unnamed.MenuNavigator;
import unnamed.OnResultCallback;
import unnamed.ResultItem;

public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdTargetingProvider, TimePicker.TimePickerCallback {
    public static final int VALUE_1001 = 1001;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_3 = 3;
    public static final int VALUE_5 = 5;
    static int guardCounter;
    private static long decryptKey = -1829356598426049462L;
    static int guardValue = 1;
    protected BookingResultAdapter adapter;
    private BookingModel bookingModel;
    protected RecyclerView recyclerView;
    private PoiModel poiModel;

    /**
     * Builds a search condition from poiModel, which must be non-null. PoiID and PriceRangeID are
     * always set as decimal strings, for example poiId 123 gives "123".
     */
    public SearchConditionObject getSearchCondition() {
        int i = 2 % 2;
        PoiModel poiModel = this.poiModel;
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        searchConditionObject.PoiID = "" + poiModel.poiId;
        searchConditionObject.PriceRangeID = "" + poiModel.priceRangeId;
        // For each list below, a null list leaves its field unset. A non-null list, even an empty
        // one, still calls ListJoiner.join, with ids in iteration order and ',' as separator.
        if (poiModel.amenities != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            Iterator<PoiModel.AmenityModel> it = poiModel.amenities.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                arrayList.add("" + it.next().categoryId);
            }
            searchConditionObject.AmtID = ListJoiner.join(arrayList, ',');
            int i2 = guardValue + 11;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        if (poiModel.dishes != null) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            Iterator<PoiModel.DishModel> it2 = poiModel.dishes.iterator();
            while (it2.hasNext()) {
                arrayList2.add("" + it2.next().categoryId);
            }
            searchConditionObject.DishID = ListJoiner.join(arrayList2, ',');
        }
        // DistID is set only when a district is present.
        if (poiModel.district != null) {
            searchConditionObject.DistID = "" + poiModel.district.getDistrictId();
            int i4 = guardCounter + 41;
            guardValue = i4 % 128;
            int i5 = i4 % 2;
        }
        if (poiModel.cuisines != null) {
            ArrayList<String> arrayList3 = new ArrayList<>();
            Iterator<PoiModel.CuisinesModel> it3 = poiModel.cuisines.iterator();
            while (it3.hasNext()) {
                arrayList3.add("" + it3.next().categoryId);
            }
            searchConditionObject.CsnID = ListJoiner.join(arrayList3, ',');
        }
        if (poiModel.promotions != null) {
            ArrayList<String> arrayList5 = new ArrayList<>();
            Iterator<PoiModel.PromotionModel> it5 = poiModel.promotions.iterator();
            while (it5.hasNext()) {
                arrayList5.add("" + it5.next().promotionId);
            }
            searchConditionObject.PromotionId = ListJoiner.join(arrayList5, ',');
        }
        if (poiModel.conditions != null) {
            ArrayList<String> arrayList6 = new ArrayList<>();
            Iterator<PoiModel.ConditionModel> it6 = poiModel.conditions.iterator();
            while (it6.hasNext()) {
                arrayList6.add("" + it6.next().conditionId);
            }
            searchConditionObject.ConditionId = ListJoiner.join(arrayList6, ',');
        }
        return searchConditionObject;
    }

    public void handleBookingResultIntent(Intent intent) {
        int i = 2 % 2;
        int i2 = guardCounter + 71;
        guardValue = i2 % 128;
        int i3 = i2 % 2;
        // These are the fallbacks when an extra is absent: 2 seats, year 2016, month index 8, day
        // 1 and minute 0.
        int seat = intent.getIntExtra("seat", 2);
        int year = intent.getIntExtra("year", 2016);
        int month = intent.getIntExtra("month", 8);
        int day = intent.getIntExtra("day", 1);
        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", 0);
        Calendar instance = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so the "month" extra is read as a Calendar month
        // index (the default 8 is September, not August). Seconds and milliseconds keep the values
        // from Calendar.getInstance().
        instance.set(year, month, day, hour == -1 ? 1 : hour, minute);
        Date time = instance.getTime();
        int capsMode = 52433 - TextUtils.getCapsMode("", 0, 0);
        char[] cArr = {'\ub260', '\u7eb1', '\u2bc2', '\ud413', '\u8170', '\ub241', '\u7eb2', '\u2b83', '\ud4f5', '\u8124'};
        Object[] objArr = new Object[1];
        decryptString(capsMode, cArr, objArr);
        String bookingDate = DateFormatHelper.format(time, ((String) objArr[0]).intern());
        String timeSlot;
        // Without an hour extra the time slot is taken from the current time
        if (hour != -1) {
            int i4 = guardCounter + 43;
            guardValue = i4 % 128;
            Date slotTime;
            Object pattern;
            if (i4 % 2 == 0) {
                slotTime = instance.getTime();
                int maximumDrawingCacheSize = 32288 - (ViewConfiguration.getMaximumDrawingCacheSize() >>> 52);
                char[] cArr2 = {'\ub251', '\ua55e', '\u9c3d', '\uf759', '\uee48'};
                Object[] objArr2 = new Object[1];
                decryptString(maximumDrawingCacheSize, cArr2, objArr2);
                pattern = objArr2[0];
            } else {
                slotTime = instance.getTime();
                int maximumDrawingCacheSize2 = 5903 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char[] cArr2 = {'\ub251', '\ua55e', '\u9c3d', '\uf759', '\uee48'};
                Object[] objArr2 = new Object[1];
                decryptString(maximumDrawingCacheSize2, cArr2, objArr2);
                pattern = objArr2[0];
            }
            timeSlot = DateFormatHelper.format(slotTime, ((String) pattern).intern());
        } else {
            // This is the device's current time, so the slot can belong to a different day than
            // bookingDate.
            Date now = new Date();
            int lastIndex = 5902 - TextUtils.lastIndexOf("", '0');
            char[] cArr3 = {'\ub251', '\ua55e', '\u9c3d', '\uf759', '\uee48'};
            Object[] objArr3 = new Object[1];
            decryptString(lastIndex, cArr3, objArr3);
            timeSlot = DateFormatHelper.format(now, ((String) objArr3[0]).intern());
            int i5 = guardCounter + 37;
            guardValue = i5 % 128;
            int i6 = i5 % 2;
        }
        // Missing extras arrive here as null, or as a null list, and are passed on unchanged into
        // the new booking flow.
        startBookingFlow(bookingDate, timeSlot, seat, (TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), intent.getStringExtra("seatZoneId"), intent.getIntegerArrayListExtra("specialOccasionIds"), intent.getStringExtra("remark"));
    }

    /**
     * Restarts the home activity, then opens BookingFlowActivity with the given date, slot and
     * seat. poiModel and bookingModel must be non-null because both are dereferenced here.
     */
    private void startBookingFlow(String bookingDate, String timeSlot, int seat, TmTimeSlotModel timeSlotModel, String seatZoneId, ArrayList<Integer> specialOccasionIds, String remark) {
        int i2 = 2 % 2;
        getNorviTixSuperActivity().restartHomeActivity();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), BookingFlowActivity.class);
        bundle.putInt("poi_id", this.poiModel.poiId);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", this.poiModel);
        bundle.putString("booking_date", bookingDate);
        bundle.putString("timeSlot", timeSlot);
        bundle.putInt("seat", seat);
        // The region id is sent as a String, for example region 2 becomes "2".
        bundle.putString("regionId", String.valueOf(this.bookingModel.getRegionId()));
        bundle.putString("gaTagLabelName", "Sr:BookingSuccess");
        bundle.putParcelable("time_slot_model", timeSlotModel);
        bundle.putString("seatZoneId", seatZoneId);
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds);
        bundle.putString("remark", remark);
        intent.putExtras(bundle);
        startActivity(intent);
        int i3 = guardValue + 59;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Opens RewardDetailActivity for offerId. The booking id and region id are added only when a
     * booking is loaded; without one, only the offer id is sent.
     */
    private void openRewardDetail(int offerId) {
        int i = 2 % 2;
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("offerId", offerId);
        BookingModel bookingModel = this.bookingModel;
        if (bookingModel != null) {
            int i2 = guardCounter + 11;
            guardValue = i2 % 128;
            if (i2 % 2 == 0) {
                intent.putExtra("bookingId", bookingModel.getBookingId());
                intent.putExtra("regionId", bookingModel.getRegionId());
                int i3 = 73 / 0;
            } else {
                intent.putExtra("bookingId", bookingModel.getBookingId());
                intent.putExtra("regionId", bookingModel.getRegionId());
            }
            int i4 = guardCounter + 59;
            guardValue = i4 % 128;
            int i5 = i4 % 2;
        }
        startActivity(intent);
    }

    /**
     * Starts a campaign request for str. The list is redrawn only if the fragment is still active
     * when the callback runs.
     */
    private void requestCampaign(String str, boolean z) {
        int i = 2 % 2;
        CampaignRequestHelper.INSTANCE.request(str, this, new OnResultCallback() {
            @Override
            public void onCallback(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean bool) {
                // The callback result must be a non-null Boolean, because it is unboxed in this
                // condition. A false result leaves the list untouched.
                if (BookingFlowResultFrament.this.isActive() && bool) {
                    BookingFlowResultFrament.this.refreshItems();
                }
            }
        }, z);
        int i2 = guardCounter + 75;
        guardValue = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 55 / 0;
        }
    }

    /**
     * Chooses ad slot ids from three things: whether any booking menu is premium, the is_hms and
     * is_production resources, and mRegionID. On HMS builds, a region other than 0, 1 or 2 yields
     * an empty list.
     */
    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            int i = 2 % 2;
            BookingModel bookingModel = this.bookingModel;
            boolean hasPremiumMenu;
            // A null bookingModel, a null menu list or an empty menu list all count as not
            // premium.
            if (bookingModel != null && bookingModel.getBookingMenu() != null && this.bookingModel.getBookingMenu().size() > 0) {
                hasPremiumMenu = false;
                // The loop does not stop at the first premium menu. The result is the same either
                // way.
                for (BookingMenuModel bookingMenuModel : this.bookingModel.getBookingMenu()) {
                    if (bookingMenuModel.isPremiumMenu()) {
                        hasPremiumMenu = true;
                    }
                }
            } else {
                hasPremiumMenu = false;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            // Ad slot ids depend on the menu type, the HMS build, production flag and region
            if (hasPremiumMenu) {
                if (getResources().getBoolean(com.norvitix.android.R.bool.is_hms)) {
                    if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                        if (mRegionID == 2) {
                            int i2 = guardCounter + 79;
                            guardValue = i2 % 128;
                            if (i2 % 2 == 0) {
                                arrayList.add("AD_SLOT_ID_PREMIUM_TEST_2");
                                Object obj = null;
                                obj.hashCode();
                                throw null;
                            }
                            arrayList.add("AD_SLOT_ID_PREMIUM_TEST_2");
                        } else if (mRegionID == 1) {
                            arrayList.add("AD_SLOT_ID_PREMIUM_TEST_1");
                        } else if (mRegionID == 0) {
                            arrayList.add("AD_SLOT_ID_PREMIUM_TEST_0");
                        }
                    } else if (mRegionID == 2) {
                        int i3 = guardValue + 27;
                        guardCounter = i3 % 128;
                        int i4 = i3 % 2;
                        arrayList.add("AD_SLOT_ID_PREMIUM_PROD_2");
                    } else if (mRegionID == 1) {
                        arrayList.add("AD_SLOT_ID_PREMIUM_PROD_1");
                    } else if (mRegionID == 0) {
                        int i5 = guardValue + 3;
                        guardCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            arrayList.add("AD_SLOT_ID_PREMIUM_PROD_0");
                            Object obj = null;
                            obj.hashCode();
                            throw null;
                        }
                        arrayList.add("AD_SLOT_ID_PREMIUM_PROD_0");
                    }
                } else {
                    // Off HMS, the slot id is read by reflection from a static String field of the
                    // class that ClassResolver returns.
                    Object resolved = ClassResolver.resolve(12 - (ViewConfiguration.getTapTimeout() >> 16), Gravity.getAbsoluteGravity(0, 0), (char) (ExpandableListView.getPackedPositionGroup(0L) + 13489));
                    arrayList.add((String) ((Class<?>) resolved).getField("LoaderManagerImplLoaderViewModel").get(null));
                }
            } else if (getResources().getBoolean(com.norvitix.android.R.bool.is_hms)) {
                if (!getResources().getBoolean(com.norvitix.android.R.bool.is_production)) {
                    int i6 = guardCounter + 119;
                    guardValue = i6 % 128;
                    int i7 = i6 % 2;
                    if (mRegionID == 2) {
                        arrayList.add("AD_SLOT_ID_NORMAL_TEST_2");
                    } else if (mRegionID == 1) {
                        arrayList.add("AD_SLOT_ID_NORMAL_TEST_1");
                    } else if (mRegionID == 0) {
                        arrayList.add("AD_SLOT_ID_NORMAL_TEST_0");
                    }
                } else if (mRegionID == 2) {
                    arrayList.add("AD_SLOT_ID_NORMAL_PROD_2");
                } else if (mRegionID == 1) {
                    int i8 = guardCounter + 85;
                    guardValue = i8 % 128;
                    int i9 = i8 % 2;
                    arrayList.add("AD_SLOT_ID_NORMAL_PROD_1");
                } else if (mRegionID == 0) {
                    int i10 = guardCounter + 27;
                    guardValue = i10 % 128;
                    if (i10 % 2 == 0) {
                        arrayList.add("AD_SLOT_ID_NORMAL_PROD_0");
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    arrayList.add("AD_SLOT_ID_NORMAL_PROD_0");
                }
            } else {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object resolved = ClassResolver.resolve(11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), View.MeasureSpec.getSize(0), (char) (13489 - (ViewConfiguration.getEdgeSlop() >> 16)));
                arrayList.add((String) ((Class<?>) resolved).getField("SR1SpecialListingModelRootChainModel").get(null));
                int i11 = guardCounter + 115;
                guardValue = i11 % 128;
                int i12 = i11 % 2;
            }
            return arrayList;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Menu-click handler that takes its arguments packed in an array: objArr[0] is the fragment
     * and objArr[1] is the tapped menu. It always returns null. bookingModel must be non-null.
     */
    private static Object dispatchMenuClick(Object[] objArr) {
        BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
        BookingMenuModel bookingMenuModel = (BookingMenuModel) objArr[1];
        int i = 2 % 2;
        int i2 = guardCounter + 3;
        guardValue = i2 % 128;
        boolean isPremiumMenu;
        if (i2 % 2 == 0) {
            int type = bookingMenuModel.getType();
            int premiumValue = BookingMenuTypeEnum.PREMIUM_MENU.getValue();
            int i3 = 31 / 0;
            isPremiumMenu = type == premiumValue;
        } else {
            isPremiumMenu = bookingMenuModel.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue();
        }
        // Premium menus open through MenuNavigator. Every other menu type opens
        // BookingMenuDetailActivity with the same date, slot and seat.
        if (isPremiumMenu) {
            Bundle bundle = new Bundle();
            PoiModel poiModel = bookingFlowResultFrament.poiModel;
            // "PoiID" is added only when poiModel exists, but EXTRA_POI_MODEL is put even when it
            // is null.
            if (poiModel != null) {
                int i4 = guardValue + 75;
                guardCounter = i4 % 128;
                int i5 = i4 % 2;
                bundle.putInt("PoiID", poiModel.poiId);
                int i6 = guardCounter + 87;
                guardValue = i6 % 128;
                int i7 = i6 % 2;
            }
            bundle.putInt("menuId", bookingMenuModel.getBookingMenuId());
            bundle.putInt("seat", bookingFlowResultFrament.bookingModel.getSeat());
            bundle.putString("timeSlot", bookingFlowResultFrament.bookingModel.getTimeSlot());
            bundle.putString("bookingDate", bookingFlowResultFrament.bookingModel.getBookingDate());
            bundle.putParcelable("EXTRA_POI_MODEL", bookingFlowResultFrament.poiModel);
            MenuNavigator.openPremiumMenu(bookingFlowResultFrament.getContext(), bundle);
            return null;
        }
        BookingMenuDetailActivity.Companion.start(bookingMenuModel, bookingFlowResultFrament.getNorviTixSuperActivity(), false, bookingFlowResultFrament.bookingModel.getBookingDate(), bookingFlowResultFrament.bookingModel.getTimeSlot(), Integer.valueOf(bookingFlowResultFrament.bookingModel.getSeat()), bookingFlowResultFrament.poiModel, false);
        return null;
    }

    /**
     * bookingModel must be non-null. A null menu list and an empty one both give false.
     */
    private boolean hasBookingMenu() {
        int i = 2 % 2;
        boolean z;
        if (this.bookingModel.getBookingMenu() != null && this.bookingModel.getBookingMenu().size() > 0) {
            int i2 = guardValue + 83;
            int i3 = guardCounter = i2 % 128;
            int i4 = i2 % 2;
            int i5 = i3 + 61;
            guardValue = i5 % 128;
            int i6 = i5 % 2;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Gives true only when the booking status is neither Cancel nor WaitingDeposit. objArr[0] must
     * be the fragment, and its bookingModel must be non-null.
     */
    private static Object isStatusActive(Object[] objArr) {
        boolean z = false;
        BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
        int i = 2 % 2;
        if (bookingFlowResultFrament.bookingModel.getStatus() != BookingStatusEnum.Cancel.value()) {
            int i2 = guardCounter + 1;
            guardValue = i2 % 128;
            int i3 = i2 % 2;
            BookingModel bookingModel = bookingFlowResultFrament.bookingModel;
            if (i3 == 0) {
                bookingModel.getStatus();
                BookingStatusEnum.WaitingDeposit.value();
                throw null;
            }
            if (bookingModel.getStatus() != BookingStatusEnum.WaitingDeposit.value()) {
                int i4 = guardCounter + 83;
                guardValue = i4 % 128;
                int i5 = i4 % 2;
                z = true;
            }
        }
        return z;
    }

    /**
     * Redraws only the campaign info and campaign offer rows, each at its own adapter position,
     * and leaves every other row alone. Each such item is expected to be found by adapter.indexOf.
     */
    private void refreshItems() {
        int i = 2 % 2;
        Iterator<ResultItem> it = this.adapter.getItems().iterator();
        int i2 = guardValue + 111;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            ResultItem next = it.next();
            if (next instanceof CampaignInfoItem) {
                BookingResultAdapter resultAdapter = this.adapter;
                resultAdapter.notifyItemChanged(resultAdapter.indexOf(next));
                continue;
            }
            if (next instanceof CampaignOfferItem) {
                int i4 = guardCounter + 121;
                guardValue = i4 % 128;
                if (i4 % 2 == 0) {
                    BookingResultAdapter resultAdapter = this.adapter;
                    resultAdapter.notifyItemChanged(resultAdapter.indexOf(next));
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                BookingResultAdapter resultAdapter = this.adapter;
                resultAdapter.notifyItemChanged(resultAdapter.indexOf(next));
            }
        }
    }

    /**
     * Returns false when no booking is loaded, and also when the booking has no partner promotion.
     */
    public boolean hasPartnerPromotion() {
        int i = 2 % 2;
        BookingModel bookingModel = this.bookingModel;
        if (bookingModel != null) {
            int i2 = guardValue + 121;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
            if (bookingModel.getPartnerPromotion() != null) {
                int i4 = guardCounter + 5;
                guardValue = i4 % 128;
                int i5 = i4 % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the campaign offer sheet for the current booking. When the sheet's listener fires, the
     * booking result is reloaded through refreshBookingResult.
     */
    public void showCampaignOfferBottomSheet() {
        int i = 2 % 2;
        BookingCampaignOfferBottomSheetFragment.Companion.show(this.bookingModel, getChildFragmentManager()).setListener(() -> {
            int i3 = 2 % 2;
            int i4 = guardValue + 41;
            guardCounter = i4 % 128;
            int i5 = i4 % 2;
            refreshBookingResult();
            int i6 = guardValue + 115;
            guardCounter = i6 % 128;
            if (i6 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        });
        int i2 = guardValue + 39;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
