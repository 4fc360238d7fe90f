/*
 * Connects the card SDK's APDU exchange to the terminal's NFC channel. execute passes each
 * request's bytes to rawNfcRxtx on the MhdCPOC singleton and wraps the reply in a
 * DiscoverApduResp, which always reads as successful. The enabled flag is the only state kept: the
 * connection callback is dropped, and both timings read 0.
 */
package com.peltero.calvitec.EMV.DiscoverKernel;

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.peltero.MineHades.MhdCPOC;

public class DiscoverCardConnector implements CardConnector {
    private boolean connectorEnable;
    private String TAG="DiscoverKernelEntry";

    @Override
    public boolean getEnabled() {
        return connectorEnable;
    }

    @Override
    public void setEnabled(boolean b) {
        connectorEnable=b;
    }

    @Override
    public void setOnConnectionEstablishedCallback(OnConnectionEstablishedCallback onConnectionEstablishedCallback) {

    }

    // The setter keeps nothing, so there is never a callback to give back.
    @Override
    public OnConnectionEstablishedCallback getOnConnectionEstablishedCallback() {
        return null;
    }

    @Override
    public ApduResponse<byte[], ? extends ApduError> execute(ApduRequest<?> apduRequest) {

        // The exchange blocks until the reply bytes come back, and those bytes become the response
        // content unchanged.
        byte[] apduResp=MhdCPOC.getInstance().getCardCommunicationProvider().rawNfcRxtx(apduRequest.toByteArray());

        DiscoverApduResp apduResp1=new DiscoverApduResp();

        apduResp1.setContent(apduResp);

        return apduResp1;
    }

    @Override
    public long getConnectionTime() {
        return 0;
    }

    @Override
    public long getExecutionTime() {
        return 0;
    }

}
