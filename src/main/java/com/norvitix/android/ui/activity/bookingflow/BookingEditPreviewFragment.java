/*
 * Reuses the booking preview screen to change an existing booking, with the booking's id, country
 * and optional checksum taken from the fragment arguments. loadData requests an edit preview from
 * BookingManager, and the confirm hook IconCompatParcelizer sends the edit through
 * responseHandler. Results come back through the static dispatch into handleResponse, and failures
 * go into showFailure. Both clear the in-progress flag, dismiss any loading dialog and re-enable
 * back on BookingEditActivity, then turn status codes into dialogs or toasts. The
 * AudioAttributesCompatParcelizer override rebuilds promo codes and the menu or offer selection
 * from the inherited MediaSessionCompat$ResultReceiverWrapper and picks which section to show.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.ToastBridgeExtension;
import unnamed.DecoderCharMap;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.enums.BillingItemTypeEnum;
import com.norvitix.android.ui.enums.BookingPeriodErrorEnum;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;
import unnamed.ObfuscatorKeyShift;
import unnamed.ClassResolver;
import unnamed.DialogUtils;
import unnamed.DecoderCursor;
import unnamed.ToastUtils;
import unnamed.CommonUtils;

public class BookingEditPreviewFragment extends BookingPreviewFragment {
    /**
     * decodeString tests this flag before useCharDecode. Nothing shown here reassigns either flag,
     * so with both starting true, decoding always takes the byte-array branch.
     */
    private static boolean useByteDecode = true;
    private static boolean useCharDecode = true;
    /**
     * Each decodeString call maps this table into a fresh copy, entry by entry, and then indexes
     * the copy by each input value shifted by the offset argument.
     */
    private static char[] charTable = {};
    /**
     * The shift call turns this value into the amount subtracted from every char that decodeString
     * produces.
     */
    private static int key = -188615688;

    /**
     * Guards requestEditBooking against sending a second edit while one is pending. It is set just
     * before the request, and handleResponse and showFailure clear it.
     */
    private boolean editRequestInProgress = false;
    /**
     * Receives the callbacks for both editBooking and guestEditBooking. Both paths drop the result
     * once isActive() reports the fragment is no longer active.
     */
    private IResponseHandler<BookingModel> responseHandler = new IResponseHandler<BookingModel>() {
        @Override
        public void onFailure(int i, int i2, Exception exc, BookingModel bookingModel) {
            handleFailure(i, i2, exc, bookingModel);
        }

        @Override
        public void onSuccess(int i, int i2, byte[] bArr, BookingModel bookingModel) {
            handleSuccess(i, i2, bArr, bookingModel);
        }

        public void handleSuccess(int i, int i2, byte[] bArr, BookingModel bookingModel) {
            if (BookingEditPreviewFragment.this.isActive() && bookingModel != null) {
                // A success with a null model is not forwarded. The keys -1550620641 and
                // 1550620641 sum to 0, not 1, so dispatch routes to dispatchResponse, which calls
                // handleResponse with status i.
                BookingEditPreviewFragment.dispatch(new Object[]{BookingEditPreviewFragment.this, Integer.valueOf(i), bookingModel}, -1550620641, 1550620641, i);
            }
        }

        public void handleFailure(int i, int i2, Exception exc, BookingModel bookingModel) {
            if (BookingEditPreviewFragment.this.isActive()) {
                // Only the status code and the model reach showFailure.
                BookingEditPreviewFragment.this.showFailure(i, bookingModel);
            }
        }
    };

    // Key pairs summing to 1 create a new instance; any other pair forwards a booking response.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        // The keys are added in int arithmetic. Each key pair in this class sums exactly to 1
        // (newInstance) or 0 (the response handler).
        if (i + i2 != 1) {
            return dispatchResponse(objArr);
        }
        // In this branch objArr[0] must be a Bundle. setArguments attaches it so that later
        // getArguments calls can read bookingId, countryId, checkSum and timeSlotId.
        Bundle bundle = (Bundle) objArr[0];
        BookingEditPreviewFragment bookingEditPreviewFragment = new BookingEditPreviewFragment();
        bookingEditPreviewFragment.setArguments(bundle);
        return bookingEditPreviewFragment;
    }

    private static Object dispatchResponse(Object[] objArr) {
        // Expects the layout [fragment, status Number, BookingModel]; any other layout fails with
        // a ClassCastException. The return value is always null.
        BookingEditPreviewFragment bookingEditPreviewFragment = (BookingEditPreviewFragment) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        BookingModel bookingModel = (BookingModel) objArr[2];
        bookingEditPreviewFragment.handleResponse(intValue, bookingModel);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        // The inherited flag is raised before the base load runs. The edit preview request is then
        // sent after the base has loaded.
        getLastCustomNonConfigurationInstance = true;
        super.loadData();
        requestBookingPreview();
    }

    private void requestBookingPreview() {
        try {
            // Without arguments there is no booking id, so no preview is requested.
            if (getArguments() == null) {
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("bookingId", getArguments().getString("bookingId"));
            // If the arguments carry no countryId, the inherited mCountryId is used. All values go
            // into the map as strings.
            hashMap.put("countryId", String.valueOf(getArguments().getInt("countryId", mCountryId)));
            // This is the same flag the 475 retry dialog sets to true, so a retried preview
            // reports the suppression too.
            hashMap.put("isSuppressMessage", String.valueOf(ComponentActivity$3));
            hashMap.put("bookingDate", MediaMetadataCompat);
            hashMap.put("timeSlot", R$integer);
            hashMap.put("seat", String.valueOf(R$attr));
            // The two extra entries are added only when setSupportActionBar holds a value other
            // than -1.
            if (setSupportActionBar != -1) {
                // TextUtils.indexOf on an empty string returns -1, so first is 12, and
                // combineMeasuredStates(0, 0) gives 0.
                int first = TextUtils.indexOf("", '0') + 13;
                int second = View.combineMeasuredStates(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                // The key is read with getField(...).get(null) as a static field of the class the
                // resolver returns, and the value is setSupportActionBar as text.
                hashMap.put(((Class) ClassResolver.resolve(first, second, (char) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 13489))).getField("").get(null), String.valueOf(setSupportActionBar));
                hashMap.put(((Class) ClassResolver.resolve(12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.blue(0), (char) (13488 - android.os.Process.getGidForName("")))).getField("getPercentDownloaded").get(null), String.valueOf(R$attr));
            }
            // checkSum is sent only when present, which matches the guest path in
            // requestEditBooking.
            if (!StringUtils.isEmpty(getArguments().getString("checkSum"))) {
                hashMap.put("checkSum", getArguments().getString("checkSum"));
            }
            BookingManager.getInstance().editBookingPreview(hashMap, access$001, this);
        } catch (Throwable throwable) {
            // Reflection exceptions from the field lookups escape unchecked through sneakyThrow,
            // not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The base calls this when the user confirms, and the actual edit request is sent from here.
     */
    @Override
    protected void IconCompatParcelizer() {
        requestEditBooking();
    }

    private void handleErrorCode(BookingModel bookingModel, int i) {
        // Maps the status of a failed edit to what the user sees. Codes not handled here fall
        // through to showErrorDialog.
        if (i == 417) {
            RemoteActionCompatParcelizer(bookingModel, i);
        } else if (i == 485 || i == 486) {
            // A reason code of 16 opens PhoneVerificationActivity. Every other case, including
            // reason 15 and a null model, opens PhoneNoVerifyActivity.
            AudioAttributesImplApi21Parcelizer((bookingModel != null && bookingModel.getReasonCode() == 15) ? PhoneNoVerifyActivity.class : (bookingModel == null || bookingModel.getReasonCode() != 16) ? PhoneNoVerifyActivity.class : PhoneVerificationActivity.class);
        } else if (i == 466) {
            // Codes 466, 479 and 480 each show a fixed error toast with the error icon.
            showApiErrorMsg(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_466), com.norvitix.android.R.drawable.common_toast_error);
        } else if (i == 479) {
            showApiErrorMsg(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_479), com.norvitix.android.R.drawable.common_toast_error);
        } else if (i == 480) {
            showApiErrorMsg(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_480), com.norvitix.android.R.drawable.common_toast_error);
        } else if (i == 467) {
            // When the server lists disabled selected offers, those ids and the offer title are
            // passed on. Otherwise the generic 467 message appears.
            if (bookingModel == null || bookingModel.getArguments() == null || bookingModel.getArguments().disabledSelectedOfferIds == null || bookingModel.getArguments().disabledSelectedOfferIds.size() <= 0) {
                showApiErrorMsg(getString(com.norvitix.android.R.string.tablemap_booking_confirm_error_467), com.norvitix.android.R.drawable.common_toast_error);
            } else {
                read(bookingModel.getArguments().disabledSelectedOfferIds, bookingModel.getArguments().selectedOfferTitle);
            }
        } else if (i == 484) {
            read(getString(com.norvitix.android.R.string.tablemap_booking_phone_number_hint));
        } else if (i < 490 || i > 495) {
            if (i == 488) {
                showSingleConfirmButtonDialog(getString(com.norvitix.android.R.string.tablemap_booking_confirm_error_same_day_limit), getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
            } else {
                showErrorDialog(bookingModel, i);
            }
        } else {
            AudioAttributesCompatParcelizer(i, bookingModel);
        }
    }

    // Decodes a string from the shared character table, reading the byte, char or int source.
    private static void decodeString(int[] iArr, int i, byte[] bArr, char[] cArr, Object[] objArr) {
        DecoderCursor state = new DecoderCursor();
        // The table is decoded into a new array, so charTable itself is never changed.
        char[] table = charTable;
        if (table != null) {
            int length = table.length;
            char[] decodedTable = new char[length];
            for (int j = 0; j < length; j++) {
                decodedTable[j] = DecoderCharMap.z(table[j]);
            }
            table = decodedTable;
        }
        // The shift is computed once per call from key and applies to every output char.
        int shift = ObfuscatorKeyShift.newForSerialization.A(key);
        if (useByteDecode) {
            // setCustomHttpHeaders holds the input length and isCompatVectorFromResourcesEnabled
            // holds the output index.
            state.setCustomHttpHeaders = bArr.length;
            char[] result = new char[state.setCustomHttpHeaders];
            state.isCompatVectorFromResourcesEnabled = 0;
            while (state.isCompatVectorFromResourcesEnabled < state.setCustomHttpHeaders) {
                // Input is read from the end, so the output is reversed: with three bytes,
                // result[0] comes from bArr[2]. Here the offset is added to the byte before
                // indexing, while the char and int paths below subtract it.
                result[state.isCompatVectorFromResourcesEnabled] = (char) (table[bArr[state.setCustomHttpHeaders - 1
                        - state.isCompatVectorFromResourcesEnabled] + i] - shift);
                ToastBridgeExtension.H(state, state);
            }
            // The string is returned through objArr[0], which callers pass as a one-element array.
            objArr[0] = new String(result);
            return;
        }
        if (useCharDecode) {
            state.setCustomHttpHeaders = cArr.length;
            char[] result = new char[state.setCustomHttpHeaders];
            state.isCompatVectorFromResourcesEnabled = 0;
            while (state.isCompatVectorFromResourcesEnabled < state.setCustomHttpHeaders) {
                result[state.isCompatVectorFromResourcesEnabled] = (char) (table[cArr[state.setCustomHttpHeaders - 1
                        - state.isCompatVectorFromResourcesEnabled] - i] - shift);
                ToastBridgeExtension.H(state, state);
            }
            objArr[0] = new String(result);
            return;
        }
        // The int-array path is reached only when both flags are false.
        state.setCustomHttpHeaders = iArr.length;
        char[] result = new char[state.setCustomHttpHeaders];
        state.isCompatVectorFromResourcesEnabled = 0;
        while (state.isCompatVectorFromResourcesEnabled < state.setCustomHttpHeaders) {
            result[state.isCompatVectorFromResourcesEnabled] = (char) (table[iArr[state.setCustomHttpHeaders - 1
                    - state.isCompatVectorFromResourcesEnabled] - i] - shift);
            state.isCompatVectorFromResourcesEnabled++;
        }
        objArr[0] = new String(result);
    }

    private void showErrorDialog(BookingModel bookingModel, int i) {
        ConfirmBookingResultModel.BookingPeriodModel bookingPeriodModel = null;
        String str = null;
        // Code 475 offers a retry. Confirming sets the suppress flag, opens a loading dialog that
        // handleResponse or showFailure later dismisses, and resends the edit. The cancel listener
        // has no action of its own.
        if (i == 475) {
            View.OnClickListener confirmListener = view -> {
                ComponentActivity$3 = true;
                onRetainCustomNonConfigurationInstance = DialogUtils.showLoadingDialog(getActivity(), false);
                requestEditBooking();
            };
            View.OnClickListener cancelListener = view -> {
            };
            if (bookingModel != null) {
                bookingPeriodModel = bookingModel.getArguments();
            }
            DialogUtils.showBookingEditErrorFragmentDialog(this, i, confirmListener, cancelListener, bookingPeriodModel, MediaSessionCompat$ResultReceiverWrapper.regionId);
        } else if (i == 467 || i == 477 || i == 476) {
            DialogUtils.showBookingEditErrorFragmentDialog(this, i, null, null, bookingModel != null ? bookingModel.getArguments() : bookingPeriodModel, MediaSessionCompat$ResultReceiverWrapper.regionId);
        } else if (i == 417) {
            RemoteActionCompatParcelizer(bookingModel, i);
        } else if (i == 478) {
            if (bookingModel != null && bookingModel.getArguments() != null) {
                // Code 478 shows the allowed seat range, formatted from minSeat and maxSeat.
                // Nothing is shown when the model or its arguments are missing.
                showSingleConfirmButtonDialog(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_478, new Object[]{Integer.valueOf(bookingModel.getArguments().minSeat), Integer.valueOf(bookingModel.getArguments().maxSeat)}), getString(com.norvitix.android.R.string.tablemap_booking_amend_seat), R$drawable, true);
            }
        } else if (i == 461) {
            if (bookingModel != null && bookingModel.getArguments() != null) {
                showSingleConfirmButtonDialog(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_461, new Object[]{Integer.valueOf(bookingModel.getArguments().maxBookingSameDay)}), getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
            }
        } else if (i == 462) {
            if (bookingModel != null && bookingModel.getArguments() != null) {
                // The booking period selects which period word (breakfast, lunch or dinner) fills
                // the 462 message.
                if (bookingModel.getArguments().bookingPeriod == BookingPeriodErrorEnum.Breakfast.value()) {
                    str = getString(com.norvitix.android.R.string.tablemap_booking_edit_error_462, new Object[]{getString(com.norvitix.android.R.string.tablemap_booking_period_breakfast)});
                } else if (bookingModel.getArguments().bookingPeriod == BookingPeriodErrorEnum.Lunch.value()) {
                    str = getString(com.norvitix.android.R.string.tablemap_booking_edit_error_462, new Object[]{getString(com.norvitix.android.R.string.tablemap_booking_period_lunch)});
                } else if (bookingModel.getArguments().bookingPeriod == BookingPeriodErrorEnum.Dinner.value()) {
                    str = getString(com.norvitix.android.R.string.tablemap_booking_edit_error_462, new Object[]{getString(com.norvitix.android.R.string.tablemap_booking_period_dinner)});
                }
                showSingleConfirmButtonDialog(str, getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
            }
        } else if (i == 463) {
            if (bookingModel != null && bookingModel.getArguments() != null) {
                showSingleConfirmButtonDialog(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_463, new Object[]{Integer.valueOf(bookingModel.getArguments().maxBookingSamePoi)}), getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
            }
        } else if (i == 464) {
            if (bookingModel != null && bookingModel.getArguments() != null) {
                showSingleConfirmButtonDialog(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_464, new Object[]{Integer.valueOf(bookingModel.getArguments().maxBookingSameWeek)}), getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
            }
        } else if (i == 481) {
            // Code 481 needs the wrapper's booking widget and its poiBookingInfo; if any link in
            // that chain is null, no dialog appears.
            if (MediaSessionCompat$ResultReceiverWrapper == null || MediaSessionCompat$ResultReceiverWrapper.bookingWidget == null || MediaSessionCompat$ResultReceiverWrapper.bookingWidget.poiBookingInfo == null) {
                return;
            }
            showSingleConfirmButtonDialog(getString(com.norvitix.android.R.string.tablemap_booking_edit_error_481, new Object[]{Integer.valueOf(MediaSessionCompat$ResultReceiverWrapper.bookingWidget.poiBookingInfo.suggestBookingDayLimit)}), getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
        } else if (i == 482 || i == 465) {
            String string;
            // Codes 482 and 465 show the conflicting date and time slot only when both are
            // non-empty. Otherwise they use the _na message.
            if (bookingModel != null && bookingModel.getArguments() != null
                    && !StringUtils.isEmpty(bookingModel.getArguments().bookingDate)
                    && !StringUtils.isEmpty(bookingModel.getArguments().timeSlot)) {
                String bookingDate = bookingModel.getArguments().bookingDate;
                // getBitsPerPixel returns -1 for format 0, so the offset is 127.
                int offset = ImageFormat.getBitsPerPixel(0) + 128;
                byte[] encoded = {};
                Object[] objArr = new Object[1];
                decodeString(null, offset, encoded, null, objArr);
                // The decoded string and the fixed date-time pattern are passed as format
                // arguments to CommonUtils.formatDate along with the booking date.
                string = getString(com.norvitix.android.R.string.tablemap_booking_edit_error_482, CommonUtils.formatDate(bookingDate, ((String) objArr[0]).intern(), "yyyy-MM-dd'T'HH:mm:ss", null), bookingModel.getArguments().timeSlot);
            } else {
                string = getString(com.norvitix.android.R.string.tablemap_booking_edit_error_482_na);
            }
            showSingleConfirmButtonDialog(string, getString(com.norvitix.android.R.string.tablemap_booking_amend_booking), R$drawable, true);
        } else {
            // Any other code gets the generic edit error dialog with the period model, or null
            // without a model.
            DialogUtils.showBookingEditErrorFragmentDialog(this, i, null, null, bookingModel != null ? bookingModel.getArguments() : bookingPeriodModel, MediaSessionCompat$ResultReceiverWrapper.regionId);
        }
    }

    private void requestEditBooking() {
        // A call made while an edit is pending is ignored.
        if (!this.editRequestInProgress) {
            this.editRequestInProgress = true;
            if (getArguments() != null) {
                try {
                    // Without a checksum the booking is edited as the signed-in user, otherwise as a guest.
                    if (StringUtils.isEmpty(getArguments().getString("checkSum"))) {
                        BookingManager.getInstance().editBooking(getArguments().getString("bookingId"), getArguments().getInt("countryId"), buildEditBody(), this.responseHandler, this);
                        return;
                    }
                    BookingManager.getInstance().guestEditBooking(getArguments().getString("bookingId"), getArguments().getString("checkSum"), getArguments().getInt("countryId"), buildEditBody(), this.responseHandler, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String buildEditBody() throws JSONException {
        // The preview's request for an existing booking; the edit sends the id as given.
        JSONObject resizeBeatTrackingNum = new JSONObject(MediaBrowserCompat$CustomActionResultReceiver());
        if (getArguments() != null) {
            resizeBeatTrackingNum.put("bookingId", getArguments().getString("bookingId"));
            if (getOnBackPressedDispatcher != null) {
                int i;
                // The currently selected slot model takes priority. Without one, the id comes from
                // the arguments, and Bundle.getInt gives 0 when the key is absent.
                if (getOnBackPressedDispatcher.tmTimeSlotModel != null) {
                    i = getOnBackPressedDispatcher.tmTimeSlotModel.timeSlotId;
                } else {
                    i = getArguments().getInt("timeSlotId");
                }
                // timeSlotId is written only when getOnBackPressedDispatcher is non-null.
                resizeBeatTrackingNum.put("timeSlotId", i);
            }
            // Only true is ever written here. When the flag is false, the key keeps whatever the
            // base JSON holds.
            if (ComponentActivity$3) {
                resizeBeatTrackingNum.put("isSuppressMessage", true);
            }
        }
        return resizeBeatTrackingNum.toString();
    }

    private void handleResponse(int i, BookingModel bookingModel) {
        // Responses are handled only when the fragment is hosted by BookingEditActivity.
        if (getActivity() instanceof BookingEditActivity) {
            BookingEditActivity bookingEditActivity = (BookingEditActivity) getActivity();
            // Dismisses the loading dialog opened by the 475 retry, if one is showing.
            if (onRetainCustomNonConfigurationInstance != null) {
                onRetainCustomNonConfigurationInstance.dismiss();
                onRetainCustomNonConfigurationInstance = null;
            }
            // Clearing the flag lets the user submit again after any outcome.
            this.editRequestInProgress = false;
            // Success requires all three: status 200, a non-null model, and getSuccess() true.
            if (i != 200 || bookingModel == null || !bookingModel.getSuccess()) {
                // The 302, the 417-with-30000 or 498, and the 499 paths return before back is
                // re-enabled.
                if (i == 302 && bookingModel != null) {
                    RemoteActionCompatParcelizer(bookingModel);
                    return;
                } else if ((i == 417 && bookingModel != null && bookingModel.getReasonCode() == 30000) || i == 498) {
                    if (!(bookingModel == null || bookingModel.getArguments() == null)) {
                        RemoteActionCompatParcelizer(bookingModel.getArguments().bookingId, bookingModel.getChecksum());
                    }
                    return;
                } else if (i == 499 && bookingModel != null) {
                    read(bookingModel);
                    return;
                } else {
                    // Every remaining failure re-enables back before mapping the code in
                    // handleErrorCode.
                    bookingEditActivity.setBackAllowed(true);
                    OnBackPressedDispatcher$LifecycleOnBackPressedCancellable();
                    handleErrorCode(bookingModel, i);
                }
            } else {
                bookingEditActivity.setBackAllowed(true);
                OnBackPressedDispatcher$LifecycleOnBackPressedCancellable();
                // On success the update title is shown with the returned model, and the activity
                // is marked as requiring a result.
                AudioAttributesCompatParcelizer(getString(com.norvitix.android.R.string.tablemap_booking_update_title), bookingModel);
                bookingEditActivity.setResultRequired(true);
            }
        }
    }

    private void showFailure(int i, BookingModel bookingModel) {
        if (getActivity() instanceof BookingEditActivity) {
            // Resets the same state as handleResponse, so a failed request leaves the screen ready
            // to retry.
            this.editRequestInProgress = false;
            ((BookingEditActivity) getActivity()).setBackAllowed(true);
            OnBackPressedDispatcher$LifecycleOnBackPressedCancellable();
            if (onRetainCustomNonConfigurationInstance != null) {
                onRetainCustomNonConfigurationInstance.dismiss();
                onRetainCustomNonConfigurationInstance = null;
            }
            String str = null;
            int i2 = com.norvitix.android.R.drawable.common_toast_error;
            // Status -1 uses the no-network message and icon, and 504 uses the timeout text. Both
            // keep the error icon except -1.
            if (i == -1) {
                str = getString(com.norvitix.android.R.string.empty_network_unavailable_message);
                i2 = com.norvitix.android.R.drawable.no_network_toast_icon;
            } else if (i == 504) {
                str = getString(com.norvitix.android.R.string.alert_request_timeout);
            } else if (i != 499 || bookingModel == null) {
                str = getString(com.norvitix.android.R.string.empty_api_error_message, new Object[]{Integer.valueOf(i)});
            } else {
                // A 499 with a model goes to read(bookingModel), and no toast is shown because str
                // stays null.
                read(bookingModel);
            }
            if (str != null) {
                showApiErrorMsg(str, i2);
            }
        }
    }

    @Override
    protected void AudioAttributesCompatParcelizer() {
        // Promo codes are rebuilt only when billingDetails is non-empty. When it is empty,
        // promoCodes keeps its previous list.
        if (!(MediaSessionCompat$ResultReceiverWrapper.paymentMethod == null || MediaSessionCompat$ResultReceiverWrapper.paymentMethod.billingDetails == null || MediaSessionCompat$ResultReceiverWrapper.paymentMethod.billingDetails.size() <= 0)) {
            onBackPressed = MediaSessionCompat$ResultReceiverWrapper.paymentMethod;
            // The payment method gets a fresh, empty usedOffers list before the billing details
            // are scanned.
            onBackPressed.usedOffers = new ArrayList<>();
            ArrayList<TMOfferModel> arrayList = new ArrayList<>();
            new ArrayList<>();
            for (VoucherModel.PaymentInfoModel.BillingDetailModel next : MediaSessionCompat$ResultReceiverWrapper.paymentMethod.billingDetails) {
                // Each PROMO_CODE billing row becomes a TMOfferModel carrying its tag, price as
                // discount, name, message flag, offer id and action URL.
                if (next != null && next.type == BillingItemTypeEnum.PROMO_CODE.getValue()) {
                    TMOfferModel tMOfferModel = new TMOfferModel();
                    tMOfferModel.setTag(next.tag);
                    tMOfferModel.setDiscountValue(next.price);
                    tMOfferModel.setTitle(next.name);
                    tMOfferModel.setShowPromoCodeMsg(next.showPromoCodeMsg);
                    tMOfferModel.setOfferId(next.offerId);
                    tMOfferModel.setUrl(next.actionUrl);
                    arrayList.add(tMOfferModel);
                }
            }
            MediaSessionCompat$ResultReceiverWrapper.promoCodes = arrayList;
        }
        // A non-empty booking menu from the wrapper is wrapped in a new listing that is already
        // marked selected.
        if (MediaSessionCompat$ResultReceiverWrapper.bookingMenu != null && MediaSessionCompat$ResultReceiverWrapper.bookingMenu.size() > 0) {
            MediaBrowserCompat$SearchResultReceiver = new BookingMenuRootListingModel();
            MediaBrowserCompat$SearchResultReceiver.bookingMenuModels = MediaSessionCompat$ResultReceiverWrapper.bookingMenu;
            MediaBrowserCompat$SearchResultReceiver.isSelected = true;
        }
        // A selected menu takes priority, and offers are examined only when no menu list is
        // present.
        if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels != null && MediaBrowserCompat$SearchResultReceiver.bookingMenuModels.size() > 0) {
            MediaSessionCompat$ResultReceiverWrapper.bookingMenu = MediaBrowserCompat$SearchResultReceiver.bookingMenuModels;
            MediaBrowserCompat$SearchResultReceiver.isSelected = true;
        } else if (MediaSessionCompat$ResultReceiverWrapper.offers != null && MediaSessionCompat$ResultReceiverWrapper.offers.size() > 0) {
            offerSelection:
            {
                // With no earlier offer choice, the first offer flagged as selected becomes the
                // choice.
                if (R$dimen == null) {
                    for (TMOfferModel tMOfferModel2 : MediaSessionCompat$ResultReceiverWrapper.offers) {
                        if (tMOfferModel2.isSelected()) {
                            R$dimen = tMOfferModel2;
                            break offerSelection;
                        }
                    }
                } else {
                    // With an earlier choice, every flag is cleared, and then the offer with the
                    // same offerId is re-marked. R$dimen is replaced by the fresh instance.
                    for (int i = 0; i < MediaSessionCompat$ResultReceiverWrapper.offers.size(); i++) {
                        MediaSessionCompat$ResultReceiverWrapper.offers.get(i).setSelected(false);
                    }
                    for (TMOfferModel tMOfferModel3 : MediaSessionCompat$ResultReceiverWrapper.offers) {
                        if (R$dimen.getOfferId() == tMOfferModel3.getOfferId()) {
                            tMOfferModel3.setSelected(true);
                            R$dimen = tMOfferModel3;
                            break offerSelection;
                        }
                    }
                }
                // Reached only when neither loop found a match, so the offer choice is dropped.
                R$dimen = null;
                if (ComponentActivity && R$dimen != null) {
                    ToastUtils.showIconToast(getContext(), Gravity.BOTTOM, getString(com.norvitix.android.R.string.booking_form_selected_menu_cleared_toast), com.norvitix.android.R.drawable.common_toast_error);
                }
            }
        }
        // Display priority: partner menus first, then a selected booking menu, then an offer (R$id
        // if selected, otherwise R$layout), and finally R$layout when nothing is chosen.
        if (!MediaSessionCompat$ResultReceiverWrapper.partnerBookingMenu.isEmpty()) {
            showPartnerMenus(MediaSessionCompat$ResultReceiverWrapper.partnerBookingMenu);
            IconCompatParcelizer(true);
        } else if (MediaBrowserCompat$SearchResultReceiver != null && MediaBrowserCompat$SearchResultReceiver.isSelected) {
            IconCompatParcelizer(true);
            read(true);
        } else if (R$dimen != null) {
            if (R$dimen.isSelected()) {
                R$id();
            } else {
                R$layout();
            }
        } else {
            R$layout();
        }
        // R$drawable() runs on every path, after which the ComponentActivity flag is reset.
        R$drawable();
        ComponentActivity = false;
    }

    /**
     * The booking's partner menus (bought through the partner, kept in the edit) fill the menu
     * section as the base's read(true) does for booking menus on an edit: title shown, selector
     * hidden, one "name qty" line a menu (quantity as the booking form's partner menu rows). The
     * decompiled holder (registerStringToReplace) is missing; written from its one caller.
     */
    private void showPartnerMenus(java.util.List<com.norvitix.android.network.models.PartnerBookingMenuModel> menus) {
        View root = getView();
        // Nothing is drawn before the view exists.
        if (root == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (com.norvitix.android.network.models.PartnerBookingMenuModel menu : menus) {
            // Entries are separated by newlines, with no leading newline before the first one.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(menu.getName()).append(' ')
                    .append(getString(com.norvitix.android.R.string.booking_form_selected_menu_qty, menu.getQty() > 0 ? menu.getQty() : menu.getQuantity()));
        }
        // Shows the title and the menu area and hides the selector, so the partner menus replace
        // the offer picker.
        root.findViewById(com.norvitix.android.R.id.offer_layout_title).setVisibility(View.VISIBLE);
        root.findViewById(com.norvitix.android.R.id.select_booking_offer_layout).setVisibility(View.GONE);
        root.findViewById(com.norvitix.android.R.id.booking_offer_or_menu_layout).setVisibility(View.VISIBLE);
        ((android.widget.TextView) root.findViewById(com.norvitix.android.R.id.booking_offer_title)).setText(text);
        ((android.widget.TextView) root.findViewById(com.norvitix.android.R.id.booking_offer_type)).setText(com.norvitix.android.R.string.booking_form_offer_layer_prepaid_menu_title);
    }

    public static BookingEditPreviewFragment newInstance(Bundle bundle) {
        // The keys sum to 1 (937035011 + -937035010), so dispatch creates the fragment and
        // attaches the bundle. The timestamp argument plays no part in the choice of branch.
        return (BookingEditPreviewFragment) dispatch(new Object[]{bundle}, 937035011, -937035010, (int) System.currentTimeMillis());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable is rethrown unchanged. The method
        // never returns, and callers write throw sneakyThrow(...) only to satisfy the compiler.
        throw (T) thrown;
    }
}
