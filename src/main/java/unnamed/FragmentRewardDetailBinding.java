/*
 * Binds the reward-detail fragment layout to code by keeping a final reference to each of its
 * views and a bindable slot for a RewardDetailViewModel. The view references are handed in once
 * through the constructor, and subclasses fill the view-model slot through setViewModel. The
 * static inflate overloads build a fresh view tree from the layout resource, while the bind
 * overloads wrap a view tree that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component and delegates to the deprecated overload that takes
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.viewModel.RewardDetailViewModel;

public abstract class FragmentRewardDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewBottom;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final LinearLayout seatCountLayout;

  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView seatCountTitle;

  @NonNull
  public final TextView bookingInfoTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView validDateList;

  @NonNull
  public final RecyclerView excludeDateList;

  @Bindable
  protected RewardDetailViewModel mViewModel;

  /**
   * The int passed to ViewDataBinding tells it how many observable local fields this binding
   * tracks. Every view reference is assigned exactly once here, which is why the fields can be
   * final.
   */
  protected FragmentRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView backButton, ConstraintLayout constraintLayout,
      ImageView imageViewStart, View divider, ImageView imageViewEnd, ImageView imageViewBottom,
      LinearLayout closeButton, LinearLayout editButton, LinearLayout seatCountLayout,
      RecyclerView recyclerViewFirst, RecyclerView recyclerViewSecond, View separateLine,
      TextView alertDesc, TextView seatCountTitle, TextView bookingInfoTitle, WebView webView,
      ConstraintLayout rootContainer, FrameLayout contentContainer, RecyclerView validDateList, RecyclerView excludeDateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.imageViewStart = imageViewStart;
    this.divider = divider;
    this.imageViewEnd = imageViewEnd;
    this.imageViewBottom = imageViewBottom;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.seatCountLayout = seatCountLayout;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.separateLine = separateLine;
    this.alertDesc = alertDesc;
    this.seatCountTitle = seatCountTitle;
    this.bookingInfoTitle = bookingInfoTitle;
    this.webView = webView;
    this.rootContainer = rootContainer;
    this.contentContainer = contentContainer;
    this.validDateList = validDateList;
    this.excludeDateList = excludeDateList;
  }

  /**
   * This method has no body here, and getViewModel only reads mViewModel, so the subclass's
   * implementation decides what that getter later returns.
   */
  public abstract void setViewModel(@Nullable RewardDetailViewModel viewModel);

  @Nullable
  public RewardDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root keeps no layout params from a container and is not
    // attached; the caller must add binding.getRoot() to the view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag make this the detached variant, while the layout id
    // chooses the resource to inflate and the binding type to build.
    return ViewDataBinding.<FragmentRewardDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_reward_detail, null, false, component);
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_reward_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardDetailBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, so the views are not created a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, so the view is expected to come from this same
    // layout. The result of the generic bind is cast down to this binding type.
    return (FragmentRewardDetailBinding)bind(component, view, com.norvitix.android.R.layout.fragment_reward_detail);
  }
}
