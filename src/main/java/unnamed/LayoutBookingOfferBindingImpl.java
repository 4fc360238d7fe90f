/*
 * Binds the booking-offer layout, which has no variables and no observed fields; it only holds the
 * mapped views and keeps the dirty-flag bookkeeping. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings clears the flags without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

public class LayoutBookingOfferBindingImpl extends LayoutBookingOfferBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    
    static {
        // Views without binding tags are found by id: the description text at index 1 and the list
        // at index 2. The root container is at index 0.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.offer_dec, 1);
        LayoutBookingOfferBindingImpl.sViewsWithIds.put(R.id.booking_offer_list, 2);
    }
    
    public LayoutBookingOfferBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, LayoutBookingOfferBindingImpl.sIncludes, LayoutBookingOfferBindingImpl.sViewsWithIds));
    }
    
    private LayoutBookingOfferBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (LinearLayoutCompat)array[0], (RecyclerView)array[2], (TextView)array[1]);
        // Set before invalidateAll, which leaves dirtyFlags at 1 until the first pass.
        this.dirtyFlags = -1L;
        this.offerContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void executeBindings() {
        // Clearing the flags is all it takes to make hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
