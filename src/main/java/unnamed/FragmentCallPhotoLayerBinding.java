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
 * Binding for fragment_call_photo_layer. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class FragmentCallPhotoLayerBinding extends ViewDataBinding {
  protected FragmentCallPhotoLayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCallPhotoLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallPhotoLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallPhotoLayerBinding>inflateInternal(inflater, R.layout.fragment_call_photo_layer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallPhotoLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallPhotoLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallPhotoLayerBinding>inflateInternal(inflater, R.layout.fragment_call_photo_layer, null, false, component);
  }

  public static FragmentCallPhotoLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallPhotoLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallPhotoLayerBinding) bind(component, view, R.layout.fragment_call_photo_layer);
  }
}
