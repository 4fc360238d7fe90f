/*
 * Comparator that orders upload photo items by photoPosition in ascending order, returning -1, 0
 * or 1. Equal positions compare as 0. Both arguments must be UploadPhotoItem.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import com.norvitix.android.ui.viewmodel.UploadPhotoItem;

import java.util.Comparator;

final class CreateReviewFragment$4 implements Comparator {
    CreateReviewFragment$4() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        UploadPhotoItem first = (UploadPhotoItem) lhs;
        UploadPhotoItem second = (UploadPhotoItem) rhs;
        if (first.photoPosition <= second.photoPosition) {
            return first.photoPosition < second.photoPosition ? -1 : 0;
        }
        return 1;
    }
}
