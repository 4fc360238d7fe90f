/*
 * Keeps one LinearLayoutCompat row in step with a BookingMenuPriceTierLisViewModel: its click
 * listener comes from getBookClickListener and its visibility from the isShowButton LiveData.
 * setViewModel, invalidateAll and the LiveData callback only set bits in mDirtyFlags and request a
 * rebind. The bits mean 1 for a LiveData change, 2 for a replaced view model and 4 for a full
 * refresh. executeBindings later takes and clears those bits under the same lock and updates only
 * the properties whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.BookingMenuPriceTierLisViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivityMenuPriceTierBindingImpl extends ActivityMenuPriceTierBinding
{


    @Override
    public void executeBindings()
    {
        long l;
        // Swapping the bits out in one locked step means a change reported during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingMenuPriceTierLisViewModel viewModel = mViewModel;
        int i = View.VISIBLE;
        java.lang.Boolean value = null;
        View.OnClickListener onclicklistener = null;
        long l4 = l & 7L;
        if (l4 != 0L)
        {
            // A LiveData change alone (bit 1) does not re-read the listener, and the listener set
            // below is skipped in that case, so the current listener stays.
            if ((l & 6L) != 0L && viewModel != null)
            {
                onclicklistener = viewModel.getBookClickListener();
            } else
            {
                onclicklistener = null;
            }
            MutableLiveData<java.lang.Boolean> mutablelivedata;
            if (viewModel != null)
            {
                mutablelivedata = viewModel.isShowButton();
            } else
            {
                mutablelivedata = null;
            }
            // Slot 0 is re-pointed at the current LiveData, dropping the observer on any earlier
            // one; null clears the slot.
            updateLiveDataRegistration(0, mutablelivedata);
            // Example: a null view model, LiveData or value unboxes to false, so flag is true and
            // the row is GONE; TRUE gives flag false and VISIBLE.
            boolean flag = !ViewDataBinding.safeUnbox(mutablelivedata != null ? mutablelivedata.getValue() : value);
            if (l4 != 0L)
            {
                // 16 marks the hidden state, 8 the visible state
                if (flag)
                {
                    l |= 16L;
                } else
                {
                    l |= 8L;
                }
            }
            if (flag)
            {
                i = View.GONE;
            }
        }
        if ((l & 6L) != 0L)
        {
            mboundView1.setOnClickListener(onclicklistener);
        }
        if ((l & 7L) != 0L)
        {
            mboundView1.setVisibility(i);
        }
    }
    public ActivityMenuPriceTierBindingImpl(DataBindingComponent DataBindingComponent, View view)
    {
        // Five slots are mapped: 0 and 1 are the root and the row, and 2 to 4 are the views listed
        // by id in the static block.
        this(DataBindingComponent, view, mapBindings(DataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMenuPriceTierBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        super(databindingcomponent, view, 1, (FrameLayout)aobj[4], (ImageView)aobj[3], (NorviTixToolBar)aobj[2]);
        // Overwritten by invalidateAll below, which leaves only bit 4 so the first pass recomputes
        // everything.
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayoutCompat)aobj[1];
        mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        // Only id 359, the id setViewModel announces, is handled; other ids return false so the
        // caller knows the variable is not in this layout.
        if (359 != i)
        {
            return false;
        } else
        {
            setViewModel((BookingMenuPriceTierLisViewModel)obj);
            return true;
        }
    }

    @Override
    public void setViewModel(BookingMenuPriceTierLisViewModel bookingmenupricetierlisviewmodel)
    {
        mViewModel = bookingmenupricetierlisviewmodel;
        synchronized (this)
        {
            mDirtyFlags = 2L | mDirtyFlags;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        if (i == 0)
        {
            return onChangeViewModelLiveData((MutableLiveData)obj, j);
        } else
        {
            return false;
        }
    }

    private boolean onChangeViewModelLiveData(MutableLiveData<java.lang.Boolean> mutablelivedata, int i)
    {
        // Only field id 0, the whole-value change, sets bit 1; returning true asks the base class
        // for a rebind.
        if (i == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;
    private final LinearLayoutCompat mboundView1;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.next_icon, 3);
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 4);
    }
}
