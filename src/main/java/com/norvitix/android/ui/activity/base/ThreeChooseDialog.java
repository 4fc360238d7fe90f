/*
 * Shows a modal choice dialog with up to three action buttons and a cancel button, and slides and
 * fades it in once it is laid out. Message, labels, typeface and text size come from the fragment
 * arguments. Listeners, flags and the icon come from setters that setupViews reads when the view
 * is created, so most of those setters only take effect if called before then. Each wired button
 * runs its optional listener and then dismisses the dialog, a tap on the backdrop also dismisses
 * it, and the last visible button gets the rounded bottom-corner background.
 */
package com.norvitix.android.ui.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.utils.DeviceUtil;

import java.util.ArrayList;

public class ThreeChooseDialog extends NorviTixSuperDialogFragment {

    private View rootView;

    /**
     * Null keeps whatever image the layout gives the icon view; read only in setupViews.
     */
    private Integer iconResId;
    private ImageView iconView;

    private TextView messageView;
    private TextView button1View;
    private TextView button2View;
    private LinearLayout button3Layout;
    private TextView cancelButton;

    /**
     * The listeners for button 1, button 2 and cancel are looked up when clicked, so they may be
     * set at any time; button3Listener is checked once in setupViews and must be set before the
     * view is created.
     */
    private View.OnClickListener button1Listener;
    private View.OnClickListener button2Listener;
    private View.OnClickListener button3Listener;
    private View.OnClickListener cancelListener;

    /**
     * All flags default to true, so a dialog built with no setters shows every button, the button
     * 2 separator and the cancel separator, and cancels on outside touch.
     */
    private boolean showCancelButton = true;
    private boolean showButton2Separator = true;
    private boolean button3Visible = true;
    private boolean cancelOnTouchOutside = true;

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setButton1Listener(View.OnClickListener button1Listener) {
        this.button1Listener = button1Listener;
    }

    public void setButton2Listener(View.OnClickListener button2Listener) {
        this.button2Listener = button2Listener;
    }

    /**
     * Returns this so it can be chained. A non-null listener here is what wires button 3 and makes
     * it visible.
     */
    public ThreeChooseDialog setButton3Listener(View.OnClickListener button3Listener) {
        this.button3Listener = button3Listener;
        return this;
    }

    /**
     * False hides both the cancel button and its separator, so the dialog can only be closed by an
     * action button or the backdrop.
     */
    public void setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    public void setShowButton2Separator(boolean showButton2Separator) {
        this.showButton2Separator = showButton2Separator;
    }

    /**
     * Read only in setupViews, so it must be set before the view is created. False keeps button 3
     * hidden even with a label or a listener.
     */
    public void setButton3Visible(boolean button3Visible) {
        this.button3Visible = button3Visible;
    }

    /**
     * Applied to the dialog in setupViews, so it must be set before the view is created.
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the app's own dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.NorviTixDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands the view back to be attached by the
        // framework.
        rootView = inflater.inflate(R.layout.dialog_three_choose, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupViews runs before the superclass hook, so the views are wired before any superclass
        // code in onViewCreated runs.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {

        final View dialogLayout = rootView.findViewById(R.id.layout_dialog);
        // Layout may report zero sizes or a zero Y on early passes, so the listener waits for a
        // real position and then removes itself so the entry animation runs once. A layout whose Y
        // stays at 0 never starts it.
        dialogLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dialogLayout.getWidth() > 0
                        && dialogLayout.getHeight() > 0
                        && dialogLayout.getY() > 0) {
                    dialogLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Starts the panel at 60% of the device height and moves it to its laid-out Y;
                    // on a 2000 px tall device it rises from 1200 px while fading from 0 to 1 over
                    // 200 ms.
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

        messageView = (TextView) rootView.findViewById(R.id.message);
        // Each argument is optional; without one the layout's own text is kept.
        if (getArguments() != null && getArguments().getString("message") != null) {
            messageView.setText(getArguments().getString("message"));
        }
        // The default of -1 means unset, so only values 0 and up are passed as a typeface style.
        if (getArguments() != null && getArguments().getInt("messageTypeface", -1) >= 0) {
            messageView.setTypeface(null, getArguments().getInt("messageTypeface", -1));
        }
        // Size is in sp and applied only when positive, so 0 or a missing key keeps the layout's
        // size.
        if (getArguments() != null && getArguments().getInt("messageFontSizeSp", -1) > 0) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getArguments().getInt("messageFontSizeSp", -1));
        }

        iconView = (ImageView) rootView.findViewById(R.id.icon);
        if (iconResId != null) {
            iconView.setImageResource(iconResId);
        }

        button1View = (TextView) rootView.findViewById(R.id.button1);
        if (getArguments() != null && getArguments().getString("button1String") != null) {
            button1View.setText(getArguments().getString("button1String"));
        }

        button2View = (TextView) rootView.findViewById(R.id.button2);
        if (getArguments() != null && getArguments().getString("button2String") != null) {
            button2View.setText(getArguments().getString("button2String"));
        }

        button3Layout = (LinearLayout) rootView.findViewById(R.id.button3);
        TextView button3TextView = (TextView) button3Layout.findViewById(R.id.tvButton3);
        // A button 3 label alone is enough to make button 3 visible, even with no listener.
        if (getArguments() != null && getArguments().getString("button3String") != null) {
            button3TextView.setText(getArguments().getString("button3String"));
            button3Layout.setVisibility(View.VISIBLE);
        }

        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        if (getArguments() != null && getArguments().getString("cancelString") != null) {
            cancelButton.setText(getArguments().getString("cancelString"));
        }

        // Dismissal follows the listener call whether or not a listener is set, and
        // dismissAllowingStateLoss avoids an exception if state was already saved.
        button1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button1Listener != null) {
                    button1Listener.onClick(view);
                }
                dismissAllowingStateLoss();
            }
        });
        button2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button2Listener != null) {
                    button2Listener.onClick(view);
                }
                dismissAllowingStateLoss();
            }
        });
        rootView.findViewById(R.id.view_button_two_separator).setVisibility(showButton2Separator ? View.VISIBLE : View.GONE);
        // Without a listener button 3 gets no click handler here, so a label-only button 3 does
        // nothing when tapped.
        if (button3Listener != null) {
            button3Layout.setVisibility(View.VISIBLE);
            button3Layout.setOnClickListener(view -> {
                button3Listener.onClick(view);
                dismissAllowingStateLoss();
            });
        }
        // Runs after the label and listener steps so that false wins over both.
        if (!button3Visible) {
            button3Layout.setVisibility(View.GONE);
        }
        // getDialog is null when the fragment is not shown as a dialog, so the flag is applied
        // only when one exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        }
        if (showCancelButton) {
            rootView.findViewById(R.id.view_cancel_separator).setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else {
            rootView.findViewById(R.id.view_cancel_separator).setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        // The root's handler below would otherwise dismiss on any tap that falls through the
        // panel's empty areas.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume taps inside the dialog so they don't reach the root's dismiss
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tap outside the dialog dismisses it
                dismissAllowingStateLoss();
            }
        });
        // Must run after all visibility changes above, since it collects only the buttons that end
        // up visible, in top-to-bottom order.
        ArrayList<View> bottomCornerList = new ArrayList<>();
        if (button1View.getVisibility() == View.VISIBLE) {
            bottomCornerList.add(button1View);
        }
        if (button2View.getVisibility() == View.VISIBLE) {
            bottomCornerList.add(button2View);
        }
        if (button3Layout.getVisibility() == View.VISIBLE) {
            bottomCornerList.add(button3Layout.findViewById(R.id.tvButton3));
        }
        if (cancelButton.getVisibility() == View.VISIBLE) {
            bottomCornerList.add(cancelButton);
        }

        // Only the last entry gets the rounded bottom-corner drawable, the rest the plain
        // highlight; with button 3 and cancel hidden, button 2 becomes the corner.
        for (View corner : bottomCornerList) {
            int theIndex = bottomCornerList.indexOf(corner);
            if (theIndex == (bottomCornerList.size() - 1)) {
                corner.setBackgroundResource(R.drawable.bottom_corner_item_select);
            } else {
                corner.setBackgroundResource(R.drawable.selector_highlight_text_y);
            }
        }
    }
}
