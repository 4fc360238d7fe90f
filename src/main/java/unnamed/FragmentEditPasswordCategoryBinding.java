/*
 * Abstract data binding for the edit-password-category layout: it holds final references to nine
 * views of that layout and a bindable view model that a concrete subclass sets. The static bind
 * and inflate overloads all end in the runtime's bind or inflateInternal with the layout's
 * resource id. They use the default binding component unless one is passed, and cast the result to
 * this type.
 */
package unnamed;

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

import com.norvitix.android.ui.activity.member.EditPasswordCategoryViewModel;

public abstract class FragmentEditPasswordCategoryBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final ConstraintLayout contentLayout;

    public final LinearLayout footerLayout;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final View firstOption;

    public final View secondOption;

    public final View thirdOption;

    @Bindable
    protected EditPasswordCategoryViewModel viewModel;

    /**
     * The views arrive already looked up. The local field count tells the runtime how many
     * observable slots to allocate.
     */
    protected FragmentEditPasswordCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, ConstraintLayout contentLayout, LinearLayout footerLayout,
        ImageView imageView, TextView titleText, TextView subtitleText, View firstOption, View secondOption, View thirdOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    public static FragmentEditPasswordCategoryBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditPasswordCategoryBinding bindWithComponent(View view,
        Object _bindingComponent) {
        // The layout id lets the runtime pick the binding made for that layout, and the cast
        // expects the view to come from that layout.
        return (FragmentEditPasswordCategoryBinding) bind(_bindingComponent, view,
            com.norvitix.android.R.layout.fragment_edit_password_category);
    }

    public static FragmentEditPasswordCategoryBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditPasswordCategoryBinding inflateWithComponent(LayoutInflater inflater,
        Object _bindingComponent) {
        // A null parent with attachToParent false inflates a view tree that is not attached to any
        // parent.
        return inflateWithComponent(inflater, (ViewGroup)null, false, _bindingComponent);
    }

    public static FragmentEditPasswordCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditPasswordCategoryBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        return (FragmentEditPasswordCategoryBinding) inflateInternal(inflater,
            com.norvitix.android.R.layout.fragment_edit_password_category, parent, attachToParent, _bindingComponent);
    }

    public EditPasswordCategoryViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(EditPasswordCategoryViewModel viewModel);
}
