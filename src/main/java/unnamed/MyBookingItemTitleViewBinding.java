/*
 * Abstract view binding for the my_booking_item_title_view layout that exposes its title TextView
 * and a bindable phone-options view model. The static factories either inflate the layout or bind
 * a view that is already inflated. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding's inflateInternal or
 * bind.
 */
package unnamed;

import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

import com.norvitix.android.ui.activity.sr2.overview.Sr2PhoneOptionsLayerViewModel;
public abstract class MyBookingItemTitleViewBinding extends ViewDataBinding {
  public final TextView title;

  protected MyBookingItemTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public static MyBookingItemTitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so a single code path reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBookingItemTitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MyBookingItemTitleViewBinding>inflateInternal(inflater, R.layout.my_booking_item_title_view, root, attachToRoot, component);
  }

  public static MyBookingItemTitleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBookingItemTitleViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<MyBookingItemTitleViewBinding>inflateInternal(inflater, R.layout.my_booking_item_title_view, null, false, component);
  }

  public static MyBookingItemTitleViewBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBookingItemTitleViewBinding bindView(View view, Object component) {
    // Binds an existing view against this layout id; the cast assumes the view was inflated from
    // my_booking_item_title_view.
    return (MyBookingItemTitleViewBinding)bind(component, view, R.layout.my_booking_item_title_view);
  }

  /**
   * Protected so that the concrete subclass's setViewModel can assign it.
   */
  @Bindable
  protected Sr2PhoneOptionsLayerViewModel mViewModel;

  public abstract void setViewModel(Sr2PhoneOptionsLayerViewModel mViewModel);
}
