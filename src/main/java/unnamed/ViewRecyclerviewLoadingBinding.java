/*
 * Binding for a loading row layout that holds a container, a progress bar and a text view, plus a
 * bindable enabled flag. The flag is a boxed Boolean, so it reads as null until something assigns
 * it. The setter is abstract, leaving storage and view refresh to the concrete binding. Static
 * helpers either inflate the layout or bind an existing view, and the short forms delegate with
 * the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRecyclerviewLoadingBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Boolean enabled;
  public final RelativeLayout loadingContainer;
  public final ProgressBar progressBar;
  public final TextView loadingText;

  protected ViewRecyclerviewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loadingContainer, ProgressBar progressBar, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  public abstract void setEnabled(java.lang.Boolean enabled);

  /**
   * Returns the field directly, possibly null, so callers that unbox it must check for null first.
   */
  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  public static ViewRecyclerviewLoadingBinding inflateWithParent(LayoutInflater pLayoutInflater,
      ViewGroup pViewGroup, boolean pAttachToParent) {
    // The short form passes the default component, which may be null when none was registered.
    return inflateWithParentAndComponent(pLayoutInflater, pViewGroup, pAttachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecyclerviewLoadingBinding inflateWithParentAndComponent(LayoutInflater pLayoutInflater,
      ViewGroup pViewGroup, boolean pAttachToParent, Object pComponent) {
    // When pAttachToParent is true the root view is added to pViewGroup during inflation;
    // otherwise the parent only supplies layout parameters.
    return (ViewRecyclerviewLoadingBinding) ViewDataBinding.inflateInternal(pLayoutInflater, com.norvitix.android.R.layout.view_recyclerview_loading, pViewGroup, pAttachToParent, pComponent);
  }

  public static ViewRecyclerviewLoadingBinding inflateFromInflater(LayoutInflater pLayoutInflater) {
    return inflateFromInflaterAndComponent(pLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecyclerviewLoadingBinding inflateFromInflaterAndComponent(LayoutInflater pLayoutInflater,
      Object pComponent) {
    // No parent is given, so the root gets no container layout parameters until the caller adds it
    // somewhere.
    return (ViewRecyclerviewLoadingBinding) ViewDataBinding.inflateInternal(pLayoutInflater, com.norvitix.android.R.layout.view_recyclerview_loading, null, false, pComponent);
  }

  public static ViewRecyclerviewLoadingBinding bindView(View pRootView) {
    return bindViewAndComponent(pRootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecyclerviewLoadingBinding bindViewAndComponent(View pRootView, Object pComponent) {
    // The cast relies on pRootView having been inflated from this loading layout.
    return (ViewRecyclerviewLoadingBinding) bind(pComponent, pRootView, com.norvitix.android.R.layout.view_recyclerview_loading);
  }
}
