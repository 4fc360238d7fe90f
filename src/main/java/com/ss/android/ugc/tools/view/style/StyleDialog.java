/*
 * Builds a message dialog from texts, listeners, an icon and an optional custom view, and shows it
 * in either the platform's default style or a custom inflated layout. The Builder collects the
 * values, and create() copies them into a StyleDialog whose constructor inflates the layout once.
 * showDefaultDialog hands the values to a plain AlertDialog and shows it. showDmtDialog fills the
 * inflated views, wires both buttons to fade out, dismiss and notify their listeners, and then
 * shows the dialog with a fade and slide. Failures during show and dismiss are caught and ignored,
 * so callers get no error signal.
 */
package com.ss.android.ugc.tools.view.style;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.cukaie.runtime.R;
import com.ss.android.ugc.tools.utils.UIUtils;
import com.ss.android.ugc.tools.view.anim.EaseOutInterpolator;

public class StyleDialog {

    private Context mContext;

    private View mView;

    private RelativeLayout mRootView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private ImageView mTvImage;
    private TextView mTvLeftButton;
    private TextView mTvRightButton;
    private TextView mTvLine;
    private RelativeLayout mRlCustomLayout;

    private int mIcon;
    private String mTitle;
    private String mMessage;
    private String mPositiveText;
    private DialogInterface.OnClickListener mPositiveListener;
    private String mNegativeText;
    private DialogInterface.OnClickListener mNegativeListener;
    private View mCustomView;

    /**
     * Copies every builder value and then inflates, so the views exist before either show method
     * runs.
     */
    private StyleDialog(Builder builder){
        mContext = builder.mContext;
        mIcon = builder.mIcon;
        mTitle = builder.mTitle;
        mMessage = builder.mMessage;
        mNegativeText = builder.mNegativeText;
        mPositiveText = builder.mPositiveText;
        mPositiveListener = builder.mPositiveListener;
        mNegativeListener = builder.mNegativeListener;
        mCustomView = builder.mCustomView;
        initContentView();
    }

    private void initContentView(){

        // Inflated without a parent, so the root's layout_ attributes are not applied; the
        // AlertDialog's window becomes its container.
        mView = LayoutInflater.from(mContext).inflate(R.layout.tools_layout_style_dialog, null);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvContent = mView.findViewById(R.id.tv_content);
        mTvImage = mView.findViewById(R.id.ic_img);
        mTvLeftButton = mView.findViewById(R.id.tv_left);
        mTvRightButton = mView.findViewById(R.id.tv_right);
        mTvLine = mView.findViewById(R.id.tv_line);
        mRootView = mView.findViewById(R.id.rootview);
        mRlCustomLayout = mView.findViewById(R.id.rl_custom_view);

    }

    /**
     * 显示系统默认风格的AlertDialog
     */
    public Dialog showDefaultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            builder.setMessage(mMessage);
        }
        // The positive button is set even when its text is empty, unlike the title, message and
        // negative button; each handler dismisses first and then forwards the real dialog and
        // button id.
        builder.setPositiveButton(mPositiveText, (dialog, which) -> {
            dismissWithTryCatch(dialog);
            if (mPositiveListener != null)
                mPositiveListener.onClick(dialog, which);
        });
        if (!TextUtils.isEmpty(mNegativeText)) {
            builder.setNegativeButton(mNegativeText, (dialog, which) -> {
                dismissWithTryCatch(dialog);
                if (mNegativeListener != null)
                    mNegativeListener.onClick(dialog, which);
            });
        }
        AlertDialog dialog =  builder.create();
        // A failed show is swallowed and the dialog is still returned.
        showsWithTryCatch(dialog);
        return dialog;
    }

    /**
     * 显示Tools独特风格的AlertDialog
     */
    public Dialog showDmtDialog() {
        // Keeps the layout invisible until viewAnim(true) fades it in from setLayoutParams.
        mRootView.setAlpha(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The same inflated view is reused on every call, and adding a view that still has a
        // parent throws, so it is detached from any earlier dialog first.
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        builder.setView(mView);

        mTvTitle.setText(mTitle);
        mTvContent.setText(mMessage);
        mTvRightButton.setText(mPositiveText);

        // A single-button dialog hides the left button and the divider and gives the right button
        // its own background drawable.
        if (TextUtils.isEmpty(mNegativeText)) {
            mTvLeftButton.setVisibility(View.GONE);
            mTvLine.setVisibility(View.GONE);
            mTvRightButton.setBackgroundResource(R.drawable.tools_bg_bottom_selector);
        } else {
            mTvLeftButton.setText(mNegativeText);
        }

        // A custom view replaces the title and message; clearing the container first stops
        // repeated calls from stacking copies.
        if (mCustomView != null) {
            mTvContent.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.GONE);
            mRlCustomLayout.removeAllViews();
            mRlCustomLayout.addView(mCustomView);
        }

        titleGone(mTitle);

        // The builder default of 0 means no icon, so the layout's own image is left in place.
        if (mIcon > 0)
            mTvImage.setImageResource(mIcon);

        AlertDialog dialog = builder.create();

        // The dismiss is delayed 100 ms to match the closing fade; the listener fires at once with
        // a null dialog and which = 0 (1 for the right button), not the values showDefaultDialog
        // passes.
        mTvLeftButton.setOnClickListener((View v) -> {
            try {
                viewAnim(false);
                new Handler().postDelayed(dialog::dismiss, 100);
            } catch (Exception e) {
            }
            if (mNegativeListener != null)
                mNegativeListener.onClick(null, 0);
        });

        mTvRightButton.setOnClickListener((View v) -> {
            try {
                viewAnim(false);
                new Handler().postDelayed(dialog::dismiss, 100);
            } catch (Exception e) {
            }
            if (mPositiveListener != null)
                mPositiveListener.onClick(null, 1);
        });

        // Besides window sizing, this starts the opening animation and shows the dialog, so the
        // returned dialog is already visible unless showing failed.
        setLayoutParams(dialog);
        return dialog;
    }


    /**
     * 标题为空时隐藏标题，并调整内容的上边距
     */
    private void titleGone(String title) {
        // When the title is hidden, the message gets a 24 dp top margin; the cast requires the
        // message's parent to be a LinearLayout.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
            layoutParams.topMargin = (int) UIUtils.dip2Px(mContext, 24f);
            mTvContent.setLayoutParams(layoutParams);
        }
    }

    private void setLayoutParams(Dialog dialog) {
        try {
            // The fade-in starts before show(), so the first frame is drawn at alpha 0.
            viewAnim(true);
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            // A transparent window background leaves only the layout's own drawables visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // The window spans the full screen width, and horizontalMargin, a fraction of that
            // width, trims it: with 30 dp = 90 px on a 1080 px screen the margin is about 0.083.
            lp.width = UIUtils.getScreenWidth(mContext);
            lp.horizontalMargin = UIUtils.dip2Px(mContext, 30f) / UIUtils.getScreenWidth(mContext);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * Opening fades alpha 0 to 1 over 300 ms while sliding up from +10 dp to 0; closing fades 1 to
     * 0 over 100 ms while sliding from 0 to -10 dp. With offset 30 px and an eased fraction of
     * 0.5, opening sets translationY to 15 and closing to -15. The update listener reads the
     * interpolated fraction, so the slide follows the same ease curve as the fade.
     */
    private void viewAnim(boolean open) {
        int offset = (int) UIUtils.dip2Px(mContext, 10f);
        int duration = open ? 300 : 100;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRootView, "alpha", open ? 0f : 1f, open ? 1f : 0f);
        objectAnimator.setDuration(duration);
        objectAnimator.addUpdateListener((ValueAnimator animation) -> {
            float fraction = animation.getAnimatedFraction();
            mRootView.setTranslationY(open ? (int) (offset - offset * fraction) : -offset * fraction);
        });
        objectAnimator.setInterpolator(new EaseOutInterpolator());
        objectAnimator.start();
    }

    /**
     * Any exception from dismiss is ignored.
     */
    private void dismissWithTryCatch(DialogInterface dialog) {
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Any exception from show is ignored, leaving the dialog unshown without notice.
     */
    private void showsWithTryCatch(Dialog dailog) {
        try {
            dailog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each setter overwrites the previous value, so the last call wins; the resource-id overloads
     * resolve their text immediately through the context, so it must be able to load strings.
     */
    public static class Builder {

        private Context mContext;
        private int mIcon;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private String mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;
        private View mCustomView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            mTitle = mContext.getString(resId);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int resId) {
            mMessage = mContext.getString(resId);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            mPositiveText = mContext.getString(resId);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            mNegativeText = mContext.getString(resId);
            mNegativeListener = listener;
            return this;
        }

        /**
         * An id of 0 leaves the layout's default image.
         */
        public Builder setIcon(int resId) {
            mIcon = resId;
            return this;
        }

        public Builder setCustomView(View customView) {
            mCustomView = customView;
            return this;
        }


        /**
         * Each call builds a new StyleDialog and inflates a new set of views.
         */
        public StyleDialog create() {
            return new StyleDialog(this);
        }
    }
}
