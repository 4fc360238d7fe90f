/*
 * Binds the horizontal list by tracking changes in a dirty bit set. On executeBindings it gives
 * the RecyclerView the adapter that the model's section LiveData currently holds. setModel and
 * setViewModel mark the model bit and request a rebind. A change of the observed LiveData arrives
 * through onFieldChange and marks its own bit. Each pass registers the current model's LiveData
 * again, so replacing the model moves the observation to the new model's LiveData.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.home.viewmodel.HomeLandmarkViewModel;

public class HomeHorizontalListBindingImpl extends HomeHorizontalListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings slots. Slot 0 (the root) and slot 1 (the RecyclerView) are not
     * listed and are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout constraintLayout;
    /**
     * Bit 0x1 means the section LiveData changed, 0x2 the model changed, and 0x4 a full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.edit_btn, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.lists, 3);
    }

    public HomeHorizontalListBindingImpl(DataBindingComponent component, View view) {
        // 4 is the length of the bindings array: the root in slot 0 plus slots 1 to 3.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private HomeHorizontalListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (ShadowLayout) bindings[2], (RecyclerView) bindings[1], (View) bindings[3]);
        // Clears the binding tag that mapBindings used to find this view.
        setCustomHttpHeaders.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone already passes the 0x7 test in
            // executeBindings, so every binding runs.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the id the model variable is registered under. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (359 == variableId) {
            setModel((HomeSectionSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(HomeSectionSource model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        // Tells property-change listeners that the model variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only registered field: the section LiveData passed to
                // updateLiveDataRegistration(0, ...).
                return onLiveDataChanged((LiveData<MultiTypeAdapter>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(LiveData<MultiTypeAdapter> caller, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A true return makes the framework request a rebind. Other field ids return
                    // false and cause none.
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets a
        // fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeSectionSource model = this.model;
        MultiTypeAdapter crypto = null;
        LiveData<MultiTypeAdapter> modelCrypto = null;

        if ((dirtyFlags & 0x7) != 0) {


                if (model != null) {
                    modelCrypto = model.getSectionLiveData();
                }
                // Registering null drops the observer on the previous model's LiveData. A new
                // LiveData replaces the old registration in slot 0.
                updateLiveDataRegistration(0, modelCrypto);


            // With a null model, a null LiveData or an empty value, crypto stays null and the
            // RecyclerView is left without an adapter.
            if (modelCrypto != null) {
                crypto = modelCrypto.getValue();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            this.setCustomHttpHeaders.setAdapter(crypto);
        }
    }

    @Override
    public void isCompatVectorFromResourcesEnabled(HomeSectionSource model) {
        this.getAuthRequestContext = model;
    }

    @Override
    public void setViewModel(@Nullable HomeLandmarkViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(com.norvitix.android.BR.viewModel);
        // The fragment sets the view model under this name; the list is bound from the model
        // variable (the same BR.viewModel id), so it is handed on to it.
        setModel(viewModel);
    }
}
