/*
 * Clicks the biometric row on SettingsActivity and builds the BiometricSettingsActivity it starts.
 * It then marks the keyguard secure and clicks the switch in the fragment's data-bound layout. The
 * device prompt is answered by reaching into androidx.biometric's BiometricViewModel with
 * reflection: its client callback receives a success built through a non-public constructor.
 * Finally the test checks that SettingManager reports payment authentication on and that the
 * switch is checked.
 */
package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.R;
import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.settings.biometric.BiometricSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import unnamed.FragmentBiometricSettingsBinding;

/**
 * Biometric set-up: the settings page's biometric row opens BiometricSettingsActivity; on a phone
 * with a screen lock its switch raises the device's prompt, whose success turns biometric payment
 * authentication on and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BiometricLoginSetUpTest {

    @Test
    public void settingsBiometricRowTurnsOnPaymentAuthentication() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.biometric_method_layout).performClick();
        // The row's click only starts an activity; the started Intent is read from the shadow.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BiometricSettingsActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity biometric = (FragmentActivity) Robolectric.buildActivity(BiometricSettingsActivity.class, next).setup().get();
        // Set after setup but before the click, so the switch finds a screen lock when pressed.
        shadowOf(biometric.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // The page is reached through the data binding of the fragment in R.id.container.
        FragmentBiometricSettingsBinding page = DataBindingUtil.getBinding(
                biometric.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        page.biometricSwitch.performClick();
        // Idling runs the posted work that raises the prompt and creates its view model in the
        // activity's store.
        shadowOf(Looper.getMainLooper()).idle();

        // The test answers the device's prompt with a success.
        BiometricViewModel prompt = new ViewModelProvider(biometric).get(BiometricViewModel.class);
        // getClientCallback is not public, so it is called by reflection. It returns the
        // AuthenticationCallback the app handed to the prompt.
        Method callback = BiometricViewModel.class.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        // AuthenticationResult has no public constructor. The one taking a CryptoObject and a
        // result type is used, with no crypto object and the device-credential type.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(prompt)).onAuthenticationSucceeded(
                result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL));
        // Runs whatever the success callback posted before the stored setting is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh SettingManager reads the stored value, so this checks that the setting was kept,
        // not only shown.
        assertTrue(new SettingManager(biometric).getPaymentAuthEnabled());
        assertTrue(page.biometricSwitch.isChecked());
    }
}
