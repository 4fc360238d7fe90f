package com.norvitix.android.ui.activity.sr2.bookmark;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

import androidx.core.view.ActionProvider;

/**
 * <p>Action provider that displays an AnimationSwitch bookmark button</p>
 */
public class Sr2BookmarkActionProvider extends ActionProvider {

    /**
     * <p>The AnimationSwitch button shown by this action view</p>
     */
    private AnimationSwitch mAnimationSwitch;

    /**
     * <p>The status passed into this ActionProvider used when setup of this button</p>
     */
    private AnimationSwitch.ClickGate mStatus;

    /**
     * <p>The TextView of this action view</p>
     */
    private TextView mTextView;

    /**
     * <p>The OnCheckedChangeListener passed into this ActionProvider
     * used when setting up the listener for mAnimationSwitch</p>
     */
    private AnimationSwitch.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * <p>Selects which layer of the switch drawables is shown</p>
     */
    private boolean mIsRms;

    /**
     * <p>The context passed into this ActionProvider used when initializing mAnimationSwitch</p>
     */
    private Context mContext;

    /**
     * <p>Singular public constructor</p>
     */
    public Sr2BookmarkActionProvider(Context context, boolean isRms) {
        super(context);
        mContext = context;
        mIsRms = isRms;
    }

    @Override
    public View onCreateActionView() {
        // The context must be an Activity, or this cast throws ClassCastException. No view is
        // built for a missing or finishing Activity.
        if (mContext == null || ((Activity)mContext).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.sr2_bookmark_action_provider_view, null);
        mTextView = (TextView) view.findViewById(R.id.bookmarked_count);
        mAnimationSwitch = (AnimationSwitch) view.findViewById(R.id.animation_switch);
        // Listener and status are stored earlier and applied here, because their setters may run
        // before the view exists. setOnCheckedChangeListener only stores the listener, so it takes
        // effect only if called before this method.
        mAnimationSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mAnimationSwitch.setStatus(mStatus);
        // Must run after mAnimationSwitch is assigned. Before that the drawable getters return
        // null and setIcon changes nothing.
        setIcon(mIsRms);
        return view;
    }

    /**
     * <p>Getter method returning mAnimationSwitch</p>
     *
     * @return The AnimationSwitch button that is the base of this ActionProvider
     */
    public AnimationSwitch getAnimationSwitch() {
        return mAnimationSwitch;
    }

    /**
     * <p>Method that sets the alpha of the two layers of each drawable of mAnimationSwitch.
     * The first layer is shown if isRms is true, the second layer if isRms is false.</p>
     *
     * @param isRms Bool indicating which layer to display
     */
    private void setIcon(boolean isRms) {
        // Each drawable must be a LayerDrawable, or the cast throws. Only drawables with exactly
        // two layers are changed.
        LayerDrawable negativeDrawable = (LayerDrawable) getNegativeDrawable();
        LayerDrawable positiveViewDrawable = (LayerDrawable) getPositiveViewDrawable();
        LayerDrawable bgResourceDrawable = (LayerDrawable) getBgDrawable();
        // Layer 0 gets 255 minus this value and layer 1 gets this value. For example, isRms true
        // gives layer 0 alpha 255 and layer 1 alpha 0, and false gives the reverse.
        int isShowIconNogis = isRms ? 0 : 255;
        int sdkVersion = Build.VERSION.SDK_INT;
        final int mMaxAlpha = 255;
        if (negativeDrawable != null && negativeDrawable.getNumberOfLayers() == 2) {
            // mutate() gives the layer its own state, so the alpha change does not spread to other
            // drawables sharing the same resource.
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                negativeDrawable.getDrawable(0).mutate().setAlpha(mMaxAlpha - isShowIconNogis);
                negativeDrawable.getDrawable(1).mutate().setAlpha(isShowIconNogis);
            } else {
                negativeDrawable.getDrawable(0).setAlpha(mMaxAlpha - isShowIconNogis);
                negativeDrawable.getDrawable(1).setAlpha(isShowIconNogis);
            }
        }
        if (positiveViewDrawable != null && positiveViewDrawable.getNumberOfLayers() == 2) {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                positiveViewDrawable.getDrawable(0).mutate().setAlpha(mMaxAlpha - isShowIconNogis);
                positiveViewDrawable.getDrawable(1).mutate().setAlpha(isShowIconNogis);
            } else {
                positiveViewDrawable.getDrawable(0).setAlpha(mMaxAlpha - isShowIconNogis);
                positiveViewDrawable.getDrawable(1).setAlpha(isShowIconNogis);
            }
        }

        if (bgResourceDrawable != null && bgResourceDrawable.getNumberOfLayers() == 2) {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                bgResourceDrawable.getDrawable(0).mutate().setAlpha(mMaxAlpha - isShowIconNogis);
                bgResourceDrawable.getDrawable(1).mutate().setAlpha(isShowIconNogis);
            } else {
                bgResourceDrawable.getDrawable(0).setAlpha(mMaxAlpha - isShowIconNogis);
                bgResourceDrawable.getDrawable(1).setAlpha(isShowIconNogis);
            }
        }
    }

    /**
     * <p>Setter method that sets mOnCheckedChangeListener</p>
     *
     * @param listener OnCheckedChangeListener to set on mAnimationSwitch
     */
    public void setOnCheckedChangeListener(AnimationSwitch.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * <p>Setter method that sets mStatus
     *
     * @param status The status to set to mAnimationSwitch and mStatus
     */
    public void setStatus(AnimationSwitch.ClickGate status) {
        // Stored even when the switch is not created yet, so onCreateActionView can apply it
        // later.
        mStatus = status;
        if (mAnimationSwitch != null) {
            mAnimationSwitch.setStatus(status);
        }
    }

    /**
     * <p>Method that sets the selected state of mAnimationSwitch
     *
     * @param isChecked True for selected state, false for not selected
     */
    public void setCheck(boolean isChecked) {
        // Not stored: a call made before the action view exists has no effect.
        if (mAnimationSwitch != null) {
            mAnimationSwitch.setSelected(isChecked);
        }
    }

    /**
     * <p>Method that returns the primary Drawable of mAnimationSwitch</p>
     *
     * @return Primary Drawable of mAnimationSwitch or null if mAnimationSwitch is null
     */
    public Drawable getDrawable() {
        // getCurrent() returns the drawable currently shown, for example the active state of a
        // state list.
        return mAnimationSwitch == null ? null : mAnimationSwitch.getCurrentDrawable().getCurrent();
    }

    /**
     * <p>Method that returns the negative state Drawable of mAnimationSwitch</p>
     *
     * @return Negative state Drawable of mAnimationSwitch or null if mAnimationSwitch is null
     */
    public Drawable getNegativeDrawable() {
        return mAnimationSwitch == null ? null : mAnimationSwitch.getNegativeDrawable().getCurrent();
    }

    /**
     * <p>Method that returns the positive state Drawable of mAnimationSwitch</p>
     *
     * @return Positive state Drawable of mAnimationSwitch or null if mAnimationSwitch is null
     */
    public Drawable getPositiveViewDrawable() {
        return mAnimationSwitch == null ? null : mAnimationSwitch.getPositiveDrawable().getCurrent();
    }

    /**
     * <p>Method that returns the background Drawable of mAnimationSwitch</p>
     *
     * @return Background Drawable of mAnimationSwitch or null if mAnimationSwitch is null
     */
    public Drawable getBgDrawable() {
        return mAnimationSwitch == null ? null : mAnimationSwitch.getBackground();
    }

    /**
     * <p>Setter method that sets the mTextView text, hiding it when the text is empty</p>
     *
     * @param text The text to display in mTextView
     */
    public void setText(String text) {
        // A null text leaves the old text and visibility as they are. An empty string hides the
        // view.
        if (mTextView == null || text == null) {
            return;
        }
        mTextView.setText(text);
        mTextView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * <p>Setter method that sets the text color of mTextView</p>
     *
     * @param colorId The int denoting the color of text
     */
    public void setTextColor(int colorId) {
        if (mTextView != null) {
            // TextView.setTextColor(int) expects a resolved ARGB color value, not a resource ID.
            mTextView.setTextColor(colorId);
        }
    }

    /**
     * <p>Setter method that sets the alpha of mTextView</p>
     *
     * @param alpha The float indicating alpha amount (inbetween 0 and 1)
     */
    public void setTextAlpha(float alpha) {
        if (mTextView != null) {
            mTextView.setAlpha(alpha);
        }
    }
}
