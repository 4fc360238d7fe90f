/*
 * Binds one point card. setValue stores an Integer, sets bit 1 and requests a rebind, and
 * executeBindings formats that number with thousands grouping into descriptionText. invalidateAll
 * sets bit 2, and both bits fall in mask 3, so either a new value or a full invalidation rewrites
 * the text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMyPointAmlPointBindingImpl extends LayoutMyPointAmlPointBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all-ones, and the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    private final CardView mboundView0;

    static {
        // Slots 2 to 4 are found by these ids. Slot 1 (descriptionText) has no id and is found through
        // its binding tag, which is cleared below.
        sViewsWithIds.put(com.norvitix.android.R.id.tv_myPoint_aml_title, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.iv_my_point_sum_point, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.tvMyPointAmlLoggedDesc, 4);
    }

    public LayoutMyPointAmlPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root CardView, 1 is the tagged description view, and 2 to 4 are the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMyPointAmlPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its order of icon, label, points and description, so
        // slot 3 becomes bookmarkIcon and slot 1 becomes descriptionText.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation and bit 1 means value changed, so mask 3 covers both.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 341 must match the id passed to notifyPropertyChanged in setValue.
        if (341 != variableId) {
            // Any other id is left unhandled and reported as false.
            return false;
        }
        setValue((Integer) variable);
        return true;
    }

    @Override
    public void setValue(Integer value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int pointsInt;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer value = this.value;
        // Worked case: right after construction the flags are 2, 2 & 3 is nonzero, and a
        // still-null value becomes 0 before formatting.
        if ((dirtyFlags & 3) != 0) {
            // A null value value unboxes to 0.
            pointsInt = ViewDataBinding.safeUnbox(value);
        } else {
            // With no relevant bit the text block below is skipped too, so this 0 is never shown.
            pointsInt = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // In DecimalFormat pattern syntax, "#,###" groups digits by thousands, so 12345
            // becomes 12,345.
            TextViewBindingAdapters.bindFormatText(this.descriptionText, "#,###", pointsInt);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // mark bindings dirty.
        return false;
    }
}
