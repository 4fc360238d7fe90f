/*
 * Data-binding class for the disable_tag layout, with two independent nullable Boolean variables,
 * enabled and disabled, and no view fields. Instances come from the inflate or bind factories, and
 * a concrete subclass implements the two setters that fill the backing fields.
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

public abstract class DisableTagBinding extends ViewDataBinding {
  /**
   * Stays null until setEnabled is called; setting it leaves mDisabled unchanged, since the two
   * are kept separately.
   */
  @Bindable
  protected java.lang.Boolean mEnabled;

  @Bindable
  protected Boolean mDisabled;

  /**
   * Passes no child views, since this binding declares no view fields.
   */
  protected DisableTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  @Nullable
  public java.lang.Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setDisabled(@Nullable Boolean disabled);

  @Nullable
  public Boolean getDisabled() {
    return mDisabled;
  }

  @NonNull
  public static DisableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here or in the parentless overload below, both keyed to
    // R.layout.disable_tag.
    return ViewDataBinding.<DisableTagBinding>inflateInternal(inflater, R.layout.disable_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DisableTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DisableTagBinding>inflateInternal(inflater, R.layout.disable_tag, null, false, component);
  }

  public static DisableTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisableTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, so the view must come from the disable_tag layout.
    return (DisableTagBinding)bind(component, view, R.layout.disable_tag);
  }
}
