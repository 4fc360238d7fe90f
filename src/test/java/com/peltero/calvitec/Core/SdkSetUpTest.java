package com.peltero.calvitec.Core;

import com.peltero.MineHades.enums.SdkStatus;
import com.peltero.calvitec.Logger.AxiomLogUploadService;
import com.peltero.calvitec.Logger.Slf4jLoggerUtil;
import com.peltero.calvitec.Service.MhdMessage;
import com.peltero.calvitec.Service.SdkCoreProvider2;
import com.peltero.calvitec.Service.impl.HeartBeatService;
import com.peltero.calvitec.Utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The SDK set-up (SdkCoreManager.sdkInit) stops at the licence: without a licence file nothing is
 * initialized, the SDK reports itself not initialized, and the heartbeat service refuses to run.
 * A push of the SDK's logs ends only once their upload has ended.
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

    @Test
    public void aPushOfTheLogsEndsOnlyOnceItsUploadHasEnded() throws Exception {
        ContextUtils.setApplicationContext(RuntimeEnvironment.getApplication());
        // A day's log that takes a while to read; its last line has no real date, so nothing is sent.
        File day = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ms-cpoc-20261219.0.log");
        try (PrintWriter out = new PrintWriter(day)) {
            for (int i = 0; i < 200000; i++) out.println("x");
            out.println("2026-19-99 10:00:00,000 [main] INFO Sdk - set-up");
        }
        Job push = Slf4jLoggerUtil.INSTANCE.userPushLog();
        while (!push.isCompleted()) Thread.sleep(10);
        // The push held its lock over the upload, so a push started now cannot run beside it.
        assertFalse(JobKt.getJob(AxiomLogUploadService.INSTANCE.getCoroutineContext()).getChildren().iterator().hasNext());
    }
}
