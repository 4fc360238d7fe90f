/*
 * Holds references to the views of the edit credit new card dialog layout, plus the
 * EditCreditCardNewCardDialogViewModel bound to it. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads. Those overloads
 * either inflate the layout resource or wrap an existing root view. setViewModel is abstract, and
 * getViewModel returns mViewModel, which stays null until a subclass assigns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.EditCreditCardNewCardDialogViewModel;

public abstract class FragmentEditCreditNewCardDialogBinding extends ViewDataBinding {
    public final ImageView closeButton;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ShadowLayout shadowLayout;

    public final ConstraintLayout rootLayout;

    public final TextView cancelText;

    public final TextView saveText;

    public final ImageView separatorImage;

    public final ShadowLayout buttonContainer;

    public final TextView messageText;

    public final ImageView watermarkImage;

    @Bindable
    protected EditCreditCardNewCardDialogViewModel mViewModel;

    /**
     * Stores each view in its matching field; the count of observed local fields goes straight to
     * the base class.
     */
    protected FragmentEditCreditNewCardDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView closeButton, TextView titleText, ImageView iconImage,
            ShadowLayout shadowLayout, ConstraintLayout rootLayout, TextView cancelText,
            TextView saveText, ImageView separatorImage, ShadowLayout buttonContainer,
            TextView messageText, ImageView watermarkImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.shadowLayout = shadowLayout;
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
        this.saveText = saveText;
        this.separatorImage = separatorImage;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
        this.watermarkImage = watermarkImage;
    }

    public abstract void setViewModel(EditCreditCardNewCardDialogViewModel viewModel);

    /**
     * Returns null if no model has been stored yet.
     */
    public EditCreditCardNewCardDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated dialog root is added to root; otherwise root only
     * supplies layout parameters.
     */
    public static FragmentEditCreditNewCardDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditCreditNewCardDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The type argument on inflateInternal sets the result type, so no cast is written here,
        // unlike in the bind overload below.
        return ViewDataBinding.<FragmentEditCreditNewCardDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_credit_new_card_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, leaving root layout parameters unapplied until
     * the view is added to a parent.
     */
    public static FragmentEditCreditNewCardDialogBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditCreditNewCardDialogBinding inflate(
            LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentEditCreditNewCardDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_credit_new_card_dialog, null, false, component);
    }

    /**
     * Wraps an already inflated root of this layout instead of inflating a new one.
     */
    public static FragmentEditCreditNewCardDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditCreditNewCardDialogBinding bind(View view,
            Object component) {
        return (FragmentEditCreditNewCardDialogBinding)bind(component, view, R.layout.fragment_edit_credit_new_card_dialog);
    }
}
