/*
 * Generated data-binding class for the fragment_or_pay_theme_list layout that exposes its
 * constraint layout, recycler view and swipe-refresh view as final fields. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Those overloads do the actual work through ViewDataBinding
 * and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;

public abstract class FragmentOrPayThemeListBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The three views are assigned once by the binding implementation; i is passed straight to
     * ViewDataBinding.
     */
    protected FragmentOrPayThemeListBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentOrPayThemeListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrPayThemeListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is attachToParent: when true the inflated root is added to viewGroup; when false
        // viewGroup only supplies layout parameters.
        return (FragmentOrPayThemeListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_or_pay_theme_list, viewGroup, z, obj);
    }

    public static FragmentOrPayThemeListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrPayThemeListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so the root's layout parameters are not
        // resolved against any container.
        return (FragmentOrPayThemeListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_or_pay_theme_list, null, false, obj);
    }

    public static FragmentOrPayThemeListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrPayThemeListBinding bind(View view, Object obj) {
        // Uses ViewDataBinding's static bind for an already inflated view of this layout; the cast
        // fails if the view came from another layout.
        return (FragmentOrPayThemeListBinding) bind(obj, view, R.layout.fragment_or_pay_theme_list);
    }
}
