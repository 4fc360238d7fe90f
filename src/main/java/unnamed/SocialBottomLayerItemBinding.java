/*
 * Declares the single item variable of a social bottom layer row, a SocialBottomLayerItem. It is
 * held in a protected field that the getter reads and the subclass's abstract setter writes. The
 * static inflate and bind overloads all resolve against the social_bottom_layer_item layout id.
 * The shorter ones supply DataBindingUtil's default component.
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
import unnamed.SocialBottomLayerAdapter.SocialBottomLayerItem;

/**
 * Binding for layout social_bottom_layer_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class SocialBottomLayerItemBinding extends ViewDataBinding {
  /**
   * Bindable gives this field a BR id that setVariable and property listeners can refer to.
   */
  @Bindable
  protected SocialBottomLayerItem mItem;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this row.
   */
  protected SocialBottomLayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SocialBottomLayerItem item);

  @Nullable
  public SocialBottomLayerItem getItem() {
    return mItem;
  }

  @NonNull
  public static SocialBottomLayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller attaches the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialBottomLayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialBottomLayerItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.social_bottom_layer_item, root, attachToRoot, component);
  }

  @NonNull
  public static SocialBottomLayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialBottomLayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return ViewDataBinding.<SocialBottomLayerItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.social_bottom_layer_item, null, false, component);
  }

  public static SocialBottomLayerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialBottomLayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from social_bottom_layer_item for the lookup by that id to
    // yield this type.
    return (SocialBottomLayerItemBinding) bind(component, view, com.norvitix.android.R.layout.social_bottom_layer_item);
  }
}
