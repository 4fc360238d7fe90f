/*
 * Binds the booking short-review layout to a BookingShortReviewViewModel. Four MutableLiveData
 * (point name, booking details, rating label, separator state) and four listeners drive its texts,
 * visibilities, clicks and rating changes. Change callbacks, setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * under the lock, recomputes only the dirty groups and writes only the views tied to them. Bits
 * 0x1-0x8 are the LiveData slots, 0x10 is the view model and 0x20 a full invalidation, and every
 * group mask contains 0x30.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class FragmentBookingShortReviewBindingImpl extends FragmentBookingShortReviewBinding  {

    /**
     * There are no included layouts; sViewsWithIds gives views with no expressions fixed slots
     * 10-19 in the 20-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout_container, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.frame_layout_background, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_photo, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.short_review_prompt, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.separate_line, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.short_review_seat_count_message, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_gradient_mask, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.door_photo, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.comment_edit, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_sheet, 19);
    }
    /**
     * mboundView0 is the root view from slot 0. mboundView5 is the slot-5 TextView that is shown
     * only while the booking details are empty.
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView5;

    public FragmentBookingShortReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 20 view slots once, and the private constructor unpacks them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBookingShortReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots (0-3) used by onFieldChange and
        // updateLiveDataRegistration. Each cast index must match the slot the layout or
        // sViewsWithIds gave that view.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[9]
            , (ImageView) bindings[17], (TextView) bindings[18], (View) bindings[19]);
        // Clearing these tags removes the markers mapBindings used to find each bound view.
        this.poiName.setTag(null);
        this.bookingAlertContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.actionContainer.setTag(null);
        this.ratingHintMessage.setTag(null);
        this.ratingHint.setTag(null);
        this.poiCuisine.setTag(null);
        this.shortReviewMessage.setTag(null);
        this.confirmButton.setTag(null);
        // The first full bind runs even with no view model, so every bound view starts from a
        // defined state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x20 is enough, because all group masks in executeBindings contain it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the binding id of the viewModel variable
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel) variable);
        }
        else {
            // Any id other than 359 is rejected with false and leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x10 is in every group mask, so a new view model re-registers all four LiveData and
        // replaces all listeners. With null, texts and listeners are cleared, mboundView5 becomes
        // VISIBLE, and poiCuisine and actionContainer become GONE.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are those given to updateLiveDataRegistration: 0 point name, 1 booking
        // details, 2 rating label, 3 separator state. An unknown slot returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a LiveData's whole-value change, sets this slot's bit (0x1, and 0x2 to 0x8
     * for the next three handlers). Returning true schedules the rebind.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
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
        // Snapshotting and zeroing under the lock keeps changes that arrive mid-pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so with a null view model each listener becomes
        // null and each text null when its group is applied.
        java.lang.String ViewModelTitleGet = null;
        android.view.View.OnClickListener ViewModelConfirmClickListener = null;
        android.view.View.OnClickListener ViewModelClosePageClickListener = null;
        java.lang.String ViewModelSubtitleGet = null;
        android.widget.RatingBar.OnRatingBarChangeListener ViewModelRatingBarChangeListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible = null;
        int subtitleEmptyVisibility = 0;
        int subtitleVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint = null;
        java.lang.String ViewModelHintGet = null;
        boolean TextUtilsIsNotEmptyViewModelSubtitleGet = false;
        java.lang.Boolean ViewModelVisibleGet = null;
        android.view.View.OnClickListener ViewModelAddCommentClickListener = null;
        boolean SafeUnboxViewModelVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle = null;
        int visibleVisibility = 0;

        com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingShortReviewViewModel viewModel = mViewModel;

        // 0x3f covers the four LiveData bits, the view model bit and the invalidate bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.getPoiName();
                }
                // This re-points slot 0's observer at the current LiveData. Null drops the old
                // observer without adding a new one.
                updateLiveDataRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.getValue();
                }
            }
            // Listeners are re-read only on a view model change or full invalidation, not on
            // LiveData changes.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmClickListener
                    ViewModelConfirmClickListener = viewModel.getConfirmClickListener();
                    // read viewModel.closePageClickListener
                    ViewModelClosePageClickListener = viewModel.getClosePageClickListener();
                    // read viewModel.ratingBarChangeListener
                    ViewModelRatingBarChangeListener = viewModel.getRatingBarChangeListener();
                    // read viewModel.addCommentClickListener
                    ViewModelAddCommentClickListener = viewModel.getAddCommentClickListener();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    ViewModelSubtitle = viewModel.getBookingDetails();
                }
                updateLiveDataRegistration(1, ViewModelSubtitle);


                // Null and "" both count as empty for the test below.
                if (ViewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    ViewModelSubtitleGet = ViewModelSubtitle.getValue();
                }
                // read !TextUtils.isEmpty(viewModel.subtitle.get())
                TextUtilsIsNotEmptyViewModelSubtitleGet = !TextUtils.isEmpty(ViewModelSubtitleGet);
            if((dirtyFlags & 0x32L) != 0) {
                if(TextUtilsIsNotEmptyViewModelSubtitleGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read !TextUtils.isEmpty(viewModel.subtitle.get()) ? View.GONE : View.VISIBLE
                subtitleEmptyVisibility = ((TextUtilsIsNotEmptyViewModelSubtitleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !TextUtils.isEmpty(viewModel.subtitle.get()) ? View.VISIBLE : View.GONE
                subtitleVisibility = ((TextUtilsIsNotEmptyViewModelSubtitleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    ViewModelHint = viewModel.getRatingLabel();
                }
                updateLiveDataRegistration(2, ViewModelHint);


                if (ViewModelHint != null) {
                    // read viewModel.hint.get()
                    ViewModelHintGet = ViewModelHint.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    ViewModelVisible = viewModel.getSeparatorState();
                }
                // Registering slot 3 ties actionContainer to this LiveData. Because safeUnbox
                // turns a null LiveData or value into false, the container stays GONE until the
                // value is true.
                updateLiveDataRegistration(3, ViewModelVisible);


                if (ViewModelVisible != null) {
                    // read viewModel.visible.get()
                    ViewModelVisibleGet = ViewModelVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
                SafeUnboxViewModelVisibleGet = ViewDataBinding.safeUnbox(ViewModelVisibleGet);
            if((dirtyFlags & 0x38L) != 0) {
                if(SafeUnboxViewModelVisibleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.VISIBLE : View.GONE
                visibleVisibility = ((SafeUnboxViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each block reuses its computing mask, so values from clean groups are never
        // written.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiName, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.bookingAlertContainer.setOnClickListener(ViewModelClosePageClickListener);
            // Passing a null InverseBindingListener attaches only the view model's change
            // listener, so the rating is not written back into any binding variable.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingHint, ViewModelRatingBarChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.shortReviewMessage.setOnClickListener(ViewModelAddCommentClickListener);
            this.confirmButton.setOnClickListener(ViewModelConfirmClickListener);
        }
        // mboundView5 and poiCuisine are shown in turn. Empty details make mboundView5 VISIBLE and
        // poiCuisine GONE, and any non-empty text does the reverse, with poiCuisine showing that
        // text.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView5.setVisibility(subtitleEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiCuisine, ViewModelSubtitleGet);
            this.poiCuisine.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionContainer.setVisibility(visibleVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingHintMessage, ViewModelHintGet);
        }
    }
    /**
     * Starting with all bits set makes hasPendingBindings report work before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.hint
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.visible.get() is false
        flag 7 (0x80L): viewModel.visible.get() is true
        flag 8 (0x100L), flag 10 (0x400L): viewModel.subtitle.get() is empty
        flag 9 (0x200L), flag 11 (0x800L): viewModel.subtitle.get() is not empty
    flag mapping end*/
}
