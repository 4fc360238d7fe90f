/*
 * Handles the server's answer to a booking cancellation sent by BookingDetailFragment. Success
 * marks the host activity as cancel-successful and reloads the booking. Every other answer hides
 * the loader and picks a dialog, toast or URL by status code and reasonCode: 417 covers
 * confirm-booking errors and a changed partner, 499 carries server-chosen content, and 475 with
 * some reason codes asks the user to confirm. A transport failure shows one error dialog that
 * names the status code. Fragment-side data such as the booking model and click listeners is
 * obtained through BookingDetailFragment.dispatch and the access$ methods.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.UrlHelper;
import unnamed.ConfirmBookingErrorHelper;
import unnamed.BookingEditErrorHelper;
import unnamed.ToastUtils;
import unnamed.SnackbarBuilder;

public class BookingDetailFragment$19 implements IResponseHandler {
    final BookingDetailFragment bookingDetailFragment;

    @Override
    public void onFailure(int i, int j, Exception exception, Object obj) {
        handleFailure(i, j, exception, (ConfirmBookingResultModel) obj);
    }

    @Override
    public void onSuccess(int i, int j, byte[] responseBody, Object obj) {
        handleSuccess(i, j, responseBody, (ConfirmBookingResultModel) obj);
    }

    BookingDetailFragment$19(BookingDetailFragment fragment) {
        bookingDetailFragment = fragment;
    }

    /**
     * Returns early unless the fragment's activity is a BookingDetailActivity; this also covers a
     * detached fragment, since instanceof is false for null.
     */
    public void handleSuccess(int statusCode, int i, byte[] responseBody, ConfirmBookingResultModel bookingModel) {
        NorviTixSuperActivity norviTixSuperActivity = bookingDetailFragment.getNorviTixSuperActivity();
        if (!(norviTixSuperActivity instanceof BookingDetailActivity)) {
            return;
        }
        BookingDetailActivity bookingDetailActivity = (BookingDetailActivity) norviTixSuperActivity;
        // All three conditions are needed. A 200 whose body has success false, or a missing body,
        // falls into the error branches.
        if (statusCode == 200 && bookingModel != null && bookingModel.success) {
            SnackbarBuilder.showMessage(BookingDetailFragment.access$8400(bookingDetailFragment), bookingDetailFragment.getString(R.string.tablemap_booking_booking_cancelled), R.drawable.common_toast_error);
            bookingDetailActivity.setCancelSuccess(true);
            // Rebuilds the activity's options menu after the flag change. loadData then fetches
            // the booking again, and that load's handler hides the loader.
            bookingDetailActivity.invalidateOptionsMenu();
            bookingDetailFragment.loadData();
        } else {
            View.OnClickListener onClickListener;
            View.OnClickListener onClickListener1;
            // Every error path hides the loader here; the success path does not.
            bookingDetailFragment.showLoadingView(View.GONE);
            // Under 417, reason codes 42000, 42002 and 46006 go to ConfirmBookingErrorHelper,
            // together with a click listener the fragment returns from dispatch.
            if (statusCode == 417 && bookingModel != null && (bookingModel.reasonCode == 42000 || bookingModel.reasonCode == 42002 || bookingModel.reasonCode == 46006)) {
                ConfirmBookingErrorHelper.showConfirmBookingError(bookingModel, (View.OnClickListener) BookingDetailFragment.dispatch(new Object[]{
                                bookingDetailFragment
                        }, -978733729, 978733739, (int) System.currentTimeMillis()),
                        bookingDetailFragment);
            } else if (statusCode == 417 && bookingModel != null && bookingModel.reasonCode == 37000) {
                // replyPara stays an empty string when additionalInfo is missing. It is passed to
                // the changed-partner dialog with the server message and the booking id of the
                // model dispatch returns.
                String s = "";
                if (bookingModel.additionalInfo != null) {
                    s = bookingModel.additionalInfo.replyPara;
                }
                BookingEditErrorHelper.showChangedPartnerDialog(bookingDetailFragment.getNorviTixSuperActivity(), BookingDetailFragment.access$8200(bookingDetailFragment),
                        ((BookingModel) BookingDetailFragment.dispatch(new Object[]{
                                bookingDetailFragment
                        }, 752377402, -752377396, (int) System.currentTimeMillis())).getBookingId(),
                        s, bookingModel.message, responseModel -> {
                            // Runs when the changed-partner dialog reports back. The shown text is
                            // the response message, or booking_detail_cancel_changed_partner_toast
                            // when the response or its message is null or empty.
                            String s2;
                            if (responseModel == null || TextUtils.isEmpty(responseModel.getMessage())) {
                                s2 = bookingDetailFragment.getString(R.string.booking_detail_cancel_changed_partner_toast);
                            } else {
                                s2 = responseModel.getMessage();
                            }
                            // If access$9900 gives an empty or null string, the text is toasted
                            // and the cancel flag, menu refresh and access$8800 call happen at
                            // once. Otherwise a single-button dialog shows the text, and the same
                            // three steps run on either the button or dismissal, so the flag is
                            // set however the user leaves.
                            if (TextUtils.isEmpty(BookingDetailFragment.access$9900(bookingDetailFragment))) {
                                bookingDetailActivity.setCancelSuccess(true);
                                bookingDetailActivity.invalidateOptionsMenu();
                                ToastUtils.showToast(bookingDetailFragment.getContext(), s2);
                                BookingDetailFragment.access$8800(bookingDetailFragment);
                            } else {
                                bookingDetailFragment.showSingleConfirmButtonDialog(s2, bookingDetailFragment.getString(R.string.booking_form_suspension_dialog_button), (View view) -> {
                                            bookingDetailActivity.setCancelSuccess(true);
                                            bookingDetailActivity.invalidateOptionsMenu();
                                            BookingDetailFragment.access$8800(bookingDetailFragment);
                                        }, dialogInterface -> {
                                            bookingDetailActivity.setCancelSuccess(true);
                                            bookingDetailActivity.invalidateOptionsMenu();
                                            BookingDetailFragment.access$8800(bookingDetailFragment);
                                        }
                                        , true);
                            }
                            // Runs straight after the branch above, before any dialog it opened is
                            // answered.
                            BookingDetailFragment fragment = bookingDetailFragment;
                            // result is not used
                            String dispatchResult = (String) BookingDetailFragment.dispatch(new Object[]{
                                            fragment, ((BookingModel) BookingDetailFragment.dispatch(new Object[]{
                                                    fragment
                                            }, 752377402, -752377396, (int) System.currentTimeMillis())).getBookingId()},
                                    -266197123, 266197124, (int) System.currentTimeMillis());
                        });
            } else if (statusCode == 499 && bookingModel != null) {
                // reasonCode chooses how the server content is shown: open additionalInfo.url,
                // show message in a prompt dialog, or show message as a long toast. A matching
                // code without its url or message falls through to the network-unavailable dialog.
                if (bookingModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && bookingModel.additionalInfo != null && bookingModel.additionalInfo.url != null) {
                    UrlHelper.openUrl(bookingDetailActivity, bookingModel.additionalInfo.url);
                } else if (bookingModel.message != null && bookingModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                    bookingDetailActivity.showPromptDialog(-1, null, bookingModel.message, null, null, null, null, null, false);
                } else if (bookingModel.message != null && bookingModel.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                    Toast.makeText(bookingDetailActivity, bookingModel.message, Toast.LENGTH_LONG).show();
                } else {
                    bookingDetailActivity.showPromptDialog(-1, null, bookingDetailFragment.getString(R.string.empty_network_unavailable_message), null, null, null, null, null, false);
                }
            } else {
                // Both listeners stay null except for 475, where the cancel button gets a no-op
                // and the confirm button runs two fragment calls through dispatch.
                onClickListener = null;
                if (statusCode == 475) {
                    // The first call passes Boolean true, and its result is unboxed and not kept.
                    onClickListener1 = (View view) -> {
                        ((Boolean) BookingDetailFragment.dispatch(new Object[]{
                                bookingDetailFragment, Boolean.valueOf(true)
                        }, -1010108974, 1010108976, (int) System.currentTimeMillis())).booleanValue();
                        BookingDetailFragment.dispatch(new Object[]{
                                bookingDetailFragment
                        }, 1340777851, -1340777847, (int) System.currentTimeMillis());
                    };
                    onClickListener = (View view) -> {

                    };
                    // For 475 with reasonCode 30001, a confirm dialog is shown and the method
                    // returns. 34001 does the same, but its second line is
                    // booking_menu_cancel_message2 when the booking has a non-empty booking menu
                    // and booking_cancel_charge_penalty otherwise. Other 475 codes fall through to
                    // the edit error dialog.
                    if (bookingModel != null) {
                        if (bookingModel.reasonCode == 30001) {
                            bookingDetailFragment.showCommonConfirmDialog(bookingDetailFragment.getString(R.string.booking_menu_cancel_message1), bookingDetailFragment.getString(R.string.booking_menu_cancel_message2),
                                    bookingDetailFragment.getString(R.string.booking_menu_confirm_cancel), bookingDetailFragment.getString(R.string.booking_menu_no_cancel), onClickListener1,
                                    onClickListener, false, null);
                            return;
                        }
                        if (bookingModel.reasonCode == 34001) {
                            if (((BookingModel) BookingDetailFragment.dispatch(new Object[]{
                                            bookingDetailFragment
                                    }, 752377402, -752377396, (int) System.currentTimeMillis())).getBookingMenu() != null && ((BookingModel) BookingDetailFragment.dispatch(new Object[]{
                                            bookingDetailFragment
                                    }, 752377402, -752377396, (int) System.currentTimeMillis())).getBookingMenu().size() > 0) {
                                bookingDetailFragment.showCommonConfirmDialog(bookingDetailFragment.getString(R.string.booking_menu_cancel_message1), bookingDetailFragment.getString(R.string.booking_menu_cancel_message2),
                                        bookingDetailFragment.getString(R.string.booking_menu_confirm_cancel), bookingDetailFragment.getString(R.string.booking_menu_no_cancel), onClickListener1,
                                        onClickListener, false, null);
                            } else {
                                bookingDetailFragment.showCommonConfirmDialog(bookingDetailFragment.getString(R.string.booking_menu_cancel_message1), bookingDetailFragment.getString(R.string.booking_cancel_charge_penalty),
                                        bookingDetailFragment.getString(R.string.booking_menu_confirm_cancel), bookingDetailFragment.getString(R.string.booking_menu_no_cancel), onClickListener1,
                                        onClickListener, false, null);
                            }
                            return;
                        }
                    }
                } else {
                    onClickListener1 = null;
                }
                // Reached for every status the branches above do not claim, including 417 or 499
                // with a null body or another reason code. With a null body, nothing is shown
                // beyond hiding the loader.
                if (bookingModel != null) {
                    BookingEditErrorHelper.showBookingEditErrorFragmentDialog(bookingDetailFragment, statusCode, onClickListener1,
                            onClickListener, bookingModel.arguments, ((BookingModel) BookingDetailFragment.dispatch(new Object[]{
                                    bookingDetailFragment
                            }, 752377402, -752377396, (int) System.currentTimeMillis())).getRegionId());
                }
            }
        }
        return;
    }

    /**
     * Unlike handleSuccess, this only needs the fragment to have an activity, and it sets no
     * flags. Status -1 picks the network-unavailable text; any other code is formatted into
     * empty_api_error_message, so 503 appears inside that message.
     */
    public void handleFailure(int statusCode, int i, Exception exception, ConfirmBookingResultModel confirmBookingResultModel) {
        NorviTixSuperActivity norviTixSuperActivity = bookingDetailFragment.getNorviTixSuperActivity();
        if (norviTixSuperActivity == null) {
            return;
        }
        bookingDetailFragment.showLoadingView(View.GONE);
        String s;
        if (statusCode == -1) {
            s = norviTixSuperActivity.getString(R.string.empty_network_unavailable_message);
        } else {
            s = norviTixSuperActivity.getString(R.string.empty_api_error_message, new Object[]{
                    Integer.valueOf(statusCode)
            });
        }
        norviTixSuperActivity.showNorviTixDialog(R.drawable.a_common_error, s, null, null, null, null, null, true, 3000);
    }
}
