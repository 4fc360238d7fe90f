package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.InboxOrdersModel;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.emenu.activity.DineInScanQrCodeActivity;
import com.norvitix.android.ui.activity.home.viewmodel.HomeOrderStatusViewModel;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsDialog;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Settling a full-service dine-in bill. The shop, its offers, the table's order record,
 * the bill's lock and the payment QR's decoding come from the server stand-in
 * (src/test/resources/server/fullservice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class FullServiceSettleTest {

    /**
     * Shared by the single test and the request checks in sent; it is started and stopped once for
     * the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // This class's bill answers come first, then the shared data folder.
        server = StandInServer.start(0, new File("src/test/resources/server/fullservice"), new File("stubs/server/data"));
        // Set before the test builds any screen and cleared after it, so no other class points at
        // this server.
        System.setProperty("norvitix.api.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** Volley answers on the main looper once its network thread has the response. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper, where the answers are delivered, then sleeps 25 ms to
        // give the network thread time. The loop ends when done holds or Idle.patient refuses the
        // round.
        for (int round = 0; Idle.patient(round) && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The condition is checked again because the loop can end by running out of rounds. A wait
        // that timed out then fails with Idle.ranOut instead of going on with missing data.
        if (!done.getAsBoolean()) {
            throw Idle.ranOut();
        }
    }

    private static boolean sent(String path, String bodyPart) {
        // The path must match exactly; the body only has to contain the fragment. The bill check
        // passes when any request to the bill path has "poiId":"77" somewhere in its body.
        return server.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(bodyPart));
    }

    /**
     * The home order card's full-service row (bill being prepared) opens the table's order
     * record FullServiceOrderRecordActivity; its checkout button opens FullServiceSettleAccountsDialog,
     * whose settle button locks the bill. The bill's payment QR is not scanned yet, so the bill's QR
     * screen opens; the table's payment QR scanned there is decoded by the server, and the record
     * goes on to the dine-in payment page CheckoutPaymentMethodsActivity.
     */
    @Test
    public void homeOrderCardSettlesThroughTheBillQrToThePaymentPage() throws Exception {
        // A bare FragmentActivity is enough as the card's host, since only the intent it starts is
        // read.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeOrderStatusViewModel card = new HomeOrderStatusViewModel((Application) RuntimeEnvironment.getApplication());
        card.setRegionId(1);
        View row = new View(home);
        // The order's status, shop and table come only from this tag; the view itself carries
        // nothing else the click could use.
        row.setTag(new Gson().fromJson("{\"status\":102,\"poiId\":77,\"tableName\":\"T5\"}", InboxOrdersModel.OrderModel.class));
        card.getItemClickListener().onClick(row);
        // peek leaves the intent in place, so the next line can take it.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FullServiceOrderRecordActivity.class.getName(), next.getComponent().getClassName());

        FullServiceOrderRecordActivity record = Robolectric.buildActivity(FullServiceOrderRecordActivity.class, next).setup().get();
        // The record loads its order over the network, so the test waits for the LiveData to hold
        // a value before reading orderSearchId.
        await(() -> record.viewModel.getOrder().getValue() != null);
        assertEquals("FS1", record.viewModel.getOrder().getValue().orderSearchId);
        record.findViewById(R.id.tvCheckout).performClick();
        // Idling lets the dialog fragment's transaction run so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        FullServiceSettleAccountsDialog settle = (FullServiceSettleAccountsDialog) record.getSupportFragmentManager()
                .findFragmentByTag(FullServiceSettleAccountsDialog.class.getName());
        assertTrue(settle.getDialog().isShowing());
        assertNotNull(settle.getDialog().findViewById(R.id.container));

        settle.getDialog().findViewById(R.id.settle_button).performClick();
        await(() -> shadowOf(record).peekNextStartedActivity() != null);
        // The shop id 77 from the row's tag is expected in the body as the string "77".
        assertTrue(sent("/biz/api/v1/dinein/checkout/bill", "\"poiId\":\"77\""));
        Intent qr = shadowOf(record).getNextStartedActivity();
        assertEquals(FullServiceSettleAccountsQRCodePreviewActivity.class.getName(), qr.getComponent().getClassName());

        FullServiceSettleAccountsQRCodePreviewActivity preview = Robolectric.buildActivity(FullServiceSettleAccountsQRCodePreviewActivity.class, qr).setup().get();
        preview.findViewById(R.id.bt_sanc_qr_code).performClick();
        Intent scan = shadowOf(preview).getNextStartedActivity();
        assertEquals(DineInScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // Stands in for the scanner: a RESULT_OK with the scanned text under SCAN_RESULT, sent
        // back against the scan intent.
        shadowOf(preview).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "PAYQR-T5"));
        // The preview finishes only after the server's decode answer arrives, so finishing marks
        // the decode as done.
        await(preview::isFinishing);
        assertTrue(sent("/api/v3/qr/decode", "PAYQR-T5"));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // The preview's own result intent is handed to the record against the QR intent, as its
        // result would arrive.
        shadowOf(record).receiveResult(qr, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        Intent pay = shadowOf(record).getNextStartedActivity();
        assertEquals(CheckoutPaymentMethodsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("dinein", pay.getStringExtra("checkout_type"));
        CheckoutPaymentMethodsActivity screen = Robolectric.buildActivity(CheckoutPaymentMethodsActivity.class, pay).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
    }
}
