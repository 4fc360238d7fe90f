/*
 * Binds four variables (click listener, title, adapter and showReward) to the views of a reward
 * point layout. Each setter stores its value, sets its own bit in mDirtyFlags under a lock,
 * notifies the property change and requests a rebind. executeBindings then takes and clears those
 * flags and pushes only the changed values: the listener onto the frame layout, the title (or a
 * default string when null) onto the title text, the adapter onto the recycler view, and
 * showReward into the divider's visibility. The constructor ends with invalidateAll, so the first
 * pass binds everything.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RewardPointLayoutBinding extends RewardPointBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(com.norvitix.android.R.id.reward_title_layout, 5);
        viewIdToIndex.put(com.norvitix.android.R.id.reward_point_list_root, 6);
        viewIdToIndex.put(com.norvitix.android.R.id.ui_icon_earnpoint, 7);
    }
    @NonNull
    private final android.widget.TextView rewardTitle;

    public RewardPointLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }
    /**
     * The title view at index 2 is kept in this class's own field instead of being passed to the
     * superclass.
     */
    private RewardPointLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // Each mapped view's tag is cleared once the view has been found.
        this.divider.setTag(null);
        this.frameLayout.setTag(null);
        this.parentFrame.setTag(null);
        this.rewardTitle = (android.widget.TextView) bindings[2];
        this.rewardTitle.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask checked in executeBindings (0x11, 0x12, 0x14,
                // 0x18), so one bit refreshes all views. Assigning rather than OR-ing loses
                // nothing, because this bit already covers every view.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false and changes nothing. Each accepted id is the same one its
        // setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (264 == variableId) {
            // A variable of the wrong type fails here with ClassCastException.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (292 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAdapter((RewardPointAdapter) variable);
        }
        else if (301 == variableId) {
            setShowReward((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The bits are 0x1 for the listener, 0x2 for the title, 0x4 for the adapter and 0x8 for
        // showReward.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RewardPointAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowReward(@Nullable java.lang.Boolean ShowReward) {
        this.showReward = ShowReward;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock, so a setter call made during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a value changed mid-pass is not mixed with older ones.
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        RewardPointAdapter adapter = this.adapter;
        java.lang.Boolean showReward = this.showReward;
        int dividerAndroidGoneShowReward = 0;
        boolean titleNull = false;
        boolean showRewardBoolean = false;
        boolean showRewardNull = false;
        boolean showRewardAndroidGoneShowReward = false;
        // Mask 0x12 is the title bit or the invalidate-all bit. The derived bits 0x20 and 0x40
        // live only in the local copy.
        if ((dirtyFlags & 0x12L) != 0) {
            titleNull = (title) == (null);
            if ((dirtyFlags & 0x12L) != 0) {
                if (titleNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null Boolean into false.
            showRewardBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showReward);
            if ((dirtyFlags & 0x18L) != 0) {
                if (showRewardBoolean) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null title is replaced by a string resource; an empty string is kept as is.
            title = titleNull ? rewardTitle.getResources().getString(com.daltelor.R.string.takeaway_reward_title) : title;
        }
        // Bit 0x200 is set only when showRewardBoolean is false, so the null check runs only in
        // that case.
        if ((dirtyFlags & 0x200L) != 0) {
            showRewardNull = (showReward) == (null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The divider hides only for an explicit FALSE. For example, null unboxes to false,
            // sets 0x200, makes showRewardNull true and gives VISIBLE, while Boolean.FALSE leaves
            // showRewardNull false and gives GONE.
            showRewardAndroidGoneShowReward = showRewardBoolean ? showRewardBoolean : showRewardNull;
            if ((dirtyFlags & 0x18L) != 0) {
                if (showRewardAndroidGoneShowReward) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            dividerAndroidGoneShowReward = ((showRewardAndroidGoneShowReward) ? View.VISIBLE : View.GONE);
        }
            if ((dirtyFlags & 0x18L) != 0) {
                this.divider.setVisibility(dividerAndroidGoneShowReward);
            }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null listener is passed through as well.
            this.frameLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardTitle, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): adapter
        flag 3 (0x8L): showReward
        flag 4 (0x10L): null
        flag 5 (0x20L): title != null
        flag 6 (0x40L): title == null
        flag 7 (0x80L): divider android.view.View.GONE
        flag 8 (0x100L): divider android.view.View.VISIBLE
        flag 9 (0x200L): !showReward
        flag 10 (0x400L): showReward
    flag mapping end*/
}
