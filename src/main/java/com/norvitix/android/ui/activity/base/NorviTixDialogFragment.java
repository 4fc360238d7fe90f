/*
 * Shows a message dialog with an optional icon, an OK button and an optional cancel button, all
 * configured through the static factory before it is shown. When the view is created, the layout
 * is inflated and setupViews binds the stored text and listeners. It also wires dismissal for the
 * buttons, for taps outside the card and for an optional timer, and queues a one-time
 * slide-and-fade entrance. onDismiss reports dismissals to the dismiss listener when one is set,
 * and onDestroy drops every listener reference.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public class NorviTixDialogFragment extends NorviTixSuperDialogFragment {
    private int iconResId;
    private String message;
    private String buttonText;
    private String cancelText;
    private View rootView;
    private View.OnClickListener positiveListener;
    private View.OnClickListener cancelListener;
    private ImageLoadingTimeControllerListener<Void> dismissListener;
    private View dialogContainer;
    private int autoDismissDelay;

    /**
     * Values go straight into fields instead of the arguments bundle, so only this factory
     * configures an instance. A null cancelListener removes the cancel button, an empty buttonText
     * or cancelText keeps the layout's label, and autoDismissDelay is in milliseconds and enables
     * auto-dismiss only above 0.
     */
    public static NorviTixDialogFragment create(int iconResId, String message, String buttonText, final String cancelText, View.OnClickListener positiveListener, final View.OnClickListener cancelListener, ImageLoadingTimeControllerListener<Void> dismissListener, boolean cancelable, int autoDismissDelay) {
        NorviTixDialogFragment fragment = new NorviTixDialogFragment();
        fragment.iconResId = iconResId;
        fragment.message = message;
        fragment.buttonText = buttonText;
        fragment.cancelText = cancelText;
        fragment.positiveListener = positiveListener;
        fragment.cancelListener = cancelListener;
        fragment.dismissListener = dismissListener;
        fragment.autoDismissDelay = autoDismissDelay;
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the app's dialog theme with no title bar; setStyle has to run here, before the
        // dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The root is kept because setupViews finds every child through it and uses it as the
        // outside-tap target.
        this.rootView = inflater.inflate(getLayoutResId(), container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The callback gets null because its type parameter is Void; it runs for every dismissal
        // path, whether a button, an outside tap, the timer or a cancel.
        super.onDismiss(dialog);
        if (this.dismissListener != null)
            this.dismissListener.onCallback(null);
    }

    private void setupViews() {
        this.dialogContainer = rootView.findViewById(R.id.dialog_container);
        Button okButton = (Button) rootView.findViewById(R.id.btn_ok);
        TextView cancelButton = (TextView) rootView.findViewById(R.id.btn_cancel);
        TextView messageText = (TextView) rootView.findViewById(R.id.message);
        ImageView icon = (ImageView) rootView.findViewById(R.id.icon);

        messageText.setText(this.message);
        if (!StringUtils.isEmpty(this.buttonText))
            okButton.setText(this.buttonText);
        // Only positive ids are applied, so 0 means no icon was given and the layout's own
        // drawable stays.
        if (this.iconResId > 0)
            icon.setImageResource(iconResId);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null)
                    positiveListener.onClick(v);
                // The positive listener runs first, then dismiss() closes the dialog, which leads
                // into onDismiss and the dismiss listener.
                NorviTixDialogFragment.this.dismiss();
            }
        });

        // Swallow clicks on the dialog itself so they do not reach the root view
        this.dialogContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

            }
        });

        // Clicking outside the dialog dismisses it when cancelable
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(isCancelable())
                    NorviTixDialogFragment.this.dismiss();
            }
        });

        // With no cancel listener the button is hidden and the message gets a minimum height of 82
        // dp, so the single-button card keeps some height.
        if (this.cancelListener == null) {
            cancelButton.setVisibility(View.GONE);
            messageText.setMinHeight(CommonUtils.dpToPx(getContext(), 82));
        } else {
            // With two buttons only the bottom padding changes, to 3 dp, while start, top and end
            // are kept; the relative calls respect right-to-left layouts.
            ViewCompat.setPaddingRelative(this.dialogContainer, ViewCompat.getPaddingStart(this.dialogContainer), this.dialogContainer.getPaddingTop(), ViewCompat.getPaddingEnd(this.dialogContainer), CommonUtils.dpToPx(getContext(), 3));
            if (!StringUtils.isEmpty(this.cancelText))
                cancelButton.setText(this.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check still matters because onDestroy clears the field while this
                    // closure stays attached to the button.
                    if (cancelListener != null)
                        cancelListener.onClick(v);
                    NorviTixDialogFragment.this.dismiss();
                }
            });
        }

        // The runnable checks isActive before dismissing, so nothing happens once the fragment is
        // being removed or its activity is finishing. dismissAllowingStateLoss lets it close even
        // after the activity saved its state.
        if (this.autoDismissDelay > 0)
            this.rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isActive())
                        NorviTixDialogFragment.this.dismissAllowingStateLoss();
                }
            }, this.autoDismissDelay);

        // Once laid out, slide the dialog up from below while fading it in
        this.dialogContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Retried on every layout pass until the card has a size and a positive Y, then
                // removed so the animation plays once. On a 2000 px high device the card moves
                // from 1200 px (60%) to its laid-out Y over 200 ms while alpha goes from 0 to 1.
                if (NorviTixDialogFragment.this.dialogContainer.getWidth() > 0 && NorviTixDialogFragment.this.dialogContainer.getHeight() > 0 && NorviTixDialogFragment.this.dialogContainer.getY() > 0) {
                    NorviTixDialogFragment.this.dialogContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ObjectAnimator objectAnimatorTransition = ObjectAnimator.ofFloat(NorviTixDialogFragment.this.dialogContainer, "Y", new float[]{(float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), NorviTixDialogFragment.this.dialogContainer.getY()});
                    ObjectAnimator objectAnimatorFadeIn = ObjectAnimator.ofFloat(NorviTixDialogFragment.this.dialogContainer, View.ALPHA, new float[]{0f, 1f});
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

    private int getLayoutResId() {
        return R.layout.fragment_openricedialog;
    }

    /**
     * Locks on the fragment instance while checking that it is attached to a present,
     * non-finishing activity and is not being removed.
     */
    public boolean isActive() {
        synchronized (this) {
            return getActivity() != null && !getActivity().isFinishing() && isAdded() && !isRemoving();
        }
    }

    @Override
    public void onDestroy() {
        this.positiveListener = null;
        this.cancelListener = null;
        this.dismissListener = null;
        super.onDestroy();
    }
}
