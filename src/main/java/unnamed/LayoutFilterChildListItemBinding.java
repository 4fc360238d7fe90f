/*
 * Exposes the text view and recycler view of layout_filter_child_list_item. The short inflate and
 * bindView overloads add the default binding component and delegate to the deprecated overloads.
 * Those overloads pass the layout id to inflateInternal or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

/**
 * Binding for layout_filter_child_list_item, exposing the text view and recycler view that layout
 * contains.
 */
public abstract class LayoutFilterChildListItemBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The two
   * views are stored as given.
   */
  protected LayoutFilterChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  /**
   * The root and the attach flag pass through unchanged. With attachToRoot false, root only
   * supplies layout params.
   */
  public static LayoutFilterChildListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterChildListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutFilterChildListItemBinding>inflateInternal(inflater, R.layout.layout_filter_child_list_item, root, attachToRoot, component);
  }

  public static LayoutFilterChildListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterChildListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated view is not attached and no parent layout params are applied.
    return ViewDataBinding.<LayoutFilterChildListItemBinding>inflateInternal(inflater, R.layout.layout_filter_child_list_item, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static LayoutFilterChildListItemBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterChildListItemBinding bindView(View view, Object component) {
    // The cast holds only when the view was inflated from layout_filter_child_list_item.
    return (LayoutFilterChildListItemBinding) bind(component, view, R.layout.layout_filter_child_list_item);
  }
}
