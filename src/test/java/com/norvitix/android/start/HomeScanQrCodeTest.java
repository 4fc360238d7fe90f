package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J33 (issue 13): the home bottom bar's scan button opens the app-wide GeneralQrCodeScannerActivity. Its own class:
 * HomeActivity's obfuscator counters are static, so it runs in a fresh JVM before other routes move them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HomeScanQrCodeTest {

    @Test
    public void homeScanButtonOpensGeneralScanner() throws Exception {
        StartScreen services = new StartScreen();
        services.declareServices(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services.settle();
        home.findViewById(R.id.action_tab_icon).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GeneralQrCodeScannerActivity.class.getName(), next.getComponent().getClassName());
        // created and started, not laid out: the scanner relayouts from its own global-layout listener
        // (adjustQrTopMargin requests a layout on every pass), which a paused looper never finishes
        GeneralQrCodeScannerActivity screen = Robolectric.buildActivity(GeneralQrCodeScannerActivity.class, next).create().start().get();
        assertNotNull(screen.findViewById(R.id.fragment_container));
        assertNotNull(screen.findViewById(R.id.card_view));
    }
}
