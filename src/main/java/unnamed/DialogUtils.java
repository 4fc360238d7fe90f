/*
 * Builds and shows the app's dialogs: platform AlertDialogs that are restyled after they appear,
 * custom-view Dialogs for messages, number picking, loading and HTML, and confirm dialog fragments
 * added through an activity's fragment manager. Most AlertDialog paths go through
 * createAlertDialog and then showStyledAlertDialog, which recolors buttons and text only after
 * show(), because AlertDialog creates its button and title views only when it is shown. The two
 * booking-edit error methods map a server error code to a localized message; one shows it as an
 * AlertDialog, the other through the fragment's own confirm dialogs. Fragment dialogs receive
 * their text through Bundle keys ("title", "message", "positiveBtnString", "negativeBtnString")
 * and are committed with commitAllowingStateLoss. The class keeps no state; each method works only
 * on the objects passed to it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.SimpleResponseModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.widget.MyNumberPicker;
import com.belritec.util.Log;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Static-only holder; every method builds a fresh dialog from its arguments.
 */
public final class DialogUtils {
    /**
     * Private so the utility class cannot be instantiated.
     */
    private DialogUtils() {
    }

    /**
     * Builds the dialog without showing it, so callers can still change it before show(). A title,
     * message or button whose text is empty by StringUtils.isEmpty is left out entirely; for
     * example, an empty negativeText gives a dialog with only the positive button.
     */
    public static AlertDialog createAlertDialog(Context context, final DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, final String title, String message, final String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!StringUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!StringUtils.isEmpty(positiveText)) {
            // The wrapper checks positiveListener when the button is clicked, so a null listener
            // still gives a working button that only closes the dialog.
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialogInterface, which);
                    }
                }
            });
        }
        if (!StringUtils.isEmpty(negativeText)) {
            if (negativeListener != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            } else {
                // A no-op listener is still needed to make the builder add the button; AlertDialog
                // closes itself after any button click.
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                });
            }
        }
        AlertDialog dialog = builder.create();
        // Requested before the dialog is shown, because window features must be requested before
        // the dialog installs its content.
        if (StringUtils.isEmpty(title)) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * Tapping a row passes that row's index to onClickListener as which. Cancel has a null
     * listener, so it only closes the list.
     */
    public static void showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setItems(items, onClickListener).setNegativeButton(context.getString(com.talnenor.ui.R.string.cancel), null).create();
        // show() must come before the view lookups below, because the title, divider and button
        // views exist only once the dialog is shown.
        AlertDialog dialog = builder.show();
        // The platform divider is resolved by resource name; the null check skips recoloring
        // whenever the current theme has no such view.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.or));
        }
        int titleId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
        TextView titleView = (TextView) dialog.findViewById(titleId);
        if (titleView != null) {
            titleView.setTextAppearance(context, com.norvitix.mpsdk.R.style.DGY28N);
        }
        // -2 is DialogInterface.BUTTON_NEGATIVE, the Cancel button added above.
        Button button = dialog.getButton(-2);
        if (button != null) {
            button.setTextColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.or));
        }
    }

    /**
     * A cancelable shorthand: only the positive listener is given, so the negative button gets
     * createAlertDialog's no-op listener.
     */
    public static AlertDialog showConfirmDialog(Context context, DialogInterface.OnClickListener onClickListener, String title, String message, String positiveText, String negativeText) {
        AlertDialog dialog = showStyledAlertDialog(context, onClickListener, null, title, message, positiveText, negativeText, true);
        return dialog;
    }

    /**
     * Creates, shows and restyles the dialog in one call and returns it already visible, so the
     * caller only needs to dismiss it or keep a reference.
     */
    public static AlertDialog showStyledAlertDialog(Context context, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener negativeListener, String title, String message, String positiveText, String negativeText, boolean cancelable) {
        AlertDialog dialog = createAlertDialog(context, onClickListener, negativeListener, title, message, positiveText, negativeText);
        // Dialogs are cancelable by default, so only false has to be applied.
        if (!cancelable) {
            dialog.setCancelable(cancelable);
        }
        // Must come before getButton, which returns null until the dialog has been shown.
        dialog.show();
        // -1 is DialogInterface.BUTTON_POSITIVE; the null check covers dialogs built without
        // positive text.
        Button button = dialog.getButton(-1);
        if (button != null) {
            button.setTextColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.or));
        }
        Button button2 = dialog.getButton(-2);
        if (button2 != null) {
            button2.setTextColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.br));
        }
        // The title is found through the library's alertTitle id and set to 28sp in the secondary
        // color.
        TextView titleView = (TextView) dialog.getWindow().findViewById(com.lihang.R.id.alertTitle);
        titleView.setTextColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.br));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0f);
        // The message view is only restyled when message text was set, so it is only looked up in
        // that case.
        if (!StringUtils.isEmpty(message)) {
            TextView messageView = (TextView) dialog.getWindow().findViewById(android.R.id.message);
            messageView.setTextColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.dgy));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        }
        return dialog;
    }

    /**
     * Maps a booking-edit error code to a message and shows a non-cancelable dialog with no title
     * and an OK button. Only code 475 also gets a "no" button; every other case passes empty
     * negativeText, so createAlertDialog adds no negative button. Unknown codes use a generic
     * message with the code filled in.
     */
    public static void showBookingEditErrorDialog(int errorCode, Context context, ConfirmBookingResultModel.BookingPeriodModel bookingPeriodModel, int regionId, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener negativeListener) {
        // A no-op listener is substituted so the OK button always has a listener to call.
        if (onClickListener == null) {
            onClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            };
        }
        String message;
        String negativeText;
        switch (errorCode) {
            case 465:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_465);
                negativeText = "";
                break;
            case 466:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_466);
                negativeText = "";
                break;
            case 467:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_467);
                negativeText = "";
                break;
            case 470:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_470);
                negativeText = "";
                break;
            case 471:
                // Without the period model there is no limit to insert, so the dialog shows only
                // the OK button with an empty message.
                if (bookingPeriodModel == null) {
                    message = "";
                    negativeText = "";
                    break;
                }
                // The booking's change-time limit fills the string's single format argument; for
                // example, changeTimeLimit 2 is inserted as 2.
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_471, Integer.valueOf(bookingPeriodModel.changeTimeLimit));
                negativeText = "";
                break;
            case 473:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_473);
                negativeText = "";
                break;
            case 474:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_474);
                negativeText = "";
                break;
            case 475: {
                // Same fallback as case 471: no model gives an empty message and no negative
                // button.
                if (bookingPeriodModel == null) {
                    message = "";
                    negativeText = "";
                    break;
                }
                // Price ranges are looked up for the given region; only the first range's currency
                // sign is used.
                List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(context).getPriceRanges(regionId);
                // Currency sign of the first price range, falling back to HK$
                String sign = priceRanges != null && priceRanges.size() > 0 ? priceRanges.get(0).sign : "HK$";
                // Format arguments in order are change-day limit, currency sign and deposit; for
                // example, 3, the region's sign and 500 fill the three slots.
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_475, Integer.valueOf(bookingPeriodModel.changeDayLimit), String.valueOf(sign), Integer.valueOf(bookingPeriodModel.depositAmount));
                // The only case with a second button, so the user can decline what the message
                // offers; negativeListener handles that choice.
                negativeText = context.getString(com.daltelor.R.string.no);
                break;
            }
            case 476:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_476);
                negativeText = "";
                break;
            case 477:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_477);
                negativeText = "";
                break;
            case 480:
                message = context.getString(com.daltelor.R.string.tablemap_booking_edit_error_480);
                negativeText = "";
                break;
            default:
                // Any code not listed, for example 999, is passed as a format argument to the
                // generic API error string.
                message = context.getString(com.daltelor.R.string.empty_api_error_message, Integer.valueOf(errorCode));
                negativeText = "";
                break;
        }
        // An empty title makes createAlertDialog request no title bar; false makes the dialog
        // non-cancelable, so a button press is the only way to close it.
        showStyledAlertDialog(context, onClickListener, negativeListener, "", message, context.getString(com.daltelor.R.string.ok), negativeText, false);
    }

    /**
     * Fragment-based variant of the booking-edit error dialog. It also handles 469, and for 480 it
     * uses the booking confirm error string. The buttons depend on negativeListener, not on the
     * code: with no negative listener it always shows a single OK dialog, even for 475; otherwise
     * it shows OK (or yes for 475) with no.
     */
    public static void showBookingEditErrorFragmentDialog(NorviTixSuperFragment norviTixSuperFragment, int errorCode, View.OnClickListener onClickListener, View.OnClickListener negativeListener, ConfirmBookingResultModel.BookingPeriodModel bookingPeriodModel, int regionId) {
        String negativeText = norviTixSuperFragment.getString(com.daltelor.R.string.no);
        String positiveText = norviTixSuperFragment.getString(com.daltelor.R.string.ok);
        // A no-op listener is substituted so the positive button always has a click handler.
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                }
            };
        }
        View.OnClickListener positiveListener = onClickListener;
        String message;
        switch (errorCode) {
            case 465:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_465);
                break;
            case 466:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_466);
                break;
            case 467:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_467);
                break;
            case 469:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_469);
                break;
            case 470:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_470);
                break;
            case 471:
                // With no period model the message stays empty, as in the AlertDialog variant.
                if (bookingPeriodModel == null) {
                    message = "";
                    break;
                }
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_471, Integer.valueOf(bookingPeriodModel.changeTimeLimit));
                break;
            case 473:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_473);
                break;
            case 474:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_474);
                break;
            case 475: {
                if (bookingPeriodModel == null) {
                    message = "";
                    break;
                }
                // The region's price ranges are looked up through the application context; the
                // first range's sign is used, with a fixed fallback when there are none.
                List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(norviTixSuperFragment.getContext().getApplicationContext()).getPriceRanges(regionId);
                // Currency sign of the first price range, falling back to HK$
                String sign = priceRanges != null && priceRanges.size() > 0 ? priceRanges.get(0).sign : "HK$";
                // Same argument order as the AlertDialog variant: change-day limit, sign, deposit.
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_475, Integer.valueOf(bookingPeriodModel.changeDayLimit), String.valueOf(sign), Integer.valueOf(bookingPeriodModel.depositAmount));
                // 475 asks a question, so the positive label becomes yes; it only appears in the
                // two-button branch below.
                positiveText = norviTixSuperFragment.getString(com.daltelor.R.string.yes);
                break;
            }
            case 476:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_476);
                break;
            case 477:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_edit_error_477);
                break;
            case 480:
                message = norviTixSuperFragment.getString(com.daltelor.R.string.tablemap_booking_confirm_error_480);
                break;
            default:
                // Unknown codes show the generic message with the code filled in.
                message = norviTixSuperFragment.getString(com.daltelor.R.string.empty_api_error_message, Integer.valueOf(errorCode));
                break;
        }
        // A null negativeListener selects the single-button dialog, whose button always reads OK
        // and runs the positive listener.
        if (negativeListener == null) {
            norviTixSuperFragment.showSingleConfirmButtonDialog(message, norviTixSuperFragment.getString(com.daltelor.R.string.ok), positiveListener, false);
        } else {
            // The two-button dialog has no title; no runs negativeListener and positiveText runs
            // positiveListener.
            norviTixSuperFragment.showCommonConfirmDialog(null, message, positiveText, negativeText, positiveListener, negativeListener, false, null);
        }
    }

    /**
     * Does nothing unless the fragment is active. Shows a title-less custom dialog with the
     * message, an optional icon and an optional button. A null buttonText hides the button;
     * otherwise clicking it dismisses the dialog. With autoDismiss, the dialog closes after
     * dismissDelay milliseconds; for example, 2000 closes it after two seconds unless it is
     * already gone.
     */
    public static void showChooseCategoriesDialog(NorviTixSuperFragment norviTixSuperFragment, DialogInterface.OnDismissListener onDismissListener, Drawable drawable, String message, String buttonText, boolean autoDismiss, int dismissDelay, boolean cancelable) {
        if (norviTixSuperFragment.isActive()) {
            final Dialog dialog = new Dialog(norviTixSuperFragment.getActivity());
            View contentView = norviTixSuperFragment.getActivity().getLayoutInflater().inflate(com.norvitix.android.R.layout.dialog_sr2_choose_categories_view, null);
            ((TextView) contentView.findViewById(com.lihang.R.id.content)).setText(message);
            if (drawable != null) {
                ((ImageView) contentView.findViewById(com.norvitix.android.R.id.msg_icon)).setImageDrawable(drawable);
            }
            dialog.setCancelable(cancelable);
            // Must come before setContentView below, since window features cannot be requested
            // after the content is installed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Clearing the window background removes the default frame, so only the layout's own
            // background shows.
            dialog.getWindow().setBackgroundDrawable(null);
            // The listener runs on every dismissal: the button, the timer, or a cancel when
            // cancelable is true.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            dialog.setContentView(contentView);
            Button button = (Button) contentView.findViewById(com.norvitix.android.R.id.btn_choose_categories);
            if (buttonText == null) {
                button.setVisibility(View.GONE);
            } else {
                button.setText(buttonText);
                button.setTag(dialog);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Re-checks that the fragment is active and the dialog still showing, so a
                        // late click on a dialog that is already closed does nothing.
                        if (norviTixSuperFragment.isActive() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }
            // Shown before the timer is posted, so the delay counts from when the dialog appears.
            dialog.show();
            if (autoDismiss) {
                // The runnable runs on the view's UI thread after the delay; it re-checks the
                // fragment and the dialog, so a dialog already closed by the button is left alone.
                contentView.postDelayed(new Runnable() {
                    public void run() {
                        if (norviTixSuperFragment.isActive() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, (long) dismissDelay);
            }
        }
    }

    /**
     * Shows a picker in an AlertDialog. Pressing OK passes the picker's current value to callback;
     * Cancel passes nothing. When displayedValues is given, the reported value is an index into
     * those labels, counted from minValue.
     */
    public static void showNumberPickerDialog(Context context, String title, String[] displayedValues, int minValue, int maxValue, int value, final ImageLoadingTimeControllerListener<Integer> callback) {
        View contentView = LayoutInflater.from(context).inflate(com.norvitix.android.R.layout.number_picker_layout, null);
        // The layout's numberPicker view must be a MyNumberPicker, or this cast throws
        // ClassCastException.
        final NumberPicker numberPicker = (MyNumberPicker) contentView.findViewById(com.norvitix.android.R.id.numberPicker);
        if (displayedValues != null && displayedValues.length > 0) {
            numberPicker.setDisplayedValues(displayedValues);
            // Labels override the caller's maximum so the range matches the label count; for
            // example, 3 labels with minValue 0 give values 0 to 2.
            maxValue = displayedValues.length - 1;
        }
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(value);
        numberPicker.setFocusable(true);
        numberPicker.setFocusableInTouchMode(true);
        // Tints the selection divider through the reflection helper below.
        setPickerDividerColor(numberPicker, context.getResources().getColor(com.norvitix.mpsdk.R.color.o));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(contentView).setTitle(title).setPositiveButton(context.getString(com.daltelor.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // The value is read when OK is pressed, not when the dialog opens, so scrolling
                // before OK is reflected.
                callback.onCallback(Integer.valueOf(numberPicker.getValue()));
            }
        }).setNegativeButton(context.getString(com.talnenor.ui.R.string.cancel), (DialogInterface.OnClickListener) null).show();
        // Styled after show(), because the buttons and the title view exist only once the dialog
        // is shown.
        Button button = dialog.getButton(-1);
        if (button != null) {
            button.setTextAppearance(context, com.norvitix.mpsdk.R.style.O14M);
        }
        Button button2 = dialog.getButton(-2);
        if (button2 != null) {
            button2.setTextAppearance(context, com.norvitix.mpsdk.R.style.O14M);
        }
        ((TextView) dialog.getWindow().findViewById(com.lihang.R.id.alertTitle)).setTextAppearance(context, com.norvitix.mpsdk.R.style.DE20M);
    }

    /**
     * Returns the dialog already shown; the caller owns it and must dismiss it. cancelable
     * controls both the back key and touches outside the dialog.
     */
    public static Dialog showLoadingDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, com.norvitix.android.R.style.progress_dialog);
        View contentView = LayoutInflater.from(context).inflate(com.norvitix.android.R.layout.loading_view, null);
        contentView.setVisibility(View.VISIBLE);
        // 0 is fully transparent ARGB, so only the loading content itself is drawn over the
        // screen.
        contentView.setBackgroundColor(0);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    // Tints the picker's private selection divider through reflection.
    public static void setPickerDividerColor(NumberPicker numberPicker, int color) {
        // First pass: scans the fields NumberPicker itself declares and sets the first one named
        // mSelectionDivider. If no field has that name, the loop ends without changing anything.
        Field[] declaredFields = NumberPicker.class.getDeclaredFields();
        int length = declaredFields.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            Field field = declaredFields[index];
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(numberPicker, new ColorDrawable(color));
                } catch (IllegalAccessException e) {
                    // An access failure is logged, and the break below still ends the scan.
                    Log.e("Error", e);
                }
                break;
            }
            index++;
        }
        try {
            // Second pass on the runtime class. getDeclaredField only sees fields that exact class
            // declares, not inherited ones, so for a subclass that does not redeclare them
            // NoSuchFieldException is thrown and swallowed below, leaving the first pass's result
            // in place.
            Field declaredField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
            Field declaredField2 = numberPicker.getClass().getDeclaredField("mSelectionDividerHeight");
            // The divider is set before the height, so if only the height field fails, the color
            // change is kept.
            declaredField.setAccessible(true);
            declaredField.set(numberPicker, new ColorDrawable(color));
            declaredField2.setAccessible(true);
            // The divider height is set to the Integer returned by CommonUtils.dispatch for the
            // picker's context and 4.
            declaredField2.set(numberPicker, Integer.valueOf(((Integer) CommonUtils.dispatch(new Object[]{numberPicker.getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue()));
        } catch (Exception e) {
        }
    }

    /**
     * Adds a yes/no confirm fragment for cancelling a booking; only yes has a listener, which is
     * given onClickListener.
     */
    public static void showCancelBookingDialog(NorviTixSuperActivity norviTixSuperActivity, View.OnClickListener onClickListener, BookingModel bookingModel) {
        CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        String title = norviTixSuperActivity.getString(com.daltelor.R.string.tablemap_booking_cancel_booking);
        String message = norviTixSuperActivity.getString(com.daltelor.R.string.tablemap_booking_cancel_booking_alert);
        bundle.putString("positiveBtnString", norviTixSuperActivity.getString(com.daltelor.R.string.yes));
        bundle.putString("negativeBtnString", norviTixSuperActivity.getString(com.daltelor.R.string.no));
        bundle.putString("title", title);
        bundle.putString("message", message);
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.setPositiveClickListener(onClickListener);
        // Tagged with the fragment's class name. commitAllowingStateLoss avoids an exception when
        // the activity has already saved its state, but then the dialog may not be restored if the
        // activity is recreated.
        norviTixSuperActivity.getSupportFragmentManager().beginTransaction().add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Only a positive button text is passed, so the fragment gets no negative button string.
     */
    public static void showLocationUnavailableDialog(NorviTixSuperActivity norviTixSuperActivity, View.OnClickListener onClickListener) {
        CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", norviTixSuperActivity.getString(com.daltelor.R.string.alert_location_unavailable_title));
        bundle.putString("message", norviTixSuperActivity.getString(com.daltelor.R.string.alert_location_unavailable_message));
        bundle.putString("positiveBtnString", norviTixSuperActivity.getString(com.daltelor.R.string.alert_settings));
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.setPositiveClickListener(onClickListener);
        norviTixSuperActivity.getSupportFragmentManager().beginTransaction().add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Like showLocationUnavailableDialog, but both cancelling and the negative button reach
     * negativeListener. The cancel path calls it with a null view, so the listener must accept
     * null, and negativeListener itself must be non-null.
     */
    public static void showLocationUnavailableCallbackDialog(NorviTixSuperActivity norviTixSuperActivity, View.OnClickListener onClickListener, final View.OnClickListener negativeListener) {
        CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", norviTixSuperActivity.getString(com.daltelor.R.string.alert_location_unavailable_title));
        bundle.putString("message", norviTixSuperActivity.getString(com.daltelor.R.string.alert_location_unavailable_message));
        bundle.putString("positiveBtnString", norviTixSuperActivity.getString(com.daltelor.R.string.alert_settings));
        commonConfirmDialogFragment.setArguments(bundle);
        commonConfirmDialogFragment.setCancelCallback(new ImageLoadingTimeControllerListener<Void>() {
            public void onCallback(Void result) {
                // Cancelling has no view to report, so null is passed to the listener.
                negativeListener.onClick(null);
            }
        });
        commonConfirmDialogFragment.setPositiveClickListener(onClickListener);
        commonConfirmDialogFragment.setNegativeClickListener(negativeListener);
        norviTixSuperActivity.getSupportFragmentManager().beginTransaction().add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Shows a one-button message fragment; a null onClickListener becomes a listener that only
     * closes the fragment.
     */
    public static void showSingleButtonDialog(NorviTixSuperActivity norviTixSuperActivity, String message, String positiveText, View.OnClickListener onClickListener) {
        final SingleButtonConfirmDialogFragment singleButtonConfirmDialogFragment = new SingleButtonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("positiveBtnString", positiveText);
        singleButtonConfirmDialogFragment.setArguments(bundle);
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                public void onClick(View view) {
                    // dismissAllowingStateLoss lets the button close the dialog even after the
                    // activity has saved its state.
                    singleButtonConfirmDialogFragment.dismissAllowingStateLoss();
                }
            };
        }
        singleButtonConfirmDialogFragment.setOkListener(onClickListener);
        norviTixSuperActivity.getSupportFragmentManager().beginTransaction().add(singleButtonConfirmDialogFragment, SingleButtonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Shows HTML in a title-less dialog sized to four fifths of the screen width. Logo
     * placeholders in the HTML are first rewritten to app drawable URLs. Every link the page tries
     * to open is handed to UrlOpener instead of loading inside the WebView.
     */
    public static void showWebViewDialog(final Activity activity, String html) {
        View contentView = activity.getLayoutInflater().inflate(com.norvitix.android.R.layout.webview_layout, null);
        WebView webView = (WebView) contentView.findViewById(com.lihang.R.id.content);
        WebSettings settings = webView.getSettings();
        // JavaScript and file access are enabled, but file URLs cannot reach other file or
        // universal origins.
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        // The else-if chain rewrites only the first placeholder kind found; String.replace then
        // swaps every occurrence of that kind.
        if (html.indexOf("[tabelog logo]") != -1) {
            html = html.replace("[tabelog logo]", "file:///android_res/drawable/icon_logo_or_tabelog.png");
        } else if (html.indexOf("[hungryhub logo]") != -1) {
            html = html.replace("[hungryhub logo]", "file:///android_res/drawable/icon_logo_or_hh.png");
        } else if (html.indexOf("[chope logo]") != -1) {
            html = html.replace("[chope logo]", "file:///android_res/drawable/icon_logo_or_chope.png");
        } else if (html.indexOf("[quandoo logo]") != -1) {
            html = html.replace("[chope logo]", "file:///android_res/drawable/icon_logo_or_chope.png");
        }
        // The rewritten HTML is loaded as UTF-8 text/html with no base URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from navigating, so the dialog keeps showing the
            // original HTML.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlOpener.openUrl(activity, url);
                return true;
            }
        });
        Dialog dialog = new Dialog(activity);
        // Requested before show(), while window features can still be changed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content and size are applied to the window after show(); setAttributes applies the
        // new size to the visible dialog.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        window.getDecorView().setBackgroundResource(com.norvitix.android.R.drawable.shape_w_radius_16);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Integer math that rounds down; for example, a 1080-pixel-wide screen gives 1080 * 4 / 5
        // = 864 pixels.
        attributes.width = (CommonUtils.getScreenWidth(activity) * 4) / 5;
        window.setAttributes(attributes);
    }

    /**
     * Asks whether to cancel a changed partner booking. The message is alertMessage, or a default
     * string when that is null or empty. Confirming shows the activity's loading view and calls
     * the cancel API; the negative button does nothing.
     */
    public static void showCancelChangedPartnerDialog(final NorviTixSuperActivity norviTixSuperActivity, final int bookingId, final String bookingRef, final String partnerRef, String alertMessage, final ImageLoadingTimeControllerListener<SimpleResponseModel> callback) {
        String title = norviTixSuperActivity.getString(com.daltelor.R.string.booking_detail_edit_cancel_changed_partner);
        String message;
        if (!TextUtils.isEmpty(alertMessage)) {
            message = alertMessage;
        } else {
            message = norviTixSuperActivity.getString(com.daltelor.R.string.booking_detail_cancel_changed_partner_alert);
        }
        norviTixSuperActivity.showCommonConfirmDialog(title, message, norviTixSuperActivity.getString(com.daltelor.R.string.booking_detail_cancel), norviTixSuperActivity.getString(com.daltelor.R.string.booking_detail_no_cancel), new View.OnClickListener() {
            public void onClick(View view) {
                // The loading view is shown before the request, and the response handler below
                // hides it.
                norviTixSuperActivity.showLoadingView(View.VISIBLE);
                // Runs when the request finishes, with the HTTP status code and the parsed
                // response model.
                BookingApi.cancelChangedPartner(norviTixSuperActivity, bookingId, bookingRef, partnerRef, (statusCode, model) -> {
                    // The loading view is only hidden while the activity is still alive; the rest
                    // of the handler runs either way.
                    if (!norviTixSuperActivity.isFinishing() && !norviTixSuperActivity.isDestroyed()) {
                        norviTixSuperActivity.showLoadingView(View.GONE);
                    }
                    // The application context comes from NorviTixApplication.dispatch, so the
                    // toast below does not depend on the activity still existing.
                    Context applicationContext = ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext();
                    // Only status 200 counts as success and reaches callback; any other code,
                    // including other 2xx codes, shows the network-unavailable toast.
                    if (statusCode == 200) {
                        callback.onCallback(model);
                    } else {
                        ToastUtils.showIconToast(applicationContext, Gravity.BOTTOM, applicationContext.getString(com.daltelor.R.string.empty_network_unavailable_message), com.norvitix.android.R.drawable.no_network_toast_icon);
                    }
                });
            }
        }, view -> {
        }, true, null);
    }
}
