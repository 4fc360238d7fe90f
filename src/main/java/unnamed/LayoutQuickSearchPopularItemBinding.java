/*
 * Declares the binding type for layout_quick_search_popular_item. It holds a RecyclerView and a
 * TextView, four bindable values (an order model, a text color, a text and an adapter), and static
 * factories that inflate or bind the layout. Factories without a component forward
 * DataBindingUtil's default to deprecated overloads, which pass the layout id to ViewDataBinding.
 * The setters are abstract. The concrete binding stores each value, marks that value's own dirty
 * bit and requests a rebind, then applies only the changed values to the views.
 */
package unnamed;

import androidx.databinding.Bindable;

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
public abstract class LayoutQuickSearchPopularItemBinding extends ViewDataBinding {
  /**
   * Receives the view the concrete binding maps to bindings[3], and the concrete binding gives it
   * mAdapter as its adapter.
   */
  public final RecyclerView recyclerView;

  /**
   * In the concrete binding this view shows the model's title and is set to View.GONE when the
   * title is null or empty.
   */
  public final TextView textView;

  protected LayoutQuickSearchPopularItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, 
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static LayoutQuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<LayoutQuickSearchPopularItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_popular_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickSearchPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is never attached and gets no parent layout params.
    return ViewDataBinding.<LayoutQuickSearchPopularItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_quick_search_popular_item, null, false, component);
  }

  public static LayoutQuickSearchPopularItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickSearchPopularItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_quick_search_popular_item.
    return (LayoutQuickSearchPopularItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_quick_search_popular_item);
  }

  @Bindable
  protected com.norvitix.android.network.models.DineInFullServiceOrderModel mModel;

  public abstract void setModel(com.norvitix.android.network.models.DineInFullServiceOrderModel mModel);

  /**
   * As a primitive int it stays 0 until setColor runs; the concrete setVariable unboxes the
   * incoming value, so a null color fails there.
   */
  @Bindable
  protected int mColor;

  public abstract void setColor(int mColor);

  @Bindable
  protected String mText;

  public abstract void setText(String mText);

  /**
   * The wildcard lets an adapter of any view-holder type be bound; the concrete binding passes it
   * to recyclerView.setAdapter.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter<?> mAdapter;

  public abstract void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter<?> mAdapter);
}
