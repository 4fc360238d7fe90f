/*
 * Binds a loyalty redeem layer screen, rooted in a NestedScrollView, by giving its RecyclerView
 * the adapter from LoyaltyRedeemLayerViewModel. No LiveData is observed, so rebinds come only from
 * invalidateAll or from setting the view model. setViewModel and setLoyaltyRedeemLayerViewModel
 * both end in the latter, which sets bit 0x1 and asks for a rebind. executeBindings then takes and
 * clears the bits, and sets the adapter at most once per pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.LoyaltyRedeemLayerViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

public class FragmentLoyaltyRedeemLayerBindingImpl extends FragmentLoyaltyRedeemLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 7 are found by id. Slot 0, the scroll view, and slot 1, the recycler view,
        // are the views whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.banner_layout, 3);
        sViewsWithIds.put(R.id.view_pager_banners, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.payment_loyalty_burn_desc, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.ad_container, 7);
    }

    
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentLoyaltyRedeemLayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyRedeemLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 0 observer slots, so no field change can ever be reported to onFieldChange.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (InfiniteCirclePageIndicator) bindings[5]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[1]
                , (NestedScrollView) bindings[0]
                , (RMSSr2HeadViewPager) bindings[4]
                , (FrameLayout) bindings[7]);

        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the adapter even if no view model has been given
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and 0x1 is the mLoyaltyRedeemLayerViewModel bit. executeBindings tests 0x3,
            // so either one rebinds the adapter.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left over from invalidateAll or a view model change means the adapter has not
            // been applied yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 359 is the mLoyaltyRedeemLayerViewModel variable id. Any other id returns false and nothing is stored.
        if (359 == variableId) {
            setLoyaltyRedeemLayerViewModel((LoyaltyRedeemLayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoyaltyRedeemLayerViewModel(@Nullable LoyaltyRedeemLayerViewModel ViewModel) {
        this.mLoyaltyRedeemLayerViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a change to act on and no
        // rebind is asked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is tested after the field is zeroed, so a view model set during the
            // pass schedules its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltyRedeemLayerViewModel viewModelAdapter = mLoyaltyRedeemLayerViewModel;
        MultiTypeAdapter viewModelAdapterGet = null;
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelAdapter != null) {
                    // read mLoyaltyRedeemLayerViewModel.adapter
                    viewModelAdapterGet = viewModelAdapter.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mLoyaltyRedeemLayerViewModel sets a null adapter and detaches any earlier one.
            this.recyclerView.setAdapter(viewModelAdapterGet);
        }
    }

    @Override
    public void setViewModel(@Nullable LoyaltyRedeemLayerViewModel viewModel) {
        // Storing in mViewModel alone would not change the list, because executeBindings reads
        // only mLoyaltyRedeemLayerViewModel.
        this.mViewModel = viewModel;
        notifyPropertyChanged(com.norvitix.android.BR.viewModel);
        // The fragment sets the view model under this name; the list is bound from
        // mLoyaltyRedeemLayerViewModel (the same BR.viewModel id), so it is handed on to it.
        setLoyaltyRedeemLayerViewModel(viewModel);
    }
}
