/*
 * Builds the category list from the "menus_list" parcel: a header with the menu name, one row per
 * category, and a trailing empty spacer item. Tapping a row sets RESULT_OK on the host activity
 * with a "position" extra, which is the index of that category's first item in a flat list of all
 * items. It then calls onBackPressed. initView must run before loadData, because loadData adds
 * rows to the adapter that initView creates.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.HashMap;

import unnamed.CategoryHeaderItem;
import com.norvitix.android.ui.activity.emenu.activity.CategoryListPojo;
import com.norvitix.android.ui.activity.emenu.item.CategoryListViewItem;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;

/**
 * This fragment lets the user pick a menu category.
 */
public class EMenuCategoryListingFragment extends NorviTixSuperFragment {

    private MultiTypeAdapter adapter;
    /**
     * Maps a category id to the sum of item counts of the categories before it. If two categories
     * share an id, the later put wins, and both rows then report the later start.
     */
    private HashMap<Integer, Integer> positionByCategoryId = new HashMap<>();

    @Override
    public void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        if (getArguments() == null) {
            return;
        }

        // If the arguments lack "menus_list", menuList is null and the next line throws.
        CategoryListPojo menuList = getArguments().getParcelable("menus_list");
        adapter.addItem(new CategoryHeaderItem(menuList.name));

        // Positions count items only, ignoring the header and rows. For example, counts 3, 5 and 2
        // give starts 0, 3 and 8.
        int startPosition = 0;
        for (final CategoryListPojo.CategoryPojo category : menuList.categories) {
            positionByCategoryId.put(category.itemCategoryId, startPosition);
            adapter.addItem(new CategoryListViewItem(category.name, category.itemSize, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The position is looked up in the map when the row is clicked, so a later
                    // duplicate id changes what an earlier row returns.
                    bundle.putInt("position", positionByCategoryId.get(category.itemCategoryId));
                    intent.putExtras(bundle);
                    // The result is set before onBackPressed so that it is attached when the
                    // screen is left.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                }
            }));
            startPosition += category.itemSize;
        }
        adapter.addItem(new NorviTixRecyclerViewEmptyItem(60, true));
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_emenu_category_list;
    }
}
