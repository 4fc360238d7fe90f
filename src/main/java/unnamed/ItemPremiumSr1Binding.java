/*
 * Data-binding base for the item_premium_sr1 layout. It keeps references to eight child views,
 * passed in by a subclass, and twelve bindable values. Setters are abstract so the subclass can
 * store a value and refresh the views, and getters return what was last stored. Static inflate and
 * bind methods build an instance either by inflating the layout or by attaching to a view that
 * already exists. They use DataBindingUtil's default component unless a component is given.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meetsl.scardview.SCardView;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager2.BannerViewPager2;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;

public abstract class ItemPremiumSr1Binding extends ViewDataBinding {
  /**
   * View references are final and fixed at construction, pointing into the layout's view tree.
   */
  public final SCardView card;

  public final TextView title;

  public final BannerViewPager2 bannerPager;

  public final ConstraintLayout container;

  public final ImageView image;

  public final LinearLayout content;

  public final TmRecyclerView recyclerView;

  public final BannerViewPager2 secondBannerPager;

  /**
   * Each bindable value has a reference or boxed type, so it reads as null until its setter runs.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String separatorState;

  @Bindable
  protected Drawable watermarkDrawable;

  @Bindable
  protected String containerColor;

  @Bindable
  protected Integer itemPosition;

  @Bindable
  protected java.lang.Boolean flag;

  @Bindable
  protected Integer removedCount;

  @Bindable
  protected String beatTrackingNum;

  @Bindable
  protected String duration;

  @Bindable
  protected Integer keyframeIndex;

  @Bindable
  protected Integer hierarchyLevel;

  @Bindable
  protected Integer downloadPercent;

  /**
   * The subclass calls this with the views it located in the inflated root.
   */
  protected ItemPremiumSr1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SCardView card, TextView title, BannerViewPager2 bannerPager, ConstraintLayout container,
      ImageView image, LinearLayout content, TmRecyclerView recyclerView,
      BannerViewPager2 secondBannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.title = title;
    this.bannerPager = bannerPager;
    this.container = container;
    this.image = image;
    this.content = content;
    this.recyclerView = recyclerView;
    this.secondBannerPager = secondBannerPager;
  }

  /**
   * Each getter only reads its protected field, so it reflects a value only after the subclass
   * implementation of the matching setter has stored it.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setSeparatorState(String separatorState);

  public String getSeparatorState() {
    return separatorState;
  }

  public abstract void setWatermarkDrawable(Drawable watermarkDrawable);

  public Drawable getWatermarkDrawable() {
    return watermarkDrawable;
  }

  public abstract void setContainerColor(String containerColor);

  public String getContainerColor() {
    return containerColor;
  }

  public abstract void setItemPosition(Integer itemPosition);

  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setFlag(java.lang.Boolean flag);

  public java.lang.Boolean getFlag() {
    return flag;
  }

  public abstract void setRemovedCount(Integer removedCount);

  public Integer getRemovedCount() {
    return removedCount;
  }

  public abstract void setBeatTrackingNum(String beatTrackingNum);

  public String getBeatTrackingNum() {
    return beatTrackingNum;
  }

  public abstract void setDuration(String duration);

  public String getDuration() {
    return duration;
  }

  public abstract void setKeyframeIndex(Integer keyframeIndex);

  public Integer getKeyframeIndex() {
    return keyframeIndex;
  }

  public abstract void setHierarchyLevel(Integer hierarchyLevel);

  public Integer getHierarchyLevel() {
    return hierarchyLevel;
  }

  public abstract void setDownloadPercent(Integer downloadPercent);

  public Integer getDownloadPercent() {
    return downloadPercent;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  public static ItemPremiumSr1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component pass it straight to ViewDataBinding. The others fetch the
   * default component first.
   */
  @Deprecated
  public static ItemPremiumSr1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPremiumSr1Binding>inflateInternal(inflater, com.norvitix.android.R.layout.item_premium_sr1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  public static ItemPremiumSr1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumSr1Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemPremiumSr1Binding>inflateInternal(inflater, com.norvitix.android.R.layout.item_premium_sr1, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_premium_sr1 instead of inflating a new one.
   */
  public static ItemPremiumSr1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPremiumSr1Binding bind(View view, Object component) {
    // Delegates to ViewDataBinding's bind for this layout and casts the result to this type.
    return (ItemPremiumSr1Binding)bind(component, view, com.norvitix.android.R.layout.item_premium_sr1);
  }
}
