/*
 * Binds an ActivateBiometricLoginViewModel to its fragment layout, and the only value it writes is
 * the view model's click listener, set on titleText. Bit 1 marks a new view model and bit 2 a full
 * invalidate. executeBindings snapshots and clears the flags under the lock, then sets the
 * listener when either bit is set. No LiveData or observable field is watched, so only
 * setViewModel and invalidateAll cause a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.settings.biometric.ActivateBiometricLoginViewModel;

public class FragmentActivateBiometricLoginBindingImpl extends FragmentActivateBiometricLoginBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public FragmentActivateBiometricLoginBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills six slots: the root in 0, titleText in 1, and the views listed in
        // sViewsWithIds in 2 to 5.
        this(component, view, mapBindings(component, view, 6, includes, sViewsWithIds));
    }

    private FragmentActivateBiometricLoginBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[2]);
        // All bits stay set only until invalidateAll below replaces them with bit 2.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; the ids come from two
        // different R classes.
        sViewsWithIds.put(com.lihang.R.id.title, 2);
        sViewsWithIds.put(com.lihang.R.id.icon, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.description1, 4);
        sViewsWithIds.put(com.norvitix.android.R.id.description2, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 instead of ORing; since executeBindings tests mask 3, bit 2 alone
            // makes it set the listener again.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the id setViewModel passes to notifyPropertyChanged; any other id returns false.
        if (359 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ActivateBiometricLoginViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActivateBiometricLoginViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        View.OnClickListener androidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivateBiometricLoginViewModel viewModel2 = this.mViewModel;
        // A null view model leaves the listener null, so titleText's click listener is removed.
        if (!((dirtyFlags2 & 3) == 0 || viewModel2 == null)) {
            androidViewViewOnClickListener = viewModel2.getClickListener();
        }
        if ((dirtyFlags2 & 3) != 0) {
            this.titleText.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
