/*
 * Data binding for the fragment_social layout, exposing the layout's RecyclerView as a final field
 * set once by the constructor. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.fragment_social and types or
 * casts the result as this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

public abstract class FragmentSocialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null, and then
    // nothing is attached.
    return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, null, false, component);
  }

  public static FragmentSocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to come from fragment_social, the layout id handed to bind,
    // and the result is cast to this type.
    return (FragmentSocialBinding)bind(component, view, R.layout.fragment_social);
  }
}
