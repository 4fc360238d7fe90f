/*
 * Shows quick-action items from the launching intent in a three-column grid, with a close button
 * that finishes the screen. initView reads the parcelable list, wires an adapter whose click
 * listener passes the tapped item to NavigationController, and gives the list to the adapter only
 * when it holds at least eight items. Otherwise the adapter's data is left as it was constructed.
 */
package com.norvitix.android.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.mobile.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.translationheader.HozSpaceItemDecoration;

import java.util.ArrayList;

import unnamed.CommonUtils;

public class NavigationActivity extends NorviTixSuperActivity {

    private HomeQuickActionAdapter adapter;
    private ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> items;

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(com.norvitix.android.R.layout.activity_navigation);

        if (getIntent() != null) {
            // The list is read under the exact key "QuickAcion_Data"; the sender must use the same
            // spelling or items stays null.
            items = getIntent().getExtras().getParcelableArrayList("QuickAcion_Data");
        }

        // 取消。
        findViewById(R.id.activity_navigation_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // List
        RecyclerView recyclerView = findViewById(R.id.activity_navigation_lst);

        // Three columns, so for example nine items fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new HomeQuickActionAdapter(this, true, new ListItemClickListener() {
            @Override
            public void onItemClicked(final Object model) {
                // The cast assumes the adapter hands back ItemModel objects; a null model opens
                // nothing.
                HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = (HomePagePoiModelRoot.HomePagePoiModel.ItemModel) model;
                if (item != null) {
                    NavigationController.INSTANCE.openHomeBlockItem(item, NavigationActivity.this);
                }
            }
        });
        // The 16dp and 10dp spacings are converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new HozSpaceItemDecoration(CommonUtils.dpToPx(this, 16) ,CommonUtils.dpToPx(this, 10)));
        recyclerView.setAdapter(adapter);

        // With fewer than eight items, or none, mDatas is not replaced; seven items, for example,
        // are never shown. notifyDataSetChanged redraws the grid after the swap.
        if (items != null && items.size() >= 8) {
            adapter.mDatas = items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
