/*
 * Declares the two views of a list-item layout, a RecyclerView and a text view, and the static
 * factories that create this binding. No bindable variables are declared; the two view fields are
 * final and assigned once in the constructor. The overloads without a component fall back to
 * DataBindingUtil's default component, and every factory targets the same
 * layout_home_explore_eatwhere_filter_layer_list_item resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHomeExploreEatwhereFilterLayerListItemBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final AppCompatTextView textView;
    protected LayoutHomeExploreEatwhereFilterLayerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView , AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static LayoutHomeExploreEatwhereFilterLayerListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeExploreEatwhereFilterLayerListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument lets inflateInternal return this binding type without a cast; the
        // layout id decides which binding class is built.
        return ViewDataBinding.<LayoutHomeExploreEatwhereFilterLayerListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeExploreEatwhereFilterLayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHomeExploreEatwhereFilterLayerListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root view to a container itself.
        return ViewDataBinding.<LayoutHomeExploreEatwhereFilterLayerListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_item, null, false, component);
    }
    public static LayoutHomeExploreEatwhereFilterLayerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHomeExploreEatwhereFilterLayerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one; the cast
        // narrows the ViewDataBinding result.
        return (LayoutHomeExploreEatwhereFilterLayerListItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_home_explore_eatwhere_filter_layer_list_item);
    }
}
