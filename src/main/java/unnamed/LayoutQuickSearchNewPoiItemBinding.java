/*
 * Abstract binding for the new POI item layout. It exposes the image and three text views, plus
 * two bindable values, an item and card settings, whose setters the concrete binding supplies. The
 * static inflate and bind overloads resolve the layout resource through the library and fill in
 * the default component when none is given. Only item has a public getter; settings is reachable
 * through the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutQuickSearchNewPoiItemBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setItem; getItem returns it as set, which is null before the first
     * call.
     */
    @Bindable
    protected QuickSearchNewPoi.Item item;
    public final AppCompatImageView imageView;
    public final AppCompatTextView detailText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Views come in the order image, title, subtitle, detail; the three text views share a type,
     * so only this argument order decides which view ends up in which field.
     */
    protected LayoutQuickSearchNewPoiItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
    }

    public QuickSearchNewPoi.Item getItem() {
        return this.item;
    }

    public static LayoutQuickSearchNewPoiItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchNewPoiItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z false, viewGroup only supplies layout parameters and the view is not attached.
        return (LayoutQuickSearchNewPoiItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_quick_search_new_poi_item, viewGroup, z, obj);
    }

    public static LayoutQuickSearchNewPoiItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchNewPoiItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutQuickSearchNewPoiItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_quick_search_new_poi_item, null, false, obj);
    }

    public static LayoutQuickSearchNewPoiItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchNewPoiItemBinding bind(View view, Object obj) {
        // Valid only for a view inflated from this layout, or the cast does not hold.
        return (LayoutQuickSearchNewPoiItemBinding) bind(obj, view, com.norvitix.android.R.layout.layout_quick_search_new_poi_item);
    }

    public abstract void setItem(QuickSearchNewPoi.Item item);

  /**
   * Assigned through setSettings, which subclasses implement so that the binding is also marked
   * dirty.
   */
  @Bindable
  protected NewPoiCard.Config settings;

  public abstract void setSettings(NewPoiCard.Config settings);
}
