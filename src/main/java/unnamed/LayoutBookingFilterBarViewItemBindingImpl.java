/*
 * Binds the filter bar item layout to its view model: five LiveData values from the model, plus a
 * plain click listener getter, each drive one view property. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, invalidateAll or the LiveData callbacks routed through
 * onFieldChange. A later rebind runs executeBindings, which clears the bits and re-reads only the
 * sources whose bits are set. Each LiveData is registered under a local field id from 0 to 4, and
 * that id must match both its case in onFieldChange and the dirty bit it sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.offers.BookingFilterBarViewModel;

public class LayoutBookingFilterBarViewItemBindingImpl extends LayoutBookingFilterBarViewItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps layout ids to slots 7 to 10 of the bindings array; slots 0 to 6 are views found through
    * their binding tags, which is why the constructor clears those tags.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // Dirty bits: 0x1-0x10 view model LiveData fields, 0x20 view model, 0x40 initial bind
   private long mDirtyFlags = -1L;
   private final ConstraintLayout rootLayout;
   private final TextView countText;
   private final LinearLayout filterLayout;
   private final ShadowLayout selectedShadowLayout;
   private final TextView labelText;
   private final LinearLayout optionLayout;

   static {
      sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_item, 7);
      sViewsWithIds.put(com.lihang.R.id.icon, 8);
      sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_txt, 9);
      sViewsWithIds.put(com.norvitix.android.R.id.time_picker, 10);
   }

   public LayoutBookingFilterBarViewItemBindingImpl(DataBindingComponent component, View view) {
      this(component, view,
              mapBindings(component, view, 11, sIncludes, sViewsWithIds));
   }

   private LayoutBookingFilterBarViewItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Passes 5 as the local field count, one per LiveData id 0 to 4; slot 1 becomes shadowLayout
      // and slots 7 to 10 fill the id-mapped views.
      super(component, view, 5, (ShadowLayout) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[7],
              (TextView) bindings[9], (LinearLayout) bindings[10]);
      shadowLayout.setTag(null);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      countText = (TextView) bindings[2];
      countText.setTag(null);
      filterLayout = (LinearLayout) bindings[3];
      filterLayout.setTag(null);
      selectedShadowLayout = (ShadowLayout) bindings[4];
      selectedShadowLayout.setTag(null);
      labelText = (TextView) bindings[5];
      labelText.setTag(null);
      optionLayout = (LinearLayout) bindings[6];
      optionLayout.setTag(null);
      setRootTag(view);
      // Schedules the first bind rather than binding here, so the views keep their layout defaults
      // until executeBindings runs.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Replaces the flags with 0x40 instead of OR-ing; every mask in executeBindings includes
         // 0x40, so all views refresh, and 0x40 is the only bit that selects selectedShadowLayout.
         mDirtyFlags = 64L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 359 is handled, routed to setViewModel; any other id returns false so the
      // caller knows it was not applied.
      if (359 == variableId) {
         setViewModel((BookingFilterBarViewModel) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public void setViewModel(BookingFilterBarViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 0x20 is part of every update mask, so a new model re-reads all its sources and
         // replaces the LiveData registrations held for the old model.
         mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(359);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the id passed to updateLiveDataRegistration in executeBindings; returning
      // true marks the binding as needing a rebind.
      switch (localFieldId) {
      case 0:
         return onChangeViewModelCountVisibility((LiveData) object, fieldId);
      case 1:
         return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
      case 2:
         return onChangeViewModelCount((MutableLiveData) object, fieldId);
      case 3:
         return onChangeViewModelClickListenerLiveData((MutableLiveData) object, fieldId);
      case 4:
         return onChangeViewModelFilterSelected((LiveData) object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeViewModelCountVisibility(LiveData<Integer> data, int fieldId) {
      // Only fieldId 0, a change of the LiveData value, marks the bit; other ids leave the flags
      // alone and return false. The four handlers below follow the same pattern with bits 2, 4, 8
      // and 0x10.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelLabelText(MutableLiveData<String> data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelCount(MutableLiveData<Integer> data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelClickListenerLiveData(MutableLiveData<View.OnClickListener> data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeViewModelFilterSelected(LiveData<java.lang.Boolean> data, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x10L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Reading and clearing the flags in one synchronized block keeps bits set by a concurrent
      // change for the next pass instead of losing them.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BookingFilterBarViewModel viewModel = this.viewModel;
      int countVisibility;
      String label;
      View.OnClickListener clickListener;
      boolean filterSelected;
      View.OnClickListener liveClickListener;
      String countString;
      // 0x7f covers every source bit; when none is set, all values keep the defaults below, and no
      // view is touched because each view update is also masked.
      if ((0x7fL & dirtyFlags) != 0L) {
         // Mask 0x61 is this source's own bit 0x1 plus the model bit 0x20 and the full refresh bit
         // 0x40. For example, a visibility change alone gives flags 0x1, which passes only this
         // test and the matching 0x61 test below, leaving every other view untouched.
         if ((dirtyFlags & 0x61L) != 0L) {
            LiveData<Integer> visibilityData;
            if (viewModel != null) {
               visibilityData = viewModel.getPercentVisibility();
            } else {
               visibilityData = null;
            }
            updateLiveDataRegistration(0, visibilityData);
            // safeUnbox turns a missing model, LiveData or value into 0, which is View.VISIBLE.
            countVisibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
         } else {
            countVisibility = 0;
         }
         if ((dirtyFlags & 0x62L) != 0L) {
            MutableLiveData<String> labelData;
            if (viewModel != null) {
               labelData = viewModel.getDurationText();
            } else {
               labelData = null;
            }
            updateLiveDataRegistration(1, labelData);
            if (labelData != null) {
               label = labelData.getValue();
            } else {
               label = null;
            }
         } else {
            label = null;
         }
         if ((dirtyFlags & 0x64L) != 0L) {
            MutableLiveData<Integer> countData;
            if (viewModel != null) {
               countData = viewModel.getDownloadedPercent();
            } else {
               countData = null;
            }
            updateLiveDataRegistration(2, countData);
            Integer count;
            if (countData != null) {
               count = countData.getValue();
            } else {
               count = null;
            }
            if (count != null) {
               countString = count.toString();
            } else {
               countString = null;
            }
         } else {
            countString = null;
         }
         if ((dirtyFlags & 0x68L) != 0L) {
            MutableLiveData<View.OnClickListener> listenerData;
            if (viewModel != null) {
               listenerData = viewModel.getClickListenerLiveData();
            } else {
               listenerData = null;
            }
            updateLiveDataRegistration(3, listenerData);
            if (listenerData != null) {
               liveClickListener = listenerData.getValue();
            } else {
               liveClickListener = null;
            }
         } else {
            liveClickListener = null;
         }
         // This listener comes from a plain getter, not LiveData, so no change callback exists for
         // it; it is re-read only when the model is set or all bindings are invalidated.
         clickListener = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getClickListener() : null;
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData<java.lang.Boolean> selectedData;
            if (viewModel != null) {
               selectedData = viewModel.isDownloading();
            } else {
               selectedData = null;
            }
            updateLiveDataRegistration(4, selectedData);
            // A null model, LiveData or value unboxes to false, which deselects shadowLayout.
            filterSelected = ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : null);
         } else {
            filterSelected = false;
         }
      } else {
         liveClickListener = null;
         countVisibility = 0;
         label = null;
         filterSelected = false;
         countString = null;
         clickListener = null;
      }
      // Each view is written only under the same mask that computed its value, so a default left
      // for a skipped source never overwrites the view.
      if ((dirtyFlags & 0x70L) != 0L) {
         shadowLayout.setSelected(filterSelected);
      }
      if ((dirtyFlags & 0x64L) != 0L) {
         TextViewBindingAdapter.setText(countText, countString);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
         countText.setVisibility(countVisibility);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
         filterLayout.setOnClickListener(liveClickListener);
      }
      // Runs only on a full invalidation; no model or LiveData change clears or sets this
      // selection.
      if ((0x40L & dirtyFlags) != 0L) {
         selectedShadowLayout.setSelected(true);
      }
      if ((0x62L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(labelText, label);
      }
      if ((dirtyFlags & 0x60L) != 0L) {
         optionLayout.setOnClickListener(clickListener);
      }
   }
}
