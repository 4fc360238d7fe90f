package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.sylatix.gateway.android.sdk.GatewayMap;

/**
 * The card gateway flow CreditCardGatewayInteractor drives (EntryPoint.createHandler): the saving
 * flow (CreditCardPaymentHandler) and the paying flow (MastercardGatewayInteractor) share the steps
 * and the state kept between them; each step's result goes to the interactor's PaymentCallback.
 */
public abstract class CreditCardHandler {

    protected static final Gson gson = new Gson();

    protected final CreditCardGatewayInteractor.PaymentCallback listener;
    /** The card name the user typed; sent with the completed card. */
    protected String cardDisplayName;
    /** True when the card is saved for the current payment only (not from the settings). */
    protected boolean tempSaveCard;
    /** The last updated session; completion builds its request from it when none is given. */
    protected CreditCardSessionModel currentSession;
    protected String customerToken;

    protected CreditCardHandler(CreditCardGatewayInteractor.PaymentCallback listener) {
        this.listener = listener;
    }

    public abstract void submitCard(int reference, String sessionId, int membershipPointType, int useMembershipPoint,
                                    PaymentGateway gateway, String merchantId, String cvv, String userId);

    public abstract void sendCardWithParameters(int reference, String sessionId, int membershipPointType, int useMembershipPoint,
                                                PaymentGateway gateway, String merchantId, String cvv, PaymentParameters parameters);

    /** Sends the card fields (or wallet token) to the gateway session. */
    public abstract void updateSession(CreditCardSessionModel session, GatewayMap cardInfo, int reference, CreditCardUpdateRequest updatedCard);

    /** 3DS init, then the 3DS check. */
    public abstract void showSession(CreditCardSessionModel session, int reference, Activity activity);

    /** Completes the card (saving flow) or the payment (paying flow). */
    public abstract void createSession(int reference, CreditCard3dsSessionRequest request, int membershipPointType,
                                       int useMembershipPoint, PaymentGateway gateway);

    /** Lets a new session start (clears the flow's in-progress flag). */
    public abstract void resetPending();

    protected abstract GatewayMap buildCardInfo(String first, String second, String third, String fourth);

    protected abstract void submitCardInfo(CreditCardSessionModel session, GatewayMap cardInfo, int reference);

    protected abstract void requestThreeDsInit(CreditCardSessionModel session, int reference, Activity activity,
                                               IResponseHandler<CreditCard3dsInitModel> responseHandler);

    protected abstract void handleSession(CreditCardSessionModel session, int reference, Activity activity);

    public abstract void cancelRequests();

    /**
     * SETTING keeps setting mode on; PAYMENT_ADD turns it off, so the card added there is saved for
     * the payment only (tempSaveCard).
     */
    public CreditCardHandler setSettingMode(boolean settingMode) {
        this.tempSaveCard = !settingMode;
        return this;
    }
}
