package com.brirara.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

/**
 * Single-choice challenge screen. It holds one radio button per select-info entry, and the chosen
 * entry's key is submitted.
 */
public class SingleSelectFragment extends ChallengeInfoFragment {

    protected RadioGroup radioGroup;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_ds_single_select, container, false);
        bindViews(view);
        initHeader();
        setSubmitButtonText(submitButton);
        setSubmitButtonText(alternateSubmitButton);
        initChallengeTexts();
        initInformationSections();
        initFooter(view);
        updateOrientationLayout(view, getResources().getConfiguration());

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        // Null select info leaves the group empty.
        if (challengeData.getChallengeSelectInfo() != null) {
            for (Map.Entry<String, String> entry : challengeData.getChallengeSelectInfo().entrySet()) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(entry.getValue());
                // The id is derived from the key's hash. The key itself is kept in the tag, and
                // the tag is what gets submitted.
                radioButton.setId(Math.abs(entry.getKey().hashCode()));
                radioButton.setTag(entry.getKey());
                radioGroup.addView(radioButton);
                styler.applyLabelStyle(radioButton);
            }
        }

        super.onCreateView(inflater, container, savedInstanceState);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked the id is -1, so no view is found and the button is null.
                RadioButton selectedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                Boolean cres = getWhitelistingDecision();
                if (selectedRadioButton == null) {
                    // 2.1.0 requires a choice and shows an error. Later versions submit without a
                    // selection.
                    if (MessageVersion.V2_1_0 == challengeInfo.getVersion()) {
                        showErrorDialog(getString(R.string.threeds_no_choice_msg), null);
                    } else {
                        listener.onSubmitWithoutSelection(cres);
                    }
                } else {
                    Builder intentBuilder = new Builder().setChallengeDataEntry(selectedRadioButton.getTag().toString()).setWhitelistingDecision(cres);
                    listener.onSubmit(intentBuilder);
                }
            }
        };

        // Both submit buttons share one handler, so they behave the same.
        submitButton.setOnClickListener(onClickListener);
        alternateSubmitButton.setOnClickListener(onClickListener);

        return view;
    }
}
