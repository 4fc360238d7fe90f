/*
 * Names the notifications posted through NotificationCenterUtil; each constant's enum name is the
 * broadcast action string.
 */
package com.norvitix.mpsdk.utils

enum class NotificationType(name: String) {
    MPSDKReceivedNewRouteNotification("MPSDKReceivedNewRouteNotification"),
    MPSDKUserLoggedInNotification("MPSDKUserLoggedInNotification"),
    MPSDKLanguageChangedNotification("MPSDKLanguageChangedNotification");
}
