/*
 * Abstract data binding for layout_theme_takeaway_list_fragment. It exposes seventeen views of the
 * layout as final fields, plus one bindable view model. A subclass finds the views and passes them
 * to the constructor in its fixed parameter order, and it implements setViewModel. getViewModel
 * returns the stored field. The static inflate and bind overloads resolve the binding component
 * and create the binding through ViewDataBinding, keyed by the layout id.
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
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.TakeawayListFragmentViewModel;

import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.activity.widget.SwitchButton;
/**
 * Binding for layout_theme_takeaway_list_fragment. Written from TakeawayListFragmentBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class TakeawayListFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated NonNull. The annotation is not checked at run time, so
   * a view the subclass fails to find stays null in its field.
   */
  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.LinearLayout basketBar;

  @NonNull
  public final android.widget.LinearLayout basketBarContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout filterBar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.widget.ImageView locationIcon;

  @NonNull
  public final android.widget.FrameLayout noResultLayout;

  /**
   * partnerBtn and receivingBasketSwitch are typed with the app's own widget classes, so the
   * layout must use those classes, or subclasses of them, for these ids.
   */
  @NonNull
  public final com.norvitix.android.ui.activity.widget.PartnerButton partnerBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout picker;

  @NonNull
  public final android.widget.TextView pickerLabel;

  /**
   * maskLayout is declared as a TextView, not a ViewGroup, so it cannot host child views.
   */
  @NonNull
  public final android.widget.TextView maskLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.norvitix.android.ui.activity.widget.SwitchButton receivingBasketSwitch;

  @NonNull
  public final android.widget.TextView viewBasket;

  @Bindable
  protected TakeawayListFragmentViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name. The call site must follow this
   * exact order: swapping two views of the same type, such as the TextViews or the LinearLayouts,
   * would still compile but would bind the wrong view.
   */
  protected TakeawayListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowIcon,
      android.widget.LinearLayout basketBar,
      android.widget.LinearLayout basketBarContainer,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.google.android.material.appbar.AppBarLayout filterBar,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
      android.widget.TextView info,
      android.widget.ImageView locationIcon,
      android.widget.FrameLayout noResultLayout,
      com.norvitix.android.ui.activity.widget.PartnerButton partnerBtn,
      androidx.constraintlayout.widget.ConstraintLayout picker,
      android.widget.TextView pickerLabel,
      android.widget.TextView maskLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      com.norvitix.android.ui.activity.widget.SwitchButton receivingBasketSwitch,
      android.widget.TextView viewBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.basketBar = basketBar;
    this.basketBarContainer = basketBarContainer;
    this.container = container;
    this.filterBar = filterBar;
    this.rootLayout = rootLayout;
    this.info = info;
    this.locationIcon = locationIcon;
    this.noResultLayout = noResultLayout;
    this.partnerBtn = partnerBtn;
    this.picker = picker;
    this.pickerLabel = pickerLabel;
    this.maskLayout = maskLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.receivingBasketSwitch = receivingBasketSwitch;
    this.viewBasket = viewBasket;
  }

  /**
   * getViewModel only reads mViewModel, so it reflects a new model only if the implementation
   * stores the model into that field.
   */
  public abstract void setViewModel(@Nullable TakeawayListFragmentViewModel mViewModel);

  @Nullable
  public TakeawayListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TakeawayListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeawayListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params, and the caller adds the
    // root view itself.
    return ViewDataBinding.<TakeawayListFragmentBinding>inflateInternal(inflater, R.layout.layout_theme_takeaway_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TakeawayListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeawayListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, LayoutInflater drops the root's XML layout params until the view is added
    // to a container.
    return ViewDataBinding.<TakeawayListFragmentBinding>inflateInternal(inflater, R.layout.layout_theme_takeaway_list_fragment, null, false, component);
  }

  public static TakeawayListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeawayListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view already inflated from this layout; the cast narrows the ViewDataBinding
    // that the layout id maps to.
    return (TakeawayListFragmentBinding) bind(component, view, R.layout.layout_theme_takeaway_list_fragment);
  }
}
