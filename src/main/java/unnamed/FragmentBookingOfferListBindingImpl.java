/*
 * Binds a booking offer-layer list layout to a BookingOfferLayerViewModel and observes one
 * LiveData, the view model's loading state, in slot 0. In dirtyFlags, bit 1 marks a change of that
 * state, 2 a new view model and 4 a full invalidation. executeBindings chooses one of two
 * description strings for footerView from the loading value. It also attaches a click listener to
 * descriptionView that calls resetSelections on the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel;

public class FragmentBookingOfferListBindingImpl extends FragmentBookingOfferListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private OfferLayerClickListener clickListener;
    /**
     * Pending-change bitmask, read and cleared only under the instance lock.
     */
    private long dirtyFlags;
    private final TextView descriptionView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 of the four-slot array from mapBindings. The root takes 0, footerView 1 and
        // descriptionView 2.
        sViewsWithIds.put(com.norvitix.android.R.id.booking_offer_list, 3);
    }

    public FragmentBookingOfferListBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookingOfferListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // objects[3], [0] and [1] go to super as the recycler view, the scroll-view root and the
        // footer; one LiveData slot is observed.
        super(dataBindingComponent, view, 1, (RecyclerView) objects[3], (NestedScrollView) objects[0], (TextView) objects[1]);
        this.dirtyFlags = -1L;
        descriptionView = (TextView) objects[2];
        descriptionView.setTag((Object) null);
        nestedScrollView.setTag((Object) null);
        footerView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies in both update masks (7 and 6), so setting it alone forces a full rebind.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only variable id 359 is handled; other ids report false.
        if (359 == variableId) {
            setViewModel((BookingOfferLayerViewModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookingOfferLayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 2 is in both masks, so a new model re-registers the loading LiveData and rebuilds
            // the click listener.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a change of its value sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        return onLoadingChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }

    private boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        MutableLiveData<java.lang.Boolean> viewModelLoadingLiveData;
        boolean isLoading;
        String str;
        OfferLayerClickListener createListener;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        BookingOfferLayerViewModel viewModel = mViewModel;
        OfferLayerClickListener offerLayerClickListener = null;
        // 7 = 4 | 2 | 1; the footer text depends on the loading state, a new view model or a full
        // invalidation.
        if ((flag & 7) != 0) {
            viewModelLoadingLiveData = null;
            if (viewModel != null) {
                viewModelLoadingLiveData = viewModel.getLoadingState();
            }
            updateLiveDataRegistration(0, viewModelLoadingLiveData);
            isLoading = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
            if ((flag & 7) != 0) {
                flag |= isLoading ? 16L : 8L;
            }
            // Example: loading true shows the no-conjunction description; false, null or no view
            // model shows the optional description.
            if (isLoading) {
                str = footerView.getResources().getString(com.daltelor.R.string.booking_form_offer_layer_no_conjunction_desc);
            } else {
                str = footerView.getResources().getString(com.daltelor.R.string.booking_form_offer_layer_optional_desc);
            }
        } else {
            isLoading = false;
            str = null;
        }
        // 6 = 4 | 2; the listener depends only on the view model, so loading changes skip it. It
        // is created once and then re-pointed.
        if ((flag & 6) != 0 && viewModel != null) {
            createListener = clickListener;
            if (createListener == null) {
                createListener = new OfferLayerClickListener();
                clickListener = createListener;
            }
            offerLayerClickListener = createListener.setViewModel(viewModel);
        }
        if ((flag & 6) != 0) {
            // Set even when null, which removes a listener left from an earlier view model.
            descriptionView.setOnClickListener(offerLayerClickListener);
        }
        if ((flag & 7) != 0) {
            TextViewBindingAdapter.setText(footerView, str);
        }
    }

    public static class OfferLayerClickListener implements View.OnClickListener {
        private BookingOfferLayerViewModel viewModel;

        public OfferLayerClickListener setViewModel(BookingOfferLayerViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model means the binding installs a listener only when a
            // view model is present.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.viewModel.resetSelections(v);
        }
    }
}
