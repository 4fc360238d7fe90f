/*
 * Shows the RewardHeaderViewModel's title in the layout's only TextView. Dirty bit 1 means the
 * view model was replaced and 2 means full invalidation; executeBindings takes and clears them
 * under the lock and rewrites the text when either is set. The click listener setter stores the
 * value without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.emenu.adapter.RewardHeaderViewModel;

public class ItemShortReviewEditPhotoBindingImpl extends ItemShortReviewEditPhotoBinding {
    private long dirtyFlags;
    private final LinearLayout linearLayout;
    private final TextView textView;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ItemShortReviewEditPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the LinearLayout root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemShortReviewEditPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, so the title is read only during a rebind; a title
        // change inside the same model shows only after the model is set again or invalidateAll
        // runs.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        this.linearLayout = (LinearLayout)bindings[0];
        this.linearLayout.setTag((Object)null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean varId = true;
        // 359 is the id setRewardHeaderViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (359 == variableId) {
            this.setRewardHeaderViewModel((RewardHeaderViewModel)variable);
        } else {
            varId = false;
        }

        return varId;
    }

    @Override
    public void setRewardHeaderViewModel(RewardHeaderViewModel rewardHeaderViewModel) {

        this.rewardHeaderViewModel = rewardHeaderViewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies within the mask 3 that executeBindings checks, so the constructor's call
            // ensures a first text write.
            dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        RewardHeaderViewModel viewModel = this.rewardHeaderViewModel;
        String headerText = null;
        // A null view model leaves headerText null, so setText clears the TextView rather than
        // keeping old text.
        if ((flags & 3L) != 0L && viewModel != null) {
            headerText = viewModel.getTitle();
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, headerText);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field callbacks never request a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.onClickListener = onClickListener;
    }
}
