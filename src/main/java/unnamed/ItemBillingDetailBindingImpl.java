/*
 * Concrete binding for the billing-detail item. It copies a BillingDetailModel's name, remark and
 * tag into text views, shows or hides the remark and a flag label, and attaches a click listener
 * to the root layout. The setters for the click listener, billing detail and flag each OR one bit
 * into mDirtyFlags, notify observers and request a rebind. executeBindings then takes a snapshot
 * of the bits, clears them and updates only the affected views. No LiveData is observed, so
 * field-change callbacks never mark anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBillingDetailBindingImpl extends ItemBillingDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id go to slots 5 and 6 of the bindings array, which the constructor
        // passes on as billingLayout and customLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.item_root, 5);
        sViewsWithIds.put(com.talnenor.ui.R.id.title_layout, 6);
    }
    private final LinearLayout rootLayout;
    private final TextView remarkText;
    private final TextView flagText;

    public ItemBillingDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps 7 views into the bindings array, two of them found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBillingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is registered. Slot 2 becomes
        // titleView and slot 1 valueView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (TextView) bindings[1]
            , (com.norvitix.android.ui.activity.widget.CustomLayout) bindings[6]
            );
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.flagText = (TextView) bindings[4];
        this.flagText.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x8. Every mask in executeBindings includes 0x8, so
        // the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 273, 23 and 125 match those the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (273 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setBillingDetail((com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.BillingDetailModel) variable);
        }
        else if (125 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (com.norvitix.android.BR.model == variableId) {
            setModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Dirty bits are 0x1 for the click listener, 0x2 for the billing detail, 0x4 for the
            // mFlag and 0x8 for everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    @Override
    public void setBillingDetail(com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.BillingDetailModel BillingDetail) {
        this.mBillingDetail = BillingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 no field is ever registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock. A setter called during the pass sets
        // its bit again for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals after the snapshot, so the rest of the pass works on one
        // read of each field.
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        com.norvitix.android.network.models.TakeAwayCheckOutModel.BillingModel.BillingDetailModel mBillingDetail = this.mBillingDetail;
        java.lang.Boolean mFlag = this.mFlag;
        int androidxDatabindingViewDataBindingSafeUnboxFlagViewGONEVISIBLE = 0;
        int billingDetailRemarkNullViewGONEVISIBLE = 0;
        java.lang.String billingDetailRemark = null;
        java.lang.String billingDetailTag = null;
        java.lang.String billingDetailName = null;

        // 0xa means the billing detail changed or a full refresh is due. A null mBillingDetail
        // leaves all three texts null and hides the remark.
        if ((dirtyFlags & 0xaL) != 0) {

                if (mBillingDetail != null) {
                    // read mBillingDetail.tag
                    billingDetailTag = mBillingDetail.tag;
                    // read mBillingDetail.remark
                    billingDetailRemark = mBillingDetail.remark;
                    // read mBillingDetail.name
                    billingDetailName = mBillingDetail.name;
                }

                // read mBillingDetail.remark == null
                boolean billingDetailRemarkIsNull = billingDetailRemark == null;
            // Remark visibility depends only on whether remark is null: a null remark hides
            // remarkText and any non-null remark shows it.
            if((dirtyFlags & 0xaL) != 0) {
                if(billingDetailRemarkIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read mBillingDetail.remark == null ? View.GONE : View.VISIBLE
                billingDetailRemarkNullViewGONEVISIBLE = ((billingDetailRemarkIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is the flag bit plus the full-refresh bit. safeUnbox turns a null flag into false,
        // so flagText is GONE unless the flag is true.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(mFlag)
                boolean androidxDatabindingViewDataBindingSafeUnboxFlag = androidx.databinding.ViewDataBinding.safeUnbox(mFlag);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mFlag) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxFlagViewGONEVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Name, remark and valueView always refresh together, along with the remark's visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, billingDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, billingDetailRemark);
            this.remarkText.setVisibility(billingDetailRemarkNullViewGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, billingDetailTag);
        }
        // 0x9 is the click-listener bit plus the full-refresh bit. A null listener is passed to
        // setOnClickListener as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The visibility is computed in the 0xc block above, so flagText changes only with the
            // flag or a full refresh.
            this.flagText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFlagViewGONEVISIBLE);
        }
    }
    /**
     * Starts with all bits set. Java runs this initializer after the super constructor returns and
     * before the rest of the constructor body, and invalidateAll then replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setModel(@Nullable Object model) {
        this.mModel = model;
        notifyPropertyChanged(com.norvitix.android.BR.model);
    }

    @Override
    public void setShowPromo(@Nullable Boolean showPromo) {
        this.mShowPromo = showPromo;
    }
}
