/*
 * Data binding class for the pending short review item layout: it holds final references to the
 * layout's views and offers static inflate and bind factories. The short inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * hand this layout's resource id to ViewDataBinding's inflateInternal or bind. A subclass supplies
 * every view through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PendingShortReviewItemBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is set once in the constructor, so callers reach the
   * views directly through the binding.
   */
  public final TextView appealText;

  public final TextView checkInDateText;

  public final LinearLayout lowRatingOptions;

  public final TextView checkInSubtitleText;

  public final CheckBox decorCheck;

  public final CheckBox tasteCheck;

  public final CheckBox hygieneCheck;

  public final CheckBox packagingCheck;

  public final CheckBox serviceCheck;

  public final CheckBox waitTimeCheck;

  public final TextView cleanlinessLabelText;

  public final View cleanlinessLine;

  public final View contentDivider;

  public final LinearLayout contentLayout;

  public final LinearLayout foodLayout;

  public final NestedScrollView foodScroll;

  public final TextView ratingHint;

  public final TextView poiNameText;

  public final ImageView progressImage;

  public final AppCompatRatingBar ratingBar;

  public final RelativeLayout reviewTopLayout;

  public final TextView serviceQualityLabel;

  public final LinearLayout shortReviewButtonsLayout;

  public final TextView shortReviewDesc;

  public final RelativeLayout shortReviewReplyContainer;

  public final TextView submitButton;

  public final View viewFirstLine;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View headerView;



  public final TextView infoText;






  public final View emptyBodyView;

  public final TextView bodyText;


  /**
   * Also typed as a plain View; click listeners work, but text or button-specific calls need a
   * cast.
   */
  public final View skipButton;





  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; every other
   * argument is stored in the field of the same name, so the argument order must match this
   * signature exactly.
   */
  protected PendingShortReviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appealText, TextView checkInDateText,
      LinearLayout lowRatingOptions, TextView checkInSubtitleText,
      CheckBox decorCheck, CheckBox tasteCheck,
      CheckBox hygieneCheck, CheckBox packagingCheck,
      CheckBox serviceCheck, CheckBox waitTimeCheck,
      TextView cleanlinessLabelText, View cleanlinessLine, View contentDivider,
      LinearLayout contentLayout, LinearLayout foodLayout, NestedScrollView foodScroll,
      TextView ratingHint, TextView poiNameText, ImageView progressImage,
      AppCompatRatingBar ratingBar, RelativeLayout reviewTopLayout,
      TextView serviceQualityLabel, LinearLayout shortReviewButtonsLayout,
      TextView shortReviewDesc, RelativeLayout shortReviewReplyContainer,
      TextView submitButton, View viewFirstLine, View headerView, TextView infoText, View emptyBodyView, TextView bodyText, View skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appealText = appealText;
    this.checkInDateText = checkInDateText;
    this.lowRatingOptions = lowRatingOptions;
    this.checkInSubtitleText = checkInSubtitleText;
    this.decorCheck = decorCheck;
    this.tasteCheck = tasteCheck;
    this.hygieneCheck = hygieneCheck;
    this.packagingCheck = packagingCheck;
    this.serviceCheck = serviceCheck;
    this.waitTimeCheck = waitTimeCheck;
    this.cleanlinessLabelText = cleanlinessLabelText;
    this.cleanlinessLine = cleanlinessLine;
    this.contentDivider = contentDivider;
    this.contentLayout = contentLayout;
    this.foodLayout = foodLayout;
    this.foodScroll = foodScroll;
    this.ratingHint = ratingHint;
    this.poiNameText = poiNameText;
    this.progressImage = progressImage;
    this.ratingBar = ratingBar;
    this.reviewTopLayout = reviewTopLayout;
    this.serviceQualityLabel = serviceQualityLabel;
    this.shortReviewButtonsLayout = shortReviewButtonsLayout;
    this.shortReviewDesc = shortReviewDesc;
    this.shortReviewReplyContainer = shortReviewReplyContainer;
    this.submitButton = submitButton;
    this.viewFirstLine = viewFirstLine;
    this.headerView = headerView;
    this.infoText = infoText;
    this.emptyBodyView = emptyBodyView;
    this.bodyText = bodyText;
    this.skipButton = skipButton;
  }

  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, making this the overload most callers should use
    // instead of the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Following LayoutInflater rules, root receives the inflated view only when attachToRoot is
    // true; otherwise root is used only for layout parameters.
    return ViewDataBinding.<PendingShortReviewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.pending_short_review_item, root, attachToRoot, component);
  }

  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the binding's root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<PendingShortReviewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.pending_short_review_item, null, false, component);
  }

  public static PendingShortReviewItemBinding bind(View view) {
    // Binds a view that is already inflated, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShortReviewItemBinding bind(View view, Object component) {
    // The cast to this type holds only when the view was inflated from the pending short review
    // item layout.
    return (PendingShortReviewItemBinding)bind(component, view, com.norvitix.android.R.layout.pending_short_review_item);
  }
}
