package com.peltero.calvitec.Attestation.Components;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Harmony system-integrity evidence of the attestation: on a device without HMS Core the
 * collector records that the service is unavailable (no integrity verdict), and a direct request
 * reports the service's error instead of a result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SysIntegrityDetectTest {

    @Test
    public void withoutHmsTheEvidenceSaysTheServiceIsNotAvailable() {
        Map<String, Object> evidences = new HashMap<>();
        evidences.put("TimeStamp", "1734200000000");
        new SysIntegrityDetect("app").collect(RuntimeEnvironment.getApplication(), evidences);
        assertEquals("HuaweiApiAvailability is Not Available", evidences.get("SysDetectIntegrity"));
    }

    @Test
    public void aFailedIntegrityRequestGivesTheErrorInsteadOfAVerdict() {
        String result = new SysIntegrityDetect("app").sysDetect(RuntimeEnvironment.getApplication(), "nonce", "app");
        assertTrue(result, result.startsWith("error: java.util.concurrent.ExecutionException:"));
    }
}
