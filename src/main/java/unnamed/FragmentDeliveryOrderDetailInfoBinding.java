/*
 * Holds direct references to the views of the delivery order detail info layout, so callers reach
 * each view without lookups. The static inflateLayout and bindLayout methods are the entry points.
 * Each overload without a component argument passes DataBindingUtil's default component to a
 * deprecated overload. That overload either inflates the layout resource through
 * ViewDataBinding.inflateInternal or wraps an already inflated root through bind. The class is
 * abstract, so a subclass creates each instance and hands every view to the protected constructor,
 * which only stores them; no bindable variables are declared here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public abstract class FragmentDeliveryOrderDetailInfoBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final View bottomDivider;
    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final TextView caption;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView timeText;
    public final TextView titleText;
    public final View topDivider;
    public final LinearLayout actionsLayout;
    public final View spacer;
    /**
     * A binding object for an included layout rather than a plain view; that layout's views are
     * reached through it.
     */
    public final IncludedLayoutBinding includedLayout;
    public final TextView dateText;
    public final TextView durationText;
    public final View divider;
    public final ImageView imageView;
    public final TextView infoText;
    public final TextView subtitleText;
    public final RelativeLayout headerLayout;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView priceText;
    public final Button secondButton;
    public final View separator;
    public final View firstDivider;
    public final SwitchCompat switchCompat;
    public final NestedScrollView scrollView;
    public final NetworkImageView networkImage;
    public final LinearLayout linearLayout;
    public final RelativeLayout rootLayout;
    public final TextView label;

    /**
     * Parameters arrive in a different order from the field declarations, so a caller must match
     * them by position to this signature, not to the field list. The third argument goes to the
     * base class as its count of observed local fields.
     */
    protected FragmentDeliveryOrderDetailInfoBinding(Object obj, View view, int i, RecyclerView recyclerView, RelativeLayout rootLayout, SwitchCompat switchCompat, LinearLayout linearLayout, Button button, Button secondButton, IncludedLayoutBinding includedLayout, View firstDivider, TextView titleText, RelativeLayout headerLayout, View divider, TextView subtitleText, ImageView imageView, ConstraintLayout constraintLayout, View spacer, TextView label, TextView caption, NetworkImageView networkImage, RelativeLayout contentLayout, View separator, TextView priceText, View bottomDivider, TextView infoText, NestedScrollView scrollView, LinearLayout actionsLayout, TextView hintText, TextView durationText, ConstraintLayout bottomLayout, View topDivider, TextView timeText, TextView dateText, TextView detailText) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.switchCompat = switchCompat;
        this.linearLayout = linearLayout;
        this.button = button;
        this.secondButton = secondButton;
        this.includedLayout = includedLayout;
        this.firstDivider = firstDivider;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.spacer = spacer;
        this.label = label;
        this.caption = caption;
        this.networkImage = networkImage;
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.priceText = priceText;
        this.bottomDivider = bottomDivider;
        this.infoText = infoText;
        this.scrollView = scrollView;
        this.actionsLayout = actionsLayout;
        this.hintText = hintText;
        this.durationText = durationText;
        this.bottomLayout = bottomLayout;
        this.topDivider = topDivider;
        this.timeText = timeText;
        this.dateText = dateText;
        this.detailText = detailText;
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup; otherwise viewGroup
     * only supplies layout parameters for the root.
     */
    public static FragmentDeliveryOrderDetailInfoBinding inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component in place of the default; the result of
     * inflateInternal is returned as this binding type.
     */
    @Deprecated
    public static FragmentDeliveryOrderDetailInfoBinding inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentDeliveryOrderDetailInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_delivery_order_detail_info, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent and without attaching, so layout parameters declared on the layout's
     * root are not applied until the caller adds the view to a parent.
     */
    public static FragmentDeliveryOrderDetailInfoBinding inflateLayout(LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeliveryOrderDetailInfoBinding inflateLayout(LayoutInflater layoutInflater, Object obj) {
        return (FragmentDeliveryOrderDetailInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_delivery_order_detail_info, null, false, obj);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one; the view
     * passed must be the layout's root.
     */
    public static FragmentDeliveryOrderDetailInfoBinding bindLayout(View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout resource id given to bind identifies which binding the view is mapped to, here
     * with a caller-chosen component.
     */
    @Deprecated
    public static FragmentDeliveryOrderDetailInfoBinding bindLayout(View view, Object obj) {
        return (FragmentDeliveryOrderDetailInfoBinding) bind(obj, view, com.norvitix.android.R.layout.fragment_delivery_order_detail_info);
    }
}
