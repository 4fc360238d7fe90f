/*
 * Data-binding holder for the theme-list filter item layout, exposing its icon, two linear layouts
 * and text as final fields plus a bindable filter-icon view model. Its static factories either
 * inflate the layout or bind an existing view. Each factory without a component argument delegates
 * to its deprecated counterpart, passing DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

public abstract class LayoutThemeListFilterItemBinding extends ViewDataBinding {
    public final ImageView filterIcon;
    public final LinearLayout filterContent;
    public final LinearLayout filterContainer;
    public final TextView filterText;
    @Bindable
    protected TakeawayListFilterIconViewModel viewModel;

    public abstract void setViewModel(TakeawayListFilterIconViewModel takeawayListFilterIconViewModel);

    /**
     * Arguments are assigned by role, not by field order: the first LinearLayout becomes
     * filterContainer and the second becomes filterContent.
     */
    protected LayoutThemeListFilterItemBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        super(obj, view, i);
        this.filterIcon = imageView;
        this.filterContainer = linearLayout;
        this.filterContent = linearLayout2;
        this.filterText = textView;
    }

    public TakeawayListFilterIconViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Inflates into parent. When attachToParent is false, the root still takes layout params from
     * parent but is not added to it.
     */
    public static LayoutThemeListFilterItemBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThemeListFilterItemBinding inflateAttachedWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (LayoutThemeListFilterItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_theme_list_filter_item, parent, attachToParent, dataBindingComponent);
    }

    public static LayoutThemeListFilterItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThemeListFilterItemBinding inflateWithComponent(LayoutInflater inflater, Object dataBindingComponent) {
        // With a null parent and false, the root comes back unattached and without parent-derived
        // layout params.
        return (LayoutThemeListFilterItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_theme_list_filter_item, null, false, dataBindingComponent);
    }

    public static LayoutThemeListFilterItemBinding bindView(View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutThemeListFilterItemBinding bindViewWithComponent(View view, Object dataBindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (LayoutThemeListFilterItemBinding) bind(dataBindingComponent, view, com.norvitix.android.R.layout.layout_theme_list_filter_item);
    }
}
