/*
 * Abstract binding type for item_earned_promotion_tag that exposes only the root view and no
 * variables. Each static inflate or bind overload without a component fills in DataBindingUtil's
 * default one. The overloads taking a component pass the layout id to ViewDataBinding, which
 * builds the concrete binding.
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
 * Binding for item_earned_promotion_tag. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemEarnedPromotionTagBinding extends ViewDataBinding {
  /**
   * ItemEarnedPromotionTagBindingImpl passes 0 here, as it observes no fields.
   */
  protected ItemEarnedPromotionTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEarnedPromotionTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarnedPromotionTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false.
    return ViewDataBinding.<ItemEarnedPromotionTagBinding>inflateInternal(inflater, R.layout.item_earned_promotion_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarnedPromotionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarnedPromotionTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemEarnedPromotionTagBinding>inflateInternal(inflater, R.layout.item_earned_promotion_tag, null, false, component);
  }

  public static ItemEarnedPromotionTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEarnedPromotionTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_earned_promotion_tag layout for this cast to
    // hold.
    return (ItemEarnedPromotionTagBinding) bind(component, view, R.layout.item_earned_promotion_tag);
  }
}
