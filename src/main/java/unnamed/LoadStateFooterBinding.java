/*
 * Abstract data binding for layout load_state_footer. It holds three views (a container, a
 * progress bar and a retry text) and two nullable variables, a background colour and an
 * error-visible flag, whose setters a subclass supplies. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with that layout id; the shorter ones fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout load_state_footer: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class LoadStateFooterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retryText;

  /**
   * A boxed Integer, so an unset colour reads as null rather than 0.
   */
  @Bindable
  protected Integer mBackgroundColor;

  /**
   * Null means no value has been set. A caller that unboxes it must check for null first.
   */
  @Bindable
  protected Boolean mErrorVisible;

  /**
   * The subclass must pass the views in the order container, progress bar, retry text, matching
   * these parameters.
   */
  protected LoadStateFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ProgressBar progressBar, TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.retryText = retryText;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setErrorVisible(@Nullable Boolean errorVisible);

  @Nullable
  public Boolean getErrorVisible() {
    return mErrorVisible;
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LoadStateFooterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.load_state_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved and the view stays
    // detached.
    return ViewDataBinding.<LoadStateFooterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.load_state_footer, null, false, component);
  }

  public static LoadStateFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view was inflated from load_state_footer.
    return (LoadStateFooterBinding) bind(component, view, com.norvitix.android.R.layout.load_state_footer);
  }
}
