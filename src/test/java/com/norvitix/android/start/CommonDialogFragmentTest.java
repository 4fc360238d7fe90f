/*
 * Checks that a CommonDialogFragment added with two click callbacks is gone after its host
 * activity is recreated, as on rotation. The test expects the restored dialog to close itself,
 * since it comes back without the button callbacks that were given to newInstance.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.ui.activity.base.CommonDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CommonDialogFragmentTest {

    @Test
    public void dialogRecreatedWithoutItsButtonsCloses() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the dialog at once, so the lookup on the next line finds it without
        // idling the looper.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(CommonDialogFragment.newInstance("Log in to reply?", "Replies need an account.", "Log in", "Skip",
                        view -> { }, view -> { }, false, null), "prompt")
                .commitNow();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("prompt"));

        host.recreate(); // a rotation
        // Runs the restored fragment's pending work, including its dismissal, before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup means the dialog closed rather than showing again without its callbacks.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("prompt"));
    }
}
