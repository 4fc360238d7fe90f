/*
 * Gives typed access to the single TextView of layout last_modified_row, either by inflating that
 * layout or by binding a view already inflated from it. Every factory overload ends in
 * ViewDataBinding.inflateInternal or bind with the last_modified_row id. When no component is
 * given, the one from DataBindingUtil.getDefaultComponent is used. Data binding then builds the
 * concrete subclass, which finds the text view and passes it to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout last_modified_row: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class LastModifiedRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastModifiedText;

  /**
   * The subclass passes in the TextView it located; the field is final, so the reference never
   * changes after construction.
   */
  protected LastModifiedRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lastModifiedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastModifiedText = lastModifiedText;
  }

  @NonNull
  public static LastModifiedRowBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same arguments as the three-argument inflate and only delegates to it.
    return inflate(inflater, root, attachToRoot);
  }

  @NonNull
  public static LastModifiedRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LastModifiedRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When root is null, nothing is
    // attached.
    return ViewDataBinding.<LastModifiedRowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.last_modified_row, root, attachToRoot, component);
  }

  @NonNull
  public static LastModifiedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LastModifiedRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LastModifiedRowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.last_modified_row, null, false, component);
  }

  public static LastModifiedRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LastModifiedRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from last_modified_row, because the cast relies on data binding mapping
    // that layout id to this type.
    return (LastModifiedRowBinding) bind(component, view, com.norvitix.android.R.layout.last_modified_row);
  }
}
