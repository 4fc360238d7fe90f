/*
 * Declares the data-binding class for cancellation_noshow_policy_layout, which exposes one WebView
 * and no variables. The constructor receives the view the subclass has already resolved. The
 * static inflate and bind overloads route through ViewDataBinding.inflateInternal and the base
 * bind with that layout id, and they fill in DataBindingUtil's default component when none is
 * passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for cancellation_noshow_policy_layout. Its class did not survive; this one has its views webView,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class CancellationNoshowPolicyLayoutBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument. CancellationNoshowPolicyLayoutBindingImpl supplies it
   * from mapped slot 1, the view with id web_view.
   */
  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes nothing.
   */
  protected CancellationNoshowPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static CancellationNoshowPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationNoshowPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for the layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<CancellationNoshowPolicyLayoutBinding>inflateInternal(inflater, R.layout.cancellation_noshow_policy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationNoshowPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationNoshowPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller has to add the returned root itself.
    return ViewDataBinding.<CancellationNoshowPolicyLayoutBinding>inflateInternal(inflater, R.layout.cancellation_noshow_policy_layout, null, false, component);
  }

  public static CancellationNoshowPolicyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancellationNoshowPolicyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from cancellation_noshow_policy_layout.
    return (CancellationNoshowPolicyLayoutBinding) bind(component, view, R.layout.cancellation_noshow_policy_layout);
  }
}
