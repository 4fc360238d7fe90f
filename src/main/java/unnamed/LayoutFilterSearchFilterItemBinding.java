/*
 * Abstract data-binding base for a search filter item layout. It holds seven final view
 * references, among them a ShadowLayout, a RecyclerView for filter categories, an image view and
 * two text views, which a subclass constructor supplies once. It also holds one bindable
 * OrPayThemeListViewModel. The subclass implements setViewModel to store the model, mark itself
 * dirty and request a rebind, and getViewModel reads back the stored field. The static inflate and
 * bind overloads fetch DataBindingUtil's default component when none is given and pass this
 * class's layout resource to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListViewModel;

/**
 * Binding for layout_filter_search_filter_item. Written from LayoutFilterSearchFilterItemBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutFilterSearchFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RecyclerView filterCategoryList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutOrPayThemeListFilter;

  @NonNull
  public final LinearLayout orPayThemeListFilterItem;

  @NonNull
  public final TextView filterLayout;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected OrPayThemeListViewModel viewModel;

  protected LayoutFilterSearchFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout,
      RecyclerView filterCategoryList,
      ImageView imageView,
      LinearLayout linearLayoutOrPayThemeListFilter,
      LinearLayout orPayThemeListFilterItem,
      TextView filterLayout,
      TextView subtitleView) {
    // The local field count passed here fixes how many LiveData or observable slots the subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.filterCategoryList = filterCategoryList;
    this.imageView = imageView;
    this.linearLayoutOrPayThemeListFilter = linearLayoutOrPayThemeListFilter;
    this.orPayThemeListFilterItem = orPayThemeListFilterItem;
    this.filterLayout = filterLayout;
    this.subtitleView = subtitleView;
  }

  /**
   * This class never assigns viewModel itself, so the subclass must store it for getViewModel to
   * return it.
   */
  public abstract void setViewModel(@Nullable OrPayThemeListViewModel viewModel);

  @Nullable
  public OrPayThemeListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutFilterSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterSearchFilterItemBinding>inflateInternal(inflater, R.layout.layout_filter_search_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false return a detached view that the caller must add to a
    // parent.
    return ViewDataBinding.<LayoutFilterSearchFilterItemBinding>inflateInternal(inflater, R.layout.layout_filter_search_filter_item, null, false, component);
  }

  public static LayoutFilterSearchFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterSearchFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the binding is looked
    // up by layout id.
    return (LayoutFilterSearchFilterItemBinding) bind(component, view, R.layout.layout_filter_search_filter_item);
  }
}
