/*
 * Lets the user pick preferred work districts, either from a flat RecyclerView list or from groups
 * in an ExpandableListView, with all state kept in a DistrictSelectionViewModel scoped to the
 * hosting activity. onCreateView stores the binding and calls initView, which wires the
 * all-locations row, the list and the confirm button. loadData, which needs that binding and
 * rootView, copies the intent's list, optional map and all-locations flag into the view model,
 * builds adapters and publishes a count. Item clicks and the all-locations toggle each cancel the
 * other mode, and confirm returns everything as a RESULT_OK intent.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DistrictListAdapter;
import unnamed.DistrictMapAdapter;
import unnamed.DistrictSelectionViewModel;
import unnamed.FragmentPreferredWorkLocationsBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MapWrapper;
import kotlin.Unit;

public final class PreferredWorkLocationsFragment extends NorviTixSuperFragment {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Filled only by loadData and recounted from zero there; item clicks update the view model's
     * selectedCount, never this field.
     */
    private int selectedCount;
    /**
     * Assigned in onCreateView; each read goes through a null check that throws
     * UninitializedPropertyAccessException, so no code touching the binding may run before
     * onCreateView.
     */
    private FragmentPreferredWorkLocationsBinding binding;
    /**
     * Number of districts seen by loadData: the list size in list mode, otherwise each group's
     * size added on.
     */
    private int totalCount;
    /**
     * Kotlin's lazy caches its first result, null included, so if the first read happens while the
     * fragment has no activity, every later read also yields null and all view-model work is
     * silently skipped.
     */
    final Lazy<DistrictSelectionViewModel> viewModelHolder;
    /**
     * Handed to the DistrictListAdapter built in loadData.
     */
    private ListItemClickListener<DistrictModel> districtListItemClickListener;
    /**
     * Handed to the DistrictMapAdapter built in loadData.
     */
    private ListItemClickListener<DistrictModel> districtMapItemClickListener;

    public PreferredWorkLocationsFragment() {
        // Lazily resolves the view model shared with the hosting activity
        final class ViewModelInitializer extends Lambda implements Function0 {
            private PreferredWorkLocationsFragment fragment;

            ViewModelInitializer(PreferredWorkLocationsFragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                FragmentActivity activity = fragment.getActivity();
                // Keying the provider on the activity rather than the fragment makes this the same
                // instance the activity and its other fragments get for this class.
                return activity != null ? new ViewModelProvider((ViewModelStoreOwner) activity).get(DistrictSelectionViewModel.class) : null;
            }
        }
        Function0 initializer = new ViewModelInitializer(this);
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.viewModelHolder = LazyKt.lazy(initializer);
        this.districtListItemClickListener = new ListItemClickListener() {
            @Override
            public final void onItemClicked(Object item) {
                // Every click recounts selected districts in the flat list from scratch, so the
                // published value never depends on the previous count; for example, 3 of 10 ticked
                // publishes 3.
                DistrictSelectionViewModel districtSelectionViewModel = viewModelHolder.getValue();
                int selected = 0;
                if (districtSelectionViewModel != null && districtSelectionViewModel.districtList != null) {
                    ArrayList<DistrictModel> districts = districtSelectionViewModel.districtList.getValue();
                    if (districts != null) {
                        for (DistrictModel district : districts) {
                            if (district.isSelected()) {
                                selected++;
                            }
                        }
                    }
                }
                // Any single pick unticks all-locations, keeping the two kinds of choice
                // exclusive.
                CompoundButton checkBox = PreferredWorkLocationsFragment.access$getBinding$p(PreferredWorkLocationsFragment.this).allLocationsCheckBox;
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.allLocationsCheckBox");
                checkBox.setChecked(false);
                DistrictSelectionViewModel districtSelectionViewModel2 = viewModelHolder.getValue();
                if (districtSelectionViewModel2 != null && districtSelectionViewModel2.selectedCount != null) {
                    districtSelectionViewModel2.selectedCount.setValue(Integer.valueOf(selected));
                }
            }
        };
        this.districtMapItemClickListener = new ListItemClickListener() {
            @Override
            public final void onItemClicked(Object item) {
                // Same recount, but over every group's child list; group keys themselves are not
                // counted. For example, groups with 2 and 1 selected children publish 3.
                DistrictSelectionViewModel districtSelectionViewModel = viewModelHolder.getValue();
                int selected = 0;
                if (districtSelectionViewModel != null && districtSelectionViewModel.districtMap != null) {
                    LinkedHashMap<DistrictModel, List<DistrictModel>> map = districtSelectionViewModel.districtMap.getValue();
                    if (map != null) {
                        for (List<DistrictModel> districts : map.values()) {
                            for (DistrictModel district : districts) {
                                if (district.isSelected()) {
                                    selected++;
                                }
                            }
                        }
                    }
                }
                CompoundButton checkBox = PreferredWorkLocationsFragment.access$getBinding$p(PreferredWorkLocationsFragment.this).allLocationsCheckBox;
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.allLocationsCheckBox");
                checkBox.setChecked(false);
                DistrictSelectionViewModel districtSelectionViewModel2 = viewModelHolder.getValue();
                if (districtSelectionViewModel2 != null && districtSelectionViewModel2.selectedCount != null) {
                    districtSelectionViewModel2.selectedCount.setValue(Integer.valueOf(selected));
                }
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * Static bridge used by the inner listeners and by ExpandGroupsRunnable; throws if
     * onCreateView has not yet stored the binding.
     */
    public static final FragmentPreferredWorkLocationsBinding access$getBinding$p(PreferredWorkLocationsFragment $this) {
        FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding = $this.binding;
        if (fragmentPreferredWorkLocationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return fragmentPreferredWorkLocationsBinding;
    }

    /**
     * Exposes the base class's rootView so inner code can post delayed work on it.
     */
    public static final View access$getRootView$p(PreferredWorkLocationsFragment $this) {
        return $this.rootView;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the view returned from onCreateView is attached to the
        // container by the fragment machinery.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, getRootViewLayoutId(), viewGroup, false);
        FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding = (FragmentPreferredWorkLocationsBinding) inflate;
        Intrinsics.checkExpressionValueIsNotNull(fragmentPreferredWorkLocationsBinding, "it");
        // With the view model and lifecycle owner set, layout expressions can observe its LiveData
        // and update only while the fragment's lifecycle is active.
        fragmentPreferredWorkLocationsBinding.setViewModel(this.viewModelHolder.getValue());
        fragmentPreferredWorkLocationsBinding.setLifecycleOwner(this);
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate<\u2026cleOwner = this\n        }");
        this.binding = fragmentPreferredWorkLocationsBinding;
        if (fragmentPreferredWorkLocationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // rootView has to be set here, before loadData, because loadData posts
        // ExpandGroupsRunnable on it.
        this.rootView = fragmentPreferredWorkLocationsBinding.getRoot();
        // initView is called only after binding is assigned, since it reads binding immediately.
        initView();
        FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding2 = this.binding;
        if (fragmentPreferredWorkLocationsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return fragmentPreferredWorkLocationsBinding2.getRoot();
    }

    @Override
    public final void initView() {
        FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding = this.binding;
        if (fragmentPreferredWorkLocationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Toggles "all locations": clears every single selection, and collapses the groups afterwards
        final class DistrictToggleListener implements View.OnClickListener, Runnable {
            private PreferredWorkLocationsFragment fragment;

            DistrictToggleListener(PreferredWorkLocationsFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public final void onClick(View view) {
                // The listener sits on the enclosing row, so the checkbox is flipped by hand here;
                // every check below reads the new state.
                CompoundButton checkBox = PreferredWorkLocationsFragment.access$getBinding$p(fragment).allLocationsCheckBox;
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.allLocationsCheckBox");
                CompoundButton checkBox2 = PreferredWorkLocationsFragment.access$getBinding$p(fragment).allLocationsCheckBox;
                Intrinsics.checkExpressionValueIsNotNull(checkBox2, "binding.allLocationsCheckBox");
                checkBox.setChecked(!checkBox2.isChecked());
                View districtMapView = PreferredWorkLocationsFragment.access$getBinding$p(fragment).districtMap;
                Intrinsics.checkExpressionValueIsNotNull(districtMapView, "binding.districtMap");
                // The branch taken depends on which district view is visible; if neither is
                // visible, only the checkbox flips.
                if (districtMapView.getVisibility() == View.VISIBLE) {
                    DistrictSelectionViewModel districtSelectionViewModel = fragment.viewModelHolder.getValue();
                    if (districtSelectionViewModel != null) {
                        CompoundButton checkBox3 = PreferredWorkLocationsFragment.access$getBinding$p(fragment).allLocationsCheckBox;
                        Intrinsics.checkExpressionValueIsNotNull(checkBox3, "binding.allLocationsCheckBox");
                        boolean allSelected = checkBox3.isChecked();
                        if (districtSelectionViewModel.districtMap != null) {
                            LinkedHashMap<DistrictModel, List<DistrictModel>> map = districtSelectionViewModel.districtMap.getValue();
                            if (map != null) {
                                for (DistrictModel group : map.keySet()) {
                                    // Both ticking and unticking clear every district and every
                                    // group's expand flag, so all-locations replaces individual
                                    // picks rather than selecting them all.
                                    group.setExpand(false);
                                    List<DistrictModel> districts = map.get(group);
                                    if (districts != null) {
                                        for (DistrictModel district : districts) {
                                            district.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        if (districtSelectionViewModel.selectedCount != null) {
                            // All-locations counts as one selection: checked publishes 1, and
                            // unchecked publishes 0, since no district is left selected.
                            districtSelectionViewModel.selectedCount.setValue(Integer.valueOf(allSelected ? 1 : 0));
                        }
                        if (districtSelectionViewModel.districtMapAdapter != null) {
                            DistrictMapAdapter adapter = districtSelectionViewModel.districtMapAdapter.getValue();
                            if (adapter != null) {
                                // The adapter refresh redraws the rows from the models just
                                // cleared.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    CompoundButton checkBox4 = PreferredWorkLocationsFragment.access$getBinding$p(fragment).allLocationsCheckBox;
                    Intrinsics.checkExpressionValueIsNotNull(checkBox4, "binding.allLocationsCheckBox");
                    // Only when all-locations is turned on does this post its own run() 100 ms
                    // later to collapse the groups; unticking leaves open groups open.
                    if (checkBox4.isChecked()) {
                        PreferredWorkLocationsFragment.access$getRootView$p(fragment).postDelayed(this, 100L);
                    }
                } else {
                    // The flat-list branch mirrors the map branch, but has no groups to collapse
                    // and posts nothing.
                    View districtListView = PreferredWorkLocationsFragment.access$getBinding$p(fragment).districtList;
                    Intrinsics.checkExpressionValueIsNotNull(districtListView, "binding.districtList");
                    if (districtListView.getVisibility() == View.VISIBLE) {
                        DistrictSelectionViewModel districtSelectionViewModel = fragment.viewModelHolder.getValue();
                        if (districtSelectionViewModel != null) {
                            CompoundButton checkBox3 = PreferredWorkLocationsFragment.access$getBinding$p(fragment).allLocationsCheckBox;
                            Intrinsics.checkExpressionValueIsNotNull(checkBox3, "binding.allLocationsCheckBox");
                            boolean allSelected = checkBox3.isChecked();
                            if (districtSelectionViewModel.districtList != null) {
                                ArrayList<DistrictModel> districts = districtSelectionViewModel.districtList.getValue();
                                if (districts != null) {
                                    for (DistrictModel district : districts) {
                                        district.setSelected(false);
                                    }
                                }
                            }
                            if (districtSelectionViewModel.selectedCount != null) {
                                districtSelectionViewModel.selectedCount.setValue(Integer.valueOf(allSelected ? 1 : 0));
                            }
                            if (districtSelectionViewModel.districtListAdapter != null) {
                                DistrictListAdapter adapter = districtSelectionViewModel.districtListAdapter.getValue();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public final void run() {
                // Checked when run, 100 ms after posting, so an inactive fragment skips the
                // collapse.
                if (fragment.isActive()) {
                    DistrictSelectionViewModel districtSelectionViewModel = fragment.viewModelHolder.getValue();
                    int size = 0;
                    if (districtSelectionViewModel != null && districtSelectionViewModel.districtMap != null) {
                        LinkedHashMap<DistrictModel, List<DistrictModel>> map = districtSelectionViewModel.districtMap.getValue();
                        if (map != null) {
                            size = map.size();
                        }
                    }
                    // Collapses positions 0 to size-1, one per map key, whether or not each was
                    // open; a missing map gives size 0 and nothing happens.
                    for (int i = 0; i < size; i++) {
                        PreferredWorkLocationsFragment.access$getBinding$p(fragment).districtMap.collapseGroup(i);
                    }
                }
            }
        }
        // The click target is the whole all-locations row, not the checkbox alone.
        fragmentPreferredWorkLocationsBinding.allLocationsLayout.setOnClickListener(new DistrictToggleListener(this));
        Context context = getContext();
        // Without a context, the RecyclerView gets neither a layout manager nor the divider.
        if (context != null) {
            FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding2 = this.binding;
            if (fragmentPreferredWorkLocationsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView = fragmentPreferredWorkLocationsBinding2.districtList;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.districtList");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding3 = this.binding;
            if (fragmentPreferredWorkLocationsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            RecyclerView recyclerView2 = fragmentPreferredWorkLocationsBinding3.districtList;
            Context context2 = getContext();
            recyclerView2.addItemDecoration(new DividerItemDecoration(context2, 1, getResources().getDrawable(R.drawable.job_location_devider)));
        }
        FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding4 = this.binding;
        if (fragmentPreferredWorkLocationsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        fragmentPreferredWorkLocationsBinding4.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Builds the caller's result with the same extra keys loadData reads, so a result
                // can be fed back in as the next launch's intent.
                Intent intent = new Intent();
                DistrictSelectionViewModel districtSelectionViewModel = viewModelHolder.getValue();
                ArrayList districts;
                // If the view model or its list LiveData is missing, district_list is put as null.
                if (districtSelectionViewModel != null && districtSelectionViewModel.districtList != null) {
                    districts = districtSelectionViewModel.districtList.getValue();
                } else {
                    districts = null;
                }
                intent.putParcelableArrayListExtra("district_list", districts);
                DistrictSelectionViewModel districtSelectionViewModel2 = viewModelHolder.getValue();
                // district_map is added only when a map exists, wrapped in MapWrapper, which
                // loadData unwraps via getSerializableExtra and the wrapper's map field.
                if (districtSelectionViewModel2 != null && districtSelectionViewModel2.districtMap != null) {
                    LinkedHashMap<DistrictModel, List<DistrictModel>> map = districtSelectionViewModel2.districtMap.getValue();
                    if (map != null) {
                        intent = intent.putExtra("district_map", new MapWrapper(map));
                        Intrinsics.checkExpressionValueIsNotNull(intent, "MapWrapper.putMapExtra(intent, DISTRICT_MAP, this)");
                    }
                }
                CompoundButton checkBox = PreferredWorkLocationsFragment.access$getBinding$p(PreferredWorkLocationsFragment.this).allLocationsCheckBox;
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.allLocationsCheckBox");
                // The all-locations flag travels on its own because, after the toggle has cleared
                // them, the district models carry no trace of it.
                intent.putExtra("selected_all_location", checkBox.isChecked());
                // setResult must come before finish so the result reaches the caller.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
        });
    }

    @Override
    public final void loadData() {
        // The view model outlives this fragment, so its LiveData values and count are cleared
        // first; otherwise an intent without district data would leave an earlier selection
        // showing.
        DistrictSelectionViewModel districtSelectionViewModel = this.viewModelHolder.getValue();
        if (districtSelectionViewModel != null) {
            if (districtSelectionViewModel.districtMap != null) {
                districtSelectionViewModel.districtMap.setValue(null);
            }
            if (districtSelectionViewModel.districtList != null) {
                districtSelectionViewModel.districtList.setValue(null);
            }
            if (districtSelectionViewModel.districtListAdapter != null) {
                districtSelectionViewModel.districtListAdapter.setValue(null);
            }
            int selected = 0;
            if (districtSelectionViewModel.selectedCount != null) {
                districtSelectionViewModel.selectedCount.setValue(Integer.valueOf(0));
            }
            districtSelectionViewModel.districtMapAdapter.setValue(null);
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding = this.binding;
                    if (fragmentPreferredWorkLocationsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    CompoundButton checkBox = fragmentPreferredWorkLocationsBinding.allLocationsCheckBox;
                    Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.allLocationsCheckBox");
                    // The flag is removed after reading, so a later loadData on the same intent
                    // sees false unless the caller puts it back.
                    checkBox.setChecked(intent.getBooleanExtra("selected_all_location", false));
                    intent.removeExtra("selected_all_location");
                    LinkedHashMap<DistrictModel, List<DistrictModel>> linkedHashMap2;
                    // A missing map extra leaves linkedHashMap2 null; below, that means no map
                    // adapter is built and counts come from the flat list.
                    if (intent.getSerializableExtra("district_map") != null) {
                        Serializable serializableExtra = intent.getSerializableExtra("district_map");
                        linkedHashMap2 = (LinkedHashMap<DistrictModel, List<DistrictModel>>) (serializableExtra == null ? null : ((MapWrapper) serializableExtra).map);
                    } else {
                        linkedHashMap2 = null;
                    }
                    // The list extra is required: without it, nothing further happens, with no
                    // adapters, no delayed expand and a count left at the reset 0.
                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("district_list");
                    if (parcelableArrayListExtra != null) {
                        Context context = getContext();
                        // Without a context the view model stays cleared, though the delayed
                        // expand and the fragment-side counts below still run.
                        if (context != null) {
                            if (districtSelectionViewModel.districtMap != null) {
                                districtSelectionViewModel.districtMap.setValue(linkedHashMap2);
                            }
                            if (districtSelectionViewModel.districtList != null) {
                                districtSelectionViewModel.districtList.setValue(parcelableArrayListExtra);
                            }
                            if (districtSelectionViewModel.districtListAdapter != null) {
                                // The list adapter is built in both modes, over the LiveData
                                // object rather than its current value.
                                districtSelectionViewModel.districtListAdapter.setValue(new DistrictListAdapter(districtSelectionViewModel.districtList, this.districtListItemClickListener));
                            }
                            if (linkedHashMap2 != null) {
                                // Groups holding a selected district start expanded
                                for (Map.Entry<DistrictModel, List<DistrictModel>> entry : linkedHashMap2.entrySet()) {
                                    List<DistrictModel> districts = entry.getValue();
                                    if (districts != null) {
                                        for (DistrictModel district : districts) {
                                            if (district.isSelected()) {
                                                selected++;
                                                entry.getKey().setExpand(true);
                                            }
                                        }
                                    }
                                }
                                // The map adapter is built only when a map came in, after the
                                // expand flags are set.
                                districtSelectionViewModel.districtMapAdapter.setValue(new DistrictMapAdapter(districtSelectionViewModel.districtMap, this.districtMapItemClickListener, context));
                            } else {
                                // In list mode, selected is the number of ticked entries in the
                                // flat list.
                                Iterator it2 = parcelableArrayListExtra.iterator();
                                while (it2.hasNext()) {
                                    if (((DistrictModel) it2.next()).isSelected()) {
                                        selected++;
                                    }
                                }
                            }
                            if (districtSelectionViewModel.selectedCount != null) {
                                // For example, groups with 2 and 1 selected children publish 3
                                // here and are both marked for expansion.
                                districtSelectionViewModel.selectedCount.setValue(Integer.valueOf(selected));
                            }
                        }
                        // Posted 100 ms later, after the adapters above are set, so
                        // ExpandGroupsRunnable applies the expand flags from the loop; it repeats
                        // its own activity check when it fires.
                        rootView.postDelayed(new ExpandGroupsRunnable(districtSelectionViewModel, this), 100L);
                        this.selectedCount = 0;
                        if (linkedHashMap2 != null) {
                            // totalCount only accumulates here and is not reset, while
                            // selectedCount is recounted from zero. For the A/B example,
                            // totalCount grows by 5 and selectedCount becomes 1.
                            for (Map.Entry<DistrictModel, List<DistrictModel>> entry2 : linkedHashMap2.entrySet()) {
                                int i = this.totalCount;
                                List<DistrictModel> list = entry2.getValue();
                                this.totalCount = i + (list != null ? Integer.valueOf(list.size()) : null).intValue();
                                Iterator it3 = entry2.getValue().iterator();
                                while (it3.hasNext()) {
                                    if (((DistrictModel) it3.next()).isSelected()) {
                                        this.selectedCount++;
                                    }
                                }
                            }
                        } else {
                            // In list mode totalCount is replaced by the list size rather than
                            // added to.
                            this.totalCount = parcelableArrayListExtra.size();
                            Iterator it4 = parcelableArrayListExtra.iterator();
                            while (it4.hasNext()) {
                                if (((DistrictModel) it4.next()).isSelected()) {
                                    this.selectedCount++;
                                }
                            }
                        }
                        FragmentPreferredWorkLocationsBinding fragmentPreferredWorkLocationsBinding2 = this.binding;
                        if (fragmentPreferredWorkLocationsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        CompoundButton checkBox2 = fragmentPreferredWorkLocationsBinding2.allLocationsCheckBox;
                        Intrinsics.checkExpressionValueIsNotNull(checkBox2, "binding.allLocationsCheckBox");
                        // A ticked all-locations flag overrides the computed count with 1,
                        // matching what the toggle publishes; for example, 3 ticked districts
                        // publish 1 with the flag set and 3 without it.
                        if (checkBox2.isChecked()) {
                            DistrictSelectionViewModel districtSelectionViewModel2 = this.viewModelHolder.getValue();
                            if (districtSelectionViewModel2 != null && districtSelectionViewModel2.selectedCount != null) {
                                districtSelectionViewModel2.selectedCount.setValue(Integer.valueOf(1));
                                return;
                            }
                            return;
                        }
                        DistrictSelectionViewModel districtSelectionViewModel3 = this.viewModelHolder.getValue();
                        if (districtSelectionViewModel3 != null && districtSelectionViewModel3.selectedCount != null) {
                            districtSelectionViewModel3.selectedCount.setValue(Integer.valueOf(this.selectedCount));
                        }
                    }
                }
            }
        }
    }

    /**
     * onCreateView inflates this layout through DataBindingUtil, so the binding class must match
     * it.
     */
    @Override
    public final int getRootViewLayoutId() {
        return R.layout.fragment_preferred_work_locations;
    }
}
