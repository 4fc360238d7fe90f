/*
 * Binds a location item layout to a TravelViewModel.LocationItem and a click listener. Setters and
 * LiveData callbacks record changes as bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits so it updates only the affected views. The
 * title LiveData marks bit 0x1, the view model 0x2, the listener 0x4 and invalidateAll 0x8.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel;

public class LayoutMyPointBindingImpl extends BookmarkableModel {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the hint and location icon views, found by id, at slots 4 and 5 of the six slots that
     * mapBindings fills.
     */
    private static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put (com.norvitix.android.R.id.hint, 4);
        idIndexes.put (com.norvitix.android.R.id.location_icon, 5);
    }

    private final ConstraintLayout itemLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public LayoutMyPointBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this (bindingComponent, view, mapBindings (bindingComponent, view, 6,
                includes, idIndexes));
    }

    private LayoutMyPointBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The count of 1 is the single observed field, which is the title LiveData registered as
        // local field 0 in executeBindings.
        super (bindingComponent, view, 1,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[1]);
        // Tags are cleared once mapBindings has read them, and invalidateAll then schedules the
        // first full bind.
        this.locationText.setTag (null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag (null);
        this.itemLayout = (ConstraintLayout) bindings[2];
        this.itemLayout.setTag (null);
        this.actionText.setTag (null);
        setRootTag (view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 0x8 is in all three masks used by executeBindings,
            // so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (156 == variableId) {
            setViewModel ((TravelViewModel.LocationItem) variable);
        } else if (194 == variableId) {
            setClickListener ((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final TravelViewModel.LocationItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls under masks 0xb and 0xa, so the title text and the item layout
            // listener are rebound but the action text listener is not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged (156);
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 falls only under mask 0xc, so only the action text listener is reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged (194);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        if (localFieldId == 0) {
            variableSet = onLiveDataChanged (((MutableLiveData<String>) object), fieldId);
        }
        return variableSet;
    }

    private boolean onLiveDataChanged(MutableLiveData<String> liveData, int fieldId) {
        boolean rebindRequired = true;
        // Only field id 0 marks the title dirty and asks for a rebind; other ids return false and
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            rebindRequired = false;
        }
        return rebindRequired;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String value = null;
        View.OnClickListener getConfiguration = null;
        boolean localVarIsNull = false;
        final TravelViewModel.LocationItem local = viewModel;
        View.OnClickListener clickListener1 = clickListener;

        long dirtyFlagsException = dirtyFlags & 0xb;
        if (dirtyFlagsException != 0) {
            MutableLiveData<String> getConfigurationLiveData = null;

            // The onClick listener is read only when the view model changed or everything was
            // invalidated, so a bare title change (0x1) leaves the item layout listener as it was.
            long dirtyFlagsBoolean = dirtyFlags & 0xa;
            if (dirtyFlagsBoolean != 0) {
                if (local != null) {
                    getConfiguration = local.getOnClick();
                }
            }

            if (local != null) {
                getConfigurationLiveData = local.getTitle();
            }
            // Re-registers local field 0 on the current item's title, so after a view model
            // change, title updates from the new item reach onFieldChange.
            updateLiveDataRegistration (0, getConfigurationLiveData);

            if (getConfigurationLiveData != null) {
                value = getConfigurationLiveData.getValue();
            }
            localVarIsNull = value == null;
            if (dirtyFlagsException != 0) {
                if (localVarIsNull) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
        }

        // For example, with no view model the title LiveData is null, so value stays null,
        // localVarIsNull is true and the loading string is chosen.
        long dirtyFlagsLocalVar = dirtyFlags & 0xb;
        if (dirtyFlagsLocalVar != 0) {
            // Show the loading text while the title is not available
            value = localVarIsNull ? this.locationText.getResources()
                    .getString (com.daltelor.R.string.loading) : value;
        }

        if (dirtyFlagsLocalVar != 0) {
            TextViewBindingAdapter.setText (this.locationText, value);
        }

        if ((dirtyFlags & 0xa) != 0) {
            this.itemLayout.setOnClickListener (getConfiguration);
        }

        // With only 0x4 set, 0x4 & 0xc is nonzero while 0x4 & 0xb and 0x4 & 0xa are zero, so only
        // this listener changes.
        if ((dirtyFlags & 0xc) != 0) {
            this.actionText.setOnClickListener (clickListener1);
        }
    }
}
