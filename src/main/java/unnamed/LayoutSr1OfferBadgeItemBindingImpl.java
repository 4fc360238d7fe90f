/*
 * Builds the offer badge item binding. It maps icon_image_view to slot 1 and title_text_view to
 * slot 2 and hands both to the superclass as iconImageView and titleTextView. setUiState and
 * setDrawable only store their values for the getters: neither sets a dirty bit nor requests a
 * rebind. executeBindings only clears the flags, so the two views are never written here.
 * setVariable routes the uiState id to setUiState, and every other id returns false, so the
 * drawable can be set only through setDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_sr1_offer_badge_item. Its class did not survive: this one finds the views of LayoutSr1OfferBadgeItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutSr1OfferBadgeItemBindingImpl extends LayoutSr1OfferBadgeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.icon_image_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text_view, 2);
  }

  /**
   * All bits are set first. The invalidateAll call in the constructor narrows them to 1.
   */
  private long mDirtyFlags = -1;

  public LayoutSr1OfferBadgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: 0 is the root, 1 is the icon and 2 is the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutSr1OfferBadgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]);
    // The root is not kept in a field here. It is only tagged with this binding.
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
    if (com.norvitix.android.BR.uiState == variableId) {
      // A variable that is not an OfferBadgeItemUiState throws ClassCastException at this cast,
      // while null passes the cast and is stored.
      setUiState((OfferBadgeItemUiState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDrawable(@Nullable Drawable drawable) {
    // Stores the value only. No dirty bit is set and notifyPropertyChanged is not called, so
    // property observers are not told and no rebind follows.
    this.drawable = drawable;
  }

  @Override
  public void setUiState(@Nullable OfferBadgeItemUiState uiState) {
    // Like setDrawable, this stores the value for getUiState and schedules nothing.
    this.uiState = uiState;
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
      // Clearing the flags is the whole pass, so neither stored value reaches the icon or the
      // title view.
      mDirtyFlags = 0;
    }
  }
}
