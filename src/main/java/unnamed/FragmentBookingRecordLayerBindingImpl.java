/*
 * Binds the views of a booking record screen to a BookingRecordLayerViewModel through androidx
 * data binding. Six LiveData values of the view model are observed, and each change sets its own
 * bit in a dirty-flag word. executeBindings then recomputes and applies only the view groups whose
 * mask shares a bit with those flags. Bit 0x40 marks a new view model and 0x80 a full refresh, and
 * every view-updating mask contains both, so either one redraws all views. Clicks on button1,
 * button2 and imageView1 reach onItemClick by source id and call into the current view model,
 * while a reused ViewModelHolder forwards booking item clicks to it.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.DeepLinkModel;
/**
 * Implementing ClickCallback.Listener lets the ClickCallback objects built with this in the
 * constructor hand clicks back to onItemClick.
 */
public class FragmentBookingRecordLayerBindingImpl extends FragmentBookingRecordLayerBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Lists views that have an id but no binding expression; booking_record_title is stored at
     * slot 6 of the bindings array, which the private constructor casts to TextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.booking_record_title, 6);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Created on the first bind that has a non-null view model and kept afterwards, so every
     * rebind passes the same listener object to bindBookings.
     */
    private ViewModelHolder actionHolder;
    /**
     * Built once in the constructor and attached to the views only on a full refresh.
     */
    private final android.view.View.OnClickListener itemClickListener;
    private final android.view.View.OnClickListener confirmClickListener;
    private final android.view.View.OnClickListener cancelClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentBookingRecordLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: slot 0 is the root layout, slots 1 to 5 are the
        // bound views and slot 6 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private FragmentBookingRecordLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids, 0 to 5, that executeBindings uses in its LiveData
        // registrations.
        super(bindingComponent, root, 6
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the tag that each view carried for mapBindings to find it, now that the view is
        // held in a field.
        this.recyclerView.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ClickCallback(this, 3);
        confirmClickListener = new ClickCallback(this, 1);
        cancelClickListener = new ClickCallback(this, 2);
        // Schedules the first bind. It replaces the initial -1 in mDirtyFlags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone is enough because every mask in executeBindings
            // includes it, so earlier per-field bits add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a bind is still pending. There are no included bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the variable id this binding uses for mViewModel, the same id notified in
        // setViewModel. Any other id returns false, so the caller knows the variable was not
        // taken.
        if (359 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel ViewModel) {
        // The field is set before the flag is raised, so the bind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every view mask but not of the listener mask 0x80. A new model
            // therefore re-reads and re-registers all six LiveData values, but the click listeners
            // are not attached again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration: 0
        // hasBookings, 1 booking list, 2 status code, 3 hasError, 4 current deep link, 5
        // exception. A true result asks for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onVisibilityFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBookingsChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.BookingModel>>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onSecondaryFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onDeepLinkChanged((androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkModel>) object, fieldId);
            case 5 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Exception>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers sets bit 1 << localFieldId, here 0x1, and up to 0x20 for the
     * exception. fieldId 0 means the LiveData value itself changed. Any other fieldId sets nothing
     * and returns false, so no rebind follows.
     */
    private boolean onVisibilityFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBookingsChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.BookingModel>> Bookings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeepLinkChanged(androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkModel> DeepLink, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Exception> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives during the bind
        // sets a fresh bit and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> visibilityFlagValue = null;
        java.lang.Boolean visibilityFlagValue1 = null;
        boolean visibilityFlagUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.norvitix.android.network.models.BookingModel>> bookingsValue1 = null;
        int iViewModelVisibilityFlagViewRecyclerViewandroidVisibilityVISIBLEViewGoneViewInvisible = View.VISIBLE;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> countValue1 = null;
        ViewModelHolder adapterDeepLinkDeepLinkValueViewModelTagLayouts = null;
        androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkModel> deepLinkValue1 = null;
        java.util.ArrayList<com.norvitix.android.network.models.BookingModel> bookingsValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> secondaryFlagValue = null;
        java.lang.Boolean secondaryFlagValue1 = null;
        boolean secondaryFlagUnboxed = false;
        int secondaryFlagVisibility = View.VISIBLE;
        androidx.lifecycle.MutableLiveData<java.lang.Exception> errorValue1 = null;
        boolean deepLinkValueNull = false;
        int iViewModelDeepLinkValueNullViewGoneViewVisible = View.VISIBLE;
        com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel mViewModel = this.mViewModel;
        com.norvitix.android.network.models.DeepLinkModel deepLinkValue = null;
        java.lang.Integer countValue = null;
        java.lang.Exception errorValue = null;

        // 0xff covers bits 0x1 through 0x80; with none of them set, no value is recomputed.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is a full refresh, a new model, or a hasBookings change. For example, flags 0x1
            // pass this check but fail 0xd2, 0xe4 and 0xc8, so only the RecyclerView visibility is
            // recomputed.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.visibilityFlag
                    visibilityFlagValue = mViewModel.getHasBookings();
                }
                // Registers this binding as observer of the LiveData under local id 0, so later
                // changes come back through onFieldChange with that id. A null from a missing
                // model removes the earlier registration.
                updateLiveDataRegistration(0, visibilityFlagValue);


                if (visibilityFlagValue != null) {
                    // read mViewModel.visibilityFlag.getValue()
                    visibilityFlagValue1 = visibilityFlagValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.visibilityFlag.getValue())
                visibilityFlagUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(visibilityFlagValue1);
                // safeUnbox turns a null Boolean into false, so the RecyclerView is GONE when
                // hasBookings has no value or there is no model.
                if(visibilityFlagUnboxed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                // read mViewModel.visibilityFlag.getValue() ? View.VISIBLE : View.GONE
                iViewModelVisibilityFlagViewRecyclerViewandroidVisibilityVISIBLEViewGoneViewInvisible = ((visibilityFlagUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd2 is a refresh, a new model, the booking list (0x2) or the deep link (0x10). Both
            // values are read together because bindBookings takes both. A deep link change (0x10)
            // also passes 0xd0 below, so button1's visibility is updated too.
            if ((dirtyFlags & 0xd2L) != 0) {


                if (mViewModel != null) {
                    // read mViewModel.bookings
                    bookingsValue1 = mViewModel.getBookingList();
                    // reuse the action holder, bound to the current mViewModel
                    adapterDeepLinkDeepLinkValueViewModelTagLayouts = actionHolder;
                    if (adapterDeepLinkDeepLinkValueViewModelTagLayouts == null) {
                        adapterDeepLinkDeepLinkValueViewModelTagLayouts = new ViewModelHolder();
                        actionHolder = adapterDeepLinkDeepLinkValueViewModelTagLayouts;
                    }
                    // mViewModel is non-null here, so setViewModel returns the holder itself. With
                    // no model the holder local stays null and bindBookings gets a null listener.
                    adapterDeepLinkDeepLinkValueViewModelTagLayouts = adapterDeepLinkDeepLinkValueViewModelTagLayouts.setViewModel(mViewModel);
                    // read mViewModel.deepLink
                    deepLinkValue1 = mViewModel.getCurrentDeepLink();
                }
                updateLiveDataRegistration(1, bookingsValue1);
                updateLiveDataRegistration(4, deepLinkValue1);


                if (bookingsValue1 != null) {
                    // read mViewModel.bookings.getValue()
                    bookingsValue = bookingsValue1.getValue();
                }
                if (deepLinkValue1 != null) {
                    // read mViewModel.deepLink.getValue()
                    deepLinkValue = deepLinkValue1.getValue();
                }
                // 0xd0 leaves out 0x2. With flags 0x2, 0x2 & 0xd0 is 0, so a list-only change
                // skips the null check, and button1's visibility stays as it was.
                if ((dirtyFlags & 0xd0L) != 0) {

                    // read (mViewModel.deepLink.getValue()) == (null)
                    deepLinkValueNull = ((deepLinkValue) == (null));
                    if(deepLinkValueNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    // read ((mViewModel.deepLink.getValue()) == (null)) ? View.GONE : View.VISIBLE
                    iViewModelDeepLinkValueNullViewGoneViewVisible = ((deepLinkValueNull) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // 0xe4 is a refresh, a new model, the status code (0x4) or the exception (0x20). Both
            // are read together because setApiError takes both.
            if ((dirtyFlags & 0xe4L) != 0) {


                if (mViewModel != null) {
                    // read mViewModel.count
                    countValue1 = mViewModel.getStatusCode();
                    // read mViewModel.error
                    errorValue1 = mViewModel.getException();
                }
                updateLiveDataRegistration(2, countValue1);
                updateLiveDataRegistration(5, errorValue1);


                if (countValue1 != null) {
                    // read mViewModel.count.getValue()
                    countValue = countValue1.getValue();
                }
                if (errorValue1 != null) {
                    // read mViewModel.error.getValue()
                    errorValue = errorValue1.getValue();
                }
            }
            // 0xc8 is a refresh, a new model or a hasError change (0x8). The result drives button2
            // and imageView2.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (mViewModel != null) {
                    // read mViewModel.secondaryFlag
                    secondaryFlagValue = mViewModel.getHasError();
                }
                updateLiveDataRegistration(3, secondaryFlagValue);


                if (secondaryFlagValue != null) {
                    // read mViewModel.secondaryFlag.getValue()
                    secondaryFlagValue1 = secondaryFlagValue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.secondaryFlag.getValue())
                secondaryFlagUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(secondaryFlagValue1);
                if(secondaryFlagUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }


                // read mViewModel.secondaryFlag.getValue() ? View.VISIBLE : View.GONE
                secondaryFlagVisibility = ((secondaryFlagUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The apply phase uses the same masks as the compute phase, so each setter runs only when
        // its input value was recomputed in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.recyclerView.setVisibility(iViewModelVisibilityFlagViewRecyclerViewandroidVisibilityVISIBLEViewGoneViewInvisible);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // Both values and the holder come from this pass and can each be null when the model
            // or its LiveData is absent.
            com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel.bindBookings(this.recyclerView, deepLinkValue, bookingsValue, adapterDeepLinkDeepLinkValueViewModelTagLayouts);
        }
        // Listeners are attached only on a full refresh. They read this.mViewModel when clicked, so
        // swapping the view model needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            // button1 is wired to source id 3, button2 to id 2 and imageView1 to id 1.
            this.button1.setOnClickListener(itemClickListener);
            this.button2.setOnClickListener(cancelClickListener);
            this.imageView1.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // button1 is GONE whenever the current deep link value is null.
            this.button1.setVisibility(iViewModelDeepLinkValueNullViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Both views share one value and are shown only when hasError holds true.
            this.button2.setVisibility(secondaryFlagVisibility);
            this.imageView2.setVisibility(secondaryFlagVisibility);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            // The status code and exception are passed as read. Both are null when there is no
            // model or their LiveData has no value.
            BindingAdapters.setApiError(rootLayout, countValue, errorValue, null, 1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies this.mViewModel into a local first, so a concurrent setViewModel cannot
        // null it between the check and the call. Clicks with no view model, or with no
        // confirmAction, are ignored.
        switch(sourceId) {
            // imageView1: runs the function returned by getOnServiceError.
            case 1: {
                // localize variables for thread safety
                // mViewModel
                com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel mViewModel = this.mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel.confirmAction
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelConfirmAction = null;
                // mViewModel.confirmAction != null
                boolean viewModelConfirmActionJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read mViewModel.confirmAction
                    viewModelConfirmAction = mViewModel.getOnServiceError();
                    viewModelConfirmActionJavaLangObjectNull = (viewModelConfirmAction) != (null);
                    if (viewModelConfirmActionJavaLangObjectNull) {




                        // invoke mViewModel.confirmAction.invoke()
                        viewModelConfirmAction.invoke();
                    }
                }
                break;
            }
            // button2: asks the model to fetch again.
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // mViewModel
                com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel viewModel_1 = this.mViewModel;



                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    // invoke mViewModel.onCancelClick()
                    viewModel_1.retryFetch();
                }
                break;
            }
            // button1: only the LiveData is null-checked. Its current value is passed to
            // navigateToDetail as it is, even when null.
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // mViewModel
                com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel viewModel_2 = this.mViewModel;
                // mViewModel.deepLink
                androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.DeepLinkModel> viewModelDeepLink = null;



                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    // read mViewModel.deepLink
                    viewModelDeepLink = viewModel_2.getCurrentDeepLink();
                    if (viewModelDeepLink != null) {




                        // invoke mViewModel.onDeepLinkClick(mViewModel.deepLink.getValue())
                        viewModel_2.navigateToDetail(viewModelDeepLink.getValue());
                    }
                }
                break;
            }
        }
    }
    /**
     * Holds the view model last given to it and forwards each booking item click to that model.
     */
    public static  class ViewModelHolder implements BookingItemClickListener {
        private com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel value;
        /**
         * The field is overwritten even with null. The null return lets the caller pass no
         * listener when there is no model.
         */
        public ViewModelHolder setViewModel(com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onBookingItemClick (com.norvitix.android.network.models.DeepLinkModel item, com.norvitix.android.network.models.BookingModel itemResult) {
            // Passes the deep link and the booking to the model unchanged.
            value.onClickBookingItem(item, itemResult);
        }
}

}
