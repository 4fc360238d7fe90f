package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.AMLADSheetDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.dialog.AmlPromptDialog;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.BookingDetailAdapter;
import unnamed.BookingSyncManager;

/**
 * Booking detail screen. The time picker reports back through onTimeSlotResult, which opens the
 * booking flow with the chosen slot and this booking's POI, seat zone, occasions and remark.
 */
public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdListener {

    public static final String editBookingKey = "editBooking";
    public static final String actionTypeKey = "actionType";
    public static final String cancelBookingKey = "cancelBooking";


    private String bookingId;
    private String gaTagLabelName = "";
    BookingModel bookingModel;
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    BookingDetailAdapter adapter;
    private boolean layoutRequested = true;
    private int pendingState = 0;

    /**
     * These start from the inherited country and region values; initView replaces them once the
     * arguments are read.
     */
    int countryId = mCountryId;
    private int regionId = mRegionID;

    // Rolling state of the opaque branch checks
    static int flowState;
    /**
     * Every update takes the sum modulo 128, and both counters start non-negative and only have
     * positive amounts added, so they always stay in 0..127.
     */
    static int flowCounter = 1;

    private TMOfferModel offer;

    /**
     * The prompt is attached to the child fragment manager. commitAllowingStateLoss lets it still
     * be added after the host state has been saved, but then it may be lost on restore.
     */
    private void showAmlPromptDialog() {
        int parity = 2 % 2;
        AmlPromptDialog dialog = new AmlPromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(com.norvitix.android.R.string.aml_truebind_prompt_title));
        bundle.putString("message", getString(com.norvitix.android.R.string.aml_truebind_prompt_desc));
        bundle.putString("button_text", getString(com.norvitix.android.R.string.aml_truebind_prompt_button));
        dialog.setArguments(bundle);
        dialog.setButtonClickListener(view -> {
            int clickParity = 2 % 2;
            android.content.Intent intent = new android.content.Intent(getActivity(), MyPointActivity.class);
            intent.putExtra("preopen_partner", ThirdPartyPartnerEnum.AsiaMiles.getId());
            // Request code 10 identifies the return from MyPointActivity, which is asked to open
            // with the Asia Miles partner preselected.
            startActivityForResult(intent, 10);
            int clickNext = flowState + 25;
            flowCounter = clickNext % 128;
            int clickParity2 = clickNext % 2;
        });
        getChildFragmentManager().beginTransaction().add(dialog, "AmlPromptDialog").commitAllowingStateLoss();
        int next = flowState + 81;
        flowCounter = next % 128;
        int parity2 = next % 2;
    }

    /**
     * Expects this fragment at objArr[0] and always returns null.
     */
    private static Object connectAsiaMiles(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int parity = 2 % 2;
        int next = flowState + 35;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            bookingDetailFragment.linkPartner(ThirdPartyPartnerEnum.AsiaMiles.getId());
            int crash = 51 / 0;
        } else {
            bookingDetailFragment.linkPartner(ThirdPartyPartnerEnum.AsiaMiles.getId());
        }
        int next2 = flowCounter + 119;
        flowState = next2 % 128;
        int parity2 = next2 % 2;
        return null;
    }

    /**
     * The sheet is posted with a delay on rootView, so by the time it runs the fragment may no
     * longer be active. The isActive check keeps it from being shown then. It goes on the
     * activity's fragment manager, not the child one.
     */
    private void showAmlAdSheet(int delayMillis) {
        int parity = 2 % 2;
        rootView.postDelayed(() -> {
            int parity2 = 2 % 2;
            int shownNext = flowState + 43;
            flowCounter = shownNext % 128;
            if (shownNext % 2 == 0) {
                isActive();
                throw null;
            }
            if (isActive()) {
                AMLADSheetDialogFragment sheet = new AMLADSheetDialogFragment();
                sheet.setConnectClickListener(view -> {
                    int clickParity = 2 % 2;
                    // The label carries the region, e.g. regionId 2 gives "CityID:2;
                    // Sr:bookingSuccess".
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(),
                            GAActionNameEnum.MYORAMLCONNECT.getGaTagName(), "CityID:" + regionId + "; Sr:bookingSuccess");
                    dispatch(new Object[]{this}, 93053245, -93053245, System.identityHashCode(this));
                    int clickNext = flowCounter + 87;
                    flowState = clickNext % 128;
                    if (clickNext % 2 != 0) {
                        throw null;
                    }
                });
                sheet.setOnCloseListener(b -> {
                    int closeParity = 2 % 2;
                    int closeNext = flowState + 49;
                    flowCounter = closeNext % 128;
                    int closeParity2 = closeNext % 2;
                });
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(sheet, AMLADSheetDialogFragment.class.getName()).commitAllowingStateLoss();
                int addedNext = flowCounter + 15;
                flowState = addedNext % 128;
                int addedParity = addedNext % 2;
            }
        }, delayMillis);
        int next = flowCounter + 61;
        flowState = next % 128;
        if (next % 2 != 0) {
            int crash = 1 / 0;
        }
    }

    @Override
    public void initView() {
        int parity = 2 % 2;
        int next = flowState + 5;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            getArguments();
            countryId = mCountryId;
            regionId = mRegionID;
            throw null;
        } else {
            // Without arguments, the inherited country and region stay in effect, and bookingId
            // stays null, so loadBookingIfLoggedIn does nothing.
            Bundle bundle = getArguments();
            countryId = mCountryId;
            regionId = mRegionID;
            if (bundle != null) {
                // The region is derived from the country, not read from the arguments, so the two
                // always match when arguments exist. A missing "countryId" falls back to
                // mCountryId.
                countryId = bundle.getInt("countryId", mCountryId);
                regionId = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionIdByCountryId(countryId);
                bookingId = bundle.getString("bookingId");
                // Bundle.getString returns null when the key is absent, so the analytics label
                // below may be null.
                gaTagLabelName = bundle.getString("gaTagLabelName");
                int next2 = flowState + 123;
                flowCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        recyclerView = (RecyclerView) rootView.findViewById(com.norvitix.android.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.norvitix.android.R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new BookingDetailAdapter();
        recyclerView.setAdapter(adapter);
        // Failures in ad loading or analytics are only logged, so setupListeners still runs and
        // the screen stays usable.
        try {
            loadAds();
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORBOOKINGDETAIL.getGaTagName(), gaTagLabelName);
        } catch (Exception e) {
            Log.d("e", "error on GA");
        }
        setupListeners();
    }

    private void setupListeners() {
        boolean z = true;
        int parity = 2 % 2;
        // IntentIntegrator.forSupportFragment routes the scan result back to this fragment rather
        // than to the activity. bookingModel is read when the button is clicked, so a booking
        // detail must have been loaded by then.
        rootView.findViewById(com.norvitix.android.R.id.pay_bill_button).setOnClickListener(view -> {
            int parity2 = 2 % 2;
            int next = BookingDetailFragment.flowCounter + 105;
            BookingDetailFragment.flowState = next % 128;
            int parity22 = next % 2;
            IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(BookingDetailFragment.this).setCaptureActivity(GeneralQrCodeScannerActivity.class);
            intentIntegrator.addExtra("ShowPage", 1).addExtra("PROMPT_MESSAGE", getString(com.norvitix.android.R.string.payment_qr_title)).addExtra("LinkedOrderId", bookingModel.getBookingId()).addExtra("LinkedOrderType", OrderType.Booking.getCode()).addExtra("EXTRA_IS_HIDE_MINISITE_ANIMATION_BUTTON", (Boolean) z).addExtra("allowScanOnly", (Boolean) z).addExtra("singleGif", (Boolean) z).initiateScan();
            int next2 = BookingDetailFragment.flowCounter + 119;
            BookingDetailFragment.flowState = next2 % 128;
            if (next2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        NorviTixToolBar norviTixToolBar = (NorviTixToolBar) getActivity().findViewById(com.norvitix.android.R.id.toolbar_layout);
        // canScrollVertically(-1) is true once content sits above the viewport. The toolbar then
        // gets a 4dp shadow, and it goes flat again back at the top.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                if (BookingDetailFragment.this.recyclerView.canScrollVertically(-1)) {
                    norviTixToolBar.setElevation(AppUtils.dpToPx(BookingDetailFragment.this.getContext(), 4));
                } else {
                    norviTixToolBar.setElevation(0.0f);
                }
            }
        });
        int next = flowCounter + 87;
        flowState = next % 128;
        int parity2 = next % 2;
    }

    @Override
    public void loadData() {
        int parity = 2 % 2;
        int next = flowState + 49;
        flowCounter = next % 128;
        int parity2 = next % 2;
        // This runs before the sync, on every loadData call, including guests and a null
        // bookingId.
        dispatch(new Object[]{this}, 2055141627, -2055141624, System.identityHashCode(this));
        loadBookingIfLoggedIn();
        int next2 = flowState + 63;
        flowCounter = next2 % 128;
        int parity3 = next2 % 2;
    }

    /**
     * Guests and a missing bookingId skip the sync entirely. Only a logged-in user with a known id
     * triggers it.
     */
    private void loadBookingIfLoggedIn() {
        int parity = 2 % 2;
        int next = flowCounter + 59;
        flowState = next % 128;
        int parity2 = next % 2;

        if (!AuthStore.getIsGuest()) {
            int next2 = flowState + 11;
            flowCounter = next2 % 128;
            if (next2 % 2 == 0) {
                String id = this.bookingId;
                int crash = 69 / 0;
                if (id == null) {
                    return;
                }
            } else if (this.bookingId == null) {
                return;
            }
            BookingSyncManager.getInstance(getContext()).sync(getContext(), this.bookingId);
            int next3 = flowCounter + 103;
            flowState = next3 % 128;
            int parity3 = next3 % 2;
        }
    }

    /**
     * Expects this fragment at objArr[0] and always returns null. Both request parameters are
     * strings, e.g. countryId 1 is sent as "1".
     */
    private static Object loadBookingDetail(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int parity = 2 % 2;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bookingId", bookingDetailFragment.bookingId);
        hashMap.put("countryId", String.valueOf(bookingDetailFragment.countryId));
        BookingManager.getInstance().getBookingDetail(hashMap, new BookingManager.OnBookingDetailListener() {
            @Override
            public void success(BookingModel model) {
                // The model is stored even when the screen is gone. The loading indicator is
                // dismissed only while content_frame still holds a fragment.
                bookingDetailFragment.bookingModel = model;
                NorviTixSuperActivity activity = bookingDetailFragment.getNorviTixSuperActivity();
                if (activity == null || activity.getSupportFragmentManager().findFragmentById(com.norvitix.android.R.id.content_frame) == null) {
                    return;
                }
                activity.dismissLoadingIndicator();
            }

            @Override
            public void failure(Throwable throwable) {
                // A failed request clears any earlier model, so code that reads bookingModel
                // afterwards sees null.
                bookingDetailFragment.bookingModel = null;
                NorviTixSuperActivity activity = bookingDetailFragment.getNorviTixSuperActivity();
                if (activity != null && activity.getSupportFragmentManager().findFragmentById(com.norvitix.android.R.id.content_frame) != null) {
                    activity.dismissLoadingIndicator();
                }
            }
        }, bookingDetailFragment.toString());
        int next = flowState + 101;
        flowCounter = next % 128;
        int parity2 = next % 2;
        return null;
    }

    /**
     * Needs a loaded bookingModel. Returns null without opening anything when the fragment has no
     * activity.
     */
    private static Object openTimePicker(Object[] objArr) {
        BookingDetailFragment bookingDetailFragment = (BookingDetailFragment) objArr[0];
        int parity = 2 % 2;
        NorviTixSuperActivity norviTixSuperActivity = bookingDetailFragment.getNorviTixSuperActivity();
        if (norviTixSuperActivity == null) {
            return null;
        }
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        TMOfferModel offerModel = bookingDetailFragment.offer;
        if (offerModel != null) {
            builder.setOfferId(offerModel.getOfferId());
        }
        // With a POI object, its poiId and boost id are used, and -1 marks a POI that is not
        // boosted. Without one, only the booking's poiId is set and the boost id is left alone.
        if (bookingDetailFragment.bookingModel.getPoi() != null) {
            int i;
            if (bookingDetailFragment.bookingModel.getPoi().isBoosted) {
                int i3 = flowState + 71;
                flowCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    int boostId = bookingDetailFragment.bookingModel.getPoi().boostId;
                    throw null;
                }
                i = bookingDetailFragment.bookingModel.getPoi().boostId;
            } else {
                i = -1;
            }
            builder.setPoiId(bookingDetailFragment.bookingModel.getPoi().poiId);
            builder.setBoostId(i);
        } else {
            builder.setPoiId(bookingDetailFragment.bookingModel.getPoiId());
        }
        // The offer's region takes priority over the booking's own region.
        TMOfferModel regionOffer = bookingDetailFragment.offer;
        if (regionOffer != null) {
            builder.setRegionId(regionOffer.getRegionId());
        } else {
            builder.setRegionId(bookingDetailFragment.bookingModel.getRegionId());
        }
        builder.setCallback(bookingDetailFragment);
        if (bookingDetailFragment.bookingModel.getBookingMenu() != null && bookingDetailFragment.bookingModel.getBookingMenu().size() > 0) {
            int i4 = flowState + 89;
            flowCounter = i4 % 128;
            int parity2 = i4 % 2;

            // One premium item is enough to flag the whole menu, so the loop stops at the first
            // match.
            Iterator<BookingMenuModel> it = bookingDetailFragment.bookingModel.getBookingMenu().iterator();
            while (it.hasNext()) {
                if (it.next().isPremiumMenu()) {
                    builder.setPremiumMenu(true);
                    break;
                }
            }
        }
        builder.setSeatZoneId(bookingDetailFragment.bookingModel.getSeatZoneId());
        if (bookingDetailFragment.bookingModel.getSpecialRequestTags() != null && bookingDetailFragment.bookingModel.getSpecialRequestTags().size() > 0) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            Iterator<BookingTimeSlotModel.BookingTimeSlotSpecialRequest> it = bookingDetailFragment.bookingModel.getSpecialRequestTags().iterator();
            int i6 = flowState + 1;
            flowCounter = i6 % 128;
            int parity3 = i6 % 2;
            // Occasion ids keep the order of the booking's special request tags.
            while (it.hasNext()) {
                int i7 = flowCounter + 9;
                flowState = i7 % 128;
                int parity4 = i7 % 2;
                arrayList.add(Integer.valueOf(it.next().id));
            }
            builder.setSpecialOccasionIds(arrayList);
        }
        builder.setSpecialOccasionRemark(bookingDetailFragment.bookingModel.getRemark());
        TimePicker.newInstance(norviTixSuperActivity, builder.build());
        return null;
    }

    public void onTimeSlotResult(android.content.Intent intent) {
        int parity = 2 % 2;
        int next = flowCounter + 83;

        flowState = next % 128;

        int parity2 = next % 2;
        // Defaults apply to missing extras. Calendar.set takes a zero-based month, so the "month"
        // extra must be zero-based too: 8 means September. Seconds and milliseconds keep the
        // current time's values.
        int intExtra = intent.getIntExtra("seat", 2);
        int intExtra2 = intent.getIntExtra("year", 2016);
        int intExtra3 = intent.getIntExtra("month", 8);
        int intExtra4 = intent.getIntExtra("day", 1);
        int intExtra5 = intent.getIntExtra("hour", -1);
        int intExtra6 = intent.getIntExtra("minute", 0);
        Calendar instance = Calendar.getInstance();
        int i;

        // An hour of -1 means no time was chosen. The calendar then uses hour 1, so the date
        // formats from a valid time of day.
        if (intExtra5 == -1) {
            int i2 = flowCounter + 55;
            flowState = i2 % 128;
            int parity3 = i2 % 2;
            i = 1;
        } else {
            int i2 = flowState + 97;
            flowCounter = i2 % 128;
            int parity3 = i2 % 2;
            i = intExtra5;
        }
        instance.set(intExtra2, intExtra3, intExtra4, i, intExtra6);

        Date time = instance.getTime();
        int decodeArg = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        int[] encoded = {-1556683518, -369245399, -2000350595, 1768219201, 1629071904, -480029444};
        Object[] decoded = new Object[1];
        decodeString(decodeArg, encoded, decoded);
        String bookingDate = AppUtils.formatDate(time, ((String) decoded[0]).intern());
        String timeSlot;
        // With a chosen hour, the time slot comes from the calendar. Otherwise it is formatted
        // from the current moment.
        if (intExtra5 != -1) {
            Date time2 = instance.getTime();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int decodeArg2 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5;
            int[] encoded2 = {370291813, 810222882, -1092170561, -197947715};
            Object[] decoded2 = new Object[1];
            decodeString(decodeArg2, encoded2, decoded2);
            timeSlot = AppUtils.formatDate(time2, ((String) decoded2[0]).intern());
        } else {
            Date time2 = new Date();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int decodeArg2 = 6 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            int[] encoded2 = {370291813, 810222882, -1092170561, -197947715};
            Object[] decoded2 = new Object[1];
            decodeString(decodeArg2, encoded2, decoded2);
            timeSlot = AppUtils.formatDate(time2, ((String) decoded2[0]).intern());
        }
        String stringExtra = intent.getStringExtra("seatZoneId");
        ArrayList<Integer> integerArrayListExtra = intent.getIntegerArrayListExtra("specialOccasionIds");
        String remark = intent.getStringExtra("remark");
        // Seat zone, occasion ids and remark may be null when the picker leaves them out, and they
        // are passed on unchanged.
        openBookingFlow(bookingDate, timeSlot, intExtra, (TmTimeSlotModel) intent.getParcelableExtra("time_slot_model"), stringExtra, integerArrayListExtra, remark);
    }

    /**
     * The parameters are, in order: booking date, time slot, seat count, slot model, seat zone id,
     * occasion ids and remark. All are forwarded under fixed keys.
     */
    private void openBookingFlow(String str, String str2, int i, TmTimeSlotModel tmTimeSlotModel, String str3, ArrayList<Integer> arrayList, String str4) {
        int i3 = 2 % 2;
        android.content.Intent intent = new android.content.Intent(getActivity(), BookingFlowActivity.class);
        Bundle bundle = new Bundle();
        TMOfferModel tMOfferModel = this.offer;
        // Offer id, offer and region are sent only when an offer exists. The region travels as a
        // string.
        if (tMOfferModel != null) {
            int i2 = flowCounter + 47;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                bundle.putString("offerId", String.valueOf(tMOfferModel.getOfferId()));
                bundle.putParcelable("time_slot_offer", this.offer);
                bundle.putString("regionId", String.valueOf(this.offer.getRegionId()));
                ((Object) null).hashCode();
                throw null;
            } else {
                bundle.putString("offerId", String.valueOf(tMOfferModel.getOfferId()));
                bundle.putParcelable("time_slot_offer", this.offer);
                bundle.putString("regionId", String.valueOf(this.offer.getRegionId()));
            }
        }
        // A booking without a POI object gets a minimal one holding just its poiId. This changes
        // bookingModel, so later calls reuse that object.
        if (this.bookingModel.getPoi() == null) {
            PoiModel poiModel = new PoiModel();
            poiModel.poiId = this.bookingModel.getPoiId();
            this.bookingModel.setPoi(poiModel);

            int i4 = flowState + 85;
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                int unused = 5 / 2;
            }
        }
        bundle.putInt("poi_id", this.bookingModel.getPoi().poiId);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", this.bookingModel.getPoi());
        bundle.putString("booking_date", str);
        bundle.putString("timeSlot", str2);
        bundle.putInt("seat", i);
        // The label is fixed here, whatever gaTagLabelName this fragment was opened with.
        bundle.putString("gaTagLabelName", "Sr:pastBooking");
        bundle.putParcelable("time_slot_model", tmTimeSlotModel);
        bundle.putString("seatZoneId", str3);
        bundle.putIntegerArrayList("specialOccasionIds", arrayList);
        bundle.putString("remark", str4);
        intent.putExtras(bundle);
        // Request code 1000 identifies the return from BookingFlowActivity.
        startActivityForResult(intent, 1000);
    }
}
