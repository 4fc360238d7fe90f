/*
 * Binds the booking-standing overview layout to a BookingStandingViewModel. Eight LiveData values
 * from the view model fill the title, value, duration and description texts, the rating bar, the
 * avatar image and the rewards list adapter, and decide whether the root is visible; one click
 * listener serves both buttons. Changes are kept as bits in dirtyFlags: 0x1 to 0x80 for the eight
 * LiveData fields, 0x100 for a new view model and 0x200 for a full invalidation. setViewModel and
 * invalidateAll request a rebind directly, and onFieldChange reports a change to the base class.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.BR;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.BookingStandingViewModel;

import com.norvitix.android.network.models.BookingStanding;
public class BookingStandingOverviewBindingImpl extends BookingStandingOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression get fixed slots 10 to 21 in the bindings array, while
        // slots 0 to 9 hold the views reached through their binding tags. The constructor's casts
        // rely on both numberings.
        sViewsWithIds.put(R.id.avatarContainer, 10);
        sViewsWithIds.put(R.id.b1, 11);
        sViewsWithIds.put(R.id.b2, 12);
        sViewsWithIds.put(R.id.levelRewardsLabel, 13);
        sViewsWithIds.put(R.id.booking_summary_label, 14);
        sViewsWithIds.put(R.id.g1, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.attend_label, 17);
        sViewsWithIds.put(R.id.cancel_label, 18);
        sViewsWithIds.put(R.id.absent_label, 19);
        sViewsWithIds.put(R.id.past90_label, 20);
        sViewsWithIds.put(R.id.past60_label, 21);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView avatarImage;

    public BookingStandingOverviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 22 covers slots 0 to 21, the highest index used in either numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, sViewsWithIds));
    }

    private BookingStandingOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local fields. It matches the LiveData registration ids 0
        // to 7 in executeBindings and the cases of onFieldChange. The casts must follow the base
        // class's parameter order slot by slot.
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (com.google.android.material.chip.ChipGroup) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.RatingBar) bindings[3]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[2]
        );

        this.durationText.setTag(null);
        this.viewAllButton.setTag("viewAllButton");
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.recyclerView.setTag(null);
        this.upgradeButton.setTag("upgradeButton");
        // The root and avatar views are held here rather than in the base class, taken from slots
        // 0 and 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.ratingBar.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every view field is assigned, so the first pass of
        // executeBindings refreshes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 replaces the all-ones starting value of the field. Every reading branch in
            // executeBindings tests 0x300 together with its own bit, so this single bit makes the
            // next pass refresh every view.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means some view is out of date, including bits added after the last
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 359 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not set.
        if (359 == variableId) {
            setViewModel((BookingStandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BookingStandingViewModel ViewModel) {
        // The view model is stored before bit 0x100 is set, so the scheduled rebind reads the new
        // instance. A null view model is allowed: executeBindings then clears the texts, sets the
        // rating to 0, detaches the adapter and listener, and hides the root.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, 0 to 7,
        // and each case sets that field's own dirty bit. Returning true tells the base class that
        // a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSeparatorState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelPercent((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelAdapter((androidx.lifecycle.LiveData<BookingStandingAdapter>) object, fieldId);
            case 4:
                return onChangeViewModelAuth((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelDst((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelResize((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelBooking((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingStanding>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR._all) is tracked; any other field id is ignored and
        // reports no change. The seven handlers below follow the same pattern.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSeparatorState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSeparatorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPercent(androidx.lifecycle.LiveData<String> ViewModelPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(androidx.lifecycle.LiveData<BookingStandingAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuth(androidx.lifecycle.LiveData<String> ViewModelAuth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDst(androidx.lifecycle.LiveData<String> ViewModelDst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResize(androidx.lifecycle.LiveData<String> ViewModelResize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBooking(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingStanding> ViewModelBooking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x80 is the highest field bit, because 0x100 and 0x200 are taken by the view
                // model and full invalidation.
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null: null texts,
        // rating 0, no adapter, no listener and a hidden root.
        int viewModelSeparatorStateCompanion = 0;
        java.lang.String viewModelDstString = null;
        java.lang.String viewModelResizeString = null;
        java.lang.String viewModelTitleString = null;
        java.lang.String viewModelAuthString = null;
        int viewModelBookingCompanionBookingViewBoolean = 0;
        java.lang.String viewModelPercentString = null;
        BookingStandingAdapter viewModelAdapterValue = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        BookingStandingViewModel mViewModel = this.mViewModel;
        androidx.lifecycle.LiveData<String> viewModelTitle = null;
        // 0x3ff covers every bit from 0x1 to 0x200; if none of them is set, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each branch tests its field bit together with 0x300, so a new view model or a full
            // invalidation re-reads every field. For example, if only getAttendCount's LiveData
            // changes, dirtyFlags is 0x1. Only this 0x301 branch and the titleText update run, and
            // the other views keep what they show.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.title
                        viewModelTitle = mViewModel.getAttendCount();
                    }
                // Registering under id 0 makes the binding observe the current LiveData instance
                // in place of any earlier one; a null value drops the registration.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read mViewModel.title.getValue()
                    viewModelTitleString = viewModelTitle.getValue();
                }
            }
            androidx.lifecycle.LiveData<Integer> viewModelSeparatorState = null;
            if ((dirtyFlags & 0x302L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.rating
                        viewModelSeparatorState = mViewModel.getUserStar();
                    }
                updateLiveDataRegistration(1, viewModelSeparatorState);


                // safeUnbox turns a null Integer into 0, so a missing value shows a zero rating
                // instead of throwing.
                if (viewModelSeparatorState != null) {
                    // read mViewModel.rating.getValue()
                    viewModelSeparatorStateCompanion = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeparatorState.getValue());
                }
            }
            androidx.lifecycle.LiveData<String> viewModelPercent = null;
            if ((dirtyFlags & 0x304L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.avatarUrl
                        viewModelPercent = mViewModel.getPhotoUrl();
                    }
                updateLiveDataRegistration(2, viewModelPercent);


                if (viewModelPercent != null) {
                    // read mViewModel.avatarUrl.getValue()
                    viewModelPercentString = viewModelPercent.getValue();
                }
            }
            androidx.lifecycle.LiveData<BookingStandingAdapter> viewModelAdapter = null;
            if ((dirtyFlags & 0x308L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.adapter
                        viewModelAdapter = mViewModel.getStarRewards();
                    }
                updateLiveDataRegistration(3, viewModelAdapter);


                if (viewModelAdapter != null) {
                    // read mViewModel.adapter.getValue()
                    viewModelAdapterValue = viewModelAdapter.getValue();
                }
            }
            androidx.lifecycle.LiveData<String> viewModelAuth = null;
            if ((dirtyFlags & 0x310L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.valueText
                        viewModelAuth = mViewModel.getNoShowCount();
                    }
                updateLiveDataRegistration(4, viewModelAuth);


                if (viewModelAuth != null) {
                    // read mViewModel.valueText.getValue()
                    viewModelAuthString = viewModelAuth.getValue();
                }
            }
            androidx.lifecycle.LiveData<String> viewModelDst = null;
            if ((dirtyFlags & 0x320L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.description
                        viewModelDst = mViewModel.getLevelDescription();
                    }
                updateLiveDataRegistration(5, viewModelDst);


                if (viewModelDst != null) {
                    // read mViewModel.description.getValue()
                    viewModelDstString = viewModelDst.getValue();
                }
            }
            androidx.lifecycle.LiveData<String> viewModelResize = null;
            if ((dirtyFlags & 0x340L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.duration
                        viewModelResize = mViewModel.getCancelCount();
                    }
                updateLiveDataRegistration(6, viewModelResize);


                if (viewModelResize != null) {
                    // read mViewModel.duration.getValue()
                    viewModelResizeString = viewModelResize.getValue();
                }
            }
            androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.BookingStanding> viewModelBooking = null;
            com.norvitix.android.network.models.BookingStanding viewModelBookingCompanion = null;
            boolean viewModelBookingNotNull = false;
            if ((dirtyFlags & 0x380L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.bookingStanding
                        viewModelBooking = mViewModel.getBookingStanding();
                    }
                updateLiveDataRegistration(7, viewModelBooking);


                if (viewModelBooking != null) {
                    // read mViewModel.bookingStanding.getValue()
                    viewModelBookingCompanion = viewModelBooking.getValue();
                }


                // The root is shown only while getBookingStanding holds a non-null value. A null
                // view model or a null value gives View.GONE, which hides the whole overview.
                viewModelBookingNotNull = (viewModelBookingCompanion) != (null);
                if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModelBookingNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read mViewModel.bookingStanding.getValue() != null ? View.VISIBLE : View.GONE
                viewModelBookingCompanionBookingViewBoolean = ((viewModelBookingNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click listener depends on no LiveData, so it is re-read only for a new view
            // model or a full invalidation (0x300).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.getClickListener()
                        viewModelClickListener = mViewModel.getClickListener();
                    }
            }
        }
        // Each view is written only when its source's bits are set, using the values read above.
        // These masks must match those of the reading branches, or a view would be given a default
        // value.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelResizeString);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both buttons get the same listener object, so a null view model leaves both without
            // a click handler.
            this.viewAllButton.setOnClickListener(viewModelClickListener);
            this.upgradeButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleString);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelAuthString);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Setting the adapter replaces the whole rewards list, and a null value detaches it.
            this.recyclerView.setAdapter(viewModelAdapterValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.rootLayout.setVisibility(viewModelBookingCompanionBookingViewBoolean);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The avatar is loaded from the string held by getPhotoUrl, and every other loadImage
            // argument is left null, zero or false.
            ImageBindingAdapter.loadImage(this.avatarImage, viewModelPercentString, null, null, 0f, 0f, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The unboxed integer from getUserStar is passed as the rating, or 0 when there is no
            // value.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelSeparatorStateCompanion);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDstString);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

}
