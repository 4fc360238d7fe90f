/*
 * Binds a fragment layout (a root layout, a progress bar, a swipe-refresh container and a recycler
 * view) to a voting listing view model. Its only changing output is the progress bar, shown while
 * the model's loading LiveData holds true. Setting the model, or a change in that LiveData, ORs a
 * bit into dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the instance lock, re-registers the LiveData observer in slot 0 and applies the
 * visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel;

public class FragmentVotingSr1ListingBindingImpl extends FragmentVotingSr1ListingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Bit set of pending work: 0x1 means the loading LiveData changed, 0x2 a new view model and
	 * 0x4 a full invalidate. Starting at -1 marks everything pending until the constructor's
	 * invalidateAll overwrites it with 0x4.
	 */
	private long dirtyFlags=-1;

	static {
        includedLayouts = null;
        // These views are found by id rather than by tag: the swipe-refresh layout lands in
        // binding slot 2 and the recycler view in slot 3, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

	public FragmentVotingSr1ListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 sizes the bindings array for slots 0 to 3; slots 0 and 1 hold the root layout and
		// the progress bar.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
	}
	
	private FragmentVotingSr1ListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, slot 0, which the loading LiveData uses.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0], (ProgressBar) bindings[1]
            , (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs, so earlier bits are replaced by the full-refresh
				// bit; 0x4 falls inside the 0x7 mask, so the next pass recomputes everything.
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        // Only variable id 359 maps to the view model; any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (359 == variableId) {
            setViewModel((VotingSr1ListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
	}

	@Override
	public void setViewModel(@Nullable VotingSr1ListingViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(359);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			    return onLiveDataChanged((MutableLiveData<java.lang.Boolean>) object, fieldId); 
		}
		return false;
	}
	private boolean onLiveDataChanged(MutableLiveData<java.lang.Boolean> isLoading, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
				    // Only field id 0, the LiveData value itself, marks the binding dirty; any
				    // other field id returns false and no rebind follows.
				    dirtyFlags |= 0x1L;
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
			// Copying and zeroing under the lock means a change arriving during this pass sets
			// fresh bits and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0x0L;
		}
		int viewModelIsLoadingVISIBLEGONE = 0;
		java.lang.Boolean viewModelIsLoadingGetValue = null;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
		com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x7L) != 0) {



				if (viewModel != null) {
					// read viewModel.isLoading()
					viewModelIsLoading = viewModel.isLoading();
				}
				// Re-registering on each pass moves the observer to whatever LiveData the current
				// model returns, or drops it when the model or its LiveData is null.
				updateLiveDataRegistration(0, viewModelIsLoading);


				if (viewModelIsLoading != null) {
					// read viewModel.isLoading().getValue()
					viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
				}

				// a missing value counts as false
				boolean viewModelIsLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
				if ((dirtyFlags & 0x7L) != 0) {
					if(viewModelIsLoadingGetValueBoolean) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}
			// A value of true gives View.VISIBLE; false or null gives View.GONE, so the bar stays
			// hidden when there is no model.
			viewModelIsLoadingVISIBLEGONE = (((viewModelIsLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.progressBar.setVisibility(viewModelIsLoadingVISIBLEGONE);
		}
	}
}
