/*
 * Holds typed references to the views of the activity_3dsecure layout and provides static
 * factories that create the binding. Each factory either inflates that layout or binds an already
 * inflated view, then casts the binding that ViewDataBinding returns to this type. The variants
 * without a component argument pass DataBindingUtil's default component to their component-taking
 * counterparts, so both routes end in the same inflate or bind call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ObservableWebView;

public abstract class Activity3dsecureBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final CardView card;

  public final CoordinatorLayout coordinator;

  public final FrameLayout frame;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final androidx.appcompat.widget.Toolbar toolbar2;

  public final ObservableWebView webView;

  protected Activity3dsecureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView card, CoordinatorLayout coordinator, FrameLayout frame,
      androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.Toolbar toolbar2,
      ObservableWebView webView) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding;
    // each view reference is assigned once here and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.card = card;
    this.coordinator = coordinator;
    this.frame = frame;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.webView = webView;
  }

  public static Activity3dsecureBinding inflateView(LayoutInflater layoutInflater,
                                                    ViewGroup viewGroup, boolean z) {
    // Here z is forwarded as the attach-to-parent flag of inflateInternal, so true adds the
    // inflated root to viewGroup.
    return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity3dsecureBinding inflateViewWithComponent(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup, boolean z, Object bindingComponent) {
    // Inflation always uses R.layout.activity_3dsecure, and the returned binding is cast to this
    // class.
    return (Activity3dsecureBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_3dsecure, viewGroup, z, bindingComponent);
  }

  public static Activity3dsecureBinding inflateDetached(LayoutInflater layoutInflater) {
    return inflateDetachedWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity3dsecureBinding inflateDetachedWithComponent(LayoutInflater layoutInflater,
                                                                     Object bindingComponent) {
    // A null parent with attach set to false gives a root view that belongs to no hierarchy; the
    // caller must add it.
    return (Activity3dsecureBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_3dsecure, null, false, bindingComponent);
  }

  public static Activity3dsecureBinding bindView(View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity3dsecureBinding bindViewWithComponent(View view, Object bindingComponent) {
    // Binds views that already exist under the given root instead of inflating anything.
    return (Activity3dsecureBinding)bind(bindingComponent, view, R.layout.activity_3dsecure);
  }
}
