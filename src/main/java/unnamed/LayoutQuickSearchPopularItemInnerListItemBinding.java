package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.QuickSearchPoiModel.ItemModel;

/**
 * Binding for the quick search popular item inner list layout. Concrete subclasses implement the
 * two setters. The getters return whatever the protected fields hold, which is null until a setter
 * fills them.
 */
public abstract class LayoutQuickSearchPopularItemInnerListItemBinding extends ViewDataBinding {

    @Bindable
    protected Drawable mDrawable;

    @Bindable
    protected ItemModel mItemModel;

    /**
     * These views are resolved from the layout when the binding is created and stay tied to those
     * views for the binding's lifetime.
     */
    public final AppCompatImageView image;
    public final AppCompatTextView text;

    protected LayoutQuickSearchPopularItemInnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView image, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    public abstract void setDrawable(Drawable drawable);

    public Drawable getDrawable() {
        return mDrawable;
    }

    public abstract void setItemModel(ItemModel itemModel);

    public ItemModel getItemModel() {
        return mItemModel;
    }

    /**
     * This method receives the specified layout-resource-id and inflates the layout according to it.
     * @param inflater The LayoutInflater used to inflate the the layout.
     * @param root The view group to which the inflated layout will be attached as a child if {@code attachToRoot} is
     *             {@code true}.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the {@code root} parameter. If
     *                     {@code false}, {@code root} is only used to create the correct subclass of LayoutParams for
     *                     the root view in the XML.
     * @return a instance of the currently used binding-class
     */
    public static LayoutQuickSearchPopularItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works the same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, with the given binding component.
     */
    @Deprecated
    public static LayoutQuickSearchPopularItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The layout resource is fixed. If attachToRoot is false, root only supplies layout params
        // for the inflated root view.
        return (LayoutQuickSearchPopularItemInnerListItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_popular_item_inner_list_item, root, attachToRoot,
                bindingComponent);
    }

    /**
     * This method receives a {@link View} and binds it to the binding class.
     * @param view the view to be bound to the binding-class
     * @return a instance of the currently used binding-class
     * @throws IllegalArgumentException if the supplied view was not inflated
     *         with the currently used layout-resource-id.
     */
    public static LayoutQuickSearchPopularItemInnerListItemBinding bind(@NonNull View view) {
        // The view must come from this same layout, otherwise bind throws as documented above.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works the same as {@link #bind(View)}, with the given binding component.
     */
    @Deprecated
    public static LayoutQuickSearchPopularItemInnerListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutQuickSearchPopularItemInnerListItemBinding) ViewDataBinding.bind(bindingComponent, view, com.norvitix.android.R.layout.layout_quick_search_popular_item_inner_list_item);
    }

    /**
     * This method receives the specified layout-resource-id and inflates the layout according to it.
     * @param inflater The LayoutInflater used to inflate the the layout.
     * @return a instance of the currently used binding-class
     */
    public static LayoutQuickSearchPopularItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works the same as {@link #inflate(LayoutInflater)}, with the given binding component.
     */
    @Deprecated
    public static LayoutQuickSearchPopularItemInnerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is not attached and no parent layout params
        // are applied. The caller must add it to a parent itself.
        return (LayoutQuickSearchPopularItemInnerListItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_popular_item_inner_list_item, null, false,
                bindingComponent);
    }
}
