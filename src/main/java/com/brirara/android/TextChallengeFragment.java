/*
 * Shows a text-entry challenge screen built on ChallengeInfoFragment, with separate portrait and
 * landscape submit and resend buttons that share the same handlers. Once the view exists it starts
 * an SmsRetrieverReceiver whose code, when one arrives, is written into the answer field; the
 * receiver is unregistered when the fragment detaches. Submitting reads the field and hands either
 * SubmitData or only the whitelisting flag to the shared callback.
 */
package com.brirara.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import unnamed.SmsRetrieverReceiver;

public class TextChallengeFragment extends ChallengeInfoFragment {

    private static final String TAG = "T";
    private SmsRetrieverReceiver smsRetriever;

    /**
     * Use automatic sms code receiving if it needed.
     *
     * @param view              View
     * @param savedInstanceSate Saved State
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceSate) {
        super.onViewCreated(view, savedInstanceSate);
        // Created after super.onViewCreated, so challengeEditText, bound during onCreateView,
        // already exists when a code arrives.
        smsRetriever = new SmsRetrieverReceiver(new SmsRetrieverReceiver.SmsCallback() {
            @Override
            public void onSmsReceived(String code) {
                Log.d(TAG, "Code has been received");
                challengeEditText.setText(code);
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "Code has not been received: Time out");
            }

        });
        smsRetriever.startSmsRetriever(getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a fragment that detaches before onViewCreated ran, when no
        // receiver was started.
        if (smsRetriever != null) {
            smsRetriever.unregister(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated here and the parent's onCreateView result is not used; bindViews
        // must run before the label, customization and listener steps that touch the bound buttons
        // and edit text.
        View v = inflater.inflate(R.layout.fragment_three_ds_text, container, false);

        super.onCreateView(inflater, container, savedInstanceState);
        bindViews(v);
        populateDetails();
        setResendButtonText(portraitResendButton);
        setSubmitButtonText(portraitSubmitButton);
        setResendButtonText(landscapeResendButton);
        setSubmitButtonText(landscapeSubmitButton);
        populateLabels();
        applyCustomization();
        setLogos(v);

        updateOrientationLayout(v, getResources().getConfiguration());

        // Masking applies only when the response has an entry format and its data entry is YES; a
        // missing entry format leaves the typed text visible.
        ChallengeDataEntryMasking dataEntryMasking =  null != challengeResponse.getEntryFormat() ? challengeResponse.getEntryFormat().getDataEntry() : null;
        if (dataEntryMasking == ChallengeDataEntryMasking.YES) {
            challengeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        landscapeSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAnswer();
            }
        });
        landscapeResendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResend();
            }
        });

        portraitSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAnswer();
            }
        });
        portraitResendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResend();
            }
        });
        return v;
    }

    @Override
    protected void hideKeyboard() {
        Activity activity = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(challengeEditText.getWindowToken(), 0);
    }

    /**
     * An empty answer is rejected with an error dialog under message version 2.1.0; for other
     * versions the callback receives only the whitelisting flag, with no challenge data. A
     * non-empty answer hides the keyboard first and then sends both the text and the flag.
     */
    private void submitAnswer() {
        String answer = challengeEditText.getText().toString();
        Boolean directoryServerFlag = getWhitelistingValue();
        if (answer.isEmpty()) {
            if (MessageVersion.V2_1_0.equals(transactionConfig.getMessageVersion())) {
                showErrorDialog(getString(R.string.threeds_no_answer_msg), null);
            } else {
                callback.onSubmit(directoryServerFlag);
            }
        } else {
            hideKeyboard();
            callback.onSubmit(
                    new ChallengeInfoFragment.SubmitData()
                            .setChallengeData(answer)
                            .setEntryValue(directoryServerFlag));
        }
    }
}
