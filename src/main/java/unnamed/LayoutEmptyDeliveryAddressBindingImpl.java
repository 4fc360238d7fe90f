/*
 * Binds the empty delivery address layout to an `EmptyDeliveryAddressViewModel`. It routes the
 * button's clicks through a shared `ClickCallback` back to `onItemClick`. Dirty bit 1 records a
 * new view model and bit 2 records a full invalidation. `executeBindings` acts only on bit 2, by
 * installing the click listener on the button. Setting the view model changes no views; it only
 * replaces the object that later clicks consult.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.map.EmptyDeliveryAddressViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutEmptyDeliveryAddressBindingImpl extends LayoutEmptyDeliveryAddressBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout constraintLayout;
    private final View.OnClickListener mCallback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_no_delivery_addresses, 2);
        sViewsWithIds.put(R.id.msg_no_delivery_addresses, 3);
    }

    /**
     * The view model and its listener are read at click time rather than at bind time. A view
     * model set after the listener was installed is therefore still used, and a null view model or
     * listener makes the click a no-op.
     */
    @Override
    public final void onItemClick(int i, View view) {
        EmptyDeliveryAddressViewModel emptyDeliveryAddressViewModel = this.viewModel;
        if (emptyDeliveryAddressViewModel != null) {
            Function0<Unit> onButtonClick = emptyDeliveryAddressViewModel.getOnCheckOtherTASListener();
            if (onButtonClick != null) {
                onButtonClick.invoke();
            }
        }
    }

    /**
     * Marks bit 1 and notifies property 359, the same id `setVariable` accepts for this view
     * model.
     */
    @Override
    public void setViewModel(EmptyDeliveryAddressViewModel emptyDeliveryAddressViewModel) {
        this.viewModel = emptyDeliveryAddressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Any id other than 359 is rejected with false, so callers can detect a variable this
        // layout does not declare.
        if (359 != i) {
            z = false;
        } else {
            setViewModel((EmptyDeliveryAddressViewModel) obj);
        }
        return z;
    }

    public LayoutEmptyDeliveryAddressBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyDeliveryAddressBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 is the tagged button, and slots 2 and 3 are the icon and message found by the ids
        // in `sViewsWithIds`.
        super(dataBindingComponent, view, 0, (Button) objArr[1], (ImageView) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.constraintLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Must be created before `invalidateAll`, because the rebind it schedules passes
        // `mCallback` to `setOnClickListener`. Id 1 is the source id handed back to `onItemClick`.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which is the bit that causes the button's listener to be
            // installed.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With bit 2 set, for example flags 3 after `invalidateAll` followed by `setViewModel`, `3
        // & 2` is non-zero and the listener is set. Flags of 1 alone do nothing here.
        if ((j & 2) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }
}
