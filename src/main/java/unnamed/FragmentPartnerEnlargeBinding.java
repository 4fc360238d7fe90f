/*
 * Typed handle onto the views of the fragment_partner_enlarge layout, plus three view models that
 * feed it. Every static inflate and bind factory reaches ViewDataBinding.inflateInternal or bind
 * with that layout id, filling in the default component from DataBindingUtil when none is given.
 * The view references arrive once, through the constructor, and stay fixed. The view models are
 * held in protected @Bindable fields whose setters are left abstract for a concrete subclass,
 * while the getters here only read the fields back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerAdViewModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

public abstract class FragmentPartnerEnlargeBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    /**
     * This field is a nested binding object for an included layout, not a plain view. The same
     * holds for indexableBuilder and includedLayout, so go by the declared types, not the names.
     */
    public final HintPointRedemptionBinding myOrBoxLayout;
    public final InfiniteCirclePageIndicator pageIndicator;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final NonorPartnerEnlargeSubsectionBinding indexableBuilder;
    public final OrPartnerEnlargeSubsectionBinding includedLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final NestedScrollView scrollView;
    public final View view1;
    public final View view2;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final ConstraintLayout constraintLayout;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final RMSSr2HeadViewPager viewPager;
    /**
     * Stays null until something assigns it, and only the abstract setAdViewModel is offered for
     * that here. BR.adViewModel carries the matching id 23.
     */
    @Bindable
    protected PartnerAdViewModel adViewModel;
    @Bindable
    protected PartnerHintViewModel hintViewModel;
    @Bindable
    protected PartnerHistoryViewModel historyViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and every other argument is stored
     * in the same-named final field. The references therefore cannot be swapped after
     * construction, and a null argument is kept as null.
     */
    protected FragmentPartnerEnlargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Barrier barrier, ConstraintLayout rootLayout, ConstraintLayout contentLayout, CardView cardView,
                                            HintPointRedemptionBinding myOrBoxLayout, InfiniteCirclePageIndicator pageIndicator, ImageView imageView1,
                                            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
                                            NonorPartnerEnlargeSubsectionBinding indexableBuilder, OrPartnerEnlargeSubsectionBinding includedLayout, TextView textView1,
                                            TextView textView2, RecyclerView recyclerView1, RecyclerView recyclerView2, NestedScrollView scrollView, View view1,
                                            View view2, SwipeRefreshLayout swipeRefreshLayout, TextView textView3, TextView textView4, TextView textView5,
                                            ConstraintLayout constraintLayout, TextView textView6, TextView textView7, TextView textView8, TextView textView9,
                                            TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15,
                                            TextView textView16, RMSSr2HeadViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.myOrBoxLayout = myOrBoxLayout;
        this.pageIndicator = pageIndicator;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.indexableBuilder = indexableBuilder;
        this.includedLayout = includedLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.scrollView = scrollView;
        this.view1 = view1;
        this.view2 = view2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.constraintLayout = constraintLayout;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with the default binding component. As with LayoutInflater, attachToRoot decides
     * whether the new root view is added to root.
     */
    public static FragmentPartnerEnlargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id and the caller-supplied component to inflateInternal. The result is
     * returned without a cast, relying on the generic return type of inflateInternal.
     */
    @Deprecated
    public static FragmentPartnerEnlargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_partner_enlarge, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view is inflated detached: the overload below passes a null root
     * and false for attachToRoot.
     */
    public static FragmentPartnerEnlargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPartnerEnlargeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_partner_enlarge, null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of creating one, using the default component.
     */
    public static FragmentPartnerEnlargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPartnerEnlargeBinding bind(View view, Object component) {
        // Calls ViewDataBinding.bind with the component first and then the layout id, and casts
        // the result. A result of any other binding class makes the cast throw ClassCastException.
        return (FragmentPartnerEnlargeBinding) bind(component, view, com.norvitix.android.R.layout.fragment_partner_enlarge);
    }

    /**
     * Returns the stored history view model as it is, possibly null.
     */
    public PartnerHistoryViewModel getHistoryViewModel() {
        return historyViewModel;
    }

    /**
     * Implemented by a subclass, which must store the value in historyViewModel for the getter
     * above to return it.
     */
    public abstract void setHistoryViewModel(PartnerHistoryViewModel historyViewModel);

    public PartnerHintViewModel getHintViewModel() {
        return hintViewModel;
    }

    /**
     * Same contract as setHistoryViewModel, for hintViewModel.
     */
    public abstract void setHintViewModel(PartnerHintViewModel hintViewModel);

    public PartnerAdViewModel getAdViewModel() {
        return adViewModel;
    }

    /**
     * Same contract again, for adViewModel.
     */
    public abstract void setAdViewModel(PartnerAdViewModel adViewModel);
}
