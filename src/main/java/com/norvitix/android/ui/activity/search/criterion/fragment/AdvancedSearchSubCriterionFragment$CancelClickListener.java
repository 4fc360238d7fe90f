package com.norvitix.android.ui.activity.search.criterion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.AdvancedSearchViewModel;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import unnamed.SubCriterionViewModel;

final class AdvancedSearchSubCriterionFragment$CancelClickListener implements View.OnClickListener {
    private final SubCriterionViewModel viewModel;
    private final AdvancedSearchSubCriterionFragment fragment;

    AdvancedSearchSubCriterionFragment$CancelClickListener(SubCriterionViewModel viewModel, AdvancedSearchSubCriterionFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Cancel also clears the dirty flag, so the host treats the state as settled either way.
        AdvancedSearchViewModel activityViewModel = AdvancedSearchSubCriterionFragment.access$getActivityViewModel(this.fragment);
        if (activityViewModel != null) {
            activityViewModel.dirty = false;
        }
        Intent intent = new Intent();
        Map<String, List<String>> searchCriteria = this.viewModel.searchCriteria;
        // Cancel still returns the current criteria and tags, so the caller can tell it from
        // confirm only by the result code.
        intent.putExtra("searchKey", (Serializable) (searchCriteria instanceof Serializable ? searchCriteria : null));
        List<SearchTag> selectedTags = this.viewModel.selectedTags;
        intent.putExtra("tag", (Serializable) (selectedTags instanceof Serializable ? selectedTags : null));
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // The result is set before going back so that it is in place if going back finishes
            // the activity.
            activity.setResult(2668, intent);
        }
        Activity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }
}
