/*
 * Adapts the email-verification status callback to the takeaway order-detail fragment. A reported
 * result is passed on, as its string and int, to the fragment's openCreateReview, and cancellation
 * falls back to the interface's default behaviour.
 */
package unnamed;

import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;

public final class OrderDetailCallback implements CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
    public final TakeawayCheckoutOrderDetailFragment fragment;

    public OrderDetailCallback(TakeawayCheckoutOrderDetailFragment takeawayCheckoutOrderDetailFragment) {
        this.fragment = takeawayCheckoutOrderDetailFragment;
    }

    @Override
    public final void callback(String str, int i) {
        this.fragment.openCreateReview(str, i);
    }

    // Delegates to the listener's default implementation
    @Override
    public void onCanceled() {
        CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
    }
}
