/*
 * Declares the typed binding for layout item_view_booking_all_level, whose only exposed view is
 * shadowLayout, with static factories that inflate the layout or bind an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ItemViewBookingAllLevelBinding extends ViewDataBinding {
    public final ShadowLayout shadowLayout;

    protected ItemViewBookingAllLevelBinding(Object obj, View view, int i, ShadowLayout shadowLayout) {
        super(obj, view, i);
        this.shadowLayout = shadowLayout;
    }

    /**
     * Uses the default binding component; z is passed on as the attach-to-parent flag.
     */
    public static ItemViewBookingAllLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewBookingAllLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z, Object obj) {
        // inflateInternal creates the binding registered for this layout, and the cast gives it
        // the typed form.
        return (ItemViewBookingAllLevelBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_view_booking_all_level, parent, z, obj);
    }

    public static ItemViewBookingAllLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewBookingAllLevelBinding inflate(LayoutInflater inflater, Object obj) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return (ItemViewBookingAllLevelBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_view_booking_all_level, null, false, obj);
    }

    public static ItemViewBookingAllLevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewBookingAllLevelBinding bind(View view, Object obj) {
        // Binds a view already inflated from this layout to a binding of this type.
        return (ItemViewBookingAllLevelBinding) bind(obj, view, com.norvitix.android.R.layout.item_view_booking_all_level);
    }
}
