package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log in: the settings page's log-in row opens ORLoginActivity with its log-in form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginTest {

    @Test
    public void settingsLoginRowOpensLogin() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.login_regist_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ORLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(ORLoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.loginButton));
    }
}
