/*
 * Binds a search-filter screen to a FilterSearchFilterBaseViewModel. It keeps the search field and
 * the model's keyword LiveData in step in both directions and shows the clear button from a second
 * LiveData. mDirtyFlags bits: 0x1 keyword changed, 0x2 clear-button visibility changed, 0x4 view
 * model replaced, 0x8 full invalidate. LiveData callbacks and setViewModel set these bits under
 * the lock. executeBindings snapshots them, moves the observers and updates only the views whose
 * masks match.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterBaseViewModel;

public class FragmentFilterSearchFilterBindingImpl extends FragmentFilterSearchFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the ids to slots 5 to 11 of the 12-slot array; slots 0 to 4 are the root and the
        // views reached by binding tags.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.continue_btn, 7);
        sViewsWithIds.put(R.id.shadow, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.clear_button, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.reset_button, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.close_button, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private InverseBindingListener keywordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String keywordEditTextText = TextViewBindingAdapter.getTextString(searchEditText);
            FilterSearchFilterBaseViewModel viewModel = FragmentFilterSearchFilterBindingImpl.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> itemKeyword = viewModel.getKeyword();
                if (itemKeyword != null) {
                    itemKeyword.setValue(keywordEditTextText);
                }
            }
        }
    };
    private long mDirtyFlags;

    private FragmentFilterSearchFilterBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 2 reserves two observed slots: 0 for the keyword LiveData and 1 for the clear-button
        // visibility LiveData, matching onFieldChange.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[3], (RecyclerView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[2], (View) bindings[8], (SwipeRefreshLayout) bindings[5], (View) bindings[9], (View) bindings[10], (View) bindings[11]);
        // -1 marks everything dirty until invalidateAll, below, narrows the flags to the
        // full-invalidate bit.
        mDirtyFlags = -1L;
        backButton.setTag(null);
        clearKeywordButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        actionButton.setTag(null);
        searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentFilterSearchFilterBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, FragmentFilterSearchFilterBindingImpl.sIncludes, FragmentFilterSearchFilterBindingImpl.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask executeBindings tests (0xf, 0xd, 0xe), so this one bit
            // refreshes both values and reinstalls the shapes and the watcher.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 359 is accepted, and it sets the view model; any other id returns false and
        // changes nothing.
        if (359 == variableId) {
            setViewModel((FilterSearchFilterBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final FilterSearchFilterBaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both LiveData from the new model and move the
            // observers onto them. Passing null empties the views and unregisters the observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeKeyword((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeClearKeywordBtnVisible((LiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeKeyword(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClearKeywordBtnVisible(final LiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String keywordPValToString = null;
        int clearKeywordBtnVisibilityPViewModelGetClearKeywordBtnVisibleGetValueFViewGONEVISIBLE = 0;
        final FilterSearchFilterBaseViewModel viewModel = this.viewModel;
        // Example: a keyword change alone gives 0x1, which passes 0xd but not 0xe, so only the
        // text is reloaded. A new view model gives 0x4, which passes both masks.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableLiveData<String> keywordP = null;
                if (viewModel != null) {
                    keywordP = viewModel.getKeyword();
                }
                // Points observer slot 0 at the current LiveData and drops the one from any
                // earlier model; null just unregisters it.
                updateLiveDataRegistration(0, keywordP);
                if (keywordP != null) {
                    keywordPValToString = keywordP.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<Integer> clearKeywordBtnVisibilityP = null;
                if (viewModel != null) {
                    clearKeywordBtnVisibilityP = viewModel.getClearKeywordBtnVisible();
                }
                updateLiveDataRegistration(1, clearKeywordBtnVisibilityP);
                int clearKeywordBtnVisibilityPViewModelGetClearKeywordBtnVisibleGetValue = 0;
                if (clearKeywordBtnVisibilityP != null) {
                    // safeUnbox turns a null value into 0. The raw integer then goes straight to
                    // setVisibility, so null gives View.VISIBLE (0) and 8 gives View.GONE.
                    clearKeywordBtnVisibilityPViewModelGetClearKeywordBtnVisibleGetValue = ViewDataBinding.safeUnbox(clearKeywordBtnVisibilityP.getValue());
                }
                clearKeywordBtnVisibilityPViewModelGetClearKeywordBtnVisibleGetValueFViewGONEVISIBLE = clearKeywordBtnVisibilityPViewModelGetClearKeywordBtnVisibleGetValue;
            }
        }
        if ((0x8L & dirtyFlags) != 0L) {
            BindingAdapters.setShape(backButton, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, getColorFromResource(backButton, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(backButton, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            BindingAdapters.setShape(clearKeywordButton, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, getColorFromResource(clearKeywordButton, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(clearKeywordButton, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            BindingAdapters.setShape(actionButton, 0, 0.0, 0.0, 0.0, 0.0, actionButton.getResources().getDimension(R.dimen.image_corner_8dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(actionButton, com.norvitix.mpsdk.R.color.y), 0, getColorFromResource(actionButton, com.norvitix.mpsdk.R.color.button_shadow_color), 0, 0, 0, 0, 0);
            // The watcher is attached only on a full pass. The setText later in this same pass
            // therefore already runs with the watcher in place.
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, this.keywordWatcher);
        }
        if ((0xeL & dirtyFlags) != 0L) {
            clearKeywordButton.setVisibility(clearKeywordBtnVisibilityPViewModelGetClearKeywordBtnVisibleGetValueFViewGONEVISIBLE);
        }
        if ((0xdL & dirtyFlags) != 0L) {
            // Uses the value captured above rather than re-reading the LiveData, so the text
            // matches the snapshot this pass was built from.
            TextViewBindingAdapter.setText(searchEditText, keywordPValToString);
        }
    }
}
