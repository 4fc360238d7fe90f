/*
 * Shows a multiple-choice challenge as one check box per entry of the response's select-info map.
 * The entry value is the label and the entry key is what gets submitted. Both orientation submit
 * buttons share one listener. The listener gathers the keys of checked boxes and submits them
 * comma-joined together with getWhitelistingValue. With nothing checked, protocol 2.1.0 shows an
 * error dialog, and other versions submit only that value.
 */
package com.brirara.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultiSelectFragment extends ChallengeInfoFragment {
    /**
     * Filled in onCreateView in the map's iteration order; the click listener walks it in the same
     * order, so submitted keys follow that order.
     */
    protected List<CheckBox> checkBoxes;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_three_ds_multi_select, container, false);
        bindViews(view);
        populateDetails();
        setSubmitButtonText(portraitSubmitButton);
        setSubmitButtonText(landscapeSubmitButton);
        populateLabels();
        applyCustomization();
        setLogos(view);

        updateOrientationLayout(view, getResources().getConfiguration());

        final LinearLayout container1 = view.findViewById(R.id.selection_container);
        checkBoxes = new ArrayList<>();
        // Without a map no check boxes are created, so every submit takes the empty-selection
        // branch below.
        if (challengeResponse.getChallengeSelectInfoMap() != null) {
            for (final Map.Entry<String, String> entry : challengeResponse.getChallengeSelectInfoMap().entrySet()) {
                final CheckBox e = new CheckBox(getContext());
                e.setText(entry.getValue());
                // The view id comes from the key's hash, while the tag keeps the raw key, which is
                // what the listener submits.
                e.setId(Math.abs(entry.getKey().hashCode()));
                e.setTag(entry.getKey());
                container1.addView(e);
                checkBoxes.add(e);
                uiCustomizer.applyLabelStyle(e);
            }
        }

        super.onCreateView(inflater, container, savedInstanceState);

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Read once per click and sent with either kind of submission below.
                final Boolean separatorState = getWhitelistingValue();
                final List<String> values = new ArrayList<>();
                for (final CheckBox checkBox : checkBoxes) {
                    if (checkBox.isChecked()) {
                        values.add(checkBox.getTag().toString());
                    }
                }
                // Under 2.1.0 an empty selection is refused with a dialog and nothing is sent;
                // later versions submit only the value read above.
                if (values.isEmpty()) {
                    // Protocol 2.1.0 requires at least one selection
                    if (MessageVersion.V2_1_0 == transactionConfig.getMessageVersion()) {
                        showErrorDialog(getString(R.string.threeds_no_choice_msg), null);
                    } else {
                        callback.onSubmit(separatorState);
                    }
                } else {
                    // Example: with boxes tagged "opt1", "opt2" and "opt3" and only the first and
                    // third checked, the challenge data is "opt1,opt3".
                    final ChallengeInfoFragment.SubmitData request = new ChallengeInfoFragment.SubmitData()
                            .setChallengeData(joinValues(values))
                            .setEntryValue(separatorState);

                    callback.onSubmit(request);
                }
            }
        };

        // Both buttons share one listener, so orientation does not change what is submitted.
        portraitSubmitButton.setOnClickListener(listener);
        landscapeSubmitButton.setOnClickListener(listener);

        return view;
    }

    @NonNull
    private String joinValues(final List<String> values) {
        // A comma goes only between items, never at the end: ["a"] gives "a", ["a","b"] gives
        // "a,b", and an empty list gives "", though the caller never passes an empty list.
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
