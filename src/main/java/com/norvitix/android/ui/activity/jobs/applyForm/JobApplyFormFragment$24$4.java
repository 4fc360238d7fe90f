package com.norvitix.android.ui.activity.jobs.applyForm;

import java.util.Comparator;

import unnamed.probe;

final class JobApplyFormFragment$24$4 implements Comparator {
    JobApplyFormFragment$24$4() {
    }

    /**
     * Ascending by the pos value copied from PhotoModel; a null on either side compares equal, and
     * the stable sort keeps them in place.
     */
    public final int compare(Object obj, Object obj2) {
        probe first = (probe) obj;
        probe second = (probe) obj2;
        if (!(first == null || second == null)) {
            if (first.MediaBrowserCompat$ItemReceiver > second.MediaBrowserCompat$ItemReceiver) {
                return 1;
            }
            if (first.MediaBrowserCompat$ItemReceiver < second.MediaBrowserCompat$ItemReceiver) {
                return -1;
            }
        }
        return 0;
    }
}
