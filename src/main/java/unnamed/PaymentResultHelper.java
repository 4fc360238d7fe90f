package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.belritec.util.Log;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a result screen does once its payment is complete (BookingFlowResultFrament, opened with
 * "isPaymentCompleted"): as the other payment success screens do (VoucherPaymentSuccessFragment,
 * VoucherPaymentResultFragment, PaymentDetailFragment), it asks for an app rating, the confirm
 * dialog leading on to the review flow. The decompiled class is missing.
 */
public final class PaymentResultHelper {

    private PaymentResultHelper() {
    }

    public static void onPaymentCompleted(final Fragment fragment) {
        Log.d("Successfully paid booking. Ask for app review.");
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        AppReviewManager.getInstance().requestReview(activity, new AppReviewCallback(null) {
            @Override
            public void showConfirmDialog(final Function0<Unit> onComplete) {
                ConfirmRateUsDialogFragment confirmDialog = ConfirmRateUsDialogFragment
                        .newInstance(new ConfirmDialogFragment.ConfirmDialogListener() {
                            @Override
                            public void onPositive() {
                                onComplete.invoke();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
                // A dialog that cannot be shown (state already saved) is logged, not fatal.
                try {
                    confirmDialog.show(fragment.getChildFragmentManager(), null);
                } catch (Exception e) {
                    Log.e("Error on show confirm rate us dialog.", e);
                }
            }
        });
    }
}
