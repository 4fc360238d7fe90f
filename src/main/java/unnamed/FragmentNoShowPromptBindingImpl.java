/*
 * Fills a prompt screen from NoShowPromptFragmentViewModel. Four LiveData values drive iconView's
 * visibility, the texts of confirmButton and hintText, and the door image. Two plain listeners go
 * on cancelButton and closeText. setViewModel, invalidateAll and the LiveData callbacks set bits
 * in mDirtyFlags. executeBindings takes and clears those bits, reads every value it needs, then
 * writes only to the views whose bits are set. Each LiveData is re-registered in its own slot
 * whenever its bit, the view model bit or the full rebind bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.norvitix.android.ui.activity.notification.NoShowPromptFragmentViewModel;

public class FragmentNoShowPromptBindingImpl extends FragmentNoShowPromptBinding {

    /**
     * No included layouts. sViewsWithIds places five views found by id in slots 7 to 11, and slots
     * 0 to 6 hold tagged views, giving the 12 slots passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.prompt_container, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.divider, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.text1, 9);
        sViewsWithIds.put(com.lihang.R.id.text2, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.door_img_container, 11);
    }
    /**
     * Dirty bits are 0x1 iconView visibility, 0x2 prompt text, 0x4 subtitle, 0x8 door image URL, 0x10
     * view model and 0x20 full rebind. Starting at -1 marks everything dirty until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final ImageView doorImage;

    public FragmentNoShowPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNoShowPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches LiveData slots 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.lijiankun24.shadowlayout.ShadowLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.cancelButton.setTag(null);
        this.closeText.setTag(null);
        this.confirmButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.doorImage = (ImageView) bindings[5];
        this.doorImage.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so the
                // next pass runs every block.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (359 == variableId) {
            setViewModel((NoShowPromptFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NoShowPromptFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask used by executeBindings, so a new model refreshes every view,
            // the click listeners included.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isLoading, 1 is getPoiTitle, 2 is getBookingDetails and 3 is getIconUrl, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStringBuilderChanged((androidx.lifecycle.LiveData<java.lang.StringBuilder>) object, fieldId);
            case 2 :
                return onSecondStringBuilderChanged((androidx.lifecycle.LiveData<java.lang.StringBuilder>) object, fieldId);
            case 3 :
                return onStringChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Only field id 0 marks the slot dirty. Returning true lets the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringBuilderChanged(androidx.lifecycle.LiveData<java.lang.StringBuilder> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondStringBuilderChanged(androidx.lifecycle.LiveData<java.lang.StringBuilder> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChanged(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoShowPromptFragmentViewModel viewModel = this.viewModel;
        java.lang.StringBuilder promptText = null;
        java.lang.Boolean viewModelTitleVisibleGetValue = null;
        android.view.View.OnClickListener viewModelGetNegativeClickListener = null;
        android.view.View.OnClickListener viewModelGetPositiveClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleVisible = null;
        java.lang.String viewModelDoorImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.StringBuilder> viewModelPromptText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDoorImageUrl = null;
        java.lang.StringBuilder subtitle = null;
        androidx.lifecycle.LiveData<java.lang.StringBuilder> viewModelSubtitle = null;
        int titleVisibility = 0;

        // 0x31 covers the isLoading bit (0x1), view model (0x10) and full rebind (0x20). For
        // example, a new isLoading value sets 0x1, which matches here and at the iconView update
        // but no other mask.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.isLoading();
                }
                updateLiveDataRegistration(0, viewModelTitleVisible);


                if (viewModelTitleVisible != null) {
                    viewModelTitleVisibleGetValue = viewModelTitleVisible.getValue();
                }
                // A null or missing value unboxes to false, which hides the iconView.
                boolean titleVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibleGetValue);
                if(titleVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // true gives VISIBLE, and false or a null value gives GONE.
                titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelPromptText = viewModel.getPoiTitle();
                }
                updateLiveDataRegistration(1, viewModelPromptText);


                if (viewModelPromptText != null) {
                    promptText = viewModelPromptText.getValue();
                }
        }
        // The listeners come from plain getters rather than LiveData, so only a new view model or
        // a full rebind rereads them.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    viewModelGetPositiveClickListener = viewModel.getPositiveClickListener();
                    viewModelGetNegativeClickListener = viewModel.getNegativeClickListener();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getBookingDetails();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelDoorImageUrl = viewModel.getIconUrl();
                }
                updateLiveDataRegistration(3, viewModelDoorImageUrl);


                if (viewModelDoorImageUrl != null) {
                    viewModelDoorImageUrlGetValue = viewModelDoorImageUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null model both listeners stay null, which clears any listeners set before.
            this.cancelButton.setOnClickListener(viewModelGetNegativeClickListener);
            this.closeText.setOnClickListener(viewModelGetPositiveClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // confirmButton shows the getPoiTitle value, and a null value is passed as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, promptText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.iconView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The URL is null when the model, LiveData or value is null. The
            // sr_1_placeholder_doorphoto drawable is resolved from doorImage's context each time
            // this block runs.
            ImageBindingAdapter.loadImage(this.doorImage, viewModelDoorImageUrlGetValue, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(doorImage.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // hintText shows the getBookingDetails value, with null passed through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, subtitle);
        }
    }
}
