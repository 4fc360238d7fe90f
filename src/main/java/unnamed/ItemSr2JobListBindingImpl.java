/*
 * Binds a job list section: a progress bar follows the view model's loading LiveData and a
 * recycler view takes the value of its result LiveData as adapter. A title-view link shows a
 * count-based text and appears only when the total count exceeds the adapter's items. The two
 * LiveData objects are observed through local slots 0 and 1, and their changes arrive in
 * onFieldChange as dirty bits 0x1 and 0x2; setTotalCount sets 0x4, setViewModel 0x8 and
 * invalidateAll 0x10. executeBindings clears the flags, re-registers and re-reads the LiveData
 * whose inputs changed, then updates only the affected views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.sr2.job.Sr2JobListViewModel;

public class ItemSr2JobListBindingImpl extends ItemSr2JobListBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These four slots are found by id alone and get no tag reset in the constructor; slots 0 to 3
     * come from mapBindings' bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.tvSr2JobListTitle, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.guideLineLeftSr2Job, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.guideLineRightSr2Job, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.guideLineTopSr2Job, 7);
    }

    // views
    private final ConstraintLayout constraintRoot;

    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    public ItemSr2JobListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private ItemSr2JobListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching the jobs and loading LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 2
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 151 and 359 are handled; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (151 == variableId) {
            setTotalCount((Integer) variable);
        } else if (359 == variableId) {
            setViewModel((Sr2JobListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTotalCount(Integer TotalCount) {
        this.totalCount = TotalCount;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setViewModel(Sr2JobListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the jobs LiveData and 1 the loading LiveData, matching the slot
        // numbers passed to updateLiveDataRegistration; a true result leads ViewDataBinding to
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onJobsChanged((MutableLiveData<JobItemAdapter>) object, fieldId);
            case 1:
                return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onJobsChanged(MutableLiveData<JobItemAdapter> viewModelJobs, int fieldId) {
        // Only field id 0 marks the adapter bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        int titleViewVisibility = 0;
        java.lang.String seeAllJobsText = null;
        int totalCountUnboxed = 0;
        MutableLiveData<java.lang.Boolean> viewModelLoading1 = null;
        MutableLiveData<JobItemAdapter> viewModelJobs = null;
        JobItemAdapter viewModelJobsGetValue = null;
        Integer totalCount = this.totalCount;
        Sr2JobListViewModel viewModel = this.viewModel;

        // Mask 0x1d is jobs, totalCount, viewModel or a full refresh; these feed the title
        // visibility, so totalCount is unboxed here, with null becoming 0.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The link text needs only totalCount or a full refresh (0x14), so an adapter change
            // alone does not rebuild it.
            if ((dirtyFlags & 0x14L) != 0) {
                // read titleView.getResources().getString(R.string.job_sr2_see_all_jobs,totalCount)
                seeAllJobsText = titleView.getResources().getString(com.daltelor.R.string.job_sr2_see_all_jobs, totalCount);
            }
            // read safeUnbox(totalCount)
            totalCountUnboxed = ViewDataBinding.safeUnbox(totalCount);
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.Jobs
                    viewModelJobs = viewModel.getResult();
                }
                // Slot 0 is re-registered on each pass through this block, so the binding follows
                // whatever LiveData the current view model returns; with no view model, null is
                // passed and no adapter is read.
                updateLiveDataRegistration(0, viewModelJobs);

                if (viewModelJobs != null) {
                    // read ViewModel.Jobs.getValue()
                    viewModelJobsGetValue = viewModelJobs.getValue();
                }

                int viewModelJobs1 = 0;
                if (viewModelJobsGetValue != null) {
                    // read ViewModel.Jobs.getValue().getItemCount()
                    viewModelJobs1 = viewModelJobsGetValue.getItemCount();
                }
                // read safeUnbox(totalCount)>ViewModel.Jobs.getValue().getItemCount()
                boolean viewModelJobs2 = totalCountUnboxed > viewModelJobs1;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelJobs2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read (safeUnbox(totalCount)>ViewModel.Jobs.getValue().getItemCount())?View.VISIBLE:View.GONE
                titleViewVisibility = viewModelJobs2 ? View.VISIBLE : View.GONE;
            }

            // Mask 0x1a is loading, viewModel or a full refresh; a missing view model or a null
            // loading value unboxes to false, which hides the progress bar.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.Loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading1);

                java.lang.Boolean viewModelLoading = null;
                if (viewModelLoading1 != null) {
                    // read ViewModel.Loading.getValue()
                    viewModelLoading = viewModelLoading1.getValue();
                }
                // read safeUnbox(ViewModel.Loading.getValue())
                boolean viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoading);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read safeUnbox(ViewModel.Loading.getValue())?View.VISIBLE:View.GONE
                progressBarVisibility = viewModelLoadingUnboxed ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter is set under 0x19 (jobs, viewModel or a full refresh) and may be null,
            // which clears the list; a totalCount change alone leaves the adapter as it is.
            this.recyclerView.setAdapter(viewModelJobsGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, seeAllJobsText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh and
            // later passes skip it.
            this.titleView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int __internalId, View v) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        Sr2JobListViewModel viewModel = this.viewModel;

        viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            // Clicks that arrive before a view model is set are dropped.
            viewModel.onClick(v);
        }
    }

    @Override
    public void setValue(@Nullable Integer value) {
        // Stores the value without raising a dirty bit or requesting a rebind, so no view changes
        // when this is called.
        this.mValue = value;
    }
}
