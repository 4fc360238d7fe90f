/*
 * Holds a typed reference to each view in the dialog_full_service_settle_accounts layout, plus a
 * bindable settle-accounts view model. The static inflate and bind methods create or attach the
 * layout through ViewDataBinding, and the one-argument forms supply DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel;

/**
 * Abstract so that a concrete subclass can supply setViewModel and push view model values into
 * these views.
 */
public abstract class DialogFullServiceSettleAccountsBinding extends ViewDataBinding {
  public final TextView actionText;

  public final TextView amountText;

  public final ConstraintLayout buttonLayout;

  public final View bottomDivider;

  public final TextView dateText;

  public final View divider;

  public final View footerDivider;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView loadingImage;

  public final TextView label1Text;

  public final TextView removePromoCodeButton;

  public final TextView label3Text;

  public final TextView label4Text;

  public final TextView label5Text;

  public final TextView label6Text;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout containerLayout;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final View separator;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public final View topDivider;

  public final ConstraintLayout summaryLayout;

  public final FrameLayout paymentDetailLayout;

  public final FrameLayout contentContainer;

  public final ImageView removePromoCodeIcon;

  @Bindable
  protected FullServiceSettleAccountsViewModel viewModel;

  /**
   * The parameters come in a different order from the field declarations, and many share a type
   * (TextView, View, ConstraintLayout). A caller that swaps two same-typed arguments still
   * compiles but assigns the wrong view, so the order here must match the caller exactly.
   */
  protected DialogFullServiceSettleAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ConstraintLayout buttonLayout,
      ConstraintLayout footerLayout, View bottomDivider, TextView actionText,
      ConstraintLayout headerLayout, ImageView loadingImage, NestedScrollView scrollView,
      ConstraintLayout contentLayout, View divider, TextView amountText,
      ConstraintLayout containerLayout, ConstraintLayout summaryLayout, TextView dateText,
      View footerDivider, TextView label1Text, TextView removePromoCodeButton, View separator,
      TextView label3Text, TextView label4Text, TextView label5Text, TextView label6Text,
      TextView subtitleText, TextView timeText, View topDivider, TextView titleText, FrameLayout paymentDetailLayout, FrameLayout contentContainer, ImageView removePromoCodeIcon) {
    // The base class receives the root view, the binding component and the count of locally
    // observed fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.bottomDivider = bottomDivider;
    this.actionText = actionText;
    this.headerLayout = headerLayout;
    this.loadingImage = loadingImage;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.amountText = amountText;
    this.containerLayout = containerLayout;
    this.summaryLayout = summaryLayout;
    this.dateText = dateText;
    this.footerDivider = footerDivider;
    this.label1Text = label1Text;
    this.removePromoCodeButton = removePromoCodeButton;
    this.separator = separator;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.paymentDetailLayout = paymentDetailLayout;
    this.contentContainer = contentContainer;
    this.removePromoCodeIcon = removePromoCodeIcon;
  }

  /**
   * Left abstract, so storing the model and refreshing the views depend on the subclass.
   */
  public abstract void setViewModel(FullServiceSettleAccountsViewModel viewModel);

  public FullServiceSettleAccountsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and without attaching, so layout params that a parent would supply are
   * not applied to the root.
   */
  public static DialogFullServiceSettleAccountsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  public static DialogFullServiceSettleAccountsBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogFullServiceSettleAccountsBinding>inflateInternal(
        inflater, com.norvitix.android.R.layout.dialog_full_service_settle_accounts, null, false, component);
  }

  /**
   * Passes root and attachToRoot through, so the root view can be added to a parent during
   * inflation.
   */
  public static DialogFullServiceSettleAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullServiceSettleAccountsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFullServiceSettleAccountsBinding>inflateInternal(
        inflater, com.norvitix.android.R.layout.dialog_full_service_settle_accounts, root, attachToRoot, component);
  }

  /**
   * Attaches a binding to a view that has already been inflated from this layout, rather than
   * inflating a new one.
   */
  public static DialogFullServiceSettleAccountsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullServiceSettleAccountsBinding bind(View view,
      Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here to this layout's type.
    return (DialogFullServiceSettleAccountsBinding)bind(component, view, com.norvitix.android.R.layout.dialog_full_service_settle_accounts);
  }
}
