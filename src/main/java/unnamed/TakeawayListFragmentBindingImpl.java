/*
 * Binds a takeaway list layout to its view model. It drives the visibility of maskLayout, the
 * visibility of receivingBasketSwitch and that switch's checked state from three LiveData values:
 * getDeliverySwitchEnabled, getPoiSearchAllowed and getDeliveryMode. Setters and LiveData
 * callbacks only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots the bits, re-reads only the values they cover and applies them
 * to the views. The switch's own changes travel the other way, through mCheckedAttrChanged, into
 * the getDeliveryMode LiveData.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.TakeawayListFragmentViewModel;

import com.norvitix.android.ui.activity.widget.PartnerButton;
import com.norvitix.android.ui.activity.widget.SwitchButton;
public class TakeawayListFragmentBindingImpl extends TakeawayListFragmentBinding
{
    /**
     * The layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 are not
     * listed here; they hold the views this binding writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static
    {
        sViewsWithIds.put(com.norvitix.android.R.id.filter_bar, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.picker, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.location_icon, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.picker_label, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.arrow_icon, 7);
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.no_result_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.basket_bar_container, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.basket_bar, 13);
        sViewsWithIds.put(com.lihang.R.id.info, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.view_basket, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.partner_btn, 16);
    }
    /**
     * Inverse binding for the switch: on a change it writes the current checked state into
     * viewModel.getDeliveryMode(). It does nothing while the view model or that LiveData is null.
     */
    private InverseBindingListener mCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch's checked state back to viewModel.getReceivingBasket()
            boolean receivingBasketValue = SwitchBindingAdapters.getChecked(TakeawayListFragmentBindingImpl.this.receivingBasketSwitch);
            // viewModel
            com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.TakeawayListFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.getReceivingBasket()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceivingBasket = null;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                viewModelReceivingBasket = viewModel.getDeliveryMode();

                if (viewModelReceivingBasket != null) {
                    // The conditional only boxes the boolean for setValue.
                    viewModelReceivingBasket.setValue(((receivingBasketValue) ? (true) : (false)));
                }
            }
        }
    };
    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TakeawayListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 17 views: slots 3 to 16 from sViewsWithIds and slots 0 to 2 for the
        // remaining views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TakeawayListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 2. Each cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (com.norvitix.android.ui.activity.widget.PartnerButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (com.norvitix.android.ui.activity.widget.SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the layout tags on the views that carry bindings now that they have been located.
        this.rootLayout.setTag(null);
        this.maskLayout.setTag(null);
        this.receivingBasketSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside each of the masks 0x19, 0x1a and 0x1c. So a full
                // invalidation makes the next executeBindings re-read all three LiveData values
                // and also install the switch listener.
                mDirtyFlags = 0x10L;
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
        // 359 is the id of the viewModel variable, the same id setViewModel notifies. Any other id
        // returns false.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.TakeawayListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TakeawayListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 also lies inside all three masks, so a new view model causes every LiveData to
            // be re-read and re-registered against it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. A true
        // result marks the binding dirty for another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoShowingBasketBarContainer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasFilter((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReceivingBasket((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoShowingBasketBarContainer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoShowingBasketBarContainer, int fieldId) {
        // Only fieldId 0 marks the LiveData dirty; any other property id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelHasFilter(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasFilter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelReceivingBasket(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReceivingBasket, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hasFilterVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoShowingBasketBarContainer = null;
        // viewModel != null
        boolean viewModelNotNull = false;
        boolean hasFilterValue = false;
        // viewModel
        com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.TakeawayListFragmentViewModel viewModel = mViewModel;
        boolean isNoShowingBasketBarContainerValue = false;
        int switchVisibility = 0;
        boolean receivingBasketChecked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasFilter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReceivingBasket = null;
        boolean receivingBasketValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x10 (full bind), 0x8 (new view model) and 0x1 (slot 0 changed).
                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel != null
                        viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.isNoShowingBasketBarContainer() : null
                        viewModelIsNoShowingBasketBarContainer = ((viewModelNotNull) ? (viewModel.getDeliverySwitchEnabled()) : (null));

                        // Observing the current LiveData in slot 0 routes its later changes to
                        // onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelIsNoShowingBasketBarContainer);


                        // read viewModel != null ? viewModel.isNoShowingBasketBarContainer().getValue() : null
                        isNoShowingBasketBarContainerValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsNoShowingBasketBarContainer != null) ? (viewModelIsNoShowingBasketBarContainer.getValue()) : (null)));
                    if((dirtyFlags & 0x19L) != 0) {
                        if(isNoShowingBasketBarContainerValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read viewModel.isNoShowingBasketBarContainer().getValue() ? View.VISIBLE : View.GONE
                        switchVisibility = ((isNoShowingBasketBarContainerValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a is 0x10, 0x8 and 0x2 (slot 1 changed).
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel != null
                        viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.getHasFilter() : null
                        viewModelHasFilter = ((viewModelNotNull) ? (viewModel.getPoiSearchAllowed()) : (null));

                        updateLiveDataRegistration(1, viewModelHasFilter);


                        // read viewModel != null ? viewModel.getHasFilter().getValue() : null
                        hasFilterValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelHasFilter != null) ? (viewModelHasFilter.getValue()) : (null)));
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(hasFilterValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.getHasFilter().getValue() ? View.VISIBLE : View.GONE
                        hasFilterVisibility = ((hasFilterValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1c is 0x10, 0x8 and 0x4 (slot 2 changed); this branch reads getDeliveryMode,
                // the same LiveData the inverse listener writes to.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel != null
                        viewModelNotNull = (viewModel) != (null);
                        // read viewModel != null ? viewModel.getReceivingBasket() : null
                        viewModelReceivingBasket = ((viewModelNotNull) ? (viewModel.getDeliveryMode()) : (null));

                        updateLiveDataRegistration(2, viewModelReceivingBasket);


                        // read viewModel != null ? viewModel.getReceivingBasket().getValue() : null
                        receivingBasketValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelReceivingBasket != null) ? (viewModelReceivingBasket.getValue()) : (null)));
                        receivingBasketChecked = receivingBasketValue;
                }
        }
        // Each view is updated only when one of its own bits was dirty, using the values read
        // above.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.maskLayout.setVisibility(hasFilterVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.receivingBasketSwitch.setVisibility(switchVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.receivingBasketSwitch.setChecked(receivingBasketChecked);
        }
        // The check-change listener does not depend on the view model, so it is attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            SwitchBindingAdapters.bindOnCheckChange(this.receivingBasketSwitch, null, mCheckedAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoShowingBasketBarContainer()
        flag 1 (0x2L): viewModel.getHasFilter()
        flag 2 (0x4L): viewModel.getReceivingBasket()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener setup
        flag 5 (0x20L): viewModel.getHasFilter().getValue() is false
        flag 6 (0x40L): viewModel.getHasFilter().getValue() is true
        flag 7 (0x80L): viewModel.isNoShowingBasketBarContainer().getValue() is false
        flag 8 (0x100L): viewModel.isNoShowingBasketBarContainer().getValue() is true
    flag mapping end*/
}
