/*
 * Declares the binding for the billing-detail item layout. It holds four non-null view references
 * and five bindable variables, leaves the setters to a subclass and gives plain getters over the
 * protected fields. The static inflate and bind factories all resolve the layout
 * R.layout.item_billing_detail through ViewDataBinding. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.BillingDetailModel;
import com.norvitix.android.ui.activity.widget.CustomLayout;

public abstract class ItemBillingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout billingLayout;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final CustomLayout customLayout;

  /**
   * The bindable fields are written by the subclass setters. The getters here return them
   * unchanged and may return null.
   */
  @Bindable
  protected java.lang.Boolean mFlag;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected BillingDetailModel mBillingDetail;

  @Bindable
  protected Object mModel;

  @Bindable
  protected Boolean mShowPromo;

  /**
   * Stores the view references that the subclass supplies after mapping its views.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemBillingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout billingLayout, TextView valueView, CustomLayout customLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.billingLayout = billingLayout;
    this.valueView = valueView;
    this.customLayout = customLayout;
  }

  /**
   * Abstract so that the concrete binding decides how a new value marks its state dirty and
   * triggers a rebind.
   */
  public abstract void setFlag(@Nullable java.lang.Boolean flag);

  @Nullable
  public java.lang.Boolean getFlag() {
    return mFlag;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setBillingDetail(@Nullable BillingDetailModel model);

  @Nullable
  public BillingDetailModel getBillingDetail() {
    return mBillingDetail;
  }

  public abstract void setModel(@Nullable Object model);

  @Nullable
  public Object getModel() {
    return mModel;
  }

  public abstract void setShowPromo(@Nullable Boolean showPromo);

  @Nullable
  public Boolean getShowPromo() {
    return mShowPromo;
  }

  @NonNull
  public static ItemBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillingDetailBinding>inflateInternal(inflater, R.layout.item_billing_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // parent itself.
    return ViewDataBinding.<ItemBillingDetailBinding>inflateInternal(inflater, R.layout.item_billing_detail, null, false, component);
  }

  public static ItemBillingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy against the item_billing_detail layout id and casts the
    // result to this type.
    return (ItemBillingDetailBinding)bind(component, view, R.layout.item_billing_detail);
  }
}
