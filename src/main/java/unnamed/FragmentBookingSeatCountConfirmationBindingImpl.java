/*
 * Binds the booking seat-count confirmation layout to a BookingSeatCountConfirmationViewModel. Six
 * of its MutableLiveData values and three of its click listeners are pushed into the views. When a
 * LiveData changes, onFieldChange sets one bit in dirtyFlags, while setViewModel and invalidateAll
 * set wider bits, and each path then asks for a rebind. executeBindings later takes and clears the
 * bits under the object lock, re-reads and re-registers only the LiveData whose group is dirty,
 * and writes only the views tied to those groups. dirtyFlags is the one piece of state shared
 * between the change callbacks and the binding pass.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitix.android.network.models.AppealModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.profile.myBooking.bookingAlert.BookingSeatCountConfirmationViewModel;

public class FragmentBookingSeatCountConfirmationBindingImpl extends FragmentBookingSeatCountConfirmationBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views that sit directly in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to a fixed slot (11-26) in the 27-entry bindings array, so
     * mapBindings stores the view there and the constructor can read it back by the same index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout_container, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.frame_layout_background, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.poi_photo, 13);
        sViewsWithIds.put(com.talnenor.ui.R.id.root_view, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.seat_count_title, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.seat_layout, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.alert_desc, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.separate_line, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.booking_info_title, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_gradient_mask, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.price_text, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.sheet_content, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.expand_button, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.photo_image, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.loading_image, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_sheet, 26);
    }

    // bits 0-5: live data fields of the view model, bit 6: view model, bit 7: invalidate all
    private long dirtyFlags = -1L;
    /**
     * These are views that executeBindings writes to, held under these names and cast in the
     * constructor from bindings slots 0, 2, 7, 8 and 9.
     */
    private final RelativeLayout rootLayout;
    private final ConstraintLayout bookingLayout;
    private final LinearLayout buttonsLayout;
    private final TextView confirmButton;
    private final TextView editButton;

    /**
     * mapBindings walks the view tree under root once and fills an array of 27 view slots, which
     * the private constructor then unpacks by index.
     */
    public FragmentBookingSeatCountConfirmationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentBookingSeatCountConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field slots (0-5) that onFieldChange and
        // updateLiveDataRegistration use for the observed LiveData. Each array index here must
        // match the slot the layout or sViewsWithIds gave that view, or a cast fails or the wrong
        // view is bound.
        super(bindingComponent, root, 6
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[20]
            , (ConstraintLayout) bindings[11]
            , (CoordinatorLayout) bindings[1]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (CircularImageView) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (View) bindings[18]
        , (TextView) bindings[21], (View) bindings[22], (View) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (View) bindings[26], (RelativeLayout) bindings[0]);
        // Clearing these tags removes the markers mapBindings used to find the views. This frees
        // editButton's tag, which executeBindings later fills with the appeal URL.
        this.tvThird.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.tvFourth.setTag(null);
        this.ivFirst.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookingLayout = (ConstraintLayout) bindings[2];
        this.bookingLayout.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[7];
        this.buttonsLayout.setTag(null);
        this.confirmButton = (TextView) bindings[8];
        this.confirmButton.setTag(null);
        this.editButton = (TextView) bindings[9];
        this.editButton.setTag(null);
        this.tvFifth.setTag(null);
        this.tvSixth.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll then schedules a first
        // full pass so every view gets a value even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The assignment overwrites rather than ORs. Bit 0x80 alone is enough, because every group
     * mask in executeBindings contains it, so the next pass recomputes and rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work, including the initial all-ones value that exists before
     * the constructor's invalidateAll narrows it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 359 is handled. Any other id leaves state untouched and returns false, and
     * a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (359 == variableId) {
            setViewModel((BookingSeatCountConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every group mask, so after a new view model is set all six LiveData are
     * re-read and re-registered, and all listeners are replaced. With null, texts become null,
     * listeners are cleared, ivFirst and tvFifth turn GONE and the booking views turn INVISIBLE.
     */
    @Override
    public void setViewModel(@Nullable BookingSeatCountConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 visible, 1 name, 2 seat
     * count, 3 booking, 4 amended seat text, 5 date-time. Returning true asks the caller to
     * rebind, and any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSeatCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBooking((MutableLiveData<com.norvitix.android.network.models.BookingModel>) object, fieldId);
            case 4 :
                return onChangeViewModelAlertDesc((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInfoTitle((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value change a LiveData reports.
     * It sets the one bit for its slot (0x1 here, up to 0x20 for slot 5), and any other field id
     * returns false.
     */
    private boolean onChangeViewModelVisible(MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeatCount(MutableLiveData<java.lang.String> ViewModelSeatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooking(MutableLiveData<com.norvitix.android.network.models.BookingModel> ViewModelBooking, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertDesc(MutableLiveData<java.lang.String> ViewModelAlertDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoTitle(MutableLiveData<java.lang.String> ViewModelInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes new values for each dirty group first and only then applies them to views. Example:
     * a new seat count sets only 0x4, so 0x4 & 0xc4 matches while 0xc1, 0xc2, 0xc0, 0xc8, 0xd0 and
     * 0xe0 all give 0. As a result only tvFourth's text and tvFifth's visibility are written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a LiveData change that arrives during
        // this pass sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingSeatCountConfirmationViewModel viewModel = this.viewModel;
        int viewModelVisibleViewVISIBLEViewGONE;
        java.lang.String viewModelInfoTitleGetValue;
        java.lang.String viewModelAlertDescGetValue;
        java.lang.String viewModelSeatCountGetValue;
        java.lang.String viewModelBookingGetAppealAppealUrl;
        int viewModelBookingViewVISIBLEViewINVISIBLE;
        View.OnClickListener viewModelConfirmClickListener;
        View.OnClickListener viewModelEditClickListener;
        View.OnClickListener viewModelClosePageClickListener;
        java.lang.String viewModelNameGetValue;
        int viewModelSeatCountViewVISIBLEViewGONE;

        // 0xff covers the six LiveData bits plus the view-model bit 0x40 and the invalidate-all
        // bit 0x80. Each group mask below is its own bit plus 0xc0.
        if ((dirtyFlags & 0xffL) != 0) {
            // This default keeps tvFifth GONE unless the seat-count group finds non-empty text.
            viewModelSeatCountViewVISIBLEViewGONE = View.GONE;
            long visibleDirtyFlags = dirtyFlags & 0xc1L;
            if (visibleDirtyFlags != 0) {
                MutableLiveData<java.lang.Boolean> viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                } else {
                    viewModelVisible = null;
                }
                // Registering slot 0 starts observing the current LiveData and drops any LiveData
                // observed there before. With a null view model, null is passed and the slot is
                // simply dropped.
                updateLiveDataRegistration(0, viewModelVisible);
                // A null LiveData or null value unboxes to false, so ivFirst is GONE until
                // visible is explicitly true.
                boolean safeUnboxViewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if (visibleDirtyFlags != 0) {
                    dirtyFlags |= safeUnboxViewModelVisibleGetValue ? 0x800L : 0x400L;
                }
                if (!safeUnboxViewModelVisibleGetValue) {
                    viewModelVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                // When a group is not dirty, values such as this 0 are placeholders. The apply
                // phase writes a view only under the same mask that computed its value, so
                // placeholders never reach a view.
                viewModelVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<java.lang.String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getPoiNameLiveData();
                } else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                } else {
                    viewModelNameGetValue = null;
                }
            } else {
                viewModelNameGetValue = null;
            }
            // Listeners are read only when the view model changed or everything was invalidated.
            // With a null view model all three are null, which clears the listeners on
            // coordinatorLayout and both buttons.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelConfirmClickListener = viewModel.getConfirmClickListener();
                viewModelEditClickListener = viewModel.getEditClickListener();
                viewModelClosePageClickListener = viewModel.getClosePageClickListener();
            } else {
                viewModelConfirmClickListener = null;
                viewModelEditClickListener = null;
                viewModelClosePageClickListener = null;
            }
            long seatCountDirtyFlags = dirtyFlags & 0xc4L;
            if (seatCountDirtyFlags != 0) {
                MutableLiveData<java.lang.String> viewModelSeatCount;
                if (viewModel != null) {
                    viewModelSeatCount = viewModel.getBookingSeatTextLiveData();
                } else {
                    viewModelSeatCount = null;
                }
                updateLiveDataRegistration(2, viewModelSeatCount);
                if (viewModelSeatCount != null) {
                    viewModelSeatCountGetValue = viewModelSeatCount.getValue();
                } else {
                    viewModelSeatCountGetValue = null;
                }
                // Null and "" both count as no seat count, and tvFifth is then GONE. Its
                // visibility follows seat count, while its text follows alertDesc (slot 4).
                boolean hasSeatCount = !TextUtils.isEmpty(viewModelSeatCountGetValue);
                if (seatCountDirtyFlags != 0) {
                    dirtyFlags |= hasSeatCount ? 0x2000L : 0x1000L;
                }
                if (hasSeatCount) {
                    viewModelSeatCountViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                viewModelSeatCountGetValue = null;
                viewModelSeatCountViewVISIBLEViewGONE = 0;
            }
            long bookingDirtyFlags = dirtyFlags & 0xc8L;
            if (bookingDirtyFlags != 0) {
                MutableLiveData<BookingModel> viewModelBooking;
                if (viewModel != null) {
                    viewModelBooking = viewModel.getBookingLiveData();
                } else {
                    viewModelBooking = null;
                }
                updateLiveDataRegistration(3, viewModelBooking);
                BookingModel viewModelBookingGetValue;
                if (viewModelBooking != null) {
                    viewModelBookingGetValue = viewModelBooking.getValue();
                } else {
                    viewModelBookingGetValue = null;
                }
                boolean viewModelBookingGetValueJavaLangObjectNull = viewModelBookingGetValue != null;
                if (bookingDirtyFlags != 0) {
                    dirtyFlags |= viewModelBookingGetValueJavaLangObjectNull ? 0x200L : 0x100L;
                }
                AppealModel viewModelBookingGetAppeal;
                if (viewModelBookingGetValue != null) {
                    viewModelBookingGetAppeal = viewModelBookingGetValue.getAppeal();
                } else {
                    viewModelBookingGetAppeal = null;
                }
                // A missing BookingModel hides bookingLayout and buttonsLayout with INVISIBLE
                // rather than GONE, so both keep their space in the layout.
                viewModelBookingViewVISIBLEViewINVISIBLE = viewModelBookingGetValueJavaLangObjectNull ? View.VISIBLE : View.INVISIBLE;
                // A null booking or a null appeal both yield a null URL. Example: a booking with
                // no appeal gives VISIBLE layouts and a null tag on editButton.
                viewModelBookingGetAppealAppealUrl = viewModelBookingGetAppeal != null ? viewModelBookingGetAppeal.getAppealUrl() : null;
            } else {
                viewModelBookingGetAppealAppealUrl = null;
                viewModelBookingViewVISIBLEViewINVISIBLE = 0;
            }
            // Slot 4's amended seat text feeds only tvFifth's text; tvFifth's visibility is
            // decided by the seat-count group.
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<java.lang.String> viewModelAlertDesc;
                if (viewModel != null) {
                    viewModelAlertDesc = viewModel.getAmendedSeatTextLiveData();
                } else {
                    viewModelAlertDesc = null;
                }
                updateLiveDataRegistration(4, viewModelAlertDesc);
                if (viewModelAlertDesc != null) {
                    viewModelAlertDescGetValue = viewModelAlertDesc.getValue();
                } else {
                    viewModelAlertDescGetValue = null;
                }
            } else {
                viewModelAlertDescGetValue = null;
            }
            // Slot 5, the date-time LiveData, supplies the text of tvSixth.
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<java.lang.String> viewModelInfoTitle;
                if (viewModel != null) {
                    viewModelInfoTitle = viewModel.getDateTimeLiveData();
                } else {
                    viewModelInfoTitle = null;
                }
                updateLiveDataRegistration(5, viewModelInfoTitle);
                if (viewModelInfoTitle != null) {
                    viewModelInfoTitleGetValue = viewModelInfoTitle.getValue();
                } else {
                    viewModelInfoTitleGetValue = null;
                }
            } else {
                viewModelInfoTitleGetValue = null;
            }
        } else {
            // No bit is set here, so every value is a placeholder, every mask below tests 0 and no
            // view is touched.
            viewModelBookingViewVISIBLEViewINVISIBLE = 0;
            viewModelVisibleViewVISIBLEViewGONE = 0;
            viewModelClosePageClickListener = null;
            viewModelSeatCountViewVISIBLEViewGONE = 0;
            viewModelNameGetValue = null;
            viewModelSeatCountGetValue = null;
            viewModelBookingGetAppealAppealUrl = null;
            viewModelConfirmClickListener = null;
            viewModelEditClickListener = null;
            viewModelAlertDescGetValue = null;
            viewModelInfoTitleGetValue = null;
        }
        // Apply phase: each block repeats the mask that computed its values, so a view is written
        // only when its inputs were recomputed in this pass. A null text leaves the TextView
        // showing nothing.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvThird, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.coordinatorLayout.setOnClickListener(viewModelClosePageClickListener);
            this.confirmButton.setOnClickListener(viewModelConfirmClickListener);
            this.editButton.setOnClickListener(viewModelEditClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.tvFourth, viewModelSeatCountGetValue);
            this.tvFifth.setVisibility(viewModelSeatCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.ivFirst.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // Both containers share one visibility value, so they always appear or hide together with
        // the booking.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.bookingLayout.setVisibility(viewModelBookingViewVISIBLEViewINVISIBLE);
            this.buttonsLayout.setVisibility(viewModelBookingViewVISIBLEViewINVISIBLE);
            // editButton's tag carries the appeal URL from the booking group, since the
            // constructor cleared the binding marker that was there.
            this.editButton.setTag(viewModelBookingGetAppealAppealUrl);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tvFifth, viewModelAlertDescGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tvSixth, viewModelInfoTitleGetValue);
        }
    }
}
