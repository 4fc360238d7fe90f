package com.norvitix.android.ui.activity.widget.bookmarkWidget;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;

/**
 * Invites the user to rate the app after a review or payment; "rate now" is the positive answer
 * and "next time" the negative one. The caller shows it.
 */
public class ConfirmRateUsDialogFragment extends CommonConfirmDialogFragment {

    public static ConfirmRateUsDialogFragment newInstance(final ConfirmDialogFragment.ConfirmDialogListener listener) {
        ConfirmRateUsDialogFragment fragment = new ConfirmRateUsDialogFragment();
        fragment.setPositiveClickListener(v -> listener.onPositive());
        fragment.setNegativeClickListener(v -> listener.onNegative());
        return fragment;
    }

    // The texts need a context, so they are put in the arguments once the fragment is attached.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("message", getString(R.string.rate_us_dialog_message_android));
            bundle.putString("positiveBtnString", getString(R.string.rate_us_dialog_rate_now));
            bundle.putString("negativeBtnString", getString(R.string.rate_us_dialog_next_time));
            setArguments(bundle);
        }
        super.onCreate(savedInstanceState);
    }
}
