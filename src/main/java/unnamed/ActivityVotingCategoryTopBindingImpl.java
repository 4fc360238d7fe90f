/*
 * Binds one String LiveData from the view model, getTitleLiveData(), to titleView. It uses one
 * observer slot and three dirty bits: 0x1 for a value change, 0x2 for a new model and 0x4 for a
 * full rebind. Any pass that sees a bit re-reads the LiveData, re-registers its observer and
 * resets the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Binds the view model's text LiveData to titleView.
 */
public class ActivityVotingCategoryTopBindingImpl extends ActivityVotingCategoryTopBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll overwrites the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 2);
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 3);
    }

    public ActivityVotingCategoryTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 for the root, 1 for titleView, 2 and 3 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityVotingCategoryTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData slots, the only slot onFieldChange accepts.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (AppCompatTextView) bindings[1], (NorviTixToolBar) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. executeBindings masks with 7, which includes it.
            this.mDirtyFlags = 4;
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
        // Only id 359 is accepted; others return false.
        if (359 == variableId) {
            setViewModel((VotingCategoryTopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VotingCategoryTopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed source; other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((LiveData<String>) object, fieldId);
    }

    private boolean onChangeViewModel(LiveData<String> LiveData, int fieldId) {
        // Only fieldId 0 marks the value bit and requests a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        String str = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<String> viewModelText = null;
        VotingCategoryTopViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so a new value, a new model or a full rebind all re-read
        // the title.
        if (!((dirtyFlags & 7) == 0)) {
            if (viewModel != null) {
                viewModelText = viewModel.getTitleLiveData();
            }
            // A null source, as when there is no model, drops the earlier observer.
            updateLiveDataRegistration(0, viewModelText);
            if (viewModelText != null) {
                str = (String) viewModelText.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: with no model, or a null value, str stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
