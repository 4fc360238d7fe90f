/*
 * Base binding for a phone option row inflated from layout_sr2_phone_option_item. It exposes the
 * icon view and the bound Sr2PhoneOptionItemViewModel, and its static methods inflate or bind that
 * layout and cast the result to this type. The subclass supplies setViewModel and the view
 * updates.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr2.overview.Sr2PhoneOptionItemViewModel;

public abstract class PhoneOptionItemBinding extends ViewDataBinding {
  public final ImageView icon;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns whatever was last set, or
   * null.
   */
  @Bindable
  protected Sr2PhoneOptionItemViewModel mViewModel;

  protected PhoneOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setViewModel(Sr2PhoneOptionItemViewModel viewModel);

  public Sr2PhoneOptionItemViewModel getViewModel() {
    return mViewModel;
  }

  public static PhoneOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * is not yet added to it.
   */
  @Deprecated
  public static PhoneOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PhoneOptionItemBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_sr2_phone_option_item, root, attachToRoot, component);
  }

  public static PhoneOptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneOptionItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PhoneOptionItemBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_sr2_phone_option_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout. bind resolves the binding for that layout id,
   * and the cast assumes it matches.
   */
  public static PhoneOptionItemBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneOptionItemBinding bindView(View view, Object component) {
    return (PhoneOptionItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_sr2_phone_option_item);
  }
}
