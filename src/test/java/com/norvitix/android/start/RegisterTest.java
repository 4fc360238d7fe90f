package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.member.ORRegisterActivity;
import com.norvitix.android.ui.activity.member.PhoneRegisterInputUserInfoActivity;
import com.norvitix.android.ui.activity.member.RegisterVerificationPhoneActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * Register: the log-in screen's register link opens ORRegisterActivity; its phone tab verifies the
 * number by SMS, and the details typed next create the account and sign the new member in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RegisterTest {

    /**
     * Shared by the single test and stopped once after it, so its recorded requests cover the
     * whole register path.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
        // A spinner tells its listener of a changed selection only, as on a device (the phone
        // form's listener selects its item again).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void stop() {
        // Clears the API host property before stopping the server, as the other classes here do.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void loginRegisterLinkOpensRegister() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings row starts the login screen, whose intent is taken from the settings shadow
        // on the next line.
        settings.findViewById(R.id.login_regist_layout).performClick();
        Activity login = Robolectric.buildActivity(ORLoginActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.registerButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ORRegisterActivity.class.getName(), next.getComponent().getClassName());

        Activity register = Robolectric.buildActivity(ORRegisterActivity.class, next).setup().get();
        // The tab strip being there shows the register layout was inflated before the phone tab is
        // used.
        assertNotNull(register.findViewById(R.id.sliding_tabs));

        // The phone tab sends the number a code; the code typed next leads to the user details.
        assertTrue(Idle.until(() -> ((Spinner) register.findViewById(R.id.phono_code)).getAdapter() != null));
        ((EditText) register.findViewById(R.id.phono_num)).setText("91234567");
        // Sending the number goes through the server, so the next screen is started later; the
        // wait peeks rather than takes, leaving the intent in the queue for getNextStartedActivity
        // just below.
        register.findViewById(R.id.action_next).performClick();
        assertTrue(Idle.until(() -> shadowOf(register).peekNextStartedActivity() != null));
        Intent code = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterVerificationPhoneActivity.class.getName(), code.getComponent().getClassName());
        Activity verify = Robolectric.buildActivity(RegisterVerificationPhoneActivity.class, code).setup().get();
        ((EditText) verify.findViewById(R.id.verifyFreeText)).setText("5678");
        verify.findViewById(R.id.continueButton).performClick();
        // The code check is also answered asynchronously, so the same peek-then-take order is used
        // again.
        assertTrue(Idle.until(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent details = shadowOf(verify).getNextStartedActivity();
        assertEquals(PhoneRegisterInputUserInfoActivity.class.getName(), details.getComponent().getClassName());

        // The details create the account with the verified number, and the new member is signed in.
        Activity info = Robolectric.buildActivity(PhoneRegisterInputUserInfoActivity.class, details).setup().get();
        ((EditText) info.findViewById(R.id.user_name)).setText("ben.wong");
        ((EditText) info.findViewById(R.id.password)).setText("Secr3tpw");
        ((EditText) info.findViewById(R.id.email)).setText("ben@example.com");
        info.findViewById(R.id.action_next).performClick();
        assertTrue(Idle.until(() -> "at-amy-1".equals(AuthStore.getOAuthAccessToken())));
        // findFirst().get() throws if no token request was sent, so a missing request fails here
        // before the body is read.
        String grant = server.requests().stream().filter(r -> r.path.equals("/oauth2/token")).findFirst().get().body;
        // The body is form-encoded; the last check needs the workflow id and the code typed at the
        // verify screen (5678) to be adjacent pairs in that order.
        assertTrue(grant.contains("grant_type=PhoneRegister") && grant.contains("username=ben.wong")
                && grant.contains("workFlowId=32&confirmCode=5678"));
        // A signed-in member is no longer a guest, so this flag has to have flipped with the
        // token.
        assertFalse(AuthStore.getIsGuest());
    }
}
