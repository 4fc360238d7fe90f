/*
 * Declares the eight variables of the short review row. Each is kept in a protected field that a
 * getter reads back and an abstract setter in the subclass writes. The static inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind with the short_review_item layout
 * id. The shorter overloads fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import unnamed.OnItemClickListener;

/**
 * Binding for layout short_review_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ShortReviewItemBinding extends ViewDataBinding {
  /**
   * Bindable gives each of these fields a BR id; the subclass passes the ids for icon, model,
   * poiName and position to notifyPropertyChanged.
   */
  @Bindable
  protected Object mContent;

  @Bindable
  protected Object mDetail;

  @Bindable
  protected Object mIcon;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The only variable with a concrete model type; the subclass's setVariable casts to it, so a
   * value of another type fails there.
   */
  @Bindable
  protected PendingShortReviewModel mModel;

  @Bindable
  protected Object mPoiName;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Object mThumbnail;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   */
  protected ShortReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable Object content);

  @Nullable
  public Object getContent() {
    return mContent;
  }

  public abstract void setDetail(@Nullable Object detail);

  @Nullable
  public Object getDetail() {
    return mDetail;
  }

  public abstract void setIcon(@Nullable Object icon);

  @Nullable
  public Object getIcon() {
    return mIcon;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable PendingShortReviewModel model);

  @Nullable
  public PendingShortReviewModel getModel() {
    return mModel;
  }

  public abstract void setPoiName(@Nullable Object poiName);

  @Nullable
  public Object getPoiName() {
    return mPoiName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setThumbnail(@Nullable Object thumbnail);

  @Nullable
  public Object getThumbnail() {
    return mThumbnail;
  }

  @NonNull
  public static ShortReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads that take a parent end here, so this overload carries the layout id
    // for them.
    return ViewDataBinding.<ShortReviewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.short_review_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShortReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<ShortReviewItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.short_review_item, null, false, component);
  }

  public static ShortReviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortReviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by short_review_item, so the view must have been inflated
    // from that layout.
    return (ShortReviewItemBinding) bind(component, view, com.norvitix.android.R.layout.short_review_item);
  }
}
