/*
 * Declares the data-binding class for the quick-search carousel item layout, which exposes that
 * layout's list view and shadow container as public fields. Every inflate and bind overload ends
 * in the library's inflateInternal or bind with the same layout resource, so the object returned
 * is the concrete subclass built for that layout, and the cast only narrows its type. Overloads
 * without a component argument pass the default component from DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class LayoutQuickSearchCarouselItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ShadowLayout shadowLayout;

    /**
     * The int is the count of observed local fields and goes straight to the base binding.
     */
    protected LayoutQuickSearchCarouselItemBinding(Object obj, View view, int i, RecyclerView recyclerView2, ShadowLayout shadowLayout2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.shadowLayout = shadowLayout2;
    }

    public static LayoutQuickSearchCarouselItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchCarouselItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates this layout with viewGroup as parent; with z true the new view is attached to
        // it, otherwise viewGroup only supplies layout parameters.
        return (LayoutQuickSearchCarouselItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_quick_search_carousel_item, viewGroup, z, obj);
    }

    public static LayoutQuickSearchCarouselItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchCarouselItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with false gives a detached root view that has no parent layout
        // parameters.
        return (LayoutQuickSearchCarouselItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_quick_search_carousel_item, null, false, obj);
    }

    public static LayoutQuickSearchCarouselItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchCarouselItemBinding bind(View view, Object obj) {
        // Wraps a view that is already inflated; the cast holds only for a view that came from
        // this layout.
        return (LayoutQuickSearchCarouselItemBinding) bind(obj, view, R.layout.layout_quick_search_carousel_item);
    }
}
