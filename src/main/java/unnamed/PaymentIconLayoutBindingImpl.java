/*
 * A binding that maps three slots and hands two views to the base class, the payment_icon image
 * and the payment_icon_group frame. Its setters store variables in fields. setCardType,
 * setGateway, setModel and setWalletRegion also notify their BR property, while setIconId,
 * setTitle, setTitleId and setViewModel only store the value. setVariable routes only the title
 * and viewModel ids to their setters. executeBindings reads none of the stored values and only
 * clears the single dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel;

/**
 * Binding for payment_icon_layout. Its class did not survive: this one finds the views of PaymentIconLayoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class PaymentIconLayoutBindingImpl extends PaymentIconLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids take indices 1 and 2 of the bindings array, and the constructor casts them to
    // ImageView and FrameLayout. With the slot left at 0, three slots are needed, which is why
    // mapBindings gets a count of 3.
    sViewsWithIds.put(com.norvitix.android.R.id.payment_icon, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.payment_icon_group, 2);
  }

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1;

  public PaymentIconLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PaymentIconLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is consistent with onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (FrameLayout) bindings[2]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A variable of the wrong type makes the cast in either branch throw ClassCastException. The
    // other variables must be set through their own setters, because setVariable returns false for
    // their ids.
    if (com.norvitix.android.BR.title == variableId) {
      setTitle((String) variable);
    } else if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((CheckoutPaymentMethodsItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIconId(@Nullable Integer iconId) {
    // The value is stored without setting a dirty bit or calling notifyPropertyChanged.
    this.iconId = iconId;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Override
  public void setTitleId(@Nullable Integer titleId) {
    this.titleId = titleId;
  }

  @Override
  public void setViewModel(@Nullable CheckoutPaymentMethodsItemViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No stored variable is read here, so the views are never written by this binding.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setCardType(@Nullable Object cardType) {
      this.mCardType = cardType;
      // This notifies property callbacks registered on the binding, but it does not touch
      // mDirtyFlags or request a rebind.
      notifyPropertyChanged(com.norvitix.android.BR.cardType);
  }

  @Override
  public void setGateway(@Nullable Object gateway) {
      this.mGateway = gateway;
      notifyPropertyChanged(com.norvitix.android.BR.gateway);
  }

  @Override
  public void setModel(@Nullable CheckoutPaymentMethodsItemViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(com.norvitix.android.BR.model);
  }

  @Override
  public void setWalletRegion(@Nullable Object walletRegion) {
      this.mWalletRegion = walletRegion;
      notifyPropertyChanged(com.norvitix.android.BR.walletRegion);
  }
}
