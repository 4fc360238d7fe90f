/*
 * Drives the visibility of a journal media list screen from three Boolean LiveData values on
 * JournalMediaListViewModel: whether the list is empty, whether it is loading, and whether the
 * list should be hidden. Setting the view model, or any change in an observed value, sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock. It reads and re-registers only the LiveData those bits call for, and sets View.VISIBLE or
 * View.GONE on the empty-state layout, the swipe-refresh container and the recycler view. The
 * loading value is read only while the list is empty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.profile.media.JournalMediaListViewModel;

public class FragmentJournalMediaListBindingImpl extends FragmentJournalMediaListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 7 of the array that mapBindings fills; the constructor then
     * reads slots 0 to 7 by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayoutCompat linearLayout;
    private final RelativeLayout rootLayout;
    /**
     * Bits: 1 isEmpty, 2 isLoading, 4 hideList, 8 the view model, 16 a full refresh. Starting at
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 16.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.no_result_icon, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.no_result_title, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.upload_button, 7);
    }

    public FragmentJournalMediaListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentJournalMediaListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 3 is the number of LiveData observer slots, matching local field ids 0 to 2 in
        // onFieldChange.
        super(dataBindingComponent, view, 3, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1], (Button) bindings[3], (View) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.linearLayout = (LinearLayoutCompat) bindings[2];
        this.linearLayout.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        setRootTag(view);
        // Schedules the first pass, so every value is read even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask executeBindings tests (31, 27, 28), so the next pass recomputes
            // all three visibilities.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 359 is routed to setViewModel. Other ids return false so the caller knows the
        // variable is not held here.
        if (359 != variableId) {
            handled = false;
        } else {
            setViewModel((JournalMediaListViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setViewModel(JournalMediaListViewModel journalMediaListViewModel) {
        this.viewModel = journalMediaListViewModel;
        synchronized (this) {
            // Bit 8 is in both masks 27 and 28, so a new view model re-reads and re-registers all
            // three LiveData. A null one leaves each slot without a source.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 isEmpty, 1 isLoading, 2
        // hideList. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeData1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeData2((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData0(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in mask 27, so an isEmpty change redoes the empty-state choice and
            // leaves the recycler view alone.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeData1(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is also in mask 27. A loading change reruns the empty-state check, and loading
            // is then read only if isEmpty is true.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeData2(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is only in mask 28, so a hideList change touches just the recycler view.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isEmpty;
        boolean showEmptyLayout;
        int listVisibility;
        int emptyLayoutVisibility;
        int contentVisibility;
        androidx.lifecycle.LiveData<java.lang.Boolean> isEmptyData;
        MutableLiveData<java.lang.Boolean> isLoadingData;
        MutableLiveData<java.lang.Boolean> hideListData;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JournalMediaListViewModel journalMediaListViewModel = this.viewModel;
        // 31 is the union of every bit set from outside. With none set, the defaults below are
        // never applied.
        if ((31 & dirtyFlags) != 0) {
            long emptyFlags = dirtyFlags & 27;
            if (emptyFlags != 0) {
                if (journalMediaListViewModel != null) {
                    isEmptyData = journalMediaListViewModel.getIsEmpty();
                } else {
                    isEmptyData = null;
                }
                // Re-observes slot 0 on the LiveData the view model now returns; a null argument
                // leaves the slot unobserved.
                updateLiveDataRegistration(0, isEmptyData);
                isEmpty = ViewDataBinding.safeUnbox(isEmptyData != null ? isEmptyData.getValue() : null);
                if (emptyFlags != 0) {
                    if (isEmpty) {
                        // 0x1000 marks an empty list and is the only high bit read later, to
                        // decide whether loading must be fetched. 0x800 and the other high bits
                        // are not read again.
                        dirtyFlags |= 0x1000;
                    } else {
                        dirtyFlags |= 0x800;
                    }
                }
            } else {
                isEmpty = false;
            }
            // 28 = 4 | 8 | 16: hideList changed, view model replaced, or full refresh.
            long hideListFlags = dirtyFlags & 28;
            if (hideListFlags != 0) {
                if (journalMediaListViewModel != null) {
                    hideListData = journalMediaListViewModel.getHideList();
                } else {
                    hideListData = null;
                }
                updateLiveDataRegistration(2, hideListData);
                boolean hideList = ViewDataBinding.safeUnbox(hideListData != null ? hideListData.getValue() : null);
                if (hideListFlags != 0) {
                    if (hideList) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // Example: hideList true gives GONE. A null view model or null value unboxes to
                // false and gives VISIBLE.
                if (hideList) {
                    listVisibility = View.GONE;
                } else {
                    listVisibility = View.VISIBLE;
                }
            } else {
                listVisibility = View.VISIBLE;
            }
        } else {
            listVisibility = View.VISIBLE;
            isEmpty = false;
        }
        // The loading state is only read while the list is empty.
        if ((4096 & dirtyFlags) != 0) {
            if (journalMediaListViewModel != null) {
                isLoadingData = journalMediaListViewModel.isLoading();
            } else {
                isLoadingData = null;
            }
            updateLiveDataRegistration(1, isLoadingData);
            // A true loading value keeps the empty layout hidden, so a refresh in progress shows
            // the swipe-refresh content instead.
            showEmptyLayout = !ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
        } else {
            showEmptyLayout = false;
        }
        if ((dirtyFlags & 27) != 0) {
            // Example: isEmpty false forces false whatever loading says. isEmpty true with
            // isLoading false gives true, so the empty layout turns VISIBLE and swipeRefresh GONE.
            if (!isEmpty) {
                showEmptyLayout = false;
            }
            if ((dirtyFlags & 27) != 0) {
                if (showEmptyLayout) {
                    dirtyFlags = dirtyFlags | 64 | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 32 | 512;
                }
            }
            if (showEmptyLayout) {
                contentVisibility = View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
            // The two values are always opposite, so exactly one of the empty layout and the
            // swipe-refresh container is shown.
            emptyLayoutVisibility = showEmptyLayout ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach a view, because the setVisibility calls below test the
            // same mask 27.
            emptyLayoutVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 27) != 0) {
            this.linearLayout.setVisibility(emptyLayoutVisibility);
            this.swipeRefresh.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            // Set apart from the empty-state pair, so the list can be hidden while swipeRefresh
            // stays visible.
            this.recyclerView.setVisibility(listVisibility);
        }
    }
}
