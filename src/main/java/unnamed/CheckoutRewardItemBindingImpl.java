/*
 * Binds a reward row to three plain variables set through setVariable: a SpannableStringBuilder, a
 * String, and a Boolean that turns strike-through on or off for both texts. Each setter stores its
 * value, sets dirty bit 0x1, 0x2 or 0x4 and requests a rebind. invalidateAll sets 0x8, which every
 * mask in executeBindings includes. executeBindings takes and clears the bits under the lock and
 * updates only views whose inputs changed. No LiveData or observable fields are watched, so
 * onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckoutRewardItemBindingImpl extends CheckoutRewardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * point_text and description_text have ids but no expressions; mapBindings puts them at
     * indices 3 and 4 for the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.point_text, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.description_text, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CheckoutRewardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 given to the superclass means there are no observable slots. The root LinearLayout at
     * index 0 is held here.
     */
    private CheckoutRewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 55, 54 and 137 choose the setter. A value of another type throws ClassCastException,
        // and an unknown id returns false.
        if (55 == variableId) {
            setProperty1((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setProperty0((android.text.SpannableStringBuilder) variable);
        }
        else if (137 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty1(java.lang.String Property1) {
        this.mProperty1 = Property1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setProperty0(android.text.SpannableStringBuilder Property0) {
        this.mProperty0 = Property0;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Property2) {
        this.enabled = Property2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String property1 = mProperty1;
        android.text.SpannableStringBuilder property0 = mProperty0;
        java.lang.Boolean property2 = enabled;

        int androidxDatabindingViewDataBindingSafeUnboxProperty0LengthInt0Int0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxProperty2 = false;
        int mboundView0MboundView1AndroidViewViewGONEInt8Int0 = 0;

        // 0xa is property0's bit 0x2 plus the invalidate bit 0x8. A null or empty builder gives
        // length 0, so textPrimary is hidden with View.GONE; a builder such as "5 pts" has length
        // 5 and is shown as VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read ViewDataBinding.safeUnbox(property0.length())
                    androidxDatabindingViewDataBindingSafeUnboxProperty0LengthInt0Int0 = ViewDataBinding.safeUnbox(((property0) != (null)) ? (property0.length()) : (0));
                // read ViewDataBinding.safeUnbox(property0.length()) > 0
                boolean androidxDatabindingViewDataBindingSafeUnboxProperty0LengthInt0GreaterThan0 = (androidxDatabindingViewDataBindingSafeUnboxProperty0LengthInt0Int0) > (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProperty0LengthInt0GreaterThan0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(property0.length()) > 0 ? View.VISIBLE : View.GONE
                mboundView0MboundView1AndroidViewViewGONEInt8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxProperty0LengthInt0GreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xc is enabled's bit 0x4 plus 0x8; a null enabled unboxes to false, so neither text is
        // struck through.
        if ((dirtyFlags & 0xcL) != 0) {



                // read ViewDataBinding.safeUnbox(property2)
                androidxDatabindingViewDataBindingSafeUnboxProperty2 = ViewDataBinding.safeUnbox(property2);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.textPrimary.setVisibility(mboundView0MboundView1AndroidViewViewGONEInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, property0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapters.bindStrikeThrough(this.textPrimary, androidxDatabindingViewDataBindingSafeUnboxProperty2);
            TextViewBindingAdapters.bindStrikeThrough(this.textSecondary, androidxDatabindingViewDataBindingSafeUnboxProperty2);
        }
        // 0x9 is property1's bit 0x1 plus 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, property1);
        }
    }

    @Override
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
    }
}
