/*
 * Toggles the visibility of two containers from one integer held in mCount. setCount, and
 * setPageType, which forwards to it, store the value and set dirty bit 1. invalidateAll sets bit
 * 2, and executeBindings takes and clears the mask under the lock and applies visibility when
 * either bit is set. No observable fields are tracked, so onFieldChange never schedules a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAiaBindingSuccessBindingImpl extends FragmentAiaBindingSuccessBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Views in this table are found by id rather than by binding tag: root_view at index 3,
    * bottom_sheet_fragment at 4, ignore_button at 5 and close_button at 6 of the bindings array.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout contentLayout;

   static {
      sViewsWithIds.put(com.talnenor.ui.R.id.root_view, 3);
      sViewsWithIds.put(com.norvitix.android.R.id.bottom_sheet_fragment, 4);
      sViewsWithIds.put(com.norvitix.android.R.id.ignore_button, 5);
      sViewsWithIds.put(com.norvitix.android.R.id.close_button, 6);
   }

   public FragmentAiaBindingSuccessBindingImpl(DataBindingComponent component, View root) {
      // The 7 is the size of the bindings array, indices 0 to 6, where index 0 is the
      // ConstraintLayout root kept in contentLayout.
      this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
   }

   private FragmentAiaBindingSuccessBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // The 0 reserves no observable slots, which is why onFieldChange can simply return false.
      super(component, root, 0, (FrameLayout)bindings[4], (ConstraintLayout)bindings[2], (FrameLayout)bindings[1], (CoordinatorLayout)bindings[3], (View) bindings[5], (View) bindings[6]);
      this.mDirtyFlags = -1L;
      this.constraintLayout.setTag((Object)null);
      this.bottomFrameLayout.setTag((Object)null);
      this.contentLayout = (ConstraintLayout)bindings[0];
      this.contentLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 with bit 1 forms the mask 3 tested in executeBindings, so either a new count or a
         // full invalidation re-applies visibility.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      if(214 == variableId) {
         this.setCount((Integer)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setCount(Integer value) {
      this.mCount = value;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(214);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Integer state = this.mCount;
      int stateTwoVisibility = View.VISIBLE;
      long stateDirty = dirtyFlags & 3L;
      int stateOneVisibility;
      if (stateDirty != 0L) {
         // A null count unboxes to 0, which is neither 1 nor 2. As another example, a count of 2
         // gives stateOneVisibility GONE, while stateTwoVisibility keeps its VISIBLE default.
         int stateValue = ViewDataBinding.safeUnbox(state);
         boolean isStateOne = stateValue == 1;
         boolean isStateTwo = stateValue == 2;
         if (stateDirty != 0L) {
            dirtyFlags |= isStateOne ? 8L : 4L;
         }

         if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= isStateTwo ? 32L : 16L;
         }

         stateOneVisibility = isStateOne ? View.VISIBLE : View.GONE;
         if (!isStateTwo) {
            stateTwoVisibility = View.GONE;
         }
      } else {
         // This branch is reached only when neither bit is set, and then the visibility block
         // below is skipped as well, so these defaults are never applied to a view.
         stateOneVisibility = View.VISIBLE;
      }

      if ((dirtyFlags & 3L) != 0L) {
         // State 1 shows only bottomFrameLayout, state 2 only
         // constraintLayout; other values hide both.
         this.constraintLayout.setVisibility(stateTwoVisibility);
         this.bottomFrameLayout.setVisibility(stateOneVisibility);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setPageType(@Nullable Object pageType) {
       // A non-Integer argument fails the cast on the next line with ClassCastException. Null is
       // accepted and unboxes to 0, hiding both containers.
       this.mPageType = pageType;
       // The layout's pageType variable (BR.pageType, 214) is bound as mCount.
       setCount((Integer) pageType);
   }
}
