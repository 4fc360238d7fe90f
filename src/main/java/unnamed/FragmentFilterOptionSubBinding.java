/*
 * Holds the two RecyclerView references of the fragment_filter_option_sub layout and creates the
 * binding by inflating that layout or binding an existing view of it. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with that one layout id. A
 * subclass such as FragmentFilterOptionSubBindingImpl supplies the views through the protected
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_filter_option_sub. Written from FragmentFilterOptionSubBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentFilterOptionSubBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 1, which the Impl maps from the category_option_list view id.
   */
  @NonNull
  public final RecyclerView categoryList;

  /**
   * Filled from binding slot 2, which the Impl maps from the child_option_list view id.
   */
  @NonNull
  public final RecyclerView optionList;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields. The lists must arrive in
   * the order the subclass casts its slots.
   */
  protected FragmentFilterOptionSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList,
      RecyclerView optionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.optionList = optionList;
  }

  @NonNull
  public static FragmentFilterOptionSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then takes the same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterOptionSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterOptionSubBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_filter_option_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterOptionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterOptionSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is always null and attachToRoot is false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<FragmentFilterOptionSubBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_filter_option_sub, null, false, component);
  }

  @NonNull
  public static FragmentFilterOptionSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterOptionSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and casts the generic result to this type.
    return (FragmentFilterOptionSubBinding) bind(component, view, com.norvitix.android.R.layout.fragment_filter_option_sub);
  }
}
