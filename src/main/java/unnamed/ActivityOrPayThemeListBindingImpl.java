/*
 * Binds the pay-theme list screen to its view model, showing or hiding the left image and the
 * subtitle from two LiveData visibility values. The screen's views are looked up once, in the
 * constructor. Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags under
 * the object lock and then request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views they cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListViewModel;
import com.norvitix.android.ui.activity.sr1.list.widget.BottomNavigationViewEx;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivityOrPayThemeListBindingImpl extends ActivityOrPayThemeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 3 to 6 are for views reached by id only. Indices 0 to 2 hold the root and the
        // two views with bound attributes, which gives the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.or_pay_theme_list_toolbar_layout, 3);
        sViewsWithIds.put(R.id.text_view_link_credit_card, 4);
        sViewsWithIds.put(R.id.bottom_navigation_view_or_pay_theme_list, 5);
        sViewsWithIds.put(R.id.image_view_or_pay_theme_list_scanner, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityOrPayThemeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrPayThemeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the image visibility LiveData
        // and slot 1 for the subtitle visibility LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (BottomNavigationViewEx) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (NorviTixToolBar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Tags placed on bound views so mapBindings can find them are cleared once the views have
        // been collected.
        this.imageLeft.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 alone forces a full refresh because it lies inside both masks 0xd and
                // 0xe in executeBindings, so both visibilities are re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full refresh, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 359, the view model, is accepted; any other id returns false and
        // changes nothing.
        if (359 == variableId) {
            setViewModel((OrPayThemeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrPayThemeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData objects
            // and moves both observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageViewVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTextViewVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageViewVisibility(MutableLiveData<Integer> ViewModelImageViewVisibility, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true lets the base class
        // schedule a rebind, and flag 0x1 limits it to the image view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextViewVisibility(MutableLiveData<Integer> ViewModelTextViewVisibility, int fieldId) {
        // Same as the image case, but it sets flag 0x2, so only the subtitle branch runs.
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
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrPayThemeListViewModel viewModel = mViewModel;
        Integer viewModelImageViewVisibilityValue = null;
        Integer viewModelTextViewVisibilityValue = null;
        androidx.lifecycle.LiveData<Integer> viewModelImageViewVisibility = null;
        int imageViewVisibility = 0;
        androidx.lifecycle.LiveData<Integer> viewModelTextViewVisibility = null;
        int textViewVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers flags 0x1, 0x4 and 0x8. Example: a subtitle-only change sets 0x2,
            // and 0x2 & 0xd is 0, so this branch and the image update are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageViewVisibility()
                        viewModelImageViewVisibility = viewModel.getImageViewVisibility();
                    }
                    // Moves slot 0's observer onto the current LiveData, dropping any earlier one;
                    // a null argument, when there is no view model, just clears it.
                    updateLiveDataRegistration(0, viewModelImageViewVisibility);


                    // A null view model or null value reaches safeUnbox as null and becomes 0,
                    // which is View.VISIBLE, so the image is shown by default.
                    if (viewModelImageViewVisibility != null) {
                        // read viewModel.getImageViewVisibility().getValue()
                        viewModelImageViewVisibilityValue = viewModelImageViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.getImageViewVisibility().getValue())
                    imageViewVisibility = ViewDataBinding.safeUnbox(viewModelImageViewVisibilityValue);
            }
            // Mask 0xe covers flags 0x2, 0x4 and 0x8 and is the subtitle counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTextViewVisibility()
                        viewModelTextViewVisibility = viewModel.getTextViewVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelTextViewVisibility);


                    if (viewModelTextViewVisibility != null) {
                        // read viewModel.getTextViewVisibility().getValue()
                        viewModelTextViewVisibilityValue = viewModelTextViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.getTextViewVisibility().getValue())
                    textViewVisibility = ViewDataBinding.safeUnbox(viewModelTextViewVisibilityValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageLeft.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.textSubtitle.setVisibility(textViewVisibility);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x8
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getImageViewVisibility()
        flag 1 (0x2L): viewModel.getTextViewVisibility()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
