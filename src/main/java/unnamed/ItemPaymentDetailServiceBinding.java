/*
 * Abstract binding for item_payment_detail_service that holds three bindable variables: a title
 * string, a click listener and a Boolean disabled flag. Each has a nullable getter and an abstract
 * setter. It exposes no view fields, and the constructor only forwards to ViewDataBinding. The
 * non-deprecated factories supply DataBindingUtil's default component and call the deprecated
 * overloads, which use the typed inflateInternal for inflation and a cast for bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for item_payment_detail_service. Its class did not survive; this one has the variables title, onItemClick, isDisabled,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class ItemPaymentDetailServiceBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnItemClick;

  /**
   * Boxed, so a caller can leave it null as distinct from false.
   */
  @Bindable
  protected Boolean mIsDisabled;

  /**
   * No views are passed in, so subclasses get nothing beyond the root from this constructor.
   */
  protected ItemPaymentDetailServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  @Nullable
  public View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setIsDisabled(@Nullable Boolean isDisabled);

  @Nullable
  public Boolean getIsDisabled() {
    return mIsDisabled;
  }

  @NonNull
  public static ItemPaymentDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal lets the result be returned without a cast.
    return ViewDataBinding.<ItemPaymentDetailServiceBinding>inflateInternal(inflater, R.layout.item_payment_detail_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemPaymentDetailServiceBinding>inflateInternal(inflater, R.layout.item_payment_detail_service, null, false, component);
  }

  public static ItemPaymentDetailServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentDetailServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_payment_detail_service for the cast to succeed.
    return (ItemPaymentDetailServiceBinding) bind(component, view, R.layout.item_payment_detail_service);
  }
}
