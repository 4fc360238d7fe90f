/*
 * Abstract data binding for the banner_with_description layout. It exposes three views (an image,
 * a remark text and a title text) as final fields and declares no variables. Every static inflate
 * or bind overload resolves to ViewDataBinding's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout banner_with_description: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class BannerWithDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView titleView;

  /**
   * The view order is image, remark, title. Because the two TextViews sit next to each other, a
   * subclass that swaps them still compiles but shows the remark as the title.
   */
  protected BannerWithDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView remarkView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.remarkView = remarkView;
    this.titleView = titleView;
  }

  @NonNull
  public static BannerWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<BannerWithDescriptionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.banner_with_description, root, attachToRoot, component);
  }

  @NonNull
  public static BannerWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view's parent layout params are
    // ignored.
    return ViewDataBinding.<BannerWithDescriptionBinding>inflateInternal(inflater, com.norvitix.android.R.layout.banner_with_description, null, false, component);
  }

  public static BannerWithDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerWithDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from banner_with_description.
    return (BannerWithDescriptionBinding) bind(component, view, com.norvitix.android.R.layout.banner_with_description);
  }
}
