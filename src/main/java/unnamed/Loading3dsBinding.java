/*
 * Typed data-binding class for the loading3ds layout, holding its two text views and its icon. The
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bindView
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component and delegate to the deprecated variants that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Loading3dsBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView secondText;

    /**
     * The three view fields are final and are set only here, once the subclass has located the
     * views in the layout.
     */
    protected Loading3dsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , ImageView icon
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.icon = icon;
        this.secondText = secondText;
    }

    @NonNull
    public static Loading3dsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Loading3dsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Loading3dsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.loading3ds, root, attachToRoot, component);
    }

    @NonNull
    public static Loading3dsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Loading3dsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so no layout params from a parent are
        // applied to the root.
        return ViewDataBinding.<Loading3dsBinding>inflateInternal(inflater, com.norvitix.android.R.layout.loading3ds, null, false, component);
    }

    public static Loading3dsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Loading3dsBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the loading3ds layout, whose id is passed to
        // bind.
        return (Loading3dsBinding)bind(component, view, com.norvitix.android.R.layout.loading3ds);
    }
}
