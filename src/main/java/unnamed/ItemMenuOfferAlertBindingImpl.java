/*
 * Binds an alert row made of a ConstraintLayout root, an icon and a WebView. setMessage and setVm
 * store their value, set dirty bit 0x2 or 0x8 and request a rebind. executeBindings reads the view
 * model's alert tag and hands it, with the message, to WebViewBindingAdapter.setContentAndSize. It
 * attaches the root's click listener only on a full rebind, 0x10. That listener is a ClickCallback
 * built with this object as its Listener. onItemClick invokes the view model's offer-alert
 * function when the view model and that function are both non-null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public class ItemMenuOfferAlertBindingImpl extends ItemMenuOfferAlertBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon is looked up by its id into slot 2, which the superclass receives as its
        // ImageView. Slots 0 and 1 hold the root layout and the WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.icon_notice, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemMenuOfferAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuOfferAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        // Runs after the ClickCallback above is built with this object and source id 1. The first
        // pass, which carries the full bit 0x10, therefore has a listener to attach to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and lies outside the 0x2 and 0x8 bits the setters
                // use.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (370 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (372 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (371 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (185 == variableId) {
            setVm((BookingMenuItemUI.MenuOfferAlertItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Variable) {
        this.title = Variable;
    }
    @Override
    public void setMessage(@Nullable java.lang.String Longitude) {
        this.message = Longitude;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Latitude) {
        this.content = Latitude;
    }
    @Override
    public void setVm(@Nullable BookingMenuItemUI.MenuOfferAlertItemUI vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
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
        // Fields are read into locals once, so the tag lookup and the adapter call use the same
        // message and view model.
        java.lang.String Longitude = message;
        BookingMenuItemUI.MenuOfferAlertItemUI vm = mVm;
        java.lang.String Vm = null;

        // 0x1a is 0x2 | 0x8 | 0x10, so the tag is re-read when the message, the view model or
        // everything changed. A null view model leaves the tag null.
        if ((dirtyFlags & 0x1aL) != 0) {



            if (vm != null) {
                // read vm->Vm
                Vm = vm.getAlertTag();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind, because mCallback0 is final and set once in the
            // constructor.
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: setVm alone leaves flags at 0x8. The WebView then gets the new tag with the
            // current message, while the click listener step is skipped.
            WebViewBindingAdapter.setContentAndSize(this.webView, Vm, Longitude);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        BookingMenuItemUI.MenuOfferAlertItemUI vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The view model and its function are looked up at click time, not at bind time. A click
        // therefore uses the view model set most recently, even before a rebind runs.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            Function0<kotlin.Unit> vmIsCompatVectorFromResourcesEnabledInvokeVmg = (vm).getOnOfferAlertClicked();
            if (vmIsCompatVectorFromResourcesEnabledInvokeVmg != null) {
                // Nothing happens when either the view model or its function is null. The Unit
                // result is not used.
                kotlin.Unit vmIsCompatVectorFromResourcesEnabledInvokeVmgInvokeFVmgI = (vmIsCompatVectorFromResourcesEnabledInvokeVmg).invoke();
            }
        }
    }

    @Override
    public void setHandler(OfferAlert.Handler handler) {
        this.handler = handler;
    }
}
