/*
 * Implements HashTagItemBinding by storing each variable in the inherited field and tracking a
 * dirty flag that invalidateAll sets and executeBindings clears. The constructor maps the root's
 * views once, hands the image_view view to the base class, then tags the root and requests a first
 * rebind. Only setModel and setPosition fire property-change notifications; the other setters only
 * assign.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.network.models.HashTagModel;
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Binding for item_media_caption_hash_tag. Its class did not survive: this one finds the views of HashTagItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class HashTagItemBindingImpl extends HashTagItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the image_view id to slot 1 of the two-slot array that mapBindings fills; the
    // constructor reads that slot as the image view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 1);
  }

  /**
   * A non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1;

  public HashTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  /**
   * The cast holds only when the view with id image_view is an AppCompatImageView.
   */
  private HashTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]);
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
    // Returns false for every id, so variables go only through the typed setters.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setHashTag(@Nullable HashTagModel hashTag) {
    this.mHashTag = hashTag;
  }

  @Override
  public void setItemCount(@Nullable Integer itemCount) {
    this.mItemCount = itemCount;
  }

  @Override
  public void setPageIndex(@Nullable Integer pageIndex) {
    this.mPageIndex = pageIndex;
  }

  @Override
  public void setUser(@Nullable CaptionUser user) {
    this.mUser = user;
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
    // Clears the flag under the same lock as invalidateAll and writes nothing to the views.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setItems(@Nullable ItemClickListener<HashTagModel> items) {
      this.mItems = items;
  }

  @Override
  public void setListener(@Nullable Object listener) {
      this.mListener = listener;
  }

  @Override
  public void setModel(@Nullable HashTagModel model) {
      this.mModel = model;
      // Notifies listeners registered for BR.model; the plain setters skip this step.
      notifyPropertyChanged(com.norvitix.android.BR.model);
  }

  @Override
  public void setPosition(@Nullable Integer position) {
      this.mPosition = position;
      notifyPropertyChanged(com.norvitix.android.BR.position);
  }

  @Override
  public void setSize(@Nullable Object size) {
      this.mSize = size;
  }
}
