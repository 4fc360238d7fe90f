/*
 * Binds a price-group row: a title TextView whose emptiness also hides priceGroupLayout, an image
 * with two resource ints, a view shown by the enabled flag, a ripple background and a RecyclerView
 * adapter. Each of the eight setters stores its value, ORs its own bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock and writes only views whose mask,
 * which always includes the full-refresh bit 0x100, meets those flags. No observable fields are
 * tracked, so values change only through the setters.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pushes the view-model fields onto the views. Each variable owns one dirty bit: 0x1 mPriceGroupEnabled,
 * 0x2 mPriceGroupTitle, 0x4 mPriceGroupPosition, 0x8 mPriceGroupDescription, 0x10 mPriceGroupCount, 0x20 Adapter, 0x40 mPriceGroupName and
 * 0x80 mPriceGroupSize. Bit 0x100 marks everything dirty.
 */
public class ItemBookingMenuPriceGroupBindingImpl extends ItemBookingMenuPriceGroupBinding{
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding. IncludedLayouts sIncludes = null;
    /**
     * Set to -1 in the constructor, so every bit is on until invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags;
    /**
     * ImageView from slot 2. Its visibility follows mPriceGroupName, and loadImage draws into it.
     */
    private final ImageView mboundView1_android_databinding_adaptersViewBindingAdapterisGone;
    /**
     * TextView from slot 3. It shows mPriceGroupTitle in the colour passed from
     * mPriceGroupDescription.
     */
    private final TextView mboundView2_android_textAttrChanged;
    /**
     * View from slot 5, visible only while mPriceGroupEnabled unboxes to true.
     */
    private final View mboundView5_android_databinding_adaptersViewBindingAdapterisGone;
    /**
     * Root LinearLayoutCompat from slot 0; executeBindings never writes to it.
     */
    private final LinearLayoutCompat mboundView7_android_databinding_adaptersViewBindingAdapterisGone;

    public ItemBookingMenuPriceGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root){
        // Six slots: 0 root, 1 priceGroupLayout, 2 image, 3 title, 4 priceList and 5 the
        // enabled-flag view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBookingMenuPriceGroupBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings){
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, (int) 0, (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView7_android_databinding_adaptersViewBindingAdapterisGone = (LinearLayoutCompat) bindings[0];
        this.mboundView7_android_databinding_adaptersViewBindingAdapterisGone.setTag((Object) null);
        this.mboundView1_android_databinding_adaptersViewBindingAdapterisGone = (ImageView) bindings[2];
        this.mboundView1_android_databinding_adaptersViewBindingAdapterisGone.setTag((Object) null);
        this.mboundView2_android_textAttrChanged = (TextView) bindings[3];
        this.mboundView2_android_textAttrChanged.setTag((Object) null);
        this.mboundView5_android_databinding_adaptersViewBindingAdapterisGone = (View) bindings[5];
        this.mboundView5_android_databinding_adaptersViewBindingAdapterisGone.setTag((Object) null);
        this.priceGroupLayout.setTag((Object) null);
        this.priceList.setTag((Object) null);
        setRootTag(root);
        // Runs last so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, which every mask in executeBindings contains, so the next pass
                // rewrites all views. It replaces the flags rather than ORing into them.
                mDirtyFlags = 256;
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

    /**
     * @param variableId The variable id
     * @param variable The variable value
     * @return true if the variable was set, false if id the variable was not in the layout and not bound
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException at the cast inside the matching
        // branch.
        boolean variableSet = true;
        if (126 == variableId) {
            setPriceGroupEnabled((Boolean) variable);
        }
        else if (190 == variableId) {
            setPriceGroupTitle((String) variable);
        }
        else if (112 == variableId) {
            setPriceGroupPosition((Integer) variable);
        }
        else if (189 == variableId) {
            setPriceGroupDescription((String) variable);
        }
        else if (187 == variableId) {
            setPriceGroupCount((Integer) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) variable);
        }
        else if (188 == variableId) {
            setPriceGroupName((String) variable);
        }
        else if (110 == variableId) {
            setPriceGroupSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceGroupEnabled(@Nullable Boolean mPriceGroupEnabled) {
        // Null is accepted; executeBindings unboxes it to false and hides the slot 5 view.
        this.mPriceGroupEnabled  = mPriceGroupEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setPriceGroupTitle(@Nullable String mPriceGroupTitle) {
        this.mPriceGroupTitle  = mPriceGroupTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setPriceGroupPosition(@Nullable Integer mPriceGroupPosition) {
        // Together with mPriceGroupSize (0x80), this value is unboxed (null becomes 0) and passed
        // to loadImage as one of its two int arguments, so changing either one reloads the image.
        this.mPriceGroupPosition  = mPriceGroupPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setPriceGroupDescription(@Nullable String mPriceGroupDescription) {
        // Passed to bindTextColor for the title view, and only under bit 0x8 or a full refresh.
        this.mPriceGroupDescription  = mPriceGroupDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setPriceGroupCount(@Nullable Integer mPriceGroupCount) {
        // Handed to setRippleBackground together with a colour resource read at bind time.
        this.mPriceGroupCount  = mPriceGroupCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter<?> Adapter) {
        this.Adapter  = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPriceGroupName(@Nullable String mPriceGroupName) {
        // Used as the image URL. An empty value hides the image view, and any change also reloads
        // the image.
        this.mPriceGroupName  = mPriceGroupName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setPriceGroupSize(@Nullable Integer mPriceGroupSize) {
        this.mPriceGroupSize  = mPriceGroupSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets a setter called during this pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmGetIsVisible = mPriceGroupEnabled;
        boolean vmStringIsEmptyMboundView2AndroidTextViewIsDirty = false;
        java.lang.String vmGetText = mPriceGroupTitle;
        java.lang.Integer vmGetPlaceholderRes = mPriceGroupPosition;
        java.lang.String vmGetColorName = mPriceGroupDescription;
        java.lang.Integer vmGetRippleColor = mPriceGroupCount;
        androidx.recyclerview.widget.RecyclerView.Adapter<?> vmGetAdapter = Adapter;
        java.lang.String vmGetImageUrl = mPriceGroupName;
        boolean vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewIsDirtyInt0 = false;
        java.lang.Integer vmGetErrorRes = mPriceGroupSize;
        int vmGetPlaceholderResMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewAndroidStringValue = 0;
        int vmGetErrorResMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewAndroidStringValue = 0;
        int vmStringIsEmptyMboundView2AndroidTextViewMboundView2AndroidTextViewAndroidVisibleViewGONEViewVISIBLE = 0;
        int vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneViewGONEViewVISIBLE = 0;
        int vmGetIsVisibleMboundView5AndroidDatabindingAdaptersViewBindingAdapterisGoneViewVISIBLEViewGONE = 0;
        // safeUnbox turns a null mPriceGroupEnabled into false.
        boolean vmGetIsVisibleViewMboundView5AndroidDatabindingAdaptersViewBindingAdapterisGoneInt0 = ViewDataBinding.safeUnbox(vmGetIsVisible);


        // Example: setPriceGroupEnabled(null) sets 0x1; 0x1 & 0x101 is non-zero, safeUnbox gives
        // false, and the slot 5 view becomes GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            if((dirtyFlags & 0x101L) != 0) {
                dirtyFlags |= vmGetIsVisibleViewMboundView5AndroidDatabindingAdaptersViewBindingAdapterisGoneInt0 ? 0x1000L : 0x800L;
            }



                // read vm.IsVisible ? View.VISIBLE : View.GONE
                vmGetIsVisibleMboundView5AndroidDatabindingAdaptersViewBindingAdapterisGoneViewVISIBLEViewGONE = ((vmGetIsVisibleViewMboundView5AndroidDatabindingAdaptersViewBindingAdapterisGoneInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a title of "A" gives VISIBLE, while a null or empty title gives GONE.
        if ((dirtyFlags & 0x102L) != 0) {

                    // read !TextUtils.isEmpty(vm.Text)
                    vmStringIsEmptyMboundView2AndroidTextViewIsDirty = !TextUtils.isEmpty(vmGetText);
                    if((dirtyFlags & 0x102L) != 0) {
                        dirtyFlags |= vmStringIsEmptyMboundView2AndroidTextViewIsDirty ? 0x400L : 0x200L;
                    }


                    // read !TextUtils.isEmpty(vm.Text) ? View.VISIBLE : View.GONE
                    vmStringIsEmptyMboundView2AndroidTextViewMboundView2AndroidTextViewAndroidVisibleViewGONEViewVISIBLE = ((vmStringIsEmptyMboundView2AndroidTextViewIsDirty) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1c4 covers position 0x4, name 0x40, size 0x80 and full refresh 0x100, the inputs of
        // loadImage. The inner 0x140 check limits the visibility work to a name change or full
        // refresh. Example: a size-only change (0x80) reloads the image but leaves its visibility
        // alone.
        if ((dirtyFlags & 0x1c4L) != 0) {

                // read vm.PlaceholderRes and vm.ErrorRes, null reads as 0
                vmGetPlaceholderResMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewAndroidStringValue = ViewDataBinding.safeUnbox(vmGetPlaceholderRes);
                vmGetErrorResMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewAndroidStringValue = ViewDataBinding.safeUnbox(vmGetErrorRes);
                if ((dirtyFlags & 0x140L) != 0) {
                    // read !TextUtils.isEmpty(vm.ImageUrl)
                    vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewIsDirtyInt0 = !TextUtils.isEmpty(vmGetImageUrl);
                    if((dirtyFlags & 0x140L) != 0) {
                        dirtyFlags |= ((vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewIsDirtyInt0) ? 0x4000L : 0x2000L);
                    }


                    // read !TextUtils.isEmpty(vm.ImageUrl) ? View.VISIBLE : View.GONE
                    vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneViewGONEViewVISIBLE = ((vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewIsDirtyInt0) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Guarded by the same mask that computed the value, so the default 0 of the local is never
        // written to the view.
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView1_android_databinding_adaptersViewBindingAdapterisGone.setVisibility((vmStringIsEmptyMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            // The URL comes from the name and the two ints from position and size. The remaining
            // arguments are fixed nulls, zeros and false.
            ImageBindingAdapter.loadImage(this.mboundView1_android_databinding_adaptersViewBindingAdapterisGone, vmGetImageUrl, null, null, 0f, 0f, (boolean) false, null, (int) vmGetPlaceholderResMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewAndroidStringValue, (int) vmGetErrorResMboundView1AndroidDatabindingAdaptersViewBindingAdapterisGoneImageViewAndroidStringValue, null, null);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2_android_textAttrChanged, vmGetText);
            // The header collapses to GONE whenever mPriceGroupTitle is null or empty, so a header with no
            // text takes no space.
            this.priceGroupLayout.setVisibility((vmStringIsEmptyMboundView2AndroidTextViewMboundView2AndroidTextViewAndroidVisibleViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapters.bindTextColor(this.mboundView2_android_textAttrChanged, vmGetColorName);
        }
        // Shares mask 0x101 with the computation above for the same reason as the image
        // visibility.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView5_android_databinding_adaptersViewBindingAdapterisGone.setVisibility((vmGetIsVisibleMboundView5AndroidDatabindingAdaptersViewBindingAdapterisGoneViewVISIBLEViewGONE));
        }
        // The colour resource is looked up only when this branch runs, under bit 0x10 or a full
        // refresh.
        if ((dirtyFlags & 0x110L) != 0) {
            // The base colour is read from a resource on every pass. Only mPriceGroupCount, via bit
            // 0x10, triggers this call.
            BindingAdapters.setRippleBackground(this.priceGroupLayout, 0, 0, getColorFromResource(this.priceGroupLayout, com.norvitix.mpsdk.R.color.w), vmGetRippleColor, (int)1, 6);
        }
        // A null adapter is passed straight to setAdapter, which leaves priceList without an
        // adapter.
        if ((dirtyFlags & 0x120L) != 0) {
            this.priceList.setAdapter(vmGetAdapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setPriceGroupData(PriceGroupData priceGroupData) {
        // Only stores the object. It sets no dirty bit, requests no rebind and is not read by
        // executeBindings, so by itself it changes no view.
        this.mPriceGroupData = priceGroupData;
    }
}
