/*
 * Binds a filter chip from a TakeawayListFilterIconViewModel that exposes four LiveData values:
 * text color, filter option, click listener and background color. These are observed through local
 * field ids 0 to 3. Each LiveData change sets its own dirty bit (1, 2, 4, 8), setViewModel sets 16
 * and invalidateAll sets 32. executeBindings re-reads and re-registers only the LiveData whose
 * bit, or bit 16 or 32, is set, then updates only the views that depend on it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

public class LayoutOrPayThemeListFilterItemBindingImpl extends LayoutOrPayThemeListFilterItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ShadowLayout shadowLayout;

   static {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public LayoutOrPayThemeListFilterItemBindingImpl(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
   }

   private LayoutOrPayThemeListFilterItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The 4 reserves four observer slots, matching ids 0 to 3 used by updateLiveDataRegistration
      // and onFieldChange.
      super(component, view, 4, (ImageView)bindings[2], (LinearLayout)bindings[4], (LinearLayout)bindings[1], (TextView)bindings[3]);
      // Set after super returns; every bit stays set until invalidateAll below narrows it to 32.
      this.mDirtyFlags = -1L;
      this.iconImage.setTag(null);
      this.topContainer.setTag(null);
      this.shadowLayout = (ShadowLayout)bindings[0];
      this.shadowLayout.setTag(null);
      this.bottomContainer.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 32 is in every mask in executeBindings (49, 50, 52, 56), so it alone refreshes all
         // views.
         this.mDirtyFlags = 32L;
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
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet;
      // Only id 359 sets the view model; other ids return false.
      if (359 == variableId) {
         this.setViewModel((TakeawayListFilterIconViewModel)variable);
         variableSet = true;
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(TakeawayListFilterIconViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 16 is also in every mask, so a new view model re-reads and re-registers all four
         // LiveData values.
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(359);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field id is the slot passed to updateLiveDataRegistration, and it selects which
      // dirty bit is set.
      switch(localFieldId) {
      case 0:
         return this.onChangeFlag1((LiveData)object, fieldId);
      case 1:
         return this.onChangeFlag2((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeFlag4((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeFlag8((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeFlag1(LiveData<Integer> data, int fieldId) {
      // Only fieldId 0 sets the bit and returns true; any other id leaves the flags unchanged.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeFlag2(MutableLiveData<FilterBarOptionModel> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeFlag4(MutableLiveData<View.OnClickListener> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeFlag8(LiveData<Integer> data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Reading and clearing under one lock means a LiveData change during this pass sets bits
         // for the next pass.
         this.mDirtyFlags = 0L;
      }

      TakeawayListFilterIconViewModel viewModel = this.viewModel;
      FilterBarOptionModel option = null;
      boolean selected = false;
      boolean enabled = false;
      String icon = null;
      String name = null;
      View.OnClickListener clickListener = null;
      int textColor = 0;
      int shadowColor = 0;
      // 63 covers all six bits, so nothing is read when no bit is set.
      if ((dirtyFlags & 63L) != 0L) {
         // 49 = 32 + 16 + 1, so this runs on invalidateAll, a new view model or a text-color
         // change, but not when only the option (bit 2) changes.
         if ((dirtyFlags & 49L) != 0L) {
            LiveData<Integer> textColorData;
            if (viewModel != null) {
               textColorData = viewModel.getTextColor();
            } else {
               textColorData = null;
            }

            // Registering in slot 0 routes later changes of this LiveData to onChangeFlag1; a null
            // LiveData leaves the slot without a source.
            this.updateLiveDataRegistration(0, textColorData);
            Integer textColorValue;
            if (textColorData != null) {
               textColorValue = textColorData.getValue();
            } else {
               textColorValue = null;
            }

            // safeUnbox turns a missing Integer into 0.
            textColor = ViewDataBinding.safeUnbox(textColorValue);
         }

         if ((dirtyFlags & 50L) != 0L) {
            MutableLiveData<FilterBarOptionModel> optionData;
            if (viewModel != null) {
               optionData = viewModel.getFilterOption();
            } else {
               optionData = null;
            }

            this.updateLiveDataRegistration(1, optionData);
            if (optionData != null) {
               option = optionData.getValue();
            }

            // A null option leaves the icon and name null and selected and enabled false.
            if (option != null) {
               icon = option.getIcon();
               selected = option.getSelected();
               enabled = option.isEnabled();
               name = option.getName();
            }
         }

         // 52 = 32 + 16 + 4: the click listener is refreshed only on a full rebind, a new view
         // model or a listener change.
         if ((dirtyFlags & 52L) != 0L) {
            MutableLiveData<View.OnClickListener> clickListenerData;
            if (viewModel != null) {
               clickListenerData = viewModel.getClickListener();
            } else {
               clickListenerData = null;
            }

            this.updateLiveDataRegistration(2, clickListenerData);
            if (clickListenerData != null) {
               clickListener = clickListenerData.getValue();
            }
         }

         // 56 = 32 + 16 + 8 selects the background-color path.
         if ((dirtyFlags & 56L) != 0L) {
            LiveData<Integer> shadowColorData;
            if (viewModel != null) {
               shadowColorData = viewModel.getBgColor();
            } else {
               shadowColorData = null;
            }

            this.updateLiveDataRegistration(3, shadowColorData);
            Integer shadowColorValue;
            if (shadowColorData != null) {
               shadowColorValue = shadowColorData.getValue();
            } else {
               shadowColorValue = null;
            }

            shadowColor = ViewDataBinding.safeUnbox(shadowColorValue);
         }
      }

      if ((dirtyFlags & 50L) != 0L) {
         // Loads the option's icon scaled with FIT_CENTER; a null icon is passed on as null.
         ImageBindingAdapter.loadImage(this.iconImage, icon, null, null, 0.0F, 0.0F, false, ImageView.ScaleType.FIT_CENTER, 0, 0, null, null);
         // Both containers hold the current option as their tag, replaced on each option change.
         this.topContainer.setTag(option);
         BindingAdapters.setViewEnabled(this.shadowLayout, enabled);
         this.shadowLayout.setSelected(selected);
         this.bottomContainer.setTag(option);
         TextViewBindingAdapter.setText(this.titleText, name);
      }

      if ((dirtyFlags & 52L) != 0L) {
         // A null listener removes any earlier click handler from the top container.
         this.topContainer.setOnClickListener(clickListener);
      }

      if ((dirtyFlags & 56L) != 0L) {
         // The same background color sets both the shadow and the stroke color.
         ShadowBindingAdapters.setShadowColor(this.shadowLayout, shadowColor);
         ShadowBindingAdapters.setStrokeColor(this.shadowLayout, shadowColor);
      }

      if ((dirtyFlags & 49L) != 0L) {
         // With no text-color value, safeUnbox made textColor 0, and that is the color applied.
         this.titleText.setTextColor(textColor);
      }

   }
}
