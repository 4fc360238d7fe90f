/*
 * Typed view holder of layout fragment_quick_search_filter_option_layer. The static inflate and
 * bind methods create it through ViewDataBinding with that layout id. The subclass's constructor
 * passes every view to the protected constructor, which keeps them in public final fields.
 * Overloads without a component use DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuickSearchFilterOptionLayerBinding extends ViewDataBinding {
    public final AppCompatTextView captionView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final RecyclerView optionList;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public final View clearButton;

    public final View confirmButton;

    /**
     * The views arrive in the order title, icon, subtitle, content, caption, root, list, clear,
     * confirm, which differs from the fields' declaration order; a subclass must pass them in this
     * order.
     */
    protected QuickSearchFilterOptionLayerBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView, ConstraintLayout contentLayout, AppCompatTextView captionView, ConstraintLayout rootLayout, RecyclerView optionList, View clearButton, View confirmButton) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.captionView = captionView;
        this.rootLayout = rootLayout;
        this.optionList = optionList;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; the binding is returned
     * either way.
     */
    public static QuickSearchFilterOptionLayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickSearchFilterOptionLayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (QuickSearchFilterOptionLayerBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_quick_search_filter_option_layer, viewGroup, attachToParent, bindingComponent);
    }

    public static QuickSearchFilterOptionLayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickSearchFilterOptionLayerBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is given, so the layout params written on the layout's root are not applied
        // and the caller must attach the view itself.
        return (QuickSearchFilterOptionLayerBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_quick_search_filter_option_layer, null, false, bindingComponent);
    }

    public static QuickSearchFilterOptionLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuickSearchFilterOptionLayerBinding bind(View view, Object bindingComponent) {
        // The view must be the root of this layout, since the result is cast to this type.
        return (QuickSearchFilterOptionLayerBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_quick_search_filter_option_layer);
    }
}
