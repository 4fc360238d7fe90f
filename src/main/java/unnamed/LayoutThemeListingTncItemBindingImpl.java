/*
 * Binds a ThemeListingTncViewModel to one TextView. The view model's getTncAvailable LiveData sets
 * the view's visibility, and getTncClickListener supplies its click handler. setViewModel and the
 * LiveData change callback only set bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the instance lock, then reads the view model and writes
 * the view. Bit 1 means the observed LiveData changed, bit 2 a new view model, and bit 4 a full
 * rebind. The LiveData is observed through local field slot 0, which onFieldChange routes to
 * onChangeShowTnc.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.ThemeListingTncViewModel;

public class LayoutThemeListingTncItemBindingImpl extends LayoutThemeListingTncItemBinding {

    /**
     * This layout has no included layouts and no id-only views, so mapBindings resolves only the
     * tagged root and the TextView.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts directoryLeavesField = null;
    @Nullable
    private static final SparseIntArray invalidateImageColors;
    static {
        invalidateImageColors = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final TextView getDirectoryLeavesField;
    // listeners
    private OnClickListenerImpl1 propertyName;

    /**
     * Every bit starts set. The constructor's invalidateAll then replaces the value with 4, so the
     * first executeBindings does a full bind.
     */
    private long dirtyFlags = -1L;
    public LayoutThemeListingTncItemBindingImpl(@Nullable DataBindingComponent cateringFacility, @NonNull View cateringFacilityWrapper) {
        this(cateringFacility, cateringFacilityWrapper, mapBindings(cateringFacility, cateringFacilityWrapper, 2, LayoutThemeListingTncItemBindingImpl.directoryLeavesField, LayoutThemeListingTncItemBindingImpl.invalidateImageColors));
    }
    private LayoutThemeListingTncItemBindingImpl(DataBindingComponent component, View restaurantDirectoryRoute, Object[] restaurantDirectoryEntry) {
        super(component, restaurantDirectoryRoute, 1);

        this.root = (ConstraintLayout)restaurantDirectoryEntry[0];
        this.root.setTag(null);
        this.getDirectoryLeavesField = (TextView)restaurantDirectoryEntry[1];
        this.getDirectoryLeavesField.setTag(null);
        this.setRootTag(restaurantDirectoryRoute);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already passes every mask in
            // executeBindings.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 359 is the only variable this layout accepts; a value of another type throws
        // ClassCastException at the cast.
        if (359 == variableId) {
            this.setViewModel((ThemeListingTncViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ThemeListingTncViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeShowTnc((LiveData) object, fieldId);
    }

    private boolean onChangeShowTnc(LiveData<java.lang.Boolean> showTnc, int fieldId) {
        // Only fieldId 0 counts as a value change and sets bit 1; any other id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the bind sets
            // a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeListingTncViewModel viewModel = this.viewModel;
        int visibility = View.VISIBLE;
        OnClickListenerImpl1 clickListener = null;
        // Mask 7 covers all three stored bits, so any change re-reads the LiveData. Example: a
        // LiveData change alone gives 1, which passes here but fails the mask 6 check below, so
        // the click listener is not touched.
        long showTncFlags = dirtyFlags & 7L;
        if (showTncFlags != 0L) {
            LiveData<java.lang.Boolean> showTnc;
            if (viewModel != null) {
                showTnc = viewModel.getTncAvailable();
            } else {
                showTnc = null;
            }
            updateLiveDataRegistration(0, showTnc);
            // A null view model, a null LiveData or a null value all unbox to false, which hides
            // the view; only true keeps it VISIBLE.
            boolean safeUnbox = ViewDataBinding.safeUnbox(showTnc != null ? showTnc.getValue() : null);
            if (showTncFlags != 0L) {
                dirtyFlags |= safeUnbox ? 16L : 8L;
            }
            if (!safeUnbox) {
                visibility = View.GONE;
            }
            if ((dirtyFlags & 6L) != 0L) {
                View.OnClickListener listener;
                if (viewModel != null) {
                    listener = viewModel.getTncClickListener();
                } else {
                    listener = null;
                }
                // With no listener, clickListener stays null and the view's click listener is
                // cleared below.
                if (listener != null) {
                    OnClickListenerImpl1 propertyName = this.propertyName;
                    if (propertyName == null) {
                        propertyName = new OnClickListenerImpl1();
                        this.propertyName = propertyName;
                    }
                    clickListener = propertyName.wrap(listener);
                }
            }
        }
        // The listener is rewritten only on a new view model or a full rebind, never on a LiveData
        // change alone.
        if ((dirtyFlags & 6L) != 0L) {
            this.getDirectoryLeavesField.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.getDirectoryLeavesField.setVisibility(visibility);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * onClick assumes this delegate is non-null, which holds because wrap returns this object
         * only when the value is non-null.
         */
        private View.OnClickListener value;

        public OnClickListenerImpl1 wrap(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
