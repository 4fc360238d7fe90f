/*
 * Names the kernel's processing steps. getAll returns a new array in the same declaration order
 * each call.
 */
package com.telrilor.mobilepayments.softposkernel.model;

public enum KernelStep {
    Open,
    Initiate,
    Partial,
    Select,
    GPO,
    Read,
    GenAC,
    Close;

    public static KernelStep[] getAll(){
        return new KernelStep[]{
                Open,
                Initiate,
                Partial,
                Select,
                GPO,
                Read,
                GenAC,
                Close};
    }
}
