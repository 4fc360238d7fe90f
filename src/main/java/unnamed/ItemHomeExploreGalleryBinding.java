/*
 * Data-binding class for the item_home_explore_gallery layout, exposing its image view and three
 * text views as fields. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one
 * explicitly. Those do the real work through ViewDataBinding, either inflating the layout or
 * binding an existing view. Concrete subclasses supply the constructor's views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeExploreGalleryBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView countView;

  protected ItemHomeExploreGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
  }

  public static ItemHomeExploreGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExploreGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return ViewDataBinding.<ItemHomeExploreGalleryBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_home_explore_gallery, root, attachToRoot, component);
  }

  public static ItemHomeExploreGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExploreGalleryBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ItemHomeExploreGalleryBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_home_explore_gallery, null, false, component);
  }

  public static ItemHomeExploreGalleryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeExploreGalleryBinding bind(View view, Object component) {
    // The cast relies on view holding this layout; bind resolves the binding for that layout id.
    return (ItemHomeExploreGalleryBinding)bind(component, view, com.norvitix.android.R.layout.item_home_explore_gallery);
  }
}
