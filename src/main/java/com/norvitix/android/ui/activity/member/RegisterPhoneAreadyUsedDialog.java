/*
 * Shows a dialog saying a phone number is already in use, with a login button and a register
 * button. Callers build it through newInstance and may pass a "message" string in the arguments.
 * They set click callbacks with the two setters. Each button runs its callback, if one is set, and
 * then dismisses the dialog. After layout, the card slides up into place while fading in, and taps
 * on the backdrop dismiss the dialog only when it is cancelable.
 */
package com.norvitix.android.ui.activity.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

public class RegisterPhoneAreadyUsedDialog extends NorviTixSuperDialogFragment {

    private View rootView;
    private View dialogLayout;
    private TextView loginButton;
    private TextView registerButton;
    private TextView messageView;

    private View.OnClickListener loginClickListener;
    private View.OnClickListener registerClickListener;

    /**
     * Stores the cancelable flag and the argument bundle on the new fragment; with a null bundle
     * the message view keeps its layout text.
     */
    public static RegisterPhoneAreadyUsedDialog newInstance(final Bundle bundle, final boolean isCancelable) {
        final RegisterPhoneAreadyUsedDialog fragment = new RegisterPhoneAreadyUsedDialog();
        fragment.setCancelable(isCancelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final
    Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.registe_phono_already_use_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // setupViews reads rootView, which onCreateView assigned before this callback runs.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        dialogLayout = rootView.findViewById(R.id.layout_dialog);

        // A layout pass can fire before the card has a size or a position. The listener waits
        // until width, height and Y are all positive, then removes itself so the entrance
        // animation plays only once.
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (dialogLayout.getWidth() > 0
                        && dialogLayout.getHeight() > 0
                        && dialogLayout.getY() > 0f) {

                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Animation
                    final ObjectAnimator transYAnimator = ObjectAnimator.ofFloat(dialogLayout,
                            "Y", (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), dialogLayout.getY());
                    final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0f, 1f);
                    // Both animators run together for 200 ms: the card moves from 60% of the
                    // device height up to its laid-out Y while alpha goes from 0 to 1; on a device
                    // 2000 pixels tall it starts at Y 1200.
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(transYAnimator, alphaAnimator);
                    set.setDuration(200);
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                        }

                    });
                    set.start();
                }
            }

        });

        messageView = (TextView) rootView.findViewById(R.id.message);
        // A bundle without a "message" string leaves the view's existing text unchanged.
        if (getArguments() != null && getArguments().getString("message") != null) {
            messageView.setText(getArguments().getString("message"));
        }
        loginButton = (TextView) rootView.findViewById(R.id.loginButton);
        registerButton = (TextView) rootView.findViewById(R.id.registerButton);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (loginClickListener != null) {
                    loginClickListener.onClick(v);
                }
                // Dismissal follows whether or not a callback was set, and the state-loss variant
                // does not throw if the host has already saved its state.
                dismissAllowingStateLoss();
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (registerClickListener != null) {
                    registerClickListener.onClick(v);
                }
                dismissAllowingStateLoss();
            }
        });


        // Handle Dialog Event
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Consume clicks inside the dialog so they don't dismiss it
            }
        });

        // Tapping outside the card dismisses the dialog only when it was created cancelable.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (isCancelable()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Read at click time, so a callback set after the views exist still takes effect.
     */
    public void setLoginClickListener(final View.OnClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    public void setRegisterClickListener(final View.OnClickListener registerClickListener) {
        this.registerClickListener = registerClickListener;
    }

    /**
     * True only while the fragment is attached to a host activity that is not finishing and the
     * fragment itself is not being removed.
     */
    public boolean isFragmentActive() {
        synchronized (this) {
            return getActivity() != null && !getActivity().isFinishing() && isAdded() && !isRemoving();
        }
    }
}
