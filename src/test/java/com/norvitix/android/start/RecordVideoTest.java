package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.video.capture.activity.VideoCaptureActivity;
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Record a short video. Home's video button turns to the record page (HomeActivity.showFirstPage,
 * page 0: VideoCaptureFragment), which asks for the camera and microphone and then sets up the recorder (VE SDK
 * stand-in) and its clip list. The upload list's record button goes through CKHomeDelegate's licence check first
 * (EditorLicenceCheckTest); behind it VideoCaptureActivity records at once: the capture button starts and stops a
 * clip. The recorder stand-in encodes nothing, so no clip comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RecordVideoTest {

    private final StartScreen services = new StartScreen();

    @Test
    public void homeVideoButtonOpensTheRecorder() throws Exception {
        services.declareServices(RuntimeEnvironment.getApplication());
        AuthStore.setIsGuest(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services.settle();

        home.findViewById(R.id.video_btn).performClick();
        services.settle();
        VideoCaptureFragment record = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoCaptureFragment) {
                record = (VideoCaptureFragment) f;
            }
        }
        assertNotNull(record);
        assertTrue(record.getUserVisibleHint());
        // the recorder is set up: its list shows the controls (flash, camera, timer, zoom, duration) and the next step is wired
        RecyclerView clips = record.getView().findViewById(R.id.clip_recycler_view);
        assertEquals(5, clips.getAdapter().getItemCount());
        assertTrue(record.getView().findViewById(R.id.next_button).hasOnClickListeners());
    }

    @Test
    public void cancellingTheCameraPromptDoesNotAskAgain() throws Exception {
        services.declareServices(RuntimeEnvironment.getApplication());
        AuthStore.setIsGuest(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services.settle();

        home.findViewById(R.id.video_btn).performClick();
        services.settle();
        ShadowActivity.PermissionsRequest prompt = shadowOf(home).getLastRequestedPermission();
        assertNotNull(prompt);
        // the record page asks (PermissionHelper -> PermissionRequestFragment); the user dismisses the prompt, which
        // answers with no results
        home.onRequestPermissionsResult(prompt.requestCode, new String[0], new int[0]);
        services.settle();
        // the record page is told the camera is refused, so it does not prompt again at once
        assertSame(prompt, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void recordScreenRecordsAClip() {
        // as UploadPhotoListActivity.launchVideoCapture builds it once the licence check has passed
        VideoCaptureActivity screen = Robolectric.buildActivity(VideoCaptureActivity.class,
                VideoCaptureActivity.createIntent(RuntimeEnvironment.getApplication(), null, true, false, true, true))
                .setup().get();
        View capture = screen.findViewById(R.id.capture_button);
        assertTrue(capture.isEnabled());

        capture.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.record_time).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.close_button).getVisibility());

        capture.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.record_time).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next_button).getVisibility());

        // the stand-in recorder kept no clip, so close leaves at once (with clips it would ask first)
        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
