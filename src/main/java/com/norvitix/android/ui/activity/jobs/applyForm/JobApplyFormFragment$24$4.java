package com.norvitix.android.ui.activity.jobs.applyForm;

import java.util.Comparator;

import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;

final class JobApplyFormFragment$24$4 implements Comparator {
    JobApplyFormFragment$24$4() {
    }

    /**
     * Ascending by the pos value copied from PhotoModel; a null on either side compares equal, and
     * the stable sort keeps them in place.
     */
    public final int compare(Object obj, Object obj2) {
        PhotoItem first = (PhotoItem) obj;
        PhotoItem second = (PhotoItem) obj2;
        if (!(first == null || second == null)) {
            if (first.getSortOrder() > second.getSortOrder()) {
                return 1;
            }
            if (first.getSortOrder() < second.getSortOrder()) {
                return -1;
            }
        }
        return 0;
    }
}
