/*
 * Binds a report bottom sheet to a ReportSpamViewModel. One tagged view gets a click handler that
 * forwards to the model and, on a full rebind, a rounded, shadowed shape background. setViewModel
 * sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags. executeBindings reads and clears
 * these bits, builds or reuses a single listener object and applies the shape. There are no nested
 * layouts or observed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.report.ReportSpamViewModel;

public class BottomSheetReportSpamBindingImpl extends BottomSheetReportSpamBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 hold the root and the clickable view; the ids map the rest to slots 2 to 5 of
     * a 6-element bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Kept across passes, so each rebind points one listener at the current model instead of
     * allocating a new one.
     */
    private OnClickListenerImpl mViewModelListener;

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ReportSpamViewModel viewModel;

        public OnClickListenerImpl setViewModel(ReportSpamViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings clear the click listener
            // instead of installing one that would call into null.
            return viewModel == null ? null : this;
        }

        public void onClick(View arg0) {
            // Every listener actually installed holds a non-null model, because setViewModel
            // returns null otherwise.
            this.viewModel.onClick(arg0);
        }
    }

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.bottomSheetLayout, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.ivClose, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.tvReportHeader, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.rvReport, 5);
    }

    public BottomSheetReportSpamBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetReportSpamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[4]);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, so the next pass rebinds the listener (mask 3) and the shape (mask 2).
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 361 is accepted; any other id returns false and changes nothing.
        if (361 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ReportSpamViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ReportSpamViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORed so that a pending full-rebind bit survives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReportSpamViewModel viewModel = this.mViewModel;
        // With a null model no listener is built, so the local stays null and the view's listener
        // is cleared below.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener2 = this.mViewModelListener;
            if (this.mViewModelListener == null) {
                viewModelOnClickAndroidViewViewOnClickListener2 = new OnClickListenerImpl();
                this.mViewModelListener = viewModelOnClickAndroidViewViewOnClickListener2;
            }
            viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener2.setViewModel(viewModel);
        }
        // For example, after setViewModel(null) the flags are 1, so 1 & 3 is non-zero and
        // setOnClickListener(null) runs; the shape block is skipped because 1 & 2 is zero.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 2) != 0) {
            // Rounded, shadowed background for the clickable view
            BindingAdapters.setShape(this.mboundView1, 0, 0.0, 0.0, 0.0, 0.0,
                    this.mboundView1.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp),
                    0.0, 0.0, 0.0, 0.0, getColorFromResource(this.mboundView1, com.norvitix.mpsdk.R.color.y), 0,
                    getColorFromResource(this.mboundView1, com.norvitix.mpsdk.R.color.button_shadow_color), 0, 0,
                    0, getColorFromResource(this.mboundView1, com.norvitix.mpsdk.R.color.gy), 0);
        }
    }
}
