/*
 * Holds typed references to the views of the bind-card bottom sheet layout and to its view model,
 * and offers static factories that inflate that layout or bind an already inflated view to it.
 * Each factory without a component argument passes DataBindingUtil's default component to the
 * overload that takes one. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and bind hands it to the superclass bind. A concrete subclass
 * supplies setViewModel and the binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.member.payment.viewmodel.BindCardBottomSheetViewModel;

public abstract class FragmentBindCardBtmSheetBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final TextView titleView;

  public final ConstraintLayout contentLayout;

  public final View separator;

  public final ImageView closeIcon;

  public final ImageView cardIcon;

  public final TextView cardNumberView;

  public final TextView descriptionView;

  public final TextView termsText;

  /**
   * getViewModel returns this field as it is, so it stays null until a subclass's setViewModel
   * assigns it.
   */
  @Bindable
  protected BindCardBottomSheetViewModel mViewModel;

  /**
   * The component, root view and count of observed local fields go to ViewDataBinding first; the
   * view references are then stored in final fields, so they cannot be replaced later.
   */
  protected FragmentBindCardBtmSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView titleView,
      ConstraintLayout contentLayout, View separator, ImageView closeIcon, ImageView cardIcon,
      TextView cardNumberView, TextView descriptionView, TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.separator = separator;
    this.closeIcon = closeIcon;
    this.cardIcon = cardIcon;
    this.cardNumberView = cardNumberView;
    this.descriptionView = descriptionView;
    this.termsText = termsText;
  }

  public abstract void setViewModel(BindCardBottomSheetViewModel viewModel);

  public BindCardBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root also supplies the layout
   * parameters for the new views.
   */
  public static FragmentBindCardBtmSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardBtmSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBindCardBtmSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_bind_card_btm_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no layout parameters from a parent are
   * applied.
   */
  public static FragmentBindCardBtmSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardBtmSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBindCardBtmSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_bind_card_btm_sheet, null, false, component);
  }

  /**
   * The ViewDataBinding that the superclass bind returns for this layout id is cast to this type.
   */
  public static FragmentBindCardBtmSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCardBtmSheetBinding bind(View view,
      Object component) {
    return (FragmentBindCardBtmSheetBinding) bind(component, view, com.norvitix.android.R.layout.fragment_bind_card_btm_sheet);
  }
}
