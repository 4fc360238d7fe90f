/*
 * Configures and shows Material snackbars anchored to one view. The setters return the builder so
 * calls can be chained. Each show call creates a new Snackbar from the stored style and keeps it
 * in a field, where getSnackbar and dismiss later reach it, then displays it. The two show methods
 * differ in their line limit, their ellipsizing and the way they set the action.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarBuilder {
    private View anchorView;
    private int backgroundRes;
    private Snackbar.Callback callback;
    private Context context;
    private int textColor;
    private int textSize;
    private Snackbar snackbar = null;
    /**
     * The value -1 marks that no resource-based action has been set.
     */
    private int actionResId = -1;
    private View.OnClickListener actionListener = null;

    public SnackbarBuilder(Context context, View anchorView) {
        // By default the text is 14 sp and uses the library's own colour resources for text and
        // background.
        this.textSize = 14;
        this.textColor = com.norvitix.mpsdk.R.color.w;
        this.backgroundRes = com.norvitix.mpsdk.R.color.br;
        this.anchorView = anchorView;
        this.context = context;
    }

    public SnackbarBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SnackbarBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SnackbarBuilder setBackground(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public SnackbarBuilder setCallback(Snackbar.Callback callback) {
        this.callback = callback;
        return this;
    }

    public SnackbarBuilder setAction(int actionResId, View.OnClickListener onClickListener) {
        this.actionResId = actionResId;
        this.actionListener = onClickListener;
        return this;
    }

    /**
     * Returns null until a show method has built a snackbar, and the most recent one after that.
     */
    public Snackbar getSnackbar() {
        return this.snackbar;
    }

    public void show(int duration, String message, Integer iconRes) {
        View view = this.anchorView;
        // Without an anchor view nothing is built or shown, and the snackbar field keeps its
        // previous value.
        if (view == null) {
            return;
        }
        Snackbar newSnackbar = Snackbar.make(view, message, duration);
        this.snackbar = newSnackbar;
        newSnackbar.getView().setBackgroundResource(this.backgroundRes);
        Snackbar.Callback callback = this.callback;
        if (callback != null) {
            this.snackbar.addCallback(callback);
        }
        int resId = this.actionResId;
        // The action is added only when both a resource id and a listener were set, and its text
        // uses the same colour as the message.
        if (resId != -1) {
            View.OnClickListener onClickListener = this.actionListener;
            if (onClickListener != null) {
                this.snackbar.setAction(resId, onClickListener);
                this.snackbar.setActionTextColor(this.context.getResources().getColor(this.textColor));
            }
        }
        View snackbarView = this.snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(com.talnenor.ui.R.id.snackbar_text);
        // Long messages are cut to two lines and end with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(this.context.getResources().getColor(this.textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) this.textSize);
        textView.setText(message);
        // An icon id of null or 0 leaves the text without a start drawable.
        if (!(iconRes == null || iconRes.intValue() == 0)) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes.intValue(), 0, 0, 0);
            textView.setCompoundDrawablePadding(((Integer) CommonUtils.dispatch(new Object[]{snackbarView.getContext(), 10}, -1099337556, 1099337559, 10)).intValue());
        }
        this.snackbar.show();
    }

    public void showWithAction(int duration, String message, String actionText, View.OnClickListener onClickListener, Integer iconRes) {
        View view = this.anchorView;
        if (view == null) {
            return;
        }
        Snackbar newSnackbar = Snackbar.make(view, message, duration);
        this.snackbar = newSnackbar;
        newSnackbar.getView().setBackgroundResource(this.backgroundRes);
        int resId = this.actionResId;
        if (resId != -1) {
            View.OnClickListener listener = this.actionListener;
            if (listener != null) {
                this.snackbar.setAction(resId, listener);
                this.snackbar.setActionTextColor(this.context.getResources().getColor(this.textColor));
            }
        }
        View snackbarView = this.snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(com.talnenor.ui.R.id.snackbar_text);
        // Allows up to five lines and does not ellipsize.
        textView.setMaxLines(5);
        textView.setTextColor(this.context.getResources().getColor(this.textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) this.textSize);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Only null skips the icon here; an id of 0 is passed on, which sets no drawable.
        if (iconRes != null) {
            textView.setCompoundDrawablePadding(((Integer) CommonUtils.dispatch(new Object[]{snackbarView.getContext(), 10}, -1099337556, 1099337559, 10)).intValue());
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes.intValue(), 0, 0, 0);
        }
        // This call comes last, so its text and listener replace any action set from actionResId,
        // while an action text colour applied above remains.
        this.snackbar.setAction(actionText, onClickListener);
        this.snackbar.show();
    }

    public static void showMessage(View view, String message, Integer iconRes) {
        // Shows a short-duration snackbar with a different background resource.
        new SnackbarBuilder(view.getContext(), view).setBackground(com.norvitix.mpsdk.R.color.o).show(Snackbar.LENGTH_SHORT, message, iconRes);
    }

    public void dismiss() {
        Snackbar current = this.snackbar;
        // Does nothing when no snackbar has been shown yet.
        if (current != null) {
            current.dismiss();
        }
    }
}
