package com.norvitix.mpsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs mini-app SDK starts from its content provider before the application. A failure of the
 * SDK's start must only be logged and let the app start; the provider serves no data.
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
