/*
 * Single-constant stopwatch shared process-wide. markStart records the time, and isTimedOut is
 * true once more than the given milliseconds have passed.
 */
package com.telrilor.mobilepayments.softposkernel.model;

public enum TimeoutTimer {
    TIMEOUT;
    public long startTime;

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public boolean isTimedOut(long timeout) {
        return ((System.currentTimeMillis() - startTime) > timeout);
    }

    public static TimeoutTimer[] getAll(){
        return new TimeoutTimer[]{
                TIMEOUT};
    }
}
