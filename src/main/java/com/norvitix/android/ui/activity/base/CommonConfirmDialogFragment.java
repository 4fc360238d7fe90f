/*
 * Shows a confirmation dialog whose title, HTML message, button labels, optional checkbox prompt
 * and optional tappable link come from the fragment arguments, while listeners, callbacks and
 * visibility flags are set through setters before the view is created. setupViews binds all of
 * this once the layout is inflated and starts a slide-up fade-in of the card. Each button, a back
 * press and, when enabled, a tap outside the card runs its listener and then dismisses.
 * clickBlocked keeps the back and outside-tap paths from firing the negative listener, and
 * isConfirmed reads the checkbox once the view exists.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SpannableHelper;
import unnamed.StringUtils;
import unnamed.UrlOpener;

public class CommonConfirmDialogFragment extends NorviTixSuperDialogFragment {

    /**
     * Argument key for the checkbox prompt; a non-empty value shows the checkbox row, and a null
     * or empty value hides it.
     */
    public static final String CONFIRM_MESSAGE_KEY = "ConfirmMessage";
    /**
     * Argument keys for the link: clickHtmlKey names the part of the message to make tappable and
     * clickUrlKey the address it opens, and both must be present for a link to be built.
     */
    public static String clickUrlKey = "clickurl";
    public static String clickHtmlKey = "clickhtml";
    private Button positiveButton;
    private Button negativeButton;
    private View rootView;
    private View dialogLayout;
    private View confirmBoxLayout;
    private TextView confirmBoxMsg;
    private CheckBox confirmBox;
    /**
     * These flags are read only in setupViews, so they and their setters take effect only when set
     * before the view is created; setHideNegativeButton and setShowNegativeButton write the same
     * field, so the last call wins.
     */
    private boolean hideNegativeButton = false;
    private boolean hidePositiveButton = false;
    private boolean clickAnywhereToDismiss = false;

    public void setHideNegativeButton(boolean hideNegativeButton) {
        this.hideNegativeButton = hideNegativeButton;
    }

    public void setShowNegativeButton(boolean showNegativeButton) {
        this.hideNegativeButton = !showNegativeButton;
    }

    public void setShowPositiveButton(boolean showPositiveButton) {
        this.hidePositiveButton = !showPositiveButton;
    }

    public void setClickAnywhereToDismiss(boolean clickAnywhereToDismiss) {
        this.clickAnywhereToDismiss = clickAnywhereToDismiss;
    }

    private View.OnClickListener positiveListener, negativeListener;
    private View.OnClickListener closeListener;
    private ImageLoadingTimeControllerListener<Void> dismissCallback;
    private ImageLoadingTimeControllerListener<Void> cancelCallback;
    private TextView titleView;
    private TextView messageView;
    protected ImageView iconView;
    /**
     * Applied in setupViews, so setIconResId changes the icon only when called before the view is
     * created.
     */
    private int iconResId = R.drawable.a_common_alert;
    /**
     * When true, back presses and outside taps skip the negative listener, and back falls through
     * to closeListener instead; the dialog still closes in every case.
     */
    private boolean clickBlocked = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(this.getActivity(), getTheme()) {
            // If the negative button is bound, the dialog is cancelable and clicks are not
            // blocked, back replays the negative click, which runs negativeListener and dismisses;
            // otherwise closeListener runs. The dialog is then dismissed either way, even when it
            // is not cancelable.
            @Override
            public void onBackPressed() {
                if (negativeButton != null && CommonConfirmDialogFragment.this.isCancelable() && !clickBlocked) {
                    negativeButton.performClick();
                } else if (closeListener != null) {
                    closeListener.onClick(rootView);
                }
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_common_confirm, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setupViews runs before the superclass hook, so views and listeners are already bound
        // when that hook runs.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    protected void setupViews() {
        Bundle bundle = getArguments();

        dialogLayout = rootView.findViewById(R.id.layout_dialog);
        // Waits for a layout pass in which the card has a size and a positive Y, then removes
        // itself so the entrance plays only once.
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialogLayout.getWidth() > 0 && dialogLayout.getHeight() > 0 && dialogLayout.getY() > 0) {
                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Slides the card from 60% of the device height to its laid-out Y while fading
                    // it in over 200 ms; on a 2000 px tall device, for example, it starts at Y
                    // 1200.
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(dialogLayout, "Y",
                            (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), dialogLayout.getY());
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(dialogLayout, View.ALPHA, 0f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(translationY, fadeIn);
                    animatorSet.setDuration(200);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
                    animatorSet.start();
                }
            }
        });

        iconView = rootView.findViewById(R.id.icon);
        iconView.setImageResource(iconResId);
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.message);
        // With no title, the title is hidden and the message's top margin comes from
        // CommonUtils.dispatch given the context and 20; with a title, the same call is made with
        // 15.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("title"))) {
            titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageView.getLayoutParams();
            params.topMargin = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(20)},
                    -1099337556, 1099337559, 20)).intValue();
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(bundle.getString("title"));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageView.getLayoutParams();
            params.topMargin = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(15)},
                    -1099337556, 1099337559, 15)).intValue();
        }

        // A null message hides the view, while an empty string keeps it visible but blank; the
        // text is parsed as HTML, so tags in the argument render as styling.
        if (bundle == null || bundle.getString("message") == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
        messageView.requestLayout();
        if (bundle != null && bundle.getString("message") != null) {
            messageView.setText(Html.fromHtml(bundle.getString("message")));
        }

        positiveButton = rootView.findViewById(R.id.positive_btn);
        negativeButton = rootView.findViewById(R.id.negative_btn);
        if (bundle != null && bundle.getString("positiveBtnString") != null) {
            positiveButton.setText(bundle.getString("positiveBtnString"));
        }
        // Both buttons run their listener, if any, and then always dismiss, without checking
        // clickBlocked.
        positiveButton.setOnClickListener(view -> {
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
            this.dismissAllowingStateLoss();
        });
        if (bundle != null && bundle.getString("negativeBtnString") != null) {
            negativeButton.setText(bundle.getString("negativeBtnString"));
        }
        negativeButton.setOnClickListener(view -> {
            if (negativeListener != null) {
                negativeListener.onClick(view);
            }
            this.dismissAllowingStateLoss();
        });
        negativeButton.setVisibility(hideNegativeButton ? View.GONE : View.VISIBLE);
        positiveButton.setVisibility(hidePositiveButton ? View.GONE : View.VISIBLE);
        // A tap on the area around the card runs the negative listener unless clicks are blocked,
        // then dismisses.
        if (clickAnywhereToDismiss) {
            rootView.setOnClickListener((view) -> {
                if (negativeListener != null && !clickBlocked) {
                    negativeListener.onClick(view);
                }
                this.dismissAllowingStateLoss();
            });
        }

        confirmBoxLayout = rootView.findViewById(R.id.layout_confirm_box);
        confirmBox = rootView.findViewById(R.id.confirm_box);
        confirmBoxMsg = rootView.findViewById(R.id.confirm_box_msg);
        String msg = bundle == null ? null : bundle.getString(CONFIRM_MESSAGE_KEY);
        if (!StringUtils.isEmpty(msg)) {
            confirmBoxLayout.setVisibility(View.VISIBLE);
            confirmBoxMsg.setText(msg);
        } else {
            confirmBoxLayout.setVisibility(View.GONE);
        }

        if (bundle != null && !StringUtils.isEmpty(bundle.getString("message"))) {
            messageView.setText(Html.fromHtml(bundle.getString("message")));
        }

        // Consumes taps on the card itself so they never reach the root view's dismiss handler.
        dialogLayout.setOnClickListener(v -> {
            // Just eats down the click
        });

        // The link text is matched against the message as displayed, which is the plain text left
        // after HTML parsing, not the raw argument.
        if (bundle != null && bundle.getString(clickHtmlKey) != null && bundle.getString(clickUrlKey) != null) {
            final String clickText = bundle.getString(clickHtmlKey, "");
            final String toLinkMessage = messageView.getText().toString();
            final String url = bundle.getString(clickUrlKey, "");
            setupMessageLink(clickText, toLinkMessage, url);
        }

        // A cancelable dialog gets the same outside-tap handler, so outside taps dismiss it
        // whether or not clickAnywhereToDismiss was set.
        if (isCancelable()) {
            rootView.setOnClickListener((view) -> {
                if (negativeListener != null && !clickBlocked) {
                    negativeListener.onClick(view);
                }
                this.dismissAllowingStateLoss();
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, whether from a button, a back press or a cancellation.
        if (dismissCallback != null) dismissCallback.onCallback(null);
    }

    /**
     * Runs when the dialog is cancelled (e.g. a touch outside the window), not on button clicks.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelCallback != null) cancelCallback.onCallback(null);
    }

    /**
     * Fires only when the button exists and is visible, so it does nothing before setupViews or
     * when the button is hidden.
     */
    public void clickPositive() {
        if (positiveButton != null && positiveButton.getVisibility() == View.VISIBLE) {
            positiveButton.callOnClick();
        }
    }

    public void clickNegative() {
        if (negativeButton != null && negativeButton.getVisibility() == View.VISIBLE) {
            negativeButton.callOnClick();
        }
    }

    public void setDismissCallback(ImageLoadingTimeControllerListener<Void> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setCancelCallback(ImageLoadingTimeControllerListener<Void> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setPositiveClickListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * Runs when back closes the dialog without going through the negative button.
     */
    public void setCloseClickListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setNegativeClickListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Wraps the link text in a bold span coloured R.color.o whose click opens url from the hosting
     * activity; SpannableHelper applies the span over the whole message text.
     */
    private void setupMessageLink(String toHtml, String toLinkMessage, final String url) {

        List<SpannableHelper.ColoredSpan> spans = new ArrayList<>();

        spans.add(new SpannableHelper.ColoredSpan(toHtml, R.color.o, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.open(getActivity(), url);
            }
        }, Typeface.BOLD));

        SpannableHelper.applySpans(messageView, toLinkMessage, spans);
    }

    @Override
    public void onDestroy() {
        // After destroy, dismiss and cancel notices reach no caller, because these references are
        // dropped here.
        positiveListener = null;
        negativeListener = null;
        dismissCallback = null;
        cancelCallback = null;
        super.onDestroy();
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Valid only after setupViews, since it reads views bound there; it returns false whenever no
     * checkbox prompt was given, whatever the checkbox state.
     */
    public boolean isConfirmed() {
        return confirmBoxLayout.getVisibility() == View.VISIBLE && confirmBox.isChecked();
    }

    public void setClickBlocked(boolean clickBlocked) {
        this.clickBlocked = clickBlocked;
    }
}
