/*
 * Robolectric tests of the password screens against a server shared by the class. They cover
 * setting a new password from settings and then turning on biometric log-in, resetting a forgotten
 * password by phone, the standalone reset form closing on Back, the category page surviving
 * recreation, and a guest's password row starting nothing. Screens are chained by reading the
 * intent each one starts from its shadow and building the next activity with it. Results are
 * checked in the server's request log, the latest toast and the fragment in R.id.container. The
 * biometric step answers the prompt as a success by reflection into the androidx biometric
 * classes.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.home.ForgotActivity;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.member.EditPasswordCategoryFragment;
import com.norvitix.android.ui.activity.member.EditPasswordFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.member.RegisterVerificationPhoneActivity;
import com.norvitix.android.ui.activity.member.ResetPasswordActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.settings.biometric.ActivateBiometricLoginActivity;
import com.norvitix.android.ui.activity.settings.biometric.ActivateBiometricLoginSuccessFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.ResetPasswordFlow;

/** Change password: for a signed-in member the settings page's password row opens EditPasswordActivity, whose form sends the new password and then offers biometric log-in, which the prompt's success turns on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ChangePasswordTest {

    /**
     * Shared by all tests; set in serve, stopped in stop, and read when request bodies are
     * checked.
     */
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Idle.serve();
    }

    @AfterClass
    public static void stop() {
        // The host property is cleared before the server stops, so no later test class in the same
        // JVM reads a host from this run.
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    @Test
    public void settingsPasswordRowOpensEditPassword() throws Exception {
        // A member, not a guest: guestPasswordRowOpensNothing shows that the same row starts
        // nothing for a guest.
        AuthStore.setIsGuest(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.change_password_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The first option leads to the form for a member without a password, as the comment below
        // describes.
        Activity password = Robolectric.buildActivity(EditPasswordActivity.class, next).setup().get();
        // A member without a password sets one: the form's new password goes to the server, the
        // code's own message shows, and the device's biometric log-in is offered next.
        password.findViewById(R.id.first_option).performClick();
        // Runs the fragment switch, so the form has replaced the category page before its field is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The EditText is searched inside this layout, so the lookup reaches that layout's
        // R.id.password rather than the first one in the activity.
        View field = password.findViewById(R.id.new_password_layout_bg);
        ((EditText) field.findViewById(R.id.password)).setText("n3w-Secret9");
        password.findViewById(R.id.btn_done).performClick();
        // The next screen starts only after the server answers, so the check waits rather than
        // reading the shadow at once.
        assertTrue(Idle.until(() -> shadowOf(password).peekNextStartedActivity() != null));
        Intent activate = shadowOf(password).getNextStartedActivity();
        assertEquals(ActivateBiometricLoginActivity.class.getName(), activate.getComponent().getClassName());
        // First logged request with the change-password path; get() fails the test here if it was
        // never sent.
        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.equals("/api/v3/user/change/password")).findFirst().get();
        assertEquals("POST", sent.method);
        assertTrue(sent.body.contains("n3w-Secret9"));
        // findViewsWithText fills the list with the toast's views that show the success string;
        // exactly one match is required.
        ArrayList<View> message = new ArrayList<>();
        ShadowToast.getLatestToast().getView().findViewsWithText(message,
                password.getString(R.string.myor_changed_password_successful_toast), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());

        // The activation screen raises the device's biometric prompt; the test answers it with a
        // success, which turns biometric log-in on and shows the success page.
        FragmentActivity biometric = (FragmentActivity) Robolectric.buildActivity(ActivateBiometricLoginActivity.class, activate).setup().get();
        // Lets the activity raise the prompt. ViewModelProvider on the same activity then returns
        // the BiometricViewModel already in its store, so the callback taken from it is the one
        // the prompt uses.
        shadowOf(Looper.getMainLooper()).idle();
        BiometricViewModel prompt = new ViewModelProvider(biometric).get(BiometricViewModel.class);
        // getClientCallback is not public, hence getDeclaredMethod with setAccessible.
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        // AuthenticationResult's constructor is not public either; a null CryptoObject with the
        // biometric result type is enough for a success.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(prompt)).onAuthenticationSucceeded(
                result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        // Runs the work the success callback posted before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The enabled flag is read back through a fresh SettingManager, so it must have been
        // stored, not only held in the screen.
        assertTrue(new SettingManager(biometric).isLoginAuthEnabled());
        assertTrue(biometric.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof ActivateBiometricLoginSuccessFragment);
    }

    /**
     * Forgot password: the log-in page's forgot link opens the recovery pages; the phone page sends
     * the number a code, the code page hands back the verified flow, and the new password is set.
     */
    @Test
    public void loginForgotResetsPasswordByPhone() {
        // The spinner selects as on a device (a selection that does not change calls no listener).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Log-in starts from the guest state.
        AuthStore.setIsGuest(true);
        Activity login = Robolectric.buildActivity(ORLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forgot).performClick();
        Activity forgot = Robolectric.buildActivity(ForgotActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ViewPager pages = forgot.findViewById(R.id.view_pager);
        // Page 0 holds the phone form used below.
        pages.setCurrentItem(0);
        View phone = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        // The number can be sent only once the area-code spinner has its adapter, which comes from
        // the server.
        assertTrue(Idle.until(() -> ((Spinner) phone.findViewById(R.id.phono_code)).getAdapter() != null));
        ((EditText) phone.findViewById(R.id.phono_num)).setText("91234567");
        phone.findViewById(R.id.action_next).performClick();
        assertTrue(Idle.until(() -> shadowOf(forgot).peekNextStartedActivity() != null));
        Intent code = shadowOf(forgot).getNextStartedActivity();
        assertEquals(RegisterVerificationPhoneActivity.class.getName(), code.getComponent().getClassName());
        // The forget-password send path must carry the typed number.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/send/phone/forgetPassword/confirmCode")
                && r.body.contains("91234567")));

        Activity verify = Robolectric.buildActivity(RegisterVerificationPhoneActivity.class, code).setup().get();
        ((EditText) verify.findViewById(R.id.verifyFreeText)).setText("5678");
        verify.findViewById(R.id.continueButton).performClick();
        // The verify page finishes after the server accepts the code; its result intent is read
        // next.
        assertTrue(Idle.until(verify::isFinishing));
        // receiveResult hands the verify page's result intent to the forgot activity as the system
        // would on return, and in answer it starts the reset page.
        shadowOf(forgot).receiveResult(code, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        Intent reset = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        Activity newPassword = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        ((EditText) newPassword.findViewById(R.id.password)).setText("n3w-Secret9");
        newPassword.findViewById(R.id.action_next).performClick();
        assertTrue(Idle.until(newPassword::isFinishing));
        String body = server.requests().stream().filter(r -> r.path.equals("/api/v3/user/phone/setforgetpassword"))
                .findFirst().get().body;
        // The body must hold the new password, the code typed on the verify page and "33"; the
        // last two reach the reset page through the result passed back above.
        assertTrue(body.contains("n3w-Secret9") && body.contains("5678") && body.contains("33"));
    }

    /** A weak-password reset opens the form alone: Back leaves the page rather than an empty screen. */
    @Test
    public void resetPasswordFormClosesOnBack() {
        // A member, so the reset flow opens the form directly.
        AuthStore.setIsGuest(false);
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Null is passed as the second argument of the reset flow.
        ResetPasswordFlow.startEditPasswordActivity(host, null);
        Intent next = shadowOf(host).getNextStartedActivity();
        EditPasswordActivity password = Robolectric.buildActivity(EditPasswordActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The form itself is shown, not the category page that leads to it.
        assertTrue(password.findViewById(R.id.new_password_layout_bg).isShown());

        // Back goes through the dispatcher, as a key press would.
        password.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With the form as the only page, Back finishes the activity instead of popping to an
        // empty container.
        assertTrue(password.isFinishing());
    }

    /**
     * Rotated on the password form and back on the category page: the page the system recreated
     * (kept for back) still opens the form from its first option.
     */
    @Test
    public void recreatedCategoryPageStillOpensTheForm() {
        AuthStore.setIsGuest(false);
        ActivityController<EditPasswordActivity> screen = Robolectric.buildActivity(EditPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPasswordActivity.class)).setup();
        // Opens the form, so the category page sits on the back stack before recreation.
        screen.get().findViewById(R.id.first_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation stands in for rotation; the fragment manager restores both the form and the
        // kept category page.
        screen.recreate();
        // Back pops the form and returns to the restored category page.
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager pages = screen.get().getSupportFragmentManager();
        assertTrue(pages.findFragmentById(R.id.container) instanceof EditPasswordCategoryFragment);
        // The restored page's own first option must still replace it with the form after
        // recreation.
        pages.findFragmentById(R.id.container).getView().findViewById(R.id.first_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.findFragmentById(R.id.container) instanceof EditPasswordFragment);
    }

    @Test
    public void guestPasswordRowOpensNothing() {
        // A guest: the same row that opened EditPasswordActivity for a member is checked to start
        // nothing.
        AuthStore.setIsGuest(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.change_password_layout).performClick();
        // A null next intent means the click started no activity at all.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
