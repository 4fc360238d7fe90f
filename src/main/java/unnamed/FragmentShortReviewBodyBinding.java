/*
 * Data-binding base for the fragment_short_review_body layout. It exposes four views as final
 * fields and a bindable view model, and its static factories either inflate the layout or bind an
 * existing view. Each factory casts the resulting binding to this type. The public inflate and
 * bind overloads route through their WithComponent variants using DataBindingUtil's default
 * component, and a subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public abstract class FragmentShortReviewBodyBinding extends ViewDataBinding {
    public final TextView counterText;
    public final EditText reviewEditText;
    public final TextView submitText;
    public final TextView waitTimeText;
    /**
     * Protected so the subclass's setViewModel can store it; getViewModel returns null until that
     * setter has run.
     */
    @Bindable
    protected ShortReviewViewModel viewModel;

    public abstract void setViewModel(ShortReviewViewModel shortReviewViewModel);

    /**
     * The parameter order differs from the field order, and three parameters share the TextView
     * type, so a caller that swaps them still compiles but wires the wrong views.
     */
    protected FragmentShortReviewBodyBinding(Object obj, View view, int i, EditText reviewEditText, TextView waitTimeText, TextView counterText, TextView submitText) {
        super(obj, view, i);
        this.reviewEditText = reviewEditText;
        this.waitTimeText = waitTimeText;
        this.counterText = counterText;
        this.submitText = submitText;
    }

    public ShortReviewViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The flag z is passed to inflateInternal as attach-to-parent; when it is true, the inflated
     * root is added to viewGroup.
     */
    public static FragmentShortReviewBodyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewBodyBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentShortReviewBodyBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_short_review_body, viewGroup, z, obj);
    }

    public static FragmentShortReviewBodyBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewBodyBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return (FragmentShortReviewBodyBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_short_review_body, null, false, obj);
    }

    public static FragmentShortReviewBodyBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewBodyBinding bindWithComponent(View view, Object obj) {
        return (FragmentShortReviewBodyBinding) bind(obj, view, com.norvitix.android.R.layout.fragment_short_review_body);
    }
}
