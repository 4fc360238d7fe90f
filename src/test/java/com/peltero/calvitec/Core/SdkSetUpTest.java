package com.peltero.calvitec.Core;

import com.peltero.MineHades.enums.SdkStatus;
import com.peltero.calvitec.Service.MhdMessage;
import com.peltero.calvitec.Service.SdkCoreProvider2;
import com.peltero.calvitec.Service.impl.HeartBeatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * The SDK set-up (SdkCoreManager.sdkInit) stops at the licence: without a licence file nothing is
 * initialized, the SDK reports itself not initialized, and the heartbeat service refuses to run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkSetUpTest {

    @Test
    public void withoutALicenceTheSetUpStopsAndTheSdkStaysUninitialized() {
        // A device has an ANDROID_ID (the log tags read it); Robolectric's has none by default.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try {
            SdkCoreManager.INSTANCE.sdkInit("mhd_license.lic", RuntimeEnvironment.getApplication(), null, "T1");
            fail("the set-up went on without a licence");
        } catch (Exception e) {
            assertEquals("license loading fails", e.getMessage());
        }
        assertFalse(SdkCoreManager.INSTANCE.isInitialized());
        assertEquals(SdkStatus.SDK_NOT_INITILIZED, SdkCoreProvider2.INSTANCE.evaluateSdkStatus());

        // A heartbeat asked for now is refused with the SDK's status.
        List<MhdMessage> answers = new ArrayList<>();
        new HeartBeatService().DispatchEvent(10, (com.peltero.calvitec.Service.MhdMessageHandler) answers::add);
        assertEquals(1, answers.size());
        assertEquals(11, answers.get(0).getWhat());
        assertEquals(0, answers.get(0).getArg1());
        assertEquals(SdkStatus.SDK_NOT_INITILIZED.getCode(), answers.get(0).getArg2());
    }
}
