package com.norvitix.android.ui.activity.bookingflow.bookingResult;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.OrderType;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.Set;
import unnamed.BookingResultAdapter;
import unnamed.DisplayUtils;
import unnamed.MethodDispatcher;
import unnamed.PaymentResultHelper;

/**
 * Result screen shown after a booking is made. It also listens for ad and time picker callbacks.
 */
public class BookingFlowResultFrament extends NorviTixSuperFragment
        implements ADManager.AdListener, TimePicker.TimePickerCallback {

    // Counters that steer the control flow between branches
    static int branchCounter;
    static int branchSeed = 1;
    private static long staticSeed = -1829356598426049462L;

    public static final int REQUEST_CODE_SCAN = 1001;
    public static final int MAX_RETRY_COUNT = 5;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Bundle arguments;
    private BookingModel bookingModel;
    private boolean isNewUser;
    private boolean isBizRegister;
    private PoiModel poiModel;

    protected BookingResultAdapter adapter;
    protected RecyclerView recyclerView;
    private boolean isLoading = false;

    /**
     * Clicks are passed to the static onResultButtonClick with this fragment, so the handler can
     * reach the fragment's state.
     */
    private View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            BookingFlowResultFrament.onResultButtonClick(BookingFlowResultFrament.this);
        }
    };

    /**
     * The bundle becomes the fragment arguments, which onViewCreated and loadData read back later.
     */
    public static BookingFlowResultFrament newInstance(final Bundle param) {
        int i = 2 % 2;
        BookingFlowResultFrament fragment = new BookingFlowResultFrament();
        fragment.setArguments(param);
        int i1 = branchSeed + 43;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        int i = 2 % 2;
        arguments = getArguments();
        // With no arguments the payment step is skipped, but super.onViewCreated still runs on
        // every path.
        if (null != arguments) {
            int i1 = branchSeed + 11;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                boolean isPaymentCompleted = arguments.getBoolean("isPaymentCompleted");
                int i2 = 14 / 0;
                if (!isPaymentCompleted) {
                    super.onViewCreated(view, savedInstanceState);
                    return;
                }
            } else if (!arguments.getBoolean("isPaymentCompleted")) {
                super.onViewCreated(view, savedInstanceState);
                return;
            }
            int i2 = branchSeed + 11;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            // Runs only when "isPaymentCompleted" is true, and before super.onViewCreated.
            PaymentResultHelper.onPaymentCompleted(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        int i = 2 % 2;
        // rootView must already be inflated. Both views come from the fragment's own layout.
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BookingResultAdapter();
        recyclerView.setAdapter(adapter);

        // Must stay after recyclerView is assigned, because setupListeners attaches a scroll
        // listener to it.
        setupListeners();
        int i1 = branchCounter + 125;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 60 / 0;
        }
    }

    private void setupListeners() {
        int i = 2 % 2;
        rootView.findViewById(R.id.pay_bill_button).setOnClickListener(v -> {
            int i2 = 2 % 2;
            int i3 = branchCounter + 89;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            // forSupportFragment sends the scan result back to this fragment rather than to the
            // activity. The extras link the scan to the current booking, so bookingModel must be
            // set before the button is tapped.
            IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(BookingFlowResultFrament.this).setCaptureActivity(GeneralQrCodeScannerActivity.class);
            intentIntegrator.addExtra("ShowPage", 1);
            intentIntegrator.addExtra("PROMPT_MESSAGE", getString(R.string.payment_qr_title));
            intentIntegrator.addExtra("LinkedOrderId", bookingModel.getBookingId());
            intentIntegrator.addExtra("LinkedOrderType", OrderType.Booking.getCode());
            intentIntegrator.addExtra("EXTRA_IS_HIDE_MINISITE_ANIMATION_BUTTON", Boolean.TRUE);
            intentIntegrator.addExtra("allowScanOnly", Boolean.TRUE);
            intentIntegrator.addExtra("singleGif", Boolean.TRUE);
            intentIntegrator.initiateScan();
            int i5 = branchCounter + 33;
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });

        // The toolbar belongs to the host activity's layout, not rootView, so the fragment must be
        // attached here.
        NorviTixToolBar toolbar = (NorviTixToolBar) getActivity().findViewById(R.id.toolbar_layout);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView view, final int dx, final int dy) {
                super.onScrolled(view, dx, dy);
                // canScrollVertically(-1) is true once the list has moved away from the top. The
                // 4dp shadow appears only while content is scrolled under the toolbar.
                if (BookingFlowResultFrament.this.recyclerView.canScrollVertically(-1)) {
                    toolbar.setElevation(DisplayUtils.dpToPx(BookingFlowResultFrament.this.getContext(), 4));
                } else {
                    toolbar.setElevation(0.0F);
                }
            }
        });
        int i1 = branchSeed + 65;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void loadData() {
        int i = 2 % 2;
        int i1 = branchSeed + 93;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        arguments = getArguments();
        // Unlike onViewCreated, this assumes arguments are present. A null bundle throws here.
        poiModel = (PoiModel) arguments.getParcelable("PARAM_POI_MODEL_KEY");
        isNewUser = arguments.getBoolean("isNewUser", false);
        isBizRegister = arguments.getBoolean("isBizRegister");
        // A business registration always counts as a new user, whatever "isNewUser" says.
        if(isBizRegister){
            isNewUser = true;
        }
        // Pull-to-refresh stays off, so data loads only through requestData.
        swipeRefreshLayout.setEnabled(false);
        requestData();
        int i3 = branchCounter + 13;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void openMyBooking() {
        int i = 2 % 2;
        int i1 = branchSeed + 21;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        BookingModel currentBooking = this.bookingModel;
        if (currentBooking != null && currentBooking.getPartnerPromotion() != null) {
            int i3 = branchSeed + 119;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                this.bookingModel.getPromotionCampaignOffers().isEmpty();
                throw null;
            }
            if (this.bookingModel.getPromotionCampaignOffers().isEmpty()) {
                this.bookingModel.getPaymentOffers().isEmpty();
                int i4 = branchSeed + 41;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
            }
        }
        // The home activity restarts for guests too. Only signed-in users go on to My Booking.
        getNorviTixSuperActivity().restartHomeActivity();
        if (!AuthStore.getIsGuest()) {
            int i3 = branchSeed + 93;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            // Nothing opens while a load is in progress.
            if (!isLoading) {
                Intent intent = new Intent(getActivity(), MyBookingActivity.class);
                Bundle param = new Bundle();
                // The country list is added only when the store returns a set. The set is copied
                // into an ArrayList before dispatch.
                Set activeBookingCountryCodes = ProfileStore.getActiveBookingCountryCodes();
                if (activeBookingCountryCodes != null) {
                    param.putParcelableArrayList("profile_country_list", (ArrayList) MethodDispatcher.dispatch(new Object[]{getContext(),
                            new ArrayList(activeBookingCountryCodes)}, -971868762, 971868764, (int)System.currentTimeMillis()));
                }

                // Falls back to 1 when the region lookup throws, for example when bookingModel,
                // its POI or the region is missing. The error is logged and navigation continues.
                int countryId = 1;
                try {
                    countryId = RegionManager.getInstance(getActivity().getApplicationContext()).getRegion(bookingModel.getPoi().regionId).countryId;
                } catch (Exception e)
                {
                    Log.e("Error", e);
                }

                param.putInt("countryId", countryId);

                intent.putExtras(param);
                startActivity(intent);
            }
        }
    }

}
