/*
 * Base of the gateway flows: it holds the state the steps share, namely the callback, card name,
 * temp-save flag, last updated session and one Gson instance, and maps a session's region code to
 * an SDK region, while subclasses implement each step.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.app.Activity;

import com.google.gson.Gson;
import com.sylatix.gateway.android.sdk.Gateway;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import com.sylatix.gateway.android.sdk.GatewayMap;

public abstract class CreditCardGatewayHandler {
    protected static Gson GSON = new Gson();

    /**
     * Read by the add-card handler's confirm step; false until setTempSaveCard is called.
     */
    protected boolean isTempSaveCard = false;
    protected CreditCardSessionModel mSessionModel;
    protected CreditCardGatewayInteractor.OnGateWayCallback mCallback;
    protected String cardName;

    public CreditCardGatewayHandler(CreditCardGatewayInteractor.OnGateWayCallback gateWayCallback) {
        mCallback = gateWayCallback;
    }

    /**
     * Any code other than the four listed maps to ASIA_PACIFIC; a null code throws
     * NullPointerException, as a switch on a null String does.
     */
    protected Gateway.Region convertValueToRegion(String regionCode) {
        switch (regionCode) {
            case "test":
                return Gateway.Region.MTF;
            case "ap":
                return Gateway.Region.ASIA_PACIFIC;
            case "na":
                return Gateway.Region.NORTH_AMERICA;
            case "eu":
                return Gateway.Region.EUROPE;
            default:
                return Gateway.Region.ASIA_PACIFIC;
        }
    }


    protected abstract void createSession(int regionId, String cardName);

    protected abstract GatewayMap createGateWayMap(String cardNumber, String securityCode, String expiryMonth, String expiryYear);

    protected abstract void updateSession(final CreditCardSessionModel sessionModel, int regionId, String cardNumber, final String securityCode, String expiryMonth, String expiryYear);

    protected abstract void updateSession(final CreditCardSessionModel sessionModel, int regionId, final GatewayMap request);

    protected abstract void check3dsEnrollment(final CreditCardSessionModel sessionModel, int regionId, final Activity context);

    protected abstract void onConfirmPayment(int regionId, CreditCardSessionModel sessionModel);

    public abstract void onDetach();

    /**
     * Returns this so the flag can be set in the same expression that builds the handler.
     */
    public CreditCardGatewayHandler setTempSaveCard(boolean tempSaveCard) {
        isTempSaveCard = tempSaveCard;
        return this;
    }
}
