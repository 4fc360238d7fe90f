/*
 * Holds the four views of the filter_bar layout as final fields and offers static factories that
 * inflate or bind that layout. Each factory without a component forwards to its deprecated twin
 * with DataBindingUtil's default component, and that twin calls ViewDataBinding.inflateInternal or
 * bind with R.layout.filter_bar. The concrete subclass finds the views by id and passes them to
 * the protected constructor, so the fields are set once per binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout filter_bar: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class FilterBarBinding extends ViewDataBinding {
  @NonNull
  public final View clearView;

  @NonNull
  public final TextView cuisineText;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final TextView popularText;

  /**
   * Only a subclass calls this, with the views it looked up; _localFieldCount is how many
   * observable fields the base class tracks.
   */
  protected FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View clearView, TextView cuisineText, TextView districtText, TextView popularText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearView = clearView;
    this.cuisineText = cuisineText;
    this.districtText = districtText;
    this.popularText = popularText;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view gets no container layout params and stays unattached.
    return ViewDataBinding.<FilterBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.filter_bar, null, false, component);
  }

  public static FilterBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper build the binding registered for filter_bar.
    return (FilterBarBinding) bind(component, view, com.norvitix.android.R.layout.filter_bar);
  }
}
