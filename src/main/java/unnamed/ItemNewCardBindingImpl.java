/*
 * Concrete binding for item_new_card. mapBindings fills a four-slot array: the root goes in slot
 * 0, and the views with ids image, spacer and label go in slots 1 to 3. The constructor hands
 * those three up to ItemNewCardBinding as a NetworkImageView, a Space and a TextView. Variable
 * setters store values on the superclass, and executeBindings only clears the dirty flags, so no
 * view is updated from them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

/**
 * Binding for item_new_card. Its class did not survive: this one finds the views of ItemNewCardBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemNewCardBindingImpl extends ItemNewCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.image, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.spacer, 2);
    // These slot numbers fix the casts in the private constructor: 1 is the NetworkImageView, 2
    // the Space and 3 the TextView. If a number changes here but not there, the cast meets a view
    // of another type and throws ClassCastException.
    sViewsWithIds.put(com.norvitix.android.R.id.label, 3);
  }

  private long mDirtyFlags = -1;

  public ItemNewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemNewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (NetworkImageView) bindings[1]
        , (Space) bindings[2]
        , (TextView) bindings[3]);
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind, so a new binding reports pending bindings
    // until executeBindings runs.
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
    // Only the title id is handled through this generic path. Subtitle and the image URL have to
    // be set through their own setters, and any other id returns false.
    if (com.norvitix.android.BR.title == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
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

  /**
   * Accepts any Object and stores it unchanged. It sets no dirty bit and requests no rebind.
   */
  @Override
  public void setImageUrl(@Nullable Object imageUrl) {
      this.mImageUrl = imageUrl;
  }
}
