/*
 * Holds typed references to the eight views of the detail_point_layout layout and gives two ways
 * to get an instance: inflate the layout fresh, or attach to a view tree already inflated from it.
 * All four inflate overloads end in ViewDataBinding.inflateInternal with this layout's resource
 * id. Both bind overloads end in ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the ones that take it. A concrete subclass made
 * by the data binding runtime fills the fields through the protected constructor.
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
 * Binding for detail_point_layout. Its class did not survive; this one has its views amlConnectContainer, amlConnectText, amlDivider, amlPromptView, pointContainer, pointItemsLayout, pointLayoutPrompt, pointText,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class DetailPointLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View amlConnectContainer;

  @NonNull
  public final android.widget.TextView amlConnectText;

  @NonNull
  public final View amlDivider;

  @NonNull
  public final View amlPromptView;

  @NonNull
  public final View pointContainer;

  @NonNull
  public final android.widget.LinearLayout pointItemsLayout;

  @NonNull
  public final View pointLayoutPrompt;

  @NonNull
  public final android.widget.TextView pointText;

  /**
   * Called by the concrete subclass with views it has already found; each field is final and set
   * once here, so the references never change over the life of the binding. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected DetailPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View amlConnectContainer,
      android.widget.TextView amlConnectText,
      View amlDivider,
      View amlPromptView,
      View pointContainer,
      android.widget.LinearLayout pointItemsLayout,
      View pointLayoutPrompt,
      android.widget.TextView pointText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amlConnectContainer = amlConnectContainer;
    this.amlConnectText = amlConnectText;
    this.amlDivider = amlDivider;
    this.amlPromptView = amlPromptView;
    this.pointContainer = pointContainer;
    this.pointItemsLayout = pointItemsLayout;
    this.pointLayoutPrompt = pointLayoutPrompt;
    this.pointText = pointText;
  }

  @NonNull
  public static DetailPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only receives the new tree when attachToRoot is true; with
    // false it just supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailPointLayoutBinding>inflateInternal(inflater, R.layout.detail_point_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root carries no layout params from
    // any container until the caller adds it somewhere.
    return ViewDataBinding.<DetailPointLayoutBinding>inflateInternal(inflater, R.layout.detail_point_layout, null, false, component);
  }

  public static DetailPointLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailPointLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from detail_point_layout; the generic result of
    // ViewDataBinding.bind is cast to this type.
    return (DetailPointLayoutBinding) bind(component, view, R.layout.detail_point_layout);
  }
}
