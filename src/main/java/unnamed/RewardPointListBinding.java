/*
 * Data-binding class for a reward point list layout. Four variables (a click listener, a title, a
 * list adapter and a Boolean flag) are pushed into the views by executeBindings. Each setter
 * stores its value, sets one bit in mDirtyFlags (1, 2, 4 or 8), notifies the property and requests
 * a rebind. invalidateAll sets bit 16, which every mask in executeBindings includes.
 * executeBindings takes and clears the dirty bits under the lock, then updates only the views
 * whose bits are set: actionView's listener, titleView's text, rewardPointList's adapter and
 * contentLayout's visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public class RewardPointListBinding extends RewardPointListBindingBase {

    /**
     * There are no included layouts. sViewsWithIds maps three view ids to binding slots 5 to 7,
     * which are found by id rather than by tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView titleView;

    /**
     * Bits 1, 2, 4 and 8 mark the click listener, title, adapter and flag, and 16 marks a full
     * rebind. The initial -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.reward_title_layout, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.reward_point_list_root, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.ui_icon_earnpoint, 7);
    }

    public RewardPointListBinding(DataBindingComponent bindingComponent, View view)
    {
        // mapBindings fills an 8-slot array from the view tree. Slots 0 to 4 hold the tagged
        // views, and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private RewardPointListBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (View)bindings[1], (FrameLayout)bindings[3], (ConstraintLayout)bindings[0], (RecyclerView)bindings[4], (ShadowLayout)bindings[6], (RelativeLayout)bindings[5], (ImageView)bindings[7]);
        // The mapped views' tags are cleared once their slots are filled, and setRootTag ties this
        // binding to root.
        this.contentLayout.setTag(null);
        this.actionView.setTag(null);
        this.containerLayout.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.rewardPointList.setTag(null);
        setRootTag(root);

        // Marks everything dirty, so the first executeBindings writes all four variables.
        invalidateAll();

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Stays true until executeBindings clears the bits, including right after
            // construction.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Variable ids 264, 292, 2 and 301 route to the four typed setters. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (264 == variableId) {
            setClickListener((View.OnClickListener)variable);
        }
        else if (292 == variableId) {
            setTitle((String)variable);
        }
        else if (2 == variableId) {
            setAdapter((RecyclerAdapter)variable);
        }
        else if (301 == variableId) {
            setFlag((java.lang.Boolean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 1 makes executeBindings re-apply only actionView's listener. The other setters
            // set bits 2, 4 and 8 in the same way.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title)
    {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RecyclerAdapter adapter)
    {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFlag(java.lang.Boolean flag)
    {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs during binding leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        RecyclerAdapter adapter = this.adapter;
        java.lang.Boolean flag = this.flag;

        int androidXConstraintLayoutWidgetConstraintLayoutVisibilityJavaLangBooleanFlagViewVISIBLEViewGONE = View.VISIBLE;

        boolean titleViewJavaLangObjectNull = false;
        boolean getIsVisibleAdapterGetItemCount = false;
        boolean androidDatabindingViewDataBindingSafeUnboxFlag = false;

        // Mask 0x12 is the title bit or the full-rebind bit, and 0x18, 0x11 and 0x14 pair the
        // flag, listener and adapter bits with bit 16 in the same way. Bits 32 and above are set
        // only inside this method, and of these only 0x200 is read.
        if (((dirtyFlags & 0x12L) != 0L))
        {
            if (title == null) {
                titleViewJavaLangObjectNull = true;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (titleViewJavaLangObjectNull) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
        }
        if (((dirtyFlags & 0x18L) != 0L))
        {
            // safeUnbox turns a null flag into false, so null and false both set 0x200 here. The
            // null check below tells them apart.
            androidDatabindingViewDataBindingSafeUnboxFlag = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x18L) != 0L) {
                if (androidDatabindingViewDataBindingSafeUnboxFlag) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // A null title falls back to the takeaway_reward_title string resource. Any other title,
        // even an empty one, is shown as it is.
        String titleViewJavaLangObjectNullTitleViewGetResourcesGetStringRRstringTakeawayReward = null;
        if ((dirtyFlags & 0x12L) != 0L) {
            if (titleViewJavaLangObjectNull) {
                titleViewJavaLangObjectNullTitleViewGetResourcesGetStringRRstringTakeawayReward = this.titleView.getResources().getString(com.daltelor.R.string.takeaway_reward_title);
            } else {
                titleViewJavaLangObjectNullTitleViewGetResourcesGetStringRRstringTakeawayReward = title;
            }
        }
        // the list stays visible when the flag is true or not set at all
        if (((dirtyFlags & 0x200L) != 0L) && (flag == null)) {
            getIsVisibleAdapterGetItemCount = true;
        }

        // With flag false, 0x200 is set but flag is not null, so visibility stays false and
        // contentLayout is set to GONE. With flag null, visibility was already forced true above.
        if ((dirtyFlags & 0x18L) != 0L) {
            if (androidDatabindingViewDataBindingSafeUnboxFlag) {
                getIsVisibleAdapterGetItemCount = true;
            }

            if ((dirtyFlags & 0x18L) != 0L) {
                if (getIsVisibleAdapterGetItemCount) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }

            if (!getIsVisibleAdapterGetItemCount) {
                // The default is View.VISIBLE, so only an explicit false
                // hides contentLayout.
                androidXConstraintLayoutWidgetConstraintLayoutVisibilityJavaLangBooleanFlagViewVISIBLEViewGONE = View.GONE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            contentLayout.setVisibility(androidXConstraintLayoutWidgetConstraintLayoutVisibilityJavaLangBooleanFlagViewVISIBLEViewGONE);
        }
        // The listener is applied even when it is null, which clears any earlier listener on
        // actionView.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.actionView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleViewJavaLangObjectNullTitleViewGetResourcesGetStringRRstringTakeawayReward);
        }
        // A new adapter replaces the one on rewardPointList, and a null adapter is passed through
        // as well.
        if ((dirtyFlags & 0x14L) != 0L) {
            rewardPointList.setAdapter(adapter);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
