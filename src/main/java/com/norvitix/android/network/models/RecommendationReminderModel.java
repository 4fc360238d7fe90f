/*
 * Carries one flag that tells whether a reminder should be shown.
 */
package com.norvitix.android.network.models;

public class RecommendationReminderModel {

    public boolean shouldShowReminder;

}
