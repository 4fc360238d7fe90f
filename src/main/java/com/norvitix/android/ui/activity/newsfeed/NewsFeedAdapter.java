/*
 * Feed adapter that can fill itself with placeholder stub items while real content loads. Its data
 * count leaves out the shown stubs and a leading find-friends row.
 */
package com.norvitix.android.ui.activity.newsfeed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;

public class NewsFeedAdapter extends NorviTixRecyclerViewAdapter {

    private ArrayList<NorviTixRecyclerViewItem> stubList = new ArrayList<>();
    private boolean mIsStubbed = false;

    public NewsFeedAdapter(int stubCount) {
        addViewStub(stubCount);
    }

    /**
     * Appends stubCount new placeholders to the stub list; zero or a negative count adds none.
     */
    public void addViewStub(int stubCount) {
        while (stubCount > 0) {
            stubList.add(new NewsFeedViewStubItem());
            stubCount--;
        }
    }

    /**
     * Adds the stub items to the display list and marks them as shown, which is the state
     * getDataCount and removeViewStub check.
     */
    public void showViewStub() {
        addAll((java.util.List<NorviTixRecyclerViewItem>) stubList);
        notifyItemRangeChanged(0, stubList.size());
        mIsStubbed = true;
    }

    /**
     * The list is cleared only when stubs exist and are shown; the flag is reset either way, so a
     * second call does nothing.
     */
    public void removeViewStub() {
        if (stubList.size() > 0 && mIsStubbed) {
            clearAll();
            notifyItemRangeRemoved(0, stubList.size());
        }
        mIsStubbed = false;
    }

    @Override
    public int getDataCount() {
        // Subtracts from the base count. For example, a base count of 8 with a find-friends first
        // item and 5 shown stubs gives 8 - 1 - 5 = 2.
        int stubSize = 0;
        if (getDisplayList().size() > 0 && getDisplayList().get(0) instanceof NewsFeedFindFriendsViewItem) {
            stubSize++;
        }

        if (mIsStubbed) {
            stubSize += stubList.size();
        }

        return super.getDataCount() - stubSize;
    }

    public interface VisibilityListener {
        void initItem();

        void setActiveItem();

        void deactivateItem();

        void releaseItem();
    }
}
