/*
 * Defines the data-binding contract for the campaign offer item layout. It holds four view
 * references captured at construction, ten bindable variables kept in protected fields, and static
 * factories that inflate or bind that layout. Each variable has an abstract setter, left to a
 * concrete subclass, and a getter that returns the stored field unchanged. The factory overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding's internal inflate or bind for the layout and cast the result to this type.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.TMOfferModel;

public abstract class ItemCampaignOfferBinding extends ViewDataBinding {
  public final AppCompatImageView offerImage;

  public final ConstraintLayout offerContainer;

  public final AppCompatTextView offerTitle;

  public final AppCompatImageView offerIcon;

  /**
   * Until the matching setter is called, every getter returns null, because these fields are
   * reference types with no initializer.
   */
  @Bindable
  protected TMOfferModel mOffer;

  @Bindable
  protected SpannableStringBuilder mSpannableText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected java.lang.Boolean mVisible;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Object mDstDuration;

  @Bindable
  protected Object mIconRes;

  @Bindable
  protected Object mImageUrl;

  @Bindable
  protected Boolean mShowDivider;

  /**
   * The caller supplies the four views rather than this class looking them up, and the component,
   * root and local field count go straight to ViewDataBinding.
   */
  protected ItemCampaignOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView offerImage, ConstraintLayout offerContainer,
      AppCompatTextView offerTitle, AppCompatImageView offerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerImage = offerImage;
    this.offerContainer = offerContainer;
    this.offerTitle = offerTitle;
    this.offerIcon = offerIcon;
  }

  /**
   * Each setter is abstract, so storing the value and updating the views is done by the concrete
   * binding class.
   */
  public abstract void setOffer(TMOfferModel offer);

  public TMOfferModel getOffer() {
    return mOffer;
  }

  public abstract void setSpannableText(SpannableStringBuilder spannableText);

  public SpannableStringBuilder getSpannableText() {
    return mSpannableText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setVisible(java.lang.Boolean visible);

  public java.lang.Boolean getVisible() {
    return mVisible;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The duration, icon and image values are typed as Object and marked nullable, so the setters
   * accept null and the getters may return it.
   */
  public abstract void setDstDuration(@Nullable Object dstDuration);

  @Nullable
  public Object getDstDuration() {
    return mDstDuration;
  }

  public abstract void setIconRes(@Nullable Object iconRes);

  @Nullable
  public Object getIconRes() {
    return mIconRes;
  }

  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return mShowDivider;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, following LayoutInflater's
   * usual rule.
   */
  public static ItemCampaignOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCampaignOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemCampaignOfferBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_campaign_offer, root, attachToRoot, component);
  }

  public static ItemCampaignOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCampaignOfferBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false inflates the item detached, so no parent's layout parameters
    // are applied to its root view.
    return (ItemCampaignOfferBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_campaign_offer, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from item_campaign_offer, using the default
   * component.
   */
  public static ItemCampaignOfferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCampaignOfferBinding bind(View view, Object component) {
    return (ItemCampaignOfferBinding)bind(component, view, com.norvitix.android.R.layout.item_campaign_offer);
  }
}
