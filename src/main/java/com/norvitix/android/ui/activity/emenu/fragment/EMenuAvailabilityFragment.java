/*
 * Lists the available times, one row per day. initView attaches an empty adapter with a vertical
 * layout, and loadData then reads an AvailableTimeInfoModel from the "time_model" argument. It
 * adds an AvailableTimeViewItem for each day that has a display string and at least one time.
 * Because updateAdapter uses mAdapter, initView must run before loadData.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.AvailableTimeInfoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.emenu.item.AvailableTimeViewItem;

public class EMenuAvailabilityFragment extends NorviTixSuperFragment {

  private AvailableTimeInfoModel model;

  private RecyclerView mRecyclerView;
  private NorviTixRecyclerViewAdapter mAdapter;

  @Override
  public int getRootViewLayoutId() {
    return R.layout.fragment_e_menu_availability;
  }

  @Override
  public void initView() {

    mRecyclerView = (RecyclerView) rootView.findViewById(R.id.emenu_availability_list);
    mAdapter = new NorviTixRecyclerViewAdapter();
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
  }

  @Override
  public void loadData() {

    // With no arguments, or no "time_model" entry, nothing is added and the list stays empty.
    if(getArguments() != null) {
      model = getArguments().getParcelable("time_model");
      updateAdapter();
    }
  }

  private void updateAdapter() {

    if(model != null) {
      // model.days must not be null, and each day that has a display string must have a non-null
      // times list.
      for (AvailableTimeInfoModel.DayModel dayModel : model.days) {
        if(dayModel.dateDisplayString != null) {
          if(dayModel.times.size() > 0) {
            // Items are appended without clearing the adapter, so each call adds a new set of
            // rows.
            mAdapter.add(new AvailableTimeViewItem(dayModel.dateDisplayString ,dayModel.times,dayModel.isCurrent));
          }
        }
      }
    }
  }
}
