/*
 * Binds the asset_loading layout to a typed object that exposes its image and text views. Each
 * inflate and bind method has a short form that fills in DataBindingUtil.getDefaultComponent() and
 * a deprecated form that takes an explicit component. Only the explicit forms call into
 * ViewDataBinding, naming the layout resource and casting the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public abstract class AssetLoadingBinding extends ViewDataBinding {
    public final NetworkImageView image;
    public final AppCompatTextView text;

    /**
     * Called by a concrete subclass, which supplies the two views already located in the inflated
     * hierarchy; they are kept in final fields.
     */
    protected AssetLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView networkImageView, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = networkImageView;
        this.text = appCompatTextView;
    }

    public static AssetLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssetLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AssetLoadingBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.asset_loading, root, attachToRoot, component);
    }

    public static AssetLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssetLoadingBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the new view has no parent and is not placed in
        // any container.
        return (AssetLoadingBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.asset_loading, null, false, component);
    }

    public static AssetLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssetLoadingBinding bind(View view, Object component) {
        return (AssetLoadingBinding) bind(component, view, com.norvitix.android.R.layout.asset_loading);
    }
}
