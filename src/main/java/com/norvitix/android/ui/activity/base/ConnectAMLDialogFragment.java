/*
 * Shows a prompt offering to connect, with a connect button, a skip button, a "don't connect"
 * checkbox row and a tap-outside area. The lifecycle matches the other dialog: onCreate sets the
 * style, onCreateView keeps the root, and onViewCreated runs setupViews, which starts the entry
 * animation and then wires the clicks. The connect button runs only the positive listener, while
 * skip, a tap outside and onCancel report true to the result listener. Each tap on the checkbox
 * row flips the box and immediately writes its state to the application's preferences through
 * setNoConnectChecked.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import unnamed.ImageLoadingTimeControllerListener;

public class ConnectAMLDialogFragment extends NorviTixSuperDialogFragment {
    private View rootView;
    private View dialogLayout;
    private View.OnClickListener positiveClickListener;
    private View.OnClickListener negativeClickListener;
    /**
     * Given true on skip, on an outside tap and on cancel; the connect button never calls it.
     */
    private ImageLoadingTimeControllerListener<Boolean> resultListener;
    private CheckBox noConnectCheckBox;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_connect_aml_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        dialogLayout = rootView.findViewById(R.id.layout_dialog);
        // Slide the dialog up and fade it in once it has been laid out
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a laid-out box with positive size and Y, then removes itself so the
                // slide from 60% of the device height and fade-in run once.
                if (dialogLayout.getWidth() > 0 && dialogLayout.getHeight() > 0 && dialogLayout.getY() > 0) {
                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    float animY = (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6);
                    ObjectAnimator moveY = ObjectAnimator.ofFloat(dialogLayout, "Y", animY, dialogLayout.getY());
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0, 1);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(moveY, alpha);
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
        noConnectCheckBox = rootView.findViewById(R.id.no_connect_check);
        // The checkbox is looked up before the click handlers are wired because the row's handler
        // reads it.
        setupClickListeners();
    }

    private void setupClickListeners() {
        rootView.findViewById(R.id.connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no positive listener, connect just closes the dialog.
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(v);
                }
                ConnectAMLDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        rootView.findViewById(R.id.no_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(v);
                }
                // Runs after the negative listener and before dismissal, so the result is reported
                // while the fragment is still attached.
                resultListener.onCallback(true);
                ConnectAMLDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        // The whole row acts as the toggle, and the new state is saved on every tap, so it
        // persists however the dialog later closes.
        rootView.findViewById(R.id.no_connect_check_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noConnectCheckBox.setChecked(!noConnectCheckBox.isChecked());
                ((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getPreferences().setNoConnectChecked(noConnectCheckBox.isChecked());
            }
        });

        // Consumes taps inside the dialog box so they do not reach the root's handler and close
        // the dialog.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Unlike the back key, which goes through onCancel, this outside tap closes the dialog
        // whether or not the fragment is cancelable, and it reports true.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultListener != null) {
                    resultListener.onCallback(true);
                }
                ConnectAMLDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        this.negativeClickListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires when the dialog itself is cancelled, for example by the back key; the button
        // dismissals use dismissAllowingStateLoss, which does not pass through here.
        super.onCancel(dialog);
        if (resultListener != null) {
            resultListener.onCallback(true);
        }
    }

    /**
     * Must be set before the skip button can be tapped, since that handler calls it
     * unconditionally.
     */
    public void setResultListener(ImageLoadingTimeControllerListener<Boolean> listener) {
        this.resultListener = listener;
    }


}
