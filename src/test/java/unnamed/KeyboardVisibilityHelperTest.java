/*
 * Runs on a fully set-up ComponentActivity and reads the probe back from the KeyboardUtils
 * singleton's popup and layoutListener fields before and after destroy(). The third register
 * argument decides whether destroy clears them.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Registering for keyboard changes attaches the app's keyboard probe (KeyboardUtils.attach); with
 * removeOnDestroy the probe is detached when the activity is destroyed, and only then.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityHelperTest {

    @After
    public void clearProbe() {
        // Both fields live on a singleton that outlives each test, so they are nulled here.
        // Otherwise a probe left attached by the not-asked test would still be there for the next
        // one.
        KeyboardUtils.INSTANCE.setPopup(null);
        KeyboardUtils.INSTANCE.setLayoutListener(null);
    }

    @Test
    public void probeIsDetachedOnDestroyWhenAsked() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        // The empty lambda ignores every state change, because only the attach and detach effects
        // are checked.
        KeyboardVisibilityHelper.register(controller.get(), state -> { }, true);
        assertNotNull(KeyboardUtils.INSTANCE.getPopup());
        assertNotNull(KeyboardUtils.INSTANCE.getLayoutListener());

        controller.destroy();

        assertNull(KeyboardUtils.INSTANCE.getPopup());
        assertNull(KeyboardUtils.INSTANCE.getLayoutListener());
    }

    @Test
    public void probeStaysAttachedOnDestroyWhenNotAsked() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        KeyboardVisibilityHelper.register(controller.get(), state -> { }, false);

        controller.destroy();

        assertNotNull(KeyboardUtils.INSTANCE.getLayoutListener());
    }
}
