/*
 * Base data-binding class for the or_partner_enlarge_subsection layout. It exposes the layout's
 * title and subtitle TextViews, four nested point-history item bindings and a bindable
 * PartnerHistoryViewModel; a subclass supplies setViewModel. The inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding and cast the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;

public abstract class OrPartnerEnlargeSubsectionBinding extends ViewDataBinding {
    /**
     * Stays null until the subclass's setViewModel assigns it; getViewModel returns it as is.
     */
    @Bindable
    protected PartnerHistoryViewModel viewModel;
    public final OrPartnerPointHistroyItemBinding sectionFour;
    public final OrPartnerPointHistroyItemBinding sectionOne;
    public final OrPartnerPointHistroyItemBinding sectionThree;
    public final OrPartnerPointHistroyItemBinding sectionTwo;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setViewModel(PartnerHistoryViewModel viewModel);

    public PartnerHistoryViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The int goes straight to the ViewDataBinding constructor as its local field count. The two
     * TextViews become titleView and subtitleView, in that order.
     */
    protected OrPartnerEnlargeSubsectionBinding(Object dataBindingComponent, View view, int i, OrPartnerPointHistroyItemBinding sectionOneBinding, OrPartnerPointHistroyItemBinding sectionTwoBinding, OrPartnerPointHistroyItemBinding sectionThreeBinding, OrPartnerPointHistroyItemBinding sectionFourBinding, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, i);
        this.sectionOne = sectionOneBinding;
        this.sectionTwo = sectionTwoBinding;
        this.sectionThree = sectionThreeBinding;
        this.sectionFour = sectionFourBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * When the boolean is true, the inflated root is attached to the given parent, as with
     * LayoutInflater.inflate.
     */
    public static OrPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (OrPartnerEnlargeSubsectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.or_partner_enlarge_subsection, viewGroup, z, obj);
    }

    public static OrPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @Deprecated
    public static OrPartnerEnlargeSubsectionBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (OrPartnerEnlargeSubsectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.or_partner_enlarge_subsection, null, false, obj);
    }

    public static OrPartnerEnlargeSubsectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrPartnerEnlargeSubsectionBinding bind(View view, Object obj) {
        return (OrPartnerEnlargeSubsectionBinding) bind(obj, view, R.layout.or_partner_enlarge_subsection);
    }
}
