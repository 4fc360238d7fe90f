/*
 * Abstract data-binding base for layout title_view that exposes the titleText view and offers
 * static factories. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, either under a parent or with none, and the bind overloads wrap
 * a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, so every path ends in
 * inflateInternal or ViewDataBinding.bind.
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
 * Binding for layout title_view: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class TitleViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found for id title_text; it is final,
   * so it never changes for the binding's life.
   */
  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it goes to
   * ViewDataBinding unchanged, and TitleViewBindingImpl passes 0.
   */
  protected TitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<TitleViewBinding>inflateInternal(inflater, com.norvitix.android.R.layout.title_view, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned binding's root view itself.
    return ViewDataBinding.<TitleViewBinding>inflateInternal(inflater, com.norvitix.android.R.layout.title_view, null, false, component);
  }

  public static TitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class for the title_view layout id, and the cast
    // relies on that class being a TitleViewBinding.
    return (TitleViewBinding) bind(component, view, com.norvitix.android.R.layout.title_view);
  }
}
