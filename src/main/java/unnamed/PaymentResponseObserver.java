/*
 * Observer that casts each changed value to ORPaymentResponse and passes it, together with the
 * stored PaymentDetailFragment, to that fragment's static onPaymentResponse. A value of any other
 * type causes a ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norvitix.android.network.models.ORPaymentResponse;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailFragment;

public final class PaymentResponseObserver implements Observer
{
    public final PaymentDetailFragment verify;

    public PaymentResponseObserver(final PaymentDetailFragment verify) {
        this.verify = verify;
    }

    @Override
    public final void onChanged(final Object o) {
        PaymentDetailFragment.onPaymentResponse(this.verify, (ORPaymentResponse)o);
    }

    public static native void q(final Object o, final Object o2);

    static {
        // The library loads when the class is initialized, so it is present before the native q
        // can be called.
        System.loadLibrary("a72a91");
    }
}
