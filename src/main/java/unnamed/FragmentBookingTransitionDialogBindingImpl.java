/*
 * Concrete binding for the booking-transition dialog. It locates the root and three id-tagged
 * children in the inflated tree, keeps a dirty-flag word guarded by the instance lock, and accepts
 * a view model through setVariable. No binding expression reads the view model, so a rebind pass
 * only clears the flags. invalidateAll sets flag 2 and requests a pass, and hasPendingBindings
 * reports whether any flag is still set.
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

import com.norvitix.android.R;
import com.norvitix.android.viewmodel.BookingTransitionViewModel;

public class FragmentBookingTransitionDialogBindingImpl extends FragmentBookingTransitionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @NonNull
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        // Ids map to slots 1 to 3; slot 0 is the root, so mapBindings is asked for 4 slots.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.loading_frame, 1);
        VIEWS_WITH_IDS.put(R.id.loading_icon, 2);
        VIEWS_WITH_IDS.put(R.id.loading_label, 3);
    }

    public FragmentBookingTransitionDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentBookingTransitionDialogBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Local field count 0: this binding observes nothing, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Any id but 359 returns false, telling the caller this layout has no such variable.
        if (359 != n) {
            b = false;
        } else {
            this.setViewModel((BookingTransitionViewModel) o);
        }
        return b;
    }

    @Override
    public void setViewModel(@Nullable final BookingTransitionViewModel viewModel) {
        // Stores the reference only: no dirty bit, no property notification and no rebind follow.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
