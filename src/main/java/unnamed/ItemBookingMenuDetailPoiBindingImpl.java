/*
 * Shows one POI row of a booking-menu detail, built from four LiveData values of a view model plus
 * two click listeners. Setters and LiveData change callbacks each OR one bit into mDirtyFlags and
 * request a rebind. executeBindings takes the flags under the lock and re-reads only the LiveData
 * whose bit is set, or all of them when the view-model bit 0x40 or the full-refresh bit 0x80 is
 * set. It re-registers each LiveData it reads under its local field id and writes text, visibility
 * and the door-photo icon to the views. Clicks on the root and on countText reach the back and
 * next listeners through callback ids 1 and 2.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;

import java.util.List;

/**
 * Bits in mDirtyFlags: 0x1 Poi, 0x2 BookingMenu, 0x4 SwitchPoiLabel and 0x8 Description LiveData,
 * 0x10 back listener, 0x20 next listener, 0x40 view model, 0x80 full refresh. executeBindings ORs
 * bits from 0x100 up into its local copy only.
 */
public class ItemBookingMenuDetailPoiBindingImpl extends ItemBookingMenuDetailPoiBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view from slot 0; a click on it is dispatched to backClickListener.
     */
    private final ConstraintLayout mRootLayout;

    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Both callbacks are built once and attached whenever bit 0x80 is set, which only
     * invalidateAll does.
     */
    private final View.OnClickListener mCallback1;
    // Dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by id and go to the super constructor as a View and a TextView;
        // executeBindings never writes to either.
        sViewsWithIds.put(com.norvitix.android.R.id.separate_line, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_location_title, 6);
    }

    public ItemBookingMenuDetailPoiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6, which the private constructor casts to the root and the six
        // child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBookingMenuDetailPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[4]
        );

        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);


        this.nameText.setTag(null);
        this.photoImage.setTag(null);

        this.priceText.setTag(null);

        this.countText.setTag(null);


        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // The second argument is the source id that onItemClick switches on: 1 goes to
        // backClickListener and 2 to nextClickListener.
        mCallback1 = new ClickCallback(this, 1);
        // Must come after the callbacks exist, because the first pass attaches them under bit
        // 0x80.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. 0x80 is in every mask of executeBindings, so the
            // next pass recomputes all views and reattaches the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags, even when only a listener bit
            // (0x10 or 0x20) is set and no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each matched id calls the typed setter, so a value of the wrong type throws
        // ClassCastException on the cast. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (312 == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (358 == variableId) {
            setNextClickListener((View.OnClickListener) variable);
        } else if (359 == variableId) {
            setViewModel((BookingMenuDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            // Bit 0x10 appears in no mask of executeBindings. The listener is read at click time
            // in onItemClick, so the rebind changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    @Override
    public void setNextClickListener(View.OnClickListener NextClickListener) {
        this.nextClickListener = NextClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(358);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BookingMenuDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in all four data masks (0xc1, 0xc2, 0xc4, 0xc8), so a new view model
            // makes every LiveData be re-read and re-registered against it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the id under which executeBindings registered a LiveData. Returning
        // true makes the base class schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePoi((MutableLiveData<PoiModel>) object, fieldId);
            case 1:
                return onChangeBookingMenu((MutableLiveData<BookingMenuModel>) object, fieldId);
            case 2:
                return onChangeSwitchPoiLabel((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePoi(MutableLiveData<PoiModel> Poi, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and any other field id returns false without touching the
        // flags. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookingMenu(MutableLiveData<BookingMenuModel> BookingMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchPoiLabel(MutableLiveData<String> SwitchPoiLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(MutableLiveData<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // BackClickListener
        View.OnClickListener backClickListener = this.backClickListener;
        // NextClickListener
        View.OnClickListener nextClickListener = this.nextClickListener;
        // ViewModel
        BookingMenuDetailViewModel viewModel = this.viewModel;
        // ViewModel.Poi
        MutableLiveData<PoiModel> poiLiveData = null;
        // ViewModel.Poi.value
        PoiModel viewModelPoiValue = null;
        // ViewModel.Poi.value.doorPhoto
        PhotoModel viewModelPoiValueDoorPhoto = null;
        // ViewModel.Poi.value.doorPhoto.urls
        com.norvitix.android.network.models.Urls viewModelPoiValueDoorPhotoUrls = null;
        // ViewModel.Poi.value.doorPhoto.urls.icon
        String viewModelPoiValueDoorPhotoUrlsIcon = null;
        // ViewModel.Poi.value.address
        String viewModelPoiValueAddress = null;
        // TextUtils.isEmpty(ViewModel.Poi.value.address)
        boolean viewModelPoiValueAddressEmpty = false;
        // ViewModel.BookingMenu
        MutableLiveData<BookingMenuModel> bookingMenu = null;
        // ViewModel.BookingMenu.value
        BookingMenuModel bookingMenuValue = null;
        // ViewModel.BookingMenu.value.pois
        List<PoiModel> bookingMenuValuePois = null;
        // ViewModel.BookingMenu.value.pois.size() > 1
        boolean bookingMenuValuePoisSizeMoreThanOne = false;
        // ViewModel.SwitchPoiLabel
        MutableLiveData<String> switchPoiLabel = null;
        // ViewModel.SwitchPoiLabel.value
        String switchPoiLabelValue = null;
        // ViewModel.Description
        MutableLiveData<String> description = null;
        // ViewModel.Description.value
        String descriptionValue = null;
        // TextUtils.isEmpty(ViewModel.Description.value)
        boolean descriptionValueEmpty = false;
        // visibility of the address
        int gONEviewModelPoiValue = 0;
        // visibility of the switch poi label
        int gONEviewModelBookingMenuValue = 0;
        // visibility of the description
        int gONEdescriptionValue = 0;


        // 0xcf is the union of the four data masks, so a pass triggered only by the listener bits
        // 0x10 or 0x20 skips all reading.
        if ((dirtyFlags & 0xcfL) != 0) {


            // Example: after setViewModel alone the flags are 0x40; 0x40 & 0xc1 is non-zero, so
            // this block runs, and so do the three below.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.Poi
                    poiLiveData = viewModel.getPoiLiveData();
                }

                // Registers poiLiveData under local field id 0 so its changes reach onFieldChange
                // case 0. This runs even when poiLiveData is null.
                updateLiveDataRegistration(0, poiLiveData);


                if (poiLiveData != null) {
                    // read ViewModel.Poi.value
                    viewModelPoiValue = poiLiveData.getValue();
                }


                // Each link of the chain is null-checked. A missing view model, value, door photo
                // or urls object leaves the icon URL null, and a missing value leaves the address
                // null.
                if (viewModelPoiValue != null) {
                    // read ViewModel.Poi.value.doorPhoto
                    viewModelPoiValueDoorPhoto = viewModelPoiValue.doorPhoto;
                    // read ViewModel.Poi.value.address
                    viewModelPoiValueAddress = viewModelPoiValue.address;
                }


                if (viewModelPoiValueDoorPhoto != null) {
                    // read ViewModel.Poi.value.doorPhoto.urls
                    viewModelPoiValueDoorPhotoUrls = viewModelPoiValueDoorPhoto.getUrls();
                }


                if (viewModelPoiValueDoorPhotoUrls != null) {
                    // read ViewModel.Poi.value.doorPhoto.urls.icon
                    viewModelPoiValueDoorPhotoUrlsIcon = viewModelPoiValueDoorPhotoUrls.getIcon();
                }

                // read TextUtils.isEmpty(ViewModel.Poi.value.address)
                viewModelPoiValueAddressEmpty = TextUtils.isEmpty(viewModelPoiValueAddress);
                // A null or empty address gives View.GONE for nameText, which also shows the
                // address as its text.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelPoiValueAddressEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read TextUtils.isEmpty(ViewModel.Poi.value.address) ? View.GONE : View.VISIBLE
                gONEviewModelPoiValue = viewModelPoiValueAddressEmpty ? View.GONE : View.VISIBLE;
            }
            // countText is visible only when the menu lists two or more POIs. Example: 1 POI gives
            // GONE and 3 give VISIBLE; a null view model, value or list also gives GONE.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.BookingMenu
                    bookingMenu = viewModel.getBookingMenuLiveData();
                }

                updateLiveDataRegistration(1, bookingMenu);


                if (bookingMenu != null) {
                    // read ViewModel.BookingMenu.value
                    bookingMenuValue = bookingMenu.getValue();
                }


                if (bookingMenuValue != null) {
                    // read ViewModel.BookingMenu.value.pois
                    bookingMenuValuePois = bookingMenuValue.getPois();
                }


                // read ViewModel.BookingMenu.value.pois.size() > 1
                bookingMenuValuePoisSizeMoreThanOne = bookingMenuValuePois != null ? bookingMenuValuePois.size() > 1 : false;
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (bookingMenuValuePoisSizeMoreThanOne) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read (ViewModel.BookingMenu.value.pois.size() > 1) ? View.VISIBLE : View.GONE
                gONEviewModelBookingMenuValue = bookingMenuValuePoisSizeMoreThanOne ? View.VISIBLE : View.GONE;
            }
            // countText takes its text from getBranchesTextLiveData, registered under id 2, while
            // its visibility comes from the POI count above.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.SwitchPoiLabel
                    switchPoiLabel = viewModel.getBranchesTextLiveData();
                }

                updateLiveDataRegistration(2, switchPoiLabel);


                if (switchPoiLabel != null) {
                    // read ViewModel.SwitchPoiLabel.value
                    switchPoiLabelValue = switchPoiLabel.getValue();
                }
            }
            // priceText takes both text and visibility from getBranchNameLiveData, registered
            // under id 3; a null or empty value hides it.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.Description
                    description = viewModel.getBranchNameLiveData();
                }

                updateLiveDataRegistration(3, description);


                if (description != null) {
                    // read ViewModel.Description.value
                    descriptionValue = description.getValue();
                }

                // read TextUtils.isEmpty(ViewModel.Description.value)
                descriptionValueEmpty = TextUtils.isEmpty(descriptionValue);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (descriptionValueEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read TextUtils.isEmpty(ViewModel.Description.value) ? View.GONE : View.VISIBLE
                gONEdescriptionValue = descriptionValueEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Attached only on a full refresh. The callback objects never change, so they stay valid
        // across later passes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mRootLayout.setOnClickListener(mCallback1);
            this.countText.setOnClickListener(mCallback2);
        }

        // Address and icon are written together under the Poi mask. When the photo chain yields
        // nothing, loadImage is still called with a null URL and otherwise fixed arguments.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.nameText.setVisibility(gONEviewModelPoiValue);
            TextViewBindingAdapter.setText(this.nameText, viewModelPoiValueAddress);
            ImageBindingAdapter.loadImage(this.photoImage, viewModelPoiValueDoorPhotoUrlsIcon, null, null, 0.0F, 0.0F, true, null, 0, 0, null, null);

        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.priceText.setVisibility(gONEdescriptionValue);
            TextViewBindingAdapter.setText(this.priceText, descriptionValue);
        }
        // Visibility and text of countText sit under different bits, so a label-only change keeps
        // the current visibility.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.countText.setVisibility(gONEviewModelBookingMenuValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.countText, switchPoiLabelValue);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        View.OnClickListener listener = null;

        // The listener field is read when the click happens, so a listener set after binding takes
        // effect without a rebind. A null listener or an unmatched source id makes the click do
        // nothing.
        switch (sourceId) {
            case 1: {
                listener = backClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                listener = nextClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
