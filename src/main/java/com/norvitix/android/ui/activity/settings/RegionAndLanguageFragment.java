/*
 * Lets the user pick a language and a region, either as a first-run step that ends on the home
 * screen or as a request from another screen that ends by returning a result. initView reads the
 * request flag from the arguments, wires the three buttons and fills the language and location
 * buttons from the setting manager and RegionManager, storing fallback ids when no region name is
 * found. The language and location buttons open pickers for a result, and an OK result marks the
 * settings as changed and refreshes every label through updateLabels. Done either finishes with a
 * result or opens login, and a login or skip result launches HomeActivity as a new task.
 */
package com.norvitix.android.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.settings.language.SettingLanguageActivity;
import com.norvitix.android.ui.activity.settings.region.RegionPickerActivity;

import unnamed.StringUtils;

public class RegionAndLanguageFragment
        extends NorviTixSuperFragment
        implements View.OnClickListener {

    /**
     * Request code for the login screen; onClick passes the literal 0 to startActivityForResult,
     * so the two must stay equal for onActivityResult to reach the home-screen branch.
     */
    private final static int REQUEST_LOGIN = 0;
    /**
     * True only when the arguments carry the request flag; it makes Done finish with a result
     * instead of going on to login.
     */
    private boolean isActionRequest = false;
    /**
     * Set once either picker returns RESULT_OK and never cleared, so it decides between RESULT_OK
     * and RESULT_CANCELED when Done finishes in request mode.
     */
    private boolean settingsChanged;

    // views
    private Button languageButton;
    private Button locationButton;
    private Button doneButton;
    private TextView languageLabel;
    private TextView locationLabel;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_region_language;
    }

    @Override
    public void initView() {
        // With no arguments the flag stays false and the screen behaves as the first-run step.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isActionRequest = bundle.getBoolean("ACTION_SET_REGION_AND_LANGUAGE_REQUEST", false);
        }

        languageButton = (Button) rootView.findViewById(R.id.button_language);
        locationButton = (Button) rootView.findViewById(R.id.button_location);
        doneButton = (Button) rootView.findViewById(R.id.button_done);
        languageButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);

        languageLabel = (TextView) rootView.findViewById(R.id.textview_language_lbl);
        locationLabel = (TextView) rootView.findViewById(R.id.textview_location_lbl);

        doneButton.setOnClickListener(this);

        String languageButonText = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguageName();
        languageButton.setText(languageButonText);

        this.getActivity().setTitle(R.string.setting_region_and_language);
        int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getSettingManager().getRegionId();
        // A non-empty current name from RegionManager wins and its current region id is written
        // back to the settings; only when it is empty is the name looked up from the stored region
        // id.
        String regionName = RegionManager.getInstance(getActivity()).getCurrentRegionName();
        if (StringUtils.isEmpty(regionName)) {
            regionName = RegionManager.getInstance(getActivity()).getRegionName(regionId);
        } else {
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettingManager()
                    .setRegionId(RegionManager.getInstance(getActivity()).getCurrentRegionId());
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettingManager().setCountryId(mCountryId);
        }

        // fall back to Hong Kong when no region name could be resolved
        if (StringUtils.isEmpty(regionName)) {
            // Region id and country id are reset together with the fallback label, so the stored
            // settings match what the button shows.
            regionName = getString(R.string.country_name_hk);
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettingManager().setRegionId(0);
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettingManager().setCountryId(1);
        }

        locationButton.setText(regionName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_LOGIN:
                // The skip action id is accepted as a result code, so skipping login leads on the
                // same way as a successful login, including clearing the first-launch flag.
                if (resultCode == Activity.RESULT_OK || resultCode == R.id.action_skip) {
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getSettingManager().setFirstLaunch(false);
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // Extras kept by the hosting RegionAndLanguageActivity are handed on to
                    // HomeActivity; under any other host the intent goes out without them.
                    if (getActivity() != null && getActivity() instanceof RegionAndLanguageActivity) {
                        Bundle bundle = ((RegionAndLanguageActivity) getActivity()).getSavedExtras();
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                    }
                    // Clearing the task makes HomeActivity the new root, so Back cannot return to
                    // this setup screen; finish then closes the current host as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            // These codes must match the ones passed in openLanguageSetting and
            // openLocationPicker; changing either side alone stops the labels from refreshing.
            case 1:
            case 2345:
                if (resultCode == Activity.RESULT_OK) {
                    settingsChanged = true;
                    updateLabels();
                }
                break;
            default:break;
        }


    }

    /**
     * Unlike initView, the region name here comes only from the stored region id, without
     * consulting RegionManager's current region. The labels, title and Done text are set again
     * from string resources on each OK picker result.
     */
    private void updateLabels() {
        String buttonText = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguageName();
        languageButton.setText(buttonText);

        int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                2146535001, (int) System.currentTimeMillis())).getSettingManager().getRegionId();
        String regionName = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionName(regionId);
        locationButton.setText(regionName);

        languageLabel.setText(R.string.setting_language);
        locationLabel.setText(R.string.setting_select_location);


        this.getActivity().setTitle(R.string.setting_region_and_language);

        doneButton.setText(R.string.done);
    }

    private void openLanguageSetting() {
        Intent intent = new Intent(getActivity(), SettingLanguageActivity.class);
        startActivityForResult(intent, 1);
    }

    private void openLocationPicker() {
        Intent intent = new Intent(getActivity(), RegionPickerActivity.class);
        intent.putExtra("GASource", "Others");
        startActivityForResult(intent, 2345);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_language:
                openLanguageSetting();
                break;
            case R.id.button_location:
                openLocationPicker();
                break;
            case R.id.button_done:

                // Done does nothing while either button shows empty text, so neither exit path
                // runs without a language and a region shown.
                if (StringUtils.isEmpty(locationButton.getText().toString())
                        || StringUtils.isEmpty(languageButton.getText().toString())) {
                    return;
                }
                if (isActionRequest) {
                    if (settingsChanged) {
                        getActivity().setResult(Activity.RESULT_OK);
                    } else {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                    }
                    getActivity().finish();
                } else {
                    // Uses request code 0, which onActivityResult handles as REQUEST_LOGIN.
                    startActivityForResult(new Intent(getActivity(), ORLoginActivity.class), 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Nothing to load here; all values are read synchronously in initView.
     */
    @Override
    public void loadData() {

    }


}
