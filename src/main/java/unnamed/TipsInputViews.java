/*
 * Abstract data binding for the fragment_tips_input layout. It exposes four views as final fields,
 * set once by the constructor from the views a subclass passes in: a confirm button, a total
 * label, an amount input and a percentage text. It also holds three bindable variables (percent,
 * view model and amount) whose setters the subclass implements. Static inflate and bind helpers
 * build or attach an instance. Each overload without a component hands DataBindingUtil's default
 * component to a deprecated overload.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel;

/**
 * Binding for fragment_tips_input. Written from TipsInputViewsImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class TipsInputViews extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView percentageText;

  /**
   * A boxed Double, so it can hold null; getPercent returns null until a setter stores a value.
   */
  @Bindable
  protected Double percent;

  @Bindable
  protected PaymentPreviewViewModel viewModel;

  @Bindable
  protected Double amount;

  /**
   * The views are assigned by position, so a caller must pass them in this declared order: button,
   * total label, input, then percentage text.
   */
  protected TipsInputViews(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      TextView totalLabel,
      EditText amountInput,
      TextView percentageText) {
    // _localFieldCount is passed to ViewDataBinding as the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.totalLabel = totalLabel;
    this.amountInput = amountInput;
    this.percentageText = percentageText;
  }

  public abstract void setPercent(@Nullable Double percent);

  @Nullable
  public Double getPercent() {
    return percent;
  }

  public abstract void setViewModel(@Nullable PaymentPreviewViewModel viewModel);

  @Nullable
  public PaymentPreviewViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAmount(@Nullable Double amount);

  @Nullable
  public Double getAmount() {
    return amount;
  }

  @NonNull
  public static TipsInputViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipsInputViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_tips_input under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<TipsInputViews>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_tips_input, root, attachToRoot, component);
  }

  @NonNull
  public static TipsInputViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipsInputViews inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and never attaches, so the caller places the returned root view.
    return ViewDataBinding.<TipsInputViews>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_tips_input, null, false, component);
  }

  @NonNull
  public static TipsInputViews bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsInputViews bind(@NonNull View view, @Nullable Object component) {
    // The view must already have been inflated from fragment_tips_input for this cast to hold.
    return (TipsInputViews) bind(component, view, com.norvitix.android.R.layout.fragment_tips_input);
  }
}
