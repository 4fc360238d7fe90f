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
 * Binding for item_dts_special_occasion. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemDtsSpecialOccasionBinding extends ViewDataBinding {
  protected ItemDtsSpecialOccasionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDtsSpecialOccasionBinding>inflateInternal(inflater, R.layout.item_dts_special_occasion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDtsSpecialOccasionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDtsSpecialOccasionBinding>inflateInternal(inflater, R.layout.item_dts_special_occasion, null, false, component);
  }

  public static ItemDtsSpecialOccasionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDtsSpecialOccasionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDtsSpecialOccasionBinding) bind(component, view, R.layout.item_dts_special_occasion);
  }
}
