/*
 * Data-binding base for the item_filter_chip layout. It holds two bindable values, a header string
 * and a Boolean flag, whose setters a concrete subclass supplies. Each static inflate and bind
 * entry point ends in ViewDataBinding.inflateInternal or bind with the same layout id. They use
 * DataBindingUtil's default component unless the caller passes one in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterChipBinding extends ViewDataBinding {
  /**
   * Fields are protected so the subclass setters can store the values that the getters here
   * return.
   */
  @Bindable
  protected String customHttpHeaders;

  @Bindable
  protected java.lang.Boolean compatVectorEnabled;

  protected ItemFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCustomHttpHeaders(String customHttpHeaders);

  public String getCustomHttpHeaders() {
    return customHttpHeaders;
  }

  public abstract void setCompatVectorEnabled(java.lang.Boolean compatVectorEnabled);

  public java.lang.Boolean getCompatVectorEnabled() {
    return compatVectorEnabled;
  }

  public static ItemFilterChipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterChipBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root, and the cast relies on the
    // layout being bound to this class.
    return (ItemFilterChipBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_filter_chip, root, attachToRoot, component);
  }

  public static ItemFilterChipBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterChipBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attachment, the view is inflated standalone, without layout params
    // from a container.
    return (ItemFilterChipBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_filter_chip, null, false, component);
  }

  public static ItemFilterChipBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterChipBinding bindWithComponent(View view,
      Object component) {
    // Binds an already inflated view, which must come from item_filter_chip or the cast fails.
    return (ItemFilterChipBinding)bind(component, view, com.norvitix.android.R.layout.item_filter_chip);
  }
}
