/*
 * Runs after a delayed post and opens groups in the fragment's expandable district view, using the
 * shared view model's district map. A group opens when its key DistrictModel has the expand flag
 * set, and the key's position in the map's iteration order is used as the group position.
 * PreferredWorkLocationsFragment.loadData posts it 100 ms after filling the map, and that same
 * method sets the flag on every group holding a selected district.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import android.widget.ExpandableListView;

import com.norvitix.android.network.models.DistrictModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.DistrictSelectionViewModel;

// Expands the district groups marked for expansion once the list is laid out
final class ExpandGroupsRunnable implements Runnable {
    private DistrictSelectionViewModel $this_run;
    private PreferredWorkLocationsFragment this$0;

    ExpandGroupsRunnable(DistrictSelectionViewModel districtSelectionViewModel, PreferredWorkLocationsFragment preferredWorkLocationsFragment) {
        this.$this_run = districtSelectionViewModel;
        this.this$0 = preferredWorkLocationsFragment;
    }

    @Override
    public final void run() {
        // These checks run when the post fires, not when it was made, so they see the fragment and
        // view model as they are 100 ms later; an inactive fragment or a missing map LiveData
        // makes the run a no-op.
        if (this.this$0.isActive() && this.$this_run.districtMap != null) {
            LinkedHashMap<DistrictModel, List<DistrictModel>> linkedHashMap = this.$this_run.districtMap.getValue();
            if (linkedHashMap != null) {
                Set keySet = linkedHashMap.keySet();
                if (keySet != null) {
                    // A lone group is always opened, without animation, whether or not its expand
                    // flag is set, and the loop below is skipped.
                    if (keySet.size() == 1) {
                        PreferredWorkLocationsFragment.access$getBinding$p(this.this$0).districtMap.expandGroup(0);
                        return;
                    }
                    Iterator it = keySet.iterator();
                    while (it.hasNext()) {
                        DistrictModel districtModel = (DistrictModel) it.next();
                        if (districtModel.isExpand()) {
                            ExpandableListView expandableListView = PreferredWorkLocationsFragment.access$getBinding$p(this.this$0).districtMap;
                            Intrinsics.checkExpressionValueIsNotNull(keySet, "this");
                            // Example: keys North, South and East with only South flagged give
                            // indexOf 1, so expandGroup(1, true) animates the second group open;
                            // an empty key set opens nothing.
                            expandableListView.expandGroup(CollectionsKt.indexOf((Iterable) keySet, districtModel), true);
                        }
                    }
                }
            }
        }
    }
}
