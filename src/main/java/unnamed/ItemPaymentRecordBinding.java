/*
 * Base binding for the item_payment_record layout. It keeps the inflated views as public final
 * fields and the bound values as protected fields with plain getters. Writing values is left to
 * abstract setters that a concrete subclass supplies. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal and cast the result, and the bind overloads attach to a
 * view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.ORPaymentResponse;

/**
 * Used internally to construct the views needed to use data binding.
 */
public abstract class ItemPaymentRecordBinding extends ViewDataBinding {
    /**
     * Bound values live in these protected fields, and the getters below return them exactly as
     * stored, so each reads null until something assigns it.
     */
    @Bindable
    protected Integer amount;
    @Bindable
    protected String badge;
    /**
     * View fields are final and assigned once in the constructor, so a binding instance keeps
     * referring to the same inflated views.
     */
    public final TextView badgeView;
    @Bindable
    protected String caption;
    public final TextView captionView;
    @Bindable
    protected Integer count;
    public final LinearLayout container;
    @Bindable
    protected String footer;
    public final TextView footerText;
    @Bindable
    protected String label;
    public final TextView labelView;
    public final ImageView iconView;
    public final TextView noteView;
    @Bindable
    protected String note;
    @Bindable
    protected ORPaymentResponse record;
    @Bindable
    protected String subtitle;
    public final TextView subtitleView;
    @Bindable
    protected String title;
    public final TextView titleView;

    /**
     * The setters are abstract here, so the concrete subclass decides how a new value reaches its
     * field and the views.
     */
    public abstract void setAmount(Integer value);

    public abstract void setBadge(String value);

    public abstract void setCaption(String value);

    public abstract void setCount(Integer value);

    public abstract void setFooter(String value);

    public abstract void setLabel(String value);

    public abstract void setNote(String value);

    public abstract void setRecord(ORPaymentResponse record);

    public abstract void setSubtitle(String value);

    public abstract void setTitle(String value);

    /**
     * Stores the views it is given. The seven TextView arguments share one type, so a caller that
     * passes them in the wrong order compiles but puts text in the wrong view. localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected ItemPaymentRecordBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, ImageView iconView, TextView titleView, TextView subtitleView, TextView captionView,
                                       TextView noteView, TextView labelView, TextView footerText, TextView badgeView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.noteView = noteView;
        this.labelView = labelView;
        this.footerText = footerText;
        this.badgeView = badgeView;
    }

    public ORPaymentResponse getRecord() {
        return this.record;
    }

    public String getBadge() {
        return this.badge;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getNote() {
        return this.note;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getLabel() {
        return this.label;
    }

    public Integer getAmount() {
        return this.amount;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * attachToParent chooses whether the inflated root is added to viewGroup, and viewGroup also
     * supplies the root's layout parameters.
     */
    public static ItemPaymentRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for
        // item_payment_record.
        return (ItemPaymentRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_payment_record, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemPaymentRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentRecordBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is passed, so the root is neither attached nor given layout parameters from a
        // parent.
        return (ItemPaymentRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_payment_record, null, false, bindingComponent);
    }

    public static ItemPaymentRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPaymentRecordBinding bind(View view, Object bindingComponent) {
        // For the cast to hold, view must have been inflated from item_payment_record, the layout
        // ID passed here.
        return (ItemPaymentRecordBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.item_payment_record);
    }
}
