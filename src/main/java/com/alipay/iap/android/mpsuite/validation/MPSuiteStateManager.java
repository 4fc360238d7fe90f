package com.alipay.iap.android.mpsuite.validation;

import com.alipay.iap.android.mpsuite.MPPaymentService;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Part of the MPSuite helper (Alipay+ mini-program suite, copied into this tree without this
 * package), written from its callers: the payment flows in progress, newest first.
 */
public class MPSuiteStateManager {
    private static final MPSuiteStateManager INSTANCE = new MPSuiteStateManager();

    private final Deque<MPPaymentService.PaymentServiceStateParam> paymentStates = new ArrayDeque<>();

    public static MPSuiteStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addPaymentSvcStateParam(MPPaymentService.PaymentServiceStateParam param) {
        paymentStates.remove(param);
        paymentStates.push(param);
    }

    public synchronized MPPaymentService.PaymentServiceStateParam getPaymentSvceStateParam() {
        return paymentStates.peek();
    }

    public synchronized void popPaymentSvcStateParam() {
        paymentStates.poll();
    }
}
