/*
 * Base for single-field input dialogs whose subclass decides acceptance through validateInput.
 * Setup in onViewCreated slides and fades the panel in, fills the field from the inputString
 * argument, then focuses it and shows the keyboard. Typing hides any error and enables OK only
 * while the field is non-empty. OK calls onConfirm only when validateInput passes and a listener
 * is set, and leaves dismissal to the caller, which can use showProgress, hideProgress and
 * showError meanwhile. Tapping the backdrop or cancelling hides the keyboard and sends a null
 * callback.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public abstract class VerifyInputDialogFragment extends NorviTixSuperDialogFragment {

    protected TextView titleView;
    protected TextView messageView;
    protected EditText inputEditText;
    private ImageView clearIconView;
    private ImageView progressIcon;
    protected TextView errorView;
    protected Button okButton;
    protected View errorLayout;
    protected View separateView;

    private View rootView;
    private View dialogLayout;
    /**
     * Receives onCallback(null) when the dialog is closed by a backdrop tap or cancel, never on
     * confirm.
     */
    private ImageLoadingTimeControllerListener callbackListener;
    private InputConfirmListener inputConfirmListener;

    public interface InputConfirmListener {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_verify_input_layout, container, true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are found and wired before the superclass hook runs.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setupViews() {
        dialogLayout = rootView.findViewById(R.id.layout_dialog);
        // Same entry animation as the other dialogs: waits for a positive size and Y, removes
        // itself, then rises from 60% of the device height to the laid-out Y while fading in over
        // 200 ms.
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialogLayout.getWidth() > 0
                        && dialogLayout.getHeight() > 0
                        && dialogLayout.getY() > 0) {
                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ObjectAnimator yAnim = ObjectAnimator.ofFloat(dialogLayout, "Y", (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), dialogLayout.getY());
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0.0f, 1.0f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(yAnim, alphaAnim);
                    animatorSet.setDuration(200);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
                    animatorSet.start();
                }
            }
        });

        titleView = (TextView) rootView.findViewById(R.id.title);
        messageView = (TextView) rootView.findViewById(R.id.message);

        inputEditText = (EditText) rootView.findViewById(R.id.input);
        clearIconView = (ImageView) rootView.findViewById(R.id.clear_recent);

        okButton = (Button) rootView.findViewById(R.id.okButton);
        errorLayout = rootView.findViewById(R.id.error_layout);
        separateView = rootView.findViewById(R.id.separate);
        errorView = (TextView) rootView.findViewById(R.id.error);

        progressIcon = (ImageView) rootView.findViewById(R.id.progress_icon);
        ((AnimationDrawable) progressIcon.getDrawable()).start();

        // Listeners are bound before the prefill so the text watcher sees the prefilled text and
        // enables OK and the clear icon for it.
        bindListeners();

        if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString("inputString"))) {
            inputEditText.setText(getArguments().getString("inputString"));
        }
        // Runs 200 ms after setup returns, with the prefilled text already in place, so the cursor
        // lands at its end before focus and the keyboard are requested.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEditText.setSelection(inputEditText.getText().length());
                inputEditText.requestFocus();
                inputEditText.setFocusableInTouchMode(true);
                inputEditText.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEditText, 0);
            }
        }, 200);
    }

    private void bindListeners() {
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a shown error and restores the separator line that showError
                // recolored and resized.
                errorLayout.setVisibility(View.GONE);

                separateView.setBackgroundResource(R.color.separate_line);
                separateView.getLayoutParams().height = (int) CommonUtils.dispatch(new Object[]{getContext(),
                        1}, -1099337556, 1099337559, 1);
                separateView.requestLayout();

                // An empty field hides the clear icon and disables OK, so validateInput is never
                // reached with empty text from a tap.
                if (StringUtils.isEmpty(inputEditText.getText().toString())) {
                    rootView.findViewById(R.id.clear_recent).setVisibility(View.GONE);
                    okButton.setEnabled(false);
                    okButton.setTextColor(getResources().getColor(R.color.gy));
                } else {
                    rootView.findViewById(R.id.clear_recent).setVisibility(View.VISIBLE);
                    okButton.setEnabled(true);
                    okButton.setTextColor(getResources().getColor(R.color.br));
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput is the subclass's check; on failure it is expected to report via
                // showError, as nothing else happens here.
                if (validateInput()) {
                    if (inputConfirmListener != null) {
                        errorLayout.setVisibility(View.GONE);

                        separateView.setBackgroundResource(R.color.separate_line);
                        separateView.getLayoutParams().height = (int) CommonUtils.dispatch(new Object[]{getContext(),
                                1}, -1099337556, 1099337559, 1);
                        separateView.requestLayout();

                        // The dialog stays open after confirm; the listener decides when to
                        // dismiss, for example after showProgress and a request.
                        inputConfirmListener.onConfirm();
                    }
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                dismissAllowingStateLoss();
                if (callbackListener != null) {
                    callbackListener.onCallback(null);
                }
            }
        });

        rootView.findViewById(R.id.clear_recent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this icon and disables OK.
                inputEditText.setText("");
            }
        });

        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume taps inside the dialog so they don't reach the root's dismiss
            }
        });

        // Keyboard is hidden before dismissing, while the field's window token is still valid; the
        // callback fires after dismissal.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                dismissAllowingStateLoss();
                if (callbackListener != null) {
                    callbackListener.onCallback(null);
                }
            }
        });
    }

    protected abstract boolean validateInput();

    /**
     * Disables the field and swaps OK and the clear icon for the spinner so the input cannot
     * change while work is pending.
     */
    public void showProgress() {
        inputEditText.setEnabled(false);
        clearIconView.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        progressIcon.setVisibility(View.VISIBLE);
        rootView.forceLayout();
    }

    /**
     * Restores the field, OK and clear icon and hides the spinner, reversing showProgress.
     */
    public void hideProgress() {
        inputEditText.setEnabled(true);
        clearIconView.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        progressIcon.setVisibility(View.GONE);
        rootView.forceLayout();
    }

    /**
     * Shows the message and turns the separator into the error state with the color o and the
     * value from CommonUtils.dispatch for 2; the next edit or a passing OK restores it.
     */
    public void showError(String error) {
        errorLayout.setVisibility(View.VISIBLE);
        errorView.setText(error);

        separateView.setBackgroundResource(R.color.o);
        separateView.getLayoutParams().height = (int) CommonUtils.dispatch(new Object[]{getContext(),
                2}, -1099337556, 1099337559, 2);
        separateView.requestLayout();
    }

    /**
     * True only when the fragment is attached to a live, non-finishing activity and is not being
     * removed, which callers can check before calling the view methods after async work.
     */
    public boolean isDialogActive() {
        synchronized (this) {
            return getActivity() != null && !getActivity().isFinishing() && isAdded() && !isRemoving();
        }
    }

    public void setInputConfirmListener(InputConfirmListener inputConfirmListener) {
        this.inputConfirmListener = inputConfirmListener;
    }

    /**
     * Only valid after the view is created, since inputEditText is set in setupViews.
     */
    public String getInputText() {
        return inputEditText.getText().toString();
    }

    /**
     * Back press or an outside touch reaches here instead of the root click handler; the keyboard
     * is hidden and the null callback sent the same way.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (callbackListener != null) {
            callbackListener.onCallback(null);
        }
    }

    public void setCallbackListener(ImageLoadingTimeControllerListener callbackListener) {
        this.callbackListener = callbackListener;
    }
}
