/*
 * Declares the typed binding for the filter button item layout. It holds three views and two
 * bindable variables: a nullable `Boolean` selection flag and a `FilterButtonUiState`. Both
 * setters are abstract, so the concrete binding decides how setting a value marks views for
 * rebinding. The getters just return whatever was last stored. The static factories route the
 * component-less overloads through the deprecated ones with the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState;

public abstract class LayoutFilterButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Stays null until `setSelected` is called. Readers should expect null as well as true or false.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Protected so the subclass can write it directly inside its setter before scheduling a rebind.
   */
  @Bindable
  protected FilterButtonUiState uiState;

  protected LayoutFilterButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textTitle = textTitle;
  }

  /**
   * Implementations store the value and request a rebind. Callers should not assign the field
   * directly, or no rebind happens.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setUiState(@Nullable FilterButtonUiState uiState);

  @Nullable
  public FilterButtonUiState getUiState() {
    return uiState;
  }

  /**
   * `root` may be null. In that case `attachToRoot` has no parent to attach to, and the caller
   * places the returned root view.
   */
  @NonNull
  public static LayoutFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `layout_filter_button_item`. The generic type argument lets the result be returned
    // without a cast.
    return ViewDataBinding.<LayoutFilterButtonItemBinding>inflateInternal(inflater, R.layout.layout_filter_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from the XML root are not
    // resolved against a parent.
    return ViewDataBinding.<LayoutFilterButtonItemBinding>inflateInternal(inflater, R.layout.layout_filter_button_item, null, false, component);
  }

  public static LayoutFilterButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view. The cast holds only if `view` came from this layout.
    return (LayoutFilterButtonItemBinding)bind(component, view, R.layout.layout_filter_button_item);
  }
}
