/*
 * Abstract binding type for premium_sr1_filter_bar_layout, with no view fields and with static
 * inflate and bind factories that all resolve to the same layout resource. The overloads without a
 * component pass the default DataBindingComponent to their deprecated counterparts, which call
 * ViewDataBinding's inflateInternal or bind with the layout id.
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
 * Binding for premium_sr1_filter_bar_layout. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class PremiumSr1FilterBarLayoutBinding extends ViewDataBinding {
  protected PremiumSr1FilterBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PremiumSr1FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumSr1FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the caller's type
    // argument.
    return ViewDataBinding.<PremiumSr1FilterBarLayoutBinding>inflateInternal(inflater, R.layout.premium_sr1_filter_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumSr1FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumSr1FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the view comes back unattached.
    return ViewDataBinding.<PremiumSr1FilterBarLayoutBinding>inflateInternal(inflater, R.layout.premium_sr1_filter_bar_layout, null, false, component);
  }

  public static PremiumSr1FilterBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumSr1FilterBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by the layout id, and the cast assumes the view was inflated from
    // premium_sr1_filter_bar_layout.
    return (PremiumSr1FilterBarLayoutBinding) bind(component, view, R.layout.premium_sr1_filter_bar_layout);
  }
}
