package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;

/**
 * Binding for layout detail_info: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class DetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView appealText;

  @NonNull
  public final TextView contactCsText;

  @NonNull
  public final TextView depositStatusLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final TextView specialRequestText;

  @NonNull
  public final TextView strikeTextView;

  @Bindable
  protected Object mAllergiesText;

  @Bindable
  protected Object mBookingRefText;

  @Bindable
  protected Object mDepositStatusText;

  @Bindable
  protected Object mDinerInfoText;

  @Bindable
  protected Object mEmailText;

  @Bindable
  protected OnClickListener mEnlargePhotoListener;

  @Bindable
  protected Object mPaymentAccountText;

  @Bindable
  protected Object mPaymentTimeText;

  @Bindable
  protected Object mPenaltyText;

  @Bindable
  protected OnClickListener mViewAllListener;

  @Bindable
  protected BookingMenuDetailViewModel mViewModel;

  protected DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appealText, TextView contactCsText, TextView depositStatusLabel, RecyclerView recyclerView, RecyclerView secondaryRecyclerView, TextView specialRequestText, TextView strikeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appealText = appealText;
    this.contactCsText = contactCsText;
    this.depositStatusLabel = depositStatusLabel;
    this.recyclerView = recyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.specialRequestText = specialRequestText;
    this.strikeTextView = strikeTextView;
  }

  public abstract void setAllergiesText(@Nullable Object allergiesText);

  @Nullable
  public Object getAllergiesText() {
    return mAllergiesText;
  }

  public abstract void setBookingRefText(@Nullable Object bookingRefText);

  @Nullable
  public Object getBookingRefText() {
    return mBookingRefText;
  }

  public abstract void setDepositStatusText(@Nullable Object depositStatusText);

  @Nullable
  public Object getDepositStatusText() {
    return mDepositStatusText;
  }

  public abstract void setDinerInfoText(@Nullable Object dinerInfoText);

  @Nullable
  public Object getDinerInfoText() {
    return mDinerInfoText;
  }

  public abstract void setEmailText(@Nullable Object emailText);

  @Nullable
  public Object getEmailText() {
    return mEmailText;
  }

  public abstract void setEnlargePhotoListener(@Nullable OnClickListener enlargePhotoListener);

  @Nullable
  public OnClickListener getEnlargePhotoListener() {
    return mEnlargePhotoListener;
  }

  public abstract void setPaymentAccountText(@Nullable Object paymentAccountText);

  @Nullable
  public Object getPaymentAccountText() {
    return mPaymentAccountText;
  }

  public abstract void setPaymentTimeText(@Nullable Object paymentTimeText);

  @Nullable
  public Object getPaymentTimeText() {
    return mPaymentTimeText;
  }

  public abstract void setPenaltyText(@Nullable Object penaltyText);

  @Nullable
  public Object getPenaltyText() {
    return mPenaltyText;
  }

  public abstract void setViewAllListener(@Nullable OnClickListener viewAllListener);

  @Nullable
  public OnClickListener getViewAllListener() {
    return mViewAllListener;
  }

  public abstract void setViewModel(@Nullable BookingMenuDetailViewModel viewModel);

  @Nullable
  public BookingMenuDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.detail_info, null, false, component);
  }

  public static DetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailInfoBinding) bind(component, view, com.norvitix.android.R.layout.detail_info);
  }
}
