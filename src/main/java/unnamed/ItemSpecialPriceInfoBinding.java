/*
 * Abstract data binding for the item_special_price_info layout. It holds the four inflated views
 * as final fields and eleven nullable bindable variables. Each getter returns its field directly,
 * while each setter is abstract, so storing a value, marking it dirty and requesting a rebind are
 * left to the subclass. The static inflate and bind methods resolve the layout by resource id
 * through ViewDataBinding, using the default DataBindingComponent when none is passed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.network.models.SpecialPriceInfoModel;

/**
 * Binding for item_special_price_info. Written from ItemSpecialPriceInfoBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemSpecialPriceInfoBinding extends ViewDataBinding {
  /**
   * The views are assigned once in the constructor and cannot be replaced; the subclass passes
   * them from its bindings array slots 4, 2, 1 and 3 in this field order.
   */
  @NonNull
  public final TextView mButton;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mDescriptionView;

  @NonNull
  public final TextView mTitleView;

  /**
   * The error and placeholder ids feed image loading; the subclass unboxes a null Integer to 0
   * before using them.
   */
  @Bindable
  protected Integer mErrorId;

  @Bindable
  protected String mDescription;

  /**
   * The listener, position and item are read together only when the root is clicked, and the
   * listener receives the item and position.
   */
  @Bindable
  protected OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel> mListener;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected Integer mTitleColor;

  @Bindable
  protected Integer mPlaceholderId;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected SpecialPriceInfoModel mItem;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected Drawable mBackground;

  /**
   * The local field count is the number of observable fields the subclass tracks; the subclass
   * shown passes 0.
   */
  protected ItemSpecialPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mButton,
      ImageView mImageView,
      TextView mDescriptionView,
      TextView mTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButton = mButton;
    this.mImageView = mImageView;
    this.mDescriptionView = mDescriptionView;
    this.mTitleView = mTitleView;
  }

  public abstract void setErrorId(@Nullable Integer mErrorId);

  @Nullable
  public Integer getErrorId() {
    // Returns the stored value even when no binding pass has yet applied it to the views.
    return mErrorId;
  }

  public abstract void setDescription(@Nullable String mDescription);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setListener(@Nullable OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel> mListener);

  @Nullable
  public OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel> getListener() {
    return mListener;
  }

  public abstract void setImageUrl(@Nullable String mImageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTitleColor(@Nullable Integer mTitleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  public abstract void setPlaceholderId(@Nullable Integer mPlaceholderId);

  @Nullable
  public Integer getPlaceholderId() {
    return mPlaceholderId;
  }

  public abstract void setPosition(@Nullable Integer mPosition);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTextColor(@Nullable Integer mTextColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setItem(@Nullable SpecialPriceInfoModel mItem);

  @Nullable
  public SpecialPriceInfoModel getItem() {
    return mItem;
  }

  public abstract void setButtonText(@Nullable String mButtonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setBackground(@Nullable Drawable mBackground);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  @NonNull
  public static ItemSpecialPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result an ItemSpecialPriceInfoBinding, so no
    // explicit cast is written here.
    return ViewDataBinding.<ItemSpecialPriceInfoBinding>inflateInternal(inflater, R.layout.item_special_price_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, and the
    // returned root is attached to nothing.
    return ViewDataBinding.<ItemSpecialPriceInfoBinding>inflateInternal(inflater, R.layout.item_special_price_info, null, false, component);
  }

  public static ItemSpecialPriceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialPriceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_special_price_info inflation, or the cast to this type
    // fails.
    return (ItemSpecialPriceInfoBinding) bind(component, view, R.layout.item_special_price_info);
  }
}
