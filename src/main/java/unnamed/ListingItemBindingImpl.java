/*
 * Concrete binding for the listing item layout. A static table gives fourteen view ids the slots 1
 * to 14 of a fifteen-slot array that mapBindings fills from the root, and the constructor hands
 * those slots to the base class. A single dirty bit is tracked. setVariable accepts no id, and
 * executeBindings only clears the bit, so banner and promo are kept for the getters and never
 * reach a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for layout_home_theme_listing_view_item. Its class did not survive: this one finds the views of ListingItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ListingItemBindingImpl extends ListingItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot number here must match the index that the private constructor casts. A mismatch
    // would hand the wrong view, or throw ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.iv_thumbnail, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.iv_badge, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.tv_title, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.tv_subtitle, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.tv_price, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.image, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.title, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.icon, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.caption, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.author_name_view, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.publish_time_view, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.door_photo_view, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.avatar_view, 14);
  }

  /**
   * Every bit is set at construction, so the binding counts as pending until invalidateAll narrows
   * the flags to one bit.
   */
  private long mDirtyFlags = -1;

  public ListingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ListingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14]);
    // setRootTag ties the root view to this binding. invalidateAll then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit in use. No setter ORs into it, so only invalidateAll marks this
      // binding dirty.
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
    // Returns false for every id, including those of banner and promo. Callers must use setBanner
    // and setPromo directly.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only forwards to the base class. With zero local fields, there is nothing that would observe
    // the owner.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit ends the pending state that hasPendingBindings reports, without touching
    // any view.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setBanner(@Nullable Object banner) {
      // Stores the value without setting a dirty bit or calling notifyPropertyChanged, so there is
      // no rebind and no property callback.
      this.mBanner = banner;
  }

  @Override
  public void setPromo(@Nullable Object promo) {
      this.mPromo = promo;
  }
}
