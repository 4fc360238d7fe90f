/*
 * Fragment that shows review items or recommended dishes in a vertical list. initView picks the
 * data source from the arguments: an itemDataList is shown as given, together with the multiple
 * string, while a dishData list is copied with a header row prepended. getAdapter exposes the
 * resulting adapter to callers.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RecommendedDishRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpacingItemDecoration;

public class ReviewItemFragment extends NorviTixSuperFragment {

    private ReviewItemAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SpacingItemDecoration spacingDecoration;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_review_recommended_dish;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recommended_dish_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        List mDishDataList = new ArrayList<>();
        // Specify an adapter
        Bundle bundle = getArguments();
        // itemDataList takes priority over dishData; if neither is present, adapter stays null and
        // the list gets no adapter.
        if (getArguments().getParcelableArrayList("itemDataList") != null) {
            mDishDataList.addAll(getArguments().getParcelableArrayList("itemDataList"));
            adapter = new ReviewItemAdapter(getContext(), mDishDataList, bundle.getString("multiple"));
        } else if (getArguments().getParcelableArrayList("dishData") != null) {
            ArrayList dishDataArrayList = new ArrayList<>(getArguments().getParcelableArrayList("dishData"));
            // add header in here

            RecommendedDishRoot.RecommendedDish dish = new RecommendedDishRoot.RecommendedDish();
            // Type -1 marks the header row. It is inserted at index 0 of a copy of the list taken
            // from the arguments, so it comes before every dish.
            dish.setType(-1);
            dishDataArrayList.add(0, dish);
            adapter = new ReviewItemAdapter(getActivity(), dishDataArrayList);
        }

        spacingDecoration = new SpacingItemDecoration(0, 1, 0, 1, true, getActivity());
        recyclerView.addItemDecoration(spacingDecoration);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing to load here, because all data comes from the arguments in initView.
     */
    @Override
    public void loadData() {

    }

    /**
     * Null until initView has run, and also when the arguments held neither list.
     */
    public ReviewItemAdapter getAdapter() {
        return adapter;
    }

}
