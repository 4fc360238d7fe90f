/*
 * Gives typed access to the activity_new_poi_list layout and its view model. Each inflate and bind
 * overload that takes no component passes DataBindingUtil's default component to its deprecated
 * twin. The twin hands this layout's id to ViewDataBinding and casts the result to this type. The
 * view model sits in a protected field that the concrete subclass assigns through setViewModel,
 * and getViewModel reads it back.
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
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivityViewModel;

/**
 * Binding for activity_new_poi_list. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ActivityNewPoiListBinding extends ViewDataBinding {

  @Bindable
  protected NewPoiListActivityViewModel mViewModel;
  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and the
   * subclass shown passes 0.
   */
  protected ActivityNewPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NewPoiListActivityViewModel viewModel);

  @Nullable
  public NewPoiListActivityViewModel getViewModel() {
    // Returns whatever the subclass's setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityNewPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPoiListBinding>inflateInternal(inflater, R.layout.activity_new_poi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it to
    // a hierarchy.
    return ViewDataBinding.<ActivityNewPoiListBinding>inflateInternal(inflater, R.layout.activity_new_poi_list, null, false, component);
  }

  public static ActivityNewPoiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_new_poi_list, because
    // ViewDataBinding.bind picks the binding class by the layout id.
    return (ActivityNewPoiListBinding) bind(component, view, R.layout.activity_new_poi_list);
  }
}
