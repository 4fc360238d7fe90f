/*
 * Declares the data-binding base for the item_badge layout. It holds twelve bindable fields, each
 * with a getter that returns the field and an abstract setter; storing the value and rebinding are
 * left to a subclass. It also offers static factories. The inflate and bind overloads that take no
 * component look up DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding's own inflation and binding. No view references are
 * held here, so callers reach the layout only through the variables.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.SpecialPriceInfoModel;

/**
 * Binding for layout item_badge: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemBadgeBinding extends ViewDataBinding {

  /**
   * The protected fields are written by the subclass setters and read back by the getters below.
   * Each one stays null until its setter runs, so every getter may return null.
   */
  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected Integer mBorderColor;

  @Bindable
  protected Object mButtonText;

  @Bindable
  protected Object mHeight;

  @Bindable
  protected Object mImageUrl;

  @Bindable
  protected SpecialPriceInfoModel mItem;

  @Bindable
  protected Object mList;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected Object mTitle;

  @Bindable
  protected Object mWidth;

  @Bindable
  protected Integer mBorderWidth;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The subclass
   * passes 0, so nothing is observed.
   */
  protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding decides how a change is recorded and when the views refresh.
   */
  public abstract void setBackground(@Nullable Drawable background);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  public abstract void setBorderColor(@Nullable Integer borderColor);

  @Nullable
  public Integer getBorderColor() {
    return mBorderColor;
  }

  public abstract void setButtonText(@Nullable Object buttonText);

  @Nullable
  public Object getButtonText() {
    return mButtonText;
  }

  public abstract void setHeight(@Nullable Object height);

  @Nullable
  public Object getHeight() {
    return mHeight;
  }

  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  public abstract void setItem(@Nullable SpecialPriceInfoModel item);

  @Nullable
  public SpecialPriceInfoModel getItem() {
    return mItem;
  }

  public abstract void setList(@Nullable Object list);

  @Nullable
  public Object getList() {
    return mList;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  public abstract void setWidth(@Nullable Object width);

  @Nullable
  public Object getWidth() {
    return mWidth;
  }

  public abstract void setBorderWidth(@Nullable Integer borderWidth);

  @Nullable
  public Integer getBorderWidth() {
    return mBorderWidth;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_badge into root and attaches it only when attachToRoot is true. With a null
    // root there is no parent to attach to.
    return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_badge, null, false, component);
  }

  public static ItemBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_badge layout.
    return (ItemBadgeBinding) bind(component, view, com.norvitix.android.R.layout.item_badge);
  }
}
