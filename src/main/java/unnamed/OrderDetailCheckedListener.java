/*
 * Relays a compound button's checked-state changes to the DeliveryOrderDetailInfoFragment given at
 * construction through that class's static dispatch. Besides the packed arguments, it passes two
 * fixed ints and the current time in milliseconds cut to an int.
 */
package unnamed;

import android.widget.CompoundButton;

import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailInfoFragment;

public final class OrderDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DeliveryOrderDetailInfoFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Hands the fragment, the button and the checked state to the fragment's keyed dispatcher.
        DeliveryOrderDetailInfoFragment.dispatch(new Object[]{this.fragment, compoundButton, z}, -1609268782, 1609268788, (int) System.currentTimeMillis());
    }

    public OrderDetailCheckedListener(DeliveryOrderDetailInfoFragment deliveryOrderDetailInfoFragment) {
        this.fragment = deliveryOrderDetailInfoFragment;
    }
}
