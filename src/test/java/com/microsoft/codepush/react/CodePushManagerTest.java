package com.microsoft.codepush.react;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mini-app SDK's bundle lookup: a mini app opens only when a bundle for its app id is
 * installed, so an unknown app id is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CodePushManagerTest {
    @Test
    public void appIdWithoutBundleIsRefused() {
        String[] path = {"unset"};
        CodePushManager.getInstance(RuntimeEnvironment.getApplication()).loadWithAppId("openjob", null, false,
                new UpdateProgressListener() {
                    @Override
                    public void complete(String jsBundlePath) {
                        path[0] = jsBundlePath;
                    }

                    @Override
                    public void updateProgressChange(int percent) {
                    }
                });
        assertNull(path[0]);
    }

}
