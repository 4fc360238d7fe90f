/*
 * Binds a layout whose root ConstraintLayout holds a RecyclerView and which has no bindable
 * variables or observed fields. The constructor maps the two views, passes the RecyclerView to the
 * parent and marks the binding dirty; executeBindings only clears that state, and setVariable
 * returns true for any id without storing anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSocialBindingImpl extends FragmentSocialBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout mboundView0;
   private long mDirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // The RecyclerView lands in slot 1 of the two-slot bindings array, and slot 0 holds the
      // root.
      sViewsWithIds.put(com.norvitix.android.R.id.rv_fragment_social, 1);
   }

   public FragmentSocialBindingImpl(final DataBindingComponent bindingComponent, final View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private FragmentSocialBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // 0 local observable fields, since nothing in this binding is watched.
      super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any nonzero value keeps hasPendingBindings true until executeBindings sets it back to
         // zero.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(final int variableId, final Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }
}
