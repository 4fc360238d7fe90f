package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.settings.RegionAndLanguageActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.VideoSdk;

/** The start: the app's Application, then the launcher, which on a first run opens the region and language choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LauncherStartTest {

    @Test
    public void launcherOpensRegionAndLanguageChoiceOnFirstRun() throws Exception {
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash goes on once the assets service and the country update have reported; the
        // latter may answer from a background thread, so the main looper is idled until it has.
        Intent next = null;
        for (int round = 0; Idle.patient(round) && next == null; round++) {
            host.settle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(next);
        assertEquals(RegionAndLanguageActivity.class.getName(), next.getComponent().getClassName());

        Activity region = Robolectric.buildActivity(RegionAndLanguageActivity.class, next).setup().get();
        assertNotNull(region.findViewById(R.id.button_done));
    }

    /**
     * The app's start sets up the video SDKs (NorviTixApplication.initSdks, initVideoLicense, initUploader through
     * CKHomeDelegate.refreshAppState): the player's licence check finds no licence file, so the player stays off.
     */
    @Test
    public void videoPlayerSetUpAtStartStopsAtItsLicence() {
        assertEquals(VideoSdk.LICENSE_FILE_MISSING, VideoSdk.getLicenseState());
    }
}
