/*
 * Concrete binding for the motion list layout, with no variables. Its only work is styling the
 * background view once after creation or after invalidateAll. mapBindings fills three view slots,
 * and executeBindings clears the dirty flags under the lock before applying the shape.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MotionListLayoutBindingImpl extends MotionListLayoutBinding
{
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  
  /**
   * Puts the list view in slot 2; the root and background views fill slots 0 and 1, and the
   * constructor clears their tags once they are mapped.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static
  {
    sViewsWithIds.put(com.norvitix.android.R.id.list, 2);
  }
  
  /**
   * Starts with every bit set, so a binding pass is pending from construction.
   */
  private long mDirtyFlags = -1L;

  
  public MotionListLayoutBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, 
      INCLUDES, sViewsWithIds));
  }
  private MotionListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MotionLayout)bindings[0], (View)bindings[1], (RecyclerView)bindings[2]);
    this.rootLayout.setTag(null);
    this.backgroundView.setTag(null);
    setRootTag(root);
    

    invalidateAll();
  }

  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return (this.mDirtyFlags != 0L);
    } 
  }

  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Bit 1 is the only flag used, and invalidateAll sets it.
    if ((dirtyFlags & 1L) != 0L)
    {
      // rounded 16dp corners with a 70% transparent fill
      BindingAdapters.setShape(this.backgroundView, 0, 0.0, 0.0, 0.0, 0.0,
        this.backgroundView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp),
        0.0, 0.0, 0.0, 0.0,
        getColorFromResource(this.backgroundView, com.norvitix.android.R.color.transparent_70p), 0, 0, 0,
        0, 0, 0, 0);
    }
  }

  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Accepts any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }
}
