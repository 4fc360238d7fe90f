/*
 * Exposes the RecyclerView of layout_quick_search_header_item and offers static factories that
 * inflate the layout or wrap a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to a deprecated overload, which hands the layout id
 * to ViewDataBinding.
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

import com.norvitix.android.R;

public abstract class LayoutQuickSearchHeaderItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding maps under the recycler_view
   * id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutQuickSearchHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The concrete binding passes a local field count of zero, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutQuickSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutQuickSearchHeaderItemBinding>inflateInternal(inflater, R.layout.layout_quick_search_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<LayoutQuickSearchHeaderItemBinding>inflateInternal(inflater, R.layout.layout_quick_search_header_item, null, false, component);
  }

  public static LayoutQuickSearchHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickSearchHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_quick_search_header_item.
    return (LayoutQuickSearchHeaderItemBinding)bind(component, view, R.layout.layout_quick_search_header_item);
  }
}
