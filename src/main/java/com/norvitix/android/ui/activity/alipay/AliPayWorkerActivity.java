/*
 * Reads Alipay order parameters from the launching intent, starts a payment through AliPayHandler,
 * and hands the outcome back to the caller as an activity result. initView takes the parcelable
 * order model from the extras, finishes at once if no parameters are found, and otherwise builds
 * one handler whose callback splits the returned string into result, status and memo, picks a
 * result code from the status and finishes. onResume is passed on to the handler, and
 * showPayMessage shows the handler's message as a toast.
 */
package com.norvitix.android.ui.activity.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.sdk.app.EnvUtils;
import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.belritec.util.Log;

import unnamed.AliPayHandler;
import unnamed.StringUtils;

/**
 * <h>AliPayWorkerActivity</h>
 * This is a worker Activity to start payTask for Alipay Processing
 */
public class AliPayWorkerActivity extends NorviTixSuperActivity {

    public static final int RESULT_NETWORK_ERROR = 12315;
    public static final int RESULT_PENDING = 34535;
    public static final int RESULT_FAILED = 3436435;

    /**
     * Starts as an empty string, so a missing model, missing alipayData or failed read all end in
     * the early finish below.
     */
    private String alipayParameters = "";
    private AliPayHandler payTask = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ali_pay_worker);

        // The environment is switched before the handler is built and started, so a staging build
        // pays in the sandbox.
        if (getResources().getBoolean(R.bool.is_staging)) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        VoucherOrderResultModel orderModel = null;

        if (getIntent() != null && getIntent().getExtras() != null) {
            orderModel = getIntent().getExtras().getParcelable("orderModel");
        }

        // Any exception while reading the nested fields is only logged, and the parameters stay
        // empty.
        try {
            if (orderModel != null && orderModel.alipayData != null) {
                alipayParameters = orderModel.alipayData.parameters;
            }
        } catch (Exception e) {
            Log.e("Error" , e);
        }

        // Finishing without setResult hands the caller Android's default RESULT_CANCELED with no
        // data.
        if (StringUtils.isEmpty(alipayParameters)) {
            finish();
            return;
        }

        // The handler is built only when none exists, so a second initView on the same instance
        // reuses it.
        if (payTask == null) {
            payTask = new AliPayHandler(AliPayWorkerActivity.this, new AliPayHandler.Callback() {
                @Override
                public void onResult(String result) {

                    // A null result becomes empty, no part matches, all three extras are empty and
                    // the code falls through to RESULT_FAILED.
                    String strResult = result == null ? "" : result;

                    String[] resultParams = strResult.split(";");

                    String resultValue = "";
                    String resultStatus = "";
                    String memo = "";

                    // each part looks like name={value}
                    for (int i = 0; i < resultParams.length; i++) {
                        String tmpStr = resultParams[i];

                        // Parts without both braces are skipped; the value runs to the last
                        // closing brace so nested braces stay whole.
                        int start = tmpStr.indexOf("{");
                        int end = tmpStr.lastIndexOf("}");
                        if (start < 0 || end <= start) {
                            continue;
                        }
                        String key = tmpStr.substring(start + 1, end);

                        if (tmpStr.contains("resultStatus=")) {
                            resultStatus = key;
                        } else if (tmpStr.contains("result=")) {
                            resultValue = key;
                        } else if (tmpStr.contains("memo=")) {
                            memo = key;
                        }

                    }

                    Intent intent = new Intent();
                    intent.putExtra("result", resultValue);
                    intent.putExtra("status", resultStatus);
                    intent.putExtra("memo", memo);

                    // Status codes are matched with contains and tested in this order, so the
                    // first branch that matches wins; for example
                    // "resultStatus={6001};memo={};result={}" gives status "6001" and
                    // RESULT_CANCELED.
                    if (resultStatus.contains("9000")) {
                        setResult(Activity.RESULT_OK, intent);
                    } else if (resultStatus.contains("8000") || resultStatus.contains("6004")) {
                        setResult(RESULT_PENDING, intent);
                    } else if (resultStatus.contains("6001")) {
                        setResult(Activity.RESULT_CANCELED, intent);
                    } else if (resultStatus.contains("6002")) {
                        setResult(RESULT_NETWORK_ERROR, intent);
                    } else {
                        setResult(RESULT_FAILED, intent);
                    }
                    finish();
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }

                @Override
                public void onStart() {
                }

            });
        }

        payTask.startPay(alipayParameters, true);
    }

    public void showPayMessage(){
        // Does nothing until initView has built the handler.
        if(payTask == null) return;
        Toast toast = Toast.makeText(this,payTask.getPayMessage(this),Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        if(payTask != null){
            payTask.onResume();
        }
    }
}
