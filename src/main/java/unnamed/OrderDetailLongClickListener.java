/*
 * Forwards a long click to DeliveryOrderDetailInfoFragment.dispatch with the owning fragment and
 * the clicked view, and returns the unboxed result as whether the click was consumed.
 */
package unnamed;

import android.view.View;

import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailInfoFragment;

public final class OrderDetailLongClickListener implements View.OnLongClickListener {
	@Override
	public final boolean onLongClick(View view)
	{
		return (boolean) DeliveryOrderDetailInfoFragment.dispatch(new Object[]{fragment, view}, 271065322, -271065321, (int) System.currentTimeMillis());
	}
	public final DeliveryOrderDetailInfoFragment fragment;
	public OrderDetailLongClickListener(DeliveryOrderDetailInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
