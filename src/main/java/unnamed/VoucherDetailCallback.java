/*
 * Forwards CancelReasonDialog.Listener events: a chosen cancel message and reason go directly to
 * the stored MyVoucherDetailFragment's onItemSelected, while onCancel is handed to CallbackHelper
 * with this callback.
 */
package unnamed;

import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment;

public final class VoucherDetailCallback implements CancelReasonDialog.Listener
{

    @Override
    public void onCancel()
    {
        CallbackHelper.onCancel(this);
    }

    public VoucherDetailCallback(MyVoucherDetailFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(String cancelMessage, int cancelReason)
    {

        fragment.onItemSelected(cancelMessage, cancelReason);
    }

    public final MyVoucherDetailFragment fragment;
}
