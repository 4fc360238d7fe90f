/*
 * Data-binding holder for the layout_theme_list_filter_item_complex layout, exposing its
 * LinearLayout container and one bindable variable that holds a TakeawayListFilterIconViewModel.
 * getViewModel returns the protected field, while setViewModel is abstract and left to a subclass.
 * Inflate and bind overloads without a binding component forward to the deprecated overloads with
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

public abstract class LayoutThemeListFilterItemComplexBinding extends ViewDataBinding {

    public final LinearLayout container;

    /**
     * Stays null until a setViewModel implementation stores a model here; getViewModel returns it
     * as is.
     */
    @Bindable
    protected TakeawayListFilterIconViewModel viewModel;

    public abstract void setViewModel(TakeawayListFilterIconViewModel takeawayListFilterIconViewModel);

    protected LayoutThemeListFilterItemComplexBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }

    public TakeawayListFilterIconViewModel getViewModel() {
        return this.viewModel;
    }

    public static LayoutThemeListFilterItemComplexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts what ViewDataBinding.inflateInternal builds for this layout; when attachToParent is
     * false, the parent only supplies layout parameters.
     */
    @Deprecated
    public static LayoutThemeListFilterItemComplexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (LayoutThemeListFilterItemComplexBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_theme_list_filter_item_complex, viewGroup, attachToParent, bindingComponent);
    }

    public static LayoutThemeListFilterItemComplexBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so the caller must add the returned root to a hierarchy
     * itself.
     */
    @Deprecated
    public static LayoutThemeListFilterItemComplexBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (LayoutThemeListFilterItemComplexBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_theme_list_filter_item_complex, null, false, bindingComponent);
    }

    public static LayoutThemeListFilterItemComplexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @Deprecated
    public static LayoutThemeListFilterItemComplexBinding bind(View view, Object bindingComponent) {
        return (LayoutThemeListFilterItemComplexBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_theme_list_filter_item_complex);
    }
}
