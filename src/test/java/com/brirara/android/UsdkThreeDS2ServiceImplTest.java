/*
 * Checks that UsdkThreeDS2ServiceImpl refuses initialize when the licence key it is given does not
 * pass, and what state that refusal leaves. The key is added under CONFIG_NAME and LICENSE_KEY,
 * and the refusal must come as SDKRuntimeException with GENERIC_SDK_ERROR's code. The "usdk_usage"
 * preferences are then read for the recorded use. After the refusal, createTransaction throws
 * SDKNotInitializedException and a second initialize throws SDKAlreadyInitializedException, so the
 * refused call still counts as the instance's one initialization.
 */
package com.brirara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import org.emvco.threeds.core.exceptions.SDKAlreadyInitializedException;
import org.emvco.threeds.core.exceptions.SDKNotInitializedException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ConfigParameters;

/** The SDK service's initialization: the licence check refuses, and the SDK stays unusable. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UsdkThreeDS2ServiceImplTest {

    @Test
    public void initializationWithoutValidLicenceIsRefusedAndNothingWorks() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigParameters config = new ConfigParameters();
        config.addParam(UsdkThreeDS2ServiceImpl.CONFIG_NAME, UsdkThreeDS2ServiceImpl.LICENSE_KEY, "some-key");
        UsdkThreeDS2ServiceImpl service = new UsdkThreeDS2ServiceImpl();

        try {
            // Only the context and the config are given; the other two arguments are null.
            service.initialize(context, config, null, null);
            fail("initialization passed the licence check");
        } catch (SDKRuntimeException e) {
            assertEquals(Error.GENERIC_SDK_ERROR.getCode(), e.getErrorCode());
        }

        // The use was metered before the licence check ran.
        SharedPreferences usage = context.getSharedPreferences("usdk_usage", Context.MODE_PRIVATE);
        // One refused attempt leaves a count of 1 under "INITIALIZATION|null", and the default of
        // 0 makes a missing entry fail the assertion.
        assertEquals(1, usage.getInt("INITIALIZATION|null", 0));

        try {
            service.createTransaction("A000000003", null);
            fail("a transaction was created without initialization");
        } catch (SDKNotInitializedException expected) {
        }
        try {
            service.initialize(context, config, null, null);
            fail("a refused initialization could be retried");
        } catch (SDKAlreadyInitializedException expected) {
        }
    }
}
