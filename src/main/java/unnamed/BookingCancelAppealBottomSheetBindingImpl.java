/*
 * Binds a booking cancel-appeal bottom sheet layout to its view model. It pulls views out of the
 * inflated root by index, then copies four LiveData values and two click listeners from the view
 * model onto those views. Every method shares one long bit mask of dirty flags: setters and
 * LiveData callbacks OR in bits and request a rebind, while executeBindings takes and clears the
 * mask under the object lock and then refreshes only the views whose bits are set. Bit 0x10 marks
 * a new view model and 0x20 marks a full invalidation, and either one forces every expression to
 * be re-read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingCancelAppealViewModel;

public class BookingCancelAppealBottomSheetBindingImpl extends BookingCancelAppealBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps views that have ids but no bound expressions to slots 7 to 12 of the bindings array.
     * Slots 0 to 6 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * A bound view held only by this class, at slot 6; the photo URL is loaded into it.
     */
    private final AppCompatImageView imageView;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x20, so the
     * first executeBindings refreshes every view.
     */
    private long dirtyFlags = -1;
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.divider, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.text1, 9);
        sViewsWithIds.put(com.lihang.R.id.text2, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.error_page, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_photo_layout, 12);
    }
    
    public BookingCancelAppealBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Scans the root into 13 slots (0 to 12) and passes the array to the private constructor,
        // which casts each slot to the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }
    private BookingCancelAppealBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[8]
            , (FrameLayout) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (ShadowLayout) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // The tags on bound views were only needed for mapBindings to find them, so they are
        // cleared once the views have been captured.
        cancelText.setTag(null);
        submitText.setTag(null);
        titleText.setTag(null);
        contentLayout.setTag(null);
        closeIcon.setTag(null);
        this.imageView = (AppCompatImageView) bindings[6];
        this.imageView.setTag(null);
        messageText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already satisfies every mask tested
                // in executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the generated id of the viewModel variable; any other id leaves the binding
        // untouched and returns false.
        if (359 == variableId) {
            setViewModel((BookingCancelAppealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BookingCancelAppealViewModel ViewModel) {
        // Bit 0x10 makes the next pass re-read every view-model expression and re-register all
        // four LiveData observers against the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the status icon
        // flag, 1 the detail text, 2 the title text and 3 the photo URL. An unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusIconVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDetailText((LiveData<StringBuilder>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((LiveData<StringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoUrl((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusIconVisible(MutableLiveData<java.lang.Boolean> ViewModelStatusIconVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true makes the base
        // class request a rebind. The three handlers below follow the same pattern with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == com.norvitix.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailText(LiveData<StringBuilder> ViewModelDetailText, int fieldId) {
        if (fieldId == com.norvitix.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData<StringBuilder> ViewModelTitleText, int fieldId) {
        if (fieldId == com.norvitix.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoUrl(LiveData<String> ViewModelPhotoUrl, int fieldId) {
        if (fieldId == com.norvitix.android.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPhotoUrlValue = null;
        BookingCancelAppealViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelSubmitClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStatusIconVisible = null;
        int viewModelStatusIconVisibleViewVISIBLEViewGONE = 0;
        java.lang.StringBuilder viewModelDetailTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoUrl = null;
        androidx.lifecycle.LiveData<java.lang.StringBuilder> viewModelDetailText = null;
        android.view.View.OnClickListener viewModelCancelClickListener = null;
        java.lang.Boolean viewModelStatusIconVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.StringBuilder> viewModelTitleText = null;
        java.lang.StringBuilder viewModelTitleTextValue = null;

        // 0x3f covers the four LiveData bits plus the view-model and full bits. Example: after
        // only the detail text changes the mask is 0x2, so only the 0x32 block reads a value and
        // only submitText is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // With no view model every value stays null, the registration for slot 0 is
                    // dropped and the icon ends up GONE.
                    if (viewModel != null) {
                        // read viewModel.statusIconVisible
                        viewModelStatusIconVisible = viewModel.getStatusIconVisible();
                    }
                    // Registers under slot 0 so later changes come back through onFieldChange case
                    // 0; a different LiveData instance replaces the old observer.
                    updateLiveDataRegistration(0, viewModelStatusIconVisible);


                    // A missing LiveData or a null value unboxes to false and gives View.GONE;
                    // only true gives View.VISIBLE.
                    if (viewModelStatusIconVisible != null) {
                        // read viewModel.statusIconVisible.getValue()
                        viewModelStatusIconVisibleGetValue = viewModelStatusIconVisible.getValue();
                    }


                    // read safeUnbox(viewModel.statusIconVisible.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIconVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusIconVisibleGetValue);

                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIconVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.statusIconVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelStatusIconVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatusIconVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // The detail text is read from getDateLabel1 and tracked under slot 1.
                    if (viewModel != null) {
                        // read viewModel.detailText
                        viewModelDetailText = viewModel.getDateLabel1();
                    }
                    updateLiveDataRegistration(1, viewModelDetailText);


                    if (viewModelDetailText != null) {
                        // read viewModel.detailText.getValue()
                        viewModelDetailTextValue = viewModelDetailText.getValue();
                    }
            }
            // The listeners are plain getters rather than LiveData, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel::submitClickListener
                        viewModelSubmitClickListener = viewModel.getSubmitClickListener1();
                        // read ViewModel::cancelClickListener
                        viewModelCancelClickListener = viewModel.getCancelClickListener1();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // The title text is read from getPoiLabel1 and tracked under slot 2.
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getPoiLabel1();
                    }
                    updateLiveDataRegistration(2, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // The photo URL is read from getDoorIconUrl1 and tracked under slot 3.
                    if (viewModel != null) {
                        // read viewModel.photoUrl
                        viewModelPhotoUrl = viewModel.getDoorIconUrl1();
                    }
                    updateLiveDataRegistration(3, viewModelPhotoUrl);


                    if (viewModelPhotoUrl != null) {
                        // read viewModel.photoUrl.getValue()
                        viewModelPhotoUrlValue = viewModelPhotoUrl.getValue();
                    }
            }
        }
        // Each view is set only under the same mask that read its value, so views whose sources
        // did not change keep their current state.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cancelText.setOnClickListener(viewModelSubmitClickListener);
            this.titleText.setOnClickListener(viewModelCancelClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so an unchanged value does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewModelDetailTextValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            closeIcon.setVisibility(viewModelStatusIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The URL may be null when there is no view model or no value; the placeholder
            // drawable is resolved from the image view's own context.
            ImageBindingAdapter.loadImage(this.imageView, viewModelPhotoUrlValue, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // messageText shows the title LiveData value and is refreshed on bit 0x4 or on a
            // view-model or full change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTitleTextValue);
        }
    }
}
