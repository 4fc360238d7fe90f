/*
 * Declares the data binding API for membership_points_layout: ten bindable variables, each with a
 * getter over a protected field and an abstract setter, plus static inflate and bind factories.
 * Callers create and hold the binding through this type, and data binding supplies a concrete
 * subclass whose setters write the protected fields that the getters read back. Every factory
 * resolves to R.layout.membership_points_layout. The overloads without a component pass
 * DataBindingUtil's default component.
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
 * Binding for membership_points_layout. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class MembershipPointsLayoutBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected View.OnClickListener mDeleteClickListener;

  /**
   * A boxed Boolean, so a getter can tell a flag that was never set (null) from an explicit false.
   */
  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected View.OnClickListener mMembershipClickListener;

  @Bindable
  protected RuntimeExecutionException mMembershipDetail;

  @Bindable
  protected String mMembershipText;

  @Bindable
  protected String mMembershipTitle;

  @Bindable
  protected String mTransactionId;

  @Bindable
  protected String mWatermarkParam;

  @Bindable
  protected com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel mViewModel;
  /**
   * _localFieldCount is the number of observable fields the binding watches; each subclass in this
   * document passes 0.
   */
  protected MembershipPointsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the subclasses shown, this is the only setter of this class that also calls
   * notifyPropertyChanged; the other nine only store their value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

  @Nullable
  public View.OnClickListener getDeleteClickListener() {
    return mDeleteClickListener;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setMembershipClickListener(@Nullable View.OnClickListener membershipClickListener);

  @Nullable
  public View.OnClickListener getMembershipClickListener() {
    return mMembershipClickListener;
  }

  public abstract void setMembershipDetail(@Nullable RuntimeExecutionException membershipDetail);

  @Nullable
  public RuntimeExecutionException getMembershipDetail() {
    return mMembershipDetail;
  }

  public abstract void setMembershipText(@Nullable String membershipText);

  @Nullable
  public String getMembershipText() {
    return mMembershipText;
  }

  public abstract void setMembershipTitle(@Nullable String membershipTitle);

  @Nullable
  public String getMembershipTitle() {
    return mMembershipTitle;
  }

  public abstract void setTransactionId(@Nullable String transactionId);

  @Nullable
  public String getTransactionId() {
    return mTransactionId;
  }

  public abstract void setWatermarkParam(@Nullable String watermarkParam);

  @Nullable
  public String getWatermarkParam() {
    return mWatermarkParam;
  }

  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MembershipPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding for its
    // root, typed by the explicit type argument.
    return ViewDataBinding.<MembershipPointsLayoutBinding>inflateInternal(inflater, R.layout.membership_points_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout params from a container until one
    // adds it.
    return ViewDataBinding.<MembershipPointsLayoutBinding>inflateInternal(inflater, R.layout.membership_points_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the same default component as
   * inflate.
   */
  public static MembershipPointsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPointsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (MembershipPointsLayoutBinding) bind(component, view, R.layout.membership_points_layout);
  }
}
