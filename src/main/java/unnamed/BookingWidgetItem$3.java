/*
 * Click handler that opens the booking time picker for the outer item's booking model. The picker
 * is prefilled with the widget's current date, time slot, seats, seat zone, special occasions and
 * remark. It does nothing unless bookingModel and its tmBookingWidget both exist. The picker
 * reports back through a BookingWidgetItem$3$4 built with this listener and the activity, and that
 * object submits the chosen slot.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.Iterator;

class BookingWidgetItem$3 implements View.OnClickListener {
    final BookingWidgetItem this$0;

    BookingWidgetItem$3(BookingWidgetItem item) {
        this.this$0 = item;
    }

    @Override
    public void onClick(View view) {
        if (this.this$0.bookingModel == null || this.this$0.bookingModel.tmBookingWidget == null) {
            return;
        }
        // The view's context must be an Activity, and at the picker call an NorviTixSuperActivity,
        // or the cast throws.
        Activity activity = (Activity) view.getContext();
        // hasPremiumMenu becomes true at the first premium menu entry; a null or empty menu leaves
        // it false.
        boolean hasPremiumMenu = false;
        if (!(this.this$0.bookingModel.bookingMenu == null || this.this$0.bookingModel.bookingMenu.size() <= 0)) {
            Iterator it = this.this$0.bookingModel.bookingMenu.iterator();
            while (it.hasNext()) {
                if (((BookingMenuModel) it.next()).isPremiumMenu()) {
                    hasPremiumMenu = true;
                    break;
                }
            }
        }
        // -1 is passed as boostId when the model is not boosted.
        int boostId = -1;
        if (!(this.this$0.bookingModel == null || !this.this$0.bookingModel.isBoosted)) {
            boostId = this.this$0.bookingModel.boostId;
        }
        // The screen tag joins, with no separator, the region prefix for regionId, the
        // booking-menu-list screen name and poiId.
        String gaTagName = RegionManager.getInstance((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getGaRegionPrefix(this.this$0.bookingModel.regionId) + GAScreenNameEnum.BookingMenuList.getGaTagName() + this.this$0.bookingModel.poiId;
        com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy.Builder builder = new com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy.Builder().setDate(this.this$0.bookingModel.tmBookingWidget.bookingDate).setTime(this.this$0.bookingModel.tmBookingWidget.timeSlot).setSeats(this.this$0.bookingModel.tmBookingWidget.seat).setRegionId(this.this$0.bookingModel.regionId).setPoiId(this.this$0.bookingModel.poiId).setBoostId(boostId).setGASn(gaTagName).setSpecialOccasionIds(this.this$0.bookingModel.tmBookingWidget.selectedSpecialOccasionIds).setSeatZoneId(this.this$0.bookingModel.tmBookingWidget.selectedSeatZoneId).setSpecialOccasionRemark(this.this$0.bookingModel.tmBookingWidget.remark);
        TimePicker.newInstance((com.norvitix.android.ui.activity.base.NorviTixSuperActivity) view.getContext(), builder.setCallback(new BookingWidgetItem$3$4(this, activity)).setPremiumMenu(hasPremiumMenu).build());
    }
}
