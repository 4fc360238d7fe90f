/*
 * Adds a raw byte array of kernel context data to a status returned on close.
 */
package com.telrilor.mobilepayments.softposkernel.model;

public class KernelCloseResponse extends OperationStatus {
    private byte[] kernelContextData;
    public void setKernelContextData(byte[] kernelContextData) {
        this.kernelContextData = kernelContextData;
    }
    public byte[] getKernelContextData() {
        return kernelContextData;
    }
}
