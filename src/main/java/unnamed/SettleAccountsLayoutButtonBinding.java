/*
 * Typed data binding for the settle_accounts_layout_button layout. The constructor stores the
 * button, the two constraint layouts, the offer reminder and the frame container as final fields.
 * The static factories inflate or bind that layout through ViewDataBinding, and subclasses
 * implement setViewModel for the checkout view model that getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel;
import com.norvitix.android.ui.activity.widget.OfferReminder;

public abstract class SettleAccountsLayoutButtonBinding extends ViewDataBinding {
    
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final OfferReminder reminderView;

    public final FrameLayout buttonContainer;

    @Bindable
    protected FullServiceSettleAccountsViewModel viewModel;

    /**
     * The view arguments are kept as final fields and are never reassigned afterwards.
     */
    protected SettleAccountsLayoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, OfferReminder reminderView, FrameLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.reminderView = reminderView;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel viewModel);

    public com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses DataBindingUtil's default component and no parent, so the root view is created
     * unattached.
     */
    public static SettleAccountsLayoutButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettleAccountsLayoutButtonBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false means the inflated root gets no parent layout
        // params.
        return ViewDataBinding.<SettleAccountsLayoutButtonBinding>inflateInternal(inflater, com.norvitix.android.R.layout.settle_accounts_layout_button, null, false, component);
    }

    /**
     * Delegates with the default component; attachToParent decides whether the root is added to
     * parent.
     */
    public static SettleAccountsLayoutButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettleAccountsLayoutButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.<SettleAccountsLayoutButtonBinding>inflateInternal(inflater, com.norvitix.android.R.layout.settle_accounts_layout_button, parent, attachToParent, component);
    }

    public static SettleAccountsLayoutButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettleAccountsLayoutButtonBinding bind(View view, Object component) {
        // Resolves the binding for view against this layout id and casts it to this type.
        return (SettleAccountsLayoutButtonBinding)bind(component, view, com.norvitix.android.R.layout.settle_accounts_layout_button);
    }
}
