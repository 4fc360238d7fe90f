/*
 * Binds a checkout payment-method view model to one row layout. mapBindings gathers the row's
 * views into a ten-slot array, and the constructor casts them into fields, clears their tags and
 * calls invalidateAll. Setting a view model or a change in the registered enabled-state LiveData
 * ORs a bit into mDirtyFlags and leads to a rebind. executeBindings then takes a snapshot of those
 * bits and pushes the view model's icons, text colour, click listener, chip visibility and enabled
 * state into the views. The LiveData is observed as local field 0, so its changes come back
 * through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel;

public class PaymentMethodsBindingImpl extends PaymentMethodsBinding {

    /**
     * No included layouts, so no slots are reserved for nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slots 6 to 9 in the bindings
     * array; views that have expressions fill slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.label_container, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.label, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.arrow_icon, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_icon_group, 9);
    }

    /**
     * Slot 0 is the root; slot 1, the shadow layout, receives the click listener and the enabled
     * state.
     */
    private final ConstraintLayout containerLayout;
    private final ShadowLayout shadowLayout;
    // Bit 0x1: enabled LiveData changed, 0x2: view model set, 0x4: invalidate all
    private long mDirtyFlags = -1L;


    public PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the total number of slots, 0 through 9, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the enabled-state LiveData
        // at id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.chip.ChipGroup) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
        , (ImageView) bindings[8], (FrameLayout) bindings[9]);
        // Clears the tags left from inflation so they are not read as user tags; setRootTag then
        // links the root view back to this binding.
        this.iconImage.setTag(null);
        this.chipGroup.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[1];
        this.shadowLayout.setTag(null);
        this.nameText.setTag(null);
        this.indicatorImage.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags is -1L, with every bit set; this replaces it with 0x4 so the
        // first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 0x4 & 0x6 = 0x4 and 0x4 & 0x7
            // = 0x4, so both update blocks still run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has arrived since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 359 is accepted; any other id returns false to report that the variable was not
        // set here.
        if (359 == variableId) {
            setViewModel((CheckoutPaymentMethodsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CheckoutPaymentMethodsItemViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread every view-model getter, and the same id 359 is
            // then announced to property observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onLiveDataChange((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChange(MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x1 and returns true, which makes the binding schedule a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and clears it under the lock, so a change that arrives during the
            // update sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelEnableStrokeIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStrokeIcon = 0;
        java.lang.Integer viewModelImageResColor = null;
        android.view.View.OnClickListener viewModelOnItemClick = null;
        int viewModelImageRes = 0;
        GatewayModel androidxDatabindingViewsUtilitiesBrViewModelUtilbRStringViewsViewModelHintToVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxUtilbRStringViewsViewModelHint = 0;
        MutableLiveData<java.lang.Boolean> viewModelLiveData = null;
        int androidxDatabindingViewDataBindingSafeUnboxUtilbRStringViewsViewModelHintViewVISIBLEViewGONE = 0;
        java.lang.Boolean liveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveData = false;
        CheckoutPaymentMethodsItemViewModel viewModel = this.viewModel;
        boolean utilbRStringViewsViewModelHintToVisibility = false;

        // Example: a LiveData-only change sets 0x1, so 0x1 & 0x6 = 0 skips the view-model block,
        // while 0x1 & 0x7 is nonzero and the enabled state is reread.
        if ((dirtyFlags & 0x7) != 0) {


            if ((dirtyFlags & 0x6) != 0) {

                // With a null view model, the defaults stay: null listener, colour 0 and null
                // gateway, which makes the chip group visible.
                if (viewModel != null) {
                    viewModelOnItemClick = viewModel.getItemClickListener();
                    viewModelEnableStrokeIcon = viewModel.getBorderDrawable();
                    viewModelImageResColor = viewModel.getButtonArrowDrawable();
                    viewModelImageRes = viewModel.getColorValue();
                    androidxDatabindingViewsUtilitiesBrViewModelUtilbRStringViewsViewModelHintToVisibility = viewModel.getGateway();
                }


                // safeUnbox turns a null Integer into 0, so a missing drawable passes resource 0
                // to the adapter.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStrokeIcon = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableStrokeIcon);
                androidxDatabindingViewDataBindingSafeUnboxUtilbRStringViewsViewModelHint = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageResColor);
                // the chip group is only shown while no gateway is set
                utilbRStringViewsViewModelHintToVisibility = (androidxDatabindingViewsUtilitiesBrViewModelUtilbRStringViewsViewModelHintToVisibility) == (null);
                if ((dirtyFlags & 0x6) != 0) {
                    if (utilbRStringViewsViewModelHintToVisibility) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                androidxDatabindingViewDataBindingSafeUnboxUtilbRStringViewsViewModelHintViewVISIBLEViewGONE = (utilbRStringViewsViewModelHintToVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            if (viewModel != null) {
                viewModelLiveData = viewModel.getEnabledState();
            }
            // Registering again on every pass moves the observer to whatever LiveData the view
            // model now returns; passing null drops the registration.
            updateLiveDataRegistration(0, viewModelLiveData);


            if (viewModelLiveData != null) {
                liveDataGetValue = viewModelLiveData.getValue();
            }
            // A null LiveData or a null value unboxes to false, so the row is shown disabled.
            androidxDatabindingViewDataBindingSafeUnboxLiveData = androidx.databinding.ViewDataBinding.safeUnbox(liveDataGetValue);
        }
        // Only the view-model or invalidate bits update these views; an enabled-state change alone
        // leaves them as they were.
        if ((dirtyFlags & 0x6) != 0) {

            ImageBindingAdapter.setSrcResource(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStrokeIcon);
            this.chipGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUtilbRStringViewsViewModelHintViewVISIBLEViewGONE);
            this.shadowLayout.setOnClickListener(viewModelOnItemClick);
            this.nameText.setTextColor(viewModelImageRes);
            ImageBindingAdapter.setSrcResource(this.indicatorImage, androidxDatabindingViewDataBindingSafeUnboxUtilbRStringViewsViewModelHint);
        }
        if ((dirtyFlags & 0x7) != 0) {

            // Runs for all three bits, so the enabled state follows both view-model swaps and
            // LiveData updates.
            BindingAdapters.setViewEnabled(this.shadowLayout, androidxDatabindingViewDataBindingSafeUnboxLiveData);
        }
    }

    /**
     * Stores the value and notifies property observers; it sets no dirty bit and requests no
     * rebind, so executeBindings does not react to it.
     */
    @Override
    public void setCardType(@Nullable Object cardType) {
        this.mCardType = cardType;
        notifyPropertyChanged(com.norvitix.android.BR.cardType);
    }

    @Override
    public void setGateway(@Nullable Object gateway) {
        this.mGateway = gateway;
        notifyPropertyChanged(com.norvitix.android.BR.gateway);
    }

    @Override
    public void setModel(@Nullable CheckoutPaymentMethodsItemViewModel model) {
        this.mModel = model;
        notifyPropertyChanged(com.norvitix.android.BR.model);
    }

    @Override
    public void setWalletRegion(@Nullable Object walletRegion) {
        this.mWalletRegion = walletRegion;
        notifyPropertyChanged(com.norvitix.android.BR.walletRegion);
    }
}
