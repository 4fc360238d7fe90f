/*
 * Shows a modal prompt with an optional icon, an optional title, a message, a confirm button and
 * an optional second button, built from fragment arguments and from listeners the caller sets
 * before showing it. onCreate fixes the dialog style, onCreateView inflates and keeps the root
 * view, and onViewCreated calls setupViews, which reads the argument keys "iconRes", "title",
 * "message", "positiveBtnString" and "negativeBtnString". setNegativeClickListener has to be
 * called before the view is created, because setupViews decides then whether the second button is
 * shown. Each button runs its listener and then dismisses, onDismiss notifies the dismiss
 * listener, and onDestroy drops all three listeners.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import unnamed.CommonUtils;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public class CommonPromptDialogFragment extends NorviTixSuperDialogFragment {
    private View rootView;
    private View dialogLayout;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private View.OnClickListener positiveClickListener;
    private View.OnClickListener negativeClickListener;
    /**
     * Called with null from onDismiss, so it fires on every dismissal path: either button, a tap
     * outside the dialog box, or any other dismiss.
     */
    private ImageLoadingTimeControllerListener<Void> dismissListener;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate; STYLE_NO_TITLE removes the window's title area.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view itself; the root
        // is kept so setupViews can look up its children.
        rootView = inflater.inflate(R.layout.dialog_common_confirm, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // setupViews depends on rootView, which onCreateView assigned just before this callback.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        dialogLayout = rootView.findViewById(R.id.layout_dialog);
        // Size and position are zero until the first layout pass, so the entry animation waits for
        // a global layout callback instead of starting here.
        ViewTreeObserver viewTreeObserver = dialogLayout.getViewTreeObserver();
        // Slide the dialog up and fade it in once it has been laid out
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Earlier layout passes with zero size or Y are ignored, and the listener removes
                // itself only once all three are positive, so the animation starts exactly once.
                if (dialogLayout.getWidth() > 0 && dialogLayout.getHeight() > 0 && dialogLayout.getY() > 0) {
                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The start position is 60% of the device height: on a 2000 px screen the box
                    // starts at Y=1200 and slides to its laid-out Y over 200 ms while fading from
                    // 0 to 1 alpha.
                    float animY = (float) (DeviceUtil.getDeviceHeight(getContext()) * 0.6);
                    // "Y" drives View.setY by name; the end value is read now, so it is the
                    // position the layout just assigned.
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
        ImageView icon = rootView.findViewById(R.id.icon);
        titleView = rootView.findViewById(R.id.title);
        messageView = rootView.findViewById(R.id.message);
        // getInt returns 0 when the key is absent, so a missing or non-positive id keeps the icon
        // from the layout.
        if (getArguments() != null && getArguments().getInt("iconRes") > 0) {
            icon.setImageResource(getArguments().getInt("iconRes"));
        }
        // Besides toggling the title, each branch sets the message's top margin from
        // CommonUtils.dispatch, passing 15 when a title is present and 20 when it is not.
        if (getArguments() != null && getArguments().getString("title") != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getArguments().getString("title"));
            ((LinearLayout.LayoutParams) messageView.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 15}, -1099337556, 1099337559, 15)).intValue();
        } else {
            titleView.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) messageView.getLayoutParams()).topMargin = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 20}, -1099337556, 1099337559, 20)).intValue();
        }
        // Changing a LayoutParams field in place does not schedule a layout pass, so one is
        // requested here for the new margin to apply.
        messageView.requestLayout();
        if (getArguments() != null && getArguments().getString("message") != null) {
            messageView.setText(getArguments().getString("message"));
        }
        positiveButton = rootView.findViewById(R.id.positive_btn);
        // Without this key the button keeps the text from the layout.
        if (getArguments() != null && getArguments().getString("positiveBtnString") != null) {
            positiveButton.setText(getArguments().getString("positiveBtnString"));
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs before the dismissal; with no listener a tap only
                // closes the dialog.
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(v);
                }
                // Unlike dismiss, dismissAllowingStateLoss does not throw if the host has already
                // saved its state, though the dismissal may then be lost on restore.
                CommonPromptDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        negativeButton = rootView.findViewById(R.id.negative_btn);
        // Visibility is fixed here, once per view creation, so a negative listener set later does
        // not reveal the button.
        if (negativeClickListener == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            if (getArguments() != null && getArguments().getString("negativeBtnString") != null) {
                negativeButton.setText(getArguments().getString("negativeBtnString"));
            }
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeClickListener != null) {
                        negativeClickListener.onClick(v);
                    }
                    CommonPromptDialogFragment.this.dismissAllowingStateLoss();
                }
            });
        }
        if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString("message"))) {
            messageView.setText(getArguments().getString("message"));
        }
        // Making the dialog box clickable lets it consume taps inside its bounds, so they never
        // reach the root's dismiss handler below.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A tap on the root outside the dialog box closes the prompt only while the fragment is
        // cancelable.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelable()) {
                    CommonPromptDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Read at click time, so it may be replaced at any point before the tap.
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        this.negativeClickListener = listener;
    }

    public void setDismissListener(ImageLoadingTimeControllerListener<Void> listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment's own dismissal handling completes before the caller is
        // notified.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onCallback(null);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listeners releases the caller's objects so the fragment does not keep them
        // after it is destroyed.
        positiveClickListener = null;
        negativeClickListener = null;
        dismissListener = null;
        super.onDestroy();
    }
}
