/*
 * Abstract binding that exposes the banner layout's single image view and offers static factories
 * to inflate the layout or to bind an already inflated view. The factories without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass the item_booking_menu_banner layout id to the ViewDataBinding helpers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_booking_menu_banner: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemBookingMenuBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuImage;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observer slots, and the
   * subclass passes 0.
   */
  protected ItemBookingMenuBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuImage = menuImage;
  }

  @NonNull
  public static ItemBookingMenuBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the inflated view, and the view is added to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingMenuBannerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_menu_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingMenuBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is not attached and gets no
    // parent layout params.
    return ViewDataBinding.<ItemBookingMenuBannerBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_menu_banner, null, false, component);
  }

  public static ItemBookingMenuBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingMenuBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one, and casts the library result
    // to this type.
    return (ItemBookingMenuBannerBinding) bind(component, view, com.norvitix.android.R.layout.item_booking_menu_banner);
  }
}
