/*
 * Builds a non-cancelable confirmation dialog that shows the payment-disabled message from
 * resources with its negative button hidden, and can finish the host activity on any close action.
 */
package com.norvitix.android.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;

/**
 * Dialog fragment used to notify user that the device is rooted
 */
public class RootedDeviceWarningDialogFragment extends CommonConfirmDialogFragment {

    /**
     * All three listeners act alike: whether the user confirms, takes the negative action or
     * closes, the activity finishes only when killAppOnExit is true, and otherwise the listeners
     * do nothing.
     */
    public static RootedDeviceWarningDialogFragment createWarning(Activity activity, boolean killAppOnExit) {
        Bundle arguments = new Bundle();
        arguments.putString("message", activity.getString(R.string.jailbroken_disable_payment));

        RootedDeviceWarningDialogFragment dialog = new RootedDeviceWarningDialogFragment();
        dialog.setHideNegativeButton(true);
        dialog.setCancelable(false);
        dialog.setArguments(arguments);
        dialog.setPositiveClickListener(view -> {
            if (killAppOnExit)
                activity.finish();
        });
        dialog.setNegativeClickListener(view -> {
            if (killAppOnExit)
                activity.finish();
        });
        dialog.setCloseClickListener(view -> {
            if (killAppOnExit)
                activity.finish();
        });
        return dialog;
    }

}
