/*
 * Shows one phone number row: the phone LiveData of the view model fills the number text and the
 * root's tag, and the view model's dial listener handles taps on the root. Setting a view model
 * marks bit 2, a phone value change marks bit 1 through onFieldChange, and invalidateAll marks bit
 * 4. executeBindings clears the bits and refreshes only what they cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.PhoneModel;
import com.norvitix.android.ui.activity.sr2.overview.Sr2PhoneOptionItemViewModel;

public class PhoneOptionItemBindingImpl extends PhoneOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView displayNumberText;
    private long mDirtyFlags;

    public PhoneOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private PhoneOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the phone LiveData, observed for changes. The icon comes from
        // binding slot 2.
        super(bindingComponent, root, 1, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.displayNumberText = (TextView) bindings[1];
        this.displayNumberText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone passes both masks, 7 and 6, so everything is rewritten.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            this.setViewModel((Sr2PhoneOptionItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Sr2PhoneOptionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the phone LiveData registered in executeBindings; any other id
                // is not tracked.
                return this.onChangePhone((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePhone(MutableLiveData<PhoneModel> ViewModelPhone, int fieldId) {
        // Only field id 0, the LiveData's own value, counts. Returning true with bit 1 set makes
        // the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PhoneModel modelPhone = null;
        String modelPhoneDisplayNumber = null;
        Sr2PhoneOptionItemViewModel viewModel = this.mViewModel;
        View.OnClickListener viewModelDialClickListener = null;
        // 7 covers any bit. The dial listener is fetched only for bits 2 or 4, since a phone
        // change alone keeps the listener already on the root.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                viewModelDialClickListener = viewModel.getDialClickListener();
            }

            MutableLiveData<PhoneModel> ViewModelPhone = null;
            if (viewModel != null) {
                ViewModelPhone = viewModel.getPhoneModel();
            }

            // This moves the observer to the current view model's LiveData, so a replaced view
            // model stops updating this row. A null view model leaves the text and tag null.
            // LiveData changes reach onFieldChange only when a lifecycle owner is set on this
            // binding.
            this.updateLiveDataRegistration(0, ViewModelPhone);
            modelPhone = ViewModelPhone != null ? ViewModelPhone.getValue() : null;
            if (modelPhone != null) {
                modelPhoneDisplayNumber = modelPhone.getDisplayNumber();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView0.setOnClickListener(viewModelDialClickListener);
        }

        // Example: the phone LiveData gets a new value and bit 1 is set. 1 & 7 is nonzero, so the
        // text and tag update; 1 & 6 is zero, so the click listener stays.
        if ((dirtyFlags & 7L) != 0L) {
            this.mboundView0.setTag(modelPhone);
            TextViewBindingAdapter.setText(this.displayNumberText, modelPhoneDisplayNumber);
        }

    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id for binding slot 2 and carries no bound expression.
        sViewsWithIds.put(com.lihang.R.id.icon, 2);
    }
}
