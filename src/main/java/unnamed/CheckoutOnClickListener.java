/*
 * Sends each click to the fragment's static dispatch method, passing the clicked view in a
 * one-element array with fixed numbers and the current time cast to int.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;

public final class CheckoutOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{view}, 1360083536, -1360083523, (int) System.currentTimeMillis());
    }
}
