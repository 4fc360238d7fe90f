/*
 * Shows the special-listing categories passed in the fragment arguments in a RecyclerView and
 * hands them back to the hosting activity as a result. loadData reads the "listingCategories" list
 * into the adapter built in initView, so initView must run first or the adapter is still null. The
 * submit button returns result code 2668, while any options-menu selection returns
 * RESULT_CANCELED. Both results carry the same category list and the original
 * "listingCategoriesTitle".
 */
package com.norvitix.android.ui.activity.filter.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.MealFilterCategoryAdapter;

public class SpecialListingsFilterCategoryFragment extends NorviTixSuperFragment {

    private List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories;
    private MealFilterCategoryAdapter categoryAdapter;

    public SpecialListingsFilterCategoryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's options menu callbacks below are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.recycle_view_layout;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        categoryAdapter = new MealFilterCategoryAdapter(getActivity());
        recyclerView.setAdapter(categoryAdapter);

        // Submit is the only path that reports an update; the options menu always reports a
        // cancel.
        rootView.findViewById(R.id.submit).setOnClickListener(view -> finishWithResult(true));
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            categories = getArguments().getParcelableArrayList("listingCategories");
            // A null or empty list leaves the adapter untouched, but the field still holds that
            // value and is returned as-is on finish.
            if (categories != null && !categories.isEmpty()) {
                categoryAdapter.setCategories(categories);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_continue_and_search, menu);
        MenuItem menuItem = menu.getItem(0);
        // Hides the first inflated item, leaving the rest of the menu visible.
        menuItem.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up button, closes the screen as a cancel before
        // the default handling runs.
        finishWithResult(false);
        return super.onOptionsItemSelected(item);
    }


    private void finishWithResult(boolean update) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // getParcelableArrayList yields an ArrayList, so the cast holds; a null list is stored as
        // null.
        bundle.putParcelableArrayList("listingCategories", (ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category>) categories);
        if (getArguments() != null) {
            bundle.putString("listingCategoriesTitle", getArguments().getString("listingCategoriesTitle"));
        }
        intent.putExtras(bundle);
        getActivity().setResult(update ? 2668 : Activity.RESULT_CANCELED, intent);
        // Closing through onBackPressed lets the activity deliver the result set just above.
        getActivity().onBackPressed();
    }

}
