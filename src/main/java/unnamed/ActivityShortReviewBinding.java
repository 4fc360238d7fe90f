/*
 * Typed view holder for the activity_short_review layout, exposing its views as final public
 * fields and a bindable ShortReviewViewModel slot. The constructor copies each view argument into
 * the field of the same name, and a concrete subclass supplies setViewModel. The inflate overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with the layout id. The bind
 * pair does the same through ViewDataBinding.bind, wrapping a view that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public abstract class ActivityShortReviewBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public final ConstraintLayout firstConstraintLayout;
    public final ConstraintLayout secondConstraintLayout;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final ImageView closeButton;
    public final ConstraintLayout thirdConstraintLayout;
    public final FrameLayout frameLayout;
    public final ProgressBar firstProgressBar;
    public final View divider;
    public final ImageView iconImage;
    /**
     * Held as an ImageView rather than a ProgressBar, so progress methods are not reachable
     * through this field.
     */
    public final ImageView secondProgressBar;
    public final ConstraintLayout fourthConstraintLayout;
    public final Button button;
    public final LinearLayout linearLayout;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final RelativeLayout relativeLayout;

    /**
     * banner, bottomSheet, backButton and placeholderTwo are plain Views, so anything
     * type-specific needs a cast.
     */
    public final View banner;

    public final View bottomSheet;

    public final View backButton;

    public final FrameLayout contentLayout;

    public final View placeholderTwo;

    public final TextView seatCountText;

    public final TextView privacyText;

    public final TextView titleText;

    public final FrameLayout registerLayout;
    /**
     * Null until a subclass implementation of setViewModel stores a model; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected ShortReviewViewModel mViewModel;

    /**
     * Arguments after i arrive in the same order as the field declarations, so adding or
     * reordering a view means changing this signature and its callers together.
     */
    protected ActivityShortReviewBinding(Object obj, View view, int i, TextView firstTextView, ConstraintLayout firstConstraintLayout, ConstraintLayout secondConstraintLayout, TextView secondTextView, TextView thirdTextView, ImageView closeButton, ConstraintLayout thirdConstraintLayout, FrameLayout frameLayout, ProgressBar firstProgressBar, View divider, ImageView iconImage, ImageView secondProgressBar, ConstraintLayout fourthConstraintLayout, Button button, LinearLayout linearLayout, TextView fourthTextView, TextView fifthTextView, RelativeLayout relativeLayout, View banner, View bottomSheet, View backButton, FrameLayout contentLayout, View placeholderTwo, TextView seatCountText, TextView privacyText, TextView titleText, FrameLayout registerLayout) {
        // i is handed to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.firstTextView = firstTextView;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.closeButton = closeButton;
        this.thirdConstraintLayout = thirdConstraintLayout;
        this.frameLayout = frameLayout;
        this.firstProgressBar = firstProgressBar;
        this.divider = divider;
        this.iconImage = iconImage;
        this.secondProgressBar = secondProgressBar;
        this.fourthConstraintLayout = fourthConstraintLayout;
        this.button = button;
        this.linearLayout = linearLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.relativeLayout = relativeLayout;
        this.banner = banner;
        this.bottomSheet = bottomSheet;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.placeholderTwo = placeholderTwo;
        this.seatCountText = seatCountText;
        this.privacyText = privacyText;
        this.titleText = titleText;
        this.registerLayout = registerLayout;
    }

    public abstract void setViewModel(ShortReviewViewModel shortReviewViewModel);

    public ShortReviewViewModel getViewModel() {
        return this.mViewModel;
    }

    public static ActivityShortReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is forwarded as attachToParent: true adds the inflated root to viewGroup, while false
        // only uses viewGroup for layout parameters.
        return (ActivityShortReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_short_review, viewGroup, z, obj);
    }

    public static ActivityShortReviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortReviewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root is created detached and without layout parameters
        // derived from a parent.
        return (ActivityShortReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_short_review, null, false, obj);
    }

    public static ActivityShortReviewBinding bind(View view) {
        // Wraps a view already inflated from activity_short_review, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortReviewBinding bind(View view, Object obj) {
        // Delegates to ViewDataBinding's static bind with this layout id and the given component,
        // then casts the result to this type.
        return (ActivityShortReviewBinding) bind(obj, view, R.layout.activity_short_review);
    }
}
