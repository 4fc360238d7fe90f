/*
 * Concrete binding for item_short_review_dish_photo that hands four id-mapped views to its parent,
 * stores the variables set on it and tracks a pending-binding flag. The constructor and
 * invalidateAll set bit 0x1 and request a rebind, and executeBindings only clears the flags, so no
 * stored value ever reaches a view. The caption and count setters just store their value. The
 * height, price, rating, url and width setters also call notifyPropertyChanged with their BR id,
 * so only those five notify observers. setVariable accepts no id, so none of these setters is
 * reached through it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_short_review_dish_photo. Its class did not survive: this one finds the views of ItemShortReviewDishPhotoBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemShortReviewDishPhotoBindingImpl extends ItemShortReviewDishPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 line up, in the same order, with the casts in the private constructor:
    // ConstraintLayout, TextView, ImageView and RatingBar. Changing a number here means changing
    // the matching cast.
    sViewsWithIds.put(com.norvitix.android.R.id.root, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.caption_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar, 4);
  }

  private long mDirtyFlags = -1;

  public ItemShortReviewDishPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 must be larger than the highest slot mapped above, which is 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemShortReviewDishPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (RatingBar) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setCaptionFirst(@Nullable String str) {
    this.captionFirst = str;
  }

  @Override
  public void setCaptionSecond(@Nullable String str) {
    this.captionSecond = str;
  }

  @Override
  public void setCaptionThird(@Nullable String str) {
    this.captionThird = str;
  }

  @Override
  public void setCountFirst(@Nullable Integer num) {
    this.countFirst = num;
  }

  @Override
  public void setCountSecond(@Nullable Integer num) {
    this.countSecond = num;
  }

  @Override
  public void setCountThird(@Nullable Integer num) {
    this.countThird = num;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setCaption(@Nullable Object caption) {
      this.mCaption = caption;
  }

  @Override
  public void setHeight(@Nullable Object height) {
      this.mHeight = height;
      notifyPropertyChanged(com.norvitix.android.BR.height);
  }

  @Override
  public void setPrice(@Nullable Object price) {
      this.mPrice = price;
      notifyPropertyChanged(com.norvitix.android.BR.price);
  }

  @Override
  public void setRating(@Nullable Object rating) {
      this.mRating = rating;
      notifyPropertyChanged(com.norvitix.android.BR.rating);
  }

  @Override
  public void setUrl(@Nullable Object url) {
      this.mUrl = url;
      notifyPropertyChanged(com.norvitix.android.BR.url);
  }

  @Override
  public void setWidth(@Nullable Object width) {
      this.mWidth = width;
      notifyPropertyChanged(com.norvitix.android.BR.width);
  }
}
