/*
 * Base binding for the filter_child layout, which holds a list and a title. The two views arrive
 * once through the protected constructor. The static factories forward to deprecated overloads
 * that add DataBindingUtil's default component and then call inflateInternal or bind with
 * R.layout.filter_child.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout filter_child: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * A subclass passes the views it found by id; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected FilterChildBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static FilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChildBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_child, root, attachToRoot, component);
  }

  @NonNull
  public static FilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view gets no container layout params.
    return ViewDataBinding.<FilterChildBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_child, null, false, component);
  }

  public static FilterChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build for the view.
    return (FilterChildBinding) bind(component, view, com.norvitix.android.R.layout.filter_child);
  }
}
