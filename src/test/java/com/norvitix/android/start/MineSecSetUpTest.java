package com.norvitix.android.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.Settings;

import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.peltero.MineHades.KMS.MineSecKeyStore;
import com.peltero.MineHades.MhdCPOC;
import com.scottyab.rootbeer.RootBeer;

import org.junit.BeforeClass;
import org.junit.Test;
import com.norvitix.android.ui.activity.payattable.ORPaymentMethodsActivity;
import com.norvitix.android.utils.minesec.ClientHeadlessImpl;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.slf4j.LoggerFactory;

import unnamed.MineSecUtil;

/**
 * The tap-to-pay set-up as the e-menu payment screen prepares it (prepareMineSec, before a MineSec
 * payment): MineSecUtil.initialize runs the SoftPOS set-up, which stops at the licence check (the
 * app ships no licence the vendor signed), so the SDK is never ready and the payment does not start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class,
        shadows = {MineSecSetUpTest.ShadowPhoneNotRooted.class, MineSecSetUpTest.ShadowMineHadesLoaded.class},
        instrumentedPackages = {"com.scottyab.rootbeer", "com.peltero.MineHades"})
public class MineSecSetUpTest {

    /** The phone's VM, which Retrofit reads to run its callbacks on the main thread as on a device. */
    @BeforeClass
    public static void onTheDevicesVm() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The phone is not rooted (RootBeer would otherwise look at the test host's own su binaries). */
    @Implements(RootBeer.class)
    public static class ShadowPhoneNotRooted {
        @Implementation
        public boolean isRooted() {
            return false;
        }
    }

    /**
     * The phone has the SDK's native library (libminehades, which MhdCPOC's static initializer loads
     * and which the test host lacks): the class's other statics are set as its initializer sets them.
     */
    @Implements(MhdCPOC.class)
    public static class ShadowMineHadesLoaded {
        @Implementation
        protected static void __staticInitializer__() {
            ReflectionHelpers.setStaticField(MhdCPOC.class, "sdkKeyStore", new MineSecKeyStore());
            ReflectionHelpers.setStaticField(MhdCPOC.class, "LOGGER", LoggerFactory.getLogger(MhdCPOC.class));
            ReflectionHelpers.setStaticField(MhdCPOC.class, "emvLogger", LoggerFactory.getLogger("EMVDEBUG"));
            ReflectionHelpers.setStaticField(MhdCPOC.class, "PERMISSIONS", new String[]{Manifest.permission.CAMERA});
            ReflectionHelpers.setStaticField(MhdCPOC.class, "INTENT_FILTER", new IntentFilter[]{
                    new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED), new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)});
            ReflectionHelpers.setStaticField(MhdCPOC.class, "TECH_LIST",
                    new String[][]{new String[]{NfcA.class.getName(), IsoDep.class.getName()}});
        }
    }

    @Test
    public void preparingTapToPayRunsTheSetUpWhichStopsAtTheLicence() throws Exception {
        // A device has an ANDROID_ID (the security check and the log tags read it).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The card brand's sound (a raw resource the sensory set-up measures) has a duration, as
        // the device's media framework reads it.
        DataSource.setFileDescriptorTransform((fd, offset) -> "brand sound");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("brand sound"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        CheckoutPaymentMethodsActivity screen = Robolectric.buildActivity(CheckoutPaymentMethodsActivity.class).get();
        boolean[] paymentStarted = {false};

        screen.prepareMineSec(screen, () -> paymentStarted[0] = true);

        // The set-up reports through the SDK's own log: first the SDK init, then the initial set-up
        // (EMV settings, keys), which initialize runs next.
        String init = null;
        String setUp = null;
        for (int round = 0; Idle.patient(round) && setUp == null; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.tag.endsWith("HeadlessObject") && item.msg.startsWith("init: ")) {
                    init = item.msg;
                } else if (item.tag.endsWith("HeadlessSetup") && item.msg.startsWith("Setup SoftPos: ")) {
                    setUp = item.msg;
                }
            }
            if (setUp == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull("the SDK init did not report", init);
        assertTrue(init, init.startsWith("init: Failure") && init.contains("license loading fails"));
        assertNotNull("the initial set-up did not report", setUp);
        // Behind the refused licence the SDK has no identifier, so every set-up step is refused.
        assertTrue(setUp, setUp.contains("sdkRes=Failure") && setUp.contains("SDK is not initialized"));
        assertFalse(MineSecUtil.Companion.isReady());
        assertFalse(paymentStarted[0]);
    }

    /**
     * A tap-to-pay sale on a dine-in bill (pay at table with the MineSec gateway): the created
     * transaction carries the SoftPOS data, so the sale opens the SDK's payment screen
     * (HeadlessActivity as the app's ClientHeadlessImpl) with the bill's amount; the screen ends
     * with the payment host's refusal, which reaches the pay screen's launcher.
     */
    @Test
    public void tapToPaySaleOpensTheSdksPaymentScreenWhichReportsTheHostsRefusal() throws Exception {
        ActivityController<ORPaymentMethodsActivity> controller = SaveCardTest.payAtTable();
        ORPaymentMethodsActivity pay = controller.get();
        SaveCardTest.payWith(pay, "{\"gateway\":26}", "{\"paymentTransactionId\":80,\"internalReferenceId\":\"R80\",\"billing\":{\"finalPrice\":88.5},"
                + "\"mineSecData\":{\"profileId\":\"P1\",\"acceptances\":\"D1\",\"cvmSignatureMode\":\"NONE\","
                + "\"forcePaymentMethod\":[\"VISA\"],\"acqTid\":\"T1\"}}");
        ShadowActivity.IntentForResult[] sale = new ShadowActivity.IntentForResult[1];
        SaveCardTest.waitFor(() -> (sale[0] = shadowOf(pay).getNextStartedActivityForResult()) != null
                && sale[0].intent.getComponent() != null
                && sale[0].intent.getComponent().getClassName().equals(ClientHeadlessImpl.class.getName()));
        String request = sale[0].intent.getStringExtra("headless_intent");
        assertTrue(request, request.contains("SALE") && request.contains("88.5") && request.contains("HKD")
                && request.contains("P1") && request.contains("R80"));
        // The SDK's screen (drawn with Compose) prepares the sale: the payment host, asked for the
        // terminal profile, is unreachable, and the reader's NFC check fails (no NFC here). Both
        // finish the screen with the SDK's refusal, the later one as its result (which comes last
        // depends on how fast the profile cache answers); the result goes back to the pay screen's
        // launcher (MineSecUtil), which shows it.
        ActivityController<ClientHeadlessImpl> sdk = Robolectric.buildActivity(ClientHeadlessImpl.class, sale[0].intent).setup();
        SaveCardTest.waitFor(() -> sdk.get().isFinishing());
        String result = shadowOf(sdk.get()).getResultIntent().getStringExtra("headless_result");
        org.json.JSONObject refusal = new org.json.JSONObject(result);
        String shown = refusal.getString("message") + " (code:" + refusal.getInt("code") + ")";
        assertTrue(result, result.contains("Failure") && (result.contains("Profile not found")
                && result.contains("SoftPOS host not available") || result.contains("NFC is disabled")));
        shadowOf(pay).receiveResult(sale[0].intent, shadowOf(sdk.get()).getResultCode(), shadowOf(sdk.get()).getResultIntent());
        SaveCardTest.waitFor(() -> shown.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        controller.pause().stop().destroy();
    }
}
