/*
 * Shared base for the challenge screens: onCreate reads the challenge handler's transaction
 * context, challenge response, styler, UI type and callback from the hosting ChallengeActivity,
 * and the remaining methods fill and style the views of a screen. bindViews sets the view fields,
 * records each tracked label, input and button in focusableViews, and tags headers and buttons.
 * populateLabels, populateDetails and applyCustomization read those fields, so bindViews has to
 * run first on the same root view. Labels with empty text are hidden rather than filled. The
 * why-info and expand-info areas become tap-to-toggle sections only when both the label and the
 * body text are present.
 */
package com.brirara.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.emvco.threeds.core.ui.ButtonType;

import unnamed.ChallengeHandler;
import unnamed.TransactionContext;
import unnamed.ViewStyler;

/**
 * Base fragment for the challenge screens: binds the shared info labels, buttons and
 * whitelisting checkbox and applies the UI customization to them.
 */
public abstract class ChallengeInfoFragment extends Fragment {

    ChallengeHandler challengeState;
    ChallengeResponse challengeResponse;
    TransactionContext transactionConfig;
    UIType uiType;
    ViewStyler uiCustomizer;
    public Callback callback;

    /**
     * Filled by bindViews, in binding order, with each non-null view it tracks; applyCustomization
     * walks this list, so a view left out here gets no styling.
     */
    List<View> focusableViews;


    /**
     * Fluent holder whose setters return this, so calls chain, e.g. new
     * ChallengeInfo().headerText(h).whyInfoText(w); whitelistingEnabled is boxed and can be null
     * as well as true or false.
     */
    static public class ChallengeInfo {
        private String headerText;
        private String whyInfoText;
        private String addInfoText;
        private Boolean whitelistingEnabled;

        public String getAddInfoText() {
            return addInfoText;
        }

        public ChallengeInfo addInfoText(String addInfoText) {
            this.addInfoText = addInfoText;
            return this;
        }

        public String getHeaderText() {
            return headerText;
        }

        public ChallengeInfo headerText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public String getWhyInfoText() {
            return whyInfoText;
        }

        public ChallengeInfo whyInfoText(String whyInfoText) {
            this.whyInfoText = whyInfoText;
            return this;
        }

        public Boolean isWhitelistingEnabled() {
            return whitelistingEnabled;
        }

        public ChallengeInfo whitelistingEnabled(Boolean whitelistingEnabled) {
            this.whitelistingEnabled = whitelistingEnabled;
            return this;
        }
    }

    /**
     * The two onSubmit overloads are chosen by argument type, Boolean or SubmitData, so a call
     * passing a bare null literal does not compile as ambiguous.
     */
    public interface Callback {
        void onInfoReady(ChallengeInfo info);

        void onSubmit(Boolean whitelistingEnabled);

        void onResend();

        void onSubmit(SubmitData data);
    }

    /**
     * What a screen submits: the whitelisting choice (entry value), the challenge data entry, and
     * for out-of-band the OOB continue value and app URL indicator.
     */
    static public class SubmitData {
        private Boolean entryValue;
        private String challengeData;
        private Object oobData;
        private String oobEntryValue;

        public Boolean getEntryValue() {
            return entryValue;
        }

        /**
         * Each setter returns this so a SubmitData can be built in one chained expression.
         */
        public SubmitData setEntryValue(Boolean entryValue) {
            this.entryValue = entryValue;
            return this;
        }

        public String getChallengeData() {
            return challengeData;
        }

        public SubmitData setChallengeData(String challengeData) {
            this.challengeData = challengeData;
            return this;
        }

        public Object getOobData() {
            return oobData;
        }

        public SubmitData setOobData(Object oobData) {
            this.oobData = oobData;
            return this;
        }

        public String getOobEntryValue() {
            return oobEntryValue;
        }

        public SubmitData setOobEntryValue(String oobEntryValue) {
            this.oobEntryValue = oobEntryValue;
            return this;
        }
    }

    /**
     * Casts the host activity to ChallengeActivity, so attaching this fragment to another activity
     * throws ClassCastException here; the fields are read once at creation and not refreshed
     * later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any bindViews call so trackFocusableView has a list to append to.
        focusableViews = new ArrayList<>();

        ChallengeActivity challengeActivity = (ChallengeActivity) getActivity();
        ChallengeHandler sdkData = challengeActivity.challengeController;
        transactionConfig = sdkData.getTransactionContext();
        challengeResponse = sdkData.getChallengeResponse();
        uiCustomizer = transactionConfig.getStyler();
        uiType = challengeResponse.getUiType();
        callback = sdkData.getCallback();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // HTML and decoupled screens are skipped, so only the other screens swap their portrait
        // and landscape halves on rotation.
        if (!(this instanceof ThreeDsHtmlFragment || this instanceof DecoupledFragment))
            updateOrientationLayout(getView(), newConfig);
    }

    protected void populateLabels() {
        // Additional info is shown only for message version 2.1.0; for any other version null is
        // passed, so setTextOrHide hides the view.
        setTextOrHide(addInfoText,transactionConfig.getMessageVersion() == MessageVersion.V2_1_0 ?
                challengeResponse.getChallengeAddInfo() : null);
        setTextOrHide(whyInfoLabel, challengeResponse.getWhyInfoLabel());
        setTextOrHide(whyInfoText, challengeResponse.getWhyInfoText());
        setTextOrHide(expandInfoLabel, challengeResponse.getExpandInfoLabel());
        setTextOrHide(expandInfoText, challengeResponse.getExpandInfoText());
        setWhitelistingText(challengeResponse.getWhitelistingInfoText());
        
        // Runs after the texts are set because setupToggle reads the label visibility and body
        // text just applied; e.g. an empty why-info label is hidden above, so its whole area is
        // hidden here.
        setupToggle(whyInfoArea, whyInfoLabel, whyInfoText, whyInfoIndicator);
        setupToggle(expandInfoArea, expandInfoLabel, expandInfoText, expandInfoIndicator);
    }

    /**
     * Header and label are hidden when empty, but the info text goes through setLabelText, which
     * sets it even when it is empty and never hides it.
     */
    protected void populateDetails() {
        setTextOrHide(infoHeader, challengeResponse.getChallengeInfoHeader());
        setTextOrHide(infoLabel, challengeResponse.getChallengeInfoLabel());
        setLabelText(infoText, challengeResponse.getChallengeInfoText());
    }

    /**
     * Sets the text unconditionally, unlike setTextOrHide, and dereferences labelView without a
     * null check.
     */
    protected void setLabelText(TextView labelView, String content) {
        labelView.setText(content);
    }

    protected void setSubmitButtonText(Button view) {
        setLabelText(view, challengeResponse.getSubmitAuthenticationLabel());
    }

    /**
     * Each view may be absent from a given layout, so lookups are null-checked or passed to the
     * null-safe trackFocusableView; the tags set here decide which style applyCustomization
     * applies.
     */
    protected void bindViews(View rootView) {
        infoHeader = rootView.findViewById(R.id.info_header);
        if (infoHeader != null) {
            // This tag makes applyCustomization use the heading style instead of the label style.
            infoHeader.setTag("HEADER_LABEL");
        }
        trackFocusableView(infoHeader);

        ImageView warningIcon = rootView.findViewById(R.id.warning_icon);
        // The warning icon is only ever made visible here; when the indicator is not DISPLAY it
        // keeps the visibility the layout gives it.
        if (warningIcon != null && challengeResponse.challengeInfoTextIndicator == ChallengeInfoTextIndicator.DISPLAY) {
            warningIcon.setVisibility(View.VISIBLE);
        }

        infoText = rootView.findViewById(R.id.info_text);
        trackFocusableView(infoText);

        addInfoText = rootView.findViewById(R.id.add_info_text);
        if (addInfoText != null) {
            // Only for 2.1.0 is additional info tracked for styling; for other versions it is
            // hidden here and populateLabels also passes null for it.
            if (transactionConfig.getMessageVersion() == MessageVersion.V2_1_0) {
                trackFocusableView(addInfoText);
            } else {
                addInfoText.setVisibility(View.GONE);
            }
        }

        infoLabel = rootView.findViewById(R.id.info_label);
        if (infoLabel != null)
            trackFocusableView(infoLabel);

        whyInfoLabel = rootView.findViewById(R.id.why_info_label);
        trackFocusableView(whyInfoLabel);

        whyInfoText = rootView.findViewById(R.id.why_info_text);
        trackFocusableView(whyInfoText);

        expandInfoLabel = rootView.findViewById(R.id.expand_info_label);
        trackFocusableView(expandInfoLabel);

        expandInfoText = rootView.findViewById(R.id.expand_info_text);
        trackFocusableView(expandInfoText);

        challengeEditText = rootView.findViewById(R.id.challenge_edit_text);
        trackFocusableView(challengeEditText);

        // Portrait and landscape each have their own submit and resend buttons; all four are
        // tagged so applyCustomization styles whichever ones the layout contains.
        portraitSubmitButton = rootView.findViewById(R.id.portrait_submit_btn);
        if (portraitSubmitButton != null) {
            portraitSubmitButton.setTag("SUBMIT_BUTTON");
            trackFocusableView(portraitSubmitButton);
        }

        portraitResendButton = rootView.findViewById(R.id.portrait_resend_btn);
        if (portraitResendButton != null) {
            portraitResendButton.setTag("RESEND_BUTTON");
            trackFocusableView(portraitResendButton);
        }

        landscapeSubmitButton = rootView.findViewById(R.id.landscape_submit_btn);
        if (landscapeSubmitButton != null) {
            landscapeSubmitButton.setTag("SUBMIT_BUTTON");
            trackFocusableView(landscapeSubmitButton);
        }

        landscapeResendButton = rootView.findViewById(R.id.landscape_resend_btn);
        if (landscapeResendButton != null) {
            landscapeResendButton.setTag("RESEND_BUTTON");
            trackFocusableView(landscapeResendButton);
        }

        // The checkbox and the toggle areas are not tracked; the checkbox gets its label style
        // separately at the end of applyCustomization.
        whitelistingCheckBox = rootView.findViewById(R.id.whitelisting_checkbox);

        whyInfoArea = rootView.findViewById(R.id.why_info_label1_area);

        whyInfoIndicator = rootView.findViewById(R.id.why_info_label1_expandability_indicator);

        expandInfoArea = rootView.findViewById(R.id.expand_info_label1_area);

        expandInfoIndicator = rootView.findViewById(R.id.expand_info_label1_expandability_indicator);
    }

    /**
     * Returns null rather than false when the checkbox is not visible, e.g. GONE after
     * setWhitelistingText received empty text, so no choice is reported.
     */
    protected Boolean getWhitelistingValue() {
        return whitelistingCheckBox.getVisibility() == View.VISIBLE ? whitelistingCheckBox.isChecked() : null;
    }

    /** Displays a 'closable' error message */
    protected void showErrorDialog(String message, DialogInterface.OnClickListener onOkClickListener) {
        // Falls back to a listener that does nothing, so with no action given the OK button only
        // closes the dialog.
        DialogInterface.OnClickListener listener = onOkClickListener != null ? onOkClickListener : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(R.string.threeds_ok_label), listener);
        builder.create();
        builder.show();
    }

    protected void hideKeyboard() {
    }

    protected void setResendButtonText(Button view) {
        // Unlike the submit label, the resend button is hidden when its label is empty.
        setTextOrHide(view, challengeResponse.getResendInformationLabel());
    }

    /**
     * Expects both portrait_part and landscape_part inside v; afterwards exactly one is visible,
     * landscape for ORIENTATION_LANDSCAPE and portrait for every other orientation value.
     */
    protected void updateOrientationLayout(View v, Configuration configuration) {
        View portraitPart = v.findViewById(R.id.portrait_part);
        View landscapePart = v.findViewById(R.id.landscape_part);
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitPart.setVisibility(View.GONE);
            landscapePart.setVisibility(View.VISIBLE);
        } else {
            portraitPart.setVisibility(View.VISIBLE);
            landscapePart.setVisibility(View.GONE);
        }
    }

    protected void setLogos(View rootView) {
        // Each logo is set only when both the image and its bitmap are non-null; otherwise the
        // ImageView keeps whatever the layout gives it.
        if (transactionConfig.getIssuerImage() != null && transactionConfig.getIssuerImage().getBitmap() != null)
            ((ImageView) rootView.findViewById(R.id.issuer_img))
                    .setImageBitmap(transactionConfig.getIssuerImage().getBitmap());

        if (transactionConfig.getPsImage() != null && transactionConfig.getPsImage().getBitmap() != null)
            ((ImageView) rootView.findViewById(R.id.payment_system_img))
                    .setImageBitmap(transactionConfig.getPsImage().getBitmap());

    }

    /**
     * Null-safe so bindViews can pass views that the current layout lacks.
     */
    private void trackFocusableView(View view) {
        if (view != null)
            focusableViews.add(view);
    }

    /**
     * Sets the whitelisting checkbox text and hides the checkbox when there is no text.
     */
    private void setWhitelistingText(String whitelistingText) {
        setTextOrHide(whitelistingCheckBox, whitelistingText);
        // Repeats the hide so the checkbox is GONE whenever the text is empty, which is the
        // visibility getWhitelistingValue checks.
        if (TextUtils.isEmpty(whitelistingText)) {
            whitelistingCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text of the label, or hides the label when the text is empty.
     */
    private void setTextOrHide(TextView label, String text) {
        // Only hides: non-empty text does not set the view VISIBLE again, so a label hidden by an
        // earlier call stays hidden, and a null view is skipped.
        if (label != null) {
            if (TextUtils.isEmpty(text)) {
                label.setVisibility(View.GONE);
            } else {
                label.setText(text);
            }
        }
    }

    /**
     * Makes area a tap target that shows or hides text and flips the indicator between up and down
     * arrows; the starting state comes from the layout, and a tap opens the text only if it was
     * GONE.
     */
    private void setupToggle(final View area, final TextView label, final TextView text, final TextView indicator) {
        if (label.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(text.getText())) {
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (text.getVisibility() == View.GONE) {
                        text.setVisibility(View.VISIBLE);
                        indicator.setText(getString(R.string.up_arrow));
                    } else {
                        text.setVisibility(View.GONE);
                        indicator.setText(getString(R.string.down_arrow));
                    }
                }
            });
        } else {
            // With no visible label or no body text there is nothing to expand, so the whole area
            // is removed.
            area.setVisibility(View.GONE);
        }
    }

    // SDK UI
    protected View whyInfoArea;
    protected TextView addInfoText;
    private TextView whyInfoLabel;
    protected TextView whyInfoIndicator;
    protected TextView whyInfoText;
    protected View expandInfoArea;
    private TextView expandInfoLabel;
    protected TextView expandInfoIndicator;
    protected TextView expandInfoText;
    protected EditText challengeEditText;

    protected Button portraitSubmitButton;
    protected Button portraitResendButton;
    protected Button landscapeSubmitButton;
    protected Button landscapeResendButton;

    protected CheckBox whitelistingCheckBox;

    /**
     * Button and EditText are checked before TextView because both subclass TextView; putting the
     * TextView branch first would style them as labels. A button without a SUBMIT or RESEND tag
     * gets no style, and other view types are only logged.
     */
    protected void applyCustomization() {
        for (View view : focusableViews) {
            if (view instanceof Button) {
                if ("SUBMIT_BUTTON".equals(view.getTag())) {
                    uiCustomizer.applyButtonStyle((Button) view, ButtonType.SUBMIT);
                } else if ("RESEND_BUTTON".equals(view.getTag())) {
                    uiCustomizer.applyButtonStyle((Button) view, ButtonType.RESEND);
                }
            } else if (view instanceof EditText) {
                uiCustomizer.applyInputStyle((EditText) view);
            } else if (view instanceof TextView) {
                if ("HEADER_LABEL".equals(view.getTag())) {
                    uiCustomizer.applyHeadingStyle((TextView) view);
                } else {
                    uiCustomizer.applyLabelStyle((TextView) view);
                }
            } else {
                Log.w("3DSv2SDK", "UICustomization does not support " + view.getClass() + " type!");
            }
        }
        // The checkbox is never in focusableViews, so it is styled as a label here when the layout
        // has one.
        if (whitelistingCheckBox != null) {
            uiCustomizer.applyLabelStyle(whitelistingCheckBox);
        }
    }

    /**
     * Set by bindViews; infoHeader carries the heading tag that selects the heading style.
     */
    private TextView infoHeader;
    private TextView infoLabel;
    private TextView infoText;
}
