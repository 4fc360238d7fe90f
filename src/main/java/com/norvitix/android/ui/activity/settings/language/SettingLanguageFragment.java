/*
 * Lists the languages known to the setting manager and checks the row of the saved one. A tap
 * stores the chosen language, applies its Locale to the activity and application contexts and logs
 * an analytics event. It then either closes the screen with a back press, letting the activity
 * report the change, or clears the application's initialised flag and restarts the home activity.
 */
package com.norvitix.android.ui.activity.settings.language;

import android.widget.ListView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AnalyticsTracker;
import unnamed.LanguageAdapter;

public class SettingLanguageFragment extends NorviTixSuperFragment {

    private ListView listView;
    private String initialLanguage;
    private String selectedLanguage;

    public SettingLanguageFragment() {
        // Set in the constructor, so both fields start at the language saved when the fragment is
        // created; selectedLanguage then follows each tap.
        initialLanguage = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguage();
        selectedLanguage = initialLanguage;
    }

    @Override
    public void initView() {
        HashMap<String, Locale> languageMap = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguageMap();
        listView = rootView.findViewById(R.id.listView);
        // Rows follow the HashMap key order, which is not defined, so a clicked index is always
        // mapped back through adapter.getLanguageAt rather than assumed.
        final LanguageAdapter adapter = new LanguageAdapter(this.getActivity(), new ArrayList<>(
            languageMap.keySet()));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Captured before the update so the check below can tell whether updateLocale replaced
            // the application's current Locale.
            Locale currentLocale = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentLocale();
            selectedLanguage = adapter.getLanguageAt(i);
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().setLanguage(selectedLanguage);
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).updateLocale(getActivity(), languageMap.get(selectedLanguage));
            ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).updateLocale(getActivity().getApplicationContext(), languageMap.get(selectedLanguage));

            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.Others.getGaTagName(),
                GAActionNameEnum.LANGTOGGLE.getGaTagName(),
                "CityID:" + mRegionID +
                    "; Lang:" + languageMap.get(selectedLanguage) +
                    "; Ver:" + ApiConstants.APP_VERSION);

            // Compares references with !=, so a new Locale object counts as a change even when it
            // equals the old one in value.
            if (currentLocale != ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getCurrentLocale()) {
                if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().isFirstLaunch()) {
                    // On first launch the screen closes, and the activity's back handler sets
                    // RESULT_OK if the language differs from its baseline.
                    getActivity().onBackPressed();
                } else {
                    NorviTixApplication.isInitialized = false;
                    getNorviTixSuperActivity().restartHomeActivity();
                    // Returns so the block below does not act a second time after the restart.
                    return;
                }
            }

            // Reached when the Locale object is unchanged: tapping the initial language, or any
            // tap during first launch, just closes the screen, while another language still
            // triggers a restart.
            if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().isFirstLaunch() || selectedLanguage.equals(initialLanguage)) {
                getActivity().onBackPressed();
            } else {
                NorviTixApplication.isInitialized = false;
                getNorviTixSuperActivity().restartHomeActivity();
            }
        });

        // Check the row of the current language
        if (listView.getSelectedItem() == null) {
            // Linear scan that checks the first row whose language equals selectedLanguage; if
            // none matches, no row is checked.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (selectedLanguage.equals(adapter.getLanguageAt(i))) {
                    listView.setItemChecked(i, true);
                    break;
                }
            }
        }
    }

    /**
     * Left empty, since the list is built entirely from local settings in initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_setting_language;
    }
}
