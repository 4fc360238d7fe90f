/*
 * Declares the shared typed surface of the filter-item-for-offer binding: three view references,
 * the bindable view model and static factories that inflate or attach the layout. The factories
 * hand off to ViewDataBinding with this layout's resource id. The concrete subclass supplies the
 * views through the constructor and implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

/**
 * Binding for layout_theme_list_filter_item_for_offer. Written from LayoutThemeListFilterItemForOfferBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class LayoutThemeListFilterItemForOfferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout themeListFilterItem;

  @NonNull
  public final TextView filterName;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected TakeawayListFilterIconViewModel mViewModel;

  /**
   * The views must arrive in this order (icon, item container, name), matching the casts in the
   * subclass constructor; _localFieldCount is the number of observed LiveData slots, which the
   * subclass passes as 4.
   */
  protected LayoutThemeListFilterItemForOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterIcon,
      LinearLayout themeListFilterItem,
      TextView filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIcon = filterIcon;
    this.themeListFilterItem = themeListFilterItem;
    this.filterName = filterName;
  }

  /**
   * The implementation stores the model, marks every LiveData group dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TakeawayListFilterIconViewModel viewModel);

  @Nullable
  public TakeawayListFilterIconViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutThemeListFilterItemForOfferBinding>inflateInternal(inflater, R.layout.layout_theme_list_filter_item_for_offer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThemeListFilterItemForOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller must add the
    // root to a parent.
    return ViewDataBinding.<LayoutThemeListFilterItemForOfferBinding>inflateInternal(inflater, R.layout.layout_theme_list_filter_item_for_offer, null, false, component);
  }

  public static LayoutThemeListFilterItemForOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutThemeListFilterItemForOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast fails if the view came from another
    // layout.
    return (LayoutThemeListFilterItemForOfferBinding) bind(component, view, R.layout.layout_theme_list_filter_item_for_offer);
  }
}
