/*
 * Data-binding class for the captcha dialog layout, exposing its FrameLayout container as a field.
 * The static inflate overloads build the view hierarchy from that layout, and bind wraps a view
 * that already exists. Overloads without a component pass the default data-binding component to
 * the deprecated ones that take it explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class FragmentCaptchaDialogBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  /**
   * Protected, so instances come only from a subclass; container is final and set once here.
   */
  protected FragmentCaptchaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated dialog view is added to root or only uses it for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptchaDialogBinding>inflateInternal(inflater, R.layout.fragment_captcha_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached, so the caller must place the binding's root
    // view itself.
    return ViewDataBinding.<FragmentCaptchaDialogBinding>inflateInternal(inflater, R.layout.fragment_captcha_dialog, null, false, component);
  }

  public static FragmentCaptchaDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaptchaDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the captcha dialog layout.
    return (FragmentCaptchaDialogBinding)bind(component, view, R.layout.fragment_captcha_dialog);
  }
}
