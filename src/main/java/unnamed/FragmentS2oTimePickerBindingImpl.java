/*
 * Keeps the time-picker screen's views in step with thirteen LiveData values exposed by an
 * S2OTimePickerViewModel. setViewModel and each LiveData change OR a bit into mDirtyFlags,
 * invalidateAll sets the full-invalidation bit, and each of them schedules a rebind, with
 * onFieldChange mapping an observed slot to its bit. executeBindings takes and clears the flags
 * and re-reads and re-registers only the LiveData whose blocks are dirty. It turns their values
 * into visibilities, enabled states, texts, adapters and an image URL, then applies them to the
 * views under the same masks. The constructor takes its views from the mapBindings array and
 * forces a complete first pass, and outside its initializer mDirtyFlags is only touched inside
 * synchronized(this).
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerViewModel;

/**
 * Binds the time-picker layout to an S2OTimePickerViewModel. Each bound LiveData has its own dirty
 * bit, 0x1 for field 0 up to 0x1000 for field 12. 0x2000 marks a new view model and 0x4000 marks a
 * full invalidation, so 0x7fff covers every input.
 */
public class FragmentS2oTimePickerBindingImpl extends FragmentS2oTimePickerBinding  {

    /**
     * The layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag, here slots 14 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // bg_map at slot 14 is cast to NetworkImageView and poi_door_photo_layout at slot 15 to
        // FrameLayout in the private constructor, so a slot here and its cast there must agree.
        sViewsWithIds.put(R.id.bg_map, 14);
        sViewsWithIds.put(R.id.poi_door_photo_layout, 15);
        // Slots 16 to 21 are passed as the trailing arguments of the base constructor in this same
        // order.
        sViewsWithIds.put(com.norvitix.android.R.id.date_list, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.time_list, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.current_location_button, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.location_info_layout, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.walking_distance_text, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // one dirty bit per observed field, plus the view model variable
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is asked for 22 slots, indices 0 to 21, so the highest slot put in
     * sViewsWithIds, 21, fits.
     */
    public FragmentS2oTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, indices 0 through 15, and it must cover every
        // index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, slots 1 to 13 come from tagged views in the layout and slots 14 to 21
     * from sViewsWithIds. The casts must follow the parameter order of the base constructor, which
     * assigns the view fields used below.
     */
    private FragmentS2oTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData slots. It must match the localFieldId cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.norvitix.android.ui.activity.widget.NetworkImageView) bindings[14]
            , (android.widget.Button) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (RecyclerView) bindings[16], (RecyclerView) bindings[17], (View) bindings[18], (View) bindings[19], (FrameLayout) bindings[20], (TextView) bindings[21]);
        // Tags were only needed by mapBindings to find the views, so they are cleared once the
        // views are assigned.
        this.constraintLayout.setTag(null);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.space.setTag(null);
        this.titleText.setTag(null);
        // The root ConstraintLayout is held only in this class, as no argument of the base
        // constructor takes slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.timeRecyclerView.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding so DataBinding can find this instance again from the
        // view.
        setRootTag(root);
        // The first pass must read every field and register every observer, so it is forced here
        // rather than waiting for a LiveData change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4000 is part of every block mask in
                // executeBindings, so no pending field bit is lost.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so invalidations
        // made before the next frame are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor's invalidateAll runs, the initial -1L already makes this
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 359 is the same id setViewModel reports through notifyPropertyChanged. Any other id is
        // refused by returning false, with nothing stored.
        if (359 == variableId) {
            // A variable of another type makes this cast throw ClassCastException, while null is
            // accepted and clears the view model.
            setViewModel((S2OTimePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable S2OTimePickerViewModel ViewModel) {
        // Assigned before the dirty bit is set, so a rebind triggered by the bit always sees the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is in every block mask, so a new view model causes each LiveData to be
            // re-read and re-registered.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property-change listeners of the binding itself under id 359, then schedules
        // the rebind.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and the cast must match
        // the type registered in that slot. Unknown slots are ignored.
        switch (localFieldId) {
            // Slot n maps to dirty bit 1 << n. For example slot 6, the TimeAdapter LiveData, sets
            // 0x40, which the 0x6040 block in executeBindings tests.
            case 0 :
                return onChangeViewModelShowContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInitFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPoiModel((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.PoiModel>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceholderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSpanStylesEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPercentDownloadState((androidx.lifecycle.MutableLiveData<TimeAdapter>) object, fieldId);
            case 7 :
                return onChangeViewModelDstDuration((androidx.lifecycle.MutableLiveData<DateAdapter>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEnabledFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A true result makes the base class request a rebind. LiveData changes arrive with fieldId 0,
     * so each change of the observed LiveData sets the bit.
     */
    private boolean onChangeViewModelShowContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowContent, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the initFlag LiveData, sets 0x2, which is read by the block that drives titleText
     * and footerText.
     */
    private boolean onChangeViewModelInitFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4 for the POI. Only the LiveData itself is observed, so changing a field
     * inside the held PoiModel sets nothing until the LiveData is set again.
     */
    private boolean onChangeViewModelPoiModel(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.PoiModel> ViewModelPoiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, the bit behind cancelText's text and visibility.
     */
    private boolean onChangeViewModelPlaceholderText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlaceholderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which drives the visibility of constraintLayout.
     */
    private boolean onChangeViewModelSpanStylesEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSpanStylesEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20 for the description shown in confirmText.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, and its value is the TimeAdapter given to timeRecyclerView.
     */
    private boolean onChangeViewModelPercentDownloadState(androidx.lifecycle.MutableLiveData<TimeAdapter> ViewModelPercentDownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, and its value is the DateAdapter given to recyclerView.
     */
    private boolean onChangeViewModelDstDuration(androidx.lifecycle.MutableLiveData<DateAdapter> ViewModelDstDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100 for the text of titleText.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200 for the enabled state of cancelText.
     */
    private boolean onChangeViewModelEnabledFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400 for the visibility of subtitleText and emptyText.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800 for the visibility of recyclerView and space.
     */
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, the highest field bit, which together with 0x2000 and 0x4000 forms the
     * 0x7000 mask for timeRecyclerView visibility.
     */
    private boolean onChangeViewModelCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while views are being
            // updated sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass uses the same
        // instance. A setViewModel during the pass sets 0x2000 again and causes another pass.
        S2OTimePickerViewModel viewModel = mViewModel;
        // Each derived value starts at a default, which is false, null or 0, and 0 equals
        // View.VISIBLE. A default is never written to a view, because each setter is guarded by
        // the same mask as the block that computes its value.
        boolean viewModelShowContentValueNot = false;
        int viewModelInitFlagValueViewVISIBLEViewGONE = 0;
        int viewModelInitFlagValueViewGONEViewVISIBLE = 0;
        String viewModelDescriptionValueTrim = null;
        int viewModelCountValueInt0ViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingValueViewVISIBLEViewGONE = 0;
        DateAdapter viewModelDstDurationValue = null;
        int viewModelCountdownValueInt0ViewVISIBLEViewGONE = 0;
        int viewModelShowContentValueViewVISIBLEViewGONE = 0;
        String viewModelPoiModelDoorPhotoUrlsThumbnail = null;
        int viewModelPlaceholderTextValueIsNullViewGONEViewVISIBLE = 0;
        TimeAdapter viewModelPercentDownloadStateValue = null;
        String viewModelTitleValue = null;
        int viewModelSpanStylesEnabledValueViewVISIBLEViewGONE = 0;
        int viewModelDescriptionValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelEnabledFlagValueNot = false;
        String viewModelPlaceholderTextValue = null;

        // Bits above 0x4000 are only set on this local copy and are never written back to
        // mDirtyFlags.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is the field's own bit plus 0x2000 and 0x4000. Example: a showContent
            // change sets only 0x1, and 0x1 & 0x6001 is nonzero so this block runs, while 0x1 &
            // 0x6002 is zero so the initFlag block is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelShowContent = null;
                // isFetching supplies the showContent LiveData, and a null view model leaves it
                // null.
                if (viewModel != null) {
                    // read viewModel.showContent
                    viewModelShowContent = viewModel.isFetching();
                }
                // Registration runs on every pass, even when the LiveData is null, so the observed
                // object always follows the current view model.
                updateLiveDataRegistration(0, viewModelShowContent);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showContent.value)
                boolean viewModelShowContentValue = ViewDataBinding.safeUnbox(viewModelShowContent != null ? viewModelShowContent.getValue() : null);
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModelShowContentValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // Example: a true value gives progressBar VISIBLE and passes false as the button's
                // enabled state.
                viewModelShowContentValueNot = !viewModelShowContentValue;
                viewModelShowContentValueViewVISIBLEViewGONE = viewModelShowContentValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelInitFlag = null;
                if (viewModel != null) {
                    // read viewModel.initFlag
                    viewModelInitFlag = viewModel.getRegionChanged();
                }
                // Giving a slot a different object, or null, drops the observer on the previous
                // one, so after a view model swap the old LiveData no longer marks this binding
                // dirty.
                updateLiveDataRegistration(1, viewModelInitFlag);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initFlag.value)
                boolean viewModelInitFlagValue = ViewDataBinding.safeUnbox(viewModelInitFlag != null ? viewModelInitFlag.getValue() : null);
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModelInitFlagValue) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // The two results are opposites. titleText and footerText are never both visible.
                viewModelInitFlagValueViewVISIBLEViewGONE = viewModelInitFlagValue ? View.VISIBLE : View.GONE;
                viewModelInitFlagValueViewGONEViewVISIBLE = viewModelInitFlagValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                MutableLiveData<PoiModel> viewModelPoiModel = null;
                if (viewModel != null) {
                    // read viewModel.poiModel
                    viewModelPoiModel = viewModel.getPoiModel();
                }
                // Slot 2 is registered before the value chain is walked, so the POI stays observed
                // even while its value is null.
                updateLiveDataRegistration(2, viewModelPoiModel);
                PoiModel viewModelPoiModelValue = null;
                if (viewModelPoiModel != null) {
                    // read viewModel.poiModel.value
                    viewModelPoiModelValue = viewModelPoiModel.getValue();
                }
                // doorPhoto is read as a field, while urls and thumbnail come from getters.
                PhotoModel viewModelPoiModelDoorPhoto = null;
                if (viewModelPoiModelValue != null) {
                    // read viewModel.poiModel.value.doorPhoto
                    viewModelPoiModelDoorPhoto = viewModelPoiModelValue.doorPhoto;
                }
                com.norvitix.android.network.models.Urls viewModelPoiModelDoorPhotoUrls = null;
                if (viewModelPoiModelDoorPhoto != null) {
                    // read viewModel.poiModel.value.doorPhoto.urls
                    viewModelPoiModelDoorPhotoUrls = viewModelPoiModelDoorPhoto.getUrls();
                }
                // Each link of the chain is null-checked, so a missing POI, door photo or urls
                // leaves the thumbnail null instead of throwing.
                if (viewModelPoiModelDoorPhotoUrls != null) {
                    // read viewModel.poiModel.value.doorPhoto.urls.thumbnail
                    viewModelPoiModelDoorPhotoUrlsThumbnail = viewModelPoiModelDoorPhotoUrls.getThumbnail();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                // The value is kept in the method-level local declared above, because the
                // cancelText setter uses it as text as well as for the null test.
                MutableLiveData<String> viewModelPlaceholderText = null;
                if (viewModel != null) {
                    // read viewModel.placeholderText
                    viewModelPlaceholderText = viewModel.getDistanceMessage();
                }
                updateLiveDataRegistration(3, viewModelPlaceholderText);
                if (viewModelPlaceholderText != null) {
                    // read viewModel.placeholderText.value
                    viewModelPlaceholderTextValue = viewModelPlaceholderText.getValue();
                }
                // read viewModel.placeholderText.value == null
                boolean viewModelPlaceholderTextValueIsNull = viewModelPlaceholderTextValue == null;
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelPlaceholderTextValueIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Only null hides the hint. An empty string still shows it.
                viewModelPlaceholderTextValueIsNullViewGONEViewVISIBLE = viewModelPlaceholderTextValueIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelSpanStylesEnabled = null;
                if (viewModel != null) {
                    // read viewModel.spanStylesEnabled
                    viewModelSpanStylesEnabled = viewModel.getLocationUnavailable();
                }
                // Slot 4 observes getLocationUnavailable. Through safeUnbox a null value counts as
                // false and leaves constraintLayout GONE.
                updateLiveDataRegistration(4, viewModelSpanStylesEnabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spanStylesEnabled.value)
                boolean viewModelSpanStylesEnabledValue = ViewDataBinding.safeUnbox(viewModelSpanStylesEnabled != null ? viewModelSpanStylesEnabled.getValue() : null);
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModelSpanStylesEnabledValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                viewModelSpanStylesEnabledValueViewVISIBLEViewGONE = viewModelSpanStylesEnabledValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                MutableLiveData<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDisplayAddress();
                }
                updateLiveDataRegistration(5, viewModelDescription);
                // The trim only changes the shown text, while the empty test uses the untrimmed
                // value. Example: a value of two spaces is not empty, so confirmText is VISIBLE
                // with an empty text, and null or an empty string hides it.
                String viewModelDescriptionValue = null;
                if (viewModelDescription != null) {
                    // read viewModel.description.value
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
                // read viewModel.description.value.trim()
                viewModelDescriptionValueTrim = viewModelDescriptionValue != null ? viewModelDescriptionValue.trim() : null;
                // read android.text.TextUtils.isEmpty(viewModel.description.value)
                boolean viewModelDescriptionValueIsEmpty = TextUtils.isEmpty(viewModelDescriptionValue);
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModelDescriptionValueIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                viewModelDescriptionValueIsEmptyViewGONEViewVISIBLE = viewModelDescriptionValueIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                MutableLiveData<TimeAdapter> viewModelPercentDownloadState = null;
                if (viewModel != null) {
                    // read viewModel.percentDownloadState
                    viewModelPercentDownloadState = viewModel.getTimeAdapter();
                }
                // A null LiveData or null value hands timeRecyclerView a null adapter, which
                // removes any earlier adapter.
                updateLiveDataRegistration(6, viewModelPercentDownloadState);
                if (viewModelPercentDownloadState != null) {
                    // read viewModel.percentDownloadState.value
                    viewModelPercentDownloadStateValue = viewModelPercentDownloadState.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                MutableLiveData<DateAdapter> viewModelDstDuration = null;
                if (viewModel != null) {
                    // read viewModel.dstDuration
                    viewModelDstDuration = viewModel.getDateAdapter();
                }
                // Slot 7 works like slot 6, but feeds recyclerView's DateAdapter.
                updateLiveDataRegistration(7, viewModelDstDuration);
                if (viewModelDstDuration != null) {
                    // read viewModel.dstDuration.value
                    viewModelDstDurationValue = viewModelDstDuration.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                MutableLiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getOverseasMessage();
                }
                // title here is the LiveData from getOverseasMessage, and a null value reaches
                // titleText as null text.
                updateLiveDataRegistration(8, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelEnabledFlag = null;
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    viewModelEnabledFlag = viewModel.getTooFar();
                }
                // getTooFar is observed in slot 9. A null value counts as false, so cancelText
                // stays enabled unless the value is true.
                updateLiveDataRegistration(9, viewModelEnabledFlag);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledFlag.value)
                boolean viewModelEnabledFlagValue = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.getValue() : null);
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModelEnabledFlagValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledFlag.value)
                viewModelEnabledFlagValueNot = !viewModelEnabledFlagValue;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getGpsDisabled();
                }
                // getGpsDisabled is observed in slot 10, and subtitleText and emptyText are shown
                // only while its value is true.
                updateLiveDataRegistration(10, viewModelIsLoading);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.value)
                boolean viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModelIsLoadingValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                viewModelIsLoadingValueViewVISIBLEViewGONE = viewModelIsLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getDateCount();
                }
                // A null count unboxes to 0, and 0 > 0 is false, so recyclerView and space are
                // GONE. Example: a count of 3 makes them VISIBLE, and a negative count hides them
                // as well.
                updateLiveDataRegistration(11, viewModelCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.value) > 0
                boolean viewModelCountValueInt0 = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null) > 0;
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModelCountValueInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                viewModelCountValueInt0ViewVISIBLEViewGONE = viewModelCountValueInt0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelCountdown = null;
                if (viewModel != null) {
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.getTimeSlotCount();
                }
                // The same rule applies to getTimeSlotCount: only a value above 0 shows
                // timeRecyclerView.
                updateLiveDataRegistration(12, viewModelCountdown);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown.value) > 0
                boolean viewModelCountdownValueInt0 = ViewDataBinding.safeUnbox(viewModelCountdown != null ? viewModelCountdown.getValue() : null) > 0;
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModelCountdownValueInt0) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                viewModelCountdownValueInt0ViewVISIBLEViewGONE = viewModelCountdownValueInt0 ? View.VISIBLE : View.GONE;
            }
        }
        // The view updates below are guarded by the same masks as the reads above, so each setter
        // runs only when its inputs were read in this pass.
        if ((dirtyFlags & 0x6010L) != 0) {
            // Example: getLocationUnavailable true shows constraintLayout, while false or null
            // hides it.
            this.constraintLayout.setVisibility(viewModelSpanStylesEnabledValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The toggle is enabled only while the content is hidden.
            BindingAdapters.setViewEnabled(this.button, viewModelShowContentValueNot);
            this.progressBar.setVisibility(viewModelShowContentValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // The adapter comes from dstDuration, while the visibility below comes from count.
            // Either can change without the other.
            this.recyclerView.setAdapter(viewModelDstDurationValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // recyclerView and space share one visibility, so the spacer disappears together with
            // the date list.
            this.recyclerView.setVisibility(viewModelCountValueInt0ViewVISIBLEViewGONE);
            this.space.setVisibility(viewModelCountValueInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so rebinding an unchanged title leaves the view as it is.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.titleText.setVisibility(viewModelInitFlagValueViewVISIBLEViewGONE);
            this.footerText.setVisibility(viewModelInitFlagValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // Both views get the same visibility, driven by getGpsDisabled.
            this.subtitleText.setVisibility(viewModelIsLoadingValueViewVISIBLEViewGONE);
            this.emptyText.setVisibility(viewModelIsLoadingValueViewVISIBLEViewGONE);
        }
        if ((0x6020L & dirtyFlags) != 0) {
            // The trimmed description is set as text, while visibility comes from the untrimmed
            // emptiness test.
            TextViewBindingAdapter.setText(this.confirmText, viewModelDescriptionValueTrim);
            this.confirmText.setVisibility(viewModelDescriptionValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((0x6200L & dirtyFlags) != 0) {
            // cancelText takes its enabled state from enabledFlag but its text and visibility from
            // placeholderText. Both blocks can run in the same pass.
            BindingAdapters.setViewEnabled(this.cancelText, viewModelEnabledFlagValueNot);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // A null placeholder gives null text and GONE in the same pass, since both come from
            // one read.
            TextViewBindingAdapter.setText(this.cancelText, viewModelPlaceholderTextValue);
            this.cancelText.setVisibility(viewModelPlaceholderTextValueIsNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The thumbnail may be null here. The door-photo placeholder drawable is passed on
            // every call.
            ImageBindingAdapter.loadImage(this.imageView, viewModelPoiModelDoorPhotoUrlsThumbnail, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.sr_1_placeholder_doorphoto), 0.0F, 0.0F, true, null, 0, 0, null, null);
        }
        if ((0x6040L & dirtyFlags) != 0) {
            // The adapter comes from percentDownloadState, while the visibility below comes from
            // countdown.
            this.timeRecyclerView.setAdapter(viewModelPercentDownloadStateValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // Only the visibility depends on the count bit 0x1000, while the adapter above is set
            // under 0x6040.
            this.timeRecyclerView.setVisibility(viewModelCountdownValueInt0ViewVISIBLEViewGONE);
        }
    }
}
