/*
 * Routes ActionHost callbacks into the takeaway checkout order-detail fragment held in a final
 * field, passing each action string and int through unchanged.
 */
package unnamed;

import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;

public final class CheckoutFragmentAdapter implements ActionHost.Callback {
    public CheckoutFragmentAdapter(TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment) {
        this.fragment = takeawayCheckoutOrderDetailFragment;
    }
    public final TakeawayCheckoutOrderDetailFragment fragment;

    @Override
    public void onDefaultAction() {
        // The default action does not reach the fragment; CallbackDefaults receives this adapter
        // instead.
        CallbackDefaults.onDefaultAction(this);
    }

    @Override
    public final void onAction(String str, int i) {
        fragment.onAction(str, i);
    }
}
