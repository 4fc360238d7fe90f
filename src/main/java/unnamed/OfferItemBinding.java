/*
 * Declares the data-binding base type for offer_item: seven non-null view references filled by a
 * subclass constructor and six @Bindable variables typed as Object. Each variable has an abstract
 * setter and a getter that returns the stored field as it is, null until a setter writes it. Every
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.offer_item. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout offer_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class OfferItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they name the same views for the
   * life of the binding.
   */
  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AnimationSwitch selectSwitch;

  @NonNull
  public final ImageView topImage;

  /**
   * Because the variable is typed as Object, nothing here checks what kind of value a caller
   * stores.
   */
  @Bindable
  protected Object mBanner;

  @Bindable
  protected Object mFooter;

  @Bindable
  protected Object mGuidePercent;

  @Bindable
  protected Object mIcon;

  @Bindable
  protected Object mOffer;

  @Bindable
  protected Object mSymbol;

  /**
   * Views are stored in parameter order, so a subclass must pass its bindings slots in exactly
   * this order.
   */
  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView badgeList, ImageView bottomImage, ImageView dividerImage, TextView oldPriceText, TextView priceText, AnimationSwitch selectSwitch, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeList = badgeList;
    this.bottomImage = bottomImage;
    this.dividerImage = dividerImage;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.selectSwitch = selectSwitch;
    this.topImage = topImage;
  }

  /**
   * The setter is abstract, so getBanner shows a value only once a subclass implementation writes
   * mBanner.
   */
  public abstract void setBanner(@Nullable Object banner);

  @Nullable
  public Object getBanner() {
    // Returns null until a banner has been set.
    return mBanner;
  }

  public abstract void setFooter(@Nullable Object footer);

  @Nullable
  public Object getFooter() {
    return mFooter;
  }

  public abstract void setGuidePercent(@Nullable Object guidePercent);

  @Nullable
  public Object getGuidePercent() {
    return mGuidePercent;
  }

  public abstract void setIcon(@Nullable Object icon);

  @Nullable
  public Object getIcon() {
    return mIcon;
  }

  public abstract void setOffer(@Nullable Object offer);

  @Nullable
  public Object getOffer() {
    return mOffer;
  }

  public abstract void setSymbol(@Nullable Object symbol);

  @Nullable
  public Object getSymbol() {
    return mSymbol;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the row is not added to
    // it.
    return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params.
    return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.offer_item, null, false, component);
  }

  public static OfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by R.layout.offer_item, and the cast assumes view is that layout's
    // root.
    return (OfferItemBinding) bind(component, view, com.norvitix.android.R.layout.offer_item);
  }
}
