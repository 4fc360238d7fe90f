/*
 * Binds a points history row: the title shows the label formatted into the
 * my_booking_points_expiring_on string, and the subtitle shows the expiring point's points count
 * as text. setLabel and setExpiringPoint store their value, set their dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, computes each text only when
 * its bit or the full-rebind bit is set, then applies it. No field is observed, so a later change
 * inside an ExpiringPoint shows only after the variable is set again.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.PointsRoot;

public class MyPointHistoryItemBindingImpl extends MyPointHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.ivMyPointHistoryItem, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Bit 0: expiring date, bit 1: expiring point, bit 2: full rebind
    private long mDirtyFlags = -1;

    public MyPointHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 4 slots are the root at 0, subtitle at 1, title at 2 and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyPointHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings read to find the root, title and subtitle; the image is
        // found by id instead.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both 0x5 and 0x6, so the next executeBindings fills both the title
                // and the subtitle.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 88 is the label and 60 the expiring point; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (88 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setExpiringPoint((PointsRoot.ExpiringPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(java.lang.String ExpiringOn) {
        this.mLabel = ExpiringOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setExpiringPoint(PointsRoot.ExpiringPoint ExpiringPoint) {
        this.mExpiringPoint = ExpiringPoint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expiringOn = mLabel;
        PointsRoot.ExpiringPoint expiringPoint = mExpiringPoint;

        java.lang.String javaLangStringExpiringOnGetResourcesGetStringExpiringOn = null;
        int expiringPointPoints = 0;
        java.lang.String stringValueOfExpiringPointPoints = null;

        // Only changed views are touched. After just setExpiringPoint the flags are 0x2, so 0x5
        // misses and only subtitle updates.
        if ((dirtyFlags & 0x5L) != 0) {
                    // A null label is still formatted; it is passed to the string resource as a
                    // null argument.
                    javaLangStringExpiringOnGetResourcesGetStringExpiringOn = title.getResources().getString(com.daltelor.R.string.my_booking_points_expiring_on, expiringOn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // Without an expiring point the points count shows as 0
                    expiringPointPoints = (expiringPoint) == null ? 0 : expiringPoint.points;

                    stringValueOfExpiringPointPoints = String.valueOf(expiringPointPoints);
        }
        // The texts are set only after both are computed; a view whose mask missed keeps its
        // current text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, javaLangStringExpiringOnGetResourcesGetStringExpiringOn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stringValueOfExpiringPointPoints);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the constructor registers no local fields, which is the 0
        // passed to super.
        return false;
    }

}
