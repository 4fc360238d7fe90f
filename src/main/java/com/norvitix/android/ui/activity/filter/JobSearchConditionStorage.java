/*
 * Holds one JobSearchConditionMemento so a set of job search conditions can be kept and handed
 * back later.
 */
package com.norvitix.android.ui.activity.filter;

public class JobSearchConditionStorage {
    private JobSearchConditionMemento mSearchConditionMemento;

    /**
     * Leaves the memento null until setSearchConditionMemento is called.
     */
    public JobSearchConditionStorage() {
    }

    public JobSearchConditionStorage(JobSearchConditionMemento searchConditionMemento) {
        mSearchConditionMemento = searchConditionMemento;
    }

    public JobSearchConditionMemento getSearchConditionMemento() {
        return mSearchConditionMemento;
    }

    public void setSearchConditionMemento(JobSearchConditionMemento searchConditionMemento) {
        this.mSearchConditionMemento = searchConditionMemento;
    }
}
