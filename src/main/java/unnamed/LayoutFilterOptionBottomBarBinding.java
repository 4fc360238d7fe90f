/*
 * Abstract data-binding base for the filter option bottom bar layout. It holds four final view
 * references: two text buttons, a loading image and a result text. A subclass constructor passes
 * them in once. The static inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand this
 * class's layout resource to ViewDataBinding. No variables are declared, so callers use it only to
 * reach the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_filter_option_bottom_bar: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class LayoutFilterOptionBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView resultText;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the observers a subclass can register. The
   * four views are assigned once and never change afterwards.
   */
  protected LayoutFilterOptionBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView saveButton, TextView applyButton, ImageView loadingImage, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.applyButton = applyButton;
    this.loadingImage = loadingImage;
    this.resultText = resultText;
  }

  @NonNull
  public static LayoutFilterOptionBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterOptionBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterOptionBottomBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_option_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterOptionBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterOptionBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // add the binding's root to a container itself.
    return ViewDataBinding.<LayoutFilterOptionBottomBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_filter_option_bottom_bar, null, false, component);
  }

  public static LayoutFilterOptionBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterOptionBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the binding is
    // looked up by that layout id.
    return (LayoutFilterOptionBottomBarBinding) bind(component, view, com.norvitix.android.R.layout.layout_filter_option_bottom_bar);
  }
}
