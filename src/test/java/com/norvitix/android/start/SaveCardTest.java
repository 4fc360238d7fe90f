package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsFragment;
import com.norvitix.android.ui.activity.member.payment.BCRScannerActivity;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardFragment;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsActivity;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsFragment;
import com.huawei.hms.mlplugin.card.bcr.CustomView;
import com.scottyab.rootbeer.RootBeer;
import com.sylatix.gateway.android.sdk.GatewayAPI;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.NorviTixGateway;
import com.sylatix.gateway.android.sdk.NorviTixGateway3DSecureActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import android.net.Uri;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The card form as the saved-cards list opens it (the new-card dialog's "add card" answer,
 * EditCreditCardListFragment.launchAddCardType0), on a phone that is not rooted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = SaveCardTest.ShadowPhoneNotRooted.class,
        instrumentedPackages = "com.scottyab.rootbeer")
public class SaveCardTest {

    /** The phone is not rooted (RootBeer would otherwise look at the test host's own su binaries). */
    @Implements(RootBeer.class)
    public static class ShadowPhoneNotRooted {
        @Implementation
        public boolean isRooted() {
            return false;
        }
    }

    /** The app's server (the card payment's session, 3-D Secure and completion calls). */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("src/test/resources/server/sdks"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("norvitix.api.host");
    }

    /** The saved-cards list, answered by the new-card dialog with card type 0: the intent it starts. */
    private static Intent addCardIntentFromList() {
        EditCreditCardListActivity list = Robolectric.buildActivity(EditCreditCardListActivity.class).setup().get();
        Fragment page = list.getSupportFragmentManager().findFragmentById(R.id.container);
        page.onActivityResult(5559, Activity.RESULT_OK, new Intent().putExtra("ARG_ADD_CARD_TYPE", 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EditCreditCardActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the card screen and waits for its root check to pass and the card form to come up. */
    private static EditCreditCardFragment openCardForm(Activity[] holder) throws Exception {
        EditCreditCardActivity screen = Robolectric.buildActivity(EditCreditCardActivity.class, addCardIntentFromList())
                .setup().get();
        holder[0] = screen;
        Fragment form = null;
        for (int round = 0; Idle.patient(round) && form == null; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            form = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        assertTrue(String.valueOf(form), form instanceof EditCreditCardFragment);
        return (EditCreditCardFragment) form;
    }

    @Test
    public void scanControlOpensTheCardScanner() throws Exception {
        Activity[] holder = new Activity[1];
        EditCreditCardFragment form = openCardForm(holder);
        shadowOf(holder[0].getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View page = form.requireView();
        // The number field shows its scan control while it is empty and has been edited (the
        // field's watcher sets it; the data binding shows it on the next frame): a digit typed,
        // then the field's clear control.
        ((EditText) page.findViewById(R.id.tv_card_number)).setText("4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View clear = page.findViewById(R.id.clear_recent);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View scanControl = page.findViewById(R.id.btn_scan_credit_card);
        assertEquals(View.VISIBLE, scanControl.getVisibility());
        scanControl.performClick();

        Intent scan = shadowOf(holder[0]).getNextStartedActivity();
        assertEquals(BCRScannerActivity.class.getName(), scan.getComponent().getClassName());
        BCRScannerActivity scanner = Robolectric.buildActivity(BCRScannerActivity.class, scan).setup().get();
        assertNotNull(scanner.findViewById(R.id.bcr_scanner_window));
        assertNotNull(scanner.findViewById(R.id.toolbar));
        assertNotNull(scanner.findViewById(R.id.scanner_hint));
        // Once laid out, the card-recognition view shows its viewfinder over the window. The phone
        // has no camera here, so no card is recognised: the user leaves, and the form stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = scanner.findViewById(R.id.scanner_remote_view_container);
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof CustomView);
        scanner.onBackPressed();
        assertTrue(scanner.isFinishing());
        shadowOf(holder[0]).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) page.findViewById(R.id.tv_card_number)).getText().toString());
    }

    /**
     * Saving asks the captcha service first (EditCreditCardViewModel.requestCaptcha, through
     * RetrofitModule). With no answer from it the card goes nowhere: the error shows and the card
     * gateway is never asked. (Today every RetrofitModule request fails before it leaves the
     * client: ORHeadersInterceptor's X-SendDate pattern stays encrypted; see the README.)
     */
    @Test
    public void saveWithoutCaptchaAnswerShowsTheErrorAndSendsNothing() throws Exception {
        AtomicInteger gatewayCalls = new AtomicInteger();
        GatewayAPI.host = (session, request) -> {
            gatewayCalls.incrementAndGet();
            return new GatewayMap();
        };
        try {
            Activity[] holder = new Activity[1];
            EditCreditCardFragment form = openCardForm(holder);
            View page = form.requireView();
            ((EditText) page.findViewById(R.id.tv_card_number)).setText("4111111111111111");
            ((EditText) page.findViewById(R.id.tv_card_expiry)).setText("12/30");
            ((EditText) page.findViewById(R.id.tv_card_cvv)).setText("123");
            ((EditText) page.findViewById(R.id.tv_card_name)).setText("Chan Tai Man");
            page.findViewById(R.id.btn_save).performClick();

            String error = holder[0].getString(R.string.empty_api_error_message, -1);
            boolean shown = false;
            for (int round = 0; Idle.patient(round) && !shown; round++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                shown = showsText(holder[0].getWindow().getDecorView(), error);
            }
            assertTrue(shown);
            assertEquals(0, gatewayCalls.get());
            assertFalse(holder[0].isFinishing());
        } finally {
            GatewayAPI.host = null;
        }
    }

    /**
     * Pay a dine-in bill (pay at table) with a saved card: the created transaction carries the
     * gateway session; the session is updated, 3-D Secure is checked, the bank's page opens, and
     * once the page ends on the gateway's redirect the payment is completed and the screen closes
     * paid. The list of cards (the payment preview) and the transaction's creation go through
     * RetrofitModule and stay stopped (README): the test picks the card as the list would and hands
     * the transaction to the screen's own response handler (OrderingTest.answer).
     */
    @Test
    public void cardPaymentPassesTheBanksPageAndCompletes() throws Exception {
        int sent = server.requests().size();
        ORPaymentMethodsActivity pay = payAtTableWithCardThroughTheBanksPage("AUTHENTICATION_SUCCESSFUL");

        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(shadowOf(pay).getResultIntent().getBooleanExtra("IsFromPaymentResult", false));
        List<String> paths = new ArrayList<>();
        String completion = null;
        for (StandInServer.Request request : server.requests().subList(sent, server.requests().size())) {
            if (!request.path.contains("/mpgs/")) {
                continue;
            }
            paths.add(request.path.substring(request.path.indexOf("/biz/")));
            if (request.path.endsWith("/complete")) {
                completion = request.body;
            }
        }
        assertEquals(List.of("/biz/api/v2/payment/mpgs/updateSession", "/biz/api/v2/payment/mpgs/init3dSecure",
                "/biz/api/v2/payment/mpgs/check3dSecure", "/biz/api/v2/payment/mpgs/complete"), paths);
        assertTrue(completion, completion.contains("SESSION0001"));
    }

    /**
     * The bank refuses the code: the payment is not completed, the screen says the card could not be
     * processed (for the created transaction, PaymentCodeChecker), and the pay button is offered again.
     */
    @Test
    public void aFailedBankCheckIsNotCompletedAndSaysSo() throws Exception {
        int sent = server.requests().size();
        ORPaymentMethodsActivity pay = payAtTableWithCardThroughTheBanksPage("AUTHENTICATION_FAILED");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pay.getString(R.string.credit_card_dont_process), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertTrue(pay.findViewById(R.id.btn_pay).isEnabled());
        for (StandInServer.Request request : server.requests().subList(sent, server.requests().size())) {
            assertFalse(request.path, request.path.endsWith("/complete"));
        }
    }

    /**
     * Pay at table with Google Pay: the created transaction's gateway session and Google Pay
     * parameters open the Google Pay sheet, which the stand-in answers cancelled; the screen says
     * the payment was cancelled, cancels the order (its cancel message) and offers the pay button again.
     */
    @Test
    public void googlePayCancelledLeavesTheBillUnpaidAndSaysSo() throws Exception {
        payScreenController = payAtTable();
        ORPaymentMethodsActivity pay = payScreenController.get();
        payWith(pay, "{\"gateway\":15}", "{\"paymentTransactionId\":81,\"billing\":{\"finalPrice\":88.5},"
                + "\"googlePayParameter\":{\"merchantName\":\"Test shop\",\"merchantIdentifier\":\"TESTMERCHANT\","
                + "\"allowedCardAuthMethods\":[\"PAN_ONLY\"],\"allowedCardNetworks\":[\"VISA\"],\"currency\":\"HKD\",\"countryCode\":\"HK\"},"
                + "\"mpgsData\":{\"session\":{\"sessionId\":\"SESSION0002\",\"merchantId\":\"TESTMERCHANT\",\"region\":\"ap\",\"version\":\"61\"}}}");
        waitFor(() -> ShadowToast.showedToast(pay.getString(R.string.payment_sr2_cancelledpayment)));
        assertEquals(pay.getString(R.string.credit_card_cancel_payment), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.findViewById(R.id.btn_pay).isEnabled());
        assertFalse(pay.isFinishing());
    }

    private ORPaymentMethodsActivity payScreen;
    private ActivityController<ORPaymentMethodsActivity> payScreenController;

    /** While a payment screen is open, deep links wait (paymentFlag): it is left at the end. */
    @After
    public void leavePaymentScreen() {
        if (payScreenController != null) {
            payScreenController.pause().stop().destroy();
        }
    }

    /**
     * The pay-at-table screen (its deep link, a guest's phone verified), a saved card chosen and
     * paid; the bank's page opens with the issuer's form, and ends on the gateway's redirect with
     * the given authentication status, which goes back to the payment screen.
     */
    private ORPaymentMethodsActivity payAtTableWithCardThroughTheBanksPage(String authentication) throws Exception {
        payScreenController = payAtTable();
        payScreen = payScreenController.get();
        payWith(payScreen, "{\"gateway\":7,\"cardInfos\":[{\"userCreditCardId\":\"C1\",\"gatewayToken\":\"TOKEN1\",\"isSelected\":true}]}",
                "{\"paymentTransactionId\":79,\"mpgsData\":{\"session\":{\"sessionId\":\"SESSION0001\","
                + "\"merchantId\":\"TESTMERCHANT\",\"region\":\"ap\",\"version\":\"61\",\"currency\":\"HKD\",\"amount\":120.5,"
                + "\"redirectUrl\":\"https://pay.test/3ds\"}}}");
        ShadowActivity.IntentForResult[] bankPage = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (bankPage[0] = shadowOf(payScreen).getNextStartedActivityForResult()) != null
                && bankPage[0].requestCode == NorviTixGateway.REQUEST_3D_SECURE);
        assertEquals(NorviTixGateway3DSecureActivity.class.getName(), bankPage[0].intent.getComponent().getClassName());
        ActivityController<NorviTixGateway3DSecureActivity> pageController =
                Robolectric.buildActivity(NorviTixGateway3DSecureActivity.class, bankPage[0].intent).setup();
        NorviTixGateway3DSecureActivity page = pageController.get();
        assertTrue(bankPage[0].intent.getStringExtra("com.sylatix.gateway.android.HTML").contains("Enter the code your bank sent"));
        String acs = "{\"3DSecure\":{\"summaryStatus\":\"" + authentication + "\"}}";
        WebView web = page.findViewById(com.sylatix.gateway.android.sdk.R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "gatewaysdk://3dsecure?acsResult=" + Uri.encode(acs));
        assertTrue(page.isFinishing());
        pageController.pause().stop().destroy();
        shadowOf(payScreen).receiveResult(bankPage[0].intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return payScreen;
    }

    /** The pay-at-table screen from its deep link (a guest verifies the phone on both screens). */
    static ActivityController<ORPaymentMethodsActivity> payAtTable() {
        Intent layer = OrderingTest.route("{\"requestTypeId\":49,\"paymentSessionId\":\"S1\"}");
        Activity record = Robolectric.buildActivity(com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerActivity.class, layer).setup().get();
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        ActivityController<ORPaymentMethodsActivity> controller =
                Robolectric.buildActivity(ORPaymentMethodsActivity.class, shadowOf(record).getNextStartedActivity()).setup();
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Pays a bill of HKD 88.50 with the given gateway (as the payment options and list, filled by
     * the payment preview, would give them) and hands the created transaction to the screen's response handler (both go
     * through RetrofitModule and stay stopped).
     */
    static void payWith(ORPaymentMethodsActivity pay, String gateway, String transaction) throws Exception {
        ORPaymentMethodsFragment methods = (ORPaymentMethodsFragment) pay.getSupportFragmentManager().findFragmentById(R.id.container);
        methods.checkoutInfo = new Gson().fromJson("{\"currency\":\"HKD\",\"billing\":{\"finalPrice\":88.5}}", CheckoutPaymentInfoModel.class);
        methods.gatewayModel = new Gson().fromJson(gateway, GatewayModel.class);
        methods.cardInfo = methods.gatewayModel.cardInfos == null ? null : methods.gatewayModel.cardInfos.get(0);
        Method startPayment = PaymentMethodsFragment.class.getDeclaredMethod("startPayment");
        startPayment.setAccessible(true);
        startPayment.invoke(methods);
        OrderingTest.answer(methods, transaction);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        boolean reached = false;
        for (int round = 0; Idle.patient(round) && !reached; round++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            reached = done.getAsBoolean();
        }
        if (!reached) {
            throw Idle.ranOut();
        }
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
