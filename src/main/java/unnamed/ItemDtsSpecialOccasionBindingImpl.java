/*
 * Binds a SpecialOccasionUIModel and a click listener onto one text view. The model's name becomes
 * the text, its selected flag becomes the view's selected state, and a click reports the model
 * with the current position. setModel and setListener raise the single dirty bit and schedule a
 * rebind. executeBindings then takes and clears the flags under the lock and rewrites all three
 * view properties together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for item_dts_special_occasion. Its class did not survive: this one finds the views of ItemDtsSpecialOccasionBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemDtsSpecialOccasionBindingImpl extends ItemDtsSpecialOccasionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
   * used, so any nonzero value means one full rebind.
   */
  private long mDirtyFlags = -1;

  public ItemDtsSpecialOccasionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root and slot 1 the text view; with no ids registered, both are
    // found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemDtsSpecialOccasionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    textView.setTag(null);
    setRootTag(root);
    // The first scheduled pass shows an empty, unselected text view with no click handler until a
    // model and listener are set.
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
    // Returns false for every id, so variables can be set only through the typed setters.
    return false;
  }

  /**
   * Only stored, with no dirty bit or rebind; executeBindings never reads it, so the view does not
   * change.
   */
  @Override
  public void setIsPremiumMenu(@Nullable Boolean isPremiumMenu) {
    mIsPremiumMenu = isPremiumMenu;
  }

  @Override
  public void setModel(@Nullable com.norvitix.android.network.models.SpecialOccasionUIModel model) {
    mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  /**
   * Stored without a rebind; the click handler reads mPosition at click time, so a new position
   * applies from the next click, and null is reported as -1.
   */
  @Override
  public void setPosition(@Nullable Integer position) {
    mPosition = position;
  }

  @Override
  public void setListener(@Nullable OnItemClickListener<com.norvitix.android.network.models.SpecialOccasionUIModel> listener) {
    mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reached when nothing was set or invalidated since the last pass.
    if (dirtyFlags == 0) {
      return;
    }
    final com.norvitix.android.network.models.SpecialOccasionUIModel model = mModel;
    final OnItemClickListener<com.norvitix.android.network.models.SpecialOccasionUIModel> listener = mListener;
    textView.setText(model != null ? model.getName() : null);
    textView.setSelected(model != null && model.isSelected());
    // A handler is attached only when both model and listener are non-null; otherwise it is
    // removed. The lambda keeps the model and listener read at bind time.
    textView.setOnClickListener(model == null || listener == null ? null
        : v -> listener.onItemClicked(model, mPosition != null ? mPosition : -1, v));
  }
}
