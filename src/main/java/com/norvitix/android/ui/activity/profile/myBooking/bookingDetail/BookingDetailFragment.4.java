package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingMenuTypeEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.ExecutionError;
import unnamed.MenuNavigator;
import unnamed.StringUtils;
import unnamed.WebDialogHelper;

public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdListener {

    static int guardCounterAlt;
    static int guardCounter = 1;
    public static final String EDIT_BOOKING = "editBooking";
    public static final String ACTION_TYPE = "actionType";
    public static final String CANCEL_BOOKING = "cancelBooking";


    private ExecutionError executionError;

    private int rewardRequestCode = 57231;

    /**
     * Copied once when the fragment is constructed, so later changes to mRegionID are not seen
     * here.
     */
    private int regionId = mRegionID;

    /**
     * Static accessor that takes its arguments in an array: index 0 is the fragment and index 1 is
     * the new flag. It returns the value it stored.
     */
    private static Object setCancelled(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        boolean booleanValue = (Boolean) objArr[1];
        int i = 2 % 2;
        int i2 = guardCounter + 87;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        rwFragmentRouter.isCancelled = booleanValue;
        if (i3 != 0) {
            int i4 = 79 / 0;
        }
        return booleanValue;
    }

    private static Object dispatchReload(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = guardCounter + 27;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        dispatch(new Object[]{rwFragmentRouter}, 758846372, -758846367, System.identityHashCode(rwFragmentRouter));
        int i4 = guardCounter + 81;
        guardCounterAlt = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 53 / 0;
        }
        return null;
    }

    /**
     * Same array layout as setCancelled, with a String at index 1. It returns the stored action
     * type, which may be null.
     */
    private static Object setActionType(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        int i2 = guardCounter + 79;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        rwFragmentRouter.actionType = str;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Reads booking from the fragment at index 0. The result is null until a booking has been set.
     */
    private static Object getBooking(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = guardCounterAlt;
        int i3 = i2 + 97;
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        BookingModel bookingModel = rwFragmentRouter.booking;
        if (i4 == 0) {
            throw null;
        }
        int i5 = i2 + 35;
        guardCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 58 / 0;
        }
        return bookingModel;
    }

    private static Object getRetryClickListener(Object[] objArr) {
        BookingDetailFragment rwFragmentRouter = (BookingDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = guardCounter + 15;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        View.OnClickListener onClickListener = rwFragmentRouter.retryClickListener;
        if (i3 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return onClickListener;
    }

    private RecyclerView recyclerView;

    private DropDownNotification dropDownNotification;

    SwipeRefreshLayout refreshLayout;

    private TMOfferModel offer;

    private boolean isCancelled = false;

    BookingModel booking;

    boolean hasPendingRefresh = false;

    String actionType = null;

    private int selectedPosition = 0;

    /**
     * Retrying from an error state reloads the booking.
     */
    private View.OnClickListener retryClickListener = v -> {
        int i = 2 % 2;
        int i2 = guardCounterAlt + 113;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
        reloadBooking();
        if (i3 == 0) {
            int i4 = 28 / 0;
        }
    };

    /**
     * The picker's result is cast to an Intent, so any other type makes the cast throw.
     */
    @Override
    public void timePickerOnCallback(Object result) {
        int i = 2 % 2;
        int i2 = guardCounter + 35;
        guardCounterAlt = i2 % 128;
        int i3 = i2 % 2;
        onTimeSlotResult((Intent) result);
        int i4 = guardCounterAlt + 113;
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    private void openOfferDetail(TMOfferModel offer) {
        int i = 2 % 2;
        FragmentActivity activity = getActivity();
        // The screen is tracked and the activity started only while the fragment is attached; a
        // detached fragment opens nothing.
        if (activity == null) {
            return;
        }

        // The screen name is the CouponId tag name with the coupon id appended, even when the
        // offer is later opened by transfer code.
        AnalyticsTracker.getInstance().trackScreenWithIndex(activity, GAScreenNameEnum.CouponId.getGaTagName() + offer.getCouponId(), mCountryId);

        Intent intent = new Intent(activity, OfferDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("regionId", offer.getRegionId());

        // A non-empty transfer code opens the offer by transfer code and entity id, and the coupon
        // id is not sent; otherwise only the coupon id identifies it.
        if (StringUtils.isEmpty(offer.getTransferCode())) {
            int i2 = guardCounter + 33;
            guardCounterAlt = i2 % 128;
            int i3 = i2 % 2;
            bundle.putInt("couponId", offer.getCouponId());
        } else {
            bundle.putString("transferCode", offer.getTransferCode());
            bundle.putInt("entityId", offer.getEntityId());
        }

        intent.putExtra("GASource", "BookingDetail");
        intent.putExtras(bundle);
        startActivity(intent);
        int i4 = guardCounter + 119;
        guardCounterAlt = i4 % 128;
        int i5 = i4 % 2;
    }

    public void onAdResult(String url, int code) {
        int i = 2 % 2;
        int i2 = guardCounter + 119;
        guardCounterAlt = i2 % 128;
        if (i2 % 2 != 0) {
            dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
        int i3 = guardCounter + 121;
        guardCounterAlt = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void openBookingMenu(BookingMenuModel bookingMenuModel) {
        int i = 2 % 2;
        // Nothing opens unless the hosting activity is an NorviTixSuperActivity.
        if (getNorviTixSuperActivity() != null) {
            new PoiModel();

            // Premium menus open through MenuNavigator with a Bundle; every other menu type opens
            // BookingMenuDetailActivity with the same booking date, time slot, seat and POI. Both
            // paths need booking to be non-null.
            if (bookingMenuModel.getType() == BookingMenuTypeEnum.PREMIUM_MENU.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putInt("menuId", bookingMenuModel.getBookingMenuId());

                bundle.putInt("seat", booking.getSeat());
                bundle.putString("timeSlot", booking.getTimeSlot());
                bundle.putString("bookingDate", booking.getBookingDate());
                bundle.putParcelable("EXTRA_POI_MODEL", booking.getPoi());

                // PoiID is added only when the booking has a POI. EXTRA_POI_MODEL above is put in
                // either way, so it may hold null.
                if (booking.getPoi() != null) {
                    bundle.putInt("PoiID", booking.getPoi().poiId);
                    int i2 = guardCounterAlt + 115;
                    guardCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                MenuNavigator.openPremiumMenu(getContext(), bundle);
            } else {
                BookingMenuDetailActivity.Companion.start(bookingMenuModel, getNorviTixSuperActivity(), false, booking.getBookingDate(),
                        booking.getTimeSlot(), booking.getSeat(),
                        booking.getPoi(), false);
                int i4 = guardCounter + 93;
                guardCounterAlt = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    private void showBookingPass() {
        int i = 2 % 2;
        // The pass dialog opens only when the booking, its pass and the pass HTML are all present;
        // an empty HTML string shows nothing.
        if (booking != null && booking.getBookingPass() != null && !StringUtils.isEmpty(booking.getBookingPass().getContentHtml())) {
            int i2 = guardCounterAlt + 105;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                WebDialogHelper.showWebViewDialog(getNorviTixSuperActivity(), booking.getBookingPass().getContentHtml());
                int i3 = 37 / 0;
            } else {
                WebDialogHelper.showWebViewDialog(getNorviTixSuperActivity(), booking.getBookingPass().getContentHtml());
            }
        }
        int i4 = guardCounterAlt + 117;
        guardCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 55 / 0;
        }
    }

    /**
     * Opens the reward detail for a result, so the reply comes back under rewardRequestCode.
     */
    private void openRewardDetail(int offerId) {
        int i = 2 % 2;
        Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
        intent.putExtra("offerId", offerId);
        // This is the fragment's region; when a booking is loaded it is replaced below by the
        // booking's own region and booking id.
        intent.putExtra("regionId", regionId);
        intent.putExtra("isSelected", false);
        if (booking != null) {
            int i2 = guardCounterAlt + 109;
            guardCounter = i2 % 128;
            if (i2 % 2 == 0) {
                intent.putExtra("bookingId", booking.getBookingId());
                intent.putExtra("regionId", booking.getRegionId());
                ((Object) null).hashCode();
                throw null;
            }
            intent.putExtra("bookingId", booking.getBookingId());
            intent.putExtra("regionId", booking.getRegionId());
        }
        startActivityForResult(intent, rewardRequestCode);
        int i2 = guardCounterAlt + 125;
        guardCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 28 / 0;
        }
    }

    /**
     * Builds a "name (district)" label. For example, name "Cafe" and district "Central" give "Cafe
     * (Central)". With no POI the result is always an empty string. The booking must be non-null.
     */
    private String getPoiTitle() {
        int i = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder("");
        if (booking.getPoi() != null) {
            int i2 = guardCounter + 11;
            guardCounterAlt = i2 % 128;
            int i3 = i2 % 2;
            stringBuilder.append(booking.getPoi().name);
            // When the district is empty, only the name is used and no brackets are added.
            if (!StringUtils.isEmpty(booking.getPoi().districtName)) {
                int i4 = guardCounterAlt + 61;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    stringBuilder.append(" (").append(booking.getPoi().districtName).append(")");
                    int i5 = 92 / 0;
                } else {
                    stringBuilder.append(" (").append(booking.getPoi().districtName).append(")");
                }
            }
        }
        return stringBuilder.toString();
    }
}
