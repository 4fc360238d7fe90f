/*
 * Plain request body carrying device and app details and an IsEnabled flag for switching guest
 * notifications.
 */
package com.norvitix.android.network.models;

public class ChangeGuestNotificationStatusRequestModel {
    public String MacAddress;
    public String DeviceToken;
    public int DeviceTypeId;
    public int RegionId;
    public String DeviceModelName;
    public String OSVersion;
    public String AppType;
    public String AppVersion;
    public boolean IsEnabled;
}
