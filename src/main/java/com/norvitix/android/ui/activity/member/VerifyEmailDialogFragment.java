/*
 * Shows an animated dialog that takes an email address and asks for a verification email to be
 * sent to it through VerifyEmailDelegate. Once the first usable layout pass has run, the dialog
 * body slides up and fades in. The input's text watcher keeps the clear button and the confirm
 * button in step with whether the field is empty. Confirm checks the format locally, swaps the
 * button for a spinner and starts the delegate; its callback either reports success and dismisses
 * the dialog, or restores the controls and shows the server message inline or in a snackbar.
 * Tapping outside the body dismisses the dialog, and cancel and dismiss both cancel the requests
 * that UserPrefManager holds for this fragment.
 */
package com.norvitix.android.ui.activity.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

import unnamed.FormatUtils;
import unnamed.CommonUtils;
import unnamed.SnackbarBuilder;
import unnamed.StringUtils;

public class VerifyEmailDialogFragment extends NorviTixSuperDialogFragment {
    private TextView errorText;
    private EditText emailInput;
    private Button   confirmButton;
    private View     dialogView;
    private View     dialogLayout;
    private View     separator;
    private View     errorLayout;
    private ImageView clearButton;
    private ImageView progressIcon;
    /**
     * Read from the "regionId" argument and passed to VerifyEmailDelegate; Bundle.getInt gives 0
     * when the key is absent, and the field also stays 0 when there are no arguments.
     */
    private int regionId;

    /**
     * Set through setCallback; it hears of a successful send only when shouldNotify is true, but
     * it hears onCanceled every time the dialog is canceled.
     */
    CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback callback;
    private boolean shouldNotify;

    public void setShouldNotify(boolean shouldNotify) {
        this.shouldNotify = shouldNotify;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the app's own dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.dialog_send_email, container, true);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews reads dialogView, which onCreateView has already set, and it wires every
        // listener before the parent's onViewCreated runs.
        bindViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindViews() {
        dialogLayout = dialogView.findViewById(R.id.layout_dialog);
        // The entrance animation waits for a layout pass in which the body has a non-zero size and
        // a positive Y; passes before that leave the listener attached.
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialogLayout.getWidth() > 0 && dialogLayout.getHeight() > 0 && dialogLayout.getY() > 0) {
                    // The listener is removed before the animation starts, so the animation runs
                    // once and not on every later layout.
                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The body slides from 60 percent of the device height to its laid-out Y while
                    // fading in over 200 ms; on a device 2000 px tall, for example, it starts at
                    // 1200.
                    ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(dialogLayout, "Y", (float) (0.6 * DeviceUtil.getDeviceHeight(getContext())), dialogLayout.getY());

                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(translationAnimator, alphaAnimator);
                    set.setDuration(200);

                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
                    set.start();
                }
            }

        });
        emailInput = dialogView.findViewById(R.id.email);
        clearButton = dialogView.findViewById(R.id.clear_recent);
        confirmButton = dialogView.findViewById(R.id.okButton);
        errorLayout = dialogView.findViewById(R.id.email_error_layout);
        separator = dialogView.findViewById(R.id.separate);
        errorText = dialogView.findViewById(R.id.email_error);
        progressIcon = dialogView.findViewById(R.id.progress_icon);

        AnimationDrawable progressDrawable = (AnimationDrawable) progressIcon.getDrawable();
        // The frame animation is started once, here; showProgress and hideProgress only change the
        // icon's visibility.
        progressDrawable.start();
        // Listeners are attached before the prefill below, so a prefilled email fires
        // afterTextChanged, which enables confirm and shows the clear button.
        setupListeners();

        if (getArguments() != null) {
            regionId = getArguments().getInt("regionId");
            // prefill the email passed in the arguments
            if (!StringUtils.isEmpty(getArguments().getString("email"))) {
                emailInput.setText(getArguments().getString("email"));
                // Moves the cursor to the end of the prefilled text.
                emailInput.setSelection(emailInput.getText().length());
            }
        }
    }

    private void setupListeners() {
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the inline error and restores the normal separator colour; the
                // Integer from the dispatch call with 1 becomes the separator's height in pixels.
                errorLayout.setVisibility(View.GONE);
                separator.setBackgroundResource(R.color.separate_line);
                separator.getLayoutParams().height = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 1}, -1099337556, 1099337559, 1);
                separator.requestLayout();
                // An empty field hides the clear button, disables confirm and greys its text; any
                // text reverses all three.
                if (StringUtils.isEmpty(emailInput.getText().toString())) {
                    dialogView.findViewById(R.id.clear_recent).setVisibility(View.GONE);
                    confirmButton.setEnabled(false);
                    confirmButton.setTextColor(getResources().getColor(R.color.gy));
                } else {
                    dialogView.findViewById(R.id.clear_recent).setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);
                    confirmButton.setTextColor(getResources().getColor(R.color.br));
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateEmail returns true when the input is invalid, so the request runs only
                // for a non-empty, well-formed address; in the other case, validateEmail has
                // already shown its message.
                if (!validateEmail()) {
                    errorLayout.setVisibility(View.GONE);
                    separator.setBackgroundResource(R.color.separate_line);
                    separator.getLayoutParams().height = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 1}, -1099337556, 1099337559, 1);
                    separator.requestLayout();
                    // Locks the input and swaps the clear and confirm buttons for the spinner
                    // while the request is pending.
                    showProgress();
                    // The delegate gets the typed email, the region id and this fragment, and it
                    // reports back through onCallback with a message and a status code.
                    VerifyEmailDelegate sendVerificationEmailManager = new VerifyEmailDelegate(emailInput.getText().toString(), regionId, VerifyEmailDialogFragment.this, new VerifyEmailDelegate.VerifyEmailDelegateCallback() {
                        
                        @Override
                        public void onCallback(String message, int statusCode) {
                            // The result may arrive after the activity or the fragment has gone;
                            // returning early keeps the code from calling getString or touching
                            // the views.
                            if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isRemoving()) {
                                return;
                            }
                            if (statusCode == 200) {
                                // The outer callback is notified only after setShouldNotify(true)
                                // and setCallback; the toast and the dismissal happen either way.
                                if (callback != null && shouldNotify) {
                                    callback.callback(message, statusCode);
                                }
                                
                                Toast.makeText(getActivity(), getString(R.string.verification_email_sent_toast_message), 
                                        Toast.LENGTH_LONG).show();
                                dismissAllowingStateLoss();
                            } else {
                                // Any non-200 status restores the input, the clear button and the
                                // confirm button so that the user can try again.
                                hideProgress();
                                // Statuses 469, 470 and 471 put the server message inline, with
                                // the error colour and the separator height from the dispatch call
                                // with 2; any other status shows the message in a snackbar over
                                // the dialog.
                                if (statusCode == 469 || statusCode == 470 || statusCode == 471) {
                                    errorLayout.setVisibility(View.VISIBLE);
                                    errorText.setText(message);
                                    separator.setBackgroundResource(R.color.o);
                                    separator.getLayoutParams().height = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 2}, -1099337556, 1099337559, 2);
                                    separator.requestLayout();
                                } else {
                                    SnackbarBuilder.showMessage(dialogView, message, R.drawable.common_toast_error);
                                }
                                confirmButton.setText(R.string.confirm_and_send_button);
                            }
                        }
                    }
                    );
                    sendVerificationEmailManager.setHideProgress(false);
                    sendVerificationEmailManager.verifyEmail();
                }
            }
        });
        // A tap on the root view outside the body dismisses the dialog without calling onCancel.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        dialogView.findViewById(R.id.clear_recent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this button and disables
                // confirm.
                emailInput.setText("");
            }
        });
        // consume clicks on the dialog body so they don't dismiss it
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                return;
            }
        });

        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Returns true when there is an error: an empty field gives the missing-email message, a
     * failed FormatUtils.isEmailAddress check gives the invalid-email message, and in both cases
     * the message is shown inline with the taller, error-coloured separator. Otherwise the error
     * is hidden and the normal separator comes back.
     */
    private boolean validateEmail() {
        boolean validateError;
        String errorMessage;
        if (StringUtils.isEmpty(emailInput.getText().toString())) {
            errorMessage = getString(R.string.register_alert_missing_email);
            validateError = true;
        } else {
            if (!FormatUtils.isEmailAddress(emailInput.getText().toString())) {
                errorMessage = getString(R.string.register_alert_invalid_email);
                validateError = true;
            } else {
                errorMessage = "Error";
                validateError = false;
            }
        }
        if (validateError) {
            errorText.setText(errorMessage);
            errorLayout.setVisibility(View.VISIBLE);
            separator.setBackgroundResource(R.color.o);
            separator.getLayoutParams().height = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 2}, -1099337556, 1099337559, 2);
            separator.requestLayout();
        } else {
            errorLayout.setVisibility(View.GONE);
            separator.setBackgroundResource(R.color.separate_line);
            separator.getLayoutParams().height = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 1}, -1099337556, 1099337559, 1);
            separator.requestLayout();
        }
        return validateError;
    }

    /**
     * forceLayout marks the root for a fresh measure so that the hidden buttons and the shown
     * spinner are laid out again.
     */
    private void showProgress() {
        emailInput.setEnabled(false);
        clearButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        progressIcon.setVisibility(View.VISIBLE);
        dialogView.forceLayout();
    }

    private void hideProgress() {
        emailInput.setEnabled(true);
        clearButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        progressIcon.setVisibility(View.GONE);
        dialogView.forceLayout();
    }
    
    /**
     * The same object receives the success notice and the onCanceled notice.
     */
    public void setCallback(CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback dismissCallback) {
        this.callback = dismissCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog){
        // Requests tied to this fragment are cancelled before the listener hears onCanceled.
        UserPrefManager.getInstance().cancelRequest(this);
        if (callback != null) {
            callback.onCanceled();
        }
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Every dismissal, including the one after a successful send and a tap outside, cancels
        // requests tied to this fragment; on a cancel, onCancel has already done the same.
        UserPrefManager.getInstance().cancelRequest(this);
        super.onDismiss(dialog);
    }
}
