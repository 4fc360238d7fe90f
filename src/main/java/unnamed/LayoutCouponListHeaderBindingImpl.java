/*
 * Concrete binding for the coupon list header that observes three LiveData values of the view
 * model (a count, a float scale and a click listener) and pushes them into the views. Observers
 * and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the sources whose bits are set, and re-registers
 * their observers. It then updates just the affected views, and the constructor maps every view
 * before its first invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.offers.CouponListHeaderViewModel;

public class LayoutCouponListHeaderBindingImpl extends LayoutCouponListHeaderBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the title view id to slot 4 of the bindings array, so mapBindings returns it there for
     * titleView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView badgeView;
    /**
     * Bits: 0x1 count, 0x2 scale, 0x4 click listener, 0x8 view model, 0x10 full invalidation.
     * Starting at -1 marks everything pending until the constructor's invalidateAll sets the value
     * to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.lihang.R.id.title, 4);
    }

    public LayoutCouponListHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 3 hold the tagged views and slot 4 holds
        // the id-mapped title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutCouponListHeaderBindingImpl(DataBindingComponent bindingComponent,
                                                  View root, Object[] bindings) {
        // 3 matches the three LiveData registrations (local field ids 0, 1 and 2) that
        // onFieldChange handles.
        super(bindingComponent, root, 3, (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags mapBindings used to find each view are cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.badgeView = (TextView) bindings[2];
        this.badgeView.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Because 0x10 falls inside every group mask (0x19, 0x1a,
            // 0x1c), the next executeBindings refreshes all three sources.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other leaves the binding unchanged and returns
        // false.
        if (359 == variableId) {
            setViewModel((CouponListHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponListHeaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in all three group masks, so a new view model re-reads count, scale and click
            // listener and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeRatio((MutableLiveData<Float>) object, fieldId);
            case 2:
                return onChangeClickListener((MutableLiveData<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(MutableLiveData<Integer> UiState, int fieldId) {
        // Only field id 0 marks the count dirty; any other id returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRatio(MutableLiveData<Float> UiState, int fieldId) {
        // Sets 0x2, which only the scale group (mask 0x1a) reads.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeClickListener(MutableLiveData<View.OnClickListener>UiState,int fieldId)
    {
        // Sets 0x4, which only the click-listener group (mask 0x1c) reads.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.offers.CouponListHeaderViewModel viewModel = this.viewModel;
        java.lang.String countStringNumberOfBingIntObjectInvocation = null;
        java.lang.Integer countStringCountValueValue = null;
        int countStringNumberBingvisibileGone = 0;
        int countStringNumberBingvisibileGone1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> countStringNumberOfBingInt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> itemBgRatioRatioValue = null;
        java.lang.Float itemBgRatioRatioBoxed = null;
        float itemBgRatioRatio = 0.0f;
        androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> clickListenerOnClickListenerValue = null;
        android.view.View.OnClickListener clickListenerOnClickListener = null;

        // 0x1f means any tracked bit is set, so at least one group needs re-reading.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.count
                        countStringNumberOfBingInt = viewModel.getCounter();
                    }
                    // Points slot 0 at the current LiveData, so a replaced view model or LiveData
                    // stops feeding the old observer.
                    updateLiveDataRegistration(0, countStringNumberOfBingInt);


                    if (countStringNumberOfBingInt != null) {
                        // read viewModel.count.value
                        countStringCountValueValue = countStringNumberOfBingInt.getValue();
                    }


                    // A null value leaves the text null rather than the string "null".
                    if (countStringCountValueValue != null) {
                        // read viewModel.count.value.toString()
                        countStringNumberOfBingIntObjectInvocation = countStringCountValueValue.toString();
                    }

                // read safeUnbox(viewModel.count.value)
                boolean countStringNumberBingvisibile = (androidx.databinding.ViewDataBinding.safeUnbox(countStringCountValueValue)) > 0;
                if((dirtyFlags & 0x19L) != 0) {
                    if(countStringNumberBingvisibile) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(viewModel.count.value) > 0 ? View.GONE : View.VISIBLE
                countStringNumberBingvisibileGone = ((countStringNumberBingvisibile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(viewModel.count.value) > 0 ? View.VISIBLE : View.GONE
                countStringNumberBingvisibileGone1 = ((countStringNumberBingvisibile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBgRatio
                        itemBgRatioRatioValue = viewModel.getScale();
                    }
                    // A missing view model or value unboxes to 0.0f, which is still passed to
                    // setMargins below.
                    updateLiveDataRegistration(1, itemBgRatioRatioValue);


                    if (itemBgRatioRatioValue != null) {
                        // read viewModel.itemBgRatio.value
                        itemBgRatioRatioBoxed = itemBgRatioRatioValue.getValue();
                    }


                    // read safeUnbox(viewModel.itemBgRatio.value)
                    itemBgRatioRatio = androidx.databinding.ViewDataBinding.safeUnbox(itemBgRatioRatioBoxed);
                }
                            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickListener
                        clickListenerOnClickListenerValue = viewModel.getClickListener();
                    }
                    // The listener may be null, and passing null removes any listener set earlier.
                    updateLiveDataRegistration(2, clickListenerOnClickListenerValue);


                    if (clickListenerOnClickListenerValue != null) {
                        // read viewModel.clickListener.value
                        clickListenerOnClickListener = clickListenerOnClickListenerValue.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The scale goes in the second argument position, and the other three arguments are
            // null.
            BindingAdapters.setMargins(this.rootLayout, null, itemBgRatioRatio, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.container.setOnClickListener(clickListenerOnClickListener);
        }
        // Example: a count of 3 gives true, so badgeView becomes GONE while countText shows "3"
        // and is VISIBLE. A null count unboxes to 0, which shows badgeView and hides countText
        // with null text.
        if ((dirtyFlags & 0x19L) != 0) {

            this.badgeView.setVisibility(countStringNumberBingvisibileGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countStringNumberOfBingIntObjectInvocation);
            this.countText.setVisibility(countStringNumberBingvisibileGone1);
        }
    }

}
