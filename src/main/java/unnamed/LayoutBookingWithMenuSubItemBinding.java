/*
 * Abstract data-binding base for the booking menu sub-item layout. It holds the layout's views,
 * the protected variable fields that its getters read, and abstract setters left to a subclass.
 * Booking-menu setters map their own names onto those variables: premium menu onto enabled,
 * content margin onto weight, badge mode onto badge count and promotion tag onto label. Period and
 * card width are plain fields kept outside that scheme, and setting the card width also resizes
 * the root's first child at once. Static inflate and bind methods create instances from the layout
 * resource.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public abstract class LayoutBookingWithMenuSubItemBinding extends ViewDataBinding {
  @Bindable
  protected SpannableString mTitleText;

  @Bindable
  protected SpannableStringBuilder mTitleBuilder;

  @Bindable
  protected SpannableString mSubtitleText;

  @Bindable
  protected java.lang.Boolean mEnabled;

  @Bindable
  protected Integer mDuration;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Float mWeight;

  @Bindable
  protected Integer mBadgeCount;

  @Bindable
  protected String mHint;

  public final LinearLayout container;

  public final FlowLayout flowLayout;

  public final ImageView menuImage;

  public final TextView textView;

  public final RecyclerView offerBadgeList;

  public final View offerBadgeClickArea;

  public final TextView timeView;

  public final TextView dateView;

  public final TextView priceView;

  public final RelativeLayout relativeLayout;

  public final AppCompatTextView textLabel;

  // The booking-menu row's names (BookingMenuPagerAdapter) for the same views: the ripple-styled reserve button (premium
  // colours), the title (titleText, maxLines by badge mode) and the promotion tag's meta-text view (label).
  public final TextView reserveButton;

  public final TextView menuTitle;

  public final View promotionTagView;

  protected Integer mPeriod;

  protected Integer mCardWidth;

  protected LayoutBookingWithMenuSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FlowLayout flowLayout, ImageView menuImage, TextView textView,
      RecyclerView offerBadgeList, View offerBadgeClickArea, TextView timeView, TextView dateView,
      TextView priceView, RelativeLayout relativeLayout, AppCompatTextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flowLayout = flowLayout;
    this.menuImage = menuImage;
    this.textView = textView;
    this.offerBadgeList = offerBadgeList;
    this.offerBadgeClickArea = offerBadgeClickArea;
    this.timeView = timeView;
    this.dateView = dateView;
    this.priceView = priceView;
    this.relativeLayout = relativeLayout;
    this.textLabel = textLabel;
    // The three alias fields receive the same constructor arguments as textLabel, textView and
    // priceView, so each pair names one view object.
    this.reserveButton = textLabel;
    this.menuTitle = textView;
    this.promotionTagView = priceView;
  }

  /** Premium menus: the premium colours of the reserve button and the price line (the enabled variable). */
  public void setPremiumMenu(java.lang.Boolean premiumMenu) {
    // Delegates to the abstract setEnabled, so what premium mode changes is decided by the
    // subclass's handling of that variable.
    setEnabled(premiumMenu);
  }

  /** The content's top margin in px (the weight variable: the container's top margin). */
  public void setContentMarginTop(Float contentMarginTop) {
    setWeight(contentMarginTop);
  }

  /** 1: price badges shown, the title in one line; 2: no badges, two lines (the title's max lines). */
  public void setBadgeMode(Integer badgeMode) {
    setBadgeCount(badgeMode);
  }

  /** The promotion tag's text, shown with its meta icons in promotionTagView (the label variable). */
  public void setPromotionTag(String promotionTag) {
    setLabel(promotionTag);
  }

  /** The menu's booking period (BookingPeriodEnum ordinal); stored, as the position is. */
  public void setPeriod(Integer period) {
    // Only stored; no view is touched and no binding setter is called.
    mPeriod = period;
  }

  public Integer getPeriod() {
    return mPeriod;
  }

  /** The card's width in px, set on the card in the row's root (a pager's page fills the pager). */
  public void setCardWidth(Integer cardWidth) {
    mCardWidth = cardWidth;
    // Requires the root to be a ViewGroup with at least one child; otherwise the cast or the
    // layout-params lookup fails.
    View card = ((ViewGroup) getRoot()).getChildAt(0);
    ViewGroup.LayoutParams params = card.getLayoutParams();
    // A null width, or a card without layout params, leaves the card's size unchanged, though
    // mCardWidth still records the value.
    if (cardWidth != null && params != null) {
      params.width = cardWidth;
      // Setting the params again is what makes the card lay out with the new width; for example,
      // cardWidth 720 sets params.width to 720 px.
      card.setLayoutParams(params);
    }
  }

  public Integer getCardWidth() {
    return mCardWidth;
  }

  /**
   * The getters below only read the protected fields; keeping those fields in step is up to the
   * subclass's setter implementations.
   */
  public abstract void setTitleText(SpannableString titleText);

  public SpannableString getTitleText() {
    return mTitleText;
  }

  public abstract void setTitleBuilder(SpannableStringBuilder titleBuilder);

  public SpannableStringBuilder getTitleBuilder() {
    return mTitleBuilder;
  }

  public abstract void setSubtitleText(SpannableString subtitleText);

  public SpannableString getSubtitleText() {
    return mSubtitleText;
  }

  public abstract void setEnabled(java.lang.Boolean enabled);

  public java.lang.Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setDuration(Integer duration);

  public Integer getDuration() {
    return mDuration;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setWeight(Float weight);

  public Float getWeight() {
    return mWeight;
  }

  public abstract void setBadgeCount(Integer badgeCount);

  public Integer getBadgeCount() {
    return mBadgeCount;
  }

  public abstract void setHint(String hint);

  public String getHint() {
    return mHint;
  }

  public static LayoutBookingWithMenuSubItemBinding inflateSubItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes the parent and attach flag through unchanged.
    return inflateSubItem(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingWithMenuSubItemBinding inflateSubItem(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the sub-item layout resource; with attachToRoot true the new view is added to root.
    return ViewDataBinding.<LayoutBookingWithMenuSubItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_booking_with_menu_sub_item, root, attachToRoot, component);
  }

  public static LayoutBookingWithMenuSubItemBinding inflateSubItem(LayoutInflater inflater) {
    return inflateSubItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingWithMenuSubItemBinding inflateSubItem(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<LayoutBookingWithMenuSubItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_booking_with_menu_sub_item, null, false, component);
  }

  public static LayoutBookingWithMenuSubItemBinding bindSubItem(View view) {
    return bindSubItem(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingWithMenuSubItemBinding bindSubItem(View view, Object component) {
    // The view must come from this layout, or the cast of bind's result fails.
    return (LayoutBookingWithMenuSubItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_booking_with_menu_sub_item);
  }
}
