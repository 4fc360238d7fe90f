/*
 * Declares the two variables of the sign-in button, buttonIcon and data. Each is held in a
 * protected field that a getter reads and the subclass's abstract setter writes. All static
 * factories inflate or bind against the sign_in_button layout id. The short forms supply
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

/**
 * Binding for layout sign_in_button: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class SignInButtonBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value is accepted and nothing is cast.
   */
  @Bindable
  protected Object mButtonIcon;

  @Bindable
  protected Object mData;

  /**
   * The subclass passes 0 observable fields.
   */
  protected SignInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setButtonIcon(@Nullable Object buttonIcon);

  @Nullable
  public Object getButtonIcon() {
    return mButtonIcon;
  }

  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return mData;
  }

  /**
   * Only forwards to the three-argument inflate, so both names give the same binding.
   */
  @NonNull
  public static SignInButtonBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot);
  }

  @NonNull
  public static SignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInButtonBinding>inflateInternal(inflater, com.norvitix.android.R.layout.sign_in_button, root, attachToRoot, component);
  }

  @NonNull
  public static SignInButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignInButtonBinding>inflateInternal(inflater, com.norvitix.android.R.layout.sign_in_button, null, false, component);
  }

  public static SignInButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the sign_in_button layout for the lookup by that id to yield this
    // type.
    return (SignInButtonBinding) bind(component, view, com.norvitix.android.R.layout.sign_in_button);
  }
}
