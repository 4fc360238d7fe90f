/*
 * Gives the "no result" item layout of the offer list typed references to its icon, title and
 * subtitle views. It also holds a bindable OfferSr1NoResultItemUiState. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on. The overloads with a
 * component call ViewDataBinding with the layout_offer_sr1_no_result_item id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOfferSr1NoResultItemBinding extends ViewDataBinding {
  public final AppCompatImageView noResultIcon;

  public final AppCompatTextView noResultTitle;

  public final AppCompatTextView noResultSubtitle;

  /**
   * The getter is marked as a binding property, and the field is null until something assigns it.
   */
  @Bindable
  protected OfferSr1UiState.OfferSr1NoResultItemUiState mUiState;

  protected LayoutOfferSr1NoResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView noResultIcon, AppCompatTextView noResultTitle,
      AppCompatTextView noResultSubtitle) {
    // The base class receives the component, the root and the local field count before the three
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultIcon = noResultIcon;
    this.noResultTitle = noResultTitle;
    this.noResultSubtitle = noResultSubtitle;
  }

  public abstract void setUiState(OfferSr1UiState.OfferSr1NoResultItemUiState uiState);

  public OfferSr1UiState.OfferSr1NoResultItemUiState getUiState() {
    return mUiState;
  }

  public static LayoutOfferSr1NoResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfferSr1NoResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The caller's root and attachToRoot control the parent layout params and whether the item is
    // attached.
    return ViewDataBinding.<LayoutOfferSr1NoResultItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_offer_sr1_no_result_item, root, attachToRoot, component);
  }

  public static LayoutOfferSr1NoResultItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfferSr1NoResultItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated item is left detached for a caller such as a list
    // adapter to attach.
    return ViewDataBinding.<LayoutOfferSr1NoResultItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_offer_sr1_no_result_item, null, false, component);
  }

  public static LayoutOfferSr1NoResultItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfferSr1NoResultItemBinding bind(View view, Object component) {
    // The cast relies on the view belonging to layout_offer_sr1_no_result_item, the id passed to
    // the base bind.
    return (LayoutOfferSr1NoResultItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_offer_sr1_no_result_item);
  }
}
