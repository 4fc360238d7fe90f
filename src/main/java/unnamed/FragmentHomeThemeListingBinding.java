/*
 * Binding for the fragment_home_theme_listing layout that exposes its container, recycler view and
 * empty-state text, plus a bindable view model whose setter a generated subclass supplies. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id.
 * The shorter overloads pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomeThemeListingFragmentBaseViewModel;

public abstract class FragmentHomeThemeListingBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView textEmpty;
    @Bindable
    protected HomeThemeListingFragmentBaseViewModel viewModel;

    public abstract void setViewModel(HomeThemeListingFragmentBaseViewModel homeThemeListingFragmentBaseViewModel);

    public HomeThemeListingFragmentBaseViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Views arrive in the order container, empty text, recycler view, which differs from the field
     * order; i goes to ViewDataBinding unchanged.
     */
    protected FragmentHomeThemeListingBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.container = linearLayout;
        this.textEmpty = textView;
        this.recyclerView = recyclerView2;
    }

    public static FragmentHomeThemeListingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeThemeListingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentHomeThemeListingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_theme_listing, viewGroup, z, obj);
    }

    public static FragmentHomeThemeListingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeThemeListingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentHomeThemeListingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_theme_listing, null, false, obj);
    }

    public static FragmentHomeThemeListingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeThemeListingBinding bind(View view, Object obj) {
        // Binds an already inflated view, which must come from fragment_home_theme_listing.
        return (FragmentHomeThemeListingBinding) bind(obj, view, R.layout.fragment_home_theme_listing);
    }
}
