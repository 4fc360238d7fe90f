/*
 * Abstract data binding for layout load_more_footer. It holds the retry container view and a
 * nullable showRetry variable whose setter a subclass supplies. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with that layout id, using either
 * the default component or one passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout load_more_footer: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class LoadMoreFooterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout retryContainer;

  /**
   * Null until setShowRetry runs. getShowRetry returns it unchanged, so a caller that unboxes it
   * must check for null first.
   */
  @Bindable
  protected Boolean mShowRetry;

  protected LoadMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout retryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryContainer = retryContainer;
  }

  public abstract void setShowRetry(@Nullable Boolean showRetry);

  @Nullable
  public Boolean getShowRetry() {
    return mShowRetry;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadMoreFooterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.load_more_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and its
    // layout parameters are not resolved.
    return ViewDataBinding.<LoadMoreFooterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.load_more_footer, null, false, component);
  }

  /**
   * For a view already inflated from load_more_footer. The cast inside the overload below holds
   * only for that layout.
   */
  public static LoadMoreFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadMoreFooterBinding) bind(component, view, com.norvitix.android.R.layout.load_more_footer);
  }
}
