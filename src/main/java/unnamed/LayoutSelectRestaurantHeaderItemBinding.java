/*
 * Declares the binding type for the restaurant header item layout. It holds that layout's one text
 * view and offers static inflate and bind factories that all use the same layout resource.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated forms,
 * where ViewDataBinding creates the concrete binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSelectRestaurantHeaderItemBinding extends ViewDataBinding {
    public final AppCompatTextView isCompatVectorFromResourcesEnabled;

    /**
     * i is the local field count given to ViewDataBinding; the implementation passes 0 because it
     * observes nothing.
     */
    protected LayoutSelectRestaurantHeaderItemBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.isCompatVectorFromResourcesEnabled = appCompatTextView;
    }

    /**
     * z is attachToRoot: when true the inflated view is added to viewGroup.
     */
    public static LayoutSelectRestaurantHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectRestaurantHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutSelectRestaurantHeaderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_select_restaurant_header_item, viewGroup, z, obj);
    }

    public static LayoutSelectRestaurantHeaderItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectRestaurantHeaderItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (LayoutSelectRestaurantHeaderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_select_restaurant_header_item, null, false, obj);
    }

    public static LayoutSelectRestaurantHeaderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSelectRestaurantHeaderItemBinding bind(View view, Object obj) {
        return (LayoutSelectRestaurantHeaderItemBinding) bind(obj, view, com.norvitix.android.R.layout.layout_select_restaurant_header_item);
    }
}
