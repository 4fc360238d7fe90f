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

/**
 * Binding for the pending_short_review_item layout. Each public field refers to one view of that
 * layout and is fixed once constructed.
 */
public abstract class PendingShortReviewItemBinding extends ViewDataBinding {
  public final TextView checkInCounterText;

  public final TextView checkInDateText;

  public final LinearLayout checkInHeaderLayout;

  public final TextView checkInSubtitleText;

  public final CheckBox checkboxCleanlinessLevel;

  public final CheckBox checkboxFoodQualityLevel;

  public final CheckBox checkboxOverallLevel;

  public final CheckBox checkboxServiceQualityLevel;

  public final CheckBox checkboxValueForMoneyLevel;

  public final CheckBox checkboxValueForWishLevel;

  public final TextView cleanlinessLabelText;

  public final View cleanlinessLine;

  public final View contentDivider;

  public final LinearLayout contentLayout;

  public final LinearLayout foodLayout;

  public final NestedScrollView foodScroll;

  public final TextView foodTypesText;

  public final TextView foodTypesTitleText;

  public final ImageView imageUserPic;

  public final AppCompatRatingBar ratingShortReview;

  public final RelativeLayout reviewTopLayout;

  public final TextView serviceQualityLabel;

  public final LinearLayout shortReviewButtonsLayout;

  public final TextView shortReviewDesc;

  public final RelativeLayout shortReviewReplyContainer;

  public final TextView shortReviewReplyView;

  public final View viewFirstLine;

  public final View headerView;

  public final View submitButton;

  public final TextView poiNameText;

  public final TextView infoText;

  public final CheckBox decorCheck;

  public final CheckBox hygieneCheck;

  public final CheckBox waitTimeCheck;

  public final CheckBox packagingCheck;

  public final TextView appealText;

  public final View emptyBodyView;

  public final TextView bodyText;

  public final View ratingHint;

  public final View skipButton;

  public final ImageView progressImage;

  public final View lowRatingOptions;

  public final CheckBox tasteCheck;

  public final CheckBox serviceCheck;

  /**
   * The views must be passed in exactly this parameter order, since each is assigned to the field
   * of the same name. _localFieldCount goes straight to ViewDataBinding.
   */
  protected PendingShortReviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkInCounterText, TextView checkInDateText,
      LinearLayout checkInHeaderLayout, TextView checkInSubtitleText,
      CheckBox checkboxCleanlinessLevel, CheckBox checkboxFoodQualityLevel,
      CheckBox checkboxOverallLevel, CheckBox checkboxServiceQualityLevel,
      CheckBox checkboxValueForMoneyLevel, CheckBox checkboxValueForWishLevel,
      TextView cleanlinessLabelText, View cleanlinessLine, View contentDivider,
      LinearLayout contentLayout, LinearLayout foodLayout, NestedScrollView foodScroll,
      TextView foodTypesText, TextView foodTypesTitleText, ImageView imageUserPic,
      AppCompatRatingBar ratingShortReview, RelativeLayout reviewTopLayout,
      TextView serviceQualityLabel, LinearLayout shortReviewButtonsLayout,
      TextView shortReviewDesc, RelativeLayout shortReviewReplyContainer,
      TextView shortReviewReplyView, View viewFirstLine, View headerView, View submitButton, TextView poiNameText, TextView infoText, CheckBox decorCheck, CheckBox hygieneCheck, CheckBox waitTimeCheck, CheckBox packagingCheck, TextView appealText, View emptyBodyView, TextView bodyText, View ratingHint, View skipButton, ImageView progressImage, View lowRatingOptions, CheckBox tasteCheck, CheckBox serviceCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInCounterText = checkInCounterText;
    this.checkInDateText = checkInDateText;
    this.checkInHeaderLayout = checkInHeaderLayout;
    this.checkInSubtitleText = checkInSubtitleText;
    this.checkboxCleanlinessLevel = checkboxCleanlinessLevel;
    this.checkboxFoodQualityLevel = checkboxFoodQualityLevel;
    this.checkboxOverallLevel = checkboxOverallLevel;
    this.checkboxServiceQualityLevel = checkboxServiceQualityLevel;
    this.checkboxValueForMoneyLevel = checkboxValueForMoneyLevel;
    this.checkboxValueForWishLevel = checkboxValueForWishLevel;
    this.cleanlinessLabelText = cleanlinessLabelText;
    this.cleanlinessLine = cleanlinessLine;
    this.contentDivider = contentDivider;
    this.contentLayout = contentLayout;
    this.foodLayout = foodLayout;
    this.foodScroll = foodScroll;
    this.foodTypesText = foodTypesText;
    this.foodTypesTitleText = foodTypesTitleText;
    this.imageUserPic = imageUserPic;
    this.ratingShortReview = ratingShortReview;
    this.reviewTopLayout = reviewTopLayout;
    this.serviceQualityLabel = serviceQualityLabel;
    this.shortReviewButtonsLayout = shortReviewButtonsLayout;
    this.shortReviewDesc = shortReviewDesc;
    this.shortReviewReplyContainer = shortReviewReplyContainer;
    this.shortReviewReplyView = shortReviewReplyView;
    this.viewFirstLine = viewFirstLine;
    this.headerView = headerView;
    this.submitButton = submitButton;
    this.poiNameText = poiNameText;
    this.infoText = infoText;
    this.decorCheck = decorCheck;
    this.hygieneCheck = hygieneCheck;
    this.waitTimeCheck = waitTimeCheck;
    this.packagingCheck = packagingCheck;
    this.appealText = appealText;
    this.emptyBodyView = emptyBodyView;
    this.bodyText = bodyText;
    this.ratingHint = ratingHint;
    this.skipButton = skipButton;
    this.progressImage = progressImage;
    this.lowRatingOptions = lowRatingOptions;
    this.tasteCheck = tasteCheck;
    this.serviceCheck = serviceCheck;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root, as with LayoutInflater.
   */
  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every three-argument inflate call ends up here, so changing the layout reference here affects
   * them all.
   */
  @Deprecated
  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PendingShortReviewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.pending_short_review_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShortReviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null root and false mean the caller must add the returned root view itself.
    return ViewDataBinding.<PendingShortReviewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.pending_short_review_item, null, false, component);
  }

  /**
   * For a view that is already inflated. It has to be the root of pending_short_review_item.
   */
  public static PendingShortReviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShortReviewItemBinding bind(View view, Object component) {
    // The cast assumes the lookup returns a binding of this class for that layout.
    return (PendingShortReviewItemBinding)bind(component, view, com.norvitix.android.R.layout.pending_short_review_item);
  }
}
