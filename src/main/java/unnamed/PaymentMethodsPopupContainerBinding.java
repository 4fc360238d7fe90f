/*
 * An abstract base for the payment_methods_popup_container binding. It holds four views, which the
 * subclass passes in from its bindings array, and the bindable view model. The inflate and bind
 * factories create instances for that layout through ViewDataBinding. The overloads without a
 * component use DataBindingUtil's default component. setViewModel is abstract so the subclass can
 * mark itself dirty and rebind after storing the model. getViewModel just returns the stored
 * field.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

/**
 * Binding for payment_methods_popup_container. Written from PaymentMethodsPopupContainerBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class PaymentMethodsPopupContainerBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings[2] here, bindings[5] for the description, bindings[3] for the
   * action image and bindings[1] for the header. These four fields are final and set once in the
   * constructor.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final View headerView;

  /**
   * The subclass's setViewModel writes this field, sets its 0x20 dirty bit and notifies property
   * 359.
   */
  @Bindable
  protected PaymentMethodsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots. The subclass passes 5, one for each LiveData
   * it registers with updateLiveDataRegistration.
   */
  protected PaymentMethodsPopupContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView,
      TextView descriptionTextView,
      ImageView actionImageView,
      View headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.actionImageView = actionImageView;
    this.headerView = headerView;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsViewModel mViewModel);

  @Nullable
  public PaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentMethodsPopupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever default DataBindingUtil was given, and that can be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsPopupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<PaymentMethodsPopupContainerBinding>inflateInternal(inflater, R.layout.payment_methods_popup_container, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodsPopupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodsPopupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<PaymentMethodsPopupContainerBinding>inflateInternal(inflater, R.layout.payment_methods_popup_container, null, false, component);
  }

  public static PaymentMethodsPopupContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodsPopupContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of payment_methods_popup_container, so the lookup by
    // that layout id yields this binding type.
    return (PaymentMethodsPopupContainerBinding) bind(component, view, R.layout.payment_methods_popup_container);
  }
}
