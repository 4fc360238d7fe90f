/*
 * Binds a filter-category bar row to a VoucherFilterCategoryBarViewModel through five LiveData
 * values: a selected flag on the ShadowLayout, the RecyclerView's adapter, the text and visibility
 * of a count TextView, and a click listener on a LinearLayout. setViewModel, or a change in any
 * observed LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits. For each bit it re-reads only the matching LiveData, registers it again
 * for observation and pushes its value into the matching view. invalidateAll sets the full-rebind
 * bit, which every mask includes, so the first pass updates all five views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel;
public class LayoutVoucherFilterCategoryViewItemBindingImpl extends LayoutVoucherFilterCategoryViewItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Puts the three id-only views in slots 5 to 7 of the bindings array; the bound views take
     * slots 0 to 4, where mapBindings finds them by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_item, 5);
        sViewsWithIds.put(com.lihang.R.id.icon, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.theme_list_filter_txt, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView countText;
    private final android.widget.LinearLayout buttonLayout;

    public LayoutVoucherFilterCategoryViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 RecyclerView, 2 ShadowLayout, 3 count text, 4 button layout, and
        // 5 to 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }
    private LayoutVoucherFilterCategoryViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observed LiveData; their ids 0 to 4 are the ones used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.lihang.ShadowLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the binding marker that mapBindings read to find the view.
        this.shadowLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[4];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending per-field bits are dropped; nothing is lost,
                // because 0x40 is in every mask and the next pass re-reads all five values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 359 is the only variable id this layout knows; any other id leaves the binding
            // untouched and returns false.
            if (359 == variableId) {
                setViewModel((com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new view model makes executeBindings
            // re-read all five LiveData values from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n marks bit 1<<n; for example, slot 3, the adapter, sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelClick((androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener>) object, fieldId);
            case 3 :
                return onChangeViewModelAdapter((androidx.lifecycle.LiveData<FilterCategoryAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibility, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to request a rebind; any other id is
        // ignored. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClick(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapter(androidx.lifecycle.LiveData<FilterCategoryAdapter> viewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits under the lock, so a change that arrives during
            // this pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGetValue = 0;
        java.lang.Boolean viewModelSelectedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue = false;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> viewModelClick = null;
        android.view.View.OnClickListener viewModelClickGetValue = null;
        com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTextGetValue = null;
        androidx.lifecycle.LiveData<FilterCategoryAdapter> viewModelAdapter = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelText = null;
        FilterCategoryAdapter viewModelAdapterGetValue = null;
        java.lang.String viewModelTextToString = null;

        // 0x7f covers bits 0 to 6, and each mask below is one field bit plus 0x20 (view model) and
        // 0x40 (full rebind). For example, if only the adapter LiveData fires, dirtyFlags is 0x8,
        // only the 0x68 branch runs, and recyclerView.setAdapter is the only view call.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    // Registers the LiveData under slot 0 in place of any earlier one; with a null
                    // view model it registers null, which drops the old observation.
                    updateLiveDataRegistration(0, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.getValue()
                        viewModelVisibilityGetValue = viewModelVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getVisibilityState();
                    }
                    updateLiveDataRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }


                    if (viewModelTextGetValue != null) {
                        // read viewModel.text.getValue().toString()
                        viewModelTextToString = viewModelTextGetValue.toString();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.click
                        viewModelClick = viewModel.getClickListenerLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelClick);


                    if (viewModelClick != null) {
                        // read viewModel.click.getValue()
                        viewModelClickGetValue = viewModelClick.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                    updateLiveDataRegistration(3, viewModelAdapter);


                    if (viewModelAdapter != null) {
                        // read viewModel.adapter.getValue()
                        viewModelAdapterGetValue = viewModelAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(4, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.getValue()
                        viewModelSelectedGetValue = viewModelSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGetValue);
            }
        }
        // Each view is written only when its own mask matches, so views whose data did not change
        // are not touched.
        if ((dirtyFlags & 0x70L) != 0) {

            this.shadowLayout.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // With no view model or no value, null is passed as the adapter.
            this.recyclerView.setAdapter(viewModelAdapterGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelTextToString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.countText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null listener value is passed on as is, which clears any listener set earlier.
            this.buttonLayout.setOnClickListener(viewModelClickGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.click
        flag 3 (0x8L): viewModel.adapter
        flag 4 (0x10L): viewModel.selected
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
