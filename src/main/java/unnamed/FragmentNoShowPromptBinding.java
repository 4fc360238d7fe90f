/*
 * Holds typed references to the views of the fragment_no_show_prompt layout, plus a bindable view
 * model, on top of the data binding base class. The static inflate methods create an instance by
 * inflating the layout, and the bind methods attach one to an existing view. The overloads that
 * take no component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that do. Assigning the view model is left to a concrete subclass through setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.norvitix.android.ui.activity.notification.NoShowPromptFragmentViewModel;

public abstract class FragmentNoShowPromptBinding extends ViewDataBinding {
    @Bindable
    protected NoShowPromptFragmentViewModel viewModel;
    public final TextView cancelButton;
    public final TextView closeText;
    public final TextView confirmButton;
    public final View divider;
    public final TextView hintText;
    public final ImageView iconView;
    public final TextView messageView;
    public final ConstraintLayout rootLayout;
    public final ShadowLayout shadowLayout;
    public final TextView titleView;

    public abstract void setViewModel(NoShowPromptFragmentViewModel noShowPromptFragmentViewModel);

    /**
     * Passes the component, root view and count of observed local fields to ViewDataBinding, then
     * stores each view. The parameter order differs from the field order, so shadowLayoutImage
     * goes to shadowLayout.
     */
    protected FragmentNoShowPromptBinding(Object dataBindingComponent, View root, int localFieldCount, TextView cancelButton2, TextView closeText2, TextView confirmButton2, View divider2, ShadowLayout shadowLayoutImage, ImageView iconView2, TextView hintText2, ConstraintLayout rootLayout2, TextView messageView2, TextView titleView2) {
        super(dataBindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton2;
        this.closeText = closeText2;
        this.confirmButton = confirmButton2;
        this.divider = divider2;
        this.shadowLayout = shadowLayoutImage;
        this.iconView = iconView2;
        this.hintText = hintText2;
        this.rootLayout = rootLayout2;
        this.messageView = messageView2;
        this.titleView = titleView2;
    }

    public NoShowPromptFragmentViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentNoShowPromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root or only uses it for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoShowPromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentNoShowPromptBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_no_show_prompt, root, attachToRoot, component);
    }

    public static FragmentNoShowPromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoShowPromptBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and false, so the view comes back detached with no
        // parent-derived layout params.
        return (FragmentNoShowPromptBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_no_show_prompt, null, false, component);
    }

    public static FragmentNoShowPromptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoShowPromptBinding bind(View view, Object component) {
        // Binds to a view that already holds this layout instead of inflating a new one, then
        // casts to this binding type.
        return (FragmentNoShowPromptBinding) bind(component, view, com.norvitix.android.R.layout.fragment_no_show_prompt);
    }
}
