/*
 * Turns a VotingCategoryTopViewModel's five LiveData values and two Float variables into the
 * visibility, label, arrow icon, click listener and top margin of a voting category screen.
 * Setters and onFieldChange OR bits into mDirtyFlags under the object's lock and then call
 * requestRebind. executeBindings snapshots and clears that word and recomputes only the groups
 * whose mask overlaps the snapshot. It re-registers each LiveData under local ids 0 to 4 so later
 * value changes return through onFieldChange, and then writes the results to the views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel;

import java.util.List;

import com.lihang.ShadowLayout;
public class FragmentVotingCategoryTopBindingImpl extends FragmentVotingCategoryTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.scroll_view, 11);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.voting_category_filter_list, 12);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.result_list, 13);
        VIEWS_WITH_IDS.put(com.norvitix.android.R.id.scroll_top_button, 14);
    }
    @NonNull
    private final LinearLayout mBoundView0;
    @NonNull
    private final AppCompatTextView mBoundView5;
    @NonNull
    private final AppCompatImageView mBoundView6;
    @Nullable
    private OnClickListenerImpl mOnClickListener;
    // bits 0x1-0x10: view model live data, 0x20/0x40: float variables, 0x200: view model, 0x400: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVotingCategoryTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots for indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentVotingCategoryTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields; it matches the registration ids 0 to 4
        // in executeBindings and the five cases of onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.lihang.ShadowLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (RecyclerView) bindings[13], (View) bindings[14]);
        this.rlContainer.setTag(null);
        this.divider.setTag(null);
        this.shadowLayout.setTag(null);
        this.constraintContainer.setTag(null);
        this.mBoundView0 = (android.widget.LinearLayout) bindings[4];
        this.mBoundView0.setTag(null);
        this.mBoundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mBoundView5.setTag(null);
        this.mBoundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mBoundView6.setTag(null);
        this.frameContainer.setTag(null);
        this.progressBar.setTag(null);
        this.shadowLayout2.setTag(null);
        this.recyclerView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending bits, which loses nothing because
                // 0x400 falls inside every group mask in executeBindings.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 80 to 83 go to the four Float setters and 359 to setViewModel, and any other id
        // returns false. A non-null value of the wrong type throws ClassCastException from the
        // cast.
        if (83 == variableId) {
            setFloatValueB((java.lang.Float) variable);
        }
        else if (82 == variableId) {
            setFloatValueD((java.lang.Float) variable);
        }
        else if (81 == variableId) {
            setFloatValueC((java.lang.Float) variable);
        }
        else if (80 == variableId) {
            setFloatValueA((java.lang.Float) variable);
        }
        else if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Becomes Percentage in executeBindings. Among the value groups, bit 0x20 is covered only by
     * mask 0x661, so a change recomputes just the recyclerView2 margin and leaves visibility
     * alone.
     */
    @Override
    public void setFloatValueB(@Nullable java.lang.Float Percentage) {
        this.mFloatValueB = Percentage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Becomes Scale in executeBindings; like 0x20, bit 0x40 reaches only the margin computation.
     */
    @Override
    public void setFloatValueD(@Nullable java.lang.Float Scale) {
        this.mFloatValueD = Scale;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setFloatValueC(@Nullable java.lang.Float Alpha) {
        this.mFloatValueC = Alpha;
    }
    @Override
    public void setFloatValueA(@Nullable java.lang.Float Offset) {
        this.mFloatValueA = Offset;
    }
    /**
     * Bit 0x200 falls inside every mask from 0x600 up, so a new view model re-reads and
     * re-registers all five LiveData and rebuilds the click listener. Only the fixed styling,
     * guarded by 0x400 alone, is skipped.
     */
    @Override
    public void setViewModel(@Nullable com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * localFieldId is the id used with updateLiveDataRegistration: 0 is the selected keys list, 1
     * the data-loaded flag, 2 the category loading flag, 3 the scrolled-past flag and 4 the
     * expanded flag. Returning true tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<java.util.List<com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModelUnsignedShort((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCollapsed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change, and other ids return false without a rebind. Bit 0x1
     * sends the next pass through the list groups, which cover visibility and the margin.
     */
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<java.util.List<com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo>> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the frameContainer visibility group.
     */
    private boolean onChangeViewModelUnsignedShort(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUnsignedShort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects only the progressBar visibility group.
     */
    private boolean onChangeViewModelLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the shadowLayout visibility group.
     */
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the group that sets the label and arrow.
     */
    private boolean onChangeViewModelCollapsed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change arriving while the views are updated ORs into the cleared word and gets a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        java.lang.Float Percentage = mFloatValueB;
        java.lang.Float Scale = mFloatValueD;
        VotingCategoryTopViewModel ViewModel = mViewModel;
        // Each local is overwritten inside the same group whose mask later writes it to a view.
        // The exception is viewModelOnToggleClick, which stays null when the view model is null,
        // so the listener is removed.
        Drawable viewModelExpandedArrowUpArrowDown = null;
        int viewModelShadowVisibleViewVisibility = 0;
        OnClickListenerImpl viewModelOnToggleClick = null;
        int viewModelFlagVisibleViewVisibility = 0;
        java.lang.String viewModelExpandedCollapseExpand = null;
        int viewModelListVisibleViewVisibility = 0;
        boolean viewModelSearchKeysSizeGTCollapsedCount = false;
        int viewModelSearchKeysSizeGT0ViewVisibility = 0;
        int viewModelSearchKeysSizeGTCollapsedCountViewVisibility = 0;
        java.lang.Float viewModelSearchKeysSizeGTCollapsedCountScalePercentage = null;

        if ((dirtyFlags & 0x67fL) != 0) {

            // Entered for the list bit, the view model, a full rebind or either Float variable,
            // because choosing the margin needs the size comparison.
            if ((dirtyFlags & 0x661L) != 0) {
                MutableLiveData<List<SearchKeyInfo>> viewModelSearchKeys = null;
                int viewModelCollapsedCount = 0;
                List<SearchKeyInfo> viewModelSearchKeysGetValue = null;
                int viewModelSearchKeysGetValueSize = 0;

                // With a null view model the LiveData stays null and both the size and the
                // collapsed count stay 0, so 0 > 0 is false.
                if (ViewModel != null) {
                    // read viewModel.getSearchKeys()
                    viewModelSearchKeys = ViewModel.getSelectedKeysLiveData();
                    // read viewModel.getCollapsedCount()
                    viewModelCollapsedCount = ViewModel.getTagLimit();
                }
                // Id 0 routes later list changes to onChangeViewModelList. Passing null drops any
                // earlier registration, for example after setViewModel(null). LiveData is only
                // observed once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelSearchKeys);

                if (viewModelSearchKeys != null) {
                    // read viewModel.getSearchKeys().getValue()
                    viewModelSearchKeysGetValue = viewModelSearchKeys.getValue();
                }

                // A null list counts as size 0. Example: with 25 keys and a collapsed count of 20,
                // 25 > 20 is true, so the background and shadowLayout2 become VISIBLE and the margin
                // uses Scale. With 20 keys, the comparison is false: they become GONE and the
                // margin uses Percentage.
                if (viewModelSearchKeysGetValue != null) {
                    // read viewModel.getSearchKeys().getValue().size()
                    viewModelSearchKeysGetValueSize = viewModelSearchKeysGetValue.size();
                }

                // read viewModel.getSearchKeys().getValue().size() > viewModel.getCollapsedCount()
                viewModelSearchKeysSizeGTCollapsedCount = (viewModelSearchKeysGetValueSize) > (viewModelCollapsedCount);
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelSearchKeysSizeGTCollapsedCount) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x661L) != 0) {
                    if(viewModelSearchKeysSizeGTCollapsedCount) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // Visibility is recomputed only for list, view model or full-rebind changes. A
                // change to Scale or Percentage alone skips this, and the views keep their current
                // visibility.
                if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.getSearchKeys().getValue().size() > viewModel.getCollapsedCount() ? View.VISIBLE : View.GONE
                    viewModelSearchKeysSizeGTCollapsedCountViewVisibility = ((viewModelSearchKeysSizeGTCollapsedCount) ? (View.VISIBLE) : (View.GONE));

                    // read viewModel.getSearchKeys().getValue().size() > 0
                    boolean viewModelSearchKeysGetValueSizeGT0 = (viewModelSearchKeysGetValueSize) > (0);
                    // constraintContainer is shown for any non-empty list, independent of the collapsed
                    // count.
                    if(viewModelSearchKeysGetValueSizeGT0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }

                    // read viewModel.getSearchKeys().getValue().size() > 0 ? View.VISIBLE : View.GONE
                    viewModelSearchKeysSizeGT0ViewVisibility = ((viewModelSearchKeysGetValueSizeGT0) ? (View.VISIBLE) : (View.GONE));
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelListVisible = null;
                if (ViewModel != null) {
                    // read viewModel.getListVisible()
                    viewModelListVisible = ViewModel.isDataLoaded();
                }
                // Id 1 registers the data-loaded LiveData; a null or unset value unboxes to false,
                // which makes frameContainer GONE.
                updateLiveDataRegistration(1, viewModelListVisible);

                // read viewModel.getListVisible().getValue()
                boolean viewModelListVisibleGetValue = ViewDataBinding.safeUnbox(viewModelListVisible != null ? viewModelListVisible.getValue() : null);
                if(viewModelListVisibleGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read viewModel.getListVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelListVisibleViewVisibility = ((viewModelListVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelShadowVisible = null;
                if (ViewModel != null) {
                    // read viewModel.getShadowVisible()
                    viewModelShadowVisible = ViewModel.getCategoryLoadingLiveData();
                }
                // Id 2 registers the category loading LiveData, which drives progressBar; a null
                // value again unboxes to false, so the bar is GONE.
                updateLiveDataRegistration(2, viewModelShadowVisible);

                // read viewModel.getShadowVisible().getValue()
                boolean viewModelShadowVisibleGetValue = ViewDataBinding.safeUnbox(viewModelShadowVisible != null ? viewModelShadowVisible.getValue() : null);
                if(viewModelShadowVisibleGetValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }

                // read viewModel.getShadowVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelShadowVisibleViewVisibility = ((viewModelShadowVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelFlagVisible = null;
                if (ViewModel != null) {
                    // read viewModel.getFlagVisible()
                    viewModelFlagVisible = ViewModel.isScrolledPastList();
                }
                // Id 3 registers the scrolled-past LiveData, which sets shadowLayout visibility; a
                // null value means GONE.
                updateLiveDataRegistration(3, viewModelFlagVisible);

                // read viewModel.getFlagVisible().getValue()
                boolean viewModelFlagVisibleGetValue = ViewDataBinding.safeUnbox(viewModelFlagVisible != null ? viewModelFlagVisible.getValue() : null);
                if(viewModelFlagVisibleGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read viewModel.getFlagVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelFlagVisibleViewVisibility = ((viewModelFlagVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            // Rebuilt only when the view model changes or on a full rebind.
            if ((dirtyFlags & 0x600L) != 0) {
                if (ViewModel != null) {
                    // read viewModel::onToggleClick
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same reused instance, now pointing at the latest view
                    // model.
                    viewModelOnToggleClick = mOnClickListener.setValue(ViewModel);
                }
            }

            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelExpanded = null;
                if (ViewModel != null) {
                    // read viewModel.isExpanded()
                    viewModelExpanded = ViewModel.isExpanded();
                }
                // Id 4 registers the expanded LiveData. Before any value is posted it unboxes to
                // false, so the label starts as voting_top20_expand with the down arrow.
                updateLiveDataRegistration(4, viewModelExpanded);

                // read viewModel.isExpanded().getValue()
                boolean viewModelExpandedGetValue = ViewDataBinding.safeUnbox(viewModelExpanded != null ? viewModelExpanded.getValue() : null);
                if(viewModelExpandedGetValue) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }

                // read viewModel.isExpanded().getValue() ? voting_top20_collapse : voting_top20_expand
                viewModelExpandedCollapseExpand = mBoundView5.getResources().getString((viewModelExpandedGetValue) ? (com.daltelor.R.string.voting_top20_collapse) : (com.daltelor.R.string.voting_top20_expand));
                // read viewModel.isExpanded().getValue() ? o_arrow_up : o_arrow_down
                viewModelExpandedArrowUpArrowDown = AppCompatResources.getDrawable(mBoundView6.getContext(), (viewModelExpandedGetValue) ? (com.norvitix.android.R.drawable.o_arrow_up) : (com.norvitix.android.R.drawable.o_arrow_down));
            }
        }

        // Any bit of 0x661 also entered the list block above, so the comparison used here was
        // computed in this pass.
        if ((dirtyFlags & 0x661L) != 0) {
            // read viewModel.getSearchKeys().getValue().size() > viewModel.getCollapsedCount() ? scale : percentage
            viewModelSearchKeysSizeGTCollapsedCountScalePercentage = ((viewModelSearchKeysSizeGTCollapsedCount) ? (Scale) : (Percentage));
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // divider and shadowLayout2 share the size-over-collapsed-count visibility, while
            // constraintContainer needs only a non-empty list. For example, with 5 keys and a
            // collapsed count of 20, the container is VISIBLE and the other two are GONE.
            this.divider.setVisibility(viewModelSearchKeysSizeGTCollapsedCountViewVisibility);
            this.constraintContainer.setVisibility(viewModelSearchKeysSizeGT0ViewVisibility);
            this.shadowLayout2.setVisibility(viewModelSearchKeysSizeGTCollapsedCountViewVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.shadowLayout.setVisibility(viewModelFlagVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mBoundView0.setOnClickListener(viewModelOnToggleClick);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on a full rebind because every argument comes from resources: the dp1 and
            // image_corner_32dp dimensions with colors w, y, lgy and y.
            BindingAdapters.setShape(this.mBoundView0, 0, 0.0, 0.0, ((this.mBoundView0.getResources().getDimension(com.norvitix.android.R.dimen.dp1))), 0.0, ((this.mBoundView0.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_32dp))), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.mBoundView0, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.mBoundView0, com.norvitix.mpsdk.R.color.y), getColorFromResource(this.mBoundView0, com.norvitix.mpsdk.R.color.lgy), getColorFromResource(this.mBoundView0, com.norvitix.mpsdk.R.color.y), 0, 0, 0, 0);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mBoundView5, viewModelExpandedCollapseExpand);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mBoundView6, viewModelExpandedArrowUpArrowDown);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.frameContainer.setVisibility(viewModelListVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.progressBar.setVisibility(viewModelShadowVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x661L) != 0) {
            // Only the first margin argument is given, either Scale or Percentage; a Float that
            // was never set is passed as null.
            BindingAdapters.setMargins(this.recyclerView2, viewModelSearchKeysSizeGTCollapsedCountScalePercentage, null, null, null);
        }
    }

    /**
     * Holds the current view model so one listener instance can be reused across rebinds, and
     * forwards each click with its view to onToggleClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel value;
        public OnClickListenerImpl setValue(com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller remove the listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggleClick(arg0);
        }
    }

    @Override
    public void setCardCornerRadius(@Nullable Object cardCornerRadius) {
        this.mCardCornerRadius = cardCornerRadius;
    }

    @Override
    public void setCornerRadius(@Nullable Object cornerRadius) {
        this.mCornerRadius = cornerRadius;
    }

    @Override
    public void setRoundCornerRadius(@Nullable Object roundCornerRadius) {
        this.mRoundCornerRadius = roundCornerRadius;
    }

    @Override
    public void setSpacing(@Nullable Object spacing) {
        this.mSpacing = spacing;
    }
}
