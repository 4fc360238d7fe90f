/*
 * Binds one tip option row of the checkout_tips_item layout. The row has a title text and a tip
 * text, plus a selected flag, a count and a subtitle that the subclass turns into view state. The
 * static inflate and bind methods create the binding through ViewDataBinding. The abstract setters
 * leave it to the subclass to store each value, mark it dirty and schedule a rebind, while the
 * getters only read the stored fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class TipsBinding extends ViewDataBinding
{
    @Bindable
    protected Integer count;
    @Bindable
    protected java.lang.Boolean selected;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;
    public final TextView tipView;
    public final TextView titleView;

    @Bindable
    protected String mAmountText;
    
    /**
     * The int goes to ViewDataBinding as the number of observed local fields, and TipsBindingImpl
     * passes 0.
     */
    protected TipsBinding(final Object o, final View view, final int n, final TextView titleView, final TextView tipView) {
        super(o, view, n);
        this.titleView = titleView;
        this.tipView = tipView;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getSubtitle() {
        return this.subtitle;
    }
    
    public java.lang.Boolean getSelected() {
        return this.selected;
    }
    
    public Integer getCount() {
        return this.count;
    }
    
    public abstract void setCount(final Integer p0);
    
    public abstract void setSelected(final java.lang.Boolean p0);
    
    public abstract void setSubtitle(final String p0);
    
    public abstract void setTitle(final String p0);
    
    /**
     * Unlike the other four values, the amount text has no id in TipsBindingImpl.setVariable, so
     * it can only be set through this method.
     */
    public abstract void setAmountText(@Nullable String amountText);

    @Nullable
    public String getAmountText() {
      return mAmountText;
    }

    public static TipsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The forms without an Object argument use DataBindingUtil's default component; the
        // deprecated overloads take the component explicitly.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static TipsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (TipsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.checkout_tips_item, viewGroup, b, o);
    }
    
    public static TipsBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static TipsBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflated with no parent and not attached, so the caller must add the returned root view
        // to a hierarchy itself.
        return (TipsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.checkout_tips_item, null, false, o);
    }
    
    public static TipsBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static TipsBinding bind(final View view, final Object o) {
        return (TipsBinding)bind(o, view, R.layout.checkout_tips_item);
    }
}
