/*
 * Binds the fragment_journal_media_host layout to typed view references and a
 * JournalMediaHostViewModel through Android data binding. The inflate methods inflate that layout,
 * and bind attaches to a view that is already inflated. Each path ends in ViewDataBinding, which
 * produces the concrete subclass that fills the final view fields through the protected
 * constructor. The view model is read through getViewModel and set only through the abstract
 * setViewModel, which the concrete subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvitix.android.ui.activity.profile.media.JournalMediaHostViewModel;

public abstract class FragmentJournalMediaHostBinding extends ViewDataBinding {

    @Bindable
    protected JournalMediaHostViewModel viewModel;

    public final AppCompatImageView firstImageView;
    public final AppCompatImageView secondImageView;
    public final LinearLayoutCompat linearLayout;
    public final AppCompatTextView countryText;
    public final RecyclerView recyclerView;
    public final AppCompatImageView uploadButton;
    public final ViewPager2 viewPager;

    /**
     * Typed as plain View rather than a widget class, so callers get only View methods on it.
     */
    public final View backButton;

    /**
     * Receives views already found in the inflated root; _localFieldCount goes straight to
     * ViewDataBinding along with the root and component.
     */
    protected FragmentJournalMediaHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView firstImageView, AppCompatImageView secondImageView,
            LinearLayoutCompat linearLayout, AppCompatTextView countryText, RecyclerView recyclerView,
            AppCompatImageView uploadButton, ViewPager2 viewPager, View backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.linearLayout = linearLayout;
        this.countryText = countryText;
        this.recyclerView = recyclerView;
        this.uploadButton = uploadButton;
        this.viewPager = viewPager;
        this.backButton = backButton;
    }

    public JournalMediaHostViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated tree is added to
     * root, otherwise root only supplies layout parameters.
     */
    public static FragmentJournalMediaHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on this layout resource producing this binding type.
     */
    @Deprecated
    public static FragmentJournalMediaHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentJournalMediaHostBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_journal_media_host, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
     */
    public static FragmentJournalMediaHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJournalMediaHostBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentJournalMediaHostBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_journal_media_host, null, false, component);
    }

    /**
     * view is expected to be the root of an already inflated fragment_journal_media_host layout.
     */
    public static FragmentJournalMediaHostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJournalMediaHostBinding bind(View view, Object component) {
        return (FragmentJournalMediaHostBinding)bind(component, view, com.norvitix.android.R.layout.fragment_journal_media_host);
    }

    /**
     * The concrete subclass stores the model and refreshes the bound expressions.
     */
    public abstract void setViewModel(JournalMediaHostViewModel viewModel);
}
