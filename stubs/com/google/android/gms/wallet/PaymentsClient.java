// Stand-in for Google Pay's PaymentsClient (play-services-wallet; Google Pay is a payment service,
// not served). There is no Google Pay here: it is never ready to pay, and a payment request fails
// with a canceled status, so nothing is paid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(Status.RESULT_CANCELED.getStatusCode(),
                "Google Pay is not available")));
    }
}
