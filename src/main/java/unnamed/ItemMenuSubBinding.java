/*
 * Defines the abstract data-binding base for the item_menu_sub layout. It holds the six bound
 * views, the bindable fields and their getters, and declares setters that a subclass must
 * implement. The static inflate and bind factories create an instance for that layout, either by
 * inflating it or by binding an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work. Because
 * the setters are abstract, whether changing a value marks the binding dirty and schedules a
 * rebind depends on the subclass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingMenuModel;

public abstract class ItemMenuSubBinding extends ViewDataBinding {
  public final TextView descriptionView;

  /**
   * Typed as a plain View rather than a widget subclass, so code here can only use View members on
   * it, such as visibility or a click listener.
   */
  public final View footerView;

  public final Button actionButton;

  /**
   * The bindable fields use boxed and reference types, so each may be null until its setter is
   * called. The getters return null in that case too.
   */
  @Bindable
  protected BookingMenuModel mMenuModel;

  @Bindable
  protected SpannableStringBuilder mDescriptionText;

  @Bindable
  protected Float mScale;

  @Bindable
  protected SpannableString mTitleText;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Integer mBadgeCount;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected Integer mMaxLines;

  @Bindable
  protected Integer mIconResId;

  @Bindable
  protected Drawable mIconDrawable;

  @Bindable
  protected Drawable mBackgroundDrawable;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored as
   * given, without any null check.
   */
  protected ItemMenuSubBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionView, TextView titleView,
      RecyclerView recyclerView, View footerView, Button actionButton, ConstraintLayout rootLayout) {
    // The local field count is the number of observable objects ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.footerView = footerView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  /**
   * Each concrete setter stores its value in the matching protected field; the getters below read
   * those fields.
   */
  public abstract void setBackgroundDrawable(Drawable backgroundDrawable);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setDescriptionText(SpannableStringBuilder descriptionText);

  public abstract void setIconDrawable(Drawable iconDrawable);

  public abstract void setTitleText(SpannableString titleText);

  public abstract void setIconResId(Integer iconResId);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setMaxLines(Integer maxLines);

  public abstract void setMenuModel(BookingMenuModel menuModel);

  public abstract void setScale(Float scale);

  public abstract void setTextColor(Integer textColor);

  public abstract void setSubtitle(String subtitle);

  /**
   * Getters return the stored field directly and never trigger a rebind or read from the views.
   */
  public BookingMenuModel getMenuModel() {
    return mMenuModel;
  }

  public SpannableString getTitleText() {
    return mTitleText;
  }

  public Float getScale() {
    return mScale;
  }

  public SpannableStringBuilder getDescriptionText() {
    return mDescriptionText;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  public Integer getBadgeCount() {
    return mBadgeCount;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public Integer getTextColor() {
    return mTextColor;
  }

  public Integer getMaxLines() {
    return mMaxLines;
  }

  public Integer getIconResId() {
    return mIconResId;
  }

  public Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public Drawable getBackgroundDrawable() {
    return mBackgroundDrawable;
  }

  /**
   * Uses the default binding component. The deprecated overload below does the same but takes an
   * explicit component.
   */
  public static ItemMenuSubBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuSubBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The layout id is fixed, so this always inflates item_menu_sub, and inflateInternal returns
    // the binding typed as ItemMenuSubBinding.
    return ViewDataBinding.<ItemMenuSubBinding>inflateInternal(inflater, R.layout.item_menu_sub, root, attachToRoot, component);
  }

  public static ItemMenuSubBinding inflate(
      LayoutInflater inflater) {
    // Forwards the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuSubBinding inflate(
      LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemMenuSubBinding>inflateInternal(inflater, R.layout.item_menu_sub, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static ItemMenuSubBinding bind(
      View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuSubBinding bind(
      View view, Object component) {
    // The cast assumes the view was inflated from item_menu_sub.
    return (ItemMenuSubBinding)bind(component, view, R.layout.item_menu_sub);
  }
}
