/*
 * Gives typed access to the activity_poi_dish_enlarge_photo layout, with no view fields and no
 * binding variables. Each overload without a component argument forwards DataBindingUtil's default
 * component to its deprecated twin. The twin inflates or binds with this layout's id and casts the
 * result to this type.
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
 * Binding for activity_poi_dish_enlarge_photo. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ActivityPoiDishEnlargePhotoBinding extends ViewDataBinding {
  /**
   * The subclass shown passes 0 for _localFieldCount, as it observes nothing.
   */
  protected ActivityPoiDishEnlargePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPoiDishEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiDishEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoiDishEnlargePhotoBinding>inflateInternal(inflater, R.layout.activity_poi_dish_enlarge_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoiDishEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiDishEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned root is detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityPoiDishEnlargePhotoBinding>inflateInternal(inflater, R.layout.activity_poi_dish_enlarge_photo, null, false, component);
  }

  public static ActivityPoiDishEnlargePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoiDishEnlargePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_poi_dish_enlarge_photo, because
    // ViewDataBinding.bind chooses the binding class from the layout id.
    return (ActivityPoiDishEnlargePhotoBinding) bind(component, view, R.layout.activity_poi_dish_enlarge_photo);
  }
}
