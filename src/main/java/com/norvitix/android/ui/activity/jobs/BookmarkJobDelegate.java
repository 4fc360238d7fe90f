/*
 * Static helper that sends bookmark and unbookmark requests for a job through the JobManager
 * singleton, and drives one registered AnimationSwitch from elsewhere in the app. The switch is
 * held only through a soft reference, so the garbage collector can clear it under memory pressure.
 * clickBookmarkIcon and cancelBookmark do nothing until setBookmarkIcon has been called, or after
 * the reference is cleared.
 */
package com.norvitix.android.ui.activity.jobs;

import android.view.View;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.JobManager;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

import java.lang.ref.SoftReference;
import java.util.Map;

public class BookmarkJobDelegate {

    /**
     * Static, so only one icon is held for all callers; each setBookmarkIcon call replaces the
     * previous one.
     */
    private static SoftReference<AnimationSwitch> mBookmarkIconWr;

    public static void setBookmarkIcon(AnimationSwitch bookmarkIcon) {
        mBookmarkIconWr = new SoftReference<>(bookmarkIcon);
    }

    /**
     * There are no instances; every member is static.
     */
    private BookmarkJobDelegate() {
    }

    public static void bookmarkJob(int id, Map<String, String> jobInfo) {
        // Both callbacks are empty, so neither the result nor a failure updates the icon or
        // reaches the caller.
        JobManager.getInstance().bookmarkJob(id, jobInfo, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int tag, int statusCode, byte[] rawData, Boolean isAdd) {
            }

            @Override
            public void onFailure(int tag, int errorCode, Exception e, Boolean isAdd) {
            }
        });
    }

    public static void unbookmarkJob(int id, Map<String, String> jobInfo) {
        JobManager.getInstance().unBookmarkJob(id, jobInfo, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int tag, int statusCode, byte[] rawData, Boolean isAdd) {
            }

            @Override
            public void onFailure(int tag, int errorCode, Exception e, Boolean isAdd) {
            }
        });
    }

    public static void clickBookmarkIcon() {
        if (mBookmarkIconWr == null) {
            return;
        }
        // get() returns null once the soft reference has been cleared.
        View mBookmarkIcon = mBookmarkIconWr.get();
        if (mBookmarkIcon == null) {
            return;
        }
        // Fires the icon's own click handling as if the user tapped it.
        mBookmarkIcon.performClick();
    }

    public static void cancelBookmark() {
        if (mBookmarkIconWr == null) {
            return;
        }
        AnimationSwitch mBookmarkIcon = mBookmarkIconWr.get();
        if (mBookmarkIcon == null) {
            return;
        }
        // Only deselects the switch; unlike clickBookmarkIcon, no click listener is run.
        mBookmarkIcon.setSelected(false);

    }
}
