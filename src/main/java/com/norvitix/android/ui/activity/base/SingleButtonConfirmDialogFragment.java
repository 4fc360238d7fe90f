/*
 * Shows a one-button confirmation dialog. Its title, message and button label come from the
 * fragment arguments under the keys title, message and btnString, while the icon, OK listener,
 * dismiss listener and auto-dismiss delay are set through setters before it is shown.
 * onViewCreated runs setupViews to bind these values and queue the slide-and-fade entrance, then
 * starts the optional timer. Fields and setupViews are protected, so subclasses can reach the
 * inflated views and extend the setup.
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

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;
import com.belritec.util.Log;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public class SingleButtonConfirmDialogFragment extends NorviTixSuperDialogFragment {

    protected View rootView;
    protected View dialogContainer;
    protected TextView titleView;
    private TextView messageView;
    protected Button okButton;

    private ImageLoadingTimeControllerListener<Boolean> dismissListener;
    private View.OnClickListener okListener;
    /**
     * Defaults to the alert drawable; setIconResId must be called before the view is created to
     * change it.
     */
    private int iconResId = R.drawable.a_common_alert;
    /**
     * Above 0, the dialog closes by itself this many milliseconds after its view is created.
     */
    private int dismissDelay = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_single_button_confirm, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        setupViews();
        super.onViewCreated(view, savedInstanceState);
        // The timer is posted on the root view and closes with state loss allowed, so it still
        // works after the activity saved its state.
        if (dismissDelay > 0) {
            view.postDelayed(this::dismissAllowingStateLoss, dismissDelay);
        }
    }

    protected void setupViews() {
        this.dialogContainer = rootView.findViewById(R.id.layout_dialog);
        // Once laid out, slide the dialog up from below while fading it in
        this.dialogContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Retried on each layout pass until the card has a size and a positive Y, then
                // removed so it fires once. The card rises from 60% of device height, such as 1200
                // px on a 2000 px screen, to its laid-out Y in 200 ms while fading in.
                if (SingleButtonConfirmDialogFragment.this.dialogContainer.getWidth() > 0 && SingleButtonConfirmDialogFragment.this.dialogContainer.getHeight() > 0 && SingleButtonConfirmDialogFragment.this.dialogContainer.getY() > 0) {
                    SingleButtonConfirmDialogFragment.this.dialogContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ObjectAnimator animation = ObjectAnimator.ofFloat(SingleButtonConfirmDialogFragment.this.dialogContainer, "Y", new float[]{(float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), SingleButtonConfirmDialogFragment.this.dialogContainer.getY()});
                    ObjectAnimator objectAnimatorFadeIn = ObjectAnimator.ofFloat(SingleButtonConfirmDialogFragment.this.dialogContainer, View.ALPHA, new float[]{0f, 1f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animation, objectAnimatorFadeIn);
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
        // A missing icon view, a view of another type or a bad resource id throws here; the
        // exception is only logged and setup continues.
        try {
            ((ImageView) rootView.findViewById(R.id.icon)).setImageResource(iconResId);
        } catch (Exception e) {
            Log.e("error", e);
        }
        this.messageView = (TextView) rootView.findViewById(R.id.message);
        this.titleView = (TextView) rootView.findViewById(R.id.tvTitleSingleBtnDialog);
        this.okButton = (Button) rootView.findViewById(R.id.okButton);
        // Each argument is applied only when the bundle exists and the value is non-empty,
        // otherwise the layout's default stays.
        if (this.getArguments() != null && !StringUtils.isEmpty(this.getArguments().getString("btnString")))
            this.okButton.setText(this.getArguments().getString("btnString"));
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener != null)
                    okListener.onClick(v);

                // The OK path never calls the dismiss listener, which fires only on cancel-style
                // closes through an outside tap or onCancel.
                SingleButtonConfirmDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        if (this.getArguments() != null && !StringUtils.isEmpty(this.getArguments().getString("message")))
            this.messageView.setText(this.getArguments().getString("message"));
        // The title view is made visible only when a non-empty title is given.
        if (this.getArguments() != null && !StringUtils.isEmpty(this.getArguments().getString("title"))) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.getArguments().getString("title"));
        }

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
                // An outside tap counts as a cancel: when cancelable, it reports true to the
                // dismiss listener before closing.
                if(isCancelable()) {
                    if (SingleButtonConfirmDialogFragment.this.dismissListener != null) {
                        SingleButtonConfirmDialogFragment.this.dismissListener.onCallback(true);
                    }
                    SingleButtonConfirmDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Covers cancels handled by the dialog itself, such as the back key; the listener again
        // receives true, and nothing is reported when the dialog is not cancelable.
        if(isCancelable() && this.dismissListener != null)
            this.dismissListener.onCallback(true);
    }


    public void setDismissListener(ImageLoadingTimeControllerListener<Boolean> dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOkListener(final View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setIconResId(final int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Takes milliseconds; only values above 0 start the timer, and it must be set before
     * onViewCreated runs.
     */
    public void setDismissDelay(int dismissDelay) {
        this.dismissDelay = dismissDelay;
    }
}
