package com.norvitix.mpsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs mini-app SDK starts from its content provider before the application. Its own string
 * tables are empty in this build, so the SDK's start fails; the provider must only log that and
 * let the app start.
 */
@RunWith(RobolectricTestRunner.class)
public class MPSDKInitProviderTest {

    @Test
    public void failedSdkStartDoesNotStopAppStart() {
        MPSDKInitProvider provider = Robolectric.setupContentProvider(MPSDKInitProvider.class);
        assertFalse(provider.onCreate());
        assertNull(provider.query(Uri.parse("content://mpsdk/x"), null, null, null, null));
    }
}
