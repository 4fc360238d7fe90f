/*
 * Hosts the language picker fragment in the shared settings container and tells the caller,
 * through the activity result, whether the saved language changed during first launch. It reads
 * the language from the setting manager when the view is built and compares it with the current
 * value when the user leaves.
 */
package com.norvitix.android.ui.activity.settings.language;

import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class SettingLanguageActivity extends NorviTixSuperActivity {

    /**
     * Same value as the private request code RegionPickerActivity uses when it starts this
     * activity and checks for RESULT_OK.
     */
    public static final int LANGUAGE_REQUEST_CODE = 1;
    private SettingLanguageFragment languageFragment;
    private String initialLanguage;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_setting);
        languageFragment = new SettingLanguageFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, languageFragment)
            .commit();
        // Read after the fragment is attached, so it is the baseline before any tap; the fragment
        // writes new choices through the same setting manager.
        initialLanguage = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguage();
    }

    @Override
    public void onBackPressed() {
        // Report a language change to the caller so it can restart the home screen
        if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().isFirstLaunch() && !initialLanguage.equals(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguage())) {
            // Outside first launch no result is set here, because the fragment restarts the home
            // activity itself when the language changes.
            this.setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
