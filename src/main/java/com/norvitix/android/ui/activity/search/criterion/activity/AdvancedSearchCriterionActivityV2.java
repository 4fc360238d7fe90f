/*
 * Hosts the advanced search criterion screen. It inflates a data-bound layout, fills a lazily
 * created view model with the criterion held in CriterionStore, and on a fresh start places one
 * AdvancedSearchCriterionFragment in the container, passing on the launching intent's extras. The
 * title depends on the intent's "mode" extra. When the user goes back, the holder's criterion is
 * written back to CriterionStore only if the view model reports a change.
 */
package com.norvitix.android.ui.activity.search.criterion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.criterion.fragment.AdvancedSearchCriterionFragment;

import unnamed.ActivityAdvancedSearchCriterionBinding;
import unnamed.AdvancedSearchCriterionViewModel;
import unnamed.CriterionStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.SearchCriterion;
import unnamed.SearchCriterionHolder;
import kotlin.LazyKt;

public final class AdvancedSearchCriterionActivityV2 extends NorviTixSuperActivity {
    /**
     * Deferred because ViewModelProvider needs an activity attached to its application, which is
     * not yet the case while the constructor runs; the first getValue happens in initView.
     */
    private final Lazy<AdvancedSearchCriterionViewModel> viewModelLazy;

    public AdvancedSearchCriterionActivityV2() {
        // Creates the view model on first access
        final class ViewModelInitializer extends Lambda<AdvancedSearchCriterionViewModel> implements Function0<AdvancedSearchCriterionViewModel> {
            private final AdvancedSearchCriterionActivityV2 activity;

            ViewModelInitializer(AdvancedSearchCriterionActivityV2 activity) {
                super(0);
                this.activity = activity;
            }

            @Override
            public final AdvancedSearchCriterionViewModel invoke() {
                // Scoped to this activity, so later calls and a recreated activity get the same
                // view model instance.
                return new ViewModelProvider(activity).get(AdvancedSearchCriterionViewModel.class);
            }
        }
        Function0<AdvancedSearchCriterionViewModel> initializer = new ViewModelInitializer(this);
        viewModelLazy = LazyKt.lazy(initializer);
    }

    @Override
    public final void initView(Bundle bundle) {
        ViewDataBinding binding = ActivityAdvancedSearchCriterionBinding.inflate(LayoutInflater.from(this));
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        AdvancedSearchCriterionViewModel viewModel = viewModelLazy.getValue();
        if (viewModel != null) {
            SearchCriterionHolder holder = viewModel.holder;
            // A null holder skips seeding entirely, and onBackPressed later stores null for it.
            if (holder != null && (bundle == null || holder.criterion == null)) {
                // Copies the stored criterion into the view model on a fresh start, or when the
                // holder has no criterion yet.
                holder.criterion = CriterionStore.getInstance().getCriterion();
            }
        }
        if (bundle != null) {
            // The fragment manager restores the existing fragment on recreation.
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = new AdvancedSearchCriterionFragment();
        Intent intent = getIntent();
        // The whole extras bundle becomes the fragment's arguments, which supplies mode,
        // max_selection_count, searchKey and tag; it is null when the intent carries no extras.
        fragment.setArguments(intent.getExtras());
        // Replace leaves exactly one fragment in the container even if one is already there.
        transaction.replace(com.norvitix.android.R.id.container, fragment, null);
        transaction.commit();
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Integer mode;
        if (extras != null) {
            // With extras present but no "mode" key, this falls back to Cuisine; with no extras at
            // all, mode is null and no title is set below.
            mode = extras.getInt("mode", AdvancedSearchExpandableListModeEnum.Cuisine.ordinal());
        } else {
            mode = null;
        }
        int districtOrdinal = AdvancedSearchExpandableListModeEnum.District.ordinal();
        if (mode != null && mode.intValue() == districtOrdinal) {
            setTitle(getString(com.norvitix.android.R.string.filter_district));
            return;
        }
        int cuisineOrdinal = AdvancedSearchExpandableListModeEnum.Cuisine.ordinal();
        // Both Cuisine and Dish reach the shared title below; every other mode returns and keeps
        // the title set by super.initTitleBar.
        if (mode == null || mode.intValue() != cuisineOrdinal) {
            int dishOrdinal = AdvancedSearchExpandableListModeEnum.Dish.ordinal();
            if (mode == null || mode.intValue() != dishOrdinal) {
                return;
            }
        }
        setTitle("\u83dc\u8272/\u985e\u578b");
    }

    @Override
    public final void onBackPressed() {
        AdvancedSearchCriterionViewModel viewModel = viewModelLazy.getValue();
        // Leaving without changes keeps the store as it was, so edits persist only through this
        // path.
        if (viewModel != null && viewModel.isChanged()) {
            CriterionStore store = CriterionStore.getInstance();
            AdvancedSearchCriterionViewModel currentViewModel = viewModelLazy.getValue();
            SearchCriterionHolder holder;
            SearchCriterion criterion;
            // The view model is read again here; if it or its holder is missing, null is written
            // to the store.
            if (currentViewModel != null && (holder = currentViewModel.holder) != null) {
                criterion = holder.criterion;
            } else {
                criterion = null;
            }
            store.setCriterion(criterion);
        }
        // The store is updated before super finishes the activity.
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Both constructors leave args null, and the byte parameter is ignored.
     */
    public static final class ActivityArgs {
        private Bundle args;

        private ActivityArgs() {}

        public ActivityArgs(byte b) {
            args = null;
        }
    }
}
