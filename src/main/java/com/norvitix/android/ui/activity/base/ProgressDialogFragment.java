/*
 * Shows a loading dialog with an animated icon and an optional message, using the same slide-up
 * and fade-in entrance as the other dialogs here. newInstance stores the message and cancelable
 * flag, and onCreateView inflates the progress layout. setupViews then binds the text, starts the
 * icon animation and queues the entrance. No button or timer closes it from within this class.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import unnamed.StringUtils;

public class ProgressDialogFragment extends NorviTixSuperDialogFragment {
    private View rootView;
    private View dialogContainer;
    private ImageView progressIcon;
    private TextView messageView;
    private String message;

    public static ProgressDialogFragment newInstance(final String message, boolean cancelable)
    {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setCancelable(cancelable);

        // The message lives only in this field, not in the arguments bundle.
        progressDialogFragment.message = message;
        return progressDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.progress_dialog, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        this.dialogContainer = rootView.findViewById(R.id.dialog_container);
        this.progressIcon = rootView.findViewById(R.id.progress_icon);
        this.messageView = rootView.findViewById(R.id.progress_message);

        // A null or empty message leaves the layout's default text in place.
        if (!StringUtils.isEmpty(this.message))
            this.messageView.setText(this.message);

        // The layout's icon drawable must be an AnimationDrawable or this cast throws; starting it
        // here begins the frame loop as soon as the view exists.
        Drawable mAnimation = this.progressIcon.getDrawable();
        ((AnimationDrawable) mAnimation).start();

        // Once laid out, slide the dialog up from below while fading it in
        this.dialogContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Retried on each layout pass until the card has a size and a positive Y, then
                // unregistered so it runs once. The card rises from 60% of device height, such as
                // 1200 px on a 2000 px screen, to its laid-out Y in 200 ms while fading in.
                if (ProgressDialogFragment.this.dialogContainer.getWidth() > 0 && ProgressDialogFragment.this.dialogContainer.getHeight() > 0 && ProgressDialogFragment.this.dialogContainer.getY() > 0) {
                    ProgressDialogFragment.this.dialogContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ObjectAnimator objectAnimatorTransition = ObjectAnimator.ofFloat(ProgressDialogFragment.this.dialogContainer, "Y", new float[]{(float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), ProgressDialogFragment.this.dialogContainer.getY()});
                    ObjectAnimator objectAnimatorFadeIn = ObjectAnimator.ofFloat(ProgressDialogFragment.this.dialogContainer, View.ALPHA, new float[]{0f, 1f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimatorTransition, objectAnimatorFadeIn);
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
    }

    /**
     * True only while attached, not being removed, and hosted by an activity that exists and is
     * not finishing; the check runs under the instance lock.
     */
    public boolean isActive() {
        synchronized (this) {
            return getActivity() != null && !getActivity().isFinishing() && isAdded() && !isRemoving();
        }
    }
}
