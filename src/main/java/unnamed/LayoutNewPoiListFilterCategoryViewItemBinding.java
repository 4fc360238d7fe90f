/*
 * Declares the abstract binding for the layout_new_poi_list_filter_category_view_item layout. It
 * exposes the shadow layout, recycler view, icon, linear layout and text views, plus a bindable
 * filter-category-bar view model. The inflatePoiFilterCategory and bind overloads without a
 * component use DataBindingUtil's default component, and all of them go through ViewDataBinding
 * for the same layout resource. The concrete subclass implements setViewModel and copies the view
 * model's LiveData values into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.sr1.list.NewPoiListFilterCategoryBarViewModel;

public abstract class LayoutNewPoiListFilterCategoryViewItemBinding extends ViewDataBinding {
    /**
     * The subclass's setViewModel writes this field, and getViewModel returns it as is, so it is
     * null until a view model is set.
     */
    @Bindable
    protected NewPoiListFilterCategoryBarViewModel viewModel;
    public final ShadowLayout shadowLayout;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView textView;

    /**
     * The subclass supplies the view references from its mapped view array; localFieldCount is the
     * number of observable slots that the subclass registers.
     */
    protected LayoutNewPoiListFilterCategoryViewItemBinding(Object bindingComponent, View root, int localFieldCount, ShadowLayout shadowLayout, RecyclerView recyclerView, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(NewPoiListFilterCategoryBarViewModel viewModel);

    public NewPoiListFilterCategoryBarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * attachToRoot decides whether the inflated root is added to root; when it is false, root only
     * lends layout parameters.
     */
    public static LayoutNewPoiListFilterCategoryViewItemBinding inflatePoiFilterCategory(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflatePoiFilterCategory(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewPoiListFilterCategoryViewItemBinding inflatePoiFilterCategory(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutNewPoiListFilterCategoryViewItemBinding)ViewDataBinding.<LayoutNewPoiListFilterCategoryViewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_new_poi_list_filter_category_view_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutNewPoiListFilterCategoryViewItemBinding inflatePoiFilterCategory(LayoutInflater inflater) {
        return inflatePoiFilterCategory(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewPoiListFilterCategoryViewItemBinding inflatePoiFilterCategory(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated without a parent, so no parent layout parameters are applied and
        // nothing is attached.
        return (LayoutNewPoiListFilterCategoryViewItemBinding)ViewDataBinding.<LayoutNewPoiListFilterCategoryViewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_new_poi_list_filter_category_view_item, null, false, bindingComponent);
    }

    public static LayoutNewPoiListFilterCategoryViewItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewPoiListFilterCategoryViewItemBinding bind(View view, Object bindingComponent) {
        // The cast holds only when view is the root of this layout resource.
        return (LayoutNewPoiListFilterCategoryViewItemBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.layout_new_poi_list_filter_category_view_item);
    }
}
