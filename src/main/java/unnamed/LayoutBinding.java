/*
 * Abstract binding for the layout_no_result layout: it exposes its button and holds a
 * NoResultViewModel that a subclass sets. Each static inflate or bind overload without a component
 * fills in DataBindingUtil's default component. The remaining overloads pass that layout id to
 * ViewDataBinding to create or look up the concrete binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr1.list.NoResultViewModel;

public abstract class LayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @Bindable
  protected NoResultViewModel viewModel;

  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public NoResultViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each subclass stores the value and schedules a rebind of the button.
   */
  public abstract void setViewModel(@Nullable NoResultViewModel viewModel);

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_no_result, null, false, component);
  }

  public static LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of layout_no_result, since the result is cast to this
    // type.
    return (LayoutBinding)bind(component, view, com.norvitix.android.R.layout.layout_no_result);
  }
}
