/*
 * Typed binding for the quick search boost item layout, holding its list view and text view as
 * final fields that the constructor sets once. Instances come from static inflate and bind
 * factories. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout_quick_search_boost_item that exposes its RecyclerView and TextView.
 */
public abstract class LayoutQuickSearchBoostItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * Subclasses pass the two views that mapBindings found. The fields are public and final, so
     * callers read them directly and they never change after construction.
     */
    protected LayoutQuickSearchBoostItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public static LayoutQuickSearchBoostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchBoostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot false, the parent's layout params still apply to
        // the returned root view.
        return (LayoutQuickSearchBoostItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_boost_item, root, attachToRoot, component);
    }

    public static LayoutQuickSearchBoostItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchBoostItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view.
        return (LayoutQuickSearchBoostItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_boost_item, null, false, component);
    }

    /**
     * Uses the default component, the same way the inflate overloads do.
     */
    public static LayoutQuickSearchBoostItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchBoostItemBinding bind(View view, Object component) {
        // The cast assumes the view's layout is layout_quick_search_boost_item.
        return (LayoutQuickSearchBoostItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_quick_search_boost_item);
    }
}
