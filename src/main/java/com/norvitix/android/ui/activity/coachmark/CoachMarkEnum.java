/*
 * Each constant describes one coach mark: the string resource it shows, a unique key, and a signed
 * margin. The key is a fragment's fully qualified class name plus a suffix.
 */
package com.norvitix.android.ui.activity.coachmark;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.FilterBarFragment;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

public enum CoachMarkEnum {

    FILTER_BAR_COACH_MARK(R.string.coach_mark_filter,
            FilterBarFragment.class.getName() + "_FILTER_BAR", -6),
    TIME_PICKER_COACH_MARK(R.string.coach_mark_select_booking_time_here,
            FilterBarFragment.class.getName() + "_TIME_PICKER", -6),
    BOOKMARK_COACH_MARK(R.string.coach_mark_bookmark_restaurant,
            Sr1ListFragment.class.getName() + "_BOOKMARK", 6);

    public int mStringId;
    public String mKey;
    public int mMargin;

    /**
     * Values are stored exactly as given. The two filter-bar entries share a class-name prefix and
     * differ only by suffix. Their margin is -6, while the bookmark entry uses 6.
     */
    CoachMarkEnum(int stringId, String key, int leftOrRightMargin) {
        mStringId = stringId;
        mKey = key;
        mMargin = leftOrRightMargin;
    }
}
