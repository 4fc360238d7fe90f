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
 * Data binding for layout_quick_search_popular_item, exposing its RecyclerView and TextView.
 */
public abstract class QuickSearchPopularItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView textView;

  protected QuickSearchPopularItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, 
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static QuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<QuickSearchPopularItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_popular_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is never attached and gets no parent layout params.
    return ViewDataBinding.<QuickSearchPopularItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_popular_item, null, false, component);
  }

  public static QuickSearchPopularItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickSearchPopularItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_quick_search_popular_item.
    return (QuickSearchPopularItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_quick_search_popular_item);
  }
}
