/*
 * Runs the account-deletion path from a cold start against a server started once per class. The
 * splash activity runs first and the test waits for its next screen, so the application info is in
 * place before anything else. Then guest state and the Facebook id are set in the stores, and the
 * settings, account-security and verification screens are built one after another, each from the
 * intent the previous one started. The verification result is handed back to the security screen
 * by hand, and the test checks the page that screen opens next.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.DeleteAccountVerifyThirdPartyActivity;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Delete the account: for a member signed in through Facebook, the account-security page's third
 * option (settings, password row, EditPasswordActivity) opens DeleteAccountVerifyThirdPartyActivity;
 * once Facebook confirms the account, the deletion page that the launcher's application info
 * names for the language opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DeleteAccountTest {

    /**
     * Shared by the class; stop() clears the host property and stops it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        // Cleared before stopping so later classes do not pick up this server's address.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void accountSecurityDeleteOptionOpensThirdPartyCheck() throws Exception {
        // The launcher asks for the application info (with the deletion pages) before it goes on.
        StartScreen host = new StartScreen();
        host.declareServices(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // peek, not get, leaves the started intent in the queue for the assertion below; the loop
        // ends as soon as one appears or when Idle.patient gives up.
        for (int round = 0; Idle.patient(round) && shadowOf(splash).peekNextStartedActivity() == null; round++) {
            host.settle();
            Thread.sleep(25);
        }
        assertNotNull(shadowOf(splash).getNextStartedActivity());

        // Set before SettingsActivity is built, so every screen created below sees a signed-in
        // member with this Facebook id.
        AuthStore.setIsGuest(false);
        ProfileStore.setFacebookId("fb-1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.change_password_layout).performClick();
        // The security screen is built from the intent that the password row started.
        Activity security = Robolectric.buildActivity(EditPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        security.findViewById(R.id.third_option).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(DeleteAccountVerifyThirdPartyActivity.class.getName(), next.getComponent().getClassName());

        DeleteAccountVerifyThirdPartyActivity verify = Robolectric.buildActivity(DeleteAccountVerifyThirdPartyActivity.class, next).setup().get();
        assertNotNull(verify.getSupportFragmentManager().findFragmentById(R.id.container).getView());

        // Facebook answers with the member's own account: the check passes, and the account page
        // opens the deletion page.
        verify.onFacebookLoginResult(true, "fb-token", "fb-1");
        // The Facebook id in the result matches the one stored above, so the check ends right away
        // and the activity finishes.
        assertTrue(verify.isFinishing());
        // Results are not passed between these separately built activities, so the verification
        // screen's result code and data are delivered to the security screen as the answer to the
        // intent that started it.
        shadowOf(security).receiveResult(next, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        Intent page = shadowOf(security).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The PRIVATE type and the English deletion address are what the security screen puts into
        // the intent it starts after a passed check.
        assertEquals(WebViewActivity.WebViewType.PRIVATE, page.getSerializableExtra("type"));
        assertEquals("https://help.example.com/en/delete-account", page.getStringExtra("url"));
    }
}
