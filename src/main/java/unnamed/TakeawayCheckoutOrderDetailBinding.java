/*
 * Every way in ends in ViewDataBinding with layout fragment_takeaway_checkout_success. The four
 * inflate overloads go through inflateInternal and the two bind overloads go through bind. The
 * overloads without a component argument only add DataBindingUtil's default component before
 * delegating. Subclasses pass every located view to the protected constructor, which stores each
 * one, including one included layout that is kept as its own binding. The view model goes the
 * other way: a subclass's setViewModel writes the protected field and getViewModel reads it back.
 * No method here touches a view after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

/**
 * Holds typed references to the views of layout fragment_takeaway_checkout_success, plus a view
 * model for that layout. A concrete subclass supplies setViewModel. Instances come from the static
 * inflate and bind methods.
 */
public abstract class TakeawayCheckoutOrderDetailBinding extends ViewDataBinding {
    /**
     * Null until setViewModel assigns it.
     */
    @Bindable
    protected TakeawayCheckoutOrderDetailViewModel viewModel;
    /**
     * The fields are public, so a fragment reaches each view through the binding instead of
     * calling findViewById.
     */
    public final LinearLayout linearLayout1;
    public final TextView textView1;
    public final ImageView imageView1;
    public final LinearLayout linearLayout2;
    /**
     * Typed as the app's RMSSr2HeadViewPager rather than a plain ViewPager, so that widget's own
     * methods are callable without a cast.
     */
    public final RMSSr2HeadViewPager headViewPager;
    /**
     * This is the only RecyclerView held here; the binding sets no adapter or layout manager, so
     * the caller must supply both.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout1;
    /**
     * This is the androidx appcompat SwitchCompat, not the platform Switch, so code that handles
     * it must use the appcompat type.
     */
    public final SwitchCompat switchCompat;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final LinearLayout linearLayout3;
    public final TextView textView2;
    public final ImageView imageView2;
    /**
     * This is one of five NetworkImageView fields, numbered 1 to 5, all typed as the app's widget
     * so its methods need no cast.
     */
    public final NetworkImageView networkImageView1;
    public final TextView textView3;
    public final Button button4;
    public final LinearLayout linearLayout4;
    public final TextView textView4;
    /**
     * Typed only as View, so a caller must cast to reach the methods of whatever subclass the
     * layout actually holds.
     */
    public final View view1;
    public final NetworkImageView networkImageView2;
    public final LinearLayout linearLayout5;
    public final TextView textView5;
    public final TextView textView6;
    public final View view2;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final Button button5;
    public final ImageView imageView3;
    /**
     * This is the app's InfiniteCirclePageIndicator type; nothing in this class connects it to
     * headViewPager.
     */
    public final InfiniteCirclePageIndicator pageIndicator;
    /**
     * The androidx.cardview CardView, as the import decides.
     */
    public final CardView cardView;
    public final ConstraintLayout constraintLayout1;
    public final ImageView imageView4;
    public final TextView textView10;
    public final TextView textView11;
    public final ImageView imageView5;
    public final ConstraintLayout constraintLayout2;
    public final View view3;
    public final View view4;
    /**
     * Binding of an included layout, exposed as a whole rather than as separate views.
     */
    public final MembershipPointsLayoutBinding includedLayout;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final TextView textView12;
    public final LinearLayout linearLayout8;
    public final View view5;
    public final TextView textView13;
    public final ImageView imageView6;
    public final LinearLayout linearLayout9;
    public final TextView textView14;
    public final TextView textView15;
    public final View view6;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final NetworkImageView networkImageView3;
    public final RelativeLayout relativeLayout2;
    public final TextView textView19;
    public final TextView textView20;
    public final ImageView imageView7;
    public final LinearLayout linearLayout10;
    public final NetworkImageView networkImageView4;
    public final TextView textView21;
    public final TextView textView22;
    public final ImageView imageView8;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final TextView textView23;
    public final TextView textView24;
    public final View view7;
    public final TextView textView25;
    public final TextView textView26;
    public final NetworkImageView networkImageView5;
    public final TextView textView27;
    public final View view8;
    public final TextView textView28;
    public final View view9;
    public final TextView textView29;
    public final ImageView imageView9;
    public final LinearLayout linearLayout13;
    public final Button button6;
    public final ImageView imageView10;
    public final LinearLayout linearLayout14;
    /**
     * This is androidx.legacy.widget.Space, not android.widget.Space, because of the import above,
     * and the same holds for space2.
     */
    public final Space space1;
    public final Space space2;
    public final TextView textView30;
    public final TextView textView31;
    public final ImageView imageView11;
    public final TextView textView32;
    public final TextView textView33;
    /**
     * The binding only keeps this reference; any refresh listener or spinner state is set by the
     * caller.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout relativeLayout3;
    public final LinearLayout linearLayout15;
    public final TextView textView34;
    public final TextView textView35;
    public final RelativeLayout relativeLayout4;
    public final TextView textView36;
    public final TextView textView37;
    public final TextView textView38;
    public final TextView textView39;
    public final RelativeLayout relativeLayout5;
    public final TextView textView40;
    public final TextView textView41;
    public final TextView textView42;
    public final TextView textView43;
    /**
     * Last view field; the constructor's parameter list also ends with this view.
     */
    public final TextView textView44;

    /**
     * Each view argument is stored once in its matching final field, so no reference can be
     * replaced after construction. Arguments are assigned by name. Their order differs from the
     * field declarations in places, for example textView22.
     */
    protected TakeawayCheckoutOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout1, TextView textView1, ImageView imageView1, LinearLayout linearLayout2,
            RMSSr2HeadViewPager headViewPager, RecyclerView recyclerView, RelativeLayout relativeLayout1,
            SwitchCompat switchCompat, Button button1, Button button2, Button button3, LinearLayout linearLayout3,
            TextView textView2, ImageView imageView2, NetworkImageView networkImageView1, TextView textView3,
            Button button4, LinearLayout linearLayout4, TextView textView4, View view1,
            NetworkImageView networkImageView2, LinearLayout linearLayout5, TextView textView5, TextView textView6,
            View view2, TextView textView7, TextView textView8, TextView textView9, Button button5,
            ImageView imageView3, InfiniteCirclePageIndicator pageIndicator, CardView cardView,
            ConstraintLayout constraintLayout1, ImageView imageView4, TextView textView10, TextView textView11,
            ImageView imageView5, ConstraintLayout constraintLayout2, View view3, View view4,
            MembershipPointsLayoutBinding includedLayout, LinearLayout linearLayout6, LinearLayout linearLayout7,
            TextView textView12, LinearLayout linearLayout8, View view5, TextView textView13, ImageView imageView6,
            LinearLayout linearLayout9, TextView textView14, TextView textView15, View view6, TextView textView16,
            TextView textView17, TextView textView18, NetworkImageView networkImageView3,
            RelativeLayout relativeLayout2, TextView textView19, TextView textView20, ImageView imageView7,
            LinearLayout linearLayout10, NetworkImageView networkImageView4, TextView textView21,
            ImageView imageView8, LinearLayout linearLayout11, LinearLayout linearLayout12, TextView textView22,
            TextView textView23, TextView textView24, View view7, TextView textView25, TextView textView26,
            NetworkImageView networkImageView5, TextView textView27, View view8, TextView textView28, View view9,
            TextView textView29, ImageView imageView9, LinearLayout linearLayout13, Button button6,
            ImageView imageView10, LinearLayout linearLayout14, Space space1, Space space2, TextView textView30,
            TextView textView31, ImageView imageView11, TextView textView32, TextView textView33,
            SwipeRefreshLayout swipeRefreshLayout, RelativeLayout relativeLayout3, LinearLayout linearLayout15,
            TextView textView34, TextView textView35, RelativeLayout relativeLayout4, TextView textView36,
            TextView textView37, TextView textView38, TextView textView39, RelativeLayout relativeLayout5,
            TextView textView40, TextView textView41, TextView textView42, TextView textView43,
            TextView textView44) {
        // _bindingComponent, _root and _localFieldCount are passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments run after super returns. Every final field must be assigned exactly
        // once or the class will not compile, so adding a view means adding a field, a parameter
        // and one line here.
        this.linearLayout1 = linearLayout1;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.linearLayout2 = linearLayout2;
        this.headViewPager = headViewPager;
        this.recyclerView = recyclerView;
        this.relativeLayout1 = relativeLayout1;
        this.switchCompat = switchCompat;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.linearLayout3 = linearLayout3;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
        this.networkImageView1 = networkImageView1;
        this.textView3 = textView3;
        this.button4 = button4;
        this.linearLayout4 = linearLayout4;
        this.textView4 = textView4;
        this.view1 = view1;
        this.networkImageView2 = networkImageView2;
        this.linearLayout5 = linearLayout5;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.view2 = view2;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.button5 = button5;
        this.imageView3 = imageView3;
        this.pageIndicator = pageIndicator;
        this.cardView = cardView;
        this.constraintLayout1 = constraintLayout1;
        this.imageView4 = imageView4;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.imageView5 = imageView5;
        this.constraintLayout2 = constraintLayout2;
        this.view3 = view3;
        this.view4 = view4;
        // Stored as a binding object, so the included views are reached as includedLayout's fields
        // and its top view through its getRoot.
        this.includedLayout = includedLayout;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.textView12 = textView12;
        this.linearLayout8 = linearLayout8;
        this.view5 = view5;
        this.textView13 = textView13;
        this.imageView6 = imageView6;
        this.linearLayout9 = linearLayout9;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.view6 = view6;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.networkImageView3 = networkImageView3;
        this.relativeLayout2 = relativeLayout2;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.imageView7 = imageView7;
        this.linearLayout10 = linearLayout10;
        this.networkImageView4 = networkImageView4;
        this.textView21 = textView21;
        this.imageView8 = imageView8;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.view7 = view7;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.networkImageView5 = networkImageView5;
        this.textView27 = textView27;
        this.view8 = view8;
        this.textView28 = textView28;
        this.view9 = view9;
        this.textView29 = textView29;
        this.imageView9 = imageView9;
        this.linearLayout13 = linearLayout13;
        this.button6 = button6;
        this.imageView10 = imageView10;
        this.linearLayout14 = linearLayout14;
        this.space1 = space1;
        this.space2 = space2;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.imageView11 = imageView11;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.relativeLayout3 = relativeLayout3;
        this.linearLayout15 = linearLayout15;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.relativeLayout4 = relativeLayout4;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.relativeLayout5 = relativeLayout5;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        // Nothing follows the assignments: no listeners, tags or data are applied, so any view
        // setup belongs to the subclass or the caller.
        this.textView44 = textView44;
    }

    /**
     * Returns whatever was last stored in viewModel, or null if nothing has been stored.
     */
    public TakeawayCheckoutOrderDetailViewModel getViewModel() {
        // Reads the protected field directly; nothing in this class writes it, so only a subclass
        // can.
        return this.viewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
     * view is added to root. When it is false, root only supplies layout parameters.
     */
    public static TakeawayCheckoutOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If root is null, LayoutInflater ignores attachToRoot and leaves the view unattached, the
        // same as in the overloads that take no root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated. Use the overload that takes no component.
     */
    @Deprecated
    public static TakeawayCheckoutOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // This layout id ties the binding to a single layout. The cast expects inflateInternal to
        // return a TakeawayCheckoutOrderDetailBinding for it.
        return (TakeawayCheckoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_takeaway_checkout_success, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view takes no layout parameters from one and is
     * attached nowhere.
     */
    public static TakeawayCheckoutOrderDetailBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload rather than to inflateInternal, so both no-root
        // paths share one call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to the binding so that binding adapters declared as instance methods
     * can be found through it; DataBindingUtil's default component is null unless
     * setDefaultComponent was called.
     */
    @Deprecated
    public static TakeawayCheckoutOrderDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false means the caller must add the returned root view to
        // a hierarchy itself.
        return (TakeawayCheckoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_takeaway_checkout_success, null, false, component);
    }

    /**
     * For a view tree already inflated from fragment_takeaway_checkout_success. Uses the default
     * component.
     */
    public static TakeawayCheckoutOrderDetailBinding bind(View view) {
        // Needs no LayoutInflater: the existing views are mapped rather than created, and the
        // default component is supplied as in the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works like the deprecated inflate overloads: the layout id selects the binding the library
     * builds, and the result is cast to this type.
     */
    @Deprecated
    public static TakeawayCheckoutOrderDetailBinding bind(View view, Object component) {
        // The layout id must be the one the view was inflated from.
        return (TakeawayCheckoutOrderDetailBinding) ViewDataBinding.bind(component, view, com.norvitix.android.R.layout.fragment_takeaway_checkout_success);
    }

    /**
     * getViewModel only reads the field, so an implementation must assign viewModel for the getter
     * to see the new model.
     */
    public abstract void setViewModel(TakeawayCheckoutOrderDetailViewModel viewModel);
}
