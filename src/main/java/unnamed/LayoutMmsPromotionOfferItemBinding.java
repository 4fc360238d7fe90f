/*
 * Abstract data binding class for an offer item layout. It holds a final reference to each view of
 * that layout and a set of bindable values. For each value there is a getter, and an abstract
 * setter that a concrete subclass implements. The static inflate overloads build an instance by
 * inflating R.layout.layout_mms_promotion_offer_item through ViewDataBinding.inflateInternal. The
 * bindView overloads attach to a view that was already inflated from that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * The view fields are final and set once in the constructor, so a binding keeps the same views for
 * its whole life. The bindable values are protected so that subclass setters can write them.
 */
public abstract class LayoutMmsPromotionOfferItemBinding extends ViewDataBinding {

    public final TextView countText;
    public final TextView footerView;
    public final ImageView iconImage;
    public final TextView labelText;
    public final TextView priceText;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;

    public final ImageView doorImage;

    public final TextView originalPriceText;

    public final FrameLayout container;

    @Bindable
    protected SpannableStringBuilder styledText;

    @Bindable
    protected String imageUrl;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    /**
     * The resource id and the plain string for the subtitle are kept in separate fields, and each
     * getter reads only its own field.
     */
    @Bindable
    protected Integer subtitleRes;

    @Bindable
    protected String description;

    @Bindable
    protected Integer descriptionRes;

    @Bindable
    protected String price;

    @Bindable
    protected String label;

    @Bindable
    protected Integer rank;

    /**
     * Each getter returns the stored field as it is, which is null until a subclass setter has
     * written it.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getSubtitleRes() {
        return subtitleRes;
    }

    public String getLabel() {
        return label;
    }

    public Integer getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public Integer getDescriptionRes() {
        return descriptionRes;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public SpannableStringBuilder getStyledText() {
        return styledText;
    }

    public abstract void setStyledText(SpannableStringBuilder styledText);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setTitle(String title);

    /**
     * Both overloads share one name, one taking a string resource id and one taking a literal
     * string; the caller picks one by argument type.
     */
    public abstract void setSubtitle(Integer subtitleRes);

    public abstract void setSubtitle(String subtitle);

    /**
     * Like setSubtitle, this name is overloaded for a resource id and for a literal string.
     */
    public abstract void setDescription(Integer descriptionRes);

    public abstract void setDescription(String description);

    public abstract void setPrice(String price);

    public abstract void setLabel(String label);

    public abstract void setRank(Integer rank);



    /**
     * The view arguments come in a different order from the field declarations, so callers must
     * pass them in this parameter order, not in field order. _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected LayoutMmsPromotionOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ConstraintLayout rootLayout
            , ImageView iconImage
            , ImageView thumbnailImage
            , TextView priceText
            , TextView countText
            , TextView subtitleText
            , TextView labelText
            , TextView footerView
    , ImageView doorImage, TextView originalPriceText, FrameLayout container) {
        // Java requires the superclass constructor to run before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.footerView = footerView;
        this.doorImage = doorImage;
        this.originalPriceText = originalPriceText;
        this.container = container;
    }

  /**
   * The bookmark count is typed Object, so this setter accepts any kind of value, including null.
   */
  public abstract void setBookmarkCount(@Nullable Object bookmarkCount);

  @Nullable
  public Object getBookmarkCount() {
    return mBookmarkCount;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setDiscountPrice(@Nullable String discountPrice);

  @Nullable
  public String getDiscountPrice() {
    return mDiscountPrice;
  }

  public abstract void setOriginalPrice(@Nullable String originalPrice);

  @Nullable
  public String getOriginalPrice() {
    return mOriginalPrice;
  }

  public abstract void setPackageIcon(@Nullable Object packageIcon);

  @Nullable
  public Object getPackageIcon() {
    return mPackageIcon;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @Nullable
  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  public abstract void setTitleMaxLines(@Nullable Integer titleMaxLines);

  @Nullable
  public Integer getTitleMaxLines() {
    return mTitleMaxLines;
  }

    /**
     * The layout is inflated with no parent, so the root view is left unattached.
     */
    @NonNull
    public static LayoutMmsPromotionOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     * use {@link #inflate(LayoutInflater)}
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The bindingComponent
     * @return The LayoutMmsPromotionOfferItemBinding instance.
     */
    @Deprecated
    @SuppressLint("InflateParams")
    @NonNull
    public static LayoutMmsPromotionOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToParent false means the root is created without layout
        // params from a parent; that is why the InflateParams lint warning is suppressed.
        return ViewDataBinding.<LayoutMmsPromotionOfferItemBinding>inflateInternal(inflater, R.layout.layout_mms_promotion_offer_item, null, false, component);
    }

    /**
     * When attachToParent is true, the inflated root is added to parent; when it is false, parent
     * only supplies layout params.
     */
    @NonNull
    public static LayoutMmsPromotionOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The viewGroup to attachTo.
     * @param attachToParent if true, attach to it.
     * @param component The bindingComponent
     * @return The LayoutMmsPromotionOfferItemBinding instance.
     */
    @Deprecated
    @NonNull
    public static LayoutMmsPromotionOfferItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<LayoutMmsPromotionOfferItemBinding>inflateInternal(inflater, R.layout.layout_mms_promotion_offer_item, parent, attachToParent, component);
    }

    /**
     * Use this for a view already inflated from the same layout, such as one from a recycled item.
     */
    public static LayoutMmsPromotionOfferItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     * use {@link #bindView(View)}
     * @param view The bindView view.
     * @param component The bindingComponent
     * @return The LayoutMmsPromotionOfferItemBinding instance.
     */
    @Deprecated
    public static LayoutMmsPromotionOfferItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast is needed because bind returns a general ViewDataBinding. The layout id tells
        // bind which layout the view came from.
        return (LayoutMmsPromotionOfferItemBinding)bind(component, view, R.layout.layout_mms_promotion_offer_item);
    }

  /**
   * No getter is declared for the icon resource id, so code outside the class hierarchy can only
   * set it.
   */
  @Bindable
  protected Integer mIconResId;

  public abstract void setIconResId(Integer mIconResId);

  /**
   * mMaxLines is a separate value from mTitleMaxLines, and each has its own setter.
   */
  @Bindable
  protected Integer mMaxLines;

  @Bindable
  protected Object mBookmarkCount;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected String mDiscountPrice;

  @Bindable
  protected String mOriginalPrice;

  @Bindable
  protected Object mPackageIcon;

  @Bindable
  protected String mPhotoUrl;

  @Bindable
  protected Integer mTitleMaxLines;

  /**
   * Sets the mMaxLines value, which is separate from the title line limit set through
   * setTitleMaxLines.
   */
  public abstract void setMaxLines(Integer mMaxLines);
}
