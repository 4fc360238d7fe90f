/*
 * Declares the binding for the layout_my_point_connected layout: eleven view references that the
 * subclass constructor supplies, bindable fields for a card view model, a title, an enabled flag,
 * a subtitle, a PointConnectedInfo value and four untyped values, and abstract setters paired with
 * plain getters. Instances come from inflate or bind; the overloads without a component forward
 * DataBindingUtil's default component to deprecated twins that resolve the layout resource and
 * cast the result. The concrete subclass decides which setters schedule a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class LayoutMyPointConnectedBinding extends ViewDataBinding {
  /**
   * Found by id (barrier_point, slot 12) rather than by binding tag; no binding expression touches
   * it.
   */
  public final Barrier barrier;

  /**
   * Found by id (clPartner, slot 11); no binding expression touches it.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * The root view (slot 0); the card's primary click listener is attached to it.
   */
  public final ShadowLayout shadowLayout;

  /**
   * Receives the secondary click listener and is hidden (GONE) when the card is unverified.
   */
  public final ImageView ivLogo;

  /**
   * Shown only when title is non-null, and it loads title as its image source.
   */
  public final ImageView ivArrow;

  /**
   * Loads the card's point icon URL with 10dp corners.
   */
  public final ImageView ivIcon;

  /**
   * Colour comes from the card; visibility follows the enabled flag.
   */
  public final TextView tvTitle;

  /**
   * Text comes from subtitle, the click comes from the secondary listener, and visibility follows
   * the card's bound state.
   */
  public final TextView tvSubtitle;

  /**
   * Shows the point value with an optional prefix; its visibility follows title, not the card.
   */
  public final TextView tvPrice;

  public final TextView tvDescription;

  /**
   * Shows the card's own title, or a fixed resource string for cards with pointType 1.
   */
  public final TextView tvNote;

  /**
   * This variable is named rotation but holds a PointConnectedInfo; nothing sets it.
   */
  @Bindable
  protected PointConnectedInfo rotation;

  /**
   * Used both as a visibility switch and as the arrow image source, not as text.
   */
  @Bindable
  protected String title;

  /**
   * Null unboxes to false, which hides tvTitle.
   */
  @Bindable
  protected java.lang.Boolean enabled;

  @Bindable
  protected String subtitle;

  protected LayoutMyPointConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout constraintLayout, ShadowLayout shadowLayout,
      ImageView ivLogo, ImageView ivArrow, ImageView ivIcon, TextView tvTitle,
      TextView tvSubtitle, TextView tvPrice, TextView tvDescription, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.shadowLayout = shadowLayout;
    this.ivLogo = ivLogo;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPrice = tvPrice;
    this.tvDescription = tvDescription;
    this.tvNote = tvNote;
  }

  public abstract void setRotation(PointConnectedInfo rotation);

  public PointConnectedInfo getRotation() {
    return rotation;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public abstract void setEnabled(java.lang.Boolean enabled);

  public java.lang.Boolean getEnabled() {
    return enabled;
  }

  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return subtitle;
  }

  /**
   * The concrete setters for these four untyped values only store them, and some also notify;
   * executeBindings reads none of them.
   */
  public abstract void setButtonText(@Nullable Object buttonText);

  @Nullable
  public Object getButtonText() {
    return mButtonText;
  }

  public abstract void setInfo(@Nullable Object info);

  @Nullable
  public Object getInfo() {
    return mInfo;
  }

  public abstract void setShowButton(@Nullable Object showButton);

  @Nullable
  public Object getShowButton() {
    return mShowButton;
  }

  public abstract void setStatusText(@Nullable Object statusText);

  @Nullable
  public Object getStatusText() {
    return mStatusText;
  }

  public static LayoutMyPointConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutMyPointConnectedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_point_connected, root, attachToRoot, component);
  }

  /**
   * No parent: the view is inflated detached, with root null and attachToRoot false.
   */
  public static LayoutMyPointConnectedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointConnectedBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutMyPointConnectedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_point_connected, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of creating one.
   */
  public static LayoutMyPointConnectedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyPointConnectedBinding bind(View view, Object component) {
    return (LayoutMyPointConnectedBinding)bind(component, view, R.layout.layout_my_point_connected);
  }

  /**
   * Set through setPointCard, which is the only path that refreshes the card views.
   */
  @Bindable
  protected PartnerDetailViewModel mItem;

  @Bindable
  protected Object mButtonText;

  @Bindable
  protected Object mInfo;

  @Bindable
  protected Object mShowButton;

  @Bindable
  protected Object mStatusText;

  /**
   * Stores the card and marks the whole card group of views for rebinding.
   */
  public abstract void setPointCard(PartnerDetailViewModel mItem);
}
