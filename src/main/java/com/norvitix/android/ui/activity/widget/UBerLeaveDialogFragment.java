package com.norvitix.android.ui.activity.widget;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;

/**
 * Asks whether to leave the Uber login (UberLoginActivity's back key); the listener hears which
 * button was pressed. The caller shows it.
 */
public class UBerLeaveDialogFragment extends CommonConfirmDialogFragment {

    public static UBerLeaveDialogFragment newInstance(final ConfirmDialogFragment.ConfirmDialogListener listener) {
        UBerLeaveDialogFragment fragment = new UBerLeaveDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.setPositiveClickListener(v -> listener.onPositive());
        fragment.setNegativeClickListener(v -> listener.onNegative());
        return fragment;
    }

    /** The texts need a context, so they go into the arguments just before the base reads them. */
    @Override
    protected void setupViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString("title", getString(R.string.alert_leave_now));
            bundle.putString("positiveBtnString", getString(R.string.yes));
            bundle.putString("negativeBtnString", getString(R.string.no));
        }
        super.setupViews();
    }
}
