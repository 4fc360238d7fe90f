/*
 * Declares the typed binding for the staggered_item layout. Its one public field is the
 * RecyclerView, and its static inflate and bind overloads turn a LayoutInflater or an already
 * inflated view into an instance. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated counterpart. That counterpart hands the staggered_item
 * layout id to ViewDataBinding's inflateInternal or bind, which look up the binding class the data
 * binding mapper has for that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout staggered_item: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class StaggeredItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found by the recycler_view id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is how many observable fields the subclass watches; StaggeredItemBindingImpl
   * passes 0.
   */
  protected StaggeredItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned binding's root is
   * left unattached.
   */
  @NonNull
  public static StaggeredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaggeredItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.staggered_item, root, attachToRoot, component);
  }

  @NonNull
  public static StaggeredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaggeredItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<StaggeredItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.staggered_item, null, false, component);
  }

  public static StaggeredItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaggeredItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from staggered_item, so that the mapper
    // yields this binding type for it.
    return (StaggeredItemBinding) bind(component, view, com.norvitix.android.R.layout.staggered_item);
  }
}
