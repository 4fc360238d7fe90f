/*
 * Declares the poi_info_item binding as an abstract ViewDataBinding that exposes its container
 * frame and title text view and holds one nullable ItemInfo value. A subclass finds both views and
 * passes them in through the constructor, and it must implement setItem. Every static factory
 * resolves to ViewDataBinding.inflateInternal or bind with the poi_info_item layout id, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout poi_info_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class PoiInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass resolves both views before calling this, and the local field count passed up
   * tells ViewDataBinding how many observable fields to track.
   */
  protected PoiInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout itemContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.titleView = titleView;
  }

  @Nullable
  protected ItemInfo mItem;

  public abstract void setItem(@Nullable ItemInfo item);

  /**
   * Returns whatever setItem last stored, with no rebind.
   */
  @Nullable
  public ItemInfo getItem() {
    return mItem;
  }

  @NonNull
  public static PoiInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoiInfoItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.poi_info_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * parent itself.
   */
  @NonNull
  public static PoiInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PoiInfoItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.poi_info_item, null, false, component);
  }

  /**
   * The cast in the overload below throws ClassCastException if the binding found for the view is
   * of another type.
   */
  public static PoiInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoiInfoItemBinding) bind(component, view, com.norvitix.android.R.layout.poi_info_item);
  }
}
