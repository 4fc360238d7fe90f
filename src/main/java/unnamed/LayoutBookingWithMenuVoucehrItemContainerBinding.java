/*
 * Gives typed access to the layout_booking_with_menu_voucehr_item_container layout: the abstract
 * binding holds the one FrameLayout taken from it, and static factories either inflate the layout
 * or wrap a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, so the data binding library picks the concrete subclass and no
 * factory constructs it directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class LayoutBookingWithMenuVoucehrItemContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerFrame;

    protected LayoutBookingWithMenuVoucehrItemContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerFrame) {
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
    }

    @NonNull
    public static LayoutBookingWithMenuVoucehrItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Fills in the process-wide default binding component; the four-argument overload does the
        // actual inflation.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBookingWithMenuVoucehrItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (LayoutBookingWithMenuVoucehrItemContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_booking_with_menu_voucehr_item_container, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static LayoutBookingWithMenuVoucehrItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBookingWithMenuVoucehrItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LayoutBookingWithMenuVoucehrItemContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_booking_with_menu_voucehr_item_container, null, false, component);
    }

    public static LayoutBookingWithMenuVoucehrItemContainerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBookingWithMenuVoucehrItemContainerBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBookingWithMenuVoucehrItemContainerBinding) bind(component, view, R.layout.layout_booking_with_menu_voucehr_item_container);
    }
}
