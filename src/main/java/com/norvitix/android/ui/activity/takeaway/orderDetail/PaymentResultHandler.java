/*
 * Parses the semicolon-separated result string from the payment bridge and acts on the fragment
 * according to its resultStatus value. Each parameter carries its value between braces, and only
 * resultStatus is used. Two groups of status codes lead to onPaymentSuccess, and everything else
 * cancels the order through the gateway cancel API and shows a toast.
 */
package com.norvitix.android.ui.activity.takeaway.orderDetail;

import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.manager.TakeAwayManager;

import unnamed.PaymentBridge;

class PaymentResultHandler implements PaymentBridge.PaymentCallback {
    final TakeawayCheckoutOrderDetailFragment fragment;

    PaymentResultHandler(TakeawayCheckoutOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        if (!fragment.isActive()) {
            return;
        }
        String resultStatus = "";

        // A null result becomes empty, which splits into one empty parameter and leaves
        // resultStatus empty, so it reaches the final failure branch.
        result = result == null ? "" : result;
        String[] resultParams = result.split(";");
        for (int i = 0; i < resultParams.length; i++) {
            String resultParam = resultParams[i];
            // indexOf returns -1 when a brace is missing, which makes valueStart 0. For
            // "resultStatus={9000}" valueStart is 14 and valueEnd is 18, which gives "9000".
            int valueStart = resultParam.indexOf("{") + 1;
            int valueEnd = resultParam.indexOf("}");
            // Skip parameters without a "{...}" value, e.g. the empty one left by a null or empty result
            if (valueEnd < valueStart) {
                continue;
            }
            String resultValue = resultParam.substring(valueStart, valueEnd);

            if (resultParam.contains("resultStatus=")) {
                resultStatus = resultValue;
            } else if (resultParam.contains("result=")) {

            } else if (resultParam.contains("memo=")) {

            }
        }

        // contains() matches the code anywhere in the value, and the branches are tried top to
        // bottom, so a value holding both 9000 and 6001 counts as success.
        if (resultStatus.contains("9000")) {
            fragment.onPaymentSuccess();
        } else if (resultStatus.contains("8000") || resultStatus.contains("6004")) {
            fragment.onPaymentSuccess();
        } else if (resultStatus.contains("6001")) {
            TakeawayCheckoutOrderDetailFragment.cancelOrder(fragment, fragment.getOrderNumber(),
                    TakeAwayManager.TakeAwayApiMethod.gatewayCancelOrder);
            Toast.makeText(fragment.getContext(), R.string.takeaway_status_cancelled, Toast.LENGTH_SHORT).show();
        } else if (resultStatus.contains("6002")) {
            TakeawayCheckoutOrderDetailFragment.cancelOrder(fragment, fragment.getOrderNumber(),
                    TakeAwayManager.TakeAwayApiMethod.gatewayCancelOrder);
            Toast.makeText(fragment.getContext(), "6002 connection error", Toast.LENGTH_SHORT).show();
        } else {
            // others are treated as failed
            TakeawayCheckoutOrderDetailFragment.cancelOrder(fragment, fragment.getOrderNumber(),
                    TakeAwayManager.TakeAwayApiMethod.gatewayCancelOrder);
            Toast.makeText(fragment.getContext(), R.string.takeaway_payment_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        // Hides the loading view as soon as the bridge reports the start, before any result
        // arrives.
        fragment.showLoadingView(View.GONE);
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }
}
