/*
 * Declares the views and bindable view model of fragment_add_promo_code, plus static factories
 * that inflate or bind that layout and return a subclass instance. setViewModel is left to that
 * subclass, which also drives rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.promocode.AddPromoCodeViewModel;

public abstract class FragmentAddPromoCodeBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; getViewModel returns it as stored.
     */
    @Bindable
    protected AddPromoCodeViewModel viewModel;

    public final AppCompatTextView titleText;

    public final Button submitButton;

    public final AppCompatTextView descriptionText;

    public final EditText promoCodeInput;

    public final AppCompatImageView closeImage;

    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; each view is stored
     * as handed over, so the subclass decides which inflated view fills each field.
     */
    protected FragmentAddPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, Button submitButton, AppCompatTextView descriptionText,
        EditText promoCodeInput, AppCompatImageView closeImage, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.promoCodeInput = promoCodeInput;
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
    }

    public AddPromoCodeViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(AddPromoCodeViewModel viewModel);

    public static FragmentAddPromoCodeBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the deprecated overloads take an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddPromoCodeBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_add_promo_code into root, attaching it when
        // attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<FragmentAddPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_add_promo_code, root, attachToRoot, component);
    }

    public static FragmentAddPromoCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddPromoCodeBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentAddPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_add_promo_code, null, false, component);
    }

    public static FragmentAddPromoCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddPromoCodeBinding bind(View view,
        Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // fragment_add_promo_code.
        return (FragmentAddPromoCodeBinding)bind(component, view, R.layout.fragment_add_promo_code);
    }
}
