/*
 * Data binding for the theme listing terms item layout, carrying one bindable
 * ThemeListingTncViewModel and no view fields. Inflate overloads call
 * ViewDataBinding.inflateInternal with layout_theme_listing_tnc_item, bind wraps a view inflated
 * elsewhere, and overloads without a component pass the default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.ThemeListingTncViewModel;

public abstract class LayoutThemeListingTncItemBinding extends ViewDataBinding {
    /**
     * Null until a value is stored, and this class itself never assigns it.
     */
    @Bindable
    protected ThemeListingTncViewModel viewModel;

    /**
     * No child views are captured; the int goes to ViewDataBinding as its observed local field
     * count.
     */
    protected LayoutThemeListingTncItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public ThemeListingTncViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Forwards root and attachToRoot unchanged and adds the default binding component.
     */
    public static LayoutThemeListingTncItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThemeListingTncItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutThemeListingTncItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_theme_listing_tnc_item, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the view comes back detached.
     */
    public static LayoutThemeListingTncItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThemeListingTncItemBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutThemeListingTncItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_theme_listing_tnc_item, null, false, component);
    }

    public static LayoutThemeListingTncItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThemeListingTncItemBinding bind(View view, Object component) {
        return (LayoutThemeListingTncItemBinding) bind(component, view, com.norvitix.android.R.layout.layout_theme_listing_tnc_item);
    }

    /**
     * Abstract, so how the view model is stored and applied to the layout is left to a subclass.
     */
    public abstract void setViewModel(ThemeListingTncViewModel param);
}
