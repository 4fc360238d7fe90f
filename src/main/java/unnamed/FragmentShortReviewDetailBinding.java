/*
 * Data binding class for the fragment_short_review_detail layout, with one public final field per
 * view the layout exposes and a bindable ShortReviewDetailViewModel. The class is abstract: the
 * binding implementation passes the found views into the protected constructor and implements
 * setViewModel. Every inflate and bind overload ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The overloads with a component argument are deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.review.shortreview.ShortReviewDetailViewModel;

public abstract class FragmentShortReviewDetailBinding extends ViewDataBinding {

    public final TextView textOne;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar1;
    public final ImageView imageView;
    public final RelativeLayout container;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar2;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar3;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar4;
    public final TextView textTwo;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar5;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    /**
     * Stored here so that getViewModel can read it, but only the subclass's setViewModel assigns
     * it; it stays null until setViewModel is called.
     */
    @Bindable
    protected ShortReviewDetailViewModel viewModel;
    public final Space spaceOne;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar6;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final Space spaceTwo;
    public final View viewOne;
    public final View viewTwo;
    public final TextView textThirteen;

    public final View backButton;

    /**
     * The implementation calls this constructor with the views in exactly this parameter order, so
     * reordering, adding or removing a parameter must match every call site; _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected FragmentShortReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textOne, androidx.appcompat.widget.AppCompatRatingBar ratingBar1, ImageView imageView, RelativeLayout container, androidx.appcompat.widget.AppCompatRatingBar ratingBar2, androidx.appcompat.widget.AppCompatRatingBar ratingBar3, androidx.appcompat.widget.AppCompatRatingBar ratingBar4, TextView textTwo, androidx.appcompat.widget.AppCompatRatingBar ratingBar5, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, Space spaceOne, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatRatingBar ratingBar6, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, Space spaceTwo, View viewOne, View viewTwo, TextView textThirteen, View backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.ratingBar1 = ratingBar1;
        this.imageView = imageView;
        this.container = container;
        this.ratingBar2 = ratingBar2;
        this.ratingBar3 = ratingBar3;
        this.ratingBar4 = ratingBar4;
        this.textTwo = textTwo;
        this.ratingBar5 = ratingBar5;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.spaceOne = spaceOne;
        this.recyclerView = recyclerView;
        this.ratingBar6 = ratingBar6;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.spaceTwo = spaceTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.textThirteen = textThirteen;
        this.backButton = backButton;
    }

    /**
     * Implementations are expected to store the model in viewModel and refresh the bound views
     * from it.
     */
    public abstract void setViewModel(ShortReviewDetailViewModel viewModel);

    public ShortReviewDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
     * default binding component.
     */
    public static FragmentShortReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is needed because inflateInternal returns the generic binding type; it holds
        // because the layout id passed is this binding's own layout.
        return ((FragmentShortReviewDetailBinding)ViewDataBinding.<FragmentShortReviewDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_short_review_detail, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent, so the root view is not attached and layout params from a parent
     * are not applied.
     */
    public static FragmentShortReviewDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false produces a detached root view that the caller must
        // add to a hierarchy itself.
        return ((FragmentShortReviewDetailBinding)ViewDataBinding.<FragmentShortReviewDetailBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_short_review_detail, null, false, component));
    }

    /**
     * Binds to a view that was already inflated from fragment_short_review_detail instead of
     * inflating a new one.
     */
    public static FragmentShortReviewDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewDetailBinding bind(View view, Object component) {
        // The layout id is passed so that ViewDataBinding.bind builds the binding for this layout.
        return (FragmentShortReviewDetailBinding)bind(component, view, com.norvitix.android.R.layout.fragment_short_review_detail);
    }
}
