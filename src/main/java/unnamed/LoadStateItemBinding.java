/*
 * Declares the binding type for load_state_item, whose constructor receives the one view the app
 * reads by id and whose isLoading variable is stored by a subclass's setter. The static inflate
 * and bind overloads all end in ViewDataBinding calls with the load_state_item layout id. Unless a
 * component is given, they pass DataBindingUtil's default component, so callers normally need only
 * an inflater or a view.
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
 * Binding for layout load_state_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class LoadStateItemBinding extends ViewDataBinding {
  @NonNull
  public final View retryView;

  @Bindable
  protected Boolean mIsLoading;

  protected LoadStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryView = retryView;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    // Null until setIsLoading has been called.
    return mIsLoading;
  }

  @NonNull
  public static LoadStateItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards unchanged to inflate, so parent and attach behave exactly as there.
    return inflate(inflater, root, attachToRoot);
  }

  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view comes back
    // unattached.
    return ViewDataBinding.<LoadStateItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.load_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<LoadStateItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.load_state_item, null, false, component);
  }

  public static LoadStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadStateItemBinding) bind(component, view, com.norvitix.android.R.layout.load_state_item);
  }
}
