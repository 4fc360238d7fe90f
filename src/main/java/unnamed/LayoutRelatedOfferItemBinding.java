/*
 * Defines the data-binding base for the layout_related_offer_item layout. It holds two views found
 * in the inflated layout, a nested scroll host and a RecyclerView, plus an untyped item variable
 * that subclasses set. The static inflate and bind overloads all reach ViewDataBinding with this
 * layout's resource id. The forms without a component use DataBindingUtil's default component.
 * Subclass constructors must supply both views, which stay fixed after construction.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;

/**
 * Binding for layout_related_offer_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutRelatedOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHost nestedScrollHost;

  @NonNull
  public final RecyclerView recyclerView;


  /**
   * It is read back through getItem and written only by a subclass's setItem.
   */
  @Bindable
  protected Object mItem;
  protected LayoutRelatedOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollableHost nestedScrollHost, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollHost = nestedScrollHost;
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutRelatedOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are passed through unchanged. The view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRelatedOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRelatedOfferItemBinding>inflateInternal(inflater, R.layout.layout_related_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRelatedOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRelatedOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no parent layout params.
    return ViewDataBinding.<LayoutRelatedOfferItemBinding>inflateInternal(inflater, R.layout.layout_related_offer_item, null, false, component);
  }

  public static LayoutRelatedOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRelatedOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view's binding was made for this
    // layout.
    return (LayoutRelatedOfferItemBinding) bind(component, view, R.layout.layout_related_offer_item);
  }
}
