/*
 * Shows a sub-criterion picker for advanced search and returns the chosen criteria to the host
 * activity as its result. onCreateView reads a selection limit, a mode and the earlier criteria
 * and tags from the fragment arguments. It builds a Cuisine- or Dish-specific sub-criterion view
 * model from them and binds it to the layout. The confirm and cancel listeners on that view model
 * each clear the activity view model's dirty flag, copy the current criteria and tags into an
 * Intent, set it as the activity result and trigger back navigation. The activity view model is
 * resolved lazily through ActivityViewModelInitializer.
 */
package com.norvitix.android.ui.activity.search.criterion.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;

import java.util.List;
import java.util.Map;

import unnamed.AdvancedSearchViewModel;
import unnamed.DishSubCriterionViewModel;
import unnamed.FragmentAdvancedSearchSubCriterionBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.SearchSubCriterionViewModel;
import unnamed.SubCriterionViewModel;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import android.app.Activity;
import android.content.Intent;
import java.io.Serializable;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;

public final class AdvancedSearchSubCriterionFragment extends NorviTixSuperFragment {
    /**
     * Assigned only in onCreateView, so it stays null until the view is first created.
     */
    private FragmentAdvancedSearchSubCriterionBinding binding;
    // Activity-scoped view model, created on first use
    private final Lazy activityViewModelLazy = LazyKt.lazy(new ActivityViewModelInitializer(this));

    /**
     * Lets the two listener classes reach the lazily resolved activity view model. The result is
     * null if the fragment had no activity when the value was first requested.
     */
    public static final AdvancedSearchViewModel access$getActivityViewModel(AdvancedSearchSubCriterionFragment fragment) {
        return (AdvancedSearchViewModel) fragment.activityViewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is inflated from the fragment's context with no parent. The inflater and
        // container passed in are not used for it.
        FragmentAdvancedSearchSubCriterionBinding inflate = FragmentAdvancedSearchSubCriterionBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentAdvancedSearchSu…utInflater.from(context))");
        SubCriterionViewModel viewModel;
        // Falls back to 3 selectable rows when there are no arguments or the "max_selection_count"
        // key is absent.
        int maxSelectedRowCount = 3;
        Bundle extras = getArguments();
        if (extras != null) {
            maxSelectedRowCount = extras.getInt("max_selection_count", 3);
        }
        Bundle extras2 = getArguments();
        // mode is null only when the fragment has no arguments. With arguments but no "mode" key
        // it defaults to the Cuisine ordinal. Example: arguments holding mode = Dish.ordinal()
        // take the Dish branch, while no arguments at all reach the final else branch.
        Integer mode = extras2 != null ? Integer.valueOf(extras2.getInt("mode", AdvancedSearchExpandableListModeEnum.Cuisine.ordinal())) : null;
        if (mode != null && mode.intValue() == AdvancedSearchExpandableListModeEnum.Cuisine.ordinal()) {
            Bundle extras3 = getArguments();
            Object searchCriteria = extras3 != null ? extras3.getSerializable("searchKey") : null;
            // A "searchKey" value that is not a Map becomes null instead of throwing on the cast,
            // and the "tag" value is handled the same way when passed in below. The map's key and
            // value types are not checked.
            Map<String, List<String>> searchCriterion = (Map) (searchCriteria instanceof Map ? searchCriteria : null);
            Bundle extras4 = getArguments();
            Object selectedSearchTagList = extras4 != null ? extras4.getSerializable("tag") : null;
            NorviTixApplication companion = NorviTixApplication.getInstance();
            Intrinsics.checkNotNullExpressionValue(companion, "NorviTixApplication.getInstance()");
            viewModel = new SearchSubCriterionViewModel(maxSelectedRowCount, searchCriterion, (List) (selectedSearchTagList instanceof List ? selectedSearchTagList : null), companion);
        } else if (mode != null && mode.intValue() == AdvancedSearchExpandableListModeEnum.Dish.ordinal()) {
            Bundle extras5 = getArguments();
            Object searchCriteria2 = extras5 != null ? extras5.getSerializable("searchKey") : null;
            Map<String, List<String>> searchCriterion2 = (Map) (searchCriteria2 instanceof Map ? searchCriteria2 : null);
            Bundle extras6 = getArguments();
            Object selectedSearchTagList2 = extras6 != null ? extras6.getSerializable("tag") : null;
            NorviTixApplication companion2 = NorviTixApplication.getInstance();
            Intrinsics.checkNotNullExpressionValue(companion2, "NorviTixApplication.getInstance()");
            viewModel = new DishSubCriterionViewModel(maxSelectedRowCount, searchCriterion2, (List) (selectedSearchTagList2 instanceof List ? selectedSearchTagList2 : null), companion2);
        } else {
            Bundle extras7 = getArguments();
            Object searchCriteria3 = extras7 != null ? extras7.getSerializable("searchKey") : null;
            Map<String, List<String>> searchCriterion3 = (Map) (searchCriteria3 instanceof Map ? searchCriteria3 : null);
            Bundle extras8 = getArguments();
            Object selectedSearchTagList3 = extras8 != null ? extras8.getSerializable("tag") : null;
            NorviTixApplication companion3 = NorviTixApplication.getInstance();
            Intrinsics.checkNotNullExpressionValue(companion3, "NorviTixApplication.getInstance()");
            viewModel = new SearchSubCriterionViewModel(maxSelectedRowCount, searchCriterion3, (List) (selectedSearchTagList3 instanceof List ? selectedSearchTagList3 : null), companion3);
        }
        // The listeners hold this view model, so on click they read the criteria and tags as the
        // user left them, not the original arguments.
        viewModel.confirmClickListener.set(new AdvancedSearchSubCriterionFragment$ConfirmClickListener(viewModel, this));
        viewModel.cancelClickListener.set(new AdvancedSearchSubCriterionFragment$CancelClickListener(viewModel, this));
        Context context = getContext();
        // Without an attached context, initialize is skipped and the view model is bound without
        // it.
        if (context != null) {
            viewModel.initialize(context);
        }
        inflate.setViewModel(viewModel);
        // Uses the view's lifecycle rather than the fragment's, so binding observers stop when the
        // view is destroyed.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = inflate;
        // Stores the root in the inherited rootView field before initView runs, so both refer to
        // the same view.
        rootView = inflate.getRoot();
        initView();
        return this.binding.getRoot();
    }

    /**
     * Supplies activityViewModelLazy. Because it resolves through the activity's
     * ViewModelProvider, the fragment shares one AdvancedSearchViewModel instance with its
     * activity.
     */
    public static final class ActivityViewModelInitializer extends Lambda<AdvancedSearchViewModel> implements Function0<AdvancedSearchViewModel> {
        private AdvancedSearchSubCriterionFragment fragment;

        public ActivityViewModelInitializer(AdvancedSearchSubCriterionFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final AdvancedSearchViewModel invoke() {
            // Returns null when the fragment is detached. Kotlin's lazy caches whatever the first
            // call returns, null included, so a null result is kept for this fragment instance.
            FragmentActivity it = this.fragment.getActivity();
            if (it != null) {
                return (AdvancedSearchViewModel) new ViewModelProvider((ViewModelStoreOwner) it).get(AdvancedSearchViewModel.class);
            }
            return null;
        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void loadData() {
    }

    /**
     * Reported to the superclass, while onCreateView inflates the same screen through the
     * generated binding.
     */
    @Override
    public final int getRootViewLayoutId() {
        return com.norvitix.android.R.layout.fragment_advanced_search_sub_criterion;
    }

    /**
     * Works like the confirm listener but sets result code 2668 instead of RESULT_OK. It still
     * sends back the view model's current criteria and tags, so the caller can tell the two apart
     * only by the code.
     */
    static final class AdvancedSearchSubCriterionFragment$CancelClickListener implements View.OnClickListener {
        private final SubCriterionViewModel viewModel;
        private final AdvancedSearchSubCriterionFragment fragment;

        AdvancedSearchSubCriterionFragment$CancelClickListener(SubCriterionViewModel viewModel, AdvancedSearchSubCriterionFragment fragment) {
            this.viewModel = viewModel;
            this.fragment = fragment;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            AdvancedSearchViewModel activityViewModel = AdvancedSearchSubCriterionFragment.access$getActivityViewModel(this.fragment);
            if (activityViewModel != null) {
                // Cleared before the result is set and before back navigation, whether or not an
                // activity is still attached.
                activityViewModel.dirty = false;
            }
            Intent intent = new Intent();
            Map<String, List<String>> searchCriteria = this.viewModel.searchCriteria;
            // Criteria that are not Serializable are put as a null extra, so the receiver gets
            // null under "searchKey"; the "tag" list is handled the same way.
            intent.putExtra("searchKey", (Serializable) (searchCriteria instanceof Serializable ? searchCriteria : null));
            List<SearchTag> selectedTags = this.viewModel.selectedTags;
            intent.putExtra("tag", (Serializable) (selectedTags instanceof Serializable ? selectedTags : null));
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                // The result is set before onBackPressed so that it is already recorded if the
                // back press finishes the activity.
                activity.setResult(2668, intent);
            }
            Activity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
            }
        }
    }

    /**
     * Returns the edited selection with RESULT_OK under the same "searchKey" and "tag" extras the
     * fragment reads from its arguments, so the caller can pass them back in unchanged.
     */
    static final class AdvancedSearchSubCriterionFragment$ConfirmClickListener implements View.OnClickListener {
        private final SubCriterionViewModel viewModel;
        private final AdvancedSearchSubCriterionFragment fragment;

        AdvancedSearchSubCriterionFragment$ConfirmClickListener(SubCriterionViewModel viewModel, AdvancedSearchSubCriterionFragment fragment) {
            this.viewModel = viewModel;
            this.fragment = fragment;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            AdvancedSearchViewModel activityViewModel = AdvancedSearchSubCriterionFragment.access$getActivityViewModel(this.fragment);
            if (activityViewModel != null) {
                // Reset so that the activity view model no longer reports unsaved sub-criterion
                // changes once a result is delivered.
                activityViewModel.dirty = false;
            }
            Intent intent = new Intent();
            Map<String, List<String>> searchCriteria = this.viewModel.searchCriteria;
            intent.putExtra("searchKey", (Serializable) (searchCriteria instanceof Serializable ? searchCriteria : null));
            List<SearchTag> selectedTags = this.viewModel.selectedTags;
            intent.putExtra("tag", (Serializable) (selectedTags instanceof Serializable ? selectedTags : null));
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
            }
            // getActivity is read again rather than reused. If the fragment detaches after
            // setResult, back navigation is simply skipped.
            Activity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
            }
        }
    }
}
