/*
 * Click handler that logs a takeaway-order analytics event for the outer item's booking model. It
 * then opens Scan2OrderActivity with arguments built from that model and waits for the result
 * through the item's fragment. It reads bookingModel, fragment and fromSr2 from the enclosing
 * BookingWidgetItem, so bookingModel must be non-null when the click happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

class BookingWidgetItem$1 implements View.OnClickListener {
    final BookingWidgetItem this$0;

    BookingWidgetItem$1(BookingWidgetItem item) {
        this.this$0 = item;
    }

    @Override
    public void onClick(View v) {
        String boostLabel = "";
        if (this.this$0.bookingModel.isBoosted) {
            boostLabel = "; Type:Boost; BoostID:" + this.this$0.bookingModel.boostId;
        }
        // Label example: poiId 12, regionId 3, boosted with boostId 7 gives "POIID:12;
        // CityID:3;Sr:sr2OV; Type:Boost; BoostID:7"; an unboosted model ends at "sr2OV".
        AnalyticsTracker.getInstance().trackEvent(this.this$0.fragment.getContext(), GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYORDER.getGaTagName(), "POIID:" + this.this$0.bookingModel.poiId + "; CityID:" + this.this$0.bookingModel.regionId + ";Sr:sr2OV" + boostLabel);
        Intent deliveryIntent = new Intent(v.getContext(), Scan2OrderActivity.class);
        if (this.this$0.fromSr2) {
            deliveryIntent.putExtra("IS_FROM_SR2", true);
            deliveryIntent.putExtra("IS_TAKEAWAY", true);
            // It is set only when opened from
            // sr2.
            deliveryIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        deliveryIntent.putExtras(Scan2OrderActivity.createArguments(this.this$0.bookingModel, 1));
        deliveryIntent.putExtra("HIDE_DELIVERY", true);
        // It is started from the fragment, so the result for request code 22425 returns to the
        // fragment's onActivityResult.
        this.this$0.fragment.startActivityForResult(deliveryIntent, 22425);
    }
}
