/*
 * Binds a takeaway list ad item layout to code, exposing its one ImageView and an image URL
 * variable. Callers get an instance either by inflating the layout through an inflate overload or
 * by wrapping an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component. A concrete subclass supplies setImageUrl, and getImageUrl
 * reads back the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTakeawayListAdItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView adImage;

  /**
   * Nothing in this class writes this field, so getImageUrl returns null until a subclass stores a
   * value.
   */
  @Bindable
  protected String imageUrl;

  protected LayoutTakeawayListAdItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @NonNull
  public static LayoutTakeawayListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTakeawayListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTakeawayListAdItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_takeaway_list_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTakeawayListAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTakeawayListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached, so the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<LayoutTakeawayListAdItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_takeaway_list_ad_item, null, false, component);
  }

  public static LayoutTakeawayListAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTakeawayListAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding for an existing view by layout id, and the result is
    // cast to this type.
    return (LayoutTakeawayListAdItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_takeaway_list_ad_item);
  }
}
