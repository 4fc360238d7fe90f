/*
 * Immutable description of one pager tab: its title, the tag used as cache key and item id, the
 * fragment class to create and its arguments.
 */
package com.norvitix.android.ui.activity.emenu.adapter;

import android.os.Bundle;

public final class ViewPagerTabInfo {

    private final String mTitle;
    private final String mTag;
    private final Class<?> mClss;
    private final Bundle mArgs;

    public ViewPagerTabInfo (String title,String tag, Class<?> clss,Bundle args) {
        mTitle = title;
        mTag = tag;
        mClss = clss;
        // The Bundle is kept as given, so later changes the caller makes to it are seen when the
        // fragment is first created.
        mArgs = args;
    }

    public String getTitle(){
        return mTitle;
    }

    public String getTag () {
        return mTag;
    }

    public Class<?> getClss() {
        return mClss;
    }

    public Bundle getArgs() {
        return mArgs;
    }
}
