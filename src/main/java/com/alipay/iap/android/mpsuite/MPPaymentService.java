/*
 * Bridges mini-program pay requests to a registered real payment service and also accepts results
 * delivered as a "PAYMENT_RESULT" broadcast. pay marks the shared state param as in progress,
 * pushes it to MPSuiteStateManager, registers the receiver once and stores a wrapping MPCallback
 * on that param. A broadcast with code 4000, 6001, 8000 or 9000 becomes a PaymentResult sent
 * through the callback of the state param the manager returns. On resume, PaymentValidator checks
 * that the started payment was answered by either path and pops the state, and serviceEnded
 * unregisters the receiver.
 */
package com.alipay.iap.android.mpsuite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alipay.iap.android.mpsuite.validation.MPSuiteErrorCollector;
import com.alipay.iap.android.mpsuite.validation.MPSuiteStateManager;
import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.payment.PaymentRequest;
import com.alipay.iap.android.wallet.acl.payment.PaymentResult;
import com.alipay.iap.android.wallet.acl.payment.PaymentService;

public class MPPaymentService implements MPBaseService<PaymentService>, PaymentService {
    /**
     * A sender must use this action and put the code under RESULT_CODE as a string extra.
     */
    public final static String PAYMENT_ACTION = "PAYMENT_RESULT";
    public final static String RESULT_CODE = "payment_result_code";
    /**
     * Prevents registering the receiver twice; serviceEnded resets it so the next pay registers
     * again.
     */
    private boolean isBroadcastInit = false;

    /**
     * One instance is reused for every pay call on this service; setInPaymentProcess resets its
     * flags each time.
     */
    private PaymentServiceStateParam paymentServiceParam = new PaymentServiceStateParam();

    public class PaymentServiceStateParam implements MPBaseService.StateParam{
        public MPCallback<PaymentResult> mpCallback;
        public boolean isInPaymentProcess = false;
        public boolean isPaymentCallbackInvoked = false;
    }

    PaymentService mPaymentService;
    @Override
    public void setRealService(PaymentService realService) {
        this.mPaymentService = realService;
    }

    @Override
    public void pay(PaymentRequest request, APIContext apiContext, Callback<PaymentResult> callback) {
        setInPaymentProcess();

        registerBroadcastReceiver();

        // The wrapper passes results through unchanged; the validator later asks it whether
        // isCalledBack.
        MPCallback<PaymentResult> mpCallback = new MPCallback<PaymentResult>(callback, this) {
            @Override
            public PaymentResult interceptCallback(PaymentResult result) {
                return result;
            }
        };

        paymentServiceParam.mpCallback = mpCallback;
        // Without a real service only a debug prompt is shown, and the callback runs only if a
        // result broadcast arrives.
        if (mPaymentService != null) {
            mPaymentService.pay(request, apiContext, mpCallback);
        } else {
            MPSuiteManager.promptDebugSupport("Using default MP proxy handling, there is no real service registered");
        }
    }

    /**
     * Uses the state param held by MPSuiteStateManager rather than this.paymentServiceParam, and
     * returns silently when there is none.
     */
    private void onReceiveResultCode(String resultCode) {
        PaymentResult paymentResult = new PaymentResult();
        paymentResult.setResultCode(resultCode);
        if(MPSuiteStateManager.getInstance().getPaymentSvceStateParam() == null){
            return;
        }else{
            MPSuiteStateManager.getInstance().getPaymentSvceStateParam().mpCallback.result(paymentResult);
        }
    }

    public void registerBroadcastReceiver() {
        Log.d("MPPaymentService","outside registerBroadcastReceiver isBroadcastInit["+isBroadcastInit+"] this="+this.toString());
        if(!isBroadcastInit) {
            isBroadcastInit = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PAYMENT_ACTION);
            // From Android 13 the platform registerReceiver accepts the RECEIVER_NOT_EXPORTED flag
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MPSuiteManager.getGriverActivityContext().registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Below Android 13 ContextCompat keeps other apps out with the app's own signature permission (manifest).
                ContextCompat.registerReceiver(MPSuiteManager.getGriverActivityContext(), mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            Log.d("MPPaymentService","registerBroadcastReceiver isBroadcastInit["+isBroadcastInit+"]");
        }
    }

    /**
     * Null is rejected before the switch because switching on a null String throws a
     * NullPointerException; the accepted codes match validatedCallback.
     */
    private boolean isPaymentResultCodeValid(String resultCode) {
        if (resultCode == null) {
            return false;
        }
        switch (resultCode) {
            case "4000":
            case "6001":
            case "8000":
            case "9000":
                return true;
            default:
                return false;
        }
    }

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PAYMENT_ACTION)) {
                //事先标记状态
                setPaymentCallbackInvoked();
                // The flag is set even when the code is later rejected, so the resume check treats
                // the payment as answered.
                String statusCode = intent.getStringExtra(RESULT_CODE);
                if (isPaymentResultCodeValid(statusCode)) {
                    onReceiveResultCode(statusCode);
                } else {
                    MPSuiteErrorCollector.getInstance().recordError("000", "Received invalid statusCode = " + statusCode);
                }

            }
        }
    };

    /**
     * Called at the start of every pay: the param is registered with the manager, then its flags
     * are reset for the new payment.
     */
    protected void setInPaymentProcess(){
        MPSuiteStateManager.getInstance().addPaymentSvcStateParam(this.paymentServiceParam);
        paymentServiceParam.isInPaymentProcess = true;
        paymentServiceParam.isPaymentCallbackInvoked = false;
    }
    protected void setPaymentCallbackInvoked(){
        paymentServiceParam.isPaymentCallbackInvoked = true;
    }

    @Override
    public void serviceResumed() {
        // On resume, the error collector runs this service's validator, here
        // PaymentValidator.validatedResumed.
        MPSuiteErrorCollector.getInstance().checkError(getValidator(), MPSuiteValidator.TYPE.SERVICE_RESUMED);
    }

    @Override
    public void serviceEnded() {
        MPSuiteErrorCollector.getInstance().checkError(getValidator(), MPSuiteValidator.TYPE.SERVICE_ENDED);
        // Unregisters only when registered, because unregistering an unknown receiver throws
        // IllegalArgumentException.
        if (isBroadcastInit) {
            MPSuiteManager.getGriverActivityContext().unregisterReceiver(mBroadcastReceiver);
        }
        isBroadcastInit = false;
        Log.d("MPPaymentService","outside registerBroadcastReceiver isBroadcastInit["+isBroadcastInit+"] this="+this.toString());
    }

    public class PaymentValidator implements MPSuiteValidator<PaymentResult> {
        @Override
        public Error validateEnded() {
            return null;
        }

        @Override
        public Error validatedResumed() {
            PaymentServiceStateParam paymentServiceStateParam = MPSuiteStateManager.getInstance().getPaymentSvceStateParam();
            if(paymentServiceStateParam == null){
                return null;
            }
            // Example: a payment started, the user returns, no broadcast came and the wrapper was
            // not called back, so error Payment0001 is returned. In either case the flag is
            // cleared and the state popped, so each payment is checked once.
            if(paymentServiceStateParam.isInPaymentProcess){
                Error error = null;
                if(paymentServiceStateParam.isPaymentCallbackInvoked ||
                        (paymentServiceStateParam.mpCallback!=null && paymentServiceStateParam.mpCallback.isCalledBack())){
                    MPSuiteManager.promptDebugSupport("Payment complete, and callback, success!");
                }else{
                    error = new Error("Payment0001", "MiniProgram has initiated a payment, but result never called back, please invoke MPSuiteManager.Payment.sendPaymentResultCode with the payment result code");
                }
                paymentServiceStateParam.isInPaymentProcess = false;
                MPSuiteStateManager.getInstance().popPaymentSvcStateParam();
                return error;
            }
            return null;
        }

        /**
         * Expects a non-null result code, since switching on a null String throws; errorFlag true
         * means the code is accepted.
         */
        @Override
        public Error validatedCallback(PaymentResult result) {
            String resultCode = result.getResultCode();
            boolean errorFlag = false;
            switch (resultCode) {
                case "4000":
                case "6001":
                case "8000":
                case "9000":
                    errorFlag = true;
            }
            if (errorFlag) {
                MPSuiteManager.promptDebugSupport("valid paymentCode[" + result.getResultCode() + "]");
                return null;
            } else {
                return new Error("PaymentError", "Unknown error result code[" + result.getResultCode() + "]");
            }
        }
    }


    @Override
    public Class<? extends MPSuiteValidator> getValidator() {
        // Passed by serviceResumed and serviceEnded to the error collector as the validator class.
        return PaymentValidator.class;
    }


}
