/*
 * Data-binding base for the takeaway_combol_item layout. It carries three untyped bindable
 * variables; a subclass implements their setters, and the getters read the protected fields back.
 * Every static entry point resolves a binding component and hands creation to ViewDataBinding,
 * keyed by the layout id. The inflate overloads create a new view tree, while bind wraps a view
 * that was already inflated from this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for takeaway_combol_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class TakeawayComboItemBinding extends ViewDataBinding {

  /**
   * mModifiers, mPriceText and mStrikethrough are typed Object, so any value is accepted. Each
   * getter returns whatever the subclass setter last stored, or null before the first set.
   */
  @Bindable
  protected Object mModifiers;

  @Bindable
  protected Object mPriceText;

  @Bindable
  protected Object mStrikethrough;
  protected TakeawayComboItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModifiers(@Nullable Object modifiers);

  @Nullable
  public Object getModifiers() {
    return mModifiers;
  }

  public abstract void setPriceText(@Nullable Object priceText);

  @Nullable
  public Object getPriceText() {
    return mPriceText;
  }

  public abstract void setStrikethrough(@Nullable Object strikethrough);

  @Nullable
  public Object getStrikethrough() {
    return mStrikethrough;
  }

  @NonNull
  public static TakeawayComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component from DataBindingUtil, which is null unless the
    // app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeawayComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class mapped to that layout id.
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<TakeawayComboItemBinding>inflateInternal(inflater, R.layout.takeaway_combol_item, root, attachToRoot, component);
  }

  @NonNull
  public static TakeawayComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeawayComboItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates a detached tree, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<TakeawayComboItemBinding>inflateInternal(inflater, R.layout.takeaway_combol_item, null, false, component);
  }

  public static TakeawayComboItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeawayComboItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an existing view instead of inflating a new one. The single-argument bind above
    // also ends up here.
    return (TakeawayComboItemBinding) bind(component, view, R.layout.takeaway_combol_item);
  }
}
