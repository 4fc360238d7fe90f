/*
 * Abstract data binding for the search POI item layout: it holds one bindable view model and
 * offers static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with the layout resource. Subclasses supply setViewModel, which fills
 * the field that getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for layout_search_poi_item. Its class did not survive; this one has the variables viewModel,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class LayoutSearchPoiItemBinding extends ViewDataBinding {
  /**
   * Written only by subclasses in setViewModel; it stays null until a view model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiItemViewModel mViewModel;

  protected LayoutSearchPoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mViewModel; null is accepted and clears it.
   */
  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiItemViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<LayoutSearchPoiItemBinding>inflateInternal(inflater, R.layout.layout_search_poi_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutSearchPoiItemBinding>inflateInternal(inflater, R.layout.layout_search_poi_item, null, false, component);
  }

  public static LayoutSearchPoiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchPoiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (LayoutSearchPoiItemBinding) bind(component, view, R.layout.layout_search_poi_item);
  }
}
