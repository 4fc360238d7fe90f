/*
 * Abstract data-binding base for the activity_voting_sr1_listing layout. It holds final references
 * to 24 views, set once by the subclass through the constructor, plus the view model field that
 * the subclass's setViewModel writes and getViewModel reads. Callers get an instance from the
 * static inflate or bind factories. These pass the layout id to ViewDataBinding, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;

import com.lihang.ShadowLayout;
/**
 * Binding for activity_voting_sr1_listing. Written from ActivityVotingSr1ListingBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ActivityVotingSr1ListingBinding extends ViewDataBinding {
  /**
   * appbar and appBar (below) are separate fields filled from different constructor arguments, so
   * changing one does not affect the other.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout mHeaderLayout;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mLogoLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mTitleView;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rightBgLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mSubtitleView;

  @NonNull
  public final com.norvitix.android.ui.activity.widget.NorviTixToolBar toolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat viewButton;

  @NonNull
  public final com.lihang.ShadowLayout votedListingButton;

  @NonNull
  public final com.lihang.ShadowLayout mContentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mBackgroundImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mBottomLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat votingListingLogoLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mDescriptionView;

  @NonNull
  public final View categoryTopButton;

  @NonNull
  public final View scheduleToggleButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final ImageView topIconImage;

  /**
   * Stays null until setViewModel is called. The subclass writes it before it marks its view-model
   * bit dirty, so the next executeBindings pass reads the new model.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel mViewModel;

  /**
   * Arguments are positional and must follow the subclass's cast order. Several share a type, such
   * as the three AppCompatImageView and three AppCompatTextView arguments, so swapping two of them
   * still compiles but binds the wrong view. _localFieldCount is the number of observer slots the
   * subclass may register.
   */
  protected ActivityVotingSr1ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      android.widget.LinearLayout mHeaderLayout,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
      android.widget.FrameLayout container,
      androidx.appcompat.widget.AppCompatImageView mLogoLayout,
      androidx.appcompat.widget.AppCompatTextView mTitleView,
      androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
      androidx.constraintlayout.widget.ConstraintLayout rightBgLayout,
      androidx.appcompat.widget.AppCompatTextView mSubtitleView,
      com.norvitix.android.ui.activity.widget.NorviTixToolBar toolbarLayout,
      androidx.appcompat.widget.LinearLayoutCompat viewButton,
      com.lihang.ShadowLayout votedListingButton,
      com.lihang.ShadowLayout mContentLayout,
      androidx.appcompat.widget.AppCompatImageView mBackgroundImage,
      androidx.appcompat.widget.AppCompatImageView mBottomLayout,
      androidx.appcompat.widget.LinearLayoutCompat votingListingLogoLayout,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.appcompat.widget.AppCompatTextView mDescriptionView, View categoryTopButton, View scheduleToggleButton, TextView titleText, AppBarLayout appBar, FrameLayout shareContainer, ImageView topIconImage) {
    // The super call has to come first, so every field assignment below runs after the base
    // binding is set up with its slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.mHeaderLayout = mHeaderLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.mLogoLayout = mLogoLayout;
    this.mTitleView = mTitleView;
    this.mainContent = mainContent;
    this.rightBgLayout = rightBgLayout;
    this.mSubtitleView = mSubtitleView;
    this.toolbarLayout = toolbarLayout;
    this.viewButton = viewButton;
    this.votedListingButton = votedListingButton;
    this.mContentLayout = mContentLayout;
    this.mBackgroundImage = mBackgroundImage;
    this.mBottomLayout = mBottomLayout;
    this.votingListingLogoLayout = votingListingLogoLayout;
    this.headerLayout = headerLayout;
    this.mDescriptionView = mDescriptionView;
    this.categoryTopButton = categoryTopButton;
    this.scheduleToggleButton = scheduleToggleButton;
    this.titleText = titleText;
    this.appBar = appBar;
    this.shareContainer = shareContainer;
    this.topIconImage = topIconImage;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel, marks it dirty and requests
   * a rebind. Passing null clears every model-driven view on the next pass.
   */
  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel mViewModel);

  @Nullable
  public com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel getViewModel() {
    // Returns the last model stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new view to root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given, and the layout id picks the binding type that is
    // created.
    return ViewDataBinding.<ActivityVotingSr1ListingBinding>inflateInternal(inflater, R.layout.activity_voting_sr1_listing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<ActivityVotingSr1ListingBinding>inflateInternal(inflater, R.layout.activity_voting_sr1_listing, null, false, component);
  }

  public static ActivityVotingSr1ListingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVotingSr1ListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_voting_sr1_listing, since the lookup
    // goes by that layout id.
    return (ActivityVotingSr1ListingBinding) bind(component, view, R.layout.activity_voting_sr1_listing);
  }
}
