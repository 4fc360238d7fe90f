/*
 * Shows an out-of-band challenge screen and reports the outcome through callback. onCreateView
 * shows either an app-label button or the continue button, and picks the app URL, from challenge
 * response fields according to the message version. The continue button submits oobData "01". The
 * app button opens the URL, and if that throws it submits "01" together with oobEntryValue "01".
 * The stopped flag is set in onStop or on restore from saved state, and it makes onResume submit
 * oobData "02" automatically for version 2.2.0 and later.
 */
package com.brirara.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.emvco.threeds.core.ui.ButtonType;

public class OutOfBandFragment extends ChallengeInfoFragment {

    private static final String TAG = "M";
    private View challengeInfoTextPart;
    private Button appLabelButton;
    Button continueButton;
    private String appUrl;
    /**
     * Never reset to false once set, so every later onResume counts as a return.
     */
    private boolean stopped = false;


    @Override
    public void onStop() {
        super.onStop();
        stopped = true;

        // Only for 2.1.0 with additional info present: the challenge text is swapped for
        // addInfoText, and that is what shows when the fragment returns.
        if (transactionConfig.getMessageVersion() == MessageVersion.V2_1_0 && !TextUtils.isEmpty(this.challengeResponse.getChallengeAddInfo())) {
            this.challengeInfoTextPart.setVisibility(View.GONE);
            this.addInfoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back after the fragment was stopped submits the OOB challenge without user action
        if (stopped) {
            // Only 2.2.0 and later auto-submit; for 2.1.0 the resumed screen waits for a button
            // press.
            if (transactionConfig.getMessageVersion().compareTo(MessageVersion.V2_2_0) >= 0) {
                Log.d(TAG, "Automatically submitted OOB challenge");
                Boolean cres = getWhitelistingValue();
                // Sends oobData "02", while both button paths send "01".
                callback.onSubmit(new SubmitData().setEntryValue(cres).setOobData("02"));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_ds_oob, container, false);
        challengeInfoTextPart = view.findViewById(R.id.challenge_info_text_part);
        bindViews(view);
        populateDetails();
        populateLabels();
        applyCustomization();
        setLogos(view);

        continueButton = (Button) view.findViewById(R.id.continue_btn);
        uiCustomizer.applyButtonStyle(continueButton, ButtonType.CONTINUE);
        setLabelText(continueButton, challengeResponse.getOobContinueLabel());

        appLabelButton = (Button) view.findViewById(R.id.app_label_btn);
        String appLabel = null;

        // A label exists for 2.3.0 and later from getOobAppLabel, or for exactly 2.2.0 from the
        // nested oobApp. At most one of the two conditions holds, and 2.1.0 never gets a label.
        if (transactionConfig.getMessageVersion().compareTo(MessageVersion.V2_3_0) >= 0 && !TextUtils.isEmpty(challengeResponse.getOobAppLabel())) {
            appLabel = challengeResponse.getOobAppLabel();
        }
        if (transactionConfig.getMessageVersion() == MessageVersion.V2_2_0 && challengeResponse.getOobApp() != null &&
                !TextUtils.isEmpty(challengeResponse.getOobApp().getLabel())) {
            appLabel = challengeResponse.getOobApp().getLabel();
        }

        // Only one of the two buttons is made visible here, and the app-label button takes the
        // CONTINUE style.
        if (appLabel != null) {
            appLabelButton.setVisibility(View.VISIBLE);
            uiCustomizer.applyButtonStyle(appLabelButton, ButtonType.CONTINUE);
            setLabelText(appLabelButton, appLabel);
        } else {
            continueButton.setVisibility(View.VISIBLE);
        }

        // The URL follows the same version rules as the label but is checked on its own, so a
        // label can appear while appUrl stays null.
        if (transactionConfig.getMessageVersion().compareTo(MessageVersion.V2_3_0) >= 0 && !TextUtils.isEmpty(challengeResponse.getOobAppUrl())) {
            appUrl = challengeResponse.getOobAppUrl();
        }
        if (transactionConfig.getMessageVersion() == MessageVersion.V2_2_0 && challengeResponse.getOobApp() != null &&
                !TextUtils.isEmpty(challengeResponse.getOobApp().getUrl())) {
            appUrl = challengeResponse.getOobApp().getUrl();
        }

        super.onCreateView(inflater, container, savedInstanceState);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "Continue button has been pressed");
                Boolean cres = getWhitelistingValue();
                callback.onSubmit(new SubmitData().setEntryValue(cres).setOobData("01"));
            }
        });

        appLabelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "oobApp button has been pressed");

                try {
                    // Any exception while opening the URL, such as ActivityNotFoundException when
                    // no app handles it, falls back to a submission instead of leaving the user
                    // stuck.
                    Uri uri = Uri.parse(appUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Log.d(TAG, "Opening app: " + appUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "It is impossible to open URL: " + appUrl, e);

                    Boolean cres = getWhitelistingValue();
                    SubmitData intentBuilder = new SubmitData()
                            .setEntryValue(cres)
                            .setOobData("01")
                            .setOobEntryValue("01");
                    callback.onSubmit(intentBuilder);
                }
            }
        });

        // A recreated fragment counts as stopped, so the following onResume auto-submits for 2.2.0
        // and later.
        if (savedInstanceState != null) {
            Log.d(TAG, "OOB state has been restored");
            stopped = true;
        }

        return view;
    }
}
