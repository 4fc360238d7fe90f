package com.norvitix.android.ui.activity.sr2;

import android.view.View;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.PoiModel;

/**
 * Bound to one poi. It passes that poi's id, not the fragment's current model id, to the region
 * manager.
 */
final class Sr2Fragment$25 implements View.OnClickListener {
    private Sr2Fragment fragment;
    private PoiModel poi;
    Sr2Fragment$25(Sr2Fragment fragment, PoiModel poi) {
        this.fragment = fragment;
        this.poi = poi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegionManager.getInstance(this.fragment.getActivity()).openReportPoiUrl(this.fragment.getActivity(), Sr2Fragment.getRegionId(this.fragment), this.poi.poiId);
    }
}
