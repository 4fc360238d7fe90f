/*
 * Concrete binding for the short review row. The constructor maps only the root into one slot,
 * clears its tag, registers itself on it and calls invalidateAll. Each setter stores its value,
 * ORs in its own dirty bit and requests a rebind. Four of the setters also notify property
 * listeners. executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.norvitix.android.network.models.PendingShortReviewListModel.PendingShortReviewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.OnItemClickListener;

/**
 * Finds the views of layout short_review_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ShortReviewItemBindingImpl extends ShortReviewItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Empty because no child view is mapped by id, so mapBindings fills only slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * All ones at first, so the binding counts as pending until the constructor's invalidateAll
   * narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1;

  public ShortReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ShortReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is the bit just above the eight variable bits 0x1 to 0x80, so a full rebind never
      // shares a bit with one variable.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only icon, model, poiName and position are matched by id; content, detail, listener and
    // thumbnail return false here and are set through their setters.
    if (com.norvitix.android.BR.icon == variableId) {
      setIcon((Object) variable);
    } else if (com.norvitix.android.BR.model == variableId) {
      setModel((PendingShortReviewModel) variable);
    } else if (com.norvitix.android.BR.poiName == variableId) {
      setPoiName((Object) variable);
    } else if (com.norvitix.android.BR.position == variableId) {
      // A non-Integer value fails this cast; null clears the position.
      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable Object content) {
    this.mContent = content;
    synchronized(this) {
      // The bits follow the order of the setters, from 0x1 for content up to 0x80 for thumbnail.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setDetail(@Nullable Object detail) {
    this.mDetail = detail;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Object icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Only the four setters whose ids setVariable matches notify listeners; the other four just
    // request a rebind.
    notifyPropertyChanged(com.norvitix.android.BR.icon);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnItemClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable PendingShortReviewModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setPoiName(@Nullable Object poiName) {
    this.mPoiName = poiName;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.poiName);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setThumbnail(@Nullable Object thumbnail) {
    this.mThumbnail = thumbnail;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit, so any variable set afterwards starts a fresh pass.
      mDirtyFlags = 0;
    }
  }
}
