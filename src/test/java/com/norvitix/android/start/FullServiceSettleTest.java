package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.models.InboxOrdersModel;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.home.viewmodel.HomeOrderStatusViewModel;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsDialog;
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsQRCodePreviewActivity;
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * J8 (issue 13): settling a full-service dine-in bill. The shop, its offers and the table's
 * order record come from a local server (the legacy API, norvitix.api.host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class FullServiceSettleTest {

    private static HttpServer server;
    /** Whether the checkout lock answers that the table's payment QR was already scanned. */
    private static volatile boolean paymentQrScanned;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v3/poi/77/service", exchange -> reply(exchange,
                "{\"poiId\":77,\"regionId\":1,\"dineInInfo\":{\"serviceType\":1}}"));
        server.createContext("/biz/api/v1/dinein/offers", exchange -> reply(exchange, "{}"));
        server.createContext("/biz/api/v1/dinein/checkout/history", exchange -> reply(exchange,
                "{\"orderSearchId\":\"FS1\",\"status\":102,\"submittedOrders\":[]}"));
        server.createContext("/biz/api/v1/dinein/checkout/bill", exchange -> reply(exchange,
                "{\"orderSearchId\":\"FS1\",\"status\":102,\"isScannedPaymentQR\":" + paymentQrScanned + "}"));
        server.start();
        System.setProperty("norvitix.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("norvitix.api.host");
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Volley answers on the main looper once its network thread has the response. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int round = 0; round < 200 && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * J8: the home order card's full-service row (bill being prepared) opens the table's order
     * record FullServiceOrderRecordActivity; its checkout button opens FullServiceSettleAccountsDialog,
     * whose settle button locks the bill. Returns the record screen after the lock's answer.
     */
    private static FullServiceOrderRecordActivity settleFromHomeCard() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeOrderStatusViewModel card = new HomeOrderStatusViewModel((Application) RuntimeEnvironment.getApplication());
        card.setRegionId(1);
        View row = new View(home);
        row.setTag(new Gson().fromJson("{\"status\":102,\"poiId\":77,\"tableName\":\"T5\"}", InboxOrdersModel.OrderModel.class));
        card.getItemClickListener().onClick(row);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FullServiceOrderRecordActivity.class.getName(), next.getComponent().getClassName());

        FullServiceOrderRecordActivity record = Robolectric.buildActivity(FullServiceOrderRecordActivity.class, next).setup().get();
        await(() -> record.viewModel.getOrder().getValue() != null);
        assertEquals("FS1", record.viewModel.getOrder().getValue().orderSearchId);
        record.findViewById(R.id.tvCheckout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FullServiceSettleAccountsDialog settle = (FullServiceSettleAccountsDialog) record.getSupportFragmentManager()
                .findFragmentByTag(FullServiceSettleAccountsDialog.class.getName());
        assertTrue(settle.getDialog().isShowing());
        assertNotNull(settle.getDialog().findViewById(R.id.container));

        settle.getDialog().findViewById(R.id.settle_button).performClick();
        await(() -> shadowOf(record).peekNextStartedActivity() != null);
        return record;
    }

    /** J8: settling a bill whose payment QR is not scanned yet opens the bill's QR screen. */
    @Test
    public void homeOrderCardSettlesToTheBillQrScreen() throws Exception {
        paymentQrScanned = false;
        FullServiceOrderRecordActivity record = settleFromHomeCard();
        Intent qr = shadowOf(record).getNextStartedActivity();
        assertEquals(FullServiceSettleAccountsQRCodePreviewActivity.class.getName(), qr.getComponent().getClassName());
        FullServiceSettleAccountsQRCodePreviewActivity preview = Robolectric.buildActivity(FullServiceSettleAccountsQRCodePreviewActivity.class, qr).setup().get();
        assertNotNull(preview.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** J8 rule: once the table's payment QR was scanned, settling goes straight to the dine-in payment page CheckoutPaymentMethodsActivity. */
    @Test
    public void scannedBillSettlesToThePaymentPage() throws Exception {
        paymentQrScanned = true;
        FullServiceOrderRecordActivity record = settleFromHomeCard();
        Intent pay = shadowOf(record).getNextStartedActivity();
        assertEquals(CheckoutPaymentMethodsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("dinein", pay.getStringExtra("checkout_type"));
        CheckoutPaymentMethodsActivity screen = Robolectric.buildActivity(CheckoutPaymentMethodsActivity.class, pay).setup().get();
        assertNotNull(screen.findViewById(R.id.container));
    }
}
