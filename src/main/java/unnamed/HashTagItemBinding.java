/*
 * Declares the data-binding class for the item_media_caption_hash_tag layout. The static inflate
 * and bindView methods resolve a concrete binding for that layout id through ViewDataBinding, and
 * callers then push values in through the setters. The bound image view is exposed as a final
 * field that is set once in the constructor. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HashTagModel;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Binding for the item_media_caption_hash_tag layout. The setters are abstract, so a subclass
 * stores each value in its field; the getters only return those fields.
 */
public abstract class HashTagItemBinding extends ViewDataBinding {

  /**
   * The layout's view with id image_view; the subclass passes it in, and it stays fixed for the
   * binding's life.
   */
  public final AppCompatImageView imageView;

  @Bindable
  protected HashTagModel mHashTag;

  @Bindable
  protected Integer mItemCount;

  @Bindable
  protected Integer mPageIndex;

  @Bindable
  protected CaptionUser mUser;

  @Bindable
  protected ItemClickListener<HashTagModel> mItems;

  @Bindable
  protected Object mListener;

  @Bindable
  protected HashTagModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Object mSize;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * HashTagItemBindingImpl passes 0.
   */
  protected HashTagItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * The subclass decides whether a change is announced; HashTagItemBindingImpl stores the hash tag
   * without notifying.
   */
  public abstract void setHashTag(HashTagModel hashTag);

  public HashTagModel getHashTag() {
    return mHashTag;
  }

  public abstract void setItemCount(Integer itemCount);

  public Integer getItemCount() {
    return mItemCount;
  }

  public abstract void setPageIndex(Integer pageIndex);

  public Integer getPageIndex() {
    return mPageIndex;
  }

  public abstract void setUser(CaptionUser user);

  public CaptionUser getUser() {
    return mUser;
  }

  public abstract void setItems(@Nullable ItemClickListener<HashTagModel> items);

  @Nullable
  public ItemClickListener<HashTagModel> getItems() {
    return mItems;
  }

  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable HashTagModel model);

  @Nullable
  public HashTagModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSize(@Nullable Object size);

  @Nullable
  public Object getSize() {
    return mSize;
  }

  /**
   * Delegates with DataBindingUtil's default component, the one set through
   * DataBindingUtil.setDefaultComponent, which may be null.
   */
  public static HashTagItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HashTagItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent decides whether the inflated root is added to parent or only uses parent for
    // its layout params.
    return ViewDataBinding.<HashTagItemBinding>inflateInternal(inflater, R.layout.item_media_caption_hash_tag, parent, attachToParent, component);
  }

  /**
   * Forwards with the default component; the returned binding's root is not attached to any view.
   */
  public static HashTagItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HashTagItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root is not attached and is inflated without a container.
    return ViewDataBinding.<HashTagItemBinding>inflateInternal(inflater, R.layout.item_media_caption_hash_tag, null, false, component);
  }

  /**
   * Binds a view already inflated from item_media_caption_hash_tag instead of inflating a new one,
   * using the default component.
   */
  public static HashTagItemBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HashTagItemBinding bindView(View view,
      Object component) {
    // The cast holds only when view is the root of item_media_caption_hash_tag.
    return (HashTagItemBinding) bind(component, view, R.layout.item_media_caption_hash_tag);
  }
}
