/*
 * Connects the reward_double_up_item layout to three TextViews and three bindable string values,
 * which the getters return unchanged. Subclasses implement the three setters. A binding comes from
 * inflating the layout or from binding an already inflated view. Overloads without a binding
 * component pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class RewardDoubleUpItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected String firstValue;

  @Bindable
  protected String secondValue;

  @Bindable
  protected String thirdValue;

  /**
   * Hands the component, root view and local field count to ViewDataBinding; the three final view
   * references are set only here.
   */
  protected RewardDoubleUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public String getFirstValue() {
    return firstValue;
  }

  public String getSecondValue() {
    return secondValue;
  }

  public String getThirdValue() {
    return thirdValue;
  }

  /**
   * Abstract, so the concrete binding decides how a null or non-null string reaches the layout.
   */
  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setThirdText(@Nullable String thirdText);

  @NonNull
  public static RewardDoubleUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardDoubleUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout is inflated under root and attached only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<RewardDoubleUpItemBinding>inflateInternal(inflater, R.layout.reward_double_up_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RewardDoubleUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardDoubleUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<RewardDoubleUpItemBinding>inflateInternal(inflater, R.layout.reward_double_up_item, null, false, bindingComponent);
  }

  public static RewardDoubleUpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardDoubleUpItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view must come from
    // reward_double_up_item.
    return (RewardDoubleUpItemBinding)bind(bindingComponent, view, R.layout.reward_double_up_item);
  }
}
