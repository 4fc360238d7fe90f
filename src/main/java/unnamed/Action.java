/*
 * Click listener that forwards each click to a static dispatch method of
 * DeliveryOrderDetailInfoFragment, passing the clicked view wrapped in a one-element array.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailInfoFragment;

public final class Action implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Hands the clicked view to the fragment's dispatcher
        DeliveryOrderDetailInfoFragment.dispatch(new Object[]{view}, -1619072917, 1619072920, (int) System.currentTimeMillis());
    }
}
