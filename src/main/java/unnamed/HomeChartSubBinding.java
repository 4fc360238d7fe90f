/*
 * Binding for the fragment_home_chart_sub layout that exposes a FrameLayout, a RecyclerView and a
 * text view as final fields and has no bound variable. Its inflate and bind factories mirror each
 * other. Those without a component fill in DataBindingUtil's default and forward to the overload
 * that names the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeChartSubBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView moreText;

    /**
     * The subclass passes its mapped views in this order: frame layout, then list, then text view.
     */
    protected HomeChartSubBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout2, RecyclerView recyclerView2, AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout2;
        this.recyclerView = recyclerView2;
        this.moreText = textView2;
    }

    public static HomeChartSubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeChartSubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is needed because inflateInternal is called here without a type argument.
        return (HomeChartSubBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_chart_sub, root, attachToRoot, component);
    }

    public static HomeChartSubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeChartSubBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the view detached and without parent layout parameters.
        return (HomeChartSubBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_chart_sub, null, false, component);
    }

    public static HomeChartSubBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeChartSubBinding bind(View view, Object component) {
        // Narrows the base class's general result to this type.
        return (HomeChartSubBinding) bind(component, view, com.norvitix.android.R.layout.fragment_home_chart_sub);
    }
}
