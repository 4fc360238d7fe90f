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
 * Binding for item_basket_age_warn. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemBasketAgeWarnBinding extends ViewDataBinding {
  protected ItemBasketAgeWarnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBasketAgeWarnBinding>inflateInternal(inflater, R.layout.item_basket_age_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBasketAgeWarnBinding>inflateInternal(inflater, R.layout.item_basket_age_warn, null, false, component);
  }

  public static ItemBasketAgeWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketAgeWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBasketAgeWarnBinding) bind(component, view, R.layout.item_basket_age_warn);
  }
}
