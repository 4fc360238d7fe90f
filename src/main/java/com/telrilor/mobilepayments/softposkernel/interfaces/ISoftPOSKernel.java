/*
 * Declares the kernel operations the host calls: configure and lcm take setup values, open starts
 * the kernel with a contactless limit and message, initiateTransaction starts a transaction from
 * its data, processTransaction takes each card APDU and answers with a KernelTransactionResponse,
 * and close ends it.
 */
package com.telrilor.mobilepayments.softposkernel.interfaces;

import com.telrilor.mobilepayments.softposkernel.model.KernelCloseResponse;
import com.telrilor.mobilepayments.softposkernel.model.KernelTransactionResponse;
import com.telrilor.mobilepayments.softposkernel.model.OperationStatus;

/** The contactless kernel: configure, open, run a transaction APDU by APDU, close. */
public interface ISoftPOSKernel {
    OperationStatus configure(byte[] registerDat, int registerId, int lcmEnabled);

    OperationStatus lcm(int lcmEnabled);

    KernelCloseResponse close();

    KernelTransactionResponse initiateTransaction(String transactionData, boolean registerStringToReplace);

    /**
     * This overload also takes an AID; the one above takes none.
     */
    KernelTransactionResponse initiateTransaction(String transactionData, String aid, boolean registerStringToReplace);

    KernelTransactionResponse processTransaction(byte[] apdu);

    void setExceptionCheckRequired(boolean exceptionCheckRequired);

    OperationStatus open(int contactlessLimit, byte[] contactlessMessage);
}
