/*
 * Declares the public binding type for the inner list item layout, holding one footer text view
 * and two bindable variables, an enabled Boolean and an option ui state. Subclasses implement the
 * setters, and the getters return whatever was last stored, null before any set. Every inflate and
 * bind overload calls ViewDataBinding.inflateInternal or bind with this layout's id, and the
 * shorter ones pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState;

public abstract class LayoutFilterChildListItemInnerListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView footerView;
    @Bindable
    protected java.lang.Boolean enabled;
    @Bindable
    protected FilterOptionListItemUiState uiState;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected LayoutFilterChildListItemInnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
    }

    public abstract void setUiState(@Nullable FilterOptionListItemUiState uiState);

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    @Nullable
    public java.lang.Boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public FilterOptionListItemUiState getUiState() {
        return uiState;
    }

    @NonNull
    public static LayoutFilterChildListItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFilterChildListItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutFilterChildListItemInnerListItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.norvitix.android.R.layout.layout_filter_child_list_item_inner_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutFilterChildListItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFilterChildListItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return (LayoutFilterChildListItemInnerListItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.norvitix.android.R.layout.layout_filter_child_list_item_inner_list_item, null, false, component);
    }

    @NonNull
    public static LayoutFilterChildListItemInnerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFilterChildListItemInnerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this same layout.
        return (LayoutFilterChildListItemInnerListItemBinding) bind(component, view,
                com.norvitix.android.R.layout.layout_filter_child_list_item_inner_list_item);
    }
}
