package com.norvitix.android.network.models;

/** The answer of UserPrefManager.getUserUpcomingServiceCount; its callers read none of its fields. */
public class UserUpcomingServiceCountResponseModel {
}
