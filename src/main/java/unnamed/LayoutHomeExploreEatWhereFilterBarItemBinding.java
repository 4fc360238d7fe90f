/*
 * Abstract data binding for the filter bar item layout, exposing the layout's single RecyclerView
 * as a final field. The static factories come in pairs: each short inflate or bind overload
 * fetches DataBindingUtil's default component and hands off to the deprecated overload that takes
 * a component. That overload calls ViewDataBinding with this layout's resource id and casts the
 * result. A concrete subclass maps the RecyclerView from the layout and passes it to the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHomeExploreEatWhereFilterBarItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks; recyclerView is stored as given.
     */
    protected LayoutHomeExploreEatWhereFilterBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot false the view is inflated against root but not added to it.
     */
    public static LayoutHomeExploreEatWhereFilterBarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeExploreEatWhereFilterBarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if this layout yields a different binding type.
        return (LayoutHomeExploreEatWhereFilterBarItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_item, root, attachToRoot, component);
    }

    /**
     * Delegates to the parentless overload, so the result is never attached to a container.
     */
    public static LayoutHomeExploreEatWhereFilterBarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeExploreEatWhereFilterBarItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so parent layout parameters are not applied.
        return (LayoutHomeExploreEatWhereFilterBarItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_item, null, false, component);
    }

    public static LayoutHomeExploreEatWhereFilterBarItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeExploreEatWhereFilterBarItemBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (LayoutHomeExploreEatWhereFilterBarItemBinding) ViewDataBinding.bind(component, view, com.norvitix.android.R.layout.layout_home_explore_eat_where_filter_bar_item);
    }
}
