package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Change password: for a signed-in member the settings page's password row opens EditPasswordActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ChangePasswordTest {

    @Test
    public void settingsPasswordRowOpensEditPassword() {
        AuthStore.setIsGuest(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.change_password_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditPasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity password = Robolectric.buildActivity(EditPasswordActivity.class, next).setup().get();
        assertNotNull(password.findViewById(R.id.first_option));
    }

    @Test
    public void guestPasswordRowOpensNothing() {
        AuthStore.setIsGuest(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.change_password_layout).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
