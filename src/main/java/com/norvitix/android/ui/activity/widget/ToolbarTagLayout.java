package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tab row for a toolbar that is not bound to a ViewPager: the tabs are given as tags and a tap
 * selects the tapped tag and reports it.
 */
public class ToolbarTagLayout extends SlidingTabLayout {

    public interface TextColorizer extends SlidingTabLayout.TextColorizer {
    }

    public interface OnTabClickListener {
        void onTabClick(int position, View tab);
    }

    public ToolbarTagLayout(Context context) {
        super(context);
    }

    public ToolbarTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(String[] tags, int selected) {
        populateTabs(tags, selected);
    }

    public void setOnTabClickListener(final OnTabClickListener listener) {
        super.setOnTabClickListener(listener == null ? null : new SlidingTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position, View tab) {
                listener.onTabClick(position, tab);
            }
        });
    }
}
