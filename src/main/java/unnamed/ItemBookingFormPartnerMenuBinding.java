/*
 * Data binding for a booking form partner menu row, holding seven text views and three bindable
 * variables: a partner menu item, a selected flag and a title. The setters for those variables are
 * abstract, so a subclass decides how a new value reaches the text views. The getters return the
 * protected fields as they currently stand. Inflate overloads go through
 * ViewDataBinding.inflateInternal with the item_booking_form_partner_menu layout, and bind wraps
 * an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookingFormPartnerMenuBinding extends ViewDataBinding {
    @Bindable
    protected BookingMenuItemUI.PartnerBookingMenuItemUI menuItem;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String title;
    /**
     * Filled in constructor argument order, first to seventh, so callers must pass the views in
     * that order.
     */
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView thirdTextView;
    public final AppCompatTextView fourthTextView;
    public final AppCompatTextView fifthTextView;
    public final AppCompatTextView sixthTextView;
    public final AppCompatTextView seventhTextView;

    /**
     * Abstract, so pushing the new value into the views depends entirely on the subclass.
     */
    public abstract void setMenuItem(BookingMenuItemUI.PartnerBookingMenuItemUI param);
    public abstract void setSelected(Boolean param);
    public abstract void setTitle(String param);

    /**
     * Each text view argument goes to the field of the same ordinal, and the int goes to
     * ViewDataBinding as its observed local field count.
     */
    protected ItemBookingFormPartnerMenuBinding(Object obj, View view, int i, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView, AppCompatTextView seventhTextView) {
        super(obj, view, i);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }

    public BookingMenuItemUI.PartnerBookingMenuItemUI getMenuItem() {
        return this.menuItem;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * May return null, since the field is a boxed Boolean that nothing in this class assigns.
     */
    public Boolean getSelected() {
        return this.selected;
    }

    public static ItemBookingFormPartnerMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingFormPartnerMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemBookingFormPartnerMenuBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_form_partner_menu, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the row view is returned detached and the caller must add it
     * to a container.
     */
    public static ItemBookingFormPartnerMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBookingFormPartnerMenuBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemBookingFormPartnerMenuBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_booking_form_partner_menu, null, false, component);
    }

    public static ItemBookingFormPartnerMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that lets the caller choose the binding component; bind(View) supplies
     * the default one.
     */
    @Deprecated
    public static ItemBookingFormPartnerMenuBinding bind(View view, Object component) {
        return (ItemBookingFormPartnerMenuBinding) bind(component, view, com.norvitix.android.R.layout.item_booking_form_partner_menu);
    }
}
