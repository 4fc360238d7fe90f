package com.jalvetro.dexguard.rasp.inject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The RASP root check stays in force: on a build signed with test keys it reports the device as
 * rooted and the default reaction stops the app, with the check's callback id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RootedChecksTest {

    @Test
    public void aRootedDeviceStopsTheApp() {
        ShadowBuild.setTags("test-keys");
        try {
            new RootedChecks().isDeviceRooted(42, RuntimeEnvironment.getApplication());
            fail("a rooted device was let through");
        } catch (CrashingMethodsException e) {
            assertEquals("42", e.getMessage());
        }
    }
}
