/*
 * Covers log-in flows against a local HTTP server started once for the class. One test goes from
 * the settings page to ORLoginActivity, checks the posted user name and password, the stored
 * session and the refreshed member row. Another checks that the QR action prompt waits for the
 * log-in screen and closes with OK. Two biometric tests share tapBiometricIcon, which sets up a
 * signed-out user with biometric log-in on, and prompt, which reaches the prompt's callback by
 * reflection; each feeds the callback one answer and checks the spinner is gone.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.R;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.member.LoginFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sr2.overview.qrcode.QRActionLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import server.StandInServer;

/**
 * Log in: the settings page's log-in row opens ORLoginActivity; the form's user name and password
 * go to the server, the session it answers is kept, and the profile shows the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginTest {

    /**
     * Static so the class-level start and stop methods can reach it; all tests in the class share
     * it and its request log.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so a later test class does not inherit this class's API host.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void logInWithUserNameAndPassword() {
        // The controller is kept, not just the activity, because the page is paused and resumed
        // later to refresh its member row.
        ActivityController<SettingsActivity> page = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = page.get();
        settings.findViewById(R.id.login_regist_layout).performClick();
        // The click only records the start; getNextStartedActivity takes that intent off the
        // shadow's queue.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ORLoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the same intent so the log-in screen gets whatever extras settings put on it.
        Activity login = Robolectric.buildActivity(ORLoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("amy.chan");
        ((EditText) login.findViewById(R.id.password)).setText("secret-pw1");
        login.findViewById(R.id.loginButton).performClick();
        // The server answers asynchronously, so the test waits until the log-in screen finishes.
        Idle.until(() -> login.isFinishing());
        System.out.println("requests: " + server.requests());
        // Both fields must appear in the body of one request, in form-encoded name=value shape.
        assertTrue(server.requests().stream().anyMatch(r -> r.body.contains("username=amy.chan")
                && r.body.contains("password=secret-pw1")));
        assertTrue(login.isFinishing());
        // The token is the one the server's answer carries, so matching it shows the session was
        // kept.
        assertEquals("at-amy-1", AuthStore.getOAuthAccessToken());
        assertFalse(AuthStore.getIsGuest());

        // Back on the settings page, its member row shows the user the server answered.
        shadowOf(settings).receiveResult(next, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // receiveResult hands the log-in's result to the settings page; the pause and resume then
        // drive the member row to redraw from the stored session.
        page.pause().resume();
        assertEquals("amy.chan", ((TextView) settings.findViewById(R.id.user_name)).getText().toString());
    }

    /**
     * The QR action's log-in prompt: its log-in button opens ORLoginActivity and the prompt waits for
     * it; a successful log-in closes the prompt with OK for its caller.
     */
    @Test
    public void qrLogInPromptHandsTheLogInBack() {
        // The prompt is started with a poi_id extra, as its caller would.
        Activity prompt = Robolectric.buildActivity(QRActionLoginActivity.class,
                new Intent().putExtra("poi_id", 5521)).setup().get();
        prompt.findViewById(R.id.btn_goto_login).performClick();
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertEquals(ORLoginActivity.class.getName(), next.getComponent().getClassName());
        // Still open at this point: the prompt waits for the log-in screen's result.
        assertFalse(prompt.isFinishing());
        // Answers the prompt as a successful log-in would, with OK and no data.
        shadowOf(prompt).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(prompt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
    }

    @Test
    public void biometricLogInCancelledTakesTheSpinnerAway() throws Exception {
        LoginFragment form = tapBiometricIcon();
        // ERROR_NEGATIVE_BUTTON is the code the prompt sends when the user taps its cancel button.
        prompt(form).onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowingLoadingView());
    }

    @Test
    public void biometricLogInWithAnUnreadablePasswordTakesTheSpinnerAway() throws Exception {
        LoginFragment form = tapBiometricIcon();
        // AuthenticationResult has no public constructor, so it is built by reflection with a null
        // CryptoObject and the biometric result type.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        // The success answer leads to reading the saved password, which the key store cannot
        // decrypt.
        prompt(form).onAuthenticationSucceeded(result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowingLoadingView());
    }

    /**
     * A signed-out user with biometric log-in on and a saved user name and password (one the
     * device's key store cannot read back) taps the login page's biometric icon: the device's
     * prompt comes up over the page's spinner.
     */
    private static LoginFragment tapBiometricIcon() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class)))
                .setCanAuthenticate(true);
        // Biometric log-in is switched on, and the user is a guest with a saved user name and
        // encrypted password.
        new SettingManager(RuntimeEnvironment.getApplication()).setLoginAuthEnabled(true);
        AuthStore.setIsGuest(true);
        AuthStore.setUserName("amy.chan");
        AuthStore.setEncryptedPassword("not-a-saved-password");
        FragmentActivity login = Robolectric.buildActivity(ORLoginActivity.class).setup().get();
        // StandIn.find picks the LoginFragment out of the activity's fragment list.
        LoginFragment form = StandIn.find(LoginFragment.class, login.getSupportFragmentManager().getFragments());
        login.findViewById(R.id.biometric_icon).performClick();
        // Runs the click's posted work so the prompt is set up and the spinner shown.
        shadowOf(Looper.getMainLooper()).idle();
        // Checked here so that a later assertFalse shows the prompt's answer, not setup, removed
        // the spinner.
        assertTrue(form.isShowingLoadingView());
        return form;
    }

    /** The callback through which the device's prompt answers the login page. */
    private static BiometricPrompt.AuthenticationCallback prompt(LoginFragment form) throws Exception {
        // getClientCallback is not public on BiometricViewModel, so reflection is used.
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        // A ViewModelProvider on the fragment's activity returns the activity-scoped
        // BiometricViewModel the prompt already uses, so this is the live callback.
        return (BiometricPrompt.AuthenticationCallback) callback.invoke(
                new ViewModelProvider(form.requireActivity()).get(BiometricViewModel.class));
    }
}
