/*
 * Helpers that build and show two-button alert dialogs, and that show or dismiss existing dialogs
 * while skipping a finishing or destroyed activity. Exceptions from showing and dismissing are
 * swallowed. The three showDialog overloads differ only in whether a title is set and whether text
 * comes from resource ids or strings. Each overload returns the created dialog even if showing it
 * threw.
 */
package com.ss.android.ugc.tools.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    @Deprecated
    public static AlertDialog showDialog(Context context, int contentText, int negativeText, DialogInterface.OnClickListener negativeListener, int positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(contentText)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);


        AlertDialog dialog = dialogBuilder.create();
        // Failures from show are discarded, so the caller can receive a dialog that is not on
        // screen.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    @Deprecated
    public static AlertDialog showDialog(Context context, int titleText, int contentText, int negativeText, DialogInterface.OnClickListener negativeListener, int positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setTitle(titleText)
                .setMessage(contentText)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
        AlertDialog dialog = dialogBuilder.create();
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * Title and message are passed as plain strings here, while the button labels are still
     * resource ids.
     */
    public static AlertDialog showDialog(Context context, String titleText, String contentText, int negativeText, DialogInterface.OnClickListener negativeListener, int positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setTitle(titleText)
                .setMessage(contentText)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
        AlertDialog dialog = dialogBuilder.create();
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * Returns without doing anything for a null dialog, a finishing activity context or a dialog
     * already showing, so repeated calls are harmless.
     */
    public static void show(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Context context = dialog.getContext();
        // Contexts that are not an Activity skip the finishing check and go straight to the
        // showing check.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (dialog.isShowing()) {
            return;
        }
        try {
            // Throwable is caught, so even errors raised while showing never reach the caller.
            dialog.show();
        } catch (Throwable ignored) {
        }
    }

    public static void dismissWithCheck(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Precondition: the dialog's context must be a ContextWrapper. Any other type throws
            // ClassCastException here, outside any try.
            ContextWrapper mDialogContextThemeWrapper = (ContextWrapper) dialog.getContext();
            Context baseContext = mDialogContextThemeWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                // The dialog is dismissed only while the activity is neither finishing nor
                // destroyed; otherwise it is left untouched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dismissWithTryCatch(dialog);
                }
            } else {
                // Base contexts that are not an Activity are dismissed without any lifecycle
                // check.
                dismissWithTryCatch(dialog);
            }
        }
    }

    /**
     * Both catch branches print the stack trace and continue, so a failed dismiss never propagates
     * to the caller.
     */
    private static void dismissWithTryCatch(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
