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
 * Binding for fragment_sr1_filter_layer. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class FragmentSr1FilterLayerBinding extends ViewDataBinding {
  protected FragmentSr1FilterLayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSr1FilterLayerBinding>inflateInternal(inflater, R.layout.fragment_sr1_filter_layer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSr1FilterLayerBinding>inflateInternal(inflater, R.layout.fragment_sr1_filter_layer, null, false, component);
  }

  public static FragmentSr1FilterLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSr1FilterLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSr1FilterLayerBinding) bind(component, view, R.layout.fragment_sr1_filter_layer);
  }
}
