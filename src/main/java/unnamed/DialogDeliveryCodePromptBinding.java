/*
 * Declares the abstract data-binding base for the delivery code prompt dialog. It holds no view
 * fields, only the cancel and OK click listeners, whose setters subclasses implement and whose
 * getters return the stored fields. The static inflate overloads without a component fetch
 * DataBindingUtil's default component and defer to the deprecated overloads. Those overloads
 * inflate dialog_delivery_code_prompt or bind an existing view through ViewDataBinding.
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
 * Binding for dialog_delivery_code_prompt. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class DialogDeliveryCodePromptBinding extends ViewDataBinding {

  /**
   * Holds whatever setCancelClickListener stored, and is null until a subclass sets it.
   */
  @Bindable
  protected View.OnClickListener mCancelClickListener;

  @Bindable
  protected View.OnClickListener mOkClickListener;
  /**
   * Passes no views to ViewDataBinding, only the root and the count of observed fields.
   */
  protected DialogDeliveryCodePromptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCancelClickListener(@Nullable View.OnClickListener cancelClickListener);

  @Nullable
  public View.OnClickListener getCancelClickListener() {
    return mCancelClickListener;
  }

  public abstract void setOkClickListener(@Nullable View.OnClickListener okClickListener);

  @Nullable
  public View.OnClickListener getOkClickListener() {
    return mOkClickListener;
  }

  @NonNull
  public static DialogDeliveryCodePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeliveryCodePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<DialogDeliveryCodePromptBinding>inflateInternal(inflater, R.layout.dialog_delivery_code_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeliveryCodePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeliveryCodePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<DialogDeliveryCodePromptBinding>inflateInternal(inflater, R.layout.dialog_delivery_code_prompt, null, false, component);
  }

  public static DialogDeliveryCodePromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeliveryCodePromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout. Otherwise it throws
    // ClassCastException.
    return (DialogDeliveryCodePromptBinding) bind(component, view, R.layout.dialog_delivery_code_prompt);
  }
}
