/*
 * Abstract binding for item_footer that exposes only the root view and one bindable variable,
 * item, typed Object. A subclass implements setItem; getItem returns the last stored value, null
 * until then. The inflate and bind overloads supply DataBindingUtil's default component and pass
 * the item_footer layout id to ViewDataBinding.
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
 * Binding for layout item_footer: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem; no view field is declared, so the layout is reached only
   * through getRoot.
   */
  @Bindable
  protected Object mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout becomes a child of root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_footer, null, false, component);
  }

  public static ItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_footer layout for the cast to hold.
    return (ItemFooterBinding) bind(component, view, com.norvitix.android.R.layout.item_footer);
  }
}
