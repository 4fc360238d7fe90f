/*
 * Shows the empty-menu state: an icon loaded from a string, a title and a description, each hidden
 * when its text is empty. Each setter stores its value in an inherited field, ORs its bit into
 * dirtyFlags and requests a rebind. executeBindings takes and clears the bits, works out
 * visibility for the description and the title, then updates only the views tied to a set bit. Bit
 * 16 is full invalidation and is part of every mask.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutBookingMenuEmptyBindingImpl extends LayoutBookingMenuEmptyBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final ConstraintLayout rootLayout;
   /**
    * Bits are 1 update time, 2 image string, 4 label, 8 text colour and 16 full invalidation. The
    * pairs 32/64 and 128/256 record the empty and non-empty branches taken during a pass.
    */
   private long dirtyFlags = -1L;

   public LayoutBookingMenuEmptyBindingImpl(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
   }

   private LayoutBookingMenuEmptyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The title comes from index 3 and the description from index 2.
      super(component, view, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      this.icon.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.title.setTag(null);
      this.description.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Replaces pending bits with 16, which every mask in executeBindings includes.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   /**
    * Ids 265, 111, 89 and 328 match the ids each setter announces. An unknown id returns false
    * before handled is ever set to true.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (265 == variableId) {
         this.setUpdateTime((SpannableStringBuilder)value);
      } else if (111 == variableId) {
         this.setCustomHttpHeaders((String)value);
      } else if (89 == variableId) {
         this.isCompatVectorFromResourcesEnabled((String)value);
      } else {
         if (328 != variableId) {
            handled = false;
            return handled;
         }

         this.setTextColor((String)value);
      }

      handled = true;
      return handled;
   }

   @Override
   public void setUpdateTime(SpannableStringBuilder value) {
      this.isCompatVectorFromResourcesEnabled = value;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(265);
      super.requestRebind();
   }

   @Override
   public void setCustomHttpHeaders(String value) {
      this.getJSHierarchy = value;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(111);
      super.requestRebind();
   }

   @Override
   public void isCompatVectorFromResourcesEnabled(String value) {
      this.getPercentDownloaded = value;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public void setTextColor(String value) {
      this.textColor = value;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(328);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SpannableStringBuilder updateTime = this.isCompatVectorFromResourcesEnabled;
      String imageUrl = this.getJSHierarchy;
      String label = this.getPercentDownloaded;
      String textColor = this.textColor;
      int labelVisibility = View.VISIBLE;
      int updateTimeVisibility = View.VISIBLE;
      // 17 is update time (1) or full invalidation (16).
      long updateTimeDirty = dirty & 17L;
      long extraFlags;
      boolean hasText;
      if (updateTimeDirty != 0L) {
         // Example: a null or zero-length update time gives hasText false, which sets bit 32 and
         // GONE. Any text of length 1 or more sets bit 64 and VISIBLE.
         if (updateTime != null && updateTime.length() > 0) {
            hasText = true;
         } else {
            hasText = false;
         }

         if (updateTimeDirty != 0L) {
            if (hasText) {
               extraFlags = 64L;
            } else {
               extraFlags = 32L;
            }

            dirty |= extraFlags;
         }

         if (hasText) {
            updateTimeVisibility = View.VISIBLE;
         } else {
            updateTimeVisibility = View.GONE;
         }
      }

      // 20 is label (4) or full invalidation. hasText is reused here for the label and follows the
      // same rule: null or empty hides the title.
      long labelDirty = dirty & 20L;
      if (labelDirty != 0L) {
         if (label != null && label.length() > 0) {
            hasText = true;
         } else {
            hasText = false;
         }

         if (labelDirty != 0L) {
            if (hasText) {
               extraFlags = 256L;
            } else {
               extraFlags = 128L;
            }

            dirty |= extraFlags;
         }

         if (hasText) {
            labelVisibility = View.VISIBLE;
         } else {
            labelVisibility = View.GONE;
         }
      }

      // The icon's visibility follows the update-time text, not the image string. An icon with an
      // image therefore stays hidden while the description is empty.
      if ((17L & dirty) != 0L) {
         this.icon.setVisibility(updateTimeVisibility);
         TextViewBindingAdapter.setText(this.description, updateTime);
         this.description.setVisibility(updateTimeVisibility);
      }

      if ((18L & dirty) != 0L) {
         // Runs with the image string and fixed arguments whenever bit 2 or 16 is set.
         ImageBindingAdapter.loadImage(this.icon, imageUrl, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
      }

      if ((dirty & 20L) != 0L) {
         TextViewBindingAdapter.setText(this.title, label);
         this.title.setVisibility(labelVisibility);
      }

      if ((dirty & 24L) != 0L) {
         // One colour string is applied to both the title and the description.
         TextViewBindingAdapters.bindTextColor(this.title, textColor);
         TextViewBindingAdapters.bindTextColor(this.description, textColor);
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
