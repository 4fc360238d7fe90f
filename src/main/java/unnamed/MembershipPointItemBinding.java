/*
 * Declares the binding for the membership_point_item layout: final references to seven of its
 * views, plus bindable variables a layout can read. Variable setters are abstract and left to a
 * subclass. The getters here only return the protected fields, so a getter yields null until the
 * matching setter has stored something. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding. Each uses this layout's id and either a caller-given binding
 * component or DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.LoyaltyPoint;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

public abstract class MembershipPointItemBinding extends ViewDataBinding {
  /**
   * The view fields are final, so each is set once in the constructor and stays fixed for the
   * binding's life.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView promptText;

  /**
   * Variables are written only through subclass setters. This class never assigns them.
   */
  @Bindable
  protected LoyaltyPoint mLoyaltyPoint;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ItemClickListener mItemClickListener;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Integer mPointsEarned;

  @Bindable
  protected Integer mPointsSpent;

  @Bindable
  protected String mTrackingNumber;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Integer mIconSize;

  /**
   * Typed as Object, unlike the String imageUrl, so the setter accepts any value.
   */
  @Bindable
  protected Object mIconUrl;

  @Bindable
  protected Integer mLabelSize;

  /**
   * A separate field from mLoyaltyPoint, with its own abstract setter and getter.
   */
  @Bindable
  protected LoyaltyPoint mPoint;

  /**
   * placeholderHeight, placeholderWidth, text, description and imageUrl have setters but no
   * getters in this class.
   */
  @Bindable
  protected Integer placeholderHeight;

  @Bindable
  protected Integer placeholderWidth;

  @Bindable
  protected String text;

  @Bindable
  protected String description;

  @Bindable
  protected String imageUrl;

  protected MembershipPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout pointsLayout, TextView pointsText, TextView dateText,
      TextView valueText, TextView descriptionText, TextView promptText) {
    // super must run first, as Java requires. The seven view arguments are then stored in the
    // order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.pointsLayout = pointsLayout;
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.promptText = promptText;
  }

  /**
   * Only declared here. Whatever a set does beyond storing the value depends on the subclass.
   */
  public abstract void setLoyaltyPoint(@Nullable LoyaltyPoint loyaltyPoint);

  public LoyaltyPoint getLoyaltyPoint() {
    return mLoyaltyPoint;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTrackingNumber(@Nullable String trackingNumber);

  public String getTrackingNumber() {
    return mTrackingNumber;
  }

  public abstract void setPointsSpent(@Nullable Integer pointsSpent);

  public Integer getPointsSpent() {
    return mPointsSpent;
  }

  public abstract void setPointsEarned(@Nullable Integer pointsEarned);

  public Integer getPointsEarned() {
    return mPointsEarned;
  }

  public abstract void setIconSize(@Nullable Integer iconSize);

  @Nullable
  public Integer getIconSize() {
    return mIconSize;
  }

  public abstract void setIconUrl(@Nullable Object iconUrl);

  @Nullable
  public Object getIconUrl() {
    return mIconUrl;
  }

  public abstract void setLabelSize(@Nullable Integer labelSize);

  @Nullable
  public Integer getLabelSize() {
    return mLabelSize;
  }

  public abstract void setPoint(@Nullable LoyaltyPoint point);

  public abstract void setPlaceholderHeight(@Nullable Integer placeholderHeight);

  public abstract void setPlaceholderWidth(@Nullable Integer placeholderWidth);

  public abstract void setText(@Nullable String text);

  public abstract void setDescription(@Nullable String description);

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public LoyaltyPoint getPoint() {
    return mPoint;
  }

  @NonNull
  public static MembershipPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the new view to it.
    return (MembershipPointItemBinding)ViewDataBinding.<MembershipPointItemBinding>inflateInternal(inflater, R.layout.membership_point_item, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but without a parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MembershipPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view has no parent and takes no layout parameters
    // from one.
    return (MembershipPointItemBinding)ViewDataBinding.<MembershipPointItemBinding>inflateInternal(inflater, R.layout.membership_point_item, null, false, component);
  }

  public static MembershipPointItemBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated rather than inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPointItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding's bind, so the view is bound as
    // membership_point_item.
    return (MembershipPointItemBinding)bind(component, view, R.layout.membership_point_item);
  }
}
