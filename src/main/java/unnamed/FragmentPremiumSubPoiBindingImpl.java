/*
 * Binds a premium sub-POI sheet layout to a PremiumMenuSubPoiViewModel using the data binding
 * dirty-flag cycle. setViewModel, invalidateAll and the six LiveData change handlers reached
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads only the LiveData whose bits (or the view
 * model or full-rebind bits) are set, and re-registers observation on them. It then pushes the
 * values into the name text, close icon, sheet height and background colours. All flag access is
 * synchronized on the instance, and views are written only in executeBindings.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel;

public class FragmentPremiumSubPoiBindingImpl extends FragmentPremiumSubPoiBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps view ids to binding-array slots 7 to 9, so mapBindings stores the title bar, close
     * button and overlay view by id; slots 0 to 6 come from tagged views.
     */
    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(com.norvitix.android.R.id.title_bar, 7);
        SPARSE_INT_ARRAY.put(com.norvitix.android.R.id.close_button, 8);
        SPARSE_INT_ARRAY.put(com.norvitix.android.R.id.overlay_view, 9);
    }
    /**
     * These two views are not passed to the base constructor, so this class keeps its own
     * references; the coordinator receives the getTransparentColor value.
     */
    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout constraintRoot;

    // Dirty bits: 0x1-0x20 observed LiveData, 0x40 view model, 0x80 full rebind
    private long mDirtyFlags = -1L;
    public FragmentPremiumSubPoiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the seven tagged views plus the three looked up by id; INCLUDED_LAYOUTS
        // is null because no other binding layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }
    private FragmentPremiumSubPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of locally observed fields, matching local ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[3], (LinearLayoutCompat) bindings[1], (View) bindings[7], (View) bindings[8], (View) bindings[9]);
        // Clearing the tags the layout used for binding lookup frees them for other use;
        // setRootTag then ties this binding to the root, and invalidateAll schedules the first
        // full bind.
        bottomSheet.setTag((Object) null);
        getAuthRequestContext.setTag((Object) null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag((Object) null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[4];
        this.coordinatorLayout.setTag((Object) null);
        photoRecyclerView.setTag((Object) null);
        setCustomHttpHeaders.setTag((Object) null);
        dstDuration.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 falls in every mask that executeBindings tests
            // and so already covers any narrower pending bits.
            this.mDirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings clears the flags,
            // since invalidateAll leaves 0x80 set.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 359 is the only variable id accepted here and is routed to setViewModel; any other id
        // reports false, so the caller knows it was not handled.
        if (359 == variableId) {
            this.setViewModel((PremiumMenuSubPoiViewModel)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(PremiumMenuSubPoiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this){
            // 0x40 is in every mask of executeBindings, so a new view model re-reads all six
            // LiveData and rebinds every bound view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 poi,
        // 1 max height, 2 background colour, 3 transparent colour, 4 highlight flag, 5 secondary
        // colour. Each handler sets the matching bit, 0x1 to 0x20.
        switch (localFieldId) {
            case 0 -> {
                return onChangeName((MutableLiveData) object, fieldId);
            }
            case 1 -> {
                return onChangeMaxHeight((MutableLiveData) object, fieldId);
            }
            case 2 -> {
                return onChangeBackgroundColor((MutableLiveData) object, fieldId);
            }
            case 3 -> {
                return onChangeContainerColor((MutableLiveData) object, fieldId);
            }
            case 4 -> {
                return onChangeIconToggle((MutableLiveData) object, fieldId);
            }
            case 5 -> {
                return onChangeTextColor((MutableLiveData) object, fieldId);
            }
            default -> {
                return false;
            }
        }
    }

    private boolean onChangeName(MutableLiveData<PoiModel> data, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the slot dirty; any other id
        // returns false and so requests no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    private boolean onChangeMaxHeight(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeBackgroundColor(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    private boolean onChangeContainerColor(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    private boolean onChangeIconToggle(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    private boolean onChangeTextColor(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        String name = null;
        int iconToggleUnboxed = 0;
        long dirtyFlags;
        Drawable iconToggleDrawable = null;
        int maxHeightValue = 0;
        PremiumMenuSubPoiViewModel poiModel = null;
        int textColorUnboxed = 0;
        int containerColorUnboxed = 0;

        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PremiumMenuSubPoiViewModel viewModel = this.mViewModel;
        Integer bgColorValue = null;
        // 255 covers bits 0x1 to 0x80. Each mask below is one LiveData bit plus 0xC0, so a
        // LiveData is re-read when it changed, when the view model was replaced, or on a full
        // rebind. Example: a getTransparentColor change sets 0x8, which only 200 (0xC8) matches,
        // so only the coordinator background is reapplied.
        if ((dirtyFlags & 255L) != 0L) {
            long dirtyFlagsLocal = dirtyFlags & 193L;
            if (dirtyFlagsLocal != 0L) {
                if (viewModel != null) {
                    poiModel = viewModel;
                }

                MutableLiveData<PoiModel> poiLiveData = null;
                if (poiModel != null) {
                    poiLiveData = poiModel.getPoi();
                }

                // Re-registers slot 0 on the current LiveData, so a view model swap moves
                // observation to the new instance; with a null view model the registration is
                // dropped and name stays null.
                this.updateLiveDataRegistration(0, poiLiveData);
                PoiModel poi = null;
                if (poiLiveData != null) {
                    poi = poiLiveData.getValue();
                }

                if (poi != null) {
                    name = poi.name;
                }
            }

            dirtyFlagsLocal = dirtyFlags & 194L;
            if (dirtyFlagsLocal != 0L) {
                MutableLiveData<Integer> maxHeightLiveData = null;
                if (viewModel != null) {
                    maxHeightLiveData = viewModel.getMaxSheetHeight();
                }

                this.updateLiveDataRegistration(1, maxHeightLiveData);
                Integer maxHeight = null;
                if (maxHeightLiveData != null) {
                    maxHeight = maxHeightLiveData.getValue();
                }

                // safeUnbox turns a null Integer into 0, so with no view model or no value the
                // sheet max height and the list min height are both set to 0.
                maxHeightValue = ViewDataBinding.safeUnbox(maxHeight);
            }

            dirtyFlagsLocal = dirtyFlags & 196L;
            if (dirtyFlagsLocal != 0L) {
                MutableLiveData<Integer> bgColorLiveData = null;
                if (viewModel != null) {
                    bgColorLiveData = viewModel.getBackgroundColor();
                }

                this.updateLiveDataRegistration(2, bgColorLiveData);
                if (bgColorLiveData != null) {
                    // bgColorValue is declared outside this block because the apply step passes
                    // the boxed value, null included, to setRippleBackground, while dstDuration
                    // gets the unboxed copy (0 when null, a fully transparent colour).
                    bgColorValue = bgColorLiveData.getValue();
                }

                containerColorUnboxed = ViewDataBinding.safeUnbox(bgColorValue);
            }

            dirtyFlagsLocal = dirtyFlags & 200L;
            if (dirtyFlagsLocal != 0L) {
                MutableLiveData<Integer> containerLiveData = null;
                if (viewModel != null) {
                    containerLiveData = viewModel.getTransparentColor();
                }

                this.updateLiveDataRegistration(3, containerLiveData);
                Integer containerColor = null;
                if (containerLiveData != null) {
                    containerColor = containerLiveData.getValue();
                }

                // iconToggleUnboxed holds the unboxed getTransparentColor value, and the apply
                // step uses it for the coordinator background rather than for the icon.
                iconToggleUnboxed = ViewDataBinding.safeUnbox(containerColor);
            }

            dirtyFlagsLocal = dirtyFlags & 208L;
            if (dirtyFlagsLocal != 0L) {
                MutableLiveData<java.lang.Boolean> isIconToggledLiveData = null;
                if (viewModel != null) {
                    isIconToggledLiveData = viewModel.isHighlighted();
                }

                this.updateLiveDataRegistration(4, isIconToggledLiveData);
                java.lang.Boolean isIconToggled = null;
                if (isIconToggledLiveData != null) {
                    isIconToggled = isIconToggledLiveData.getValue();
                }

                boolean isIconToggledUnboxed = ViewDataBinding.safeUnbox(isIconToggled);
                if (dirtyFlagsLocal != 0L) {
                    dirtyFlags |= isIconToggledUnboxed ? 512L : 256L;
                }

                // A true highlight value selects common_close_w; false, or a null Boolean unboxed
                // to false, selects common_close. The drawable is resolved against the icon view's
                // context.
                iconToggleDrawable = AppCompatResources.getDrawable(this.getAuthRequestContext.getContext(), isIconToggledUnboxed ? com.norvitix.android.R.drawable.common_close_w : com.norvitix.android.R.drawable.common_close);
            }

            dirtyFlagsLocal = dirtyFlags & 224L;
            if (dirtyFlagsLocal != 0L) {
                MutableLiveData<Integer> textColorLiveData = null;
                if (viewModel != null) {
                    textColorLiveData = viewModel.getSecondaryColor();
                }

                this.updateLiveDataRegistration(5, textColorLiveData);
                Integer textColor = null;
                if (textColorLiveData != null) {
                    textColor = textColorLiveData.getValue();
                }

                textColorUnboxed = ViewDataBinding.safeUnbox(textColor);
            }
        }

        if ((dirtyFlags & 194L) != 0L) {
            // Both uses of max height run together under mask 194: the bottom sheet gets it as a
            // maximum and photoRecyclerView as a minimum.
            this.bottomSheet.setMaxHeight(maxHeightValue);
            BindingAdapters.setMinHeight(this.photoRecyclerView, maxHeightValue);
        }

        if ((dirtyFlags & 208L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.getAuthRequestContext, iconToggleDrawable);
        }

        if ((dirtyFlags & 196L) != 0L) {
            // Runs under mask 196 only, so the icon's ripple background is rebuilt when the
            // background colour or view model changes, not when the highlight flag swaps the
            // drawable.
            BindingAdapters.setRippleBackground(this.getAuthRequestContext, 1, this.getColorFromResource(this.getAuthRequestContext, com.norvitix.mpsdk.R.color.w), bgColorValue, null, null, null);
            this.dstDuration.setBackgroundColor(containerColorUnboxed);
        }

        if ((dirtyFlags & 200L) != 0L) {
            this.coordinatorLayout.setBackgroundColor(iconToggleUnboxed);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // Name and text colour go to the same text view under separate masks, so a colour
            // change leaves the text untouched and a name change leaves the colour untouched.
            TextViewBindingAdapter.setText(this.setCustomHttpHeaders, name);
        }

        if ((dirtyFlags & 224L) != 0L) {
            this.setCustomHttpHeaders.setTextColor(textColorUnboxed);
        }

    }



}
