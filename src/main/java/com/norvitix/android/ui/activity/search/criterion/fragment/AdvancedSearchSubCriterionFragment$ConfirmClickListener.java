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

final class AdvancedSearchSubCriterionFragment$ConfirmClickListener implements View.OnClickListener {
    private final SubCriterionViewModel viewModel;
    private final AdvancedSearchSubCriterionFragment fragment;

    AdvancedSearchSubCriterionFragment$ConfirmClickListener(SubCriterionViewModel viewModel, AdvancedSearchSubCriterionFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Clears the activity's dirty flag before leaving. The flag is left as is if the fragment
        // is detached.
        AdvancedSearchViewModel activityViewModel = AdvancedSearchSubCriterionFragment.access$getActivityViewModel(this.fragment);
        if (activityViewModel != null) {
            activityViewModel.dirty = false;
        }
        Intent intent = new Intent();
        Map<String, List<String>> searchCriteria = this.viewModel.searchCriteria;
        // Non-Serializable criteria or tags are sent as null extras.
        intent.putExtra("searchKey", (Serializable) (searchCriteria instanceof Serializable ? searchCriteria : null));
        List<SearchTag> selectedTags = this.viewModel.selectedTags;
        intent.putExtra("tag", (Serializable) (selectedTags instanceof Serializable ? selectedTags : null));
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK. The result is set before going back so that it is in place
            // if going back finishes the activity.
            activity.setResult(-1, intent);
        }
        Activity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }
}
