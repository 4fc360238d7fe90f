/*
 * Feeds a view pager from the fragment map that a view model publishes through LiveData. Three
 * dirty bits share one word under the instance lock: 1 for a new LiveData value (through
 * onFieldChange), 2 for a new view model (setViewModel) and 4 for a full refresh (invalidateAll).
 * executeBindings takes and clears the word, re-registers the LiveData in slot 0, and reads its
 * map and the view model's fragment manager. It hands both to the view model's static pager
 * binder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.ui.activity.offers.BookmarkedBookingListFragmentViewModel;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;

import java.util.LinkedHashMap;

public class FragmentBookmarkedBookingListBindingImpl extends FragmentBookmarkedBookingListBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 2 and 3 are found by view id; slot 0 is the root and slot 1 is the pager, whose tag
     * the constructor clears.
     */
    private static final SparseIntArray SPARSE_INT_ARRAY = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SPARSE_INT_ARRAY.put(com.norvitix.android.R.id.tab_host, 2);
        SPARSE_INT_ARRAY.put(com.norvitix.android.R.id.bookmark_sliding_tabs, 3);
    }

    public FragmentBookmarkedBookingListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, INCLUDES, SPARSE_INT_ARRAY));
    }

    private FragmentBookmarkedBookingListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1 is the fragments LiveData. Slots 3, 2 and 1 become tabLayout,
        // linearLayout and viewPager.
        super(dataBindingComponent, view, 1, (CustomTabLayout) bindings[3], (LinearLayout) bindings[2], (ViewPager) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (359 == variableId) {
            setViewModel((BookmarkedBookingListFragmentViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(BookmarkedBookingListFragmentViewModel bookmarkedBookingListFragmentViewModel) {
        this.viewModel = bookmarkedBookingListFragmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that the view model property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((MutableLiveData) object, fieldId);
    }

    private boolean onChangeData(MutableLiveData<LinkedHashMap<String, Fragment>> mutableLiveData, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true makes the framework
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        MutableLiveData<LinkedHashMap<String, Fragment>> liveData;
        LinkedHashMap<String, Fragment> value;
        synchronized (this) {
            // Copy then clear under the lock, so a bit set after this point starts another pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookmarkedBookingListFragmentViewModel bookmarkedBookingListFragmentViewModel = this.viewModel;
        LinkedHashMap<String, Fragment> linkedHashMap = null;
        FragmentManager fragmentManager = null;
        // 7 covers all three bits. Example: after setViewModel alone the flags are 2, and 2 & 7 is
        // 2, so the pager is rebound.
        long maskedFlags = dirtyFlags & 7;
        if (maskedFlags != 0) {
            if (bookmarkedBookingListFragmentViewModel != null) {
                fragmentManager = bookmarkedBookingListFragmentViewModel.getFragmentManager();
                liveData = bookmarkedBookingListFragmentViewModel.getFragments();
            } else {
                liveData = null;
            }
            // Registering null drops the observer on any earlier LiveData, so a removed view model
            // stops driving rebinds.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                value = liveData.getValue();
            } else {
                value = null;
            }
            linkedHashMap = value;
        }
        if (maskedFlags != 0) {
            BookmarkedBookingListFragmentViewModel.bindFragmentPager(this.viewPager, fragmentManager, linkedHashMap);
        }
    }
}
