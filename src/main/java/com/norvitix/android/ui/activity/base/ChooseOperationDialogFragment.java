/*
 * Two-button confirm dialog whose title, message and button labels come from the fragment
 * arguments, made by newInstance or from a ready Bundle. Callers set optional positive and
 * negative click listeners, a cancel callback and the message's text appearance and line spacing
 * before the view is created, because setupViews reads those fields once. Each button runs its
 * listener and then dismisses; a tap outside the dialog box or a cancel runs the cancel callback
 * with true. On first layout the box slides up from 60% of the screen height while fading in.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import unnamed.ImageLoadingTimeControllerListener;

public class ChooseOperationDialogFragment extends NorviTixSuperDialogFragment {

    /**
     * newInstance never sets KEY_TITLE, so a title shows only when the Bundle given to
     * newInstanceFromBundle holds one.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_POSITIVE_BTN_STRING = "positiveBtnString";
    public static final String KEY_NEGATIVE_BTN_STRING = "negativeBtnString";

    private View.OnClickListener positiveClickListener;
    private View.OnClickListener negativeClickListener;

    private View rootView;
    private View layoutDialog;
    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    /**
     * Defaults used by setupViews: 10 extra pixels between lines and a multiplier of 1, so spacing
     * is the font's own plus 10px unless setLineSpacing changes it.
     */
    private int messageTextAppearance = R.style.BGY20N;
    private float lineSpacingAdd = 10;
    private float lineSpacingMult = 1;

    private ImageLoadingTimeControllerListener<Boolean> cancelCallback;

    public static ChooseOperationDialogFragment newInstance(String message, String postiveBtnString, String negativeBtnString) {

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE_BTN_STRING, postiveBtnString);
        args.putString(KEY_NEGATIVE_BTN_STRING, negativeBtnString);

        ChooseOperationDialogFragment fragment = new ChooseOperationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChooseOperationDialogFragment newInstanceFromBundle(Bundle bundle) {
        ChooseOperationDialogFragment fragment = new ChooseOperationDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPositiveClickListener(View.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

    public void setNegativeClickListener(View.OnClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_choose_operation, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        layoutDialog = rootView.findViewById(R.id.layout_dialog);
        // Waits for a layout pass with positive width, height and Y, since the laid-out Y is the
        // animation's end point; the listener then removes itself so the animation runs once.
        layoutDialog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layoutDialog.getWidth() > 0 && layoutDialog.getHeight() > 0 && layoutDialog.getY() > 0) {
                    layoutDialog.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // For a 2000px-tall device the box starts at Y 1200 and moves to its laid-out
                    // Y over 200 ms while alpha goes from 0 to 1.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(layoutDialog, "Y",
                            (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6), layoutDialog.getY());
                    ObjectAnimator oa2 = ObjectAnimator.ofFloat(layoutDialog, View.ALPHA,
                            0f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(oa, oa2);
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
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.message);
        // Applied once here, so setMessageTextAppearance and setLineSpacing only take effect when
        // called before the view is created.
        TextViewCompat.setTextAppearance(messageView, messageTextAppearance);
        messageView.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        positiveButton = rootView.findViewById(R.id.okButton);
        negativeButton = rootView.findViewById(R.id.cancelButton);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(KEY_TITLE);
            // An empty or missing title hides the view; the message and button labels are replaced
            // only when non-null, so the layout's own text stays otherwise.
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(arguments.getString(KEY_TITLE));
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (arguments.getString(KEY_MESSAGE) != null) {
                messageView.setText(getArguments().getString(KEY_MESSAGE));
            }
            if (arguments.getString(KEY_POSITIVE_BTN_STRING) != null) {
                positiveButton.setText(getArguments().getString(KEY_POSITIVE_BTN_STRING));
            }
            if (arguments.getString(KEY_NEGATIVE_BTN_STRING) != null) {
                negativeButton.setText(getArguments().getString(KEY_NEGATIVE_BTN_STRING));
            }
        }

        // The listener runs before the dismiss, while the fragment is still attached.
        positiveButton.setOnClickListener(view -> {
            if (positiveClickListener != null) {
                positiveClickListener.onClick(view);
            }
            ChooseOperationDialogFragment.this.dismissAllowingStateLoss();
        });
        negativeButton.setOnClickListener(view -> {
            if (negativeClickListener != null) {
                negativeClickListener.onClick(view);
            }
            ChooseOperationDialogFragment.this.dismissAllowingStateLoss();
        });
        // consume clicks on the dialog so they do not reach the root view
        layoutDialog.setOnClickListener(view -> {
        });
        // The root fills the area around the dialog box, whose own empty click listener keeps taps
        // on the box from reaching here.
        rootView.setOnClickListener(view -> {
            if (cancelCallback != null) {
                cancelCallback.onCallback(true);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelCallback != null) {
            cancelCallback.onCallback(true);
        }
    }

    public void setMessageTextAppearance(int messageTextAppearance) {
        this.messageTextAppearance = messageTextAppearance;
    }

    public void setLineSpacing(float add, float mult) {
        this.lineSpacingAdd = add;
        this.lineSpacingMult = mult;
    }

    public void setCancelCallback(ImageLoadingTimeControllerListener<Boolean> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
