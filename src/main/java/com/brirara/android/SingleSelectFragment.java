/*
 * Shows a single-choice challenge with one radio button per entry of the response's select-info
 * map. Both submit buttons share one listener, which submits the chosen entry's key. When nothing
 * is chosen, 2.1.0 shows an error dialog, while later versions submit only the whitelisting value.
 */
package com.brirara.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

public class SingleSelectFragment extends ChallengeInfoFragment {

    protected RadioGroup radioGroup;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_ds_single_select, container, false);
        bindViews(view);
        populateDetails();
        setSubmitButtonText(portraitSubmitButton);
        setSubmitButtonText(landscapeSubmitButton);
        populateLabels();
        applyCustomization();
        setLogos(view);
        updateOrientationLayout(view, getResources().getConfiguration());

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        // A null map leaves the group empty, so a press can only take the nothing-chosen branch.
        if (challengeResponse.getChallengeSelectInfoMap() != null) {
            for (Map.Entry<String, String> entry : challengeResponse.getChallengeSelectInfoMap().entrySet()) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(entry.getValue());
                // The id comes from the key's hash so that getCheckedRadioButtonId can find the
                // button, and the key itself rides in the tag. Key "1" hashes to 49, giving id 49.
                radioButton.setId(Math.abs(entry.getKey().hashCode()));
                radioButton.setTag(entry.getKey());
                radioGroup.addView(radioButton);
                uiCustomizer.applyLabelStyle(radioButton);
            }
        }

        super.onCreateView(inflater, container, savedInstanceState);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked the id is -1, and findViewById returns null for it.
                RadioButton selectedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                Boolean cres = getWhitelistingValue();
                if (selectedRadioButton == null) {
                    if (MessageVersion.V2_1_0 == transactionConfig.getMessageVersion()) {
                        showErrorDialog(getString(R.string.threeds_no_choice_msg), null);
                    } else {
                        callback.onSubmit(cres);
                    }
                } else {
                    // Submits the map key from the tag rather than the displayed text, so the
                    // entry "1" → "Yes" submits "1".
                    SubmitData intentBuilder = new SubmitData().setChallengeData(selectedRadioButton.getTag().toString()).setEntryValue(cres);
                    callback.onSubmit(intentBuilder);
                }
            }
        };

        portraitSubmitButton.setOnClickListener(onClickListener);
        landscapeSubmitButton.setOnClickListener(onClickListener);

        return view;
    }
}
