/*
 * Carries one integer review status, which starts at 2 unless assigned.
 */
package com.norvitix.android.network.models;

public class SubmitReviewResultModel {

    public int reviewStatus = 2;
}
