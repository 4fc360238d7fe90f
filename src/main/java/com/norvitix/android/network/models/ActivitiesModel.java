/*
 * Holds a list of ActivityModel results with an untyped tag object that callers set and read back;
 * both start as null.
 */
package com.norvitix.android.network.models;

import java.util.List;

public class ActivitiesModel {
    private List<ActivityModel> results;
    private Object tag;

    public List<ActivityModel> getResults() {
        return results;
    }

    public void setResults(List<ActivityModel> results) {
        this.results = results;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
