/*
 * Binds a rewards bottom sheet layout to a PaymentRewardsBottomSheetViewModel, where four LiveData
 * values drive the list adapter, the title background, the footer text and the footer visibility.
 * Each change source sets its own bit in mDirtyFlags under a lock on the binding, and setViewModel
 * and invalidateAll set broader bits and request a rebind. executeBindings takes and clears the
 * bits, re-reads and re-observes only the LiveData whose masks match, then pushes the values into
 * the views. The title's click listener is a ClickCallback built with this binding and source id
 * 1, and onItemClick forwards to the view model's onRewardsWalletClick.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentRewardsBottomSheetViewModel;

public class FragmentPaymentRewardsBottomSheetBindingImpl extends FragmentPaymentRewardsBottomSheetBinding implements ClickCallback.Listener {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Puts the card, bottom layout, title, shadow and icon ids in slots 4 to 8 of the array
     * mapBindings fills, and the constructor reads those slots to pass the views to the
     * superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_card_view, 4);
        sViewsWithIds.put(R.id.bottom_sheet_rewards_title, 5);
        sViewsWithIds.put(R.id.bottom_sheet_layout_bottom, 6);
        sViewsWithIds.put(R.id.shadow, 7);
        sViewsWithIds.put(R.id.bottom_sheet_icon, 8);
    }
    
    private final android.view.View.OnClickListener rewardsClickListener;
    
    /**
     * Bits 0x1 to 0x8 mark the four LiveData slots, 0x10 a new view model and 0x20 a full rebind.
     * After construction every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public FragmentPaymentRewardsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentRewardsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching ids 0 to 3 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.titleText.setTag(null);
        this.rewardsList.setTag(null);
        this.footerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.rewardsClickListener = new ClickCallback(this, 1);
        // Requests a full rebind so the listener, divider and any view model values are applied on
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because 0x20 lies inside the outer 0x3f
                // check and inside every inner mask, so all views are refreshed.
                mDirtyFlags = 0x20L;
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
        // The only id accepted is 359, the same id setViewModel passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (359 == variableId) {
            setViewModel((PaymentRewardsBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PaymentRewardsBottomSheetViewModel viewModel) {
        // Bit 0x10 lies in all four LiveData masks but not in 0x20. Every LiveData is therefore
        // re-read and re-observed for the new model, while the click listener and divider are not
        // reapplied.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onRewardsAdapterChanged((androidx.lifecycle.LiveData<com.norvitix.android.ui.activity.emenu.fragment.PaymentRewardsBottomSheetViewModel.RewardAdapter>) object, fieldId);
            case 1 :
                return onBackgroundChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSpannedChanged((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 3 :
                return onVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onRewardsAdapterChanged(androidx.lifecycle.LiveData<PaymentRewardsBottomSheetViewModel.RewardAdapter> RewardsAdapter, int fieldId) {
        // Only fieldId 0 marks slot 0 dirty; any other fieldId sets no bit and returns false, and
        // the three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBackgroundChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Background, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSpannedChanged(androidx.lifecycle.LiveData<android.text.Spanned> Spanned, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Integer> Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<PaymentRewardsBottomSheetViewModel.RewardAdapter> viewModelRewardsAdapter = null;
        com.norvitix.android.ui.activity.emenu.fragment.PaymentRewardsBottomSheetViewModel.RewardAdapter viewModelRewardsAdapterGetValue = null;
        com.norvitix.android.ui.activity.emenu.fragment.PaymentRewardsBottomSheetViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackground = null;
        android.text.Spanned viewModelSpannedGetValue = null;
        java.lang.Integer viewModelBackgroundGetValue = null;
        java.lang.Integer viewModelVisibilityGetValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelSpanned = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibility = null;

        // Suppose only the background LiveData changed, so dirtyFlags is 0x2. It passes 0x32 but
        // not 0x31, 0x34 or 0x38, so only the background is read and only setBackgroundResource2
        // runs below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rewardsAdapter
                    viewModelRewardsAdapter = viewModel.getRewardAdapter();
                }
                // Runs whether or not a view model is set, so slot 0 tracks the LiveData of the
                // current model and not an earlier one.
                updateLiveDataRegistration(0, viewModelRewardsAdapter);


                if (viewModelRewardsAdapter != null) {
                    // read viewModel.rewardsAdapter.getValue()
                    viewModelRewardsAdapterGetValue = viewModelRewardsAdapter.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.walletBackground
                    viewModelBackground = viewModel.getSelectorBackground();
                }
                updateLiveDataRegistration(1, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.walletBackground.getValue()
                    viewModelBackgroundGetValue = viewModelBackground.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.redeemableCountText
                    viewModelSpanned = viewModel.getTncHtml();
                }
                updateLiveDataRegistration(2, viewModelSpanned);


                if (viewModelSpanned != null) {
                    // read viewModel.redeemableCountText.getValue()
                    viewModelSpannedGetValue = viewModelSpanned.getValue();
                }
            }

            // A null view model, LiveData or value leaves the Integer null, and safeUnbox turns
            // null into 0, which is View.VISIBLE, so the footer shows by default.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.redeemableCountVisibility
                    viewModelVisibility = viewModel.getTncVisibility();
                }
                updateLiveDataRegistration(3, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.redeemableCountVisibility.getValue()
                    viewModelVisibilityGetValue = viewModelVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.redeemableCountVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGetValue);
            }
        }
        // Runs only on a full rebind, either the first one from the constructor or one from a
        // later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleText.setOnClickListener(this.rewardsClickListener);
            RecyclerViewBindingAdapters.bindVerticalDivider(this.rewardsList, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rewardsList.getContext(),R.drawable.list_divider_transparent_h_16dp), false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The Integer may be null here, and handling that case is left to
            // setBackgroundResource2.
            BindingAdapters.setBackgroundResource2(this.titleText, viewModelBackgroundGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When there is no view model, no LiveData or no value, the adapter is set to null.
            this.rewardsList.setAdapter(viewModelRewardsAdapterGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelSpannedGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.footerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.norvitix.android.ui.activity.emenu.fragment.PaymentRewardsBottomSheetViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field was copied to a local first, so the null check and the call see the same model
        // even if setViewModel runs in between. sourceId is never checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRewardsWalletClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rewardsAdapter
        flag 1 (0x2L): viewModel.walletBackground
        flag 2 (0x4L): viewModel.redeemableCountText
        flag 3 (0x8L): viewModel.redeemableCountVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
