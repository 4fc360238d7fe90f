/*
 * Abstract data binding for the membership_available_rice_dollars_tag layout, exposing its two
 * TextViews and a set of bindable nullable properties. Each property has a getter here, while its
 * setter is abstract and left to a concrete subclass, which stores into the protected field.
 * Static factories either inflate the layout or bind an already inflated view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one explicitly.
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

public abstract class MembershipAvailableRiceDollarsTagBinding extends ViewDataBinding {
    /**
     * Like the other bindable fields, this holds whatever the subclass setter last stored, and
     * stays null until a setter runs.
     */
    @Bindable
    protected java.lang.Boolean selected;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;
    public final TextView primaryText;
    public final TextView secondaryText;

    @Bindable
    protected String mAmount;

    @Bindable
    protected Boolean mContainerColor;

    @Bindable
    protected Boolean mEnabled;

    @Bindable
    protected String mLabel;

    public abstract void setSelected(java.lang.Boolean selected);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * The int is passed straight to ViewDataBinding, which takes it as the count of observed local
     * fields; the two TextViews must come from the inflated layout.
     */
    protected MembershipAvailableRiceDollarsTagBinding(Object obj, View view, int i, TextView primaryText, TextView secondaryText) {
        super(obj, view, i);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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

    public abstract void setAmount(@Nullable String amount);

    @Nullable
    public String getAmount() {
      return mAmount;
    }

    public abstract void setContainerColor(@Nullable Boolean containerColor);

    @Nullable
    public Boolean getContainerColor() {
      return mContainerColor;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
      return mEnabled;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
      return mLabel;
    }

    /**
     * With attachToParent true the inflated root is added to the given ViewGroup; with false the
     * ViewGroup is used only for layout parameters.
     */
    public static MembershipAvailableRiceDollarsTagBinding inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipAvailableRiceDollarsTagBinding inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast throws ClassCastException if the binding produced for this layout id is not
        // this type.
        return (MembershipAvailableRiceDollarsTagBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.membership_available_rice_dollars_tag, viewGroup, attachToParent, obj);
    }

    public static MembershipAvailableRiceDollarsTagBinding inflateLayout(LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipAvailableRiceDollarsTagBinding inflateLayout(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (MembershipAvailableRiceDollarsTagBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.membership_available_rice_dollars_tag, null, false, obj);
    }

    public static MembershipAvailableRiceDollarsTagBinding bindLayout(View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MembershipAvailableRiceDollarsTagBinding bindLayout(View view, Object obj) {
        // Binds a view that already exists rather than inflating one; the view is expected to be
        // the root of this layout.
        return (MembershipAvailableRiceDollarsTagBinding) bind(obj, view, com.norvitix.android.R.layout.membership_available_rice_dollars_tag);
    }
}
