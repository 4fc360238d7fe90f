package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.manager.Sr1Constant;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingCampaignOfferBottomSheetFragment;
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingActivity;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import unnamed.BookingDetailState;
import unnamed.JoinHelper;

/**
 * Shows one booking. It is also the TimePicker callback and feeds the ad manager a search
 * condition built from the booking's POI.
 */
public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.SearchConditionProvider {
    static int stateCounter;
    static int guardCounter = 1;
    public static final String EDIT_BOOKING = "editBooking";
    public static final String CANCEL_BOOKING = "cancelBooking";
    private static int[] keyTable = {-1429936936, -2085911503, 422289675, 1741858847, -1162856526, 1528891956, -312818437, -1943611513, 264932867, -985285589, 509814283, 778661773, 376116096, -7807337, -2018131486, 1106403434, 1852682633, -1652232954};
    BookingModel booking;
    private String deleteKey;
    private MutableLiveData<BookingDetailState> bookingLiveData;
    private boolean pendingLoad;
    private boolean firstLayout = true;
    private View.OnClickListener keyframeClickListener = view -> {
        int i = 2 % 2;
        int i1 = BookingDetailFragment.guardCounter + 49;
        BookingDetailFragment.stateCounter = i1 % 128;
        int i2 = i1 % 2;
        onActionButtonClick();
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    };
    boolean bookingLoadedFlag = false;
    private int loadCount = 0;
    private View.OnClickListener contactClickListener = view -> {
        int i = 2 % 2;
        int i1 = stateCounter + 113;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        openContactUs();
        if (i2 == 0) {
            int i3 = 28 / 0;
        }
    };

    /**
     * Builds the search condition from the booking's POI.
     *
     * @return {@link SearchConditionObject}
     */
    @Override
    public SearchConditionObject getSearchCondition() {
        int i = 2 % 2;
        SearchConditionObject object = new SearchConditionObject();
        PoiModel poi = booking.getPoi();
        // The POI's own id is used when the POI is present; otherwise the id comes from
        // booking.getPoiId(). With no POI, every other field of the condition stays unset.
        object.PoiID = new StringBuilder().append(poi != null ? poi.poiId : booking.getPoiId()).append("").toString();
        if (poi != null) {
            // Numeric ids are turned into strings by concatenation with "", because the condition
            // object holds them as text.
            object.PriceRangeID = "" + poi.priceRangeId;
            // Each list field is filled only when its collection is non-null. The collected ids
            // are passed to JoinHelper.join with ',' as the separator.
            if (poi.amenities != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.amenities.iterator();
                int i1 = stateCounter + 29;
                guardCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 4 % 2;
                }
                while (iterator.hasNext()) {
                    PoiModel.AmenityModel amenity = (PoiModel.AmenityModel) iterator.next();
                    list.add("" + amenity.categoryId);
                }
                object.AmtID = JoinHelper.join(list, ',');
            }
            if (poi.dishes != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.dishes.iterator();
                while (iterator.hasNext()) {
                    PoiModel.DishModel dish = (PoiModel.DishModel) iterator.next();
                    list.add("" + dish.categoryId);
                }
                object.DishID = JoinHelper.join(list, ',');
            }
            // DistID is set only when the POI carries a district.
            if (poi.district != null) {
                object.DistID = "" + poi.district.getDistrictId();
            }
            if (poi.cuisines != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.cuisines.iterator();
                while (iterator.hasNext()) {
                    PoiModel.CuisinesModel cuisines = (PoiModel.CuisinesModel) iterator.next();
                    list.add("" + cuisines.categoryId);
                }
                object.CsnID = JoinHelper.join(list, ',');
            }
            if (poi.promotions != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.promotions.iterator();
                while (iterator.hasNext()) {
                    PoiModel.PromotionModel promotion = (PoiModel.PromotionModel) iterator.next();
                    // Promotions contribute their promotionId. The other lists use the categoryId
                    // of each entry, or the conditionId for conditions.
                    list.add("" + promotion.promotionId);
                    int i1 = stateCounter + 37;
                    guardCounter = i1 % 128;
                    if (i1 % 2 == 0) {
                        int i2 = 3 % 5;
                    }
                }
                object.PromotionId = JoinHelper.join(list, ',');
            }
            if (poi.conditions != null) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = poi.conditions.iterator();
                int i1 = guardCounter + 47;
                stateCounter = i1 % 128;
                int i2 = i1 % 2;
                while (iterator.hasNext()) {
                    PoiModel.ConditionModel conditionModel = (PoiModel.ConditionModel) iterator.next();
                    list.add("" + conditionModel.conditionId);
                }
                object.ConditionId = JoinHelper.join(list, ',');
            }
        }
        return object;
    }

    /**
     * Shows the campaign offer bottom sheet; on its first callback the Asia Miles
     * banner is shown when the booking or the arguments ask for it.
     */
    private void setupBottomSheet() {
        int i = 2 % 2;
        int i1 = guardCounter + 51;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getArguments();
            BookingCampaignOfferBottomSheetFragment.Companion.show(booking, getChildFragmentManager());
            throw null;
        }
        Bundle arguments = getArguments();
        // Arguments are read once at setup, before the sheet is shown. The callback below keeps
        // using that same Bundle.
        BookingCampaignOfferBottomSheetFragment bottomSheet = BookingCampaignOfferBottomSheetFragment.Companion.show(booking, getChildFragmentManager());
        // With no sheet there is no callback, so the Asia Miles banner cannot appear from this
        // path.
        if (bottomSheet == null) {
            Log.e("Cannot create BookingCampaignOfferBottomSheetFragment");
            int i2 = guardCounter + 7;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        bottomSheet.setCallback(() -> {
            int i3 = 2 % 2;
            int i4 = guardCounter + 27;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The flag is cleared before the check, so the banner is considered only on the first
            // callback for this fragment instance, even if the sheet calls back again.
            if (firstLayout) {
                firstLayout = false;
                // The booking is read when the callback fires, not at setup, so a booking replaced
                // in the meantime is the one checked.
                BookingModel booking = this.booking;
                // && binds tighter than ||, so either the booking flag or the
                // "showAsiaMilesBanner" argument alone is enough.
                if (booking != null && booking.getShowAsiaMilesBanner()
                        || arguments != null && arguments.getBoolean("showAsiaMilesBanner")) {
                    showAsiaMilesBanner(2000);
                }
            }
            int i5 = stateCounter + 77;
            guardCounter = i5 % 128;
            int i6 = i5 % 2;
        });
    }

    /**
     * The fragment arrives as os[0] and needs a non-null booking. The result of the listing screen
     * comes back under request code 11111.
     */
    private static Object openDoubleBookingList(Object[] os) {
        BookingDetailFragment fragment = (BookingDetailFragment) os[0];
        int i = 2 % 2;
        Intent intent = new Intent(fragment.getActivity(), DoubleBookingListingActivity.class);
        intent.putExtra(Sr1Constant.BOOKING_ID, fragment.booking.getBookingId());
        fragment.startActivityForResult(intent, 11111);
        int i1 = guardCounter + 95;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        } else {
            return null;
        }
    }

    /**
     * The loading view is shown before the load is dispatched. This dispatch uses the same codes
     * as cancelBooking, so both reach the same dispatched action.
     */
    final void loadBooking() {
        int i = 2 % 2;
        int i1 = stateCounter + 45;
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        showLoadingView(0);
        dispatch(new Object[]{this}, 2055141627, -2055141624, System.identityHashCode(this));
        int i3 = guardCounter + 107;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 44 / 0;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = guardCounter + 47;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        super.onResume();
        // A load requested while the fragment was not resumed runs here once. The flag is cleared
        // only after loadBooking returns.
        if (pendingLoad) {
            int i3 = guardCounter + 77;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            loadBooking();
            pendingLoad = false;
            int i5 = guardCounter + 41;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    public int getLoadCount() {
        int i = 2 % 2;
        int i1 = guardCounter + 95;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return loadCount;
    }

    private void openContactUs() {
        int i = 2 % 2;
        int i1 = guardCounter + 61;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        // The diner's details are preferred, with the account user's info as a fallback. At least
        // one of the two must be non-null, because name and email are read from it
        // unconditionally.
        BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = booking.getDinerInfo();
        if (dinerInfo == null) {
            int i3 = stateCounter + 17;
            guardCounter = i3 % 128;
            if (i3 % 2 == 0) {
                booking.getUserInfo();
                throw null;
            }
            dinerInfo = booking.getUserInfo();
        }
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        intent.putExtra("dinerName", dinerInfo.name);
        intent.putExtra("email", dinerInfo.email);
        intent.putExtra("typeId", 19);
        // The message body is the localized booking reference label, a space, then the booking's
        // reference id.
        intent.putExtra("content", getString(com.norvitix.android.R.string.booking_success_ref) + " " + booking.getBookingRefId());
        startActivity(intent);
    }

    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i1 = stateCounter + 107;
        int i2 = guardCounter = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 65;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return com.norvitix.android.R.layout.fragment_booking_detail;
    }

    // The following methods forward to the shared dispatcher with their own codes.
    private void editBooking() {
        dispatch(new Object[]{this}, 182869974, -182869965, System.identityHashCode(this));
    }

    private void cancelBooking() {
        dispatch(new Object[]{this}, 2055141627, -2055141624, System.identityHashCode(this));
    }

    private void reloadBooking() {
        dispatch(new Object[]{this}, 253944122, -253944114, System.identityHashCode(this));
    }

    private void deleteBooking() {
        dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
    }

    private int getBookingCode() {
        // The dispatched result is unboxed as an Integer, so that action must return a non-null
        // Integer.
        return ((Integer) dispatch(new Object[]{this}, -1003687153, 1003687164, System.identityHashCode(this))).intValue();
    }

    private void showDoubleBookingList() {
        dispatch(new Object[]{this}, 758846372, -758846367, System.identityHashCode(this));
    }

}
