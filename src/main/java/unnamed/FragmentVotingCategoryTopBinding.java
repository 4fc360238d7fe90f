/*
 * Declares the view references and bindable variables of the voting category top layout, plus
 * static factories that inflate or bind that layout. Callers get an instance through inflate or
 * bindView, which hand the layout id to ViewDataBinding, and FragmentVotingCategoryTopBindingImpl
 * in this document supplies the concrete setters. Getters only read the protected fields, while
 * writes go through the abstract setters, so the subclass decides which values set dirty bits and
 * request a rebind. The overloads without a component forward to their deprecated counterparts
 * with DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel;

/**
 * Binding for the fragment_voting_category_top layout. The view fields are set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentVotingCategoryTopBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayout2;

  /**
   * Filled from the view with id voting_category_filter_list, which the implementing constructor
   * takes from bindings slot 12.
   */
  @NonNull
  public final RecyclerView categoryList;

  /**
   * The implementation binds this list's first margin argument to either mFloatValueD or
   * mFloatValueB, depending on the selected key count.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Typed as a plain View, so callers that need a specific widget API must cast it themselves.
   */
  @NonNull
  public final View scrollTopButton;

  /**
   * Bindable values change only through the abstract setters that subclasses implement. Each
   * getter returns the last value set, which may be null.
   */
  @Bindable
  protected VotingCategoryTopViewModel mViewModel;

  /**
   * The implementation stores this value but never reads it while binding, and the same holds for
   * mFloatValueC.
   */
  @Bindable
  protected Float mFloatValueA;

  /**
   * mFloatValueB and mFloatValueD are the two candidates for recyclerView2's first margin
   * argument. Example: with 25 selected keys and a tag limit of 20, the implementation uses D;
   * with 20 keys it uses B.
   */
  @Bindable
  protected Float mFloatValueB;

  @Bindable
  protected Float mFloatValueC;

  @Bindable
  protected Float mFloatValueD;

  /**
   * None of the four Object variables has a branch in the implementation's setVariable, so they
   * can be set only through their typed setters, which store them without requesting a rebind.
   */
  @Bindable
  protected Object mCardCornerRadius;

  @Bindable
  protected Object mCornerRadius;

  @Bindable
  protected Object mRoundCornerRadius;

  @Bindable
  protected Object mSpacing;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as given.
   */
  protected FragmentVotingCategoryTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContainer, View divider, ShadowLayout shadowLayout,
      ConstraintLayout constraintContainer, FrameLayout frameContainer, ProgressBar progressBar,
      NestedScrollView scrollView, ShadowLayout shadowLayout2, RecyclerView categoryList,
      RecyclerView recyclerView2, RecyclerView resultList, View scrollTopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.divider = divider;
    this.shadowLayout = shadowLayout;
    this.constraintContainer = constraintContainer;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.shadowLayout2 = shadowLayout2;
    this.categoryList = categoryList;
    this.recyclerView2 = recyclerView2;
    this.resultList = resultList;
    this.scrollTopButton = scrollTopButton;
  }

  /**
   * In the implementation this is variable id 359; it marks bit 0x200, which every binding mask
   * includes, so each view-model-driven view is rebound.
   */
  public abstract void setViewModel(@Nullable VotingCategoryTopViewModel viewModel);

  @Nullable
  public VotingCategoryTopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the implementation this is variable id 83 and sets dirty bit 0x20, so changing it alone
   * rebinds the recyclerView2 margin.
   */
  public abstract void setFloatValueB(@Nullable Float floatValueB);

  @Nullable
  public Float getFloatValueB() {
    return mFloatValueB;
  }

  /**
   * Variable id 82 in the implementation, with dirty bit 0x40 and the same margin-only effect as
   * setFloatValueB.
   */
  public abstract void setFloatValueD(@Nullable Float floatValueD);

  @Nullable
  public Float getFloatValueD() {
    return mFloatValueD;
  }

  public abstract void setFloatValueC(@Nullable Float floatValueC);

  @Nullable
  public Float getFloatValueC() {
    return mFloatValueC;
  }

  public abstract void setFloatValueA(@Nullable Float floatValueA);

  @Nullable
  public Float getFloatValueA() {
    return mFloatValueA;
  }

  public abstract void setCardCornerRadius(@Nullable Object cardCornerRadius);

  @Nullable
  public Object getCardCornerRadius() {
    return mCardCornerRadius;
  }

  public abstract void setCornerRadius(@Nullable Object cornerRadius);

  @Nullable
  public Object getCornerRadius() {
    return mCornerRadius;
  }

  public abstract void setRoundCornerRadius(@Nullable Object roundCornerRadius);

  @Nullable
  public Object getRoundCornerRadius() {
    return mRoundCornerRadius;
  }

  public abstract void setSpacing(@Nullable Object spacing);

  @Nullable
  public Object getSpacing() {
    return mSpacing;
  }

  @NonNull
  public static FragmentVotingCategoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVotingCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<FragmentVotingCategoryTopBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_voting_category_top, null, false, component);
  }

  @NonNull
  public static FragmentVotingCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view later, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVotingCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<FragmentVotingCategoryTopBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_voting_category_top, root, attachToRoot, component);
  }

  public static FragmentVotingCategoryTopBinding bindView(@NonNull View arg0) {
    return bindView(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVotingCategoryTopBinding bindView(@NonNull View arg0, @Nullable Object component) {
    // The layout id selects which binding is created for the view. The cast assumes it matches
    // this class.
    return (FragmentVotingCategoryTopBinding)bind(component, arg0, com.norvitix.android.R.layout.fragment_voting_category_top);
  }
}
