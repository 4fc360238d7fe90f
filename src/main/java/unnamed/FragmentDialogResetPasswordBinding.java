/*
 * Abstract data-binding class for the reset-password dialog layout. It holds the layout's views as
 * final fields alongside bindable click handlers, an enabled flag and a single-button flag, whose
 * setters are left to a generated subclass. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout resource, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogResetPasswordBinding extends ViewDataBinding {
    public final ImageView icon;
    /**
     * Handler fields are protected so the generated subclass can read them when it binds the
     * layout; they stay null until a setter is called.
     */
    @Bindable
    protected View.OnClickListener onSubmitClick;
    @Bindable
    protected View.OnClickListener onResetClick;
    public final LinearLayout container;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final TextView subtitleText;

    public final FrameLayout dialogLayout;
    @Bindable
    protected View.OnClickListener onCancelClick;
    @Bindable
    protected java.lang.Boolean enabled;

    @Bindable
    protected Boolean mIsSingleButton;

    /**
     * Implemented by the generated subclass, which owns how a new value reaches the views.
     */
    public abstract void setEnabled(java.lang.Boolean bool);

    public abstract void setOnCancelClick(View.OnClickListener onClickListener);

    public abstract void setOnResetClick(View.OnClickListener onClickListener);

    public abstract void setOnSubmitClick(View.OnClickListener onClickListener);

    /**
     * The view references are assigned once here and never change; i is passed through as
     * ViewDataBinding's local field count.
     */
    protected FragmentDialogResetPasswordBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout, TextView textView2, FrameLayout dialogLayout) {
        super(obj, view, i);
        this.icon = imageView;
        this.container = linearLayout;
        this.titleText = textView;
        this.contentLayout = relativeLayout;
        this.subtitleText = textView2;
        this.dialogLayout = dialogLayout;
    }

    public java.lang.Boolean getEnabled() {
        return this.enabled;
    }

    public View.OnClickListener getOnSubmitClick() {
        return this.onSubmitClick;
    }

    public View.OnClickListener getOnResetClick() {
        return this.onResetClick;
    }

    public View.OnClickListener getOnCancelClick() {
        return this.onCancelClick;
    }

    public abstract void setIsSingleButton(@Nullable Boolean isSingleButton);

    /**
     * Returns null until setIsSingleButton has been given a value.
     */
    @Nullable
    public Boolean getIsSingleButton() {
      return mIsSingleButton;
    }

    /**
     * When z is true the inflated root is attached to viewGroup; when false viewGroup is only used
     * for layout parameters.
     */
    public static FragmentDialogResetPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogResetPasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentDialogResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_dialog_reset_password, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root is never attached and has no parent layout parameters.
     */
    public static FragmentDialogResetPasswordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogResetPasswordBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentDialogResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_dialog_reset_password, null, false, obj);
    }

    /**
     * The view must be the root of a fragment_dialog_reset_password layout for the cast to
     * succeed.
     */
    public static FragmentDialogResetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogResetPasswordBinding bind(View view, Object obj) {
        return (FragmentDialogResetPasswordBinding) bind(obj, view, com.norvitix.android.R.layout.fragment_dialog_reset_password);
    }
}
