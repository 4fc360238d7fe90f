/*
 * Exposes the single footerView text view of the folder_list_item layout and the static factories
 * that produce a binding for it. The inflate overloads that take no component fetch
 * DataBindingUtil's default component and forward to the deprecated variants. Those call
 * ViewDataBinding.inflateInternal with the folder_list_item id, and bind does the same for a view
 * inflated elsewhere.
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
 * Binding for layout folder_list_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FolderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerView;

  /**
   * The subclass supplies footerView from slot 1 of its mapped views and passes 0 observable
   * fields.
   */
  protected FolderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.folder_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, ready for the
    // caller to add.
    return ViewDataBinding.<FolderListItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.folder_list_item, null, false, component);
  }

  public static FolderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the generic binding for folder_list_item into this type.
    return (FolderListItemBinding) bind(component, view, com.norvitix.android.R.layout.folder_list_item);
  }
}
