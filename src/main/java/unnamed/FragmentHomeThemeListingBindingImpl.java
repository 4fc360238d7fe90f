/*
 * Binds a theme listing layout made of a clickable container, an empty-state text and a recycler
 * view, driven by a view model and one observable field that holds the list adapter. Setting the
 * model or calling invalidateAll raises a bit and requests a rebind, and a change to the observed
 * field raises another bit through onFieldChange. executeBindings takes and clears the bits and
 * re-registers the field from the current model as local field 0. It then writes the adapter, the
 * page title and the container's click handler as the bits require.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.home.viewmodel.HomeThemeListingFragmentBaseViewModel;

public class FragmentHomeThemeListingBindingImpl extends FragmentHomeThemeListingBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 the observed adapter field changed, 2 view model replaced, 4 everything invalidated.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeThemeListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private FragmentHomeThemeListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observables: the adapter field, registered under id 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        this.container.setTag(null);
        this.textEmpty.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (359 == variableId) {
            this.setViewModel((HomeThemeListingFragmentBaseViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(HomeThemeListingFragmentBaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and only field id 0 (the value itself) counts as a change;
        // anything else reports no change.
        return localFieldId != 0 ? false : this.onChangeErrorField((ObservableField) object, fieldId);
    }

    private boolean onChangeErrorField(ObservableField<MultiTypeAdapter> ErrorField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        MultiTypeAdapter errorFieldGet = null;
        String titleText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<MultiTypeAdapter> errorField = null;
        HomeThemeListingFragmentBaseViewModel viewModel = this.viewModel;
        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                // The field read here supplies the adapter that is later set on the list.
                errorField = viewModel.getExceptionField();
            }

            // Registering null when the model or its field is absent drops any earlier
            // observation.
            this.updateRegistration(0, errorField);
            if (errorField != null) {
                errorFieldGet = errorField.get();
            }

            // 6 = 4|2, so the title is read only on full invalidation or a new model, not when
            // only the adapter field fires.
            if ((6L & dirtyFlags) != 0 && viewModel != null) {
                titleText = viewModel.getPageTitle();
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            // The view model itself serves as the container's click listener; a null model removes
            // the listener.
            this.container.setOnClickListener(viewModel);
            TextViewBindingAdapter.setText(this.textEmpty, titleText);
        }

        // 7 covers all bits; e.g. an adapter-only change leaves the flags at 1, and since 1&6 is 0
        // the title and click handler stay as they were while the adapter is replaced.
        if ((7L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(errorFieldGet);
        }
    }
}
