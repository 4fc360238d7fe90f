/*
 * Binds a "no result" row: an icon and two text views inside a root constraint layout, filled from
 * a nullable UI state. setUiState sets bit 0x1 of the dirty flags and invalidateAll sets bit 0x2,
 * and both request a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads the subtitle, icon and title from the state and writes them to the
 * views in one pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutOfferSr1NoResultItemBindingImpl extends LayoutOfferSr1NoResultItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings fills the four slots from the views' binding tags alone.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0: mUiState changed, bit 1: rebind everything
  private long mDirtyFlags = -1L;

  public LayoutOfferSr1NoResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutOfferSr1NoResultItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, kept locally; slots 1, 3 and 2 go to the superclass in the order it
    // expects: the icon, then the two text views.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );

    // Clears the binding tags now that each view is held in a field.
    this.noResultIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noResultTitle.setTag(null);
    this.noResultSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 is enough to force a full rebind, because executeBindings tests the
        // combined mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left over from setUiState or invalidateAll means executeBindings has not yet run
      // since the last change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 347 is handled; for other ids the state is left alone and false tells the caller the
    // variable was not set.
    if (347 == variableId) {
      setUiState((OfferSr1UiState.OfferSr1NoResultItemUiState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUiState(@Nullable OfferSr1UiState.OfferSr1NoResultItemUiState UiState) {
    this.mUiState = UiState;
    synchronized(this) {
      // The flag is raised under the lock, so a bind already in progress cannot clear it unseen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(347);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 observed fields, so no field change ever marks this binding
    // dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing here means later setUiState calls start a new dirty cycle.
      mDirtyFlags = 0;
    }
    String uiStateSubtitle = null;
    int uiStatePlaceHolderResId = 0;
    String uiStateTitle = null;
    OfferSr1UiState.OfferSr1NoResultItemUiState mUiState = this.mUiState;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null mUiState binds null texts and placeholder resource 0.
        if (mUiState != null) {
            uiStateSubtitle = mUiState.getSubTitle();
            uiStatePlaceHolderResId = mUiState.getIcon();
            uiStateTitle = mUiState.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The icon is passed as a resource id, which is 0 when the state is null; all other image
        // options are left null, zero or false.
        ImageBindingAdapter.loadImage(this.noResultIcon, uiStatePlaceHolderResId, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        TextViewBindingAdapter.setText(this.noResultTitle, uiStateSubtitle);
        TextViewBindingAdapter.setText(this.noResultSubtitle, uiStateTitle);
    }
  }
}
