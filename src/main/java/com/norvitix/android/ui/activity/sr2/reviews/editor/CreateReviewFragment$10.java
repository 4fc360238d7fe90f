/*
 * Reacts to a new choice in the review editor's dining-method radio group. It stores a numeric
 * method code on the fragment, shows or hides the no-spend overlay in the matching option view,
 * and enables or disables the spending field. It then flags unsaved changes when no review is
 * loaded or the code differs from the loaded review's. Finally it asks the fragment to refresh its
 * dining-method UI.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvitix.android.R;

final class CreateReviewFragment$10 implements RadioGroup.OnCheckedChangeListener {
    private CreateReviewFragment fragment;

    CreateReviewFragment$10(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        CreateReviewFragment.onContentChanged(this.fragment);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // The checked button is looked up inside the fragment's radio container and switched on by
        // id. The codes are: delivery 3, dining in 1, takeaway 2, no experience 0. An id outside
        // these four leaves selectedDiningMethod unchanged.
        switch (((RadioButton) CreateReviewFragment.getRadioContainer(this.fragment).findViewById(checkedRadioButtonId)).getId()) {
            case R.id.delivery:
                this.fragment.selectedDiningMethod = 3;
                CreateReviewFragment.getDeliveryView(this.fragment).findViewById(R.id.no_spend_layer).setVisibility(View.GONE);
                this.fragment.spendingEdit.setEnabled(true);
                break;
            case R.id.dining_in:
                this.fragment.selectedDiningMethod = 1;
                CreateReviewFragment.getDiningInView(this.fragment).findViewById(R.id.no_spend_layer).setVisibility(View.GONE);
                this.fragment.spendingEdit.setEnabled(true);
                break;
            case R.id.noexp:
                this.fragment.selectedDiningMethod = 0;
                CreateReviewFragment.getNoExpView(this.fragment).findViewById(R.id.no_spend_layer).setVisibility(View.VISIBLE);
                this.fragment.spendingEdit.setEnabled(false);
                // With no experience there is no spend, so the field is emptied as well as
                // disabled.
                this.fragment.spendingEdit.setText("");
                break;
            case R.id.takeaway:
                this.fragment.selectedDiningMethod = 2;
                CreateReviewFragment.getTakeawayView(this.fragment).findViewById(R.id.no_spend_layer).setVisibility(View.GONE);
                this.fragment.spendingEdit.setEnabled(true);
                break;
            default:
                break;
        }
        CreateReviewFragment createReviewFragment = this.fragment;
        // Example: when editing a review whose diningMethod is 2, picking takeaway leaves
        // hasChanges as it was, while picking delivery (3) sets it. With no loaded review, any
        // pick sets it.
        if (createReviewFragment.reviewModel == null || createReviewFragment.selectedDiningMethod != createReviewFragment.reviewModel.diningMethod) {
            createReviewFragment.context.hasChanges = true;
        }
        createReviewFragment.updateDiningMethodUi();
    }
}
