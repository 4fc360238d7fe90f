/*
 * Holds typed references to the views of layout fragment_create_short_review, plus a bindable
 * ShortReviewViewModel. The static inflate and bind factories pass that layout id to
 * ViewDataBinding, which builds the view tree and returns a concrete subclass. The constructor
 * assigns every view once, and setViewModel, implemented by the subclass, supplies the model.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

import com.norvitix.android.ui.activity.widget.ORTextInputLayout;
/**
 * Abstract, so code gets instances only from the static factories, which obtain a concrete
 * subclass through ViewDataBinding.
 */
public abstract class FragmentCreateShortReviewBinding extends ViewDataBinding {

    /**
     * Every view field is public and final: it is assigned exactly once in the constructor and
     * cannot be reassigned afterwards.
     */
    public final ShadowLayout shadowLayout;

    public final ConstraintLayout rootLayout;

    public final AppCompatRatingBar ratingOverall;

    public final TextView textRatingLabel;

    public final View separatorView;

    public final AppCompatRatingBar ratingService;

    public final AppCompatRatingBar ratingFood;

    public final NestedScrollView scrollView;

    /**
     * This fully qualified type is the same ORTextInputLayout class as the imported one used by
     * contentInputLayout and the other layouts further down.
     */
    public final com.norvitix.android.ui.activity.widget.ORTextInputLayout inputLayoutComment;

    public final TextView textHint;

    public final TextView textCharCount;

    public final AppCompatRatingBar ratingAmbience;

    public final ConstraintLayout layoutPrice;

    public final TextView textPriceLabel;

    public final ImageView imagePhoto;

    public final View dividerPrice;

    public final TextView textWaitTime;

    public final TextView textWaitTimeLabel;

    public final TextView textPriceHint;

    public final TextView textSubmit;

    public final TextView textTitle;

    public final TextView textVoucher;

    public final ConstraintLayout layoutVoucher;

    public final TextInputEditText contentEditText;

    public final TextInputLayout inputLayoutPrice;

    public final ConstraintLayout layoutWaitTime;

    public final AppCompatRatingBar ratingTaste;

    public final View dividerComment;

    public final TextView textPriceUnit;

    public final TextView textPriceCurrency;

    public final com.norvitix.android.ui.activity.widget.ORTextInputLayout inputLayoutWaitTime;

    public final RecyclerView recyclerPhotos;

    public final TextView textPhotoCount;

    public final View dividerBottom;

    public final com.norvitix.android.ui.activity.widget.ORTextInputLayout inputLayoutDetail;

    /**
     * Protected so the subclass's setViewModel can store into it; it stays null until that method
     * is called.
     */
    @Bindable
    protected ShortReviewViewModel mViewModel;

    public final View topDivider;

    public final TextView titleText;

    public final View bottomDivider;

    public final ORTextInputLayout contentInputLayout;

    public final ORTextInputLayout priceInputLayout;

    public final ORTextInputLayout categoryInputLayout;

    public final ORTextInputLayout dateInputLayout;

    public final FrameLayout headerLayout;

    public final View categoryView;

    public final View regionView;

    public final View dateView;

    public final FrameLayout contentContainer;

    public final View anchorView;

    public final View footerView;

    /**
     * Parameters run in a different order from the field declarations (topDivider, shadowLayout,
     * titleText and bottomDivider come first), so callers must pass views in this parameter order;
     * each one is stored into the field with the same name.
     */
    protected FragmentCreateShortReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, ShadowLayout shadowLayout, TextView titleText, View bottomDivider, ConstraintLayout rootLayout, AppCompatRatingBar ratingOverall, TextView textRatingLabel, View separatorView, AppCompatRatingBar ratingService, AppCompatRatingBar ratingFood, NestedScrollView scrollView, com.norvitix.android.ui.activity.widget.ORTextInputLayout inputLayoutComment, TextView textHint, TextView textCharCount, AppCompatRatingBar ratingAmbience, ConstraintLayout layoutPrice, TextView textPriceLabel, ImageView imagePhoto, View dividerPrice, TextView textWaitTime, TextView textWaitTimeLabel, TextView textPriceHint, TextView textSubmit, TextView textTitle, TextView textVoucher, ConstraintLayout layoutVoucher, TextInputEditText contentEditText, TextInputLayout inputLayoutPrice, ConstraintLayout layoutWaitTime, AppCompatRatingBar ratingTaste, View dividerComment, TextView textPriceUnit, TextView textPriceCurrency, com.norvitix.android.ui.activity.widget.ORTextInputLayout inputLayoutWaitTime, RecyclerView recyclerPhotos, TextView textPhotoCount, View dividerBottom, com.norvitix.android.ui.activity.widget.ORTextInputLayout inputLayoutDetail, ORTextInputLayout contentInputLayout, ORTextInputLayout priceInputLayout, ORTextInputLayout categoryInputLayout, ORTextInputLayout dateInputLayout, FrameLayout headerLayout, View categoryView, View regionView, View dateView, FrameLayout contentContainer, View anchorView, View footerView) {
        // Java requires the super call first; it hands the binding component, root view and local
        // field count to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.ratingOverall = ratingOverall;
        this.textRatingLabel = textRatingLabel;
        this.separatorView = separatorView;
        this.ratingService = ratingService;
        this.ratingFood = ratingFood;
        this.scrollView = scrollView;
        this.inputLayoutComment = inputLayoutComment;
        this.textHint = textHint;
        this.textCharCount = textCharCount;
        this.ratingAmbience = ratingAmbience;
        this.layoutPrice = layoutPrice;
        this.textPriceLabel = textPriceLabel;
        this.imagePhoto = imagePhoto;
        this.dividerPrice = dividerPrice;
        this.textWaitTime = textWaitTime;
        this.textWaitTimeLabel = textWaitTimeLabel;
        this.textPriceHint = textPriceHint;
        this.textSubmit = textSubmit;
        this.textTitle = textTitle;
        this.textVoucher = textVoucher;
        this.layoutVoucher = layoutVoucher;
        this.contentEditText = contentEditText;
        this.inputLayoutPrice = inputLayoutPrice;
        this.layoutWaitTime = layoutWaitTime;
        this.ratingTaste = ratingTaste;
        this.dividerComment = dividerComment;
        this.textPriceUnit = textPriceUnit;
        this.textPriceCurrency = textPriceCurrency;
        this.inputLayoutWaitTime = inputLayoutWaitTime;
        this.recyclerPhotos = recyclerPhotos;
        this.textPhotoCount = textPhotoCount;
        this.dividerBottom = dividerBottom;
        this.inputLayoutDetail = inputLayoutDetail;
        this.contentInputLayout = contentInputLayout;
        this.priceInputLayout = priceInputLayout;
        this.categoryInputLayout = categoryInputLayout;
        this.dateInputLayout = dateInputLayout;
        this.headerLayout = headerLayout;
        this.categoryView = categoryView;
        this.regionView = regionView;
        this.dateView = dateView;
        this.contentContainer = contentContainer;
        this.anchorView = anchorView;
        this.footerView = footerView;
    }

    /**
     * Returns null before setViewModel has run, so callers reading the model early must handle
     * that.
     */
    public ShortReviewViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * getViewModel only reflects a model that this implementation has stored into mViewModel.
     */
    public abstract void setViewModel(ShortReviewViewModel viewModel);

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentCreateShortReviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateShortReviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The type argument fixes the return type, so the result of inflateInternal needs no cast
        // here.
        return ViewDataBinding.<FragmentCreateShortReviewBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_create_short_review, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflate below passes a null root and false, and the layout's root
     * element gets no layout parameters from a parent.
     */
    public static FragmentCreateShortReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateShortReviewBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<FragmentCreateShortReviewBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_create_short_review, null, false, component);
    }

    /**
     * The view must already hold fragment_create_short_review content, because binding is looked
     * up with that layout id.
     */
    public static FragmentCreateShortReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateShortReviewBinding bind(View view, Object component) {
        // This calls ViewDataBinding's static bind with the component first, and its result is
        // cast to this binding type.
        return (FragmentCreateShortReviewBinding)bind(component, view, com.norvitix.android.R.layout.fragment_create_short_review);
    }
}
