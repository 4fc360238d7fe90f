/*
 * Shows the user's upcoming bookings as a paged list loaded through BookingManager, with
 * pending-type bookings sorted to the top under one header and the rest under a second header. Row
 * listeners lead to booking detail, offers, the edit screen, short reviews, partner history and
 * cancellation. A cancel goes through a confirmation dialog and then a server request, and the
 * status and reason codes of the reply choose between a refresh, error dialogs, a forced retry or
 * a contact-us path. Several listeners read and write fragment state (selected position, pending
 * booking id, the booking being cancelled) through the static getPercentDownloaded dispatcher.
 * Results from the edit screen trigger a refresh, and results from the review screen update one
 * row in place.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import unnamed.GZipEncoding;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;
import com.norvitix.android.ui.activity.settings.ContactUsActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.UrlOpener;
import unnamed.FetchBadgeViewWithCodesCallback;
import unnamed.IntPair;
import unnamed.IndexStepper;
import unnamed.BookingErrorHelper;
import unnamed.ClassResolver;
import unnamed.AddressGroupItem;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import com.norvitix.android.ui.activity.voucher.MyOrItemActivityHelper;
import unnamed.DateTimeUtils;
import unnamed.SnackbarBuilder;
import unnamed.PendingReviewModelBuilder;

/**
 * Relies on the superclass for bookings, bookingsModel, adapter, rootView, mCountryId, the loading
 * view helpers, openBookingDetail and several listeners passed to each row.
 */
public class MyUpcomingBookingFragment extends MyBookingFragment {
    /**
     * Request codes tested in onActivityResult. The edit screen is started with lookAheadTest, and
     * an OK result with data for either code causes a full refresh.
     */
    public static final int lookAheadTest = 2000;
    public static final int setSpanStyles = 2001;
    /**
     * Mixed into every character that decodeText produces, so changing this value changes every
     * decoded string.
     */
    private static long decodeKey = 8650506464354981115L;

    /**
     * Set by cancelBooking and read by openContactUs without a null check, so the contact-us path
     * is only safe after a cancel request has been started.
     */
    private BookingModel currentBooking = null;
    /**
     * One-shot flag: the 475 submit button sets it, and cancelBooking reads it and clears it
     * before sending, so only the next request is forced.
     */
    private boolean forceCancel = false;
    /**
     * Header guards so each section title is added once per load. refresh clears both flags.
     */
    private boolean hasComingTitle;
    private boolean hasOtherTitle;
    /**
     * Opens the booking detail for a tapped row, passing mode 1 to the superclass helper.
     */
    private ListItemClickListener<BookingModel> itemClickListener = new ListItemClickListener<BookingModel>() {
        @Override
        public void onItemClicked(final BookingModel item) {
            openBooking(item);
        }

        public void openBooking(BookingModel booking) {
            MyUpcomingBookingFragment.this.openBookingDetail(booking, 1);
        }
    };
    /**
     * Overwritten for each booking in the onBookingsLoaded loop and read by addOtherTitle, so it
     * always describes the booking currently being added.
     */
    private boolean isPendingStatus = false;
    /**
     * Set by openShortReview, even to null, and given the returned rating in the
     * shortReviewLauncher callback.
     */
    private BookingModel selectedBooking = null;
    /**
     * Adapter position of the row whose review was opened. -1 means no row is selected.
     */
    private int selectedIndex = -1;
    /**
     * The view tag must be a TMOfferModel when present. Any other tag type fails on the cast.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (view.getTag() != null) {
                MyUpcomingBookingFragment.this.openOffer((TMOfferModel) view.getTag());
            }
        }
    };
    /**
     * Expects the row's tag to be the BookingModel. It returns true so the long press is consumed
     * and no click follows.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View view) {
            BookingModel booking = (BookingModel) view.getTag();
            showBookingOptions(booking);
            return true;
        }
    };
    /**
     * Needs two tags: the view tag holds the booking and tag1 holds its adapter position. The
     * position is stored before the review opens so the result callback can update that row.
     */
    private View.OnClickListener reviewClickListener = view -> {
        if (view.getTag() != null) {
            if (view.getTag() instanceof BookingModel) {
                // tag1 must hold an Integer. A missing tag1 fails on unboxing.
                selectedIndex = (Integer) view.getTag(R.id.tag1);
                BookingModel booking = (BookingModel) view.getTag();
                MyUpcomingBookingFragment.this.openShortReview(booking);
            }
        }
    };
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (view.getTag() != null && view.getTag() instanceof BookingModel) {
                BookingModel booking = (BookingModel) view.getTag();
                MyUpcomingBookingFragment.this.openEditBooking(booking);
            }
        }
    };
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (view.getTag() != null && view.getTag() instanceof BookingModel) {
                BookingModel booking = (BookingModel) view.getTag();
                MyUpcomingBookingFragment.this.showCancelDialog(booking);
            }
        }
    };
    /**
     * Id of the last booking handled in the changed-partner dialog callback. It is null until that
     * callback first runs.
     */
    private String pendingBookingId = null;
    private View.OnClickListener contactUsClickListener = view -> MyUpcomingBookingFragment.this.openContactUs();
    /**
     * Only reacts when the tag is a BookingModel, and hands it to the shared NavigationController.
     */
    private View.OnClickListener navigateClickListener = view -> {
        if (view.getTag() != null && view.getTag() instanceof BookingModel) {
            BookingModel booking = (BookingModel) view.getTag();
            NavigationController.INSTANCE.openPartnerHistory(getContext(), booking);
        }
    };
    /**
     * Registered while the fragment's fields are initialised, because the Activity Result API
     * requires registration before the fragment is created.
     */
    private ActivityResultLauncher shortReviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(final Object result) {
            allocateLoopbacks((ActivityResult) result);
        }

        public void allocateLoopbacks(ActivityResult result) {
            // Cancelled results, or results without data, show nothing and leave the row
            // unchanged.
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                int rating = result.getData().getIntExtra("rating", 0);
                // A missing rating extra reads as 0 and skips the update. The value fetched
                // through the dispatcher is used as an Integer row position, so a negative
                // position also skips it.
                if (rating > 0
                        && (Integer) MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this},
                        -1745803104, 1745803106, (int) System.currentTimeMillis()) >= 0) {
                    MyUpcomingBookingFragment.this.selectedBooking.setRating(rating);
                    // Redraws only the single reviewed row (count 1) rather than the whole list.
                    MyUpcomingBookingFragment.this.adapter
                            .notifyItemRangeChanged((Integer) MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this},
                                    -1745803104, 1745803106, (int) System.currentTimeMillis()), 1);
                }
                // Passes -1 as the second argument, so the stored position returns to its
                // no-selection value after every OK result.
                MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this, -1}, 1986141864, -1986141863, -1);
                // The thank-you snackbar appears for every OK result with data, including one
                // whose rating was 0.
                SnackbarBuilder setLiveMinSpeed = new SnackbarBuilder(MyUpcomingBookingFragment.this.getContext(),
                        MyUpcomingBookingFragment.this.rootView);
                setLiveMinSpeed.show(
                        Toast.LENGTH_SHORT,
                        MyUpcomingBookingFragment.this.getString(R.string.short_review_thanks_for_rate_title),
                        R.drawable.success_toast_icon
                );
            }
        }
    });

    // Dispatches to one of the state accessors below, chosen from the three int arguments.
    public static Object getPercentDownloaded(Object[] args, int cmd, int magic, int seed) {
        // The variant is mixed from all three arguments with bitwise operations, and int
        // arithmetic wraps on overflow. Any result other than 1, 2 or 3 falls through to
        // cancelBookingState, which needs a BookingModel in args[1].
        int variant = cmd * 784 + magic * -782 + (~magic) * -783 + (~((~cmd) | (~seed) | magic)) * -783 + ((~cmd) | (~(magic | (~seed)))) * 783;
        switch (variant) {
            case 1:
                return setSelectedIndexState(args);
            case 2:
                return getSelectedIndexState(args);
            case 3:
                return getPendingBookingIdState(args);
            default:
                return cancelBookingState(args);
        }
    }

    // Decodes the given characters and stores the resulting string in output[0].
    private static void decodeText(int offset, char[] chars, Object[] output) {
        // The pair acts as a loop cursor: getJSHierarchy carries the offset, getAuthRequestContext
        // is the index, and IndexStepper.advance moves it on.
        IntPair intPair = new IntPair();
        intPair.getJSHierarchy = offset;
        int length = chars.length;
        long[] longs = new long[length];
        intPair.getAuthRequestContext = 0;
        while (intPair.getAuthRequestContext < chars.length) {
            // The first pass stores a long per character, built from GZipEncoding.t and XORed with
            // decodeKey mixed with a fixed constant.
            longs[intPair.getAuthRequestContext] = GZipEncoding.t(chars[intPair.getAuthRequestContext], intPair, intPair)
                    ^ (decodeKey ^ 0xe542919d462fd653L);
            IndexStepper.advance(intPair, intPair);
        }
        char[] resultChars = new char[length];
        // The index is reset so the second pass walks the same positions from the start.
        intPair.getAuthRequestContext = 0;
        while (intPair.getAuthRequestContext < chars.length) {
            // Narrowing a long to int and then to char keeps only its low 16 bits.
            resultChars[intPair.getAuthRequestContext] = (char) (int) longs[intPair.getAuthRequestContext];
            IndexStepper.advance(intPair, intPair);
        }
        output[0] = new String(resultChars);
    }

    /**
     * Expects args[0] to be the fragment and args[1] a BookingModel, starts the cancel request and
     * returns null.
     */
    private static Object cancelBookingState(Object[] args) {
        MyUpcomingBookingFragment thiz = (MyUpcomingBookingFragment) args[0];
        BookingModel booking = (BookingModel) args[1];
        thiz.cancelBooking(booking);
        return null;
    }

    /**
     * Accepts any Number in args[1], stores it as the selected position and returns it boxed.
     */
    private static Object setSelectedIndexState(Object[] args) {
        MyUpcomingBookingFragment thiz = (MyUpcomingBookingFragment) args[0];
        int index = ((Number) args[1]).intValue();
        thiz.selectedIndex = index;
        return index;
    }

    /**
     * Returns null until the changed-partner callback has stored an id.
     */
    private static Object getPendingBookingIdState(Object[] args) {
        MyUpcomingBookingFragment thiz = (MyUpcomingBookingFragment) args[0];
        String pendingId = thiz.pendingBookingId;
        return pendingId;
    }

    /**
     * Returns the stored row position boxed, which is -1 when nothing is selected.
     */
    private static Object getSelectedIndexState(Object[] args) {
        MyUpcomingBookingFragment thiz = (MyUpcomingBookingFragment) args[0];
        int index = thiz.selectedIndex;
        return index;
    }

    @Override
    public void refresh() {
        // Clears both header flags before the superclass reload, so the next onBookingsLoaded adds
        // the section titles again.
        hasOtherTitle = false;
        hasComingTitle = false;
        super.refresh();
    }

    @Override
    public void loadData() {
        // Chooses the upcoming-first endpoint. buildQueryParams adds the paging cursor to the
        // request.
        loadBookings(BookingManager.BookingApiMethod.getUpcomingFirstBookingList);
    }

    @Override
    protected Map<String, String> buildQueryParams() {
        // The next link is used only when it is exactly one key=value pair. For example, "page=3"
        // adds page→3, while "a=b=c" splits into three parts and is ignored. With no next link,
        // only the base parameters are sent.
        Map<String, String> params = super.buildQueryParams();
        if (bookingsModel != null && bookingsModel.paging != null) {
            if (bookingsModel.paging.next != null) {
                String[] splits = bookingsModel.paging.next.split("=");
                if (splits.length == 2) {
                    params.put(splits[0], splits[1]);
                }
            }
        }
        return params;
    }

    @Override
    protected void onBookingsLoaded(BookingsModel bookingsModel) {
        // A null model or null data skips the whole update, including the adapter notification.
        if (bookingsModel != null && bookingsModel.data != null) {
            // New data is appended to the accumulated list, and the sort and adapter loop below
            // then run over that whole list.
            bookings.addAll(bookingsModel.data);
            Set<Integer> pendingStatus = new HashSet<>();
            pendingStatus.add(BookingStatusEnum.Pending.value());
            pendingStatus.add(BookingStatusEnum.WaitingDeposit.value());
            pendingStatus.add(BookingStatusEnum.PendingEdit.value());
            // Pending, waiting-deposit and pending-edit bookings come first. All other pairs
            // compare equal, and Collections.sort is stable, so each group keeps its server order.
            // For example, [Confirmed A, Pending B, Confirmed C] becomes [B, A, C].
            Collections.sort(bookings, (left, right) -> {
                if (pendingStatus.contains(left.getStatus()) && !pendingStatus.contains(right.getStatus())) {
                    return -1;
                }
                if (!pendingStatus.contains(left.getStatus()) && pendingStatus.contains(right.getStatus())) {
                    return 1;
                }
                return 0;
            });
            // Because pending bookings come first, the coming header is added before the first
            // pending row and the other header before the first non-pending row. Each header is
            // added at most once.
            for (BookingModel booking : bookings) {
                isPendingStatus = pendingStatus.contains(booking.getStatus());
                if (isPendingStatus) {
                    addComingTitle();
                }
                addOtherTitle();
                // Each row wraps the booking with both the superclass review listener and this
                // fragment's review listener, plus the pending flag that decides how the row is
                // drawn.
                adapter
                        .addItem(new FetchBadgeViewWithCodesCallback(booking, itemClickListener, tagClickListener, uploadPhotoClickListener, super.reviewClickListener, offerClickListener, reviewClickListener, editClickListener, cancelClickListener, navigateClickListener, isPendingStatus));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the coming-bookings header at most once per load; the flag is cleared in
     * refresh.
     */
    private void addComingTitle() {
        if (!hasComingTitle) {
            adapter
                    .addItem(new AddressGroupItem(getString(R.string.my_booking_coming_booking_title), true));
            hasComingTitle = true;
        }
    }

    private void addOtherTitle() {
        // Skipped while the current booking is pending. If the list has no pending bookings, only
        // this header appears.
        if (!hasOtherTitle && !isPendingStatus) {
            adapter
                    .addItem(new AddressGroupItem(getString(R.string.my_booking_other_booking_title), true));
            hasOtherTitle = true;
        }
    }

    private void showBookingOptions(final BookingModel booking) {
        // A booking that is neither editable nor cancellable ignores the long press.
        if (booking.isEditable() || booking.isCancellable()) {
            if (booking.isEditable() && booking.isCancellable()) {
                // List positions must match the switch below: index 0 is edit and index 1 is
                // cancel.
                DialogUtils
                        .showListDialog(getActivity(), "",
                                new String[]{getString(R.string.tablemap_booking_edit_booking),
                                        getString(R.string.tablemap_booking_cancel_booking)},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int which) {
                                        switch (which) {
                                            case 0:
                                                MyUpcomingBookingFragment.this.openEditBooking(booking);
                                                break;
                                            case 1:
                                                MyUpcomingBookingFragment.this.showCancelDialog(booking);
                                                break;
                                        }
                                    }
                                });
            } else if (booking.isEditable()) {
                // An edit-only booking gets a one-message confirm dialog whose positive button
                // opens the editor.
                CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("message", getString(R.string.tablemap_booking_edit_booking));
                dialog.setArguments(bundle);
                dialog.setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        MyUpcomingBookingFragment.this.openEditBooking(booking);
                    }
                });
                // commitAllowingStateLoss avoids the IllegalStateException that commit throws
                // after the activity's state has been saved.
                getActivity().getSupportFragmentManager().beginTransaction().add(dialog,
                        CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
            } else if (booking.isCancellable()) {
                // A cancel-only booking uses the same confirm-then-dispatch path as
                // showCancelDialog.
                DialogUtils
                        .showCancelBookingDialog(getNorviTixSuperActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (booking == null) {
                                    return;
                                }
                                MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this, booking}, -995483836, 995483836, (int) System.currentTimeMillis());
                            }
                        }, booking);
            }
        }
    }

    private void openEditBooking(BookingModel booking) {
        // Reflection below throws checked exceptions, so every throwable is rethrown unchanged
        // through sneakyThrow.
        try {
            Intent intent = new Intent(getActivity(), BookingEditActivity.class);
            Bundle bundle = new Bundle();
            // Packs the booking's slot, seat, date, ids and requests into extras for
            // BookingEditActivity.
            bundle.putInt("timeSlotId", booking.getTimeSlotId());
            bundle.putInt("seat", booking.getSeat());
            // A child count is only sent when it is positive.
            if (booking.getChild() > 0) {
                // the key is read by reflection from a class resolved at runtime
                bundle.putInt(
                        (String) ((Class) ClassResolver
                                .resolve(12, 0, (char) 13489))
                                .getField("P")
                                .get(null),
                        booking.getChild()
                );
            }
            bundle.putString("timeSlot", booking.getTimeSlot());
            // The POI extras are only sent when the booking has a POI. This branch requires
            // non-null fragment arguments.
            if (booking.getPoi() != null) {
                bundle.putParcelable("PARAM_POI_MODEL_KEY", booking.getPoi());
                bundle.putInt("countryId", getArguments().getInt("countryId"));
                bundle.putInt("poi_id", booking.getPoi().poiId);
            }
            String bookingDate = booking.getBookingDate();
            char[] chars = new char[]{'\u82d1', '\u5b02', '\u3177', '\u0fa8', '\ue5c9', '\uc3fa', '\u9817', '\u7640', '\u4c54', '\u2aa7'};
            Object[] decoded = new Object[1];
            // The date pattern passed to formatDate is produced by decodeText from the character
            // table above. intern returns the canonical copy of that string.
            decodeText(55763, chars, decoded);
            bundle.putString("booking_date", DateTimeUtils.formatDate(bookingDate, ((String) decoded[0]).intern()));
            // Gives the booking's position in the accumulated list, or -1 if it is not in it.
            bundle.putInt("edit_boking_position", bookings.indexOf(booking));
            bundle.putBoolean("is_edit_booking", true);
            bundle.putString("bookingId", booking.getBookingId());
            bundle.putString("regionId", String.valueOf(booking.getRegionId()));
            bundle.putString("referenceId", booking.getBookingRefId());
            bundle.putString("seatZoneId", booking.getSeatZoneId());
            // Special-request ids are only sent when the list is non-empty.
            if (booking.getSpecialRequestTags() != null && booking.getSpecialRequestTags().size() > 0) {
                ArrayList<Integer> specialOccasionIds = new ArrayList<>();
                for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest item : booking.getSpecialRequestTags()) {
                    specialOccasionIds.add(item.id);
                }
                bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds);
            }
            intent.putExtras(bundle);
            // Started with lookAheadTest, so an OK result from the editor refreshes the list.
            startActivityForResult(intent, lookAheadTest);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void refreshBookings(final BookingModel booking) {
        // The booking argument is ignored, and every caller gets a full reload.
        refresh();
    }

    private void cancelBooking(final BookingModel booking) {
        // The loading view is hidden again in both response callbacks once the activity is still
        // present.
        showLoadingView(View.VISIBLE);
        // Remembered for openContactUs, which the 417 error dialog can trigger.
        currentBooking = booking;
        Map<String, String> params = new HashMap<>();
        params.put("bookingId", booking.getBookingId());
        // Read and cleared before sending, so a forced attempt that fails does not force the next
        // one.
        final boolean force = forceCancel;
        forceCancel = false;
        // Falls back to mCountryId when the fragment has no arguments or no countryId entry.
        final int countryId = getArguments() != null ? getArguments().getInt("countryId", mCountryId) : mCountryId;
        BookingManager.getInstance()
                .cancelBooking(params, countryId, new Gson().toJson(new CancleBookingRequestModel(force, Integer.parseInt(booking.getBookingId()))),
                        new IResponseHandler<ConfirmBookingResultModel>() {
                            @Override
                            public void onSuccess(final int statusCode, final int dataSize, final byte[] result,
                                                  final ConfirmBookingResultModel resultModel) {
                                handleCancelSuccess(statusCode, dataSize, result, resultModel);
                            }

                            @Override
                            public void onFailure(final int errorType, final int errorCode, final Exception e,
                                                  final ConfirmBookingResultModel resultModel) {
                                handleCancelFailure(errorType, errorCode, e, resultModel);
                            }

                            public void handleCancelSuccess(int statusCode, int dataSize, byte[] result,
                                                            ConfirmBookingResultModel model) {
                                NorviTixSuperActivity activity = getNorviTixSuperActivity();
                                // A detached fragment has no activity, so the callback returns
                                // before touching any UI.
                                if (activity == null) {
                                    return;
                                }
                                showLoadingView(View.GONE);
                                // A null model only hides the loading view, and no message is
                                // shown.
                                if (model == null) {
                                    return;
                                }
                                // A successful cancel reloads the list and confirms with a short
                                // toast.
                                if (statusCode == 200 && model != null && model.success) {
                                    refreshBookings(booking);
                                    Toast.makeText(getActivity(), getString(R.string.tablemap_booking_booking_cancelled),
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // These 417 reason codes go to the shared booking error helper,
                                // which receives the contact-us listener.
                                if (statusCode == 417 && model != null
                                        && (model.reasonCode == 42000
                                                || model.reasonCode == 42002
                                                || model.reasonCode == 46006)) {
                                    BookingErrorHelper.showConfirmBookingError(model, contactUsClickListener, MyUpcomingBookingFragment.this);
                                    return;
                                }
                                // Reason 37000 opens the changed-partner dialog. Its text is
                                // additionalInfo.replyPara, or "" when there is no additional
                                // info.
                                if (statusCode == 417 && model != null
                                        && model.reasonCode == 37000) {
                                    String message =
                                            model.additionalInfo != null ? model.additionalInfo.replyPara : "";
                                    DialogUtils.showCancelChangedPartnerDialog(getNorviTixSuperActivity(), countryId,
                                            booking.getBookingId(), message, model.message, restrictionResult -> {
                                                String resultMessage = restrictionResult != null && !TextUtils.isEmpty(restrictionResult.getMessage()) ? restrictionResult.getMessage() :
                                                        MyUpcomingBookingFragment.this.getString(R.string.booking_detail_cancel_changed_partner_toast);
                                                // The id fetched through the dispatcher is cast to
                                                // String and compared with this booking's id, which
                                                // is stored only after the comparison. For example,
                                                // the first callback for booking "12" finds null,
                                                // shows a toast and stores "12", and a later
                                                // callback for "12" shows the single-button dialog
                                                // instead.
                                                if (booking.getBookingId().equals((String) MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this},
                                                        700716158, -700716155, (int) System.currentTimeMillis()))) {
                                                    MyUpcomingBookingFragment.this.showSingleConfirmButtonDialog(resultMessage,
                                                            MyUpcomingBookingFragment.this.getString(R.string.booking_form_suspension_dialog_button),
                                                            view -> refreshBookings(booking),
                                                            dialog -> refreshBookings(booking), true);
                                                    refreshBookings(booking);
                                                } else {
                                                    ToastUtils.showToast(MyUpcomingBookingFragment.this.getContext(), resultMessage);
                                                    refreshBookings(booking);
                                                }
                                                pendingBookingId = booking.getBookingId();
                                            });
                                    return;
                                }
                                // Reply 499 is server-driven: it opens a URL, shows a dialog or
                                // shows a toast, depending on the reason code, and otherwise falls
                                // back to the network-unavailable prompt.
                                if (statusCode == 499 && model != null) {
                                    if (model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL
                                            && model.additionalInfo != null && model.additionalInfo.url != null) {
                                        UrlOpener.openUrl(activity, model.additionalInfo.url);
                                    } else if (model.message != null &&
                                            model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                                        activity.showPromptDialog(-1,
                                                null, model.message, null, null, null, null, null, false);
                                    } else if (model.message != null &&
                                            model.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                                        Toast.makeText(activity, model.message, Toast.LENGTH_LONG).show();
                                    } else {
                                        activity.showPromptDialog(-1,
                                                null, activity.getString(R.string.empty_network_unavailable_message),
                                                null, null, null, null, null, false);
                                    }
                                } else {
                                    View.OnClickListener editClickListener = null;
                                    View.OnClickListener submitClickListener = null;
                                    // Only reply 475 gets buttons: submit forces a new cancel of
                                    // the same booking, and the no-op edit listener simply lets
                                    // the dialog close.
                                    if (statusCode == 475) {
                                        submitClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                MyUpcomingBookingFragment.this.forceCancel = true;
                                                MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this, booking}, -995483836, 995483836, (int) System.currentTimeMillis());
                                            }
                                        };
                                        editClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                            }
                                        };
                                        if (model != null) {
                                            // Reason 30001 always shows the menu-cancel text.
                                            // Reason 34001 shows it only when the booking has a
                                            // menu, and the penalty text otherwise.
                                            if (model.reasonCode == 30001) {
                                                showCommonConfirmDialog(getString(R.string.booking_menu_cancel_message1),
                                                        getString(R.string.booking_menu_cancel_message2),
                                                        getString(R.string.booking_menu_confirm_cancel),
                                                        getString(R.string.booking_menu_no_cancel),
                                                        submitClickListener, editClickListener, false, null);
                                                return;
                                            } else if (model.reasonCode == 34001) {
                                                if (booking.getBookingMenu() != null &&
                                                        booking.getBookingMenu().size() > 0) {
                                                    showCommonConfirmDialog(getString(R.string.booking_menu_cancel_message1),
                                                            getString(R.string.booking_menu_cancel_message2),
                                                            getString(R.string.booking_menu_confirm_cancel),
                                                            getString(R.string.booking_menu_no_cancel)
                                                            , submitClickListener, editClickListener, false, null);
                                                } else {
                                                    showCommonConfirmDialog(getString(R.string.booking_menu_cancel_message1),
                                                            getString(R.string.booking_cancel_charge_penalty),
                                                            getString(R.string.booking_menu_confirm_cancel),
                                                            getString(R.string.booking_menu_no_cancel)
                                                            , submitClickListener, editClickListener, false, null);
                                                }
                                                return;
                                            }
                                        }
                                    }
                                    View.OnClickListener finalEditClickListener = editClickListener;
                                    View.OnClickListener finalSubmitClickListener = submitClickListener;
                                    // Covers every status without its own branch, and 475 replies
                                    // with other reason codes. The model is non-null here because
                                    // of the early return above.
                                    DialogUtils
                                            .showBookingEditErrorFragmentDialog(MyUpcomingBookingFragment.this,
                                                    statusCode, finalSubmitClickListener, finalEditClickListener,
                                                    model.arguments, booking.getRegionId());
                                }
                            }

                            public void handleCancelFailure(int errorType, int errorCode, Exception e,
                                                            ConfirmBookingResultModel model) {
                                NorviTixSuperActivity activity = getNorviTixSuperActivity();
                                if (activity == null) {
                                    return;
                                }
                                showLoadingView(View.GONE);
                                // errorType -1 shows the network-unavailable message. Any other
                                // value is formatted into the generic API error message.
                                activity.showNorviTixDialog(R.drawable.a_common_error,
                                        errorType == -1 ? activity.getString(R.string.empty_network_unavailable_message) :
                                                activity.getString(R.string.empty_api_error_message, errorType),
                                        null, null, null, null, null, true, 3000);
                            }
                        }, MyUpcomingBookingFragment.this);
    }

    private void showCancelDialog(final BookingModel booking) {
        // Confirming sends the fragment and the booking through the dispatcher, which starts the
        // cancel request flow.
        DialogUtils.showCancelBookingDialog(getNorviTixSuperActivity(), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (booking == null) {
                    return;
                }
                MyUpcomingBookingFragment.getPercentDownloaded(new Object[]{MyUpcomingBookingFragment.this, booking}, -995483836, 995483836, (int) System.currentTimeMillis());
            }
        }, booking);
    }

    private void openShortReview(BookingModel booking) {
        // Stored before the null check, so a null booking also clears the previous selection.
        selectedBooking = booking;
        if (booking == null) {
            return;
        }
        PendingReviewModelBuilder builder = new PendingReviewModelBuilder();
        PendingShortReviewListModel.PendingShortReviewModel model =
                builder.setItemId(booking.getBookingId())
                        .setTypeId(ShortReviewTypeEnum.Booking.value()).setPoi(booking.getPoi())
                        .setCreateTime(booking.getBookingDateTime())
                        .setNumOfSeat(booking.getSeat()).setAppeal(booking.getAppeal())
                        .setRating(booking.getRating()).build();
        // An unrated booking opens ShortReviewActivity through the launcher with a one-item list,
        // so the rating can come back to this row. A rated booking goes through
        // MyOrItemActivityHelper instead.
        if (selectedBooking.getRating() == 0) {
            Bundle bundle = new Bundle();
            ArrayList<PendingShortReviewListModel.PendingShortReviewModel> list = new ArrayList();
            list.add(model);
            bundle.putParcelableArrayList("pending_review_list", list);
            bundle.putBoolean("expanded", true);
            // Requires non-null fragment arguments. The region id is derived from the country id
            // through RegionManager.
            int countryId = getArguments().getInt("countryId", mCountryId);
            bundle.putInt(
                    "regionId",
                    RegionManager.getInstance(getContext().getApplicationContext()).getRegionIdByCountryId(countryId)
            );
            Intent intent = new Intent(getActivity(), ShortReviewActivity.class);
            intent.putExtras(bundle);
            shortReviewLauncher.launch(intent);
        } else {
            MyOrItemActivityHelper.goToShortReview(this, model);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, or that carry no data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case lookAheadTest:
                    refresh();
                    break;
                case setSpanStyles:
                    refresh();
                    break;
            }
        }
    }

    private void openContactUs() {
        // Uses the diner's details when present and falls back to the account holder's, and sends
        // the booking id as the message content.
        BookingTimeSlotModel.BookingTimeSlotUserInfo userInfo = currentBooking.getDinerInfo();
        if (userInfo == null) {
            userInfo = currentBooking.getUserInfo();
        }
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        intent.putExtra("dinerName", userInfo.name);
        intent.putExtra("email", userInfo.email);
        intent.putExtra("typeId", 19);
        intent.putExtra("content", currentBooking.getBookingId());
        startActivity(intent);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure turns the cast into a no-op, so checked exceptions pass through
        // undeclared. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
        // to satisfy definite-return checks.
        throw (T) throwable;
    }
}
