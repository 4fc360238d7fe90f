package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.member.ORRegisterActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Register: the log-in screen's register link opens ORRegisterActivity with its register tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RegisterTest {

    @Test
    public void loginRegisterLinkOpensRegister() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.login_regist_layout).performClick();
        Activity login = Robolectric.buildActivity(ORLoginActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.registerButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ORRegisterActivity.class.getName(), next.getComponent().getClassName());

        Activity register = Robolectric.buildActivity(ORRegisterActivity.class, next).setup().get();
        assertNotNull(register.findViewById(R.id.sliding_tabs));
    }
}
