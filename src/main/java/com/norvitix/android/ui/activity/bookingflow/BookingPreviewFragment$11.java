package com.norvitix.android.ui.activity.bookingflow;

import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenFragment;
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListActivity;
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.Sr2TmEnumStatus;

import unnamed.H5OpenAuthActivity;
import unnamed.H5PayActivity;
import unnamed.PayTask;
import unnamed.ViewIndexer$1;
import unnamed.StringUtils;
import unnamed.CommonUtils;
import unnamed.fetchOrderInfoFromH5PayUrl;
import unnamed.fetchSdkConfig;
import unnamed.getDictionaryOfView;
import unnamed.isRCTButton;
import unnamed.isRCTRootView;
import com.norvitix.android.ui.activity.sr2.overview.Sr2TmItem;

/**
 * Handles the time slot response. On failure, if no booking is loaded yet, the whole page shows an
 * error or a dialog; otherwise the error goes to the promo code field or to the API error message.
 */
public final class BookingPreviewFragment$11
implements IResponseHandler {
    public final BookingPreviewFragment bookingFragment;

    BookingPreviewFragment$11(BookingPreviewFragment bookingPreviewFragment) {
        this.bookingFragment = bookingPreviewFragment;
    }

    @Override
    public void onFailure(int statusCode, int extraCode, Exception exception, Object object) {
        // The cast runs before the isActive check, and object may be null; later branches check it
        // before reading arguments.
        BookingTimeSlotModel bookingTimeSlotModel = (BookingTimeSlotModel)object;
        // Stops once the fragment is inactive, because everything below touches views and
        // getActivity().
        if (!this.bookingFragment.isActive()) return;
        this.bookingFragment.resetSlotTimeFlag();
        // The host must be BookingFlowActivity or else BookingEditActivity; any other host fails
        // this cast.
        if (this.bookingFragment.getActivity() instanceof BookingFlowActivity) {
            ((BookingFlowActivity)this.bookingFragment.getActivity()).setBookingResult(true);
        } else {
            ((BookingEditActivity)this.bookingFragment.getActivity()).setResultRequired(true);
        }
        // Dismissed and cleared so no later response dismisses the same dialog again.
        if (this.bookingFragment.onRetainCustomNonConfigurationInstance != null) {
            this.bookingFragment.onRetainCustomNonConfigurationInstance.dismiss();
            this.bookingFragment.onRetainCustomNonConfigurationInstance = null;
        }
        this.bookingFragment.rootView.post(new isRCTRootView.IconCompatParcelizer(this));
        this.bookingFragment.showLoadingView(8);
        // No booking is loaded yet, so the failure replaces the page content instead of showing an
        // inline message.
        if (this.bookingFragment.ImmLeaksCleaner == null) {
            this.bookingFragment.rootView.findViewById(R.id.connection_error_content).setVisibility(8);
            // 480 gets a single-button dialog in place of the error page.
            if (statusCode == 480) {
                BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                bookingPreviewFragment.showSingleConfirmButtonDialog(bookingPreviewFragment.getString(R.string.tablemap_booking_confirm_error_480), this.bookingFragment.getString(R.string.ok), new OrPayThemeListFragment.read(this), new PayTask(this), true);
                return;
            }
            // Any status other than 465 or 482 shows the full-page error with a retry button.
            if (statusCode != 465 && statusCode != 482) {
                this.bookingFragment.rootView.findViewById(R.id.api_error_layout).setVisibility(0);
                ((ImageView)this.bookingFragment.rootView.findViewById(R.id.connection_error_image)).setImageResource(R.drawable.common_emptypage_error);
                // Defaults to the generic message with the code, e.g. 500 shows the code 500; -1,
                // 0, 504 and 9999 replace it below.
                String errorTitle = this.bookingFragment.getString(R.string.empty_api_error_message, statusCode);
                if (statusCode == -1) {
                    errorTitle = this.bookingFragment.getString(R.string.empty_network_unavailable_title);
                } else if (statusCode == 0) {
                    errorTitle = this.bookingFragment.getString(R.string.empty_network_unavailable_message);
                } else if (statusCode == 504) {
                    errorTitle = this.bookingFragment.getString(R.string.alert_request_timeout);
                } else if (statusCode == 9999) {
                    errorTitle = this.bookingFragment.getString(R.string.empty_wifi_no_connection_title);
                }
                ((TextView)this.bookingFragment.rootView.findViewById(R.id.connection_error_title)).setText(errorTitle);
                this.bookingFragment.rootView.findViewById(R.id.button_retry).setOnClickListener(new BookingPreviewFragment$11$5(this));
                return;
            }
            // For 465 and 482 the message names the date and time slot only when the model, its
            // arguments and both fields pass the check. Otherwise the "_na" text is used.
            String defaultMessage = this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465_na);
            String message = bookingTimeSlotModel != null && bookingTimeSlotModel.arguments != null && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.bookingDate) && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.timeSlot) ? this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465, CommonUtils.formatDate(bookingTimeSlotModel.arguments.bookingDate, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", null), bookingTimeSlotModel.arguments.timeSlot) : defaultMessage;
            // The "do_not_back_press" argument picks a different listener pair; missing arguments
            // count as false.
            if (this.bookingFragment.getArguments() != null && this.bookingFragment.getArguments().getBoolean("do_not_back_press", false)) {
                BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), new OrPayThemeListActivity.AudioAttributesCompatParcelizer(this), new H5OpenAuthActivity(this), true);
                return;
            }
            BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
            bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), new ViewIndexer$1.RemoteActionCompatParcelizer(this), new H5PayActivity(this), true);
            return;
        }
        // A booking is already shown, so promoCodeInfo always ends with FAIL, read set to -1 and
        // RemoteActionCompatParcelizer set to null, whether it existed or not.
        this.bookingFragment.resetPromoCodeErrorLayout();
        if (this.bookingFragment.getOnBackPressedDispatcher == null) {
            this.bookingFragment.getOnBackPressedDispatcher = new Sr2TmItem.Status(Sr2TmEnumStatus.FAIL);
        } else {
            this.bookingFragment.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
        }
        this.bookingFragment.getOnBackPressedDispatcher.mSr2TmEnumStatus = Sr2TmEnumStatus.FAIL;
        this.bookingFragment.getOnBackPressedDispatcher.mPos = -1;
        this.bookingFragment.getOnBackPressedDispatcher.tmTimeSlotModel = null;
        String errorMessage;
        if (statusCode != -1) {
            // 417 hands the server's reason code and extra info to showReasonCodeError and shows
            // nothing else here.
            if (statusCode == 417) {
                BookingPreviewFragment.access$6800(this.bookingFragment, bookingTimeSlotModel.reasonCode, bookingTimeSlotModel.additionalInfo);
                return;
            }
            // Same dialog choice as the no-booking 465/482 branch above.
            if (statusCode == 465 || statusCode == 482) {
                String defaultMessage = this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465_na);
                String message = bookingTimeSlotModel != null && bookingTimeSlotModel.arguments != null && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.bookingDate) && !StringUtils.isNullOrEmpty(bookingTimeSlotModel.arguments.timeSlot) ? this.bookingFragment.getString(R.string.tablemap_booking_confirm_error_465, CommonUtils.formatDate(bookingTimeSlotModel.arguments.bookingDate, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", null), bookingTimeSlotModel.arguments.timeSlot) : defaultMessage;
                if (this.bookingFragment.getArguments() != null && this.bookingFragment.getArguments().getBoolean("do_not_back_press", false)) {
                    BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                    bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), new SplashScreenFragment.RemoteActionCompatParcelizer(this), new fetchSdkConfig(this), true);
                    return;
                }
                BookingPreviewFragment bookingPreviewFragment = this.bookingFragment;
                bookingPreviewFragment.showSingleConfirmButtonDialog(message, bookingPreviewFragment.getString(R.string.tablemap_booking_amend_booking), new isRCTButton.write(this), new fetchOrderInfoFromH5PayUrl(this), true);
                return;
            }
            if (statusCode != 504) {
                switch (statusCode) {
                    case 490:
                    case 492:
                        errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid);
                        break;
                    case 491:
                        errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid_poi);
                        break;
                    case 493:
                        errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid_dining_date);
                        break;
                    case 494:
                        errorMessage = this.bookingFragment.getString(R.string.promo_code_error_quota_filled);
                        break;
                    case 495:
                        // 495 includes the per-user quota when arguments are present; otherwise it
                        // falls back to the quota-filled text.
                        if (bookingTimeSlotModel != null && bookingTimeSlotModel.arguments != null) {
                            errorMessage = this.bookingFragment.getString(R.string.promo_code_error_invalid_peruser_limit, bookingTimeSlotModel.arguments.quotaPerHead);
                            break;
                        }
                        errorMessage = this.bookingFragment.getString(R.string.promo_code_error_quota_filled);
                        break;
                    default:
                        // Unlisted codes show the generic message with the code, e.g. 500.
                        errorMessage = this.bookingFragment.getString(R.string.empty_api_error_message, statusCode);
                        break;
                }
            } else {
                errorMessage = this.bookingFragment.getString(R.string.alert_request_timeout);
            }
        } else {
            errorMessage = this.bookingFragment.getString(R.string.empty_network_unavailable_message);
        }
        // promo code errors are shown next to the promo code field
        if (statusCode >= 490 && statusCode <= 495) {
            // Only 490 to 495 go next to the promo field; -1, 504 and other codes use the API
            // error message.
            BookingPreviewFragment.access$6900(this.bookingFragment, errorMessage);
            return;
        }
        this.bookingFragment.rootView.findViewById(R.id.promo_code_error_layout).setVisibility(8);
        this.bookingFragment.showApiErrorMsg(errorMessage);
    }

    @Override
    public void onSuccess(int statusCode, int extraCode, byte[] bytes, Object object) {
        BookingTimeSlotModel bookingTimeSlotModel = (BookingTimeSlotModel)object;
        // On success the dialog and loading view always close, and handleTimeSlotResponse receives
        // the status even when the model is null.
        if (this.bookingFragment.onRetainCustomNonConfigurationInstance != null) {
            this.bookingFragment.onRetainCustomNonConfigurationInstance.dismiss();
            this.bookingFragment.onRetainCustomNonConfigurationInstance = null;
        }
        this.bookingFragment.rootView.post(new getDictionaryOfView.read(this));
        this.bookingFragment.showLoadingView(8);
        this.bookingFragment.write(statusCode, bookingTimeSlotModel);
    }

    /**
     * Both stop methods only clear the spinner while the fragment is still active.
     */
    public final void stopRefreshingOnCancel() {
        if (!this.bookingFragment.isActive()) return;
        this.bookingFragment.R$color.setRefreshing(false);
    }

    public final void stopRefreshingOnComplete() {
        if (!this.bookingFragment.isActive()) return;
        this.bookingFragment.R$color.setRefreshing(false);
    }

}
