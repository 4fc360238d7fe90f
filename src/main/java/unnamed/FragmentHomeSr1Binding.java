/*
 * Data binding for the fragment_home_sr1 layout, exposing its one FrameLayout as container. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload
 * wraps a view that was already inflated. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeSr1Binding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view a subclass passes in, so it stays fixed for the
     * life of the binding.
     */
    public final FrameLayout container;

    /**
     * The int is handed to ViewDataBinding, which uses it as the count of local fields the binding
     * observes.
     */
    protected FragmentHomeSr1Binding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    public static FragmentHomeSr1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeSr1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentHomeSr1Binding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_sr1, root, attachToRoot, component);
    }

    /**
     * With no root, the layout is inflated unattached (null root, attachToRoot false), so parent
     * layout params are not applied.
     */
    public static FragmentHomeSr1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeSr1Binding inflate(LayoutInflater inflater, Object component) {
        return (FragmentHomeSr1Binding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_sr1, null, false, component);
    }

    /**
     * Expects a view whose hierarchy came from fragment_home_sr1, because the layout id passed on
     * is fixed.
     */
    public static FragmentHomeSr1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeSr1Binding bind(View view, Object component) {
        return (FragmentHomeSr1Binding) bind(component, view, com.norvitix.android.R.layout.fragment_home_sr1);
    }
}
