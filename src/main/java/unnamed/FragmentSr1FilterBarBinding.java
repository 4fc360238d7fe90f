/*
 * Declares the typed view fields of the fragment_sr1_filter_bar_base binding and the static
 * factories that create it. A subclass gathers the views by index and passes them to the
 * constructor, which stores each one in a final field for callers to read. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * is already inflated. Overloads without a component argument fill in DataBindingUtil's default
 * component. No variables or binding logic live here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;
import com.norvitix.android.ui.activity.widget.NestedCoordinatorLayout;
import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;

import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;
/**
 * Binding for fragment_sr1_filter_bar_base. Written from FragmentSr1FilterBarBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentSr1FilterBarBinding extends ViewDataBinding {
  @NonNull
  public final View bannerDivider;

  @NonNull
  public final ConstraintLayout basketBarContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppBarLayout filterBar;

  /**
   * Receives bindings[0] from the subclass, so it holds the layout's root view rather than a view
   * found by id.
   */
  @NonNull
  public final NestedCoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView filterBarList;

  @NonNull
  public final NestedScrollableHost filterBarHost;

  @NonNull
  public final View guideSearchDivider;

  @NonNull
  public final RecyclerView searchKeyList;

  @NonNull
  public final NestedScrollableHost guidedSearchListScrollhost;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final BookingButton orderButton;

  @NonNull
  public final PartnerButton partnerBtn;

  @NonNull
  public final LinearLayout picker;

  @NonNull
  public final TextView pickerLabel;

  @NonNull
  public final LinearLayout pickerRightButton;

  @NonNull
  public final View pickerTopLine;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatTextView viewAllPoi;

  @NonNull
  public final TextView viewBasket;

  @NonNull
  public final TextView pickerText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView filterIconList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout timePickerLayout;

  @NonNull
  public final FrameLayout pickerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout filterContainer;


  @NonNull
  public final NestedScrollableHost pickerHost;

  @NonNull
  public final View footerView;

  @NonNull
  public final View scrollHost;

  @NonNull
  public final View pickerDivider;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * subclass passes 0. Views are matched to parameters only by position, and many parameters share
   * a type (View, FrameLayout, RecyclerView, AppBarLayout). A reordered argument list can
   * therefore still compile but store the wrong view in a field, so this order must stay in step
   * with the subclass's super call.
   */
  protected FragmentSr1FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerDivider,
      ConstraintLayout basketBarContainer,
      FrameLayout container,
      AppBarLayout filterBar,
      NestedCoordinatorLayout coordinatorLayout,
      RecyclerView filterBarList,
      NestedScrollableHost filterBarHost,
      View guideSearchDivider,
      RecyclerView searchKeyList,
      NestedScrollableHost guidedSearchListScrollhost,
      AppCompatTextView info,
      BookingButton orderButton,
      PartnerButton partnerBtn,
      LinearLayout picker,
      TextView pickerLabel,
      LinearLayout pickerRightButton,
      View pickerTopLine,
      View shadow,
      AppCompatTextView viewAllPoi,
      TextView viewBasket, TextView pickerText, FrameLayout contentContainer, RecyclerView filterIconList, AppBarLayout appBarLayout, FrameLayout timePickerLayout, FrameLayout pickerLayout, AppBarLayout appBar, FrameLayout filterContainer, NestedScrollableHost pickerHost, View footerView, View scrollHost, View pickerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference as given, with no check or cast here; the casts from
    // Object happen in the subclass before the call.
    this.bannerDivider = bannerDivider;
    this.basketBarContainer = basketBarContainer;
    this.container = container;
    this.filterBar = filterBar;
    this.coordinatorLayout = coordinatorLayout;
    this.filterBarList = filterBarList;
    this.filterBarHost = filterBarHost;
    this.guideSearchDivider = guideSearchDivider;
    this.searchKeyList = searchKeyList;
    this.guidedSearchListScrollhost = guidedSearchListScrollhost;
    this.info = info;
    this.orderButton = orderButton;
    this.partnerBtn = partnerBtn;
    this.picker = picker;
    this.pickerLabel = pickerLabel;
    this.pickerRightButton = pickerRightButton;
    this.pickerTopLine = pickerTopLine;
    this.shadow = shadow;
    this.viewAllPoi = viewAllPoi;
    this.viewBasket = viewBasket;
    this.pickerText = pickerText;
    this.contentContainer = contentContainer;
    this.filterIconList = filterIconList;
    this.appBarLayout = appBarLayout;
    this.timePickerLayout = timePickerLayout;
    this.pickerLayout = pickerLayout;
    this.appBar = appBar;
    this.filterContainer = filterContainer;
    this.pickerHost = pickerHost;
    this.footerView = footerView;
    this.scrollHost = scrollHost;
    this.pickerDivider = pickerDivider;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentSr1FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSr1FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the new view tree.
    return ViewDataBinding.<FragmentSr1FilterBarBinding>inflateInternal(inflater, R.layout.fragment_sr1_filter_bar_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSr1FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSr1FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view is not attached to any
    // view group.
    return ViewDataBinding.<FragmentSr1FilterBarBinding>inflateInternal(inflater, R.layout.fragment_sr1_filter_bar_base, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSr1FilterBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSr1FilterBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view was inflated from fragment_sr1_filter_bar_base, because
    // the layout id given here selects which binding class is created.
    return (FragmentSr1FilterBarBinding) bind(component, view, R.layout.fragment_sr1_filter_bar_base);
  }
}
