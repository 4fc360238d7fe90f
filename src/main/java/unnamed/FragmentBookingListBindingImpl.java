/*
 * Binds a booking-list layout to a BookingListViewModel. It keeps a bitmask of pending changes and
 * sets bits when the view model is replaced or when one of six observed LiveData values changes.
 * On executeBindings it reads each value whose bit is set and pushes it into the RecyclerView
 * adapter, the container visibility, the title and subtitle text, the subtitle visibility, the
 * partner button's visibility and the swipe-refresh spinner. Bits 0x1 to 0x20 belong to LiveData
 * slots 0 to 5, 0x40 to the view model and 0x80 to a full invalidation. So a mask such as 0xc1
 * reads as "slot 0 changed, the view model changed, or everything was invalidated".
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.offers.BookingListViewModel;
import com.norvitix.android.ui.activity.widget.PartnerButton;

public class FragmentBookingListBindingImpl extends FragmentBookingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bitmask, where zero means the views already match the data; it is only read
     * or written inside synchronized blocks.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final LinearLayout containerLayout;
    private final TextView titleText;
    private final TextView subtitleText;

    public FragmentBookingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBookingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6 and 1 of the seven-entry array from mapBindings go to the superclass as the
        // recycler view, partner button and swipe-refresh layout, and slots 0, 3, 4 and 5 are kept
        // here; the 6 is the number of LiveData slots this binding observes.
        super(bindingComponent, root, 6, (RecyclerView) bindings[2], (PartnerButton) bindings[6], (SwipeRefreshLayout) bindings[1]);

        // Starts as all ones, then invalidateAll below narrows it to the single invalidate bit.
        mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.partnerButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);

        // Queues the first bind so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone is enough: every update mask in
            // executeBindings includes it.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings copies and clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 359 is accepted; any other id returns false so the caller knows this
        // binding lacks that variable.
        if (359 == variableId) {
            setViewModel((BookingListViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(BookingListViewModel mViewModel) {
        this.mViewModel = mViewModel;

        synchronized (this) {
            // 0x40 is in every update mask, so a new view model makes the next bind re-read all
            // values and move each LiveData registration to the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(359);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so slot n sets bit 1 << n; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeShowContainer((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeButtonVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeAdapter((MutableLiveData<NorviTixRecyclerViewAdapter>) object, fieldId);
            case 5:
                return onChangeRefreshing((MutableLiveData<java.lang.Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeShowContainer(MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the slot dirty; any other
        // id is ignored, and the five handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeButtonVisibility(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeAdapter(MutableLiveData<NorviTixRecyclerViewAdapter> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeRefreshing(MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes arriving during this bind
            // set fresh bits and schedule another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingListViewModel vm = mViewModel;

        boolean isRefreshing = false;
        int containerVisibility = View.VISIBLE;
        int buttonVisibilityValue = 0;
        String title = null;
        String subtitle = null;
        NorviTixRecyclerViewAdapter listAdapter = null;
        int subtitleVisibility = 0;

        // Skips all reads when nothing is dirty; 0xff covers all eight bits.
        if ((0xffL & flags) != 0) {
            // Defaults to 0x8, View.GONE; the bookmarked-only check below can turn it to 0,
            // View.VISIBLE.
            subtitleVisibility = 0x8;

            if ((flags & 0xc1L) != 0) {
                // Re-registering slot 0 on each pass moves the observer to the current LiveData,
                // or drops it when vm or the LiveData is null.
                MutableLiveData<java.lang.Boolean> showContainer = vm != null ? vm.isEmpty() : null;
                updateLiveDataRegistration(0, showContainer);
                // safeUnbox turns a missing value into false. Example: isEmpty() holding true
                // gives VISIBLE, while false, null or no view model gives GONE.
                boolean value = ViewDataBinding.safeUnbox(showContainer != null ? showContainer.getValue() : null);

                if ((flags & 0xc1L) != 0) {
                    flags |= value ? 2048L : 1024L;
                }

                if (!value) {
                    containerVisibility = View.GONE;
                } else {
                    containerVisibility = View.VISIBLE;
                }
            }

            if ((flags & 0xc0L) != 0) {
                // getBookmarkedOnly is a plain value, not LiveData, so it is re-read only when the
                // view model changes or on full invalidation (0xc0).
                boolean value = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(vm != null ? vm.getBookmarkedOnly() : false));

                if ((flags & 0xc0L) != 0) {
                    flags |= value ? 512L : 256L;
                }

                // Example: bookmarked-only true makes the subtitle VISIBLE; false leaves it at
                // 0x8, GONE.
                if (value) {
                    subtitleVisibility = 0x0;
                }
            } else {
                subtitleVisibility = 0x0;
            }

            if ((flags & 0xc2L) != 0) {
                // The subtitle data is reached through the view model's indirect accessor
                MutableLiveData subtitleData = vm != null
                        ? (MutableLiveData) BookingListViewModel.dispatch(new Object[]{vm}, 1237009525, -1237009516, System.identityHashCode(vm))
                        : null;
                // Slot 1; a null vm passes null here, which unregisters the previous subtitle
                // source and leaves the text null.
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                }
            }

            if ((flags & 0xc4L) != 0) {
                // The button visibility data is reached through the view model's indirect accessor
                MutableLiveData buttonVisibilityData = vm != null
                        ? (MutableLiveData) BookingListViewModel.dispatch(new Object[]{vm}, -1712438456, 1712438459, System.identityHashCode(vm))
                        : null;
                updateLiveDataRegistration(2, buttonVisibilityData);
                // The Integer goes straight to setVisibility below, so the LiveData must hold a
                // View visibility constant; null unboxes to 0, which is VISIBLE.
                buttonVisibilityValue = ViewDataBinding.safeUnbox(buttonVisibilityData != null ? (Integer) buttonVisibilityData.getValue() : null);
            }

            if ((flags & 0xc8L) != 0) {
                MutableLiveData<String> titleData = vm != null ? vm.getDateLiveData() : null;
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }

            if ((flags & 0xd0L) != 0) {
                // Slot 4 supplies the adapter from getErrorLiveData; a null value clears the
                // RecyclerView's adapter.
                MutableLiveData<NorviTixRecyclerViewAdapter> adapterData = vm != null ? vm.getErrorLiveData() : null;
                updateLiveDataRegistration(4, adapterData);
                if (adapterData != null) {
                    listAdapter = adapterData.getValue();
                }
            }

            if ((flags & 0xe0L) != 0) {
                MutableLiveData<java.lang.Boolean> refreshingData = vm != null ? vm.isLoading() : null;
                updateLiveDataRegistration(5, refreshingData);
                // A null or missing value stops the refresh spinner.
                isRefreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            }
        }

        // Each view is written only when its own mask matched, so a change to one LiveData leaves
        // the other views untouched.
        if ((flags & 0xd0L) != 0) {
            this.recyclerView.setAdapter(listAdapter);
        }
        if ((flags & 0xc1L) != 0) {
            this.containerLayout.setVisibility(containerVisibility);
        }
        if ((flags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((flags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((flags & 0xc0L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((flags & 0xc4L) != 0) {
            this.partnerButton.setVisibility(buttonVisibilityValue);
        }
        if ((flags & 0xe0L) != 0) {
            this.swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }
}
