package com.norvitix.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.settings.biometric.BiometricSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Biometric log-in set-up: the settings page's biometric row opens BiometricSettingsActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BiometricLoginSetUpTest {

    @Test
    public void settingsBiometricRowOpensBiometricSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.biometric_method_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BiometricSettingsActivity.class.getName(), next.getComponent().getClassName());

        Activity biometric = Robolectric.buildActivity(BiometricSettingsActivity.class, next).setup().get();
        assertNotNull(((androidx.fragment.app.FragmentActivity) biometric).getSupportFragmentManager()
                .findFragmentById(R.id.container).getView());
    }
}
