/*
 * Binds the my_point_redeem_item layout, holding its button, image view, title and subtitle text
 * views and a bindable RewardItemViewModel. The static bind and inflate overloads all resolve to
 * ViewDataBinding calls with this layout id. When no component is given, they supply
 * DataBindingUtil's default component. A concrete subclass implements setItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class MyPointRedeemItemBinding extends ViewDataBinding
{
    public final Button button;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    @Bindable
    protected RewardItemViewModel mItem;
    
    /**
     * titleText comes before subtitleText in the parameter order, unlike the field order. The
     * component, view and n go unchanged to ViewDataBinding.
     */
    protected MyPointRedeemItemBinding(final Object bindingComponent, final View view, final int n, final Button button, final ImageView imageView, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, view, n);
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    public static MyPointRedeemItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static MyPointRedeemItemBinding bind(final View view, final Object o) {
        // The cast assumes the view's layout is my_point_redeem_item.
        return (MyPointRedeemItemBinding)bind(o, view, R.layout.my_point_redeem_item);
    }
    
    public static MyPointRedeemItemBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The parent and attach flag pass straight to inflation; with true, the root is attached to
     * viewGroup.
     */
    public static MyPointRedeemItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static MyPointRedeemItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (MyPointRedeemItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_point_redeem_item, viewGroup, b, o);
    }
    
    @Deprecated
    public static MyPointRedeemItemBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (MyPointRedeemItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_point_redeem_item, (ViewGroup)null, false, o);
    }
    
    /**
     * Returns the field directly; it is null until something assigns mItem.
     */
    public RewardItemViewModel getItem() {
        return this.mItem;
    }
    
    public abstract void setItem(final RewardItemViewModel p0);
}
