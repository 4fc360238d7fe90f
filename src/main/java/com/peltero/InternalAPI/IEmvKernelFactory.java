package com.peltero.InternalAPI;

/**
 * Chooses the kernel for the card on the given reader.
 */
public interface IEmvKernelFactory {
    EmvKernelProvider getEmvProvider(CardCommunicationProvider nfcProvider);
}
