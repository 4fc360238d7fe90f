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
 * Binding for item_my_point_suggestion. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemMyPointSuggestionBinding extends ViewDataBinding {
  protected ItemMyPointSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPointSuggestionBinding>inflateInternal(inflater, R.layout.item_my_point_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPointSuggestionBinding>inflateInternal(inflater, R.layout.item_my_point_suggestion, null, false, component);
  }

  public static ItemMyPointSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPointSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyPointSuggestionBinding) bind(component, view, R.layout.item_my_point_suggestion);
  }
}
