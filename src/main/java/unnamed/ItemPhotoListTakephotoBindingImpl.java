/*
 * Binds a row that shows a label and has a clickable layout. setVariable passes ids 326 and 236 to
 * the two setters, and each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes only the changed
 * values into the views. The constructor ends with invalidateAll, so the first pass writes both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bit 1 is the click listener, 2 is the label and 4 is a full rebind. Masks 5 and 6 each
 * pair one field with the full rebind.
 */
public class ItemPhotoListTakephotoBindingImpl extends ItemPhotoListTakephotoBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set; the constructor's invalidateAll then narrows it to 4, which still
    * matches both masks in executeBindings.
    */
   private long mDirtyFlags = -1L;

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because 4 alone matches masks 5 and 6, so the next pass
         // rewrites both the text and the listener.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (326 == variableId) {
         this.setClickListener((android.view.View.OnClickListener)variable);
      } else {
         // Any other id returns false, telling the caller the variable does not belong to this
         // layout.
         if (236 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setLabel((String)variable);
      }

      return variableSet;
   }

   @Override
   public void setClickListener(android.view.View.OnClickListener ClickListener) {
      this.clickListener = ClickListener;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(326);
      super.requestRebind();
   }

   @Override
   public void setLabel(String Title) {
      this.label = Title;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(236);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so a setter that runs during the pass
      // sets its bit again and schedules another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      android.view.View.OnClickListener clickListener = this.clickListener;
      String label = this.label;
      // After setLabel alone the flags are 2: 6&2 is non-zero, so the text is set, while 5&2 is
      // zero, so the listener is left alone.
      if ((6L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, label);
      }

      if ((dirtyFlags & 5L) != 0L) {
         this.contentLayout.setOnClickListener(clickListener);
      }

   }

   public ItemPhotoListTakephotoBindingImpl(DataBindingComponent component, View view) {
      // Three slots are used, for the root, the label and the clickable layout in that order.
      // There are no included layouts and no views bound by id only.
      this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   private ItemPhotoListTakephotoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1], (LinearLayout)bindings[2]);
      // Tags on the bound views are cleared, and setRootTag then attaches this binding to the root
      // view.
      this.rootLayout.setTag(null);
      this.titleView.setTag(null);
      this.contentLayout.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The super call registers 0 observable fields, so no field change ever triggers a rebind
      // here.
      return false;
   }

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }
}
