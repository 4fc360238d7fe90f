package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.AMLADSheetDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import unnamed.BookingDialogs;
import unnamed.ClassLookup;
import unnamed.DateConverter;

public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdListener,
        TimePicker.TimePickerCallback {

    static int branchState;
    public static final int DEFAULT_DURATION = 12;
    private static long decodeSeed = -1829356598426049462L;
    /**
     * Request codes passed to startActivityForResult. A new code must not clash with 10 or 2000,
     * which are used below.
     */
    public static final int REQUEST_CODE_BASE = 1001;
    public static final int MAX_RETRY_COUNT = 5;
    public static final int REQUEST_CODE_MY_POINT = 10;
    public static final int MIN_DURATION = 3;
    static int branchSeed = 1;
    private PoiModel poiModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    private boolean cancelRequested;
    private BookingModel bookingModel;
    private Dialog loadingDialog;
    public boolean separatorState = true;
    private boolean isAuto = false;

    private void loadBookingDetail() {
        int i = 2 % 2;
        int i1 = branchSeed + 101;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            swipeRefreshLayout.isRefreshing();
            ((Object) null).hashCode();
            throw null;
        }
        // A load already in flight keeps the spinner on, so a second call returns here instead of
        // sending a duplicate request. Both callbacks turn the spinner off.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }
        SwipeRefreshLayout layout = swipeRefreshLayout;
        int countryId = 1;
        layout.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("bookingId", getArguments().getString("bookingId"));
        // An argument value of -1 means no country was passed. The region lookup is used instead,
        // and if it fails for any reason (no activity, no booking yet, no region) countryId stays
        // 1.
        if (getArguments().getInt("countryId", -1) != -1) {
            int i3 = branchSeed + 5;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            countryId = getArguments().getInt("countryId");
        } else {
            try {
                countryId = RegionManager.getInstance(getActivity().getApplicationContext())
                        .getRegion(bookingModel.getRegionId()).countryId;
            } catch (Exception e) {
                // keep the default country
            }
        }
        params.put("countryId", String.valueOf(countryId));
        BookingManager.getInstance().getBookingDetail(params, new IResponseHandler<BookingModel>() {
            @Override
            public void onFailure(int statusCode, int headerCode, Exception e, BookingModel bookingModel) {
                // The response may arrive after the fragment is gone, so views and the activity
                // are touched only while it is active.
                if (BookingFlowResultFrament.this.isActive()) {
                    BookingFlowResultFrament.getSwipeRefreshLayout(BookingFlowResultFrament.this).setRefreshing(false);
                    if (BookingFlowResultFrament.this.getActivity() instanceof BookingFlowResultActivity) {
                        ((BookingFlowResultActivity) BookingFlowResultFrament.this.getActivity())
                                .onBookingLoadFailed(statusCode);
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, int headerCode, byte[] responseString, BookingModel bookingModel) {
                // A null body is ignored, and the spinner still stops.
                if (BookingFlowResultFrament.this.isActive()) {
                    BookingFlowResultFrament.getSwipeRefreshLayout(BookingFlowResultFrament.this).setRefreshing(false);
                    if (bookingModel != null) {
                        // The dispatch call is expected to store bookingModel, because
                        // currentBooking is read and dereferenced right after it. If that call
                        // leaves it null, the next line throws NullPointerException.
                        if (BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this) == null) {
                            BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this, bookingModel},
                                    -710734507, 710734514, (int) System.currentTimeMillis());
                            if (BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this).getPollingCount()
                                    > 0) {
                                // An interval below 1000 is treated as seconds and scaled, so 5
                                // becomes 5000 ms. A value of 1000 or more is treated as
                                // milliseconds and passed unchanged, so 3000 stays 3000.
                                BookingFlowResultFrament fragment = BookingFlowResultFrament.this;
                                ((Long) BookingFlowResultFrament.dispatchCall(new Object[]{fragment,
                                        Long.valueOf(BookingFlowResultFrament.currentBooking(fragment)
                                        .getPollingTimeIntervalInSecond() < 1000
                                        ? BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                        .getPollingTimeIntervalInSecond() * 1000
                                        : BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                        .getPollingTimeIntervalInSecond())}, 1471132626, -1471132617,
                                        (int) System.currentTimeMillis())).longValue();
                                BookingFlowResultFrament.this.scheduleImpl();
                            }
                            // This runs only when a refresh was pending. A phone mismatch takes
                            // precedence over the success view, and the loading state is cleared
                            // in both cases.
                            if (BookingFlowResultFrament.isRefreshPending(BookingFlowResultFrament.this)) {
                                if (BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                        .isPhoneNotMatch()) {
                                    BookingFlowResultFrament.showPhoneNotMatchDialog(BookingFlowResultFrament.this);
                                } else {
                                    BookingFlowResultFrament.showBookingSuccess(BookingFlowResultFrament.this);
                                }
                                BookingFlowResultFrament.setLoading(BookingFlowResultFrament.this, false);
                            }
                        } else if (BookingFlowResultFrament.isRetryPending(BookingFlowResultFrament.this)) {
                            ((Integer) BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this,
                                    Integer.valueOf(1)}, -521829416, 521829426, 1)).intValue();
                            BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this, bookingModel},
                                    -710734507, 710734514, (int) System.currentTimeMillis());
                            // A polling count of 0 and a reached count both end polling the same
                            // way. Any other count schedules the next poll.
                            if (BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this).getPollingCount()
                                    == 0) {
                                BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this},
                                        1848116127, -1848116121, (int) System.currentTimeMillis());
                            } else if (BookingFlowResultFrament.getCurrentPollCount(BookingFlowResultFrament.this)
                                    == BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                    .getPollingCount()) {
                                BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this},
                                        1848116127, -1848116121, (int) System.currentTimeMillis());
                            } else {
                                BookingFlowResultFrament.this.scheduleImpl();
                            }
                        } else {
                            BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this, bookingModel},
                                    -710734507, 710734514, (int) System.currentTimeMillis());
                            // Polling continues only while the polling count is non-zero and has
                            // not been reached yet. With a negative count neither branch below
                            // runs, so nothing is scheduled and the end-of-polling call is not
                            // made either.
                            if (BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this).getPollingCount()
                                    != 0 && BookingFlowResultFrament.getCurrentPollCount(BookingFlowResultFrament.this)
                                    != BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                    .getPollingCount()) {
                                if (BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                        .getPollingCount() > 0) {
                                    BookingFlowResultFrament fragment = BookingFlowResultFrament.this;
                                    ((Long) BookingFlowResultFrament.dispatchCall(new Object[]{fragment,
                                            Long.valueOf(BookingFlowResultFrament.currentBooking(fragment)
                                            .getPollingTimeIntervalInSecond() < 1000
                                            ? BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                            .getPollingTimeIntervalInSecond() * 1000
                                            : BookingFlowResultFrament.currentBooking(BookingFlowResultFrament.this)
                                            .getPollingTimeIntervalInSecond())}, 1471132626, -1471132617,
                                            (int) System.currentTimeMillis())).longValue();
                                    BookingFlowResultFrament.this.scheduleImpl();
                                }
                            } else {
                                BookingFlowResultFrament.dispatchCall(new Object[]{BookingFlowResultFrament.this},
                                        1848116127, -1848116121, (int) System.currentTimeMillis());
                            }
                        }
                    }
                }
            }
        }, toString());
        int i5 = branchState + 103;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the booking, redraws, and scrolls back to the top. The activity is notified only when
     * it is a BookingFlowResultActivity.
     */
    private void updateBooking(BookingModel bookingModel) {
        int i = 2 % 2;
        int i1 = branchSeed + 1;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        this.bookingModel = bookingModel;
        updateBookingViews();
        bindBookingData();
        recyclerView.smoothScrollToPosition(0);
        if (getActivity() instanceof BookingFlowResultActivity) {
            ((BookingFlowResultActivity) getActivity()).onBookingUpdated(bookingModel);
        }
        // The options menu is shown only while the booking is waiting for a deposit. It is hidden
        // again for every other status.
        if (this.bookingModel.getStatus() == BookingStatusEnum.WaitingDeposit.value()) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }
        int i3 = branchState + 25;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void refreshBookingDetail() {
        int i = 2 % 2;
        int i1 = branchSeed + 105;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        loadBookingDetail();
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * REQUEST_CODE_MY_POINT tags the result from the points screen so onActivityResult can tell it
     * apart from the edit result (2000).
     */
    final void openAsiaMilesPoints() {
        int i = 2 % 2;
        Intent callIntent = new Intent(getContext(), MyPointActivity.class);
        callIntent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
        startActivityForResult(callIntent, REQUEST_CODE_MY_POINT);
        int i1 = branchState + 103;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 58 / 0;
        }
    }

    /**
     * Same as opening Asia Miles points, but the partner to pre-open is chosen by the caller.
     */
    private void openMyPointPartner(int pointPartner) {
        int i1 = 2 % 2;
        Intent callIntent = new Intent(getContext(), MyPointActivity.class);
        callIntent.putExtra("preopen_partner", pointPartner);
        startActivityForResult(callIntent, REQUEST_CODE_MY_POINT);
        int i2 = branchSeed + 31;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Confirming in the dialog goes through onCancelBookingConfirmed. Dismissing it does nothing.
     */
    private void showCancelDialog() {
        int i = 2 % 2;
        BookingDialogs.showCancelBookingDialog(getNorviTixSuperActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookingFlowResultFrament.onCancelBookingConfirmed(BookingFlowResultFrament.this);
            }
        }, bookingModel);
        int i1 = branchSeed + 87;
        branchState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Builds the edit screen's arguments from the current booking. Result code 2000 identifies
     * this edit in onActivityResult.
     */
    private static Object openEditBooking(Object[] objArr) {
        try {
            BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
            int i = 2 % 2;
            Intent intent = new Intent(bookingFlowResultFrament.getActivity(), BookingEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("timeSlotId", bookingFlowResultFrament.bookingModel.getTimeSlotId());
            bundle.putInt("seat", bookingFlowResultFrament.bookingModel.getSeat());
            // The child count is put only when positive, so the edit screen sees no value rather
            // than 0.
            if (bookingFlowResultFrament.bookingModel.getChild() > 0) {
                int i1 = branchSeed + 17;
                branchState = i1 % 128;
                int i2 = i1 % 2;
                bundle.putInt((String) ((Class) ClassLookup.find(TextUtils.indexOf("", '0', 0) + 13,
                        View.combineMeasuredStates(0, 0), (char) (13537 - AndroidCharacter.getMirror('0'))))
                        .getField("P").get(null), bookingFlowResultFrament.bookingModel.getChild());
            }
            bundle.putString("timeSlot", bookingFlowResultFrament.bookingModel.getTimeSlot());
            // The POI fields are added only when a POI model exists.
            if (bookingFlowResultFrament.poiModel != null) {
                bundle.putInt("poi_id", bookingFlowResultFrament.poiModel.poiId);
                bundle.putParcelable("PARAM_POI_MODEL_KEY", bookingFlowResultFrament.poiModel);
                bundle.putInt("countryId", bookingFlowResultFrament.getArguments().getInt("countryId"));
            }
            String bookingDate = bookingFlowResultFrament.bookingModel.getBookingDate();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The seed is 52434 minus the sign of uptimeMillis, so any positive uptime gives
            // 52433. Changing the seed or the char table changes the format pattern passed to
            // DateConverter.
            int seed = 52434 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char[] cs = {'\ub260', '\u7eb1', '\u2bc2', '\ud413', '\u8170', '\ub241', '\u7eb2', '\u2b83', '\ud4f5',
                    '\u8124'};
            Object[] decoded = new Object[1];
            decryptString(seed, cs, decoded);
            bundle.putString("booking_date",
                    DateConverter.convert(bookingDate, ((String) decoded[0]).intern()));
            bundle.putBoolean("is_edit_booking", true);
            bundle.putString("bookingId", bookingFlowResultFrament.bookingModel.getBookingId());
            bundle.putString("regionId", String.valueOf(bookingFlowResultFrament.bookingModel.getRegionId()));
            // This puts countryId again unconditionally, so it is always present. If the argument
            // is missing, getInt yields 0.
            bundle.putInt("countryId", bookingFlowResultFrament.getArguments().getInt("countryId"));
            // Guest bookings carry a checksum in place of a login, so it is sent only for guests.
            if (AuthStore.getIsGuest()) {
                bundle.putString("checkSum", bookingFlowResultFrament.bookingModel.getChecksum());
                int i2 = branchSeed + 51;
                branchState = i2 % 128;
                int i3 = i2 % 2;
            }
            bundle.putString("referenceId", bookingFlowResultFrament.bookingModel.getBookingRefId());
            bundle.putString("seatZoneId", bookingFlowResultFrament.bookingModel.getSeatZoneId());
            // specialOccasionIds is put only for a non-empty list. A null or empty list leaves the
            // key absent.
            if (bookingFlowResultFrament.bookingModel.getSpecialRequestTags() != null) {
                int i2 = branchSeed + 41;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    bookingFlowResultFrament.bookingModel.getSpecialRequestTags().size();
                    throw null;
                }
                if (bookingFlowResultFrament.bookingModel.getSpecialRequestTags().size() > 0) {
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    Iterator<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> it = bookingFlowResultFrament
                            .bookingModel.getSpecialRequestTags().iterator();
                    while (it.hasNext()) {
                        int i3 = branchState + 71;
                        branchSeed = i3 % 128;
                        int i4 = i3 % 2;
                        arrayList.add(Integer.valueOf(it.next().id));
                    }
                    bundle.putIntegerArrayList("specialOccasionIds", arrayList);
                }
            }
            bundle.putString("remark", bookingFlowResultFrament.bookingModel.getRemark());
            intent.putExtras(bundle);
            bookingFlowResultFrament.startActivityForResult(intent, 2000);
            return null;
        } catch (Throwable throwable) {
            // Checked exceptions from the lookup and reflection above are rethrown unchecked, so
            // callers need no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Shows a loading dialog and sends the cancel request. The result is handled by
     * cancelBookingHandler.
     */
    private void cancelBooking() {
        int i = 2 % 2;
        loadingDialog = BookingDialogs.showLoadingDialog(getContext(), false);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", this.bookingModel.getBookingId());
        // As with editing, guests must send the booking checksum.
        if (AuthStore.getIsGuest()) {
            int i1 = branchState + 39;
            branchSeed = i1 % 128;
            if (i1 % 2 == 0) {
                hashMap.put("checkSum", this.bookingModel.getChecksum());
                int i2 = 27 / 0;
            } else {
                hashMap.put("checkSum", this.bookingModel.getChecksum());
            }
            int i2 = branchSeed + 9;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }
        // Starts from the fragment's country id. Any failure in the region lookup keeps it.
        int countryId = this.mCountryId;
        try {
            countryId = RegionManager.getInstance(getActivity().getApplicationContext())
                    .getRegion(this.bookingModel.getRegionId()).countryId;
        } catch (Exception e) {
            // keep the fragment's country
        }
        // The booking id is parsed as an int here, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        BookingManager.getInstance().cancelBooking(hashMap, countryId, new Gson().toJson(new
                CancleBookingRequestModel(isAuto, Integer.parseInt(bookingModel.getBookingId()))),
                cancelBookingHandler, this);
    }

    /**
     * Opens booking detail. The country comes from the booking's region when that region is known,
     * and falls back to the fragment's country id otherwise.
     */
    private static Object openBookingDetail(Object[] objArr) {
        BookingFlowResultFrament bookingFlowResultFrament = (BookingFlowResultFrament) objArr[0];
        int i = 2 % 2;
        Intent intent = new Intent(bookingFlowResultFrament.getActivity(), BookingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", bookingFlowResultFrament.bookingModel.getBookingId());
        if (RegionManager.getInstance(bookingFlowResultFrament.getActivity().getApplicationContext())
                .getRegion(bookingFlowResultFrament.bookingModel.getRegionId()) != null) {
            int i1 = branchSeed + 49;
            branchState = i1 % 128;
            if (i1 % 2 != 0) {
                bundle.putInt("countryId",
                        RegionManager.getInstance(bookingFlowResultFrament.getActivity().getApplicationContext())
                        .getRegion(bookingFlowResultFrament.bookingModel.getRegionId()).countryId);
                int i2 = 88 / 0;
            } else {
                bundle.putInt("countryId",
                        RegionManager.getInstance(bookingFlowResultFrament.getActivity().getApplicationContext())
                        .getRegion(bookingFlowResultFrament.bookingModel.getRegionId()).countryId);
            }
        } else {
            bundle.putInt("countryId", bookingFlowResultFrament.mCountryId);
            int i1 = branchSeed + 117;
            branchState = i1 % 128;
            int i2 = i1 % 2;
        }
        bundle.putString("gaTagLabelName", "Sr:bookingSuccess");
        intent.putExtras(bundle);
        bookingFlowResultFrament.startActivity(intent);
        return null;
    }

    /**
     * Returns null until the first booking has been stored.
     */
    public BookingModel getBookingModel() {
        int i = 2 % 2;
        int i1 = branchState + 65;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bookingModel;
    }

    /**
     * The view argument is not read. This opens the points page with Asia Miles pre-opened, the
     * same as openAsiaMilesPoints.
     */
    public void openPointsPage(View view) {
        int i = 2 % 2;
        Intent callIntent = new Intent(getContext(), MyPointActivity.class);
        callIntent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
        startActivityForResult(callIntent, REQUEST_CODE_MY_POINT);
        int i1 = branchState + 117;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * duration is a delay in milliseconds before the ad sheet is added.
     */
    private void showAdSheet(int duration) {
        int i1 = 2 % 2;
        rootView.postDelayed(() -> {
            int i4 = 2 % 2;
            int i5 = branchSeed + 35;
            branchState = i5 % 128;
            int i6 = i5 % 2;
            // The fragment can be detached while the delay runs, so the sheet is added only if it
            // is still active.
            if (isActive()) {
                AMLADSheetDialogFragment aMLADSheetDialogFragment = new AMLADSheetDialogFragment();
                aMLADSheetDialogFragment.setLayoutClickListener(new AMLADSheetDialogFragment.ILayoutClickListener() {
                    @Override
                    public void onOwnerClick(String url, String title, String landingUrl, String landingTitle) {
                    }

                    @Override
                    public void onCloseClick(String url, String title, String landingUrl, String landingTitle) {
                    }

                    @Override
                    public void onImpression(String url, String title, String landingUrl, String landingTitle) {
                    }
                });
                // The interceptor returns the banner list unchanged.
                aMLADSheetDialogFragment.setBannerInterceptor(bannerList -> bannerList);
                // commitAllowingStateLoss lets the delayed add run after the state has been saved
                // without throwing IllegalStateException. The cost is that the sheet can be lost
                // on restore.
                getChildFragmentManager().beginTransaction().add(aMLADSheetDialogFragment,
                        AMLADSheetDialogFragment.class.getName()).commitAllowingStateLoss();
                int i7 = branchState + 51;
                branchSeed = i7 % 128;
                int i8 = i7 % 2;
            }
        }, duration);
        int i2 = branchState + 35;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }
}
