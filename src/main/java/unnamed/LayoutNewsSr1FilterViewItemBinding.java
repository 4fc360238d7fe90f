/*
 * Declares the abstract binding for a layout whose only bound view is a RecyclerView. Static
 * factories inflate the layout or bind an existing view, then cast the result to this type. The
 * overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutNewsSr1FilterViewItemBinding extends ViewDataBinding {
    /**
     * The layout's RecyclerView, assigned once in the constructor.
     */
    public final RecyclerView recyclerView;

    protected LayoutNewsSr1FilterViewItemBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    public static LayoutNewsSr1FilterViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1FilterViewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates into viewGroup, attaching the new view to it only when z is true.
        return (LayoutNewsSr1FilterViewItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_news_sr1_filter_view_item, viewGroup, z, obj);
    }

    public static LayoutNewsSr1FilterViewItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1FilterViewItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Uses a null parent and no attach, so the caller must add the returned root view itself.
        return (LayoutNewsSr1FilterViewItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_news_sr1_filter_view_item, null, false, obj);
    }

    public static LayoutNewsSr1FilterViewItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1FilterViewItemBinding bind(View view, Object obj) {
        // Binds an already inflated view of this layout instead of inflating a new one, passing
        // the layout resource id to the runtime.
        return (LayoutNewsSr1FilterViewItemBinding) ViewDataBinding.bind(obj, view, com.norvitix.android.R.layout.layout_news_sr1_filter_view_item);
    }
}
