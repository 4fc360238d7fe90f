/*
 * Declares the binding for the sr1_tab layout: no view fields beyond the root and two bindable
 * variables, a title and a text-style resource. Subclasses must implement the abstract setters for
 * both. The usual static factories inflate or bind the layout through ViewDataBinding, using the
 * default component when none is given.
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
 * Binding for sr1_tab. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class Sr1TabBinding extends ViewDataBinding {

  /**
   * Read back by getTextStyle; null means no style has been set.
   */
  @Bindable
  protected Integer mTextStyle;

  @Bindable
  protected String mTitle;
  protected Sr1TabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark the binding dirty and schedule a rebind, as
   * Sr1TabBindingImpl does.
   */
  public abstract void setTextStyle(@Nullable Integer textStyle);

  @Nullable
  public Integer getTextStyle() {
    return mTextStyle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static Sr1TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sr1TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant, and both are keyed on
    // R.layout.sr1_tab.
    return ViewDataBinding.<Sr1TabBinding>inflateInternal(inflater, R.layout.sr1_tab, root, attachToRoot, component);
  }

  @NonNull
  public static Sr1TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sr1TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Sr1TabBinding>inflateInternal(inflater, R.layout.sr1_tab, null, false, component);
  }

  public static Sr1TabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Sr1TabBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from sr1_tab yields a Sr1TabBinding; the cast relies on it.
    return (Sr1TabBinding) bind(component, view, R.layout.sr1_tab);
  }
}
