/*
 * Abstract data-binding class for the user video user info layout. It exposes the layout's views
 * as public final fields, set once in the constructor, and keeps one bindable view model whose
 * setter a subclass implements. Static factories either inflate the layout resource or bind an
 * already inflated view, passing a binding component to ViewDataBinding; the overloads without a
 * component use DataBindingUtil's default one and call the deprecated overloads that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.UserVideoListViewModel;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;

/**
 * The view fields mirror the constructor's parameters one to one, so adding or removing a view
 * means changing both together.
 */
public abstract class FragmentUserVideoUserInfoBinding extends ViewDataBinding {
  public final EllipsizingTextView description;

  public final LinearLayout userInfoLayout;

  public final LinearLayout nameLayout;

  public final FrameLayout avatarContainer;

  public final AppCompatTextView nameText;

  public final AppCompatTextView followerCount;

  public final AppCompatTextView followingCount;

  public final AppCompatTextView videoCount;

  public final AppCompatTextView titleText;

  public final ImageSwitcher avatarSwitcher;

  public final AppCompatImageView avatarImage;

  public final LinearLayout statsLayout;

  public final LinearLayout actionLayout;

  public final LinearLayout footerLayout;

  public final RelativeLayout headerLayout;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final FrameLayout emptyContainer;

  public final AppCompatTextView subtitleText;

  public final Space spacer;

  public final AppCompatImageView badgeImage;

  public final AppCompatImageView badgeIcon;

  public final AppCompatTextView locationText;

  public final AppCompatImageView arrowImage;

  public final AppCompatTextView extraText;

  public final FrameLayout headerContainer;

  /**
   * Declared as a plain View, so callers need a cast to use the methods of any narrower type.
   */
  public final View contactView;

  /**
   * This class never assigns the field, so getViewModel returns whatever it holds, which is null
   * until something stores a model.
   */
  @Bindable
  protected UserVideoListViewModel mViewModel;

  /**
   * Takes the views in the same order as the fields are declared and stores each unchanged; the
   * first three arguments go to ViewDataBinding.
   */
  protected FragmentUserVideoUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EllipsizingTextView description, LinearLayout userInfoLayout, LinearLayout nameLayout,
      FrameLayout avatarContainer, AppCompatTextView nameText, AppCompatTextView followerCount,
      AppCompatTextView followingCount, AppCompatTextView videoCount, AppCompatTextView titleText,
      ImageSwitcher avatarSwitcher, AppCompatImageView avatarImage, LinearLayout statsLayout,
      LinearLayout actionLayout, LinearLayout footerLayout, RelativeLayout headerLayout,
      ConstraintLayout rootLayout, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
      FrameLayout emptyContainer, AppCompatTextView subtitleText, Space spacer,
      AppCompatImageView badgeImage, AppCompatImageView badgeIcon, AppCompatTextView locationText,
      AppCompatImageView arrowImage, AppCompatTextView extraText, FrameLayout headerContainer, View contactView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.userInfoLayout = userInfoLayout;
    this.nameLayout = nameLayout;
    this.avatarContainer = avatarContainer;
    this.nameText = nameText;
    this.followerCount = followerCount;
    this.followingCount = followingCount;
    this.videoCount = videoCount;
    this.titleText = titleText;
    this.avatarSwitcher = avatarSwitcher;
    this.avatarImage = avatarImage;
    this.statsLayout = statsLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.emptyContainer = emptyContainer;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
    this.badgeImage = badgeImage;
    this.badgeIcon = badgeIcon;
    this.locationText = locationText;
    this.arrowImage = arrowImage;
    this.extraText = extraText;
    this.headerContainer = headerContainer;
    this.contactView = contactView;
  }

  /**
   * Abstract, so storing the model and updating the views is left to the concrete binding.
   */
  public abstract void setViewModel(UserVideoListViewModel viewModel);

  public UserVideoListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentUserVideoUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserVideoUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout resource into root, attaching only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentUserVideoUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_video_user_info, root, attachToRoot, component);
  }

  public static FragmentUserVideoUserInfoBinding inflate(LayoutInflater inflater) {
    // Same path without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserVideoUserInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attaching, so the caller must place the returned root
    // view into a hierarchy.
    return ViewDataBinding.<FragmentUserVideoUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_video_user_info, null, false, component);
  }

  public static FragmentUserVideoUserInfoBinding bind(View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserVideoUserInfoBinding bind(View view,
      Object component) {
    // Resolves the binding through ViewDataBinding's bind for this layout id and casts the result
    // to this class.
    return (FragmentUserVideoUserInfoBinding)bind(component, view, R.layout.fragment_user_video_user_info);
  }
}
