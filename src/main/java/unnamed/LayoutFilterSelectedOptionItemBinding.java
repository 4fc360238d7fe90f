/*
 * Binds the layout_filter_selected_option_item layout to a typed object holding one text view and
 * two bindable variables: a selected flag and an option UI state. A concrete subclass implements
 * the setters, and the getters here only return the protected fields that subclass writes. The
 * static inflate and bind methods resolve the layout resource through ViewDataBinding, and their
 * short overloads fill in the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState;

public abstract class LayoutFilterSelectedOptionItemBinding extends ViewDataBinding {
    /**
     * Boxed Boolean, so it can be null until a value is set, and getSelected returns it as is
     * rather than defaulting to false.
     */
    @Bindable
    protected java.lang.Boolean selected;
    @Bindable
    protected FilterOptionListItemUiState uiState;

    public final AppCompatTextView textView;

    /**
     * Abstract, so how the value is stored and applied is left to the subclass; reading it back
     * goes through getSelected.
     */
    public abstract void setSelected(java.lang.Boolean bool);

    public abstract void setUiState(FilterOptionListItemUiState filterOptionListItemUiState);

    protected LayoutFilterSelectedOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public java.lang.Boolean getSelected() {
        return this.selected;
    }

    public FilterOptionListItemUiState getUiState() {
        return this.uiState;
    }

    public static LayoutFilterSelectedOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterSelectedOptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutFilterSelectedOptionItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_selected_option_item, root, attachToRoot, component);
    }

    public static LayoutFilterSelectedOptionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterSelectedOptionItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root view is detached and not placed in any container.
        return (LayoutFilterSelectedOptionItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_selected_option_item, null, false, component);
    }

    public static LayoutFilterSelectedOptionItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterSelectedOptionItemBinding bind(View view, Object component) {
        return (LayoutFilterSelectedOptionItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_filter_selected_option_item);
    }
}
