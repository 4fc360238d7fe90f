/*
 * Plain data holder for a failed order submission: reason code, message, success flag and
 * exception details.
 */
package com.norvitix.android.network;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;

import java.util.List;

public class SubmitOrderFailedModel {

    public int reasonCode;
    public String message;
    public boolean success;
    public List<TakeAwayCheckOutModel.ExceptionDetailModel> detail;
}
