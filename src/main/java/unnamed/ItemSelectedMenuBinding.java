/*
 * Holds the price, subtitle, title and shadow views of the item_selected_menu layout, plus three
 * bindable values: a BookingMenuModel, a name and a click listener. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the component
 * overloads, which pass the item_selected_menu layout id to ViewDataBinding. Each getter returns
 * its field as stored, while each setter is left to a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.BookingMenuModel;

public abstract class ItemSelectedMenuBinding extends ViewDataBinding {
  public final TextView priceView;

  public final TextView subtitleView;

  public final ShadowLayout shadowLayout;

  public final TextView titleView;

  /**
   * Menu read back by getMenu; null until a subclass setter writes it.
   */
  @Bindable
  protected BookingMenuModel mMenu;

  /**
   * Display name kept apart from the menu; null until setName is implemented and called.
   */
  @Bindable
  protected String mName;

  /**
   * Listener held for the subclass to attach to views; getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters come in the order price, subtitle, title, shadow, which differs from the field
   * order, so callers must pass the title before the ShadowLayout.
   */
  protected ItemSelectedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView, TextView subtitleView, TextView titleView, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setMenu(BookingMenuModel menu);

  public BookingMenuModel getMenu() {
    return mMenu;
  }

  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static ItemSelectedMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new item is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemSelectedMenuBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_selected_menu, root, attachToRoot, component);
  }

  public static ItemSelectedMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the item gets no container layout parameters.
    return ViewDataBinding.<ItemSelectedMenuBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_selected_menu, null, false, component);
  }

  public static ItemSelectedMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedMenuBinding bind(View view, Object component) {
    // The cast is valid only when view is the root of an item_selected_menu layout.
    return (ItemSelectedMenuBinding)bind(component, view, com.norvitix.android.R.layout.item_selected_menu);
  }
}
