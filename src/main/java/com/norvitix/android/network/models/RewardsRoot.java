/*
 * Plain holder for a point total, a list of rewards and its paging details.
 */
package com.norvitix.android.network.models;

import java.util.ArrayList;

public class RewardsRoot {
    public int pointCount;
    public ArrayList<PointsRoot.Reward> data;
    public Paging paging;

    public class Paging {
        public int startAt;
        public int rows;
        public int count;
    }
}
