/*
 * Connects a SearchPoiViewModel to the fragment's views: its result LiveData supplies the
 * RecyclerView adapter, its tips and retry listener fill the recent-search FlowLayout, its
 * clear-visibility LiveData sets the container's visibility, and its refresh listener handles
 * clicks on hintView. Setting the view model or a change in any of the three observed LiveData
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, re-registers the LiveData under local ids 0 to 2, and updates only the views whose mask
 * matches. Bit 16, set by invalidateAll, which the constructor calls, forces every update,
 * including the one-time divider setup.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiViewModel;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.List;

public class FragmentSearchPoiBindingImpl extends FragmentSearchPoiBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only recent_hint needs an id lookup here; it lands in slot 5 of the bindings array, which
     * the constructor hands to the superclass as its TextView.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Pending work bits: 1 result adapter, 2 tips, 4 clear visibility, 8 viewModel, 16 full
     * rebind. The field starts with every bit set, and the constructor's invalidateAll then
     * narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on first use in executeBindings and reused after that, so hintView keeps the same
     * listener object while only its wrapped target changes.
     */
    private ClickWrapper mRefreshClickListener;
    private final TextView hintView;
    private final FlowLayout recentSearchLayout;

    static {
        VIEW_IDS.put(com.norvitix.android.R.id.recent_hint, 5);
    }

    public FragmentSearchPoiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, indices 0 to 5, from the view tree; the private
        // constructor assigns each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private FragmentSearchPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Slots 0, 5, 1 and 2 go to the superclass;
        // slots 3 and 4 stay in this class.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (TextView) bindings[5], (RecyclerView) bindings[1], (ConstraintLayout) bindings[2]);
        // Clears the tags mapBindings used to find each view, now that a field holds it.
        this.constraintLayout.setTag(null);
        this.hintView = (TextView) bindings[3];
        this.hintView.setTag(null);
        this.recentSearchLayout = (FlowLayout) bindings[4];
        this.recentSearchLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone satisfies every mask in executeBindings, so
            // every view is rebound.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the id that setViewModel announces; any other id returns false so the caller
        // knows it was not handled.
        if (359 == variableId) {
            this.setViewModel((SearchPoiViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(SearchPoiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25, 26 and 28, so a new view model refreshes every
            // registration and listener, but not the divider, which needs bit 16.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 for getResult, 1 for
        // getTips, 2 for getClearVisibility.
        switch (localFieldId) {
            case 0:
                return this.onChangeHintLiveData((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeTipsLiveData((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeCountLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHintLiveData(MutableLiveData<SearchPoiAdapter> HintLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and causes no rebind.
        // The two handlers below follow the same rule with bits 2 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTipsLiveData(MutableLiveData<List<QuickSearchTipModel>> TipsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeCountLiveData(LiveData<Integer> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        List<QuickSearchTipModel> tipsLiveDataGetValue = null;
        // Takes and clears the bits under the lock, so a change that arrives during the bind sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchPoiAdapter hintLiveDataGetValue = null;
        View.OnClickListener viewModelGetRefreshClickListener = null;
        View.OnClickListener retryClickListener = null;
        ClickWrapper viewModelGetRefreshClickListenerMSearchPoiViewModelWrap = null;
        int androidDatabindingViewDataBindingSafeUnboxCountLiveDataGetValue0 = 0;
        SearchPoiViewModel viewModel = this.viewModel;
        // 31 is the union of all five bits, and each inner block reads from the view model only
        // when its own mask matches.
        if ((31L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                MutableLiveData<SearchPoiAdapter> hintLiveData = null;
                if (viewModel != null) {
                    hintLiveData = viewModel.getResult();
                }

                // Also called with null, which drops the observation for local id 0 when there is
                // no view model.
                this.updateLiveDataRegistration(0, hintLiveData);
                if (hintLiveData != null) {
                    hintLiveDataGetValue = hintLiveData.getValue();
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (viewModel != null) {
                    viewModelGetRefreshClickListener = viewModel.getRefreshClickListener();
                }

                // A null refresh listener leaves the wrapped value null, so hintView's click
                // listener is cleared; otherwise the single ClickWrapper now forwards to this
                // listener.
                if (viewModelGetRefreshClickListener != null) {
                    if (this.mRefreshClickListener == null) {
                        this.mRefreshClickListener = new ClickWrapper();
                    }

                    viewModelGetRefreshClickListenerMSearchPoiViewModelWrap = this.mRefreshClickListener.wrap(viewModelGetRefreshClickListener);
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                MutableLiveData<List<QuickSearchTipModel>> tipsLiveData = null;
                if (viewModel != null) {
                    tipsLiveData = viewModel.getTips();
                    // The retry listener is read together with the tips under mask 26, because
                    // both feed bindSearchRecent.
                    retryClickListener = viewModel.getRetryClickListener();
                }

                this.updateLiveDataRegistration(1, tipsLiveData);
                if (tipsLiveData != null) {
                    tipsLiveDataGetValue = tipsLiveData.getValue();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                LiveData<Integer> countLiveData = null;
                if (viewModel != null) {
                    countLiveData = viewModel.getClearVisibility();
                }

                this.updateLiveDataRegistration(2, countLiveData);
                Integer countLiveDataGetValue = countLiveData != null ? countLiveData.getValue() : null;
                // safeUnbox turns a null value into 0, which equals View.VISIBLE, so the container
                // is shown while getClearVisibility has no value.
                androidDatabindingViewDataBindingSafeUnboxCountLiveDataGetValue0 = ViewDataBinding.safeUnbox(countLiveDataGetValue);
            }
        }

        // Example: a tips change alone sets 2, and 2 & 26 is nonzero while 2 & 24, 25, 16 and 28
        // are all 0, so only the recent-search layout is rebuilt.
        if ((24L & dirtyFlags) != 0L) {
            this.hintView.setOnClickListener(viewModelGetRefreshClickListenerMSearchPoiViewModelWrap);
        }

        if ((26L & dirtyFlags) != 0L) {
            FlowLayoutBindingAdapter.bindSearchRecent(this.recentSearchLayout, tipsLiveDataGetValue, retryClickListener);
        }

        if ((25L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(hintLiveDataGetValue);
        }

        // Only a full rebind sets the divider, since it depends on no variable.
        if ((16L & dirtyFlags) != 0L) {
            RecyclerViewBindingAdapters.bindVerticalDivider(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), com.norvitix.android.R.drawable.list_divier_e5e5e5), true);
        }

        if ((28L & dirtyFlags) != 0L) {
            this.container.setVisibility(androidDatabindingViewDataBindingSafeUnboxCountLiveDataGetValue0);
        }
    }

    /**
     * Keeps the listener object seen by the view stable while its target changes. wrap returns
     * null for a null target, so the caller can clear the view's listener.
     */
    public static class ClickWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards to the last wrapped listener; the binding installs this wrapper only after
            // wrapping a non-null one.
            this.listener.onClick(view);
        }
    }
}
