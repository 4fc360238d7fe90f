package com.peltero.calvitec.EMV.EmvReader;

/** Which of the SDK's Java kernels a card's PPSE entry leads to, if any (the native kernels take the rest). */
public enum EmvKernelEntryPoint {
    AMEX_KERNEL_ENTRY,
    DISCOVER_KERNEL_ENTRY,
    NO_EXTERNAL_KERNEL_ENTRY
}
