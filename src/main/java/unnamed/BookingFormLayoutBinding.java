/*
 * Holds typed references to the views of the booking_form_layout resource and to the booking form
 * view model bound to them, on top of the data binding library's ViewDataBinding. Callers get an
 * instance from one of the static inflate methods, which build a new view tree from the layout, or
 * from bind, which attaches to a tree that is already inflated. Every one of these paths ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, and the result is cast to
 * this type. The protected constructor fills the view fields once, and storing the view model is
 * left to the abstract setViewModel of a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.BookingFormViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Abstract, so callers always work with a concrete subclass supplied through the data binding
 * library for this layout; the cast in each factory method depends on the returned binding being
 * one.
 */
public abstract class BookingFormLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the binding's whole lifetime.
     */
    public final AppBarLayout appBarLayout;
    /**
     * Filled from the constructor's appCompatTextView parameter, which carries no number.
     */
    public final AppCompatTextView appCompatTextView1;
    public final AppCompatTextView appCompatTextView2;
    public final Button button;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final com.norvitix.android.ui.activity.widget.CheckOverSizeTextView checkOverSizeTextView;
    public final FrameLayout frameLayout;
    /**
     * Filled from the constructor's textView12 parameter rather than from a numbered field.
     */
    public final TextView infoText;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayoutCompat linearLayoutCompat;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final ShadowLayout shadowLayout;
    public final NorviTixToolBar toolBar;
    /**
     * Numbered fields are offset from the constructor parameters: textView1 takes the parameter
     * named textView, and textView2 through textView11 take the parameters with the same numbers.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;

    public final View contentView;

    public final TextView headerText;

    public final View scrimView;

    public final View footerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView ratingText;
    @Bindable
    protected BookingFormViewModel viewModel;

    /**
     * Arguments are matched purely by position, and many share the type TextView or
     * RelativeLayout, so swapping two still compiles but wires a field to the wrong view. The int
     * goes to ViewDataBinding as its count of locally observed fields.
     */
    protected BookingFormLayoutBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView4, LinearLayout linearLayout2, CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout frameLayout, TextView textView5, TextView textView6, TextView textView7, Button button, ImageView imageView, CoordinatorLayout coordinatorLayout, TextView textView8, RelativeLayout relativeLayout2, TextView textView9, ImageView imageView2, com.norvitix.android.ui.activity.widget.CheckOverSizeTextView checkOverSizeTextView, AppCompatTextView appCompatTextView, ShadowLayout shadowLayout, TextView textView10, RelativeLayout relativeLayout3, TextView textView11, RelativeLayout relativeLayout4, NorviTixToolBar norviTixToolBar, AppCompatTextView appCompatTextView2, LinearLayoutCompat linearLayoutCompat, TextView textView12, View contentView, TextView headerText, View scrimView, View footerView, TextView titleText, TextView subtitleText, TextView priceText, TextView ratingText) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout1 = linearLayout;
        this.relativeLayout1 = relativeLayout;
        this.textView4 = textView4;
        this.linearLayout2 = linearLayout2;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.frameLayout = frameLayout;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.button = button;
        this.imageView = imageView;
        this.coordinatorLayout = coordinatorLayout;
        this.textView8 = textView8;
        this.relativeLayout2 = relativeLayout2;
        this.textView9 = textView9;
        this.imageView2 = imageView2;
        this.checkOverSizeTextView = checkOverSizeTextView;
        this.appCompatTextView1 = appCompatTextView;
        this.shadowLayout = shadowLayout;
        this.textView10 = textView10;
        this.relativeLayout3 = relativeLayout3;
        this.textView11 = textView11;
        this.relativeLayout4 = relativeLayout4;
        this.toolBar = norviTixToolBar;
        this.appCompatTextView2 = appCompatTextView2;
        this.linearLayoutCompat = linearLayoutCompat;
        this.infoText = textView12;
        this.contentView = contentView;
        this.headerText = headerText;
        this.scrimView = scrimView;
        this.footerView = footerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
    }

    /**
     * Abstract: the concrete binding decides how the model is kept and which bound expressions it
     * refreshes.
     */
    public abstract void setViewModel(BookingFormViewModel bookingFormViewModel);

    public BookingFormViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Inflates a new tree using the default binding component set through DataBindingUtil; when z
     * is true, the root is also attached to viewGroup.
     */
    public static BookingFormLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingFormLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because inflateInternal returns the binding created for the
        // booking_form_layout id.
        return (BookingFormLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.booking_form_layout, viewGroup, z, obj);
    }

    /**
     * Without a parent, this delegates to the overload below, which inflates a detached root.
     */
    public static BookingFormLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingFormLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach set to false means the root's XML layout parameters are not
        // resolved against any container, so the caller must supply them when adding the view.
        return (BookingFormLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.booking_form_layout, null, false, obj);
    }

    /**
     * For a view tree already inflated from booking_form_layout, using the default binding
     * component.
     */
    public static BookingFormLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingFormLayoutBinding bind(View view, Object obj) {
        // ViewDataBinding's bind looks up the binding for this layout id and root view; the view
        // must come from this layout for the cast to succeed.
        return (BookingFormLayoutBinding) bind(obj, view, R.layout.booking_form_layout);
    }
}
