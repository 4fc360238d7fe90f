/*
 * Lists the POIs passed in the arguments so the user can pick one, marking the entry whose poiId
 * matches the current POI. loadData builds one VoucherPoiSelectionItem per non-null POI, and all
 * items share a single click listener. A click returns the tagged PoiModel under poiModel with
 * RESULT_OK and finishes the activity.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;

import java.util.List;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.VoucherPoiSelectionItem;

public class VoucherPoiSelectionFragment extends NorviTixSuperFragment {
    private RecyclerView poiListView;

    public static final String KEY_POI_LIST = "poiList";
    public static final String KEY_VOUCHER_ORDER_PREVIEW_MODEL = "voucherOrderPreviewModel";

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_poi_selecton;
    }

    @Override
    public void initView() {
        if (getContext() == null) {
            return;
        }
        poiListView = rootView.findViewById(R.id.poi_list);
        poiListView.setLayoutManager(new LinearLayoutManager(getContext()));
        poiListView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void loadData() {
        Bundle arguments = getArguments();
        // Missing arguments, or an absent or empty list, leave the list without an adapter, so
        // nothing is shown.
        if (arguments == null) {
            return;
        }

        List<PoiModel> poiList = arguments.getParcelableArrayList(KEY_POI_LIST);

        if (poiList == null || poiList.size() == 0) {
            return;
        }

        final PoiModel currentPoi = arguments.getParcelable("poiModel");

        NorviTixRecyclerViewAdapter adapter = new NorviTixRecyclerViewAdapter();
        View.OnClickListener onClickListener = v -> {
            // The tag is expected to hold the row's PoiModel and is type-checked before the cast,
            // so clicks on views without one are ignored.
            if (getActivity() != null && v.getTag() instanceof PoiModel) {
                Intent intent = new Intent();
                intent.putExtra("poiModel", (Parcelable) v.getTag());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        };

        for (PoiModel poi : poiList) {
            if (poi != null) {
                // Selection compares only poiId, so every entry sharing the current POI's id is
                // marked; for example, two entries with id 7 are both selected.
                boolean isSelected = currentPoi != null && currentPoi.poiId == poi.poiId;
                adapter.add(new VoucherPoiSelectionItem(poi, onClickListener, isSelected));
            }
        }
        poiListView.setAdapter(adapter);
    }
}
