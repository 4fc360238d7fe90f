/*
 * Declares the binding type for the header layout, with two bindable Object variables, headerText
 * and voted. Each is kept in a protected field that its getter returns. The plain inflate and bind
 * overloads fetch the default binding component and pass it to the deprecated overloads, which
 * inflate or bind against the header layout id.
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
 * Binding for layout header: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @Bindable
  protected Object mHeaderText;

  @Bindable
  protected Object mVoted;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * HeaderBindingImpl stores the value and sets dirty bit 0x1, while setVoted uses 0x2. Bit 0x4
   * marks a full rebind, so the constructor's first pass covers both variables.
   */
  public abstract void setHeaderText(@Nullable Object headerText);

  @Nullable
  public Object getHeaderText() {
    return mHeaderText;
  }

  public abstract void setVoted(@Nullable Object voted);

  @Nullable
  public Object getVoted() {
    return mVoted;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, com.norvitix.android.R.layout.header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, com.norvitix.android.R.layout.header, null, false, component);
  }

  public static HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header layout for the cast to hold.
    return (HeaderBinding) bind(component, view, com.norvitix.android.R.layout.header);
  }
}
