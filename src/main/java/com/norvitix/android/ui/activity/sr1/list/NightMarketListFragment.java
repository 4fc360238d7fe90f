/*
 * A SpListFragment that reports filter bar type 8 and can count the selected child views in its
 * list container.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.view.View;
import android.view.ViewGroup;

public final class NightMarketListFragment extends SpListFragment {
    private static final int SPAN_COUNT = 3;
    private ViewGroup listContainer;
    /**
     * Counts the direct children of listContainer whose selected state is set, skipping null
     * entries; with no children it returns 0.
     */
    private int countSelectedChildren(){
        int count = 0;
        for(int i = 0, childCount = listContainer.getChildCount(); i < childCount; i++){
            View view = listContainer.getChildAt(i);
            if(view == null){
                continue;
            }
            if(view.isSelected()){
                count++;
            }
        }
        return count;
    }
    @Override
    protected int getFilterBarType() {
        return 8;
    }
}
