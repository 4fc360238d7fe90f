/*
 * Base of the data binding for the pending short review item layout. It exposes that layout's
 * shadow container, root, text view, image view and divider as final fields, and holds the
 * bindable variables. Each variable's setter is left to the implementing class, which stores the
 * value and rebinds, while the getters return the stored fields. The static inflate and bind
 * factories build a binding from item_pending_short_review, either by inflating it or by wrapping
 * an already inflated root view. They use the default component unless one is passed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel;

public abstract class PendingShortReviewBinding extends ViewDataBinding {

  /**
   * The view references are assigned once in the constructor from the layout's mapped views and
   * stay fixed for the life of the binding.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  @Bindable
  protected String titleText;

  @Bindable
  protected String subtitleText;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected PendingShortReviewModel reviewModel;

  @Bindable
  protected String contentText;

  @Bindable
  protected Integer count;

  @Bindable
  protected SpannableStringBuilder content;

  /**
   * This is typed as Object, so any value can be set; it is read here only through getUserList.
   */
  @Bindable
  protected Object userList;

  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected PendingShortReviewModel mModel;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mThumbnailUrl;

  @Bindable
  protected String mTitle;

  /**
   * The listener and index have setters but no getter in this class, and setUrl has a setter with
   * no matching field here.
   */
  @Bindable
  protected PhotoClickListener<PendingShortReviewModel> mListener;

  @Bindable
  protected Integer mIndex;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the implementing class will
   * register.
   */
  protected PendingShortReviewBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, ShadowLayout shadowLayout,
                                          ConstraintLayout rootLayout, TextView textView, ImageView imageView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.imageView = imageView;
    this.dividerView = dividerView;
  }

  /**
   * The setters are abstract because the implementing class must also mark its dirty bits and
   * request a rebind; assigning the field alone would not update the views.
   */
  public abstract void setContent(@Nullable SpannableStringBuilder content);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setUserList(@Nullable Object userList);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  public abstract void setReviewModel(@Nullable PendingShortReviewModel reviewModel);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setContentText(@Nullable String contentText);

  @Nullable
  public PendingShortReviewModel getReviewModel() {
    return reviewModel;
  }

  @Nullable
  public Object getUserList() {
    return userList;
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  @Nullable
  public OnClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public String getTitleText() {
    return titleText;
  }

  @Nullable
  public String getSubtitleText() {
    return subtitleText;
  }

  @Nullable
  public String getContentText() {
    return contentText;
  }

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @Nullable
  public SpannableStringBuilder getContent() {
    return content;
  }

  public abstract void setModel(@Nullable PendingShortReviewModel model);

  @Nullable
  public PendingShortReviewModel getModel() {
    return mModel;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);

  @Nullable
  public String getThumbnailUrl() {
    return mThumbnailUrl;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setListener(@Nullable PhotoClickListener<PendingShortReviewModel> listener);

  public abstract void setUrl(@Nullable String url);

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * This inflates a fresh item. With attachToRoot false, the root only supplies layout parameters
   * and the caller adds the view itself.
   */
  @NonNull
  public static PendingShortReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent or null, and it supplies binding adapters to
   * the implementing class; the overloads without it pass the default component.
   */
  @NonNull
  @Deprecated
  public static PendingShortReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PendingShortReviewBinding>inflateInternal(inflater, R.layout.item_pending_short_review, root, attachToRoot, component);
  }

  @NonNull
  public static PendingShortReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingShortReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<PendingShortReviewBinding>inflateInternal(inflater, R.layout.item_pending_short_review, null, false, component);
  }

  /**
   * This is for a view already inflated from item_pending_short_review, such as a recycled list
   * row.
   */
  public static PendingShortReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShortReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PendingShortReviewBinding)bind(component, view, R.layout.item_pending_short_review);
  }
}
