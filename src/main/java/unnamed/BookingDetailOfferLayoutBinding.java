/*
 * Abstract data-binding class for the booking_detail_offer_layout resource. It keeps final
 * references to the layout's views and protected @Bindable variables for the texts, flags, click
 * listeners, description span, adapter and model that the layout uses. Callers get an instance
 * through the static inflate or bind methods, which pass this layout resource to ViewDataBinding
 * and cast the result. The variable setters are abstract, so a concrete subclass decides how each
 * value reaches the views; the getters here only read the fields back.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

import com.google.android.gms.tasks.RuntimeExecutionException;
public abstract class BookingDetailOfferLayoutBinding extends ViewDataBinding {
    @Bindable
    protected RuntimeExecutionException model;
    @Bindable
    protected View.OnClickListener backClickListener;
    /**
     * Boolean and Integer variables are boxed, so they may be null as well as true or false; the
     * getters return null as is, and unboxing it into a primitive throws NullPointerException.
     */
    @Bindable
    protected java.lang.Boolean loading;
    @Bindable
    protected Integer offerCount;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;
    @Bindable
    protected java.lang.Boolean showError;
    @Bindable
    protected java.lang.Boolean expanded;
    @Bindable
    protected View.OnClickListener refreshClickListener;
    @Bindable
    protected java.lang.Boolean showOfferList;
    @Bindable
    protected String remark;
    @Bindable
    protected View.OnClickListener retryClickListener;
    @Bindable
    protected SpannableStringBuilder descriptionSpan;
    @Bindable
    protected View.OnClickListener closeClickListener;
    /**
     * Child views are handed in once by the constructor and are final, so each field keeps
     * pointing at the same view for the life of the binding.
     */
    public final ImageView offerIcon;
    public final TextView offerTitle;
    public final TextView offerSubtitle;
    public final TextView offerDescription;
    public final ConstraintLayout offerContainer;
    public final RecyclerView offerList;
    public final TextView offerCountText;
    public final View divider;
    public final TextView offerRemark;
    public final ImageView closeIcon;
    public final ConstraintLayout headerLayout;
    public final TextView retryText;
    public final ConstraintLayout errorLayout;
    public final ImageView arrowIcon;
    public final LinearLayout contentLayout;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores each view. The view parameters are positional, so a caller must
     * pass them in exactly the order the fields are declared.
     */
    protected BookingDetailOfferLayoutBinding(Object bindingComponent, View view, int localFieldCount, ImageView offerIcon, TextView offerTitle, TextView offerSubtitle, TextView offerDescription, ConstraintLayout offerContainer, RecyclerView offerList, TextView offerCountText, View divider, TextView offerRemark, ImageView closeIcon, ConstraintLayout headerLayout, TextView retryText, ConstraintLayout errorLayout, ImageView arrowIcon, LinearLayout contentLayout) {
        super(bindingComponent, view, localFieldCount);
        this.offerIcon = offerIcon;
        this.offerTitle = offerTitle;
        this.offerSubtitle = offerSubtitle;
        this.offerDescription = offerDescription;
        this.offerContainer = offerContainer;
        this.offerList = offerList;
        this.offerCountText = offerCountText;
        this.divider = divider;
        this.offerRemark = offerRemark;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.retryText = retryText;
        this.errorLayout = errorLayout;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
    }

    /**
     * Each getter returns its field unchanged, which is null until something assigns the variable.
     */
    public SpannableStringBuilder getDescriptionSpan() {
        return this.descriptionSpan;
    }

    public View.OnClickListener getRefreshClickListener() {
        return this.refreshClickListener;
    }

    public java.lang.Boolean getExpanded() {
        return this.expanded;
    }

    public View.OnClickListener getRetryClickListener() {
        return this.retryClickListener;
    }

    public java.lang.Boolean getLoading() {
        return this.loading;
    }

    public RuntimeExecutionException getModel() {
        return this.model;
    }

    public Integer getOfferCount() {
        return this.offerCount;
    }

    public String getTitle() {
        return this.title;
    }

    public View.OnClickListener getCloseClickListener() {
        return this.closeClickListener;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getRemark() {
        return this.remark;
    }

    public java.lang.Boolean getShowOfferList() {
        return this.showOfferList;
    }

    public View.OnClickListener getBackClickListener() {
        return this.backClickListener;
    }

    public java.lang.Boolean getShowError() {
        return this.showError;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides, as with LayoutInflater,
     * whether the inflated root is added to viewGroup or only uses it for layout parameters.
     */
    public static BookingDetailOfferLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this layout resource through ViewDataBinding.inflateInternal and casts the result;
     * if the resource produced a different binding class, the cast throws ClassCastException.
     */
    @Deprecated
    public static BookingDetailOfferLayoutBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (BookingDetailOfferLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.booking_detail_offer_layout, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view is returned detached and
     * gets no layout parameters from a parent.
     */
    public static BookingDetailOfferLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailOfferLayoutBinding inflateWithComponent(LayoutInflater layoutInflater, Object component) {
        return (BookingDetailOfferLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.booking_detail_offer_layout, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new hierarchy.
     */
    public static BookingDetailOfferLayoutBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailOfferLayoutBinding bindWithComponent(View view, Object component) {
        return (BookingDetailOfferLayoutBinding) bind(component, view, R.layout.booking_detail_offer_layout);
    }

    /**
     * Abstract setters: each one's effect on the views is defined only by the concrete subclass,
     * not here.
     */
    public abstract void setRetryClickListener(View.OnClickListener listener);

    public abstract void setDescriptionSpan(SpannableStringBuilder span);

    public abstract void setCloseClickListener(View.OnClickListener listener);

    public abstract void setBackClickListener(View.OnClickListener listener);

    public abstract void setRefreshClickListener(View.OnClickListener listener);

    public abstract void setShowOfferList(java.lang.Boolean value);

    public abstract void setModel(RuntimeExecutionException value);

    public abstract void setShowError(java.lang.Boolean value);

    public abstract void setTitle(String value);

    public abstract void setSubtitle(String value);

    public abstract void setLoading(java.lang.Boolean value);

    public abstract void setExpanded(java.lang.Boolean value);

    public abstract void setOfferCount(Integer value);

    public abstract void setRemark(String value);

  /**
   * Adapter variable for the offer list; like the others it has an abstract setter, but no getter
   * is declared for it.
   */
  @Bindable
  protected OfferAdapter adapter;

  public abstract void setAdapter(OfferAdapter adapter);
}
