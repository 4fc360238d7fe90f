/*
 * Abstract data-binding class for a success screen layout. It holds final references to two frame
 * layouts, a constraint layout, a coordinator layout and two button views, plus two bindable
 * variables whose setters a concrete subclass implements. The static inflate and bind factories
 * all lead to ViewDataBinding's inflateInternal or bind with the same layout resource. They use
 * the default binding component unless a caller passes one in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiaBindingSuccessBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ConstraintLayout constraintLayout;

  public final FrameLayout bottomFrameLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final View ignoreButton;

  public final View closeButton;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Object mPageType;

  protected FragmentAiaBindingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout,
      FrameLayout bottomFrameLayout, CoordinatorLayout coordinatorLayout, View ignoreButton, View closeButton) {
    // The base class receives the root view and the count of locally observed fields before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.bottomFrameLayout = bottomFrameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ignoreButton = ignoreButton;
    this.closeButton = closeButton;
  }

  /**
   * A concrete subclass implements this setter; getCount only reads mCount, so what it returns
   * depends on that implementation.
   */
  public abstract void setCount(Integer count);

  public Integer getCount() {
    return mCount;
  }

  public abstract void setPageType(@Nullable Object pageType);

  @Nullable
  public Object getPageType() {
    return mPageType;
  }

  public static FragmentAiaBindingSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so the root and
    // attachToRoot arguments pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiaBindingSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAiaBindingSuccessBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_aia_binding_success, root, attachToRoot, component);
  }

  public static FragmentAiaBindingSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiaBindingSuccessBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not added to any view
    // group.
    return ViewDataBinding.<FragmentAiaBindingSuccessBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_aia_binding_success, null, false, component);
  }

  public static FragmentAiaBindingSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiaBindingSuccessBinding bind(View view, Object component) {
    // The cast relies on the binding that bind returns for this layout resource being of this
    // class.
    return (FragmentAiaBindingSuccessBinding)bind(component, view, com.norvitix.android.R.layout.fragment_aia_binding_success);
  }
}
