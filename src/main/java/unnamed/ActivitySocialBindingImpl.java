/*
 * Binds a view model's avatar URL LiveData (getAvatarUrl()) and a boolean LiveData
 * (isDefaultAvatar()) to a collapsing-toolbar layout. setViewModel and the two LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the same lock. It re-reads both LiveData from the current model and re-registers
 * their observers in slots 0 and 1. Finally it pushes image, visibility and listener updates only
 * to the views whose bits were set. Clicks on titleText and iconImage return through onItemClick,
 * which calls setLoginAvatar() on whatever model is attached at click time.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel;
/**
 * Implements the click listener interface itself, so both ClickCallback instances can route back
 * into onItemClick with their own source ids.
 */
public class ActivitySocialBindingImpl extends ActivitySocialBinding implements ClickCallback.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.appbar, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.header_layout, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.constraintLayoutToolbar, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.scroll_visible_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.ivBtnQA, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.ivBtnPlus, 13);
        // This id is resolved from a different R class than every other entry here, so renaming it
        // there breaks this lookup.
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_sheet_button, 15);
    }
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: 0x1 image url, 0x2 visibility, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivitySocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 is the size of the bindings array: one slot for each tagged view (0 to 5) and each
        // mapped id (6 to 15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private  ActivitySocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // 2 is the number of LiveData slots this binding observes, matching cases 0 and 1 of
        // onFieldChange. Each cast assumes the view at that slot has that type, so a layout change
        // must keep the indices in step.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (View) bindings[15]);
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // The final callbacks must exist before invalidateAll queues the first pass that attaches
        // them.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Replaces the initial -1 with the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 is enough, because both executeBindings masks include it: 0xd is
            // 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. So every branch runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or LiveData change until the next executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 361 is accepted. Any other id returns false and changes nothing.
        if (361 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded. Bit 0x4 re-runs
        // both read branches, which also moves both observers onto the new model's LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for getAvatarUrl(), 1
        // for isDefaultAvatar(). Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onUrlChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onUrlChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelOnImageUrl, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true asks the base class for a rebind; false
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOnIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives mid-pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewModelImageUrl = null;
        int viewModelIsVisibleViewGONEViewVISIBLE1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisible = null;
        com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageUrl1 = null;
        boolean viewModelIsVisibleBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // A visibility-only change (0x2) skips this branch, so it does not reload the avatar
            // URL.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl1 = viewModel.getAvatarUrl();
                }
                // Points slot 0 at the current LiveData and replaces any earlier source. With no
                // model the source is null and the old observer is dropped, so a replaced model's
                // LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelImageUrl1);
                if (viewModelImageUrl1 != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrl = viewModelImageUrl1.getValue();
                }
            }
            // A URL-only change (0x1) skips this branch, so visibilities are not recomputed.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isDefaultAvatar();
                }
                updateLiveDataRegistration(1, viewModelIsVisible);
                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.getValue()
                    viewModelIsVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsVisible.getValue());
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsVisibleBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.isVisible ? View.GONE : View.VISIBLE
                viewModelIsVisibleViewGONEViewVISIBLE = ((viewModelIsVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isVisible ? View.VISIBLE : View.GONE
                viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if((dirtyFlags & 0xeL) != 0) {
                    if(!viewModelIsVisibleBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.isVisible ? View.GONE : View.VISIBLE
                viewModelIsVisibleViewGONEViewVISIBLE1 = ((viewModelIsVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full rebind. onItemClick reads mViewModel at click
        // time, so a later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mCallback1);

            this.iconImage.setOnClickListener(mCallback2);
        }
        // Example: isVisible true shows mboundView1 and mboundView4 and hides titleText,
        // iconImage and subtitleText. False, a null value or no model gives the reverse, since
        // safeUnbox maps null to false.
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleText.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE1);
            this.iconImage.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both avatar views get the same URL, which is null when there is no model or no
            // value. All other arguments are constants.
            ImageBindingAdapter.loadImage(this.mboundView1, viewModelImageUrl, null, null, 0.f, 0.f, true, null, 0, 0, null, null);
            ImageBindingAdapter.loadImage(this.mboundView4, viewModelImageUrl, null, null, 0.f, 0.f, true, null, 0, 0, null, null);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View view1) {
        switch(sourceId) {
            case 1: {
                com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Reads mViewModel once into a local, so the null check and the call use the same
                // reference even if setViewModel runs meanwhile.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLoginAvatar();
                }
                break;
            }
            case 2: {
                com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLoginAvatar();
                }
                break;
            }
        }
    }
}
