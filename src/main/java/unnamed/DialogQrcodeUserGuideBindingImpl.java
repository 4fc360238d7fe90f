/*
 * Data binding for the QR code user guide dialog that keeps the view pager's adapter in step with
 * the view model's pages LiveData. Setting a view model, or a change in that LiveData's value,
 * marks a dirty bit and requests a rebind. executeBindings then reads the current adapter and
 * hands it to viewPager. Dirty bits are read and cleared under the object's lock, so a change that
 * arrives during a pass schedules another pass instead of being lost.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.norvitix.android.ui.activity.qrcode.QrCodeUserGuideViewModel;
import com.zhpan.indicator.IndicatorView;

public class DialogQrcodeUserGuideBindingImpl extends DialogQrcodeUserGuideBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the indicator (slot 2) and the back button (slot 3) are found by id; the root and the
     * pager fill the remaining slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    // bit 0: adapter LiveData changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.indicatorView, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.back, 3);
    }

    public DialogQrcodeUserGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, matching the casts below: 0 root, 1 view pager, 2 indicator, 3 back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private DialogQrcodeUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the pages LiveData that executeBindings registers.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (IndicatorView) bindings[2]
                , (ViewPager2) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        viewPager.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets the adapter even before a view
        // model arrives; that adapter is null until one does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them, because 0x4 alone already falls
            // inside the 0x7 mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id reports false, so the caller can tell that the variable was not handled
        // here.
        if (359 == variableId) {
            setViewModel((QrCodeUserGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(QrCodeUserGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the pages LiveData, is registered, so any other field id is not this
        // binding's.
        return onChangeViewModelAdapter((LiveData<QrCodeUserGuideViewModel.GuidePagerAdapter>) object, fieldId);
    }

    private boolean onChangeViewModelAdapter(LiveData<QrCodeUserGuideViewModel.GuidePagerAdapter> viewModelAdapter, int fieldId) {
        // Field id 0 marks a change in the LiveData's value, and only that change sets the adapter
        // bit.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QrCodeUserGuideViewModel viewModel = mViewModel;
        LiveData<QrCodeUserGuideViewModel.GuidePagerAdapter> viewModelAdapter = null;
        QrCodeUserGuideViewModel.GuidePagerAdapter viewModelAdapterValue = null;

        // Each of bits 0x1, 0x2 and 0x4 leads to the same work, because every one of them affects
        // only the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelAdapter = viewModel.getPages();
            }
            // Called even when the view model or its LiveData is null: registering null drops the
            // observer left from a previous view model, so that stale LiveData stops marking this
            // binding dirty.
            updateLiveDataRegistration(0, viewModelAdapter);

            if (viewModelAdapter != null) {
                viewModelAdapterValue = viewModelAdapter.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, a null LiveData and a LiveData with no value all arrive here as a
            // null adapter.
            this.viewPager.setAdapter(viewModelAdapterValue);
        }
    }
}
