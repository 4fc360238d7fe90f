package com.norvitix.android.network.models;

/** Whether push notifications are on for this guest device. */
public class StatusModel {
    public boolean isEnabled;
}
