/*
 * Declares the typed binding for the menu price-tier activity layout. It holds the layout's
 * container, image view and custom toolbar, plus one bindable view-model variable whose setter is
 * left to a subclass. The static inflate and bind overloads differ only in whether the caller
 * supplies a parent and a binding component. Those without a component use DataBindingUtil's
 * default one, and those without a parent inflate detached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.BookingMenuPriceTierLisViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityMenuPriceTierBinding extends ViewDataBinding {

  public final FrameLayout container;
  public final ImageView imageView;
  public final NorviTixToolBar toolBar;

  /**
   * Returned by getViewModel. It stays null until the subclass's setViewModel assigns it, so
   * readers must handle null.
   */
  @Bindable
  protected BookingMenuPriceTierLisViewModel mViewModel;

  protected ActivityMenuPriceTierBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView imageView, NorviTixToolBar toolBar) {
    // These final view references are set once here, from the views the subclass located in the
    // inflated layout and passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.toolBar = toolBar;
  }

  public BookingMenuPriceTierLisViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(BookingMenuPriceTierLisViewModel viewModel);

  @NonNull
  public static ActivityMenuPriceTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root and still returns this binding rather than
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMenuPriceTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMenuPriceTierBinding>inflateInternal(inflater, com.norvitix.android.R.layout.activity_menu_price_tier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuPriceTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMenuPriceTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view, so layout params from the
    // root element are not applied and the caller attaches it itself.
    return ViewDataBinding.<ActivityMenuPriceTierBinding>inflateInternal(inflater, com.norvitix.android.R.layout.activity_menu_price_tier, null, false, component);
  }

  public static ActivityMenuPriceTierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMenuPriceTierBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_menu_price_tier; the base bind picks the binding
    // by layout id and the cast narrows it.
    return (ActivityMenuPriceTierBinding)bind(component, view, com.norvitix.android.R.layout.activity_menu_price_tier);
  }
}
