package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.bookingflow.BookingDepositRecordBottomSheet;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerBottomSheetFragment;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingFlowResultActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuListActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1Activity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerActivity;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailFragment;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import server.StandInServer;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.ActivityPremiumMenuDetailBinding;
import unnamed.BookingOfferLayerButtonBinding;
import unnamed.BookingResultHeaderItem;
import unnamed.FragmentBookingOfferMenuBinding;
import unnamed.DeepLinkRouter;
import unnamed.RuntimeExecutionException;

/** Booking jobs: each first screen opened from the program's own caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = SaveCardTest.ShadowPhoneNotRooted.class,
        instrumentedPackages = "com.scottyab.rootbeer")
public class BookingTest {

    /** The app's server (norvitix.api.host), answering from src/test/resources/server/booking. */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/booking"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** Idles the main looper until the condition holds (the stand-in answers on its own thread). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int round = 0; Idle.patient(round) && !condition.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        if (!condition.getAsBoolean()) {
            throw Idle.ranOut();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request the app sent to the path. */
    static StandInServer.Request sent(String method, String path) {
        StandInServer.Request last = null;
        for (StandInServer.Request request : server.requests()) {
            if (request.method.equals(method) && request.path.equals(path)) {
                last = request;
            }
        }
        return last;
    }

    /** The screen the program opens from (a plain host: the routes only start activities from it). */
    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A decoded deep link (as the decode service answers it) routed the way DeepLinkActivity routes it. */
    static Intent route(String decoded) {
        Activity host = host();
        DeepLinkModel model = new Gson().fromJson(decoded, DeepLinkModel.class);
        new DeepLinkRouter(host, 1).handleDeepLink(model, null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * The restaurant time picker's booking step (NavigationController.openBookingFlow) opens
     * BookingFlowActivity, whose preview is asked for the picked date, time and party size; the menu the
     * answer offers is picked in the form's offer layer and shown in the form; with the diner form
     * typed in it goes out with the confirm, and the result screen loads the booking the server answered. Its list stops at the ad unit ids, read from an encrypted class (README), after the
     * header row, whose deposit record button shows the booking's deposit payments.
     */
    @Test
    public void timePickerBooksTable() throws Exception {
        FragmentActivity host = host();
        PoiModel poi = new PoiModel();
        poi.poiId = 1001;
        poi.regionId = 1;
        NavigationController.INSTANCE.openBookingFlow(host, null,
                "2026-12-20", "19:00", 4, -1, poi, null, null, null, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BookingFlowActivity.class.getName(), next.getComponent().getClassName());
        BookingFlowActivity screen = Robolectric.buildActivity(BookingFlowActivity.class, next).setup().get();
        waitFor(() -> sent("POST", "/biz/api/v1/booking/preview") != null);
        JsonObject preview = JsonParser.parseString(sent("POST", "/biz/api/v1/booking/preview").body).getAsJsonObject();
        assertEquals("2026-12-20", preview.get("bookingDate").getAsString());
        assertEquals("19:00", preview.get("timeSlot").getAsString());
        assertEquals(4, preview.get("seat").getAsInt());
        waitFor(() -> ((TextView) screen.findViewById(R.id.poi_name)).length() > 0);
        assertEquals("Harbour Grill", ((TextView) screen.findViewById(R.id.poi_name)).getText().toString());

        // The answer's menu is the form's to pick; the offer layer lists it and the picked four go into the booking.
        screen.findViewById(R.id.button_select_booking_offer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookingOfferLayerBottomSheetFragment layer = (BookingOfferLayerBottomSheetFragment) screen.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("BookingOfferLayerBottomSheetFragment");
        RecyclerView menus = ((FragmentBookingOfferMenuBinding) androidx.databinding.DataBindingUtil.getBinding(layer.getView())).menuRecyclerView;
        assertEquals(1, menus.getAdapter().getItemCount());
        View picker = bind(menus, 0).itemView.findViewById(R.id.number_picker);
        for (int i = 0; i < 4; i++) {
            picker.findViewById(R.id.add_btn).performClick();
        }
        View bar = (View) layer.getDialog().findViewById(R.id.bottom_btn_shadow).getParent().getParent();
        ((BookingOfferLayerButtonBinding) androidx.databinding.DataBindingUtil.getBinding(bar)).actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) screen.findViewById(R.id.booking_offer_title)).getText().toString()
                .startsWith(screen.getString(R.string.booking_form_prepaid_menu_offer_desc, "")));
        ((TextView) screen.findViewById(R.id.user_name)).setText("Ada Wong");
        ((TextView) screen.findViewById(R.id.email)).setText("ada@example.com");
        ((TextView) screen.findViewById(R.id.phono_num)).setText("91234567");
        screen.findViewById(R.id.btn_booking).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        JsonObject confirm = JsonParser.parseString(sent("POST", "/biz/api/v1/booking/confirm").body).getAsJsonObject();
        assertEquals(4, confirm.get("seat").getAsInt());
        assertEquals("2026-12-20", confirm.get("bookingDate").getAsString());
        assertEquals(77, confirm.get("timeSlotId").getAsInt());
        assertEquals(1001, confirm.get("poiId").getAsInt());
        assertEquals("Ada Wong", confirm.get("dinerName").getAsString());
        assertEquals("ada@example.com", confirm.get("email").getAsString());
        JsonObject menu = confirm.getAsJsonArray("bookingMenu").get(0).getAsJsonObject();
        assertEquals(6, menu.get("bookingMenuId").getAsInt());
        assertEquals(4, menu.get("quantity").getAsInt());
        assertEquals("91234567", confirm.get("dinerPhone").getAsString());

        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingFlowResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("5001", result.getStringExtra("bookingId"));
        ActivityController<BookingFlowResultActivity> resultScreen = Robolectric.buildActivity(BookingFlowResultActivity.class, result);
        RuntimeException stop = null;
        try {
            resultScreen.setup();
            waitFor(() -> sent("GET", "/biz/api/v1/booking/detail/5001") != null);
            waitFor(() -> false);
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull(stop);
        assertEquals("getAdUnitIds", stop.getStackTrace()[0].getMethodName());
        RecyclerView list = resultScreen.get().findViewById(R.id.recycler_view);
        assertTrue(((RuntimeExecutionException) list.getAdapter()).getAuthRequestContext(0) instanceof BookingResultHeaderItem);
        // The header row binds its deposit record button, then stops at the booking date's pattern
        // (DateTextFormatter.java:434, README); that button opens the booking's deposit records.
        RecyclerView.ViewHolder head = list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(0));
        try {
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(head, 0);
        } catch (NullPointerException e) {
            stop = e;
        }
        assertEquals("getRelativeDayText", stop.getStackTrace()[1].getMethodName());
        head.itemView.findViewById(R.id.deposit_record_button).performClick();
        // The sheet's own transaction only: the screen's next layout binds the header again and stops there.
        resultScreen.get().getSupportFragmentManager().getFragments().forEach(f -> f.getChildFragmentManager().executePendingTransactions());
        BookingDepositRecordBottomSheet sheet = (BookingDepositRecordBottomSheet) resultScreen.get().getSupportFragmentManager().getFragments().stream()
                .map(f -> f.getChildFragmentManager().findFragmentByTag("BookingDepositRecordBottomSheet")).filter(f -> f != null).findFirst().get();
        RecyclerView records = sheet.getDialog().findViewById(R.id.recycler_view);
        assertEquals("Visa 4242", ((TextView) bind(records, 0).itemView.findViewById(R.id.item_booking_deposit_record_stack_2)).getText().toString());
    }

    /**
     * Of the offer layer's two offers, the one the preview answers as selected is the highlighted
     * row (its title larger); picking a menu drops the offer, and the rows the list binds again show
     * neither highlighted.
     */
    @Test
    public void pickingMenuUnhighlightsSelectedOffer() throws Exception {
        FragmentActivity host = host();
        PoiModel poi = new PoiModel();
        poi.poiId = 1001;
        poi.regionId = 1;
        NavigationController.INSTANCE.openBookingFlow(host, null,
                "2026-12-20", "19:00", 4, -1, poi, null, null, null, null);
        BookingFlowActivity screen = Robolectric.buildActivity(BookingFlowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.poi_name)).length() > 0);
        screen.findViewById(R.id.button_select_booking_offer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookingOfferLayerBottomSheetFragment layer = (BookingOfferLayerBottomSheetFragment) screen.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("BookingOfferLayerBottomSheetFragment");
        FragmentBookingOfferMenuBinding lists = (FragmentBookingOfferMenuBinding) DataBindingUtil.getBinding(layer.getView());
        RecyclerView.ViewHolder first = bind(lists.recyclerView, 0);
        RecyclerView.ViewHolder second = bind(lists.recyclerView, 1);
        TextView firstTitle = first.itemView.findViewById(R.id.offer_text);
        TextView secondTitle = second.itemView.findViewById(R.id.offer_text);
        assertTrue(firstTitle.getTextSize() > secondTitle.getTextSize());

        bind(lists.menuRecyclerView, 0).itemView.findViewById(R.id.number_picker).findViewById(R.id.add_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lists.recyclerView.getAdapter().onBindViewHolder(first, 0); // the shown rows, bound again after the list's change
        lists.recyclerView.getAdapter().onBindViewHolder(second, 1);
        assertEquals(secondTitle.getTextSize(), firstTitle.getTextSize(), 0f);
    }

    /**
     * The booking-menu deep link (type 54) opens the restaurant's BookingMenuListActivity, whose
     * list shows the menus the server answers; a menu's row opens BookingMenuDetailActivity, which
     * loads that menu.
     */
    @Test
    public void menuLinkOpensBookingMenuList() throws Exception {
        Intent next = route("{\"requestTypeId\":54,\"id\":1001,\"extraData\":\"period=2\"}");
        assertEquals(BookingMenuListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("period", -1));
        BookingMenuListActivity screen = Robolectric.buildActivity(BookingMenuListActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.fragment_booking_menu_list_stack_2);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertNotNull(sent("GET", "/biz/api/v1/booking/menu/list"));
        View row = bind(list, 1).itemView;
        androidx.databinding.DataBindingUtil.getBinding(row).executePendingBindings(); // as when the list attaches the row
        assertTrue(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString().endsWith("Harbour Tasting Menu"));
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingMenuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("menuId", 0));
        Robolectric.buildActivity(BookingMenuDetailActivity.class, detail).setup();
        waitFor(() -> sent("GET", "/biz/api/v1/booking/menu/6") != null);
        assertNotNull(sent("GET", "/biz/api/v1/booking/menu/6"));
    }

    /** The premium-menu deep link (type 105) opens the premium restaurant list PremiumPoiSr1Activity. */
    @Test
    public void premiumLinkOpensPremiumList() {
        Intent next = route("{\"requestTypeId\":105,\"extraData\":\"regionId=1\"}");
        assertEquals(PremiumPoiSr1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("regionId=1", next.getStringExtra("extraData"));
        PremiumPoiSr1Activity screen = Robolectric.buildActivity(PremiumPoiSr1Activity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.header));
        assertNotNull(screen.findViewById(R.id.poi_recycler_view));
    }

    /** The booking-menu deep link (type 42) fetches the menu; a premium menu opens PremiumMenuDetailActivity. */
    @Test
    public void premiumMenuLinkOpensPremiumMenuDetail() throws Exception {
        Activity host = host();
        new DeepLinkRouter(host, 1).handleDeepLink(new Gson().fromJson("{\"requestTypeId\":42,\"id\":5}", DeepLinkModel.class), null);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PremiumMenuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("menuId", 0));
        PremiumMenuDetailActivity screen = Robolectric.buildActivity(PremiumMenuDetailActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.toolbar_layout));
        assertNotNull(screen.findViewById(R.id.bottom_bar));
        // With menu 5 loaded the screen shows its content. (Its own request stops in the client here,
        // X-SendDate, README, so the menu is handed to the view model as that request's answer would be.)
        ActivityPremiumMenuDetailBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        page.getViewModel().getMenuData().setValue(new Gson().fromJson(
                "{\"bookingMenuId\":5,\"poiId\":1001,\"regionId\":1,\"type\":2,\"pois\":[{\"poiId\":1001}]}", BookingMenuModel.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.rootLayout.getVisibility());
    }

    /**
     * The booking deep link (type 48, id 0) opens MyBookingActivity, whose list shows the
     * member's upcoming bookings from the server; a row opens its detail, its cancel (confirmed)
     * sends the cancel and the list is asked again, and its edit opens the edit preview, whose
     * confirm sends the changed booking and shows it updated on the result screen.
     */
    @Test
    public void bookingLinkOpensMyBookings() throws Exception {
        AuthStore.setIsGuest(false);
        Intent next = route("{\"requestTypeId\":48,\"id\":0}");
        assertEquals(MyBookingActivity.class.getName(), next.getComponent().getClassName());
        MyBookingActivity screen = Robolectric.buildActivity(MyBookingActivity.class, next).setup().get();
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        RecyclerView.ViewHolder row = bind(list, 1);
        assertEquals("Harbour Grill", ((TextView) row.itemView.findViewById(R.id.poi_name)).getText().toString());
        assertEquals("19:00", ((TextView) row.itemView.findViewById(R.id.time)).getText().toString());

        row.itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("bookingId"));

        row.itemView.findViewById(R.id.cancel_booking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonConfirmDialogFragment dialog = (CommonConfirmDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CommonConfirmDialogFragment.class.getName());
        dialog.getDialog().findViewById(R.id.positive_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(5001, JsonParser.parseString(sent("PUT", "/biz/api/v1/booking/cancel/5001").body)
                .getAsJsonObject().get("bookingId").getAsInt());
        assertEquals(screen.getString(R.string.tablemap_booking_booking_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/biz/api/v1/booking/list/upcomingFirst")).count());

        bind(list, 1).itemView.findViewById(R.id.edit_booking).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingEditActivity.class.getName(), edit.getComponent().getClassName());
        BookingEditActivity editScreen = Robolectric.buildActivity(BookingEditActivity.class, edit).setup().get();
        waitFor(() -> ((TextView) editScreen.findViewById(R.id.user_name)).length() > 0);
        assertEquals("Ada Wong", ((TextView) editScreen.findViewById(R.id.user_name)).getText().toString());
        ((TextView) editScreen.findViewById(R.id.food_allergies)).setText("nuts");
        editScreen.findViewById(R.id.btn_booking).performClick();
        waitFor(() -> sent("PUT", "/biz/api/v1/booking/detail/5001") != null);
        JsonObject changed = JsonParser.parseString(sent("PUT", "/biz/api/v1/booking/detail/5001").body).getAsJsonObject();
        assertEquals("5001", changed.get("bookingId").getAsString());
        assertEquals(4, changed.get("seat").getAsInt());
        assertEquals("2026-12-20", changed.get("bookingDate").getAsString());
        assertEquals("nuts", changed.get("allergies").getAsString());
        // The server's answer opens the result screen (to its stop) with the booking's updated title.
        waitFor(() -> shadowOf(editScreen).peekNextStartedActivity() != null);
        Intent updated = shadowOf(editScreen).getNextStartedActivity();
        assertEquals(BookingFlowResultActivity.class.getName(), updated.getComponent().getClassName());
        assertEquals("5001", updated.getStringExtra("bookingId"));
        assertEquals(editScreen.getString(R.string.tablemap_booking_update_title), updated.getStringExtra("booking_result_title"));
    }

    /**
     * A guest opening the bookings is sent to log in first; once logged in, the page is set up as a
     * member's: its collapsed header expands the page, and the list's retry
     * (MyBookingFragment.showError) refreshes the standing.
     */
    @Test
    public void guestLoggedInOnMyBookingsGetsMemberPage() {
        AuthStore.setIsGuest(true);
        MyBookingActivity screen = Robolectric.buildActivity(MyBookingActivity.class, route("{\"requestTypeId\":48,\"id\":0}")).setup().get();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(ORLoginActivity.class.getName(), login.getComponent().getClassName());
        AuthStore.setIsGuest(false);
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(screen.findViewById(R.id.collapsed_header).hasOnClickListeners());
        screen.refreshStanding();
    }

    /** A list row as the list shows it: its holder created and bound by the list's adapter. */
    static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * The booking deep link (type 48, id 1) with a booking id opens BookingDetailActivity, which
     * loads the booking; its rows stop in the ad unit ids, read from an encrypted class (README).
     */
    @Test
    public void bookingLinkOpensBookingDetail() throws Exception {
        Intent next = route("{\"requestTypeId\":48,\"id\":1,\"extraData\":\"5001\"}");
        assertEquals(BookingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("bookingId"));
        ActivityController<BookingDetailActivity> screen = Robolectric.buildActivity(BookingDetailActivity.class, next);
        RuntimeException stop = null;
        try {
            screen.setup();
            waitFor(() -> sent("GET", "/biz/api/v1/booking/detail/5001") != null);
            waitFor(() -> false);
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull(screen.get().findViewById(R.id.container));
        assertNotNull(stop);
        assertEquals("getAdUnitIds", stop.getStackTrace()[0].getMethodName());
        assertEquals(BookingDetailFragment.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    /** Rule: the booking deep link's id 2 opens the booking detail with its cancel dialog asked for (id 1 without). */
    @Test
    public void bookingCancelLinkAsksForCancelDialog() {
        assertEquals(true, route("{\"requestTypeId\":48,\"id\":2,\"extraData\":\"B9\"}").getBooleanExtra("ShowCancelDialog", false));
        assertEquals(false, route("{\"requestTypeId\":48,\"id\":1,\"extraData\":\"B9\"}").getBooleanExtra("ShowCancelDialog", true));
    }

    /**
     * The pay-at-table deep link (type 49) opens BookingRecordLayerActivity; a guest verifies the phone, then pays in
     * ORPaymentMethodsActivity, whose bill preview (RewardService) and payment options (ORPaymentService) are asked
     * through RetrofitModule and stop there (README): the screen shows its connection error.
     */
    @Test
    public void payLinkOpensBookingRecordLayer() throws Exception {
        Intent next = route("{\"requestTypeId\":49,\"paymentSessionId\":\"S1\"}");
        assertEquals(BookingRecordLayerActivity.class.getName(), next.getComponent().getClassName());
        BookingRecordLayerActivity screen = Robolectric.buildActivity(BookingRecordLayerActivity.class, next).setup().get();
        assertNotNull(screen.findViewById(R.id.fragment_container));
        assertNotNull(screen.findViewById(R.id.booking_record_title));

        Intent verify = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneVerificationActivity.class.getName(), verify.getComponent().getClassName());
        shadowOf(screen).receiveResult(verify, Activity.RESULT_OK, new Intent());
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(ORPaymentMethodsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("S1", pay.getStringExtra("EXTRA_PAYMENT_SESSION_ID"));
        ActivityController<ORPaymentMethodsActivity> payController = Robolectric.buildActivity(ORPaymentMethodsActivity.class, pay).setup();
        ORPaymentMethodsActivity payScreen = payController.get();
        assertNotNull(payScreen.findViewById(R.id.container));
        shadowOf(payScreen).receiveResult(shadowOf(payScreen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()); // the guest's phone again
        java.util.function.BooleanSupplier error = () -> payScreen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentByTag(ConnectionErrorFragment.class.getName()) != null);
        waitFor(error);
        assertTrue(error.getAsBoolean());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.startsWith("/biz/api/v1/payment")));
        payController.pause().stop().destroy(); // left, as the payment screen holds deep links while it is open
    }

    /**
     * The pay-at-table layer recreated while its phone verification is open keeps its flow: the verification is not
     * started again, and its result goes on to the payment screen.
     */
    @Test
    public void recreatedPayLinkLayerWaitsForItsVerification() throws Exception {
        Intent next = route("{\"requestTypeId\":49,\"paymentSessionId\":\"S1\"}");
        ActivityController<BookingRecordLayerActivity> layer = Robolectric.buildActivity(BookingRecordLayerActivity.class, next).setup();
        int verifyRequest = shadowOf(layer.get()).getNextStartedActivityForResult().requestCode;
        assertEquals(PhoneVerificationActivity.class.getName(), shadowOf(layer.get()).getNextStartedActivity().getComponent().getClassName());

        layer.recreate();
        assertNull(shadowOf(layer.get()).getNextStartedActivity());
        shadowOf(layer.get()).callOnActivityResult(verifyRequest, Activity.RESULT_OK, new Intent());
        assertEquals(ORPaymentMethodsActivity.class.getName(), shadowOf(layer.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
