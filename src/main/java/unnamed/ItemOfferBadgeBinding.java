/*
 * Abstract data-binding class for the item_offer_badge layout. It exposes the layout's text_view
 * as textView and declares nine bindable variables for the badge's look and content, each with a
 * stored field, a getter and an abstract setter. Most variables are typed Object, so any value can
 * be stored; elevation is a Float, and the fill and stroke colours are Integers. Instances come
 * from inflate, which builds the layout, or from bind, which wraps a view already inflated from
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_offer_badge: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemOfferBadgeBinding extends ViewDataBinding {
  /**
   * The only view this class holds. It is set once in the constructor.
   */
  @NonNull
  public final TextView textView;

  /**
   * Typed Object, like height, iconUrl, text, textColor and width. Storing a value checks nothing
   * about its type; any check happens only where the value is finally used.
   */
  @Bindable
  protected Object mBackgroundColor;

  /**
   * A nullable boxed type, so a null elevation can be stored and has to be handled by whatever
   * reads it.
   */
  @Bindable
  protected Float mElevation;

  @Bindable
  protected Integer mFillColor;

  @Bindable
  protected Object mHeight;

  @Bindable
  protected Object mIconUrl;

  @Bindable
  protected Integer mStrokeColor;

  @Bindable
  protected Object mText;

  @Bindable
  protected Object mTextColor;

  @Bindable
  protected Object mWidth;

  /**
   * The superclass constructor runs first, then the single view is stored. _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected ItemOfferBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setBackgroundColor(@Nullable Object backgroundColor);

  @Nullable
  public Object getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setElevation(@Nullable Float elevation);

  @Nullable
  public Float getElevation() {
    return mElevation;
  }

  public abstract void setFillColor(@Nullable Integer fillColor);

  @Nullable
  public Integer getFillColor() {
    return mFillColor;
  }

  public abstract void setHeight(@Nullable Object height);

  @Nullable
  public Object getHeight() {
    return mHeight;
  }

  public abstract void setIconUrl(@Nullable Object iconUrl);

  @Nullable
  public Object getIconUrl() {
    return mIconUrl;
  }

  public abstract void setStrokeColor(@Nullable Integer strokeColor);

  @Nullable
  public Integer getStrokeColor() {
    return mStrokeColor;
  }

  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  public abstract void setTextColor(@Nullable Object textColor);

  @Nullable
  public Object getTextColor() {
    return mTextColor;
  }

  public abstract void setWidth(@Nullable Object width);

  @Nullable
  public Object getWidth() {
    return mWidth;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the returned view is not added
   * to root, which then only supplies layout params.
   */
  @NonNull
  public static ItemOfferBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBadgeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_offer_badge, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached: root is null and attachToRoot is false.
   */
  @NonNull
  public static ItemOfferBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBadgeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_offer_badge, null, false, component);
  }

  /**
   * The view must come from item_offer_badge, because the result is cast to this type.
   */
  public static ItemOfferBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfferBadgeBinding) bind(component, view, com.norvitix.android.R.layout.item_offer_badge);
  }
}
