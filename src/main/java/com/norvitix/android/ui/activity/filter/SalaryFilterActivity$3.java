package com.norvitix.android.ui.activity.filter;

import com.norvitix.android.network.IResponseHandler;

final class SalaryFilterActivity$3 implements IResponseHandler {
    private SalaryFilterActivity activity;

    SalaryFilterActivity$3(SalaryFilterActivity filterActivity) {
        activity = filterActivity;
    }

    @Override
    public final void onSuccess(int statusCode, int requestId, byte[] rawData, Object parsedData) {
        Integer resultCount = (Integer) parsedData;
        // A finishing activity is left alone. A null count leaves the button and spinner
        // unchanged.
        if (!activity.isFinishing() && resultCount != null) {
            activity.setResultCount(resultCount);
            activity.setLoading(false);
        }
    }

    @Override
    public final void onFailure(int statusCode, int requestId, Exception e, Object parsedData) {
        if (!activity.isFinishing()) {
            // -1 restores the plain search label with the button enabled.
            activity.setResultCount(-1);
            activity.setLoading(false);
        }
    }
}
