/*
 * Declares the abstract data-binding base for the home pager layout. It holds final references to
 * thirty-one of its views and one bindable HomePageViewModel, and leaves setViewModel to a
 * subclass. Static inflate and bind factories build the binding for layout_home_pager_fragment
 * through ViewDataBinding. The non-deprecated overloads supply DataBindingUtil's default
 * component. The constructor only stores what it is given, so a subclass must pass each view in
 * parameter order; two arguments of the same type swapped would still compile and leave a field
 * pointing at the wrong view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomePageViewModel;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.ORFAButton;

/**
 * Binding for layout_home_pager_fragment. Written from HomePagerFragmentBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class HomePagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionA;

  @NonNull
  public final FloatingActionButton actionB;

  @NonNull
  public final FloatingActionButton actionC;

  @NonNull
  public final FloatingActionButton actionD;

  @NonNull
  public final RelativeLayout actionTab;

  @NonNull
  public final AppCompatImageView actionTabIcon;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView botExplorerLabel;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayoutCompat bottomBarBookmarkTab;

  @NonNull
  public final AppCompatImageView bottomBarBookmarkTabImage;

  @NonNull
  public final ConstraintLayout bottomBarExploreTab;

  @NonNull
  public final AppCompatImageView bottomBarExploreTabImage;

  @NonNull
  public final AppCompatImageView newIconView;

  @NonNull
  public final LinearLayoutCompat bottomBarHomeTab;

  @NonNull
  public final AppCompatImageView bottomBarHomeTabImage;

  @NonNull
  public final LinearLayoutCompat bottomBarMeTab;

  @NonNull
  public final AppCompatImageView bottomBarMeTabImage;

  @NonNull
  public final CollapsingToolbarLayout floatingMenuView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout floatingMenuContainer;

  @NonNull
  public final View floatingMenuMask;

  @NonNull
  public final View layoutUserCoverPhoto;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final View margin;

  @NonNull
  public final ORFAButton multipleActions;

  @NonNull
  public final AppCompatImageView oAddBtn;

  @NonNull
  public final AppCompatImageView screenview;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final NorviTixToolBar toolbarLayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  @Bindable
  protected HomePageViewModel viewModel;

  /**
   * The _localFieldCount argument is the number of observable fields, such as LiveData, that the
   * subclass registers. HomePagerFragmentBindingImpl passes 1, for the one LiveData it watches.
   */
  protected HomePagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionA,
      FloatingActionButton actionB,
      FloatingActionButton actionC,
      FloatingActionButton actionD,
      RelativeLayout actionTab,
      AppCompatImageView actionTabIcon,
      AppBarLayout appbar,
      AppCompatTextView botExplorerLabel,
      ConstraintLayout bottomBar,
      LinearLayoutCompat bottomBarBookmarkTab,
      AppCompatImageView bottomBarBookmarkTabImage,
      ConstraintLayout bottomBarExploreTab,
      AppCompatImageView bottomBarExploreTabImage,
      AppCompatImageView newIconView,
      LinearLayoutCompat bottomBarHomeTab,
      AppCompatImageView bottomBarHomeTabImage,
      LinearLayoutCompat bottomBarMeTab,
      AppCompatImageView bottomBarMeTabImage,
      CollapsingToolbarLayout floatingMenuView,
      RelativeLayout container,
      FrameLayout floatingMenuContainer,
      View floatingMenuMask,
      View layoutUserCoverPhoto,
      CoordinatorLayout mainContent,
      View margin,
      ORFAButton multipleActions,
      AppCompatImageView oAddBtn,
      AppCompatImageView screenview,
      FrameLayout toolbarContainer,
      NorviTixToolBar toolbarLayout,
      NoScrollViewPager viewpager) {
    // Java requires the super call first. ViewDataBinding keeps the root view and component before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionA = actionA;
    this.actionB = actionB;
    this.actionC = actionC;
    this.actionD = actionD;
    this.actionTab = actionTab;
    this.actionTabIcon = actionTabIcon;
    this.appbar = appbar;
    this.botExplorerLabel = botExplorerLabel;
    this.bottomBar = bottomBar;
    this.bottomBarBookmarkTab = bottomBarBookmarkTab;
    this.bottomBarBookmarkTabImage = bottomBarBookmarkTabImage;
    this.bottomBarExploreTab = bottomBarExploreTab;
    this.bottomBarExploreTabImage = bottomBarExploreTabImage;
    this.newIconView = newIconView;
    this.bottomBarHomeTab = bottomBarHomeTab;
    this.bottomBarHomeTabImage = bottomBarHomeTabImage;
    this.bottomBarMeTab = bottomBarMeTab;
    this.bottomBarMeTabImage = bottomBarMeTabImage;
    this.floatingMenuView = floatingMenuView;
    this.container = container;
    this.floatingMenuContainer = floatingMenuContainer;
    this.floatingMenuMask = floatingMenuMask;
    this.layoutUserCoverPhoto = layoutUserCoverPhoto;
    this.mainContent = mainContent;
    this.margin = margin;
    this.multipleActions = multipleActions;
    this.oAddBtn = oAddBtn;
    this.screenview = screenview;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
  }

  /**
   * In HomePagerFragmentBindingImpl this stores the model, sets dirty bit 2, notifies id 359 and
   * requests a rebind, so the loading LiveData is registered again on the next pass.
   */
  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model, and again after setViewModel(null).
   */
  @Nullable
  public HomePageViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Example: inflate(inflater, parent, false) lays out against parent's layout params but does not
   * add the view; the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to one layout; inflateInternal inflates it and returns the
    // binding created for that layout.
    return ViewDataBinding.<HomePagerFragmentBinding>inflateInternal(inflater, R.layout.layout_home_pager_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false.
   */
  @NonNull
  public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root layout params from the XML are not applied until the view is added to a
    // parent.
    return ViewDataBinding.<HomePagerFragmentBinding>inflateInternal(inflater, R.layout.layout_home_pager_fragment, null, false, component);
  }

  /**
   * Wraps views that already exist, for example ones inflated by a fragment or adapter. No new
   * views are created.
   */
  public static HomePagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_home_pager_fragment. The base bind looks it up by that
    // layout id, and the result is cast to this type.
    return (HomePagerFragmentBinding) bind(component, view, R.layout.layout_home_pager_fragment);
  }
}
