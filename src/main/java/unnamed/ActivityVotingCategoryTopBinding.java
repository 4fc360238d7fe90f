/*
 * Holds typed references to the views of the activity_voting_category_top layout and a bindable
 * VotingCategoryTopViewModel. Those views are a frame layout, a title text view and a
 * NorviTixToolBar. The static inflate methods build a new view tree from that layout, while
 * bindView attaches to a view tree that already exists. Overloads without a component argument
 * pass DataBindingUtil's default component. Subclasses supply setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.voting.VotingCategoryTopViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityVotingCategoryTopBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    @Bindable
    protected VotingCategoryTopViewModel viewModel;
    public final AppCompatTextView titleView;
    public final NorviTixToolBar toolbar;

    public abstract void setViewModel(VotingCategoryTopViewModel votingCategoryTopViewModel);

    /**
     * The int is handed to ViewDataBinding unchanged, and the three views are stored as given with
     * no null checks.
     */
    protected ActivityVotingCategoryTopBinding(Object obj, View view, int i, FrameLayout frameLayout, AppCompatTextView appCompatTextView, NorviTixToolBar norviTixToolBar) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
        this.titleView = appCompatTextView;
        this.toolbar = norviTixToolBar;
    }

    public VotingCategoryTopViewModel getViewModel() {
        return this.viewModel;
    }

    public static ActivityVotingCategoryTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVotingCategoryTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the inflated root is also attached to viewGroup; the cast assumes the
        // layout is bound to this class.
        return (ActivityVotingCategoryTopBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_voting_category_top, viewGroup, z, obj);
    }

    public static ActivityVotingCategoryTopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVotingCategoryTopBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is passed, so the root is inflated detached and without parent layout params.
        return (ActivityVotingCategoryTopBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.activity_voting_category_top, null, false, obj);
    }

    public static ActivityVotingCategoryTopBinding bindView(View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVotingCategoryTopBinding bindView(View view, Object obj) {
        // Nothing is inflated here; bind maps the existing hierarchy for this layout id, and the
        // result is cast to this type.
        return (ActivityVotingCategoryTopBinding) bind(obj, view, com.norvitix.android.R.layout.activity_voting_category_top);
    }
}
