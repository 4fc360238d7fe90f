/*
 * Holds the settings for a status display: placeholder image, title, description, button, icon
 * button and extra text. It is filled only through its nested Builder, which writes the
 * package-private fields directly. Each setter also raises a has-flag, so a reader can tell a set
 * part from an unset one without checking for null. build returns the Builder's single instance,
 * so later Builder calls change an object already returned.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public class AVDefaultStatus {

    /**
     * Stays 0 unless type(int) is called.
     */
    int type = 0;

    boolean hasPlaceHolder;

    boolean hasTitle;

    boolean hasDesc;

    boolean hasButton;

    boolean hasIconButton;

    boolean hasExtraText;

    boolean hasLinkMethodInDesc;

    boolean titleStyleAsDesc;

    Drawable placeHolderDrawable;

    CharSequence titleStr;

    CharSequence descStr;

    /**
     * Set by both button and iconButton, together with buttonText and buttonClickListener.
     */
    ButtonStyle buttonStyle;

    String buttonText;

    View.OnClickListener buttonClickListener;

    String extraText;

    View.OnClickListener extraTextClickListener;

    /**
     * Only iconButton sets this; otherwise it stays 0 and hasIconButton stays false.
     */
    int buttonIconRes;

    public int getType() {
        return type;
    }

    public boolean isHasButton() {
        return hasButton;
    }

    public boolean isHasPlaceHolder() {
        return hasPlaceHolder;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public boolean isHasDesc() {
        return hasDesc;
    }

    public boolean isHasIconButton() {
        return hasIconButton;
    }

    public boolean isHasExtraText() {
        return hasExtraText;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public CharSequence getTitleStr() {
        return titleStr;
    }

    public CharSequence getDescStr() {
        return descStr;
    }

    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public int getButtonIconRes() {
        return buttonIconRes;
    }

    public String getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public String getExtraText() {
        return extraText;
    }

    public View.OnClickListener getExtraTextClickListener() {
        return extraTextClickListener;
    }

    public boolean isTitleStyleAsDesc() {
        return titleStyleAsDesc;
    }

    public static class Builder {
        /**
         * Resolved to the application context in the constructor and used only to look up strings
         * and drawables for the resource-id setters.
         */
        private Context mContext;
        /**
         * Each Builder has one instance, and build hands out this same object every time.
         */
        private AVDefaultStatus mStatus = new AVDefaultStatus();

        public Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder placeHolderRes(int resId) {
            // Passing null as the theme loads the drawable without theme attributes.
            // hasPlaceHolder is set even if the lookup yields null.
            mStatus.placeHolderDrawable = ResourcesCompat.getDrawable(mContext.getResources(), resId, null);
            mStatus.hasPlaceHolder = true;
            return this;
        }

        public Builder placeHolderDrawable(Drawable drawable) {
            mStatus.placeHolderDrawable = drawable;
            mStatus.hasPlaceHolder = true;
            return this;
        }

        /**
         * Only this overload rejects an empty result, by throwing IllegalArgumentException.
         * title(CharSequence) and title(String) accept null or empty text and still set hasTitle.
         */
        public Builder title(int resId) {
            mStatus.titleStr = mContext.getString(resId);
            if (TextUtils.isEmpty(mStatus.titleStr)) {
                throw new IllegalArgumentException("title should not be empty string!");
            }
            mStatus.hasTitle = true;
            return this;
        }

        public Builder title(CharSequence title) {
            mStatus.titleStr = title;
            mStatus.hasTitle = true;
            return this;
        }

        public Builder title(String title) {
            mStatus.titleStr = title;
            mStatus.hasTitle = true;
            return this;
        }

        public Builder hasLinkMethodInDesc(boolean hasLinkMethodInDesc) {
            mStatus.hasLinkMethodInDesc = hasLinkMethodInDesc;
            return this;
        }

        public Builder desc(int resId) {
            mStatus.descStr = mContext.getString(resId);
            mStatus.hasDesc = true;
            return this;
        }

        public Builder desc(CharSequence desc) {
            mStatus.descStr = desc;
            mStatus.hasDesc = true;
            return this;
        }

        public Builder desc(String desc) {
            mStatus.descStr = desc;
            mStatus.hasDesc = true;
            return this;
        }

        public Builder type(int type) {
            mStatus.type = type;
            return this;
        }

        public Builder titleStyleAsDesc(boolean bool) {
            mStatus.titleStyleAsDesc = bool;
            return this;
        }

        /**
         * The text is resolved now from the resource id, and hasIconButton is left as it was.
         */
        public Builder button(ButtonStyle buttonStyle, int resid, View.OnClickListener listener) {
            mStatus.buttonStyle = buttonStyle;
            mStatus.buttonText = mContext.getString(resid);
            mStatus.buttonClickListener = listener;
            mStatus.hasButton = true;
            return this;
        }

        public Builder button(ButtonStyle buttonStyle, String text, View.OnClickListener listener) {
            mStatus.buttonStyle = buttonStyle;
            mStatus.buttonText = text;
            mStatus.buttonClickListener = listener;
            mStatus.hasButton = true;
            return this;
        }

        /**
         * Sets both hasButton and hasIconButton, so a reader that checks only hasButton still sees
         * a button here.
         */
        public Builder iconButton(ButtonStyle buttonStyle, int iconRes, int resid, View.OnClickListener listener) {
            mStatus.buttonStyle = buttonStyle;
            mStatus.buttonIconRes = iconRes;
            mStatus.buttonText = mContext.getString(resid);
            mStatus.buttonClickListener = listener;
            mStatus.hasIconButton = true;
            mStatus.hasButton = true;
            return this;
        }

        /**
         * The text is resolved now from resid; the listener is stored as given and may be null.
         */
        public Builder extraText(int resid, View.OnClickListener listener) {
            mStatus.extraText = mContext.getString(resid);
            mStatus.extraTextClickListener = listener;
            mStatus.hasExtraText = true;
            return this;
        }

        public Builder extraText(String text, View.OnClickListener listener) {
            mStatus.extraText = text;
            mStatus.extraTextClickListener = listener;
            mStatus.hasExtraText = true;
            return this;
        }

        /**
         * Returns the same object on each call without copying it, so it reflects every setter
         * called before and after.
         */
        public AVDefaultStatus build() {
            return mStatus;
        }

    }
}
