/*
 * Binds the privacy setting list item layout to a PrivacySettingItemViewModel. It holds the
 * layout's constraint layout, switch and text view, plus the view model that binding expressions
 * read. The static inflate and bind helpers all resolve through ViewDataBinding using the
 * item_privacy_setting layout. Overloads without a component argument pass DataBindingUtil's
 * default component. Subclasses implement setViewModel, and getViewModel returns whatever the
 * protected field holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.settings.privacy.PrivacySettingItemViewModel;

public abstract class ItemPrivacySettingBinding extends ViewDataBinding {
    @Bindable
    protected PrivacySettingItemViewModel viewModel;
    public final ConstraintLayout constraintLayout;
    public final Switch switchView;
    public final TextView textView;

    /**
     * The int is passed through to ViewDataBinding unchanged; the three view fields are final, so
     * they keep the references given here for the binding's life.
     */
    protected ItemPrivacySettingBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, Switch switchView, TextView textView) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout;
        this.switchView = switchView;
        this.textView = textView;
    }

    public abstract void setViewModel(PrivacySettingItemViewModel privacySettingItemViewModel);

    public PrivacySettingItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The boolean follows LayoutInflater's attach-to-root meaning: true adds the inflated root to
     * viewGroup, false only uses viewGroup for layout parameters.
     */
    public static ItemPrivacySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrivacySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemPrivacySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_privacy_setting, viewGroup, z, obj);
    }

    public static ItemPrivacySettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrivacySettingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach set to false, the root is inflated detached and gets no
        // layout parameters from a parent.
        return (ItemPrivacySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_privacy_setting, null, false, obj);
    }

    public static ItemPrivacySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrivacySettingBinding bind(View view, Object obj) {
        // Binds a view that is already inflated; the cast assumes that view came from
        // item_privacy_setting.
        return (ItemPrivacySettingBinding) ViewDataBinding.bind(obj, view, com.norvitix.android.R.layout.item_privacy_setting);
    }
}
