/*
 * Declares the public side of the binding for the fragment_premium_menu_detail layout: 44 view
 * references, five alias fields and a view model field that a subclass fills and binds. The
 * subclass passes every view through the protected constructor in a fixed order. The five aliases
 * at the end are set to views already stored, so each alias and its source field refer to one
 * object. The static inflate overloads load the layout resource and the bind overloads wrap an
 * inflated view, and the overloads without a component use the default DataBindingComponent.
 * getViewModel returns whatever the subclass's setViewModel last stored, and null before that.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.meetsl.scardview.SCardView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SpecialPriceInfoModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.LockableNestedScrollView;
import java.util.ArrayList;
import java.util.List;

/**
 * Binding for fragment_premium_menu_detail. Written from FragmentPremiumMenuDetailBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentPremiumMenuDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. The subclass sets visibility,
   * text, colour, images and adapters on many of them, and it clears the binding tags of all but
   * the eight it finds by id.
   */
  @NonNull
  public final LinearLayout getJSHierarchy;

  @NonNull
  public final LinearLayout setCustomHttpHeaders;

  /**
   * coverPhotoLayout, coverPhotoLayoutRootView, scrollView, viewMore, viewMoreClickView,
   * viewTncLayout and both redeem-method lines are found by id, in slots 56 to 63 of the subclass.
   * No value is bound to them there, so they are only handed over through this constructor.
   */
  @NonNull
  public final ConstraintLayout coverPhotoLayout;

  @NonNull
  public final ConstraintLayout coverPhotoLayoutRootView;

  @NonNull
  public final FrameLayout getAuthRequestContext;

  @NonNull
  public final ConstraintLayout accessgetDefaultAlphaAndScaleSpringp;

  @NonNull
  public final TextView dstDuration;

  @NonNull
  public final LinearLayoutCompat SeparatorsKtinsertEventSeparatorsseparatorState1;

  /**
   * The subclass updates resizeBeatTrackingNum in two separate blocks. It takes its visibility
   * from whether a booking menu exists and its background tint from the view model's background
   * colour.
   */
  @NonNull
  public final View resizeBeatTrackingNum;

  /**
   * In the subclass, delete_NLEAIMatting receives the photo adapter and shares its visibility with
   * the footer divider.
   */
  @NonNull
  public final RecyclerView delete_NLEAIMatting;

  @NonNull
  public final ImageView scheduleImpl;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout indexOfKeyframe;

  @NonNull
  public final ConstraintLayout VEWatermarkParam1;

  /**
   * The subclass sets both a card background colour and a shadow colour on this card view, so it
   * changes with the background colour and with the text colour.
   */
  @NonNull
  public final SCardView initRecordTimeStamp;

  @NonNull
  public final RecyclerView lookAheadTest;

  @NonNull
  public final TextView getForInit;

  @NonNull
  public final TextView setSpanStyles;

  @NonNull
  public final TextView registerStringToReplace;

  @NonNull
  public final ConstraintLayout getUnsignedShort;

  @NonNull
  public final ImageView getMaxSymbol;

  @NonNull
  public final ConstraintLayout getSupportButtonTintMode;

  @NonNull
  public final ConstraintLayout PrepareContext;

  @NonNull
  public final ImageView isLayoutRequested;

  @NonNull
  public final ImageView getToStepIndex;

  @NonNull
  public final TextView getCallingPid;

  @NonNull
  public final View redeemMethodBottomSeparateLine;

  @NonNull
  public final View redeemMethodSeparateLine;

  @NonNull
  public final TextView readMicros;

  @NonNull
  public final ConstraintLayout newForSerialization;

  @NonNull
  public final TextView validDateText;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView createPeriod;

  /**
   * The subclass fills richTextView through a styled-HTML binding adapter, while richTextContainer
   * only has its visibility toggled.
   */
  @NonNull
  public final WebView richTextView;

  @NonNull
  public final LinearLayout richTextContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout getValueOfTouchPositionAbsolute;

  @NonNull
  public final LinearLayoutCompat viewMore;

  @NonNull
  public final View viewMoreClickView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView spannedTextView;

  @NonNull
  public final LinearLayout viewTncLayout;

  /**
   * The fragment's names for five of the views above (its own scrambling): R = the "view more" click
   * area (collapses the cover photo), getRecordSlotList = the view-T&C link, J = the T&C container it
   * scrolls to, getFullStageMonitor = the menu-photos row (shown when there are uploadMenuPhotos),
   * A = the POI row (shown with the POI; opens the sub-POI page).
   */
  @NonNull
  public final View R;

  @NonNull
  public final View getRecordSlotList;

  @NonNull
  public final View J;

  @NonNull
  public final View getFullStageMonitor;

  @NonNull
  public final View A;

  @Bindable
  protected PremiumMenuDetailViewModel canKeepMediaPeriodHolder;

  /**
   * The parameter order must match the order of casts in the subclass constructor. Two views of
   * the same type swapped there would still compile but would bind the wrong view.
   * _localFieldCount is the number of observer slots the subclass uses, which is 22 there.
   */
  protected FragmentPremiumMenuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout getJSHierarchy,
      LinearLayout setCustomHttpHeaders,
      ConstraintLayout coverPhotoLayout,
      ConstraintLayout coverPhotoLayoutRootView,
      FrameLayout getAuthRequestContext,
      ConstraintLayout accessgetDefaultAlphaAndScaleSpringp,
      TextView dstDuration,
      LinearLayoutCompat SeparatorsKtinsertEventSeparatorsseparatorState1,
      View resizeBeatTrackingNum,
      RecyclerView delete_NLEAIMatting,
      ImageView scheduleImpl,
      RecyclerView itemList,
      ConstraintLayout indexOfKeyframe,
      ConstraintLayout VEWatermarkParam1,
      SCardView initRecordTimeStamp,
      RecyclerView lookAheadTest,
      TextView getForInit,
      TextView setSpanStyles,
      TextView registerStringToReplace,
      ConstraintLayout getUnsignedShort,
      ImageView getMaxSymbol,
      ConstraintLayout getSupportButtonTintMode,
      ConstraintLayout PrepareContext,
      ImageView isLayoutRequested,
      ImageView getToStepIndex,
      TextView getCallingPid,
      View redeemMethodBottomSeparateLine,
      View redeemMethodSeparateLine,
      TextView readMicros,
      ConstraintLayout newForSerialization,
      TextView validDateText,
      RelativeLayout backgroundLayout,
      LockableNestedScrollView scrollView,
      RecyclerView optionList,
      TextView createPeriod,
      WebView richTextView,
      LinearLayout richTextContainer,
      TextView labelText,
      LinearLayout getValueOfTouchPositionAbsolute,
      LinearLayoutCompat viewMore,
      View viewMoreClickView,
      TextView captionText,
      TextView spannedTextView,
      LinearLayout viewTncLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getJSHierarchy = getJSHierarchy;
    this.setCustomHttpHeaders = setCustomHttpHeaders;
    this.coverPhotoLayout = coverPhotoLayout;
    this.coverPhotoLayoutRootView = coverPhotoLayoutRootView;
    this.getAuthRequestContext = getAuthRequestContext;
    this.accessgetDefaultAlphaAndScaleSpringp = accessgetDefaultAlphaAndScaleSpringp;
    this.dstDuration = dstDuration;
    this.SeparatorsKtinsertEventSeparatorsseparatorState1 = SeparatorsKtinsertEventSeparatorsseparatorState1;
    this.resizeBeatTrackingNum = resizeBeatTrackingNum;
    this.delete_NLEAIMatting = delete_NLEAIMatting;
    this.scheduleImpl = scheduleImpl;
    this.itemList = itemList;
    this.indexOfKeyframe = indexOfKeyframe;
    this.VEWatermarkParam1 = VEWatermarkParam1;
    this.initRecordTimeStamp = initRecordTimeStamp;
    this.lookAheadTest = lookAheadTest;
    this.getForInit = getForInit;
    this.setSpanStyles = setSpanStyles;
    this.registerStringToReplace = registerStringToReplace;
    this.getUnsignedShort = getUnsignedShort;
    this.getMaxSymbol = getMaxSymbol;
    this.getSupportButtonTintMode = getSupportButtonTintMode;
    this.PrepareContext = PrepareContext;
    this.isLayoutRequested = isLayoutRequested;
    this.getToStepIndex = getToStepIndex;
    this.getCallingPid = getCallingPid;
    this.redeemMethodBottomSeparateLine = redeemMethodBottomSeparateLine;
    this.redeemMethodSeparateLine = redeemMethodSeparateLine;
    this.readMicros = readMicros;
    this.newForSerialization = newForSerialization;
    this.validDateText = validDateText;
    this.backgroundLayout = backgroundLayout;
    this.scrollView = scrollView;
    this.optionList = optionList;
    this.createPeriod = createPeriod;
    this.richTextView = richTextView;
    this.richTextContainer = richTextContainer;
    this.labelText = labelText;
    this.getValueOfTouchPositionAbsolute = getValueOfTouchPositionAbsolute;
    this.viewMore = viewMore;
    this.viewMoreClickView = viewMoreClickView;
    this.captionText = captionText;
    this.spannedTextView = spannedTextView;
    this.viewTncLayout = viewTncLayout;
    // The aliases are copied from constructor parameters, not read from other slots. R and
    // viewMoreClickView, getRecordSlotList and viewTncLayout, J and getJSHierarchy,
    // getFullStageMonitor and getValueOfTouchPositionAbsolute, and A and PrepareContext are each
    // one object, so a visibility set through one name shows through the other.
    this.R = viewMoreClickView;
    this.getRecordSlotList = viewTncLayout;
    this.J = getJSHierarchy;
    this.getFullStageMonitor = getValueOfTouchPositionAbsolute;
    this.A = PrepareContext;
  }

  /**
   * Implementations must write the value to canKeepMediaPeriodHolder, because getViewModel reads
   * that field.
   */
  public abstract void setViewModel(@Nullable PremiumMenuDetailViewModel viewModel);

  @Nullable
  public PremiumMenuDetailViewModel getViewModel() {
    return canKeepMediaPeriodHolder;
  }

  @NonNull
  public static FragmentPremiumMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the data binding mapper
    // creates for it, typed here as this class.
    return ViewDataBinding.<FragmentPremiumMenuDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_premium_menu_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumMenuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the layout is inflated without a parent's layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.<FragmentPremiumMenuDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_premium_menu_detail, null, false, component);
  }

  public static FragmentPremiumMenuDetailBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumMenuDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_premium_menu_detail for the cast to hold.
    return (FragmentPremiumMenuDetailBinding) bind(component, view, com.norvitix.android.R.layout.fragment_premium_menu_detail);
  }
}
