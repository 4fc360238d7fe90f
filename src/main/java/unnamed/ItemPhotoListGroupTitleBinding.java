/*
 * Declares the abstract binding type for layout item_photo_list_group_title, holding only the root
 * view and no view fields or variables. Its static methods either inflate the layout or bind an
 * existing view, and those without a component argument delegate to the deprecated overloads with
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for item_photo_list_group_title. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemPhotoListGroupTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * subclass can track.
   */
  protected ItemPhotoListGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPhotoListGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoListGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate: root supplies layout parameters
    // and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<ItemPhotoListGroupTitleBinding>inflateInternal(inflater, R.layout.item_photo_list_group_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoListGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoListGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemPhotoListGroupTitleBinding>inflateInternal(inflater, R.layout.item_photo_list_group_title, null, false, component);
  }

  public static ItemPhotoListGroupTitleBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoListGroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_photo_list_group_title.
    return (ItemPhotoListGroupTitleBinding) bind(component, view, R.layout.item_photo_list_group_title);
  }
}
