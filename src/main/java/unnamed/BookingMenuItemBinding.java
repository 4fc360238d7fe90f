/*
 * Holds the view references and bindable variables for the booking_menu_item layout and offers the
 * usual ways to create a binding from it. The inflate overloads and bind all pass that layout id
 * to ViewDataBinding's static helpers, and a concrete subclass fills the view fields through the
 * protected constructor. Each variable pairs an abstract setter, implemented by the subclass, with
 * a getter that returns the protected field, so a getter gives whatever the subclass last stored,
 * or null before that. The three photo helpers send URLs into fixed image slots through one shared
 * loader.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Binding for layout booking_menu_item, whose class did not survive (only the Impl did): its
 * views in the order that class passes them, and the variables its setters store.
 */
public abstract class BookingMenuItemBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, so a binding always refers to the
   * views it was created with.
   */
  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @NonNull
  public final android.widget.TextView originalPriceText;

  @NonNull
  public final android.widget.ImageView menuPhoto1;

  @NonNull
  public final android.widget.FrameLayout menuPhoto1Layout;

  @NonNull
  public final android.widget.TextView menuPhoto1MaskText;

  @NonNull
  public final android.widget.ImageView menuPhoto2;

  @NonNull
  public final android.widget.FrameLayout menuPhoto2Layout;

  @NonNull
  public final android.widget.TextView menuPhoto2MaskText;

  @NonNull
  public final android.widget.ImageView menuPhoto3;

  @NonNull
  public final android.widget.FrameLayout menuPhoto3Layout;

  @NonNull
  public final android.widget.TextView menuPhoto3MaskText;

  @NonNull
  public final android.widget.LinearLayout menuPhotoLayout;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.LinearLayout menuPriceLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView minQuantityText;

  /**
   * numberPicker and quantityPicker are distinct fields of the same widget type; each holds
   * whatever view the subclass passes in its own constructor slot.
   */
  @NonNull
  public final com.norvitix.android.ui.activity.widget.NumberPicker numberPicker;

  @NonNull
  public final android.widget.TextView surplusOfQuantity;

  @NonNull
  public final RecyclerView priceBadgeList;

  @NonNull
  public final FrameLayout priceBadgeLayout;

  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final TextView quotaText;

  @NonNull
  public final TextView moqText;

  /**
   * Typed as plain View, so code that needs a specific widget type has to cast it.
   */
  @NonNull
  public final View selectButton;

  @NonNull
  public final RecyclerView subPriceList;

  @NonNull
  public final View photoOne;

  @NonNull
  public final View photoTwo;

  @NonNull
  public final View quotaBackground;

  @NonNull
  public final RecyclerView recyclerViewBadges;

  @Bindable
  protected BookingMenuModel mMenuModel;

  @Bindable
  protected SpannableStringBuilder Subtitle;

  @Bindable
  protected Integer mMinQuantity;

  @Bindable
  protected java.lang.Boolean ItemSelected;

  @Bindable
  protected SpannableString mTagModel;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Several properties are typed Object, so their setters accept any value and only the subclass
   * gives it meaning.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected Drawable mIconDrawable;

  /**
   * mMenuModel, mModel and mCuratedMenu are separate fields of the same model type, each with its
   * own setter and getter.
   */
  @Bindable
  protected BookingMenuModel mModel;

  @Bindable
  protected Integer mPhotoCount;

  @Bindable
  protected Object mStrikeThroughWidth;

  @Bindable
  protected BookingMenuModel mCuratedMenu;

  @Bindable
  protected Object mDescriptionText;

  @Bindable
  protected Object mNormalTextColor;

  @Bindable
  protected Object mPriceTagTopMargin;

  @Bindable
  protected Object mPromotionTag;

  @Bindable
  protected Drawable mSelectedBackground;

  @Bindable
  protected Object mSelectedTextColor;

  @Bindable
  protected Object mTitleSectionBackgroundColor;

  /**
   * Many parameters share a type (TextView, LinearLayout, RecyclerView, NumberPicker), so a
   * subclass that passes two of them in swapped order still compiles but binds the wrong views.
   */
  protected BookingMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemLayout,
      android.widget.TextView originalPriceText,
      android.widget.ImageView menuPhoto1,
      android.widget.FrameLayout menuPhoto1Layout,
      android.widget.TextView menuPhoto1MaskText,
      android.widget.ImageView menuPhoto2,
      android.widget.FrameLayout menuPhoto2Layout,
      android.widget.TextView menuPhoto2MaskText,
      android.widget.ImageView menuPhoto3,
      android.widget.FrameLayout menuPhoto3Layout,
      android.widget.TextView menuPhoto3MaskText,
      android.widget.LinearLayout menuPhotoLayout,
      android.widget.TextView subtitleText,
      android.widget.LinearLayout menuPriceLayout,
      android.widget.TextView titleText,
      android.widget.TextView minQuantityText,
      com.norvitix.android.ui.activity.widget.NumberPicker numberPicker,
      android.widget.TextView surplusOfQuantity, RecyclerView priceBadgeList, FrameLayout priceBadgeLayout, NumberPicker quantityPicker, TextView quotaText, TextView moqText, View selectButton, RecyclerView subPriceList, View photoOne, View photoTwo, View quotaBackground, RecyclerView recyclerViewBadges) {
    // The binding component, root view and local field count go straight to ViewDataBinding before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.originalPriceText = originalPriceText;
    this.menuPhoto1 = menuPhoto1;
    this.menuPhoto1Layout = menuPhoto1Layout;
    this.menuPhoto1MaskText = menuPhoto1MaskText;
    this.menuPhoto2 = menuPhoto2;
    this.menuPhoto2Layout = menuPhoto2Layout;
    this.menuPhoto2MaskText = menuPhoto2MaskText;
    this.menuPhoto3 = menuPhoto3;
    this.menuPhoto3Layout = menuPhoto3Layout;
    this.menuPhoto3MaskText = menuPhoto3MaskText;
    this.menuPhotoLayout = menuPhotoLayout;
    this.subtitleText = subtitleText;
    this.menuPriceLayout = menuPriceLayout;
    this.titleText = titleText;
    this.minQuantityText = minQuantityText;
    this.numberPicker = numberPicker;
    this.surplusOfQuantity = surplusOfQuantity;
    this.priceBadgeList = priceBadgeList;
    this.priceBadgeLayout = priceBadgeLayout;
    this.quantityPicker = quantityPicker;
    this.quotaText = quotaText;
    this.moqText = moqText;
    this.selectButton = selectButton;
    this.subPriceList = subPriceList;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.quotaBackground = quotaBackground;
    this.recyclerViewBadges = recyclerViewBadges;
  }

  public abstract void setMenuModel(@Nullable BookingMenuModel mMenuModel);

  /** Loads a menu photo url into the first, second or third photo slot (centre-cropped). */
  public void loadPhotoOne(@Nullable String url) {
    // Each photo method fixes its slot, so callers choose a slot by the method they call and never
    // handle the ImageView themselves.
    loadPhoto(menuPhoto1, url);
  }

  public void loadPhotoTwo(@Nullable String url) {
    loadPhoto(menuPhoto2, url);
  }

  public void loadPhotoThree(@Nullable String url) {
    loadPhoto(menuPhoto3, url);
  }

  /**
   * All three slots go through this one call, so changing any argument here changes every photo
   * slot alike.
   */
  private static void loadPhoto(android.widget.ImageView view, @Nullable String url) {
    ImageBindingAdapter.loadImage(view, url, null, null, 0f, 0f, false,
        android.widget.ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
  }

  @Nullable
  public BookingMenuModel getMenuModel() {
    return mMenuModel;
  }

  public abstract void setSubtitle(@Nullable SpannableStringBuilder Subtitle);

  @Nullable
  public SpannableStringBuilder getSubtitle() {
    return Subtitle;
  }

  public abstract void setMinQuantity(@Nullable Integer mMinQuantity);

  @Nullable
  public Integer getMinQuantity() {
    return mMinQuantity;
  }

  public abstract void setItemSelected(@Nullable java.lang.Boolean ItemSelected);

  @Nullable
  public java.lang.Boolean getItemSelected() {
    return ItemSelected;
  }

  public abstract void setTagModel(@Nullable SpannableString mTagModel);

  @Nullable
  public SpannableString getTagModel() {
    return mTagModel;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener mItemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setModel(@Nullable BookingMenuModel model);

  @Nullable
  public BookingMenuModel getModel() {
    return mModel;
  }

  public abstract void setPhotoCount(@Nullable Integer photoCount);

  @Nullable
  public Integer getPhotoCount() {
    return mPhotoCount;
  }

  public abstract void setStrikeThroughWidth(@Nullable Object strikeThroughWidth);

  @Nullable
  public Object getStrikeThroughWidth() {
    return mStrikeThroughWidth;
  }

  public abstract void setCuratedMenu(@Nullable BookingMenuModel curatedMenu);

  @Nullable
  public BookingMenuModel getCuratedMenu() {
    return mCuratedMenu;
  }

  public abstract void setDescriptionText(@Nullable Object descriptionText);

  @Nullable
  public Object getDescriptionText() {
    return mDescriptionText;
  }

  public abstract void setNormalTextColor(@Nullable Object normalTextColor);

  @Nullable
  public Object getNormalTextColor() {
    return mNormalTextColor;
  }

  public abstract void setPriceTagTopMargin(@Nullable Object priceTagTopMargin);

  @Nullable
  public Object getPriceTagTopMargin() {
    return mPriceTagTopMargin;
  }

  public abstract void setPromotionTag(@Nullable Object promotionTag);

  @Nullable
  public Object getPromotionTag() {
    return mPromotionTag;
  }

  public abstract void setSelectedBackground(@Nullable Drawable selectedBackground);

  @Nullable
  public Drawable getSelectedBackground() {
    return mSelectedBackground;
  }

  public abstract void setSelectedTextColor(@Nullable Object selectedTextColor);

  @Nullable
  public Object getSelectedTextColor() {
    return mSelectedTextColor;
  }

  public abstract void setTitleSectionBackgroundColor(@Nullable Object titleSectionBackgroundColor);

  @Nullable
  public Object getTitleSectionBackgroundColor() {
    return mTitleSectionBackgroundColor;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root as with LayoutInflater; the
   * default component comes from DataBindingUtil.
   */
  @NonNull
  public static BookingMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates booking_menu_item and returns the binding created for its root
    // view, typed as this class.
    return ViewDataBinding.<BookingMenuItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static BookingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so root layout params declared in the XML are not
    // applied until the caller adds the view somewhere.
    return ViewDataBinding.<BookingMenuItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.booking_menu_item, null, false, component);
  }

  /**
   * Creates a binding for a view already inflated from booking_menu_item, rather than inflating a
   * new one.
   */
  public static BookingMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type, so the result is cast back
    // to this class.
    return (BookingMenuItemBinding) bind(component, view, com.norvitix.android.R.layout.booking_menu_item);
  }
}
