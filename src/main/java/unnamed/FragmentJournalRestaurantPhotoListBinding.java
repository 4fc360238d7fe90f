/*
 * Data-binding class for a photo-list fragment layout: it exposes the layout's image, text, list,
 * swipe-refresh, button and retry views as final fields and holds a bindable view model. Instances
 * come from the static inflate or bind factories, which all hand the same layout resource to
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component. A concrete subclass supplies setViewModel, while getViewModel simply returns the
 * protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentJournalRestaurantPhotoListBinding extends ViewDataBinding {
    @Bindable
    protected com.norvitix.android.ui.activity.profile.media.photo.JournalRestaurantPhotoListViewModel viewModel;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Button button;

    public final View retryView;

    public abstract void setViewModel(com.norvitix.android.ui.activity.profile.media.photo.JournalRestaurantPhotoListViewModel journalRestaurantPhotoListViewModel);

    /**
     * The view references are captured once and never reassigned; _localFieldCount, the number of
     * observed local fields, goes unchanged to the superclass.
     */
    protected FragmentJournalRestaurantPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatTextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Button button, View retryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.button = button;
        this.retryView = retryView;
    }

    public com.norvitix.android.ui.activity.profile.media.photo.JournalRestaurantPhotoListViewModel getViewModel() {
        return this.viewModel;
    }

    public static FragmentJournalRestaurantPhotoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last registered with DataBindingUtil, so this
        // overload behaves like the deprecated one with that value.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJournalRestaurantPhotoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentJournalRestaurantPhotoListBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_journal_restaurant_photo_list, root, attachToRoot, component);
    }

    public static FragmentJournalRestaurantPhotoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJournalRestaurantPhotoListBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated root gets no container layout parameters and is not
        // attached anywhere.
        return (FragmentJournalRestaurantPhotoListBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_journal_restaurant_photo_list, null, false, component);
    }

    public static FragmentJournalRestaurantPhotoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJournalRestaurantPhotoListBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentJournalRestaurantPhotoListBinding) bind(component, view, com.norvitix.android.R.layout.fragment_journal_restaurant_photo_list);
    }
}
