/*
 * Holds the views of one point-of-interest photo list item and the values bound into them, for use
 * with Android data binding. The static inflate and bind factories create an instance for the item
 * layout through ViewDataBinding's helpers, and the concrete subclass receives the view references
 * in constructor order. Callers then push data through the setters. The subclass implements the
 * abstract ones, while the five string setters near the end only store their value. Each getter
 * returns the field as last stored, or null if nothing was set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Binding for item_journal_restaurant_photo. Written from PoiItemBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class PoiItemBinding extends ViewDataBinding {
  /**
   * The view fields below are final and assigned once in the constructor, so callers reach them
   * directly instead of looking views up.
   */
  @NonNull
  public final AnimationSwitch bookmarkWidget;

  @NonNull
  public final AppCompatTextView bookmarkCount;

  @NonNull
  public final RelativeLayout image1Layout;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final RelativeLayout image2Layout;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final RelativeLayout image3Layout;

  @NonNull
  public final LinearLayout layoutBookmarkUserCount;

  @NonNull
  public final AppCompatTextView contactText;

  @NonNull
  public final RelativeLayout poiLayout;

  @NonNull
  public final AppCompatTextView poiNameText;

  /**
   * Unlike slots 2 and 3, slot 1 exposes no image view or rating layout field here, only
   * image1Layout and this rating bar.
   */
  @NonNull
  public final RatingBar image1Rating;

  @NonNull
  public final RatingBar image2Rating;

  @NonNull
  public final RelativeLayout image2RatingLayout;

  @NonNull
  public final RatingBar image3Rating;

  @NonNull
  public final RelativeLayout image3RatingLayout;

  @Bindable
  protected String name;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String description;

  @Bindable
  protected PhotoModel firstPhoto;

  @Bindable
  protected String date;

  @Bindable
  protected ItemClickListener bookmarkListener;

  @Bindable
  protected String address;

  @Bindable
  protected ItemClickListener listener;

  @Bindable
  protected String extraText;

  @Bindable
  protected PoiModel poi;

  @Bindable
  protected String contact;

  @Bindable
  protected PhotoModel secondPhoto;

  @Bindable
  protected PhotoModel thirdPhoto;

  /**
   * This listener has its own PhotoClickListener type, separate from the ItemClickListener used by
   * listener and bookmarkListener.
   */
  @Bindable
  protected PhotoClickListener photoListener;

  /**
   * The subclass passes the view arguments positionally, so they must stay in exactly this order;
   * _localFieldCount is the number of observable fields the base class tracks for this layout.
   */
  protected PoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationSwitch bookmarkWidget,
      AppCompatTextView bookmarkCount,
      RelativeLayout image1Layout,
      AppCompatImageView image2,
      RelativeLayout image2Layout,
      AppCompatImageView image3,
      RelativeLayout image3Layout,
      LinearLayout layoutBookmarkUserCount,
      AppCompatTextView contactText,
      RelativeLayout poiLayout,
      AppCompatTextView poiNameText,
      RatingBar image1Rating,
      RatingBar image2Rating,
      RelativeLayout image2RatingLayout,
      RatingBar image3Rating,
      RelativeLayout image3RatingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkWidget = bookmarkWidget;
    this.bookmarkCount = bookmarkCount;
    this.image1Layout = image1Layout;
    this.image2 = image2;
    this.image2Layout = image2Layout;
    this.image3 = image3;
    this.image3Layout = image3Layout;
    this.layoutBookmarkUserCount = layoutBookmarkUserCount;
    this.contactText = contactText;
    this.poiLayout = poiLayout;
    this.poiNameText = poiNameText;
    this.image1Rating = image1Rating;
    this.image2Rating = image2Rating;
    this.image2RatingLayout = image2RatingLayout;
    this.image3Rating = image3Rating;
    this.image3RatingLayout = image3RatingLayout;
  }

  /**
   * The subclass supplies each abstract setter; the paired getter reads the protected field, so it
   * returns null until a value has been stored.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return description;
  }

  /**
   * The three PhotoModel variables feed the three photo slots, and any of them may be null.
   */
  public abstract void setFirstPhoto(@Nullable PhotoModel firstPhoto);

  @Nullable
  public PhotoModel getFirstPhoto() {
    return firstPhoto;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return date;
  }

  public abstract void setBookmarkListener(@Nullable ItemClickListener bookmarkListener);

  @Nullable
  public ItemClickListener getBookmarkListener() {
    return bookmarkListener;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return address;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @Nullable
  public ItemClickListener getListener() {
    return listener;
  }

  public abstract void setExtraText(@Nullable String extraText);

  @Nullable
  public String getExtraText() {
    return extraText;
  }

  public abstract void setPoi(@Nullable PoiModel poi);

  @Nullable
  public PoiModel getPoi() {
    return poi;
  }

  public abstract void setContact(@Nullable String contact);

  @Nullable
  public String getContact() {
    return contact;
  }

  public abstract void setSecondPhoto(@Nullable PhotoModel secondPhoto);

  @Nullable
  public PhotoModel getSecondPhoto() {
    return secondPhoto;
  }

  public abstract void setThirdPhoto(@Nullable PhotoModel thirdPhoto);

  @Nullable
  public PhotoModel getThirdPhoto() {
    return thirdPhoto;
  }

  public abstract void setPhotoListener(@Nullable PhotoClickListener photoListener);

  @Nullable
  public PhotoClickListener getPhotoListener() {
    return photoListener;
  }

  // The app also sets these; the layout's expressions that showed them did not survive, so they
  // are only kept.
  @Bindable
  protected String districtName;

  /**
   * Unlike the abstract setters, this one only assigns the field and calls no
   * notifyPropertyChanged, so a new value reaches no view.
   */
  public void setDistrictName(@Nullable String districtName) {
    this.districtName = districtName;
  }

  @Nullable
  public String getDistrictName() {
    return districtName;
  }

  /**
   * The price and more-photos strings follow the same store-only pattern, and each getter echoes
   * the last value, null by default.
   */
  @Bindable
  protected String firstPhotoPrice;

  public void setFirstPhotoPrice(@Nullable String firstPhotoPrice) {
    this.firstPhotoPrice = firstPhotoPrice;
  }

  @Nullable
  public String getFirstPhotoPrice() {
    return firstPhotoPrice;
  }

  @Bindable
  protected String morePhotosText;

  public void setMorePhotosText(@Nullable String morePhotosText) {
    this.morePhotosText = morePhotosText;
  }

  @Nullable
  public String getMorePhotosText() {
    return morePhotosText;
  }

  @Bindable
  protected String secondPhotoPrice;

  public void setSecondPhotoPrice(@Nullable String secondPhotoPrice) {
    this.secondPhotoPrice = secondPhotoPrice;
  }

  @Nullable
  public String getSecondPhotoPrice() {
    return secondPhotoPrice;
  }

  @Bindable
  protected String thirdPhotoPrice;

  public void setThirdPhotoPrice(@Nullable String thirdPhotoPrice) {
    this.thirdPhotoPrice = thirdPhotoPrice;
  }

  @Nullable
  public String getThirdPhotoPrice() {
    return thirdPhotoPrice;
  }

  @NonNull
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and lets the data binding mapper construct the
    // concrete subclass, which is why the result is typed to this class.
    return ViewDataBinding.<PoiItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_journal_restaurant_photo, root, attachToRoot, component);
  }

  @NonNull
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PoiItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_journal_restaurant_photo, null, false, component);
  }

  @NonNull
  public static PoiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since the mapper picks the binding class by
    // the layout id passed here.
    return (PoiItemBinding) bind(component, view, com.norvitix.android.R.layout.item_journal_restaurant_photo);
  }
}
