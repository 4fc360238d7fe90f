/*
 * Typed view holder for the layout_sr1_offer_item layout, built on the Android Data Binding
 * library's ViewDataBinding. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_sr1_offer_item,
 * then casts the result to this type. The shorter overloads fill in DataBindingUtil's default
 * component. The constructor stores each view reference once, after the superclass has recorded
 * the root. The bindable values amount, icon, label and soldCount have plain getters here. Their
 * setters, and setCustomHttpHeaders, which takes a uiState, are abstract, so a concrete subclass
 * decides how a new value reaches the views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

@SuppressWarnings("all")
public abstract class LayoutSr1OfferItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final AppCompatTextView distanceText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView favoriteImage;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView originalPriceText;
    @NonNull
    public final AppCompatImageView photoImage;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView tagText;
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView offerImage;

    @NonNull
    public final AnimationSwitch animationSwitch;

    @Bindable
    protected Float amount;

    @Bindable
    protected Drawable icon;

    @Bindable
    protected String label;

    @Bindable
    protected OfferSr1UiState.SoldCount soldCount;

    /**
     * Parameters come in a different order from the field declarations, and each argument is
     * matched to its field by name, so keep the names aligned when adding or reordering views.
     */
    protected LayoutSr1OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ConstraintLayout container, View divider,
            AppCompatTextView titleText, AppCompatImageView photoImage, AppCompatImageView logoImage,
            AppCompatImageView badgeImage, AppCompatTextView priceText, AnimationSwitch animationSwitch,
            AppCompatTextView subtitleText, ConstraintLayout contentLayout, AppCompatTextView distanceText,
            AppCompatTextView ratingText, ShadowLayout shadowLayout, AppCompatImageView offerImage,
            AppCompatTextView discountText, AppCompatImageView favoriteImage, AppCompatImageView shareImage,
            AppCompatTextView originalPriceText, AppCompatTextView tagText) {
        // The super call must come first; it hands the base class the binding component, the root
        // view and the count of locally observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.photoImage = photoImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.animationSwitch = animationSwitch;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.distanceText = distanceText;
        this.ratingText = ratingText;
        this.shadowLayout = shadowLayout;
        this.offerImage = offerImage;
        this.discountText = discountText;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.originalPriceText = originalPriceText;
        this.tagText = tagText;
    }

    @NonNull
    public static LayoutSr1OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the inflated view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSr1OfferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload with the default component; when attachToRoot is true,
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSr1OfferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSr1OfferItemBinding>inflateInternal(inflater,
                R.layout.layout_sr1_offer_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutSr1OfferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the view is inflated detached, and no parent layout params
        // are applied to it.
        return ViewDataBinding.<LayoutSr1OfferItemBinding>inflateInternal(inflater,
                R.layout.layout_sr1_offer_item, null, false, component);
    }

    @NonNull
    public static LayoutSr1OfferItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSr1OfferItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the cast assumes that view came from
        // layout_sr1_offer_item.
        return (LayoutSr1OfferItemBinding) bind(component, view, R.layout.layout_sr1_offer_item);
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    /**
     * Abstract, so the concrete subclass supplies the body that stores the value and refreshes the
     * views.
     */
    public abstract void setAmount(@Nullable Float amount);

    @Nullable
    public Drawable getIcon() {
        return icon;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public OfferSr1UiState.SoldCount getSoldCount() {
        return soldCount;
    }

    @Nullable
    public Float getAmount() {
        return amount;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setSoldCount(@Nullable OfferSr1UiState.SoldCount soldCount);

  @Bindable
  protected OfferSr1UiState.OfferSr1OfferItemUiState uiState;

  /**
   * Abstract like the other setters; it receives the item UI state typed
   * OfferSr1UiState.OfferSr1OfferItemUiState.
   */
  public abstract void setCustomHttpHeaders(OfferSr1UiState.OfferSr1OfferItemUiState uiState);
}
