/*
 * Data binding for the sr1_list_photo layout. It exposes the layout's thumbnail, photo, label and
 * container views as final fields. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * create the binding through inflateInternal or bind with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public abstract class Sr1ListPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final NetworkImageView photo;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Each view field is set once here from the given views, and the fields are final.
   */
  protected Sr1ListPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, NetworkImageView photo, TextView label, ConstraintLayout container) {
    // The root view, binding component and local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.photo = photo;
    this.label = label;
    this.container = container;
  }

  @NonNull
  public static Sr1ListPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Sr1ListPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<Sr1ListPhotoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.sr1_list_photo, null, false, component);
  }

  @NonNull
  public static Sr1ListPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Sr1ListPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so the caller decides whether the inflated
    // view is attached.
    return ViewDataBinding.<Sr1ListPhotoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.sr1_list_photo, root, attachToRoot, component);
  }

  public static Sr1ListPhotoBinding bind(@NonNull View arg0) {
    return bindView(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Sr1ListPhotoBinding bindView(@NonNull View arg0, @Nullable Object component) {
    // Binds an existing view using the sr1_list_photo layout id and casts the result to this
    // binding type.
    return (Sr1ListPhotoBinding)bind(component, arg0, com.norvitix.android.R.layout.sr1_list_photo);
  }
}
