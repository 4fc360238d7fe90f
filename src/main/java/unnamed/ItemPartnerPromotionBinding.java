/*
 * Abstract data-binding class for the item_partner_promotion layout. It holds eleven views: banner
 * text and image, an icon area, a detail container, separators, and promotion and membership
 * containers. It also holds eleven bindable variables for models, click listeners and visibility
 * flags. The constructor stores the views in the order the subclass passes them, each getter
 * returns its stored field, and every setter is abstract, so the subclass decides which variables
 * mark the binding dirty. Instances come from inflate, which builds the layout, or bind, which
 * wraps a view already inflated from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for item_partner_promotion. Written from ItemPartnerPromotionBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemPartnerPromotionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bannerView;

  @NonNull
  public final android.widget.TextView memberShipPointConnectMessage;

  @NonNull
  public final android.widget.ImageView memberShipPointIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout iconView;

  @NonNull
  public final android.view.View membershipConnectSeparate;

  /**
   * Declared as an ImageView. The subclass gives it the detail click listener, the model as its
   * tag, and visibility driven by showSeparator.
   */
  @NonNull
  public final android.widget.ImageView detailContainer;

  /**
   * Filled from slot 0 of the mapped view array, so it is the same view as the binding's root.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.view.View viewBannerWithDescConnectSeparator;

  @NonNull
  public final FrameLayout promotionContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View membershipView;

  /**
   * Stored by the subclass but not read in its executeBindings. mModel is the value it puts on the
   * clickable views as their tag.
   */
  @Bindable
  protected com.norvitix.android.network.manager.PartnerPromotionModel.PartnerPromotionBannerModel mBannerModel;

  @Bindable
  protected com.norvitix.android.network.manager.PartnerPromotionModel mModel;

  /**
   * Attached only to bannerView, while mDetailClickListener goes to both iconView and
   * detailContainer.
   */
  @Bindable
  protected android.view.View.OnClickListener mBannerClickListener;

  @Bindable
  protected android.view.View.OnClickListener mDetailClickListener;

  /**
   * A nullable Boolean. The subclass unboxes null as false, which hides detailContainer with GONE.
   */
  @Bindable
  protected java.lang.Boolean mShowSeparator;

  /**
   * Follows the same null rule as mShowSeparator, applied to iconView's visibility. For example,
   * null or false gives GONE, and true gives VISIBLE.
   */
  @Bindable
  protected java.lang.Boolean mShowIcon;

  /**
   * This field and the ones down to mPointConnectClickListener are stored by the subclass but not
   * read in its executeBindings, so changing them updates no view.
   */
  @Bindable
  protected Object mBanner;

  @Bindable
  protected Boolean mBannerVisible;

  @Bindable
  protected Boolean mMembershipVisible;

  @Bindable
  protected View.OnClickListener mPartnerPromotionClickListener;

  @Bindable
  protected View.OnClickListener mPointConnectClickListener;

  /**
   * The view parameters must arrive in exactly this order, because all eleven fields are final and
   * the subclass fills them from fixed slots of its mapped array. For example, bannerView comes
   * from slot 3 and rootLayout from slot 0.
   */
  protected ItemPartnerPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bannerView,
      android.widget.TextView memberShipPointConnectMessage,
      android.widget.ImageView memberShipPointIcon,
      androidx.constraintlayout.widget.ConstraintLayout iconView,
      android.view.View membershipConnectSeparate,
      android.widget.ImageView detailContainer,
      android.widget.LinearLayout rootLayout,
      android.view.View viewBannerWithDescConnectSeparator, FrameLayout promotionContainer, ImageView bannerImage, View membershipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.memberShipPointConnectMessage = memberShipPointConnectMessage;
    this.memberShipPointIcon = memberShipPointIcon;
    this.iconView = iconView;
    this.membershipConnectSeparate = membershipConnectSeparate;
    this.detailContainer = detailContainer;
    this.rootLayout = rootLayout;
    this.viewBannerWithDescConnectSeparator = viewBannerWithDescConnectSeparator;
    this.promotionContainer = promotionContainer;
    this.bannerImage = bannerImage;
    this.membershipView = membershipView;
  }

  public abstract void setBannerModel(@Nullable com.norvitix.android.network.manager.PartnerPromotionModel.PartnerPromotionBannerModel mBannerModel);

  @Nullable
  public com.norvitix.android.network.manager.PartnerPromotionModel.PartnerPromotionBannerModel getBannerModel() {
    return mBannerModel;
  }

  public abstract void setModel(@Nullable com.norvitix.android.network.manager.PartnerPromotionModel mModel);

  @Nullable
  public com.norvitix.android.network.manager.PartnerPromotionModel getModel() {
    return mModel;
  }

  public abstract void setBannerClickListener(@Nullable android.view.View.OnClickListener mBannerClickListener);

  @Nullable
  public android.view.View.OnClickListener getBannerClickListener() {
    return mBannerClickListener;
  }

  public abstract void setDetailClickListener(@Nullable android.view.View.OnClickListener mDetailClickListener);

  @Nullable
  public android.view.View.OnClickListener getDetailClickListener() {
    return mDetailClickListener;
  }

  public abstract void setShowSeparator(@Nullable java.lang.Boolean mShowSeparator);

  @Nullable
  public java.lang.Boolean getShowSeparator() {
    return mShowSeparator;
  }

  public abstract void setShowIcon(@Nullable java.lang.Boolean mShowIcon);

  @Nullable
  public java.lang.Boolean getShowIcon() {
    return mShowIcon;
  }

  /**
   * Takes any Object. The value is only stored and then returned by getBanner.
   */
  public abstract void setBanner(@Nullable Object banner);

  @Nullable
  public Object getBanner() {
    return mBanner;
  }

  public abstract void setBannerVisible(@Nullable Boolean bannerVisible);

  @Nullable
  public Boolean getBannerVisible() {
    return mBannerVisible;
  }

  public abstract void setMembershipVisible(@Nullable Boolean membershipVisible);

  @Nullable
  public Boolean getMembershipVisible() {
    return mMembershipVisible;
  }

  public abstract void setPartnerPromotionClickListener(@Nullable View.OnClickListener partnerPromotionClickListener);

  @Nullable
  public View.OnClickListener getPartnerPromotionClickListener() {
    return mPartnerPromotionClickListener;
  }

  public abstract void setPointConnectClickListener(@Nullable View.OnClickListener pointConnectClickListener);

  @Nullable
  public View.OnClickListener getPointConnectClickListener() {
    return mPointConnectClickListener;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to root
   * or root only supplies layout params.
   */
  @NonNull
  public static ItemPartnerPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartnerPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPartnerPromotionBinding>inflateInternal(inflater, R.layout.item_partner_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnerPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartnerPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPartnerPromotionBinding>inflateInternal(inflater, R.layout.item_partner_promotion, null, false, component);
  }

  /**
   * The given view must be the root of an item_partner_promotion layout, because the result is
   * cast to this type.
   */
  public static ItemPartnerPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartnerPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPartnerPromotionBinding) bind(component, view, R.layout.item_partner_promotion);
  }
}
