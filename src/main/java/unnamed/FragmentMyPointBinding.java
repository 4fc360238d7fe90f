/*
 * Binds the my-point fragment layout, which holds a swipe-to-refresh container, a recycler view, a
 * content view and several text views, to a MyPointViewModel. Each inflate and bind variant
 * targets the same layout resource, and the ones without an explicit component hand the default
 * binding component to the deprecated variant that takes one. The view model setter is abstract,
 * so the concrete subclass decides how a new model is stored and propagated, while getViewModel
 * just returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.mypoint.MyPointViewModel;

public abstract class FragmentMyPointBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MyPointContent contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView headerTextView;

  /**
   * Bindable field backing getViewModel; it stays null until a subclass assigns it.
   */
  @Bindable
  protected MyPointViewModel mViewModel;

  /**
   * The view references arrive in the same order the fields are declared and are stored unchanged.
   */
  protected FragmentMyPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, MyPointContent contentView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView1,
      TextView textView2, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.headerTextView = headerTextView;
  }

  /**
   * Declared abstract; the subclass has to assign mViewModel here for getViewModel to return the
   * new model.
   */
  public abstract void setViewModel(@Nullable MyPointViewModel viewModel);

  @Nullable
  public MyPointViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because LayoutInflater attaches the
    // inflated view to it.
    return ViewDataBinding.<FragmentMyPointBinding>inflateInternal(inflater, R.layout.fragment_my_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller is responsible for adding the root view to a
    // container.
    return ViewDataBinding.<FragmentMyPointBinding>inflateInternal(inflater, R.layout.fragment_my_point, null, false, component);
  }

  @NonNull
  public static FragmentMyPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPointBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view inflated from this layout, cast to this type.
    return (FragmentMyPointBinding)bind(component, view, R.layout.fragment_my_point);
  }
}
