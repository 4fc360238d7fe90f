/*
 * Caches the payment methods popup's views, records which inputs changed in a bit mask, and in
 * executeBindings pushes PaymentMethodsViewModel LiveData values into view text and visibility.
 * Writers set bits under the instance lock: setViewModel sets 0x10, invalidateAll sets 0x20, and
 * onFieldChange routes change notices for slots 0 to 3 (enabled, title, status visibility,
 * selected) to bits 0x1 through 0x8. executeBindings takes and clears the mask under that lock and
 * reads only the LiveData whose masks match. It re-registers each LiveData it reads in its slot,
 * then writes only to the views whose masks match.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

public class FragmentPopupPaymentMethodsBindingImpl extends FragmentPopupPaymentMethodsBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to fixed slots in the array built by mapBindings; slots 0 to 5 go to the views
     * the layout tags for binding, so the id-based entries start at 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_title, 6);
        sViewsWithIds.put(R.id.banner_layout, 7);
        sViewsWithIds.put(R.id.view_pager_banners, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.no_result_icon, 10);
        sViewsWithIds.put(R.id.supportPaymentGatewayIcons, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.tags_recycler_view, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.ad_container, 14);
    }
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20; after
     * that only bits 0x1 to 0x20 are ever set here, and the bits from 0x40 up exist only in the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    private final android.widget.FrameLayout mRootContainer;
    
    /**
     * The inner LinearLayout is held privately; its visibility follows enabled and not selected,
     * and its click listener is cleared on a full refresh.
     */
    private final android.widget.LinearLayout mContentLayout;


    public FragmentPopupPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is sized to 15 so it holds slot indexes 0 to 14, the highest being the ad
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPopupPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots watched, matching the four cases in onFieldChange;
        // each view argument is cast from its fixed slot in bindings.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager) bindings[8]
            , (RecyclerView) bindings[12], (RecyclerView) bindings[13], (FrameLayout) bindings[14]);
        // Clears the binding tags that let mapBindings find these views in the layout.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.mRootContainer = (android.widget.FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[4];
        this.mContentLayout.setTag(null);
        this.methodsList.setTag(null);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and requests the first bind; it comes last because
        // executeBindings touches every view field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full refresh because every mask tested in executeBindings
                // includes 0x20; plain assignment also replaces any bits already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from setViewModel or invalidateAll that
            // has not been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the id this binding uses for the view model, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not taken.
        if (359 == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PaymentMethodsViewModel mViewModel) {
        // The field is written before the bit is set, so the rebind this call requests reads the
        // new model; 0x10 is in every per-view mask, so every bound view refreshes, but click
        // listeners are not cleared because only 0x20 does that.
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; a true
        // return lets the library request a rebind, and any slot outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        // Only fieldId 0 sets the enabled bit and returns true; any other id leaves the mask alone
        // and returns false, as in the three handlers below.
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
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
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
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> Count, int fieldId) {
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
    private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Selected, int fieldId) {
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
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel mViewModel = this.mViewModel;
        // These defaults matter only for blocks that do not run, and each view write below uses
        // the same mask as the block that computed its value, so no unmatched default is ever
        // written.
        boolean viewModelEnabledValue = false;
        int disabledViewVisibility = 0;
        java.lang.String viewModelTitleGetValue = null;
        int titleTextVisibility = 0;
        int countViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGetValue = null;
        int selectedViewVisibility = 0;
        boolean showContentLayout = false;
        int contentLayoutVisibility = 0;

        // Any of the six input bits means at least one LiveData must be read; derived bits from
        // 0x40 up are only set inside this pass.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x39 covers enabled, selected, model and full refresh; enabled is also read when
                // only selected changes because the inner layout's visibility needs both values.
                if ((dirtyFlags & 0x39L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
                        if (mViewModel != null) {
                            // read mViewModel.enabled
                            viewModelEnabled = mViewModel.getEnabled();
                        }
                        // Re-registering on every read moves the observer of slot 0 onto the
                        // current model's LiveData, and passing null when there is no model
                        // removes it.
                        updateLiveDataRegistration(0, viewModelEnabled);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.enabled.getValue())
                        viewModelEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                    // Sets derived bit 0x200 when enabled is true and 0x100 when false; safeUnbox
                    // turns a missing value into false, so a model with no enabled value counts as
                    // disabled.
                    if((dirtyFlags & 0x39L) != 0) {
                        if(viewModelEnabledValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // The 0x31 test in the visibility expression below mirrors the mask that
                        // guards the methodsList write: when only selected changed (0x8), it
                        // yields VISIBLE, but that value is never written.
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelEnabledValue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // methodsList is hidden while the view model is enabled
                        disabledViewVisibility = ((((dirtyFlags & 0x31L) != 0) && viewModelEnabledValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                    if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
                        if (mViewModel != null) {
                            // read mViewModel.title
                            viewModelTitle = mViewModel.getTitle();
                        }
                        // Slot 1 watches the title LiveData; with no model or no value,
                        // viewModelTitleGetValue stays null.
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read mViewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }


                        // read mViewModel.title.getValue() == null
                        boolean viewModelTitleGetValueIsNull = (viewModelTitleGetValue) == (null);
                        // Only a null title hides titleText; any non-null string, even an empty
                        // one, leaves it VISIBLE.
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelTitleGetValueIsNull) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // read mViewModel.title.getValue() == null ? View.GONE : View.VISIBLE
                        titleTextVisibility = ((viewModelTitleGetValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountVisibility = null;
                        if (mViewModel != null) {
                            // read mViewModel.countVisibility
                            viewModelCountVisibility = mViewModel.getStatusVisibilityLive();
                        }
                        // Slot 2: safeUnbox maps a missing value to 0, which equals View.VISIBLE,
                        // so subtitleText stays visible until the LiveData holds another
                        // visibility constant.
                        updateLiveDataRegistration(2, viewModelCountVisibility);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.countVisibility.getValue())
                        countViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountVisibility != null ? viewModelCountVisibility.getValue() : null);
                    }
                    if ((dirtyFlags & 0x38L) != 0) {
                        if (mViewModel != null) {
                            // read mViewModel.selected
                            viewModelSelected = mViewModel.getSelectedLive();
                        }
                        // Slot 3: selected true shows contentLayout, while false or a missing
                        // value hides it with GONE.
                        updateLiveDataRegistration(3, viewModelSelected);


                        if (viewModelSelected != null) {
                            // read mViewModel.selected.getValue()
                            viewModelSelectedGetValue = viewModelSelected.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.selected.getValue())
                        boolean viewModelSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGetValue);
                        if((dirtyFlags & 0x38L) != 0) {
                            if(viewModelSelectedValue) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.selected.getValue()) ? View.VISIBLE : View.GONE
                        selectedViewVisibility = ((viewModelSelectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }

            // 0x200 is set only when enabled was read as true in this pass; selected is read again
            // because the 0x38 block does not run when only enabled changed (0x1), yet
            // showContentLayout still needs the current selected value.
            if ((dirtyFlags & 0x200L) != 0) {

                        if (mViewModel != null) {
                            // read mViewModel.selected
                            viewModelSelected = mViewModel.getSelectedLive();
                        }
                        // Registering slot 3 with the LiveData it already watches leaves the
                        // existing observer in place.
                        updateLiveDataRegistration(3, viewModelSelected);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.selected.getValue())
                        boolean viewModelSelectedValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : viewModelSelectedGetValue);
                        if((dirtyFlags & 0x38L) != 0) {
                            if(!viewModelSelectedValue1) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.selected.getValue())
                        showContentLayout = !viewModelSelectedValue1;
            }

            // With enabled true and selected false, showContentLayout is true, so the inner layout
            // is VISIBLE while contentLayout and methodsList are GONE; with enabled false it is
            // forced false, the inner layout is GONE and methodsList is VISIBLE.
            if ((dirtyFlags & 0x39L) != 0) {
                    // the content layout shows only when enabled and not selected
                    if (!viewModelEnabledValue) {
                            showContentLayout = false;
                    }
                    if((dirtyFlags & 0x39L) != 0) {
                        if(showContentLayout) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    contentLayoutVisibility = ((showContentLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // From here the pass only writes views, each guarded by the mask of the block that
        // computed its value.
        if ((dirtyFlags & 0x32L) != 0) {

        // TextViewBindingAdapter.setText returns without touching the view when the new text
        // matches the current one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    this.subtitleText.setVisibility(countViewVisibility);
        }
        // Only a full refresh (0x20) reaches this block, so setting a new view model leaves any
        // click listeners on the two layouts in place.
        if ((dirtyFlags & 0x20L) != 0) {

                    this.contentLayout.setOnClickListener(null);
                    this.mContentLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    this.contentLayout.setVisibility(selectedViewVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {

                    this.mContentLayout.setVisibility(contentLayoutVisibility);
        }
        // After a model, enabled or full change, methodsList ends GONE when enabled is true and
        // VISIBLE otherwise.
        if ((dirtyFlags & 0x31L) != 0) {

                    this.methodsList.setVisibility(disabledViewVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mViewModel.enabled
        flag 1 (0x2L): mViewModel.title
        flag 2 (0x4L): mViewModel.countVisibility
        flag 3 (0x8L): mViewModel.selected
        flag 4 (0x10L): mViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): content layout hidden
        flag 7 (0x80L): content layout shown
        flag 8 (0x100L): mViewModel.enabled is false
        flag 9 (0x200L): mViewModel.enabled is true
        flag 10 (0x400L): mViewModel.selected is false
        flag 11 (0x800L): mViewModel.selected is true
        flag 12 (0x1000L): mViewModel.title is not null
        flag 13 (0x2000L): mViewModel.title is null
        flag 14 (0x4000L): mViewModel.enabled is false
        flag 15 (0x8000L): mViewModel.enabled is true
    flag mapping end*/
}
