/*
 * Holds a data binding for the activity_premium_menu_sub_poi layout and exposes its FrameLayout
 * and ConstraintLayout views as fields. The static inflate methods build the layout's views, and
 * the bind methods attach to a view that already exists. The non-deprecated methods get
 * DataBindingUtil's default component and pass it to the deprecated variants, which call into
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPremiumMenuSubPoiBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;

    /**
     * The int and obj go unchanged to ViewDataBinding, and the two views are stored as given.
     */
    protected ActivityPremiumMenuSubPoiBinding(Object obj, View view, int i, FrameLayout frameLayout2, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
        this.constraintLayout = constraintLayout2;
    }

    @Deprecated
    public static ActivityPremiumMenuSubPoiBinding inflateWithParentAndComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only if ViewDataBinding returns a binding of this type for this layout
        // id. attachToParent decides whether the views are added to viewGroup.
        return (ActivityPremiumMenuSubPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_premium_menu_sub_poi, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ActivityPremiumMenuSubPoiBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // A null parent with false inflates the views without attaching them anywhere.
        return (ActivityPremiumMenuSubPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_premium_menu_sub_poi, null, false, obj);
    }

    public static ActivityPremiumMenuSubPoiBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPremiumMenuSubPoiBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremiumMenuSubPoiBinding bindWithComponent(View view, Object obj) {
        // Uses ViewDataBinding's static bind with this layout id to bind to a view that was
        // already inflated.
        return (ActivityPremiumMenuSubPoiBinding) bind(obj, view, com.norvitix.android.R.layout.activity_premium_menu_sub_poi);
    }

    public static ActivityPremiumMenuSubPoiBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
