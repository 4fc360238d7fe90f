package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.DeleteAccountVerifyThirdPartyActivity;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Delete the account: for a member signed in through Facebook, the account-security page's third
 * option (settings, password row, EditPasswordActivity) opens DeleteAccountVerifyThirdPartyActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeleteAccountTest {

    @Test
    public void accountSecurityDeleteOptionOpensThirdPartyCheck() {
        AuthStore.setIsGuest(false);
        ProfileStore.setFacebookId("fb-1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.change_password_layout).performClick();
        Activity security = Robolectric.buildActivity(EditPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        security.findViewById(R.id.third_option).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(DeleteAccountVerifyThirdPartyActivity.class.getName(), next.getComponent().getClassName());

        Activity verify = Robolectric.buildActivity(DeleteAccountVerifyThirdPartyActivity.class, next).setup().get();
        assertNotNull(((androidx.fragment.app.FragmentActivity) verify).getSupportFragmentManager()
                .findFragmentById(R.id.container).getView());
    }
}
