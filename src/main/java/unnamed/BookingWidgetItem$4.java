/*
 * Dine-in counterpart of the takeaway handler. It logs the same takeaway-order analytics event,
 * then opens Scan2OrderActivity with arguments built from the outer item's booking model, using 3
 * as the second argument to createArguments. When opened from sr2 it adds the dine-in extra. The
 * result comes back to the fragment under request code 22425.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

class BookingWidgetItem$4 implements View.OnClickListener {
    final BookingWidgetItem this$0;

    BookingWidgetItem$4(BookingWidgetItem item) {
        this.this$0 = item;
    }

    @Override
    public void onClick(View v) {
        String boostLabel = "";
        if (this.this$0.bookingModel.isBoosted) {
            boostLabel = "; Type:Boost; BoostID:" + this.this$0.bookingModel.boostId;
        }
        // The event group, action and label are the same as for the takeaway click, so these
        // fields do not tell the two clicks apart.
        AnalyticsTracker.getInstance().trackEvent(this.this$0.fragment.getContext(), GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName(), "POIID:" + this.this$0.bookingModel.poiId + "; CityID:" + this.this$0.bookingModel.regionId + ";Sr:sr2OV" + boostLabel);
        Intent dineInIntent = new Intent(v.getContext(), Scan2OrderActivity.class);
        if (this.this$0.fromSr2) {
            dineInIntent.putExtra("IS_FROM_SR2", true);
            dineInIntent.putExtra("IS_DINE_IN", true);
            // It is set only when opened from
            // sr2.
            dineInIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        dineInIntent.putExtras(Scan2OrderActivity.createArguments(this.this$0.bookingModel, 3));
        // HIDE_DELIVERY is set whether or not the item came from sr2.
        dineInIntent.putExtra("HIDE_DELIVERY", true);
        this.this$0.fragment.startActivityForResult(dineInIntent, 22425);
    }
}
