/*
 * Wraps raw card reply bytes as an SDK APDU response. Every instance reports success, no failed
 * execution and a null error, whatever content it holds, and setError discards what it is given.
 */
package com.peltero.calvitec.EMV.DiscoverKernel;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;

public class DiscoverApduResp implements ApduResponse {

    private Object object;

    @Override
    public Object getContent() {
        return object;
    }

    @Override
    public void setContent(Object o) {
        object=o;
    }

    @Override
    public ApduError getError() {
        return null;
    }

    @Override
    public boolean isExecutionFailed() {
        return false;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public void setError(ApduError apduError) {

    }
}
