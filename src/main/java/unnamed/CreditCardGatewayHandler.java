/*
 * Abstract base for card-payment gateway handlers. Subclasses implement the session, 3-D Secure,
 * payment submission, payment processing and card update steps, while the base holds the state
 * they share: a callback, the current session model, a region code and an enabled flag. The
 * constructor stores the callback, which subclasses reach through the protected field. withEnabled
 * sets the flag and returns the same instance so it can be chained after construction, and
 * toGatewayRegion turns a short region code into the gateway SDK's region value.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayRegion;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;

public abstract class CreditCardGatewayHandler {
    /**
     * A single static Gson instance is shared by every handler and subclass rather than created
     * per instance.
     */
    static Gson gson = new Gson();

    protected CreditCardGatewayInteractor.Callback interactor;
    /**
     * Package-private, so subclasses and classes in this package can set or read it directly.
     */
    CreditCardSessionModel sessionModel;

    String region;

    /**
     * Starts false; among the shown code only withEnabled changes it.
     */
    boolean
            enabled = false;

    CreditCardGatewayHandler(CreditCardGatewayInteractor.Callback interactor) {
        this.interactor = interactor;
    }

    // Unknown region codes fall back to Asia Pacific.
    GatewayRegion toGatewayRegion(String name) {
        // A switch on a String throws NullPointerException when name is null, so callers must pass
        // a non-null code.
        switch (name) {
            case "test":
                return GatewayRegion.MTF;
            case "na":
                return GatewayRegion.NORTH_AMERICA;
            case "eu":
                return GatewayRegion.EUROPE;
            // "ap" and the default branch give the same result, so "ap" and an unknown code such
            // as "xx" both map to ASIA_PACIFIC.
            case "ap":
                return GatewayRegion.ASIA_PACIFIC;
            default:
                return GatewayRegion.ASIA_PACIFIC;
        }
    }

    protected abstract void handleSession(CreditCardSessionModel cardRequest, int orderId, Activity activity);

    protected abstract void requestThreeDsInit(CreditCardSessionModel cardRequest, int orderId, Activity activity, IResponseHandler<CreditCard3dsInitModel> handler);

    protected abstract void finishSession(CreditCardSessionModel cardRequest, com.sylatix.gateway.android.sdk.GatewayMap response, int orderId);

    public abstract void init3ds(int mPaymentType, CreditCard3dsSessionRequest sessionModel, int od_id, int cred_id, com.norvitix.android.network.models.PaymentGateway gateway);

    public abstract void reset();

    public abstract void showSession(CreditCardSessionModel cardRequest, int cod_id, Activity activity);

    public abstract void submitPayment(int paymentType, String credCooke, int orderid, int odId, com.norvitix.android.network.models.PaymentGateway gateway, String paymentSessionId, String threeDsId, PaymentParameters parameters);

    public abstract void processPayment(int paymentType, String orderToken, int cId, int od_id, com.norvitix.android.network.models.PaymentGateway gateway, String paymentSessionId, String authtoken, String threedsId);

    public abstract void updateCard(CreditCardSessionModel sessionModel, GatewayMap response, int paymentType, CreditCardUpdateRequest request);

    protected abstract GatewayMap buildGatewayMap(String session, String number, String cvv, String expiry);

    /**
     * Returns this typed as the base class, so chaining keeps the same object but callers lose the
     * subclass's static type.
     */
    public CreditCardGatewayHandler withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
