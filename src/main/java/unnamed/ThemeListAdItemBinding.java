/*
 * Abstract data binding for theme_list_ad_item that exposes one view, the ImageView image, and no
 * bindable variables. The subclass finds the ImageView and passes it to the constructor. The
 * static inflate overloads create the binding from the layout id, filling in DataBindingUtil's
 * default component when none is given, and bind wraps a view already inflated from the same
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout theme_list_ad_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ThemeListAdItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

  /**
   * image must be passed in already found. It is the only view exposed, so any other view of the
   * row is reached through getRoot().
   */
  protected ThemeListAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ThemeListAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeListAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeListAdItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.theme_list_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeListAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeListAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the row detached and drops its root layout params. Passing
    // the parent with attachToRoot false keeps those params applied.
    return ViewDataBinding.<ThemeListAdItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.theme_list_ad_item, null, false, component);
  }

  public static ThemeListAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeListAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThemeListAdItemBinding) bind(component, view, com.norvitix.android.R.layout.theme_list_ad_item);
  }
}
