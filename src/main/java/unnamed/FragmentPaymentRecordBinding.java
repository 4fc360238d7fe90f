/*
 * Declares the data binding for the payment record layout. It holds the root constraint layout,
 * the list view and a view model field, and leaves setViewModel to a subclass. Each static factory
 * either inflates fragment_payment_record or binds an already inflated view. The overloads without
 * a component pass the default component to the deprecated ones that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.settings.record.PaymentRecordViewModel;

public abstract class FragmentPaymentRecordBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  /**
   * Stays null until assigned, so getViewModel can return null before a subclass's setViewModel
   * has run.
   */
  @Bindable
  protected PaymentRecordViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout; _localFieldCount is handed straight to
   * the base class.
   */
  protected FragmentPaymentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(PaymentRecordViewModel viewModel);

  public PaymentRecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only for layout parameters, and the caller
   * must add the returned view itself.
   */
  public static FragmentPaymentRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPaymentRecordBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_payment_record, root, attachToRoot, component);
  }

  public static FragmentPaymentRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentPaymentRecordBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_payment_record, null, false, component);
  }

  public static FragmentPaymentRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRecordBinding bind(View view, Object component) {
    // Passes the layout id so the base class builds the binding for that layout from the given
    // view, then narrows the result to this type.
    return (FragmentPaymentRecordBinding)bind(component, view, com.norvitix.android.R.layout.fragment_payment_record);
  }
}
