package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.util.Iterator;
import unnamed.ActionRequestHelper;
import unnamed.AnalyticsTracker;
import unnamed.BindCardListener;
import unnamed.ItemAdapter;
import unnamed.PartnerBindingHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SectionItem;

public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdCallback {
    // Counters stepped by the guard arithmetic throughout the class.
    static int guardSeed;

    static int guardCounter = 1;
    public static final String EDIT_BOOKING = "editBooking";
    public static final String ACTION_TYPE = "actionType";
    public static final String CANCEL_BOOKING = "cancelBooking";


    BookingModel booking;

    private String pendingAction;

    RuntimeItems items;

    private int guardKey = 57231;

    /**
     * Copied from mRegionID once, when the fragment is created; later changes to mRegionID are not
     * seen through this field.
     */
    private int regionId = mRegionID;

    String label = null;

    private void onAiaBannerClick(PartnerPromotionModel partner) {
        // With region 2 and url "u" the label is "RegionID:2; Sr:bookingdetail; url:u".
        String data = "RegionID:" + regionId + "; Sr:bookingdetail; url:" + partner.url;
        AnalyticsTracker.getInstance().trackEvent(getContext(),
                GAActionGroupEnum.Member.getGaTagName(),
                GAActionNameEnum.AIABANNERCLICK.getGaTagName(), data);
        // Opens the partner promotion after the click is tracked, so the event is recorded even if
        // the promotion leaves this screen.
        PartnerBindingHelper.INSTANCE.openPromotion(getContext(), regionId, getNorviTixSuperActivity(), this, partner, true);
        int i = guardCounter + 23;
        guardSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Takes its argument packed in an array, with the fragment at index 0. Returns the position of
     * the first SectionItem in items, or -1 when items is null or holds none.
     */
    private static Object indexOfSectionItem(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int i;
        if (bookingDetailFragment.items != null) {
            int i2 = guardCounter + 25;
            guardSeed = i2 % 128;
            int i3 = i2 % 2;
            i = 0;
            while (i < bookingDetailFragment.items.getItemCount()) {
                int i4 = guardSeed + 1;
                guardCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    boolean found = bookingDetailFragment.items.getItem(i) instanceof SectionItem;
                    int i7 = 76 / 0;
                    if (found) {
                        return Integer.valueOf(i);
                    }
                } else if (bookingDetailFragment.items.getItem(i) instanceof SectionItem) {
                    return Integer.valueOf(i);
                }
                i++;
                int i5 = guardSeed + 115;
                guardCounter = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        return Integer.valueOf(-1);
    }

    protected void registerCallback(String str, boolean z) {
        ActionRequestHelper.INSTANCE.request(str, this, new ImageLoadingTimeControllerListener() {
            @Override
            public void onCallback(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean result) {
                // The refresh runs only while the fragment is still active and the result is true,
                // so a late reply after the fragment is gone does not touch the view. The
                // callback's object must be a Boolean; a null would fail on unboxing.
                if (BookingDetailFragment.this.isActive() && result) {
                    BookingDetailFragment.refreshBookingView(BookingDetailFragment.this);
                }
            }
        }, z);
        int i = guardCounter + 103;
        guardSeed = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void showBindCard(int i) {
        int i1 = guardCounter + 103;
        guardSeed = i1 % 128;
        if (i1 % 2 != 0) {
            this.booking.getPoi();
            ((Object) null).hashCode();
            throw null;
        }
        int i2;
        // A booking without a POI is sent to the bind sheet and the tracking label as POI id 0.
        if (this.booking.getPoi() != null) {
            i2 = this.booking.getPoi().poiId;
        } else {
            i2 = 0;
        }
        PartnerBindingHelper bindingHelper = PartnerBindingHelper.INSTANCE;
        Context context = getContext();
        NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
        boolean z;
        // The flag passed to the sheet is false for any binding status other than inactive.
        if (i == PartnerPromotionModel.BINDING_STATUS_INACTIVE) {
            int i7 = guardSeed + 105;
            guardCounter = i7 % 128;
            z = i7 % 2 != 0;
        } else {
            z = false;
        }
        bindingHelper.showBindCardSheet(context, "AIA", null, norviTixSuperActivity, z, new BindCardListener() {
            @Override
            public void onBindSuccess() {
                ((Boolean) BookingDetailFragment.invokeGuarded(new Object[]{BookingDetailFragment.this, Boolean.valueOf(true)}, 851382303, -851382296, (int) System.currentTimeMillis())).booleanValue();
                // After a successful bind the booking view is redrawn so the new binding state
                // shows.
                BookingDetailFragment.refreshBookingView(BookingDetailFragment.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingDetailFragment.handleSheetClick(BookingDetailFragment.this);
            }
        }, i2);
        // A tracking failure is only logged, so the sheet that is already shown stays usable.
        try {
            // With region 2 and POI 15 the label is "RegionId:2;POIID: 15; Sr:bookingdetail".
            PartnerBindingHelper.INSTANCE.trackBindCardSheet(getContext(), "RegionId:" + regionId + ";POIID: " + i2 + "; Sr:bookingdetail");
        } catch (Exception unused) {
            Log.d("Error on GA");
        }
        int i3 = guardCounter + 55;
        guardSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    private void trackScreen() {
        int i = guardSeed + 81;
        guardCounter = i % 128;
        int i2 = i % 2;
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        if (i2 == 0) {
            tracker.trackScreen(getActivity(), GAScreenNameEnum.BookingDetail.getGaTagName());
            int i3 = 62 / 0;
        } else {
            tracker.trackScreen(getActivity(), GAScreenNameEnum.BookingDetail.getGaTagName());
        }
    }

    private void openMyPoint(int i) {
        Intent intent = new Intent(getContext(), MyPointActivity.class);
        intent.putExtra("preopen_partner", i);
        // Request code 10 is the code a result from MyPointActivity comes back with;
        // "preopen_partner" carries the partner value given here.
        startActivityForResult(intent, 10);
        int i2 = guardCounter + 99;
        guardSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reports whether any alcohol terms notice applies to this booking: the booking's own flag
     * first, then each marketing, promotion, payment and general offer, then each menu item. It
     * returns true on the first flag found and false when there is no booking or nothing is
     * flagged.
     */
    private boolean hasAlcoholTnc() {
        BookingModel bookingModel = this.booking;
        if (bookingModel == null) {
            int i = guardSeed + 115;
            guardCounter = i % 128;
            int i2 = i % 2;
            return false;
        }
        if (bookingModel.getShowAlcoholTnc()) {
            int i = guardSeed + 37;
            guardCounter = i % 128;
            int i2 = i % 2;
            return true;
        }
        if (!this.booking.getMarketCampaignOffers().isEmpty()) {
            Iterator<TMOfferModel> it = this.booking.getMarketCampaignOffers().iterator();
            while (it.hasNext()) {
                if (it.next().getShowAlcoholTnc()) {
                    return true;
                }
            }
        }
        if (!this.booking.getPromotionCampaignOffers().isEmpty()) {
            Iterator<TMOfferModel> it2 = this.booking.getPromotionCampaignOffers().iterator();
            while (it2.hasNext()) {
                if (it2.next().getShowAlcoholTnc()) {
                    int i4 = guardSeed + 31;
                    guardCounter = i4 % 128;
                    int i5 = i4 % 2;
                    return true;
                }
            }
        }
        if (!this.booking.getPaymentOffers().isEmpty()) {
            int i6 = guardCounter + 37;
            guardSeed = i6 % 128;
            if (i6 % 2 != 0) {
                this.booking.getPaymentOffers().iterator();
                throw null;
            }
            Iterator<TMOfferModel> it3 = this.booking.getPaymentOffers().iterator();
            while (it3.hasNext()) {
                int i8 = guardCounter + 77;
                guardSeed = i8 % 128;
                int i9 = i8 % 2;
                if (it3.next().getShowAlcoholTnc()) {
                    return true;
                }
            }
        }
        if (!this.booking.getOffers().isEmpty()) {
            Iterator<TMOfferModel> it4 = this.booking.getOffers().iterator();
            while (it4.hasNext()) {
                if (it4.next().getShowAlcoholTnc()) {
                    int i12 = guardCounter + 45;
                    guardSeed = i12 % 128;
                    int i13 = i12 % 2;
                    return true;
                }
            }
        }
        BookingModel bookingModel2 = this.booking;
        // Menu items are checked last, and only when the menu list is not empty.
        if (bookingModel2 != null && bookingModel2.getBookingMenu().size() > 0) {
            Iterator<BookingMenuModel> it5 = this.booking.getBookingMenu().iterator();
            while (it5.hasNext()) {
                if (it5.next().getShowAlcoholTnc()) {
                    return true;
                }
            }
        }
        return false;
    }
}
