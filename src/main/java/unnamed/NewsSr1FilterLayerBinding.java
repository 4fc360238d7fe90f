/*
 * Holds the six views of the news SR1 filter layer layout and offers static ways to inflate that
 * layout or bind an existing view to it; it declares no binding variables. The three
 * non-deprecated methods pass DataBindingUtil's default component to their deprecated
 * counterparts. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_news_sr1_filter_layer and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewsSr1FilterLayerBinding extends ViewDataBinding {
  public final FrameLayout container;
  
  public final View footerView;
  
  public final AppCompatTextView title;
  
  public final RecyclerView filterRecyclerView;
  
  /**
   * The field named root is a ConstraintLayout passed in on its own, apart from rootView, the view
   * handed to the super constructor.
   */
  public final ConstraintLayout root;

  public final TextView confirmButton;
  
  /**
   * Views must be passed in parameter order: container, footerView, title, filterRecyclerView,
   * root, confirmButton. The fields are final, so they stay fixed for the binding's life.
   */
  protected NewsSr1FilterLayerBinding(Object bindingComponent, View rootView, int localFieldCount, FrameLayout container, View footerView, AppCompatTextView title, RecyclerView filterRecyclerView, ConstraintLayout root, TextView confirmButton) {
    super(bindingComponent, rootView, localFieldCount);
    this.container = container;
    this.footerView = footerView;
    this.title = title;
    this.filterRecyclerView = filterRecyclerView;
    this.root = root;
    this.confirmButton = confirmButton;
  }
  
  @Deprecated
  public static NewsSr1FilterLayerBinding inflateWithGroup(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true, the inflated root is added to parent. The cast requires the
    // layout's binding to be of this type.
    return (NewsSr1FilterLayerBinding)ViewDataBinding.inflateInternal(inflater,  com.norvitix.android .R.layout.fragment_news_sr1_filter_layer, parent, attachToParent, bindingComponent);
  }
  
  @Deprecated
  public static NewsSr1FilterLayerBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
    return (NewsSr1FilterLayerBinding)ViewDataBinding.inflateInternal(inflater,  com.norvitix.android .R.layout.fragment_news_sr1_filter_layer, null, false, bindingComponent);
  }
  
  @Deprecated
  public static NewsSr1FilterLayerBinding bindToViewWithComponent(View view, Object bindingComponent) {
    return (NewsSr1FilterLayerBinding)bind(bindingComponent, view,  com.norvitix.android .R.layout.fragment_news_sr1_filter_layer);
  }
  
  public static NewsSr1FilterLayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  public static NewsSr1FilterLayerBinding inflateDefault(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static NewsSr1FilterLayerBinding bindToView(View view) {
    return bindToViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
