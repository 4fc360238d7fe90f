/*
 * Gives typed access to the button and edit text of the verify_free_text_container layout, plus
 * the static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bindView ends in ViewDataBinding.bind.
 * Either way the data binding library builds the concrete binding, VerifyFreeTextBindingImpl in
 * this document, which fills the two fields through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the verify_free_text_container layout.
 */
public abstract class VerifyFreeTextBinding extends ViewDataBinding {
    /**
     * Set from the view registered under continueButton, which VerifyFreeTextBindingImpl maps to
     * slot 2. Being final, it points at the same view for the binding's whole life.
     */
    @NonNull
    public final Button button;

    /**
     * Set from the view registered under verifyFreeText, slot 1 of the mapped views.
     */
    @NonNull
    public final AppCompatEditText editText;

    /**
     * _localFieldCount sizes the base class's table of observed fields; VerifyFreeTextBindingImpl
     * passes 0 because it observes none.
     */
    protected VerifyFreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, AppCompatEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
    }

    /**
     * Overloads without a component argument use the default binding component from
     * DataBindingUtil.
     */
    @NonNull
    public static VerifyFreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VerifyFreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which layout to inflate and bind.
        return ViewDataBinding.<VerifyFreeTextBinding>inflateInternal(inflater, com.norvitix.android.R.layout.verify_free_text_container, root, attachToRoot, component);
    }

    @NonNull
    public static VerifyFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VerifyFreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return ViewDataBinding.<VerifyFreeTextBinding>inflateInternal(inflater, com.norvitix.android.R.layout.verify_free_text_container, null, false, component);
    }

    /**
     * Binds a view already inflated from verify_free_text_container and casts the result to this
     * binding type.
     */
    public static VerifyFreeTextBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyFreeTextBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view was inflated from this layout, because bind builds the
        // binding that belongs to the layout id it is given.
        return (VerifyFreeTextBinding) bind(component, view, com.norvitix.android.R.layout.verify_free_text_container);
    }
}
