/*
 * Abstract binding for the explore filter bar layer item layout, holding its icon and four text
 * views as non-null public fields. The factory methods carry filter-bar names but follow the usual
 * pattern: the plain overloads fill in the default DataBindingUtil component and delegate to the
 * deprecated ones. Those call inflateInternal or bind with this layout's resource id. The concrete
 * subclass decides which inflated view lands in each field through the order of the constructor's
 * arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class LayoutQuickSearchExploreFilterBarLayerItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textBadge;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTitle;

    /**
     * Arguments arrive as title, subtitle, icon, count, badge, which differs from the order the
     * fields are declared in; a subclass must pass its views in this argument order.
     */
    protected LayoutQuickSearchExploreFilterBarLayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.appcompat.widget.AppCompatTextView textTitle, androidx.appcompat.widget.AppCompatTextView textSubtitle, androidx.appcompat.widget.AppCompatImageView imageIcon, androidx.appcompat.widget.AppCompatTextView textCount, androidx.appcompat.widget.AppCompatTextView textBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.imageIcon = imageIcon;
        this.textCount = textCount;
        this.textBadge = textBadge;
    }

    @NonNull
    public static LayoutQuickSearchExploreFilterBarLayerItemBinding inflateFilterBar(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateFilterBar(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuickSearchExploreFilterBarLayerItemBinding inflateFilterBar(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets the generic inflateInternal return this type without a
        // cast.
        return ViewDataBinding.<LayoutQuickSearchExploreFilterBarLayerItemBinding>inflateInternal(
                inflater, R.layout.layout_quick_search_explore_filter_bar_layer_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutQuickSearchExploreFilterBarLayerItemBinding inflateFilterBar(@NonNull LayoutInflater inflater) {
        return inflateFilterBar(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuickSearchExploreFilterBarLayerItemBinding inflateFilterBar(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false flag give a detached view with no parent layout parameters.
        return ViewDataBinding.<LayoutQuickSearchExploreFilterBarLayerItemBinding>inflateInternal(
                inflater, R.layout.layout_quick_search_explore_filter_bar_layer_item, null, false, component);
    }

    public static LayoutQuickSearchExploreFilterBarLayerItemBinding bindFilterBar(@NonNull View view) {
        return bindFilterBar(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchExploreFilterBarLayerItemBinding bindFilterBar(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for the given layout id, and the cast narrows it; the view
        // must be the root of this layout.
        return (LayoutQuickSearchExploreFilterBarLayerItemBinding) bind(component, view, R.layout.layout_quick_search_explore_filter_bar_layer_item);
    }
}
