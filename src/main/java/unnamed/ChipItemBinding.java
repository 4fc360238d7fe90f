/*
 * Declares the abstract data-binding type for the chip_item layout. It holds the bindable text
 * field and leaves setText to the subclass. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the chip_item layout id. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() instead.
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
 * Binding for layout chip_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ChipItemBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * _localFieldCount is the number of observable slots the binding tracks; ChipItemBindingImpl
   * passes 0.
   */
  protected ChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and request a rebind rather than writing to the view at once.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates chip_item into root; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ChipItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.chip_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view starts out detached.
    return ViewDataBinding.<ChipItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.chip_item, null, false, component);
  }

  public static ChipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the chip_item layout.
    return (ChipItemBinding) bind(component, view, com.norvitix.android.R.layout.chip_item);
  }
}
