/*
 * Shows a short text bubble as a popup next to an anchor view. A constructor inflates the layout,
 * finds the BubbleTextView with id popup_bubble, caps its width, sets the text and wraps it in a
 * NorviTixPopupWindow. Chained setters then adjust the bubble, and one of the make methods shows
 * it. Every show is posted to the anchor's message queue and skipped unless the anchor's context
 * resolves to an Activity that is not finishing. Each show arms the window's delayed cancel with
 * dismissTime first.
 */
package com.norvitix.android.ui.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.norvitix.android.R;

import unnamed.CommonUtils;

/**
 * Simple bubble maker.
 * example :
 * new BubbleMaker(this, R.layout.simple_text_bubble, text)
 * .make(edCommentHere, 16); // 16 means dp of the bubble's arrow above EditText
 *
 * NOTE: The view supplied to make() must belong to an Activity that is not finishing,
 * otherwise nothing is shown.
 */
public class BubbleMaker {

    private final NorviTixPopupWindow mWindow;
    private final BubbleTextView mBubbleTextView;
    /**
     * Handed to setCancelOnLater on every show: 2000 unless dismissTime() changes it. The posted
     * task reads it when it runs, not when make is called.
     */
    private int dismissTime = 2000;

    public BubbleMaker(Context pContext, int pLayoutResId, String pText) {
        // A null context or text leaves both fields null, which turns make, makeWithoutArrow and
        // dismiss into no-ops.
        if(pContext == null || pText == null) {
            mWindow = null;
            mBubbleTextView = null;
            return;
        }
        View popupView = LayoutInflater.from(pContext).inflate(pLayoutResId, null, false);
        mBubbleTextView = (BubbleTextView) popupView.findViewById(R.id.popup_bubble);
        // Caps the bubble at 60 percent of the screen width. For a 1080-pixel screen that is 1080
        // * 60 / 100 = 648; multiplying before dividing keeps integer division from truncating
        // early.
        mBubbleTextView.setMaxWidth(CommonUtils.getScreenWidth(pContext) * 60 /100);
        mBubbleTextView.setText(pText);
        mWindow = new NorviTixPopupWindow(popupView, mBubbleTextView);
    }

    /**
     * Same as the other constructor, but always inflates R.layout.simple_text_bubble.
     */
    public BubbleMaker(Context pContext, String pText) {
        if(pContext == null || pText == null) {
            mWindow = null;
            mBubbleTextView = null;
            return;
        }
        View popupView = LayoutInflater.from(pContext).inflate(R.layout.simple_text_bubble, null, false);
        mBubbleTextView = (BubbleTextView) popupView.findViewById(R.id.popup_bubble);
        mBubbleTextView.setMaxWidth(CommonUtils.getScreenWidth(pContext) * 60 /100);
        mBubbleTextView.setText(pText);
        mWindow = new NorviTixPopupWindow(popupView, mBubbleTextView);
    }

    /**
     * Sets both the max width and the layout params width to the same pixel value, overriding the
     * 60 percent cap set in the constructor.
     */
    public BubbleMaker setWidth(int width) {
        mBubbleTextView.setMaxWidth(width);
        ViewGroup.LayoutParams layoutParams =  mBubbleTextView.getLayoutParams();
        layoutParams.width = width;
        return this;
    }

    /**
     * Shows the bubble below the anchor with no arrow, shifted down by offset. The offset is
     * passed to showAsDropDown unconverted, unlike the dp value in the make methods.
     */
    public void makeWithoutArrow(final View pAnchorView, final int offset) {
        if(mWindow == null) {
            return;
        }
        // there maybe case that the getContext() is an Activity destroyed, anyway just post!
        pAnchorView.post(() -> {
            // The check runs inside the posted task, so it sees the Activity state at show time
            // rather than at call time.
            Activity activity = getActivity(pAnchorView);
            if(activity == null || activity.isFinishing()) {
                return;
            }
            mWindow.setCancelOnLater(dismissTime);
            mWindow.showAsDropDown(pAnchorView, 0, offset);
        });
    }

    /**
     * Like make(View, int), but afterwards sets the bubble text view's width to pWidth pixels,
     * once the popup is already shown.
     */
    public void make(final View pAnchorView, final int pWidth, final int pupDp) {
        if(mWindow == null) {
            return;
        }
        // there maybe case that the getContext() is an Activity destroyed, anyway just post!
        pAnchorView.post(() -> {
            Activity activity = getActivity(pAnchorView);
            if(activity == null || activity.isFinishing()) {
                return;
            }
            mWindow.setCancelOnLater(dismissTime);
            // The dp value becomes pixels for the arrow offset: 16 dp at density 2.0 gives 32, and
            // the cast drops any fraction.
            mWindow.showArrowTo(pAnchorView, BubbleStyle.ArrowDirection.Up,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            pupDp, pAnchorView.getResources().getDisplayMetrics()));
            mBubbleTextView.setWidth(pWidth);
        });

    }

    /**
     * Shows the bubble with its arrow pointing up at the anchor, converting pupDp from dp to
     * pixels as the other overloads do.
     */
    public void make(final View pAnchorView, int pupDp) {
        if(mWindow == null) {
            return;
        }
        // there maybe case that the getContext() is an Activity destroyed, anyway just post!
        pAnchorView.post(() -> {
            Activity activity = getActivity(pAnchorView);
            if(activity == null || activity.isFinishing()) {
                return;
            }
            mWindow.setCancelOnLater(dismissTime);
            mWindow.showArrowTo(pAnchorView, BubbleStyle.ArrowDirection.Up,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            pupDp, pAnchorView.getResources().getDisplayMetrics()));
        });

    }

    public void dismiss() {
        if(mWindow != null) {
            mWindow.dismiss();
        }
    }

    /**
     * Same as make(View, int), but with a caller-chosen arrow direction.
     */
    public void make(final View pAnchorView, final BubbleStyle.ArrowDirection arrowDirection, int pupDp) {
        if(mWindow == null) {
            return;
        }
        // there maybe case that the getContext() is an Activity destroyed, anyway just post!
        pAnchorView.post(() -> {
            Activity activity = getActivity(pAnchorView);
            if(activity == null || activity.isFinishing()) {
                return;
            }
            mWindow.setCancelOnLater(dismissTime);
            mWindow.showArrowTo(pAnchorView, arrowDirection,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            pupDp, pAnchorView.getResources().getDisplayMetrics()));
        });

    }

    // Unwraps the view's context to find the Activity it belongs to
    private Activity getActivity(View view) {
        Context context = view.getContext();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            Context themedContext = ((ContextThemeWrapper) context).getBaseContext();
            if (themedContext instanceof Activity) {
                activity = (Activity) themedContext;
            }
        } else if (context instanceof ContextWrapper) {
            Context themedContext = ((ContextWrapper) context).getBaseContext();
            if (themedContext instanceof Activity) {
                activity = (Activity) themedContext;
            }
        }
        return activity;
    }

    public BubbleMaker dismissTime(int time) {
        this.dismissTime = time;
        return this;
    }

    public BubbleMaker bubbleFillColor(int color) {
        mBubbleTextView.setFillColor(color);
        return this;
    }

    public BubbleMaker bubbleTextStyle(Context pContext, int pStyle) {
        mBubbleTextView.setTextAppearance(pContext, pStyle);
        return this;
    }

    public BubbleMaker bubbleCompoundDrawables(int left, int top, int right, int bottom) {
        mBubbleTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /**
     * Padding goes to the popup window, not to the bubble text view.
     */
    public BubbleMaker setPadding(int pPadding) {
        mWindow.setPadding(pPadding);
        return this;
    }

}
