/*
 * Runs a 3-D Secure authentication for one card from an activity. It posts the card ID and
 * supported protocol versions to the server, parses the returned directory server list, and checks
 * each entry against the servers registered on the SDK service. It then starts a transaction at
 * once, or lets the user pick a server from a dialog first. Starting a transaction creates it on
 * the SDK service, sends an authentication request built from its parameters, and maps the
 * returned status onto the callback, running the challenge flow for status C. The fields carry
 * state across these asynchronous steps, and setTransactionParams must be called before
 * authenticate.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirara.android.AuthActivity;
import com.brirara.android.AuthenticationResponse;
import com.brirara.android.DirectoryServerItem;
import com.brirara.android.Error;
import com.brirara.android.MessageCategory;
import com.brirara.android.MessageVersion;
import com.brirara.android.R;
import com.brirara.android.SupportedVersionResponse;
import com.brirara.android.UsdkThreeDS2ServiceImpl;
import com.brirara.android.UsdkUsageCounter;

import java.lang.reflect.Type;
import java.util.List;

import org.emvco.threeds.core.TransStatus;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKNotInitializedException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationController {
    private static final String TAG = "g";

    private ProgressBar progressBar;
    private ChallengeProgressDialog progressDialog;
    private AuthActivity activity;
    /**
     * Supplies the card ID, server URL, purchase info, payment flag and challenge colours; it is
     * null until setTransactionParams is called, and both requests read it.
     */
    private AuthData transactionParams;
    private UsdkThreeDS2ServiceImpl sdkService;

    /**
     * Created in startTransaction and null before that, so closeTransaction and handleError check
     * for null, while sendAuthRequest and buildAuthRequest assume it is already set.
     */
    private TransactionImpl transaction;
    private String directoryServerJson;
    private String threeDsServerTransId;
    /**
     * Parsed in handleDirectoryServers; buildAuthRequest reads extraAuthParams from it, so the
     * request can only be built after the directory server response is parsed.
     */
    private SupportedVersionResponse supportedVersionResponse;
    /**
     * Set only when more than one directory server came back; it makes buildAuthRequest send the
     * chosen dsIdentifier.
     */
    private boolean multipleDirectoryServers = false;

    /**
     * Does nothing when no transaction exists yet, for example when the flow fails before a
     * directory server is chosen.
     */
    void closeTransaction() {
        if (transaction != null) {
            transaction.close();
        }
    }

    void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getThreeDsServerTransId() {
        return threeDsServerTransId;
    }

    /**
     * First step of the flow: shows the progress bar and asks the server which directory servers
     * serve the card. On success control moves to handleDirectoryServers. On error or failure the
     * callback gets a null transaction ID, since none is known yet, and the activity finishes.
     */
    public void authenticate(final ChallengeCallback callback) throws JSONException {

        progressBar = activity.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        JSONObject params = new JSONObject();
        params.put("cardID", transactionParams.getCardId());
        params.put("sdkProtocolVersions", new JSONArray(MessageVersion.getSupportedVersions()));

        AuthRequestSender.send(
                activity,
                transactionParams.getServerUrl(),
                params,
                true,
                new AuthRequestSender.ResponseCallback() {
                    @Override
                    public void onSuccess(String bodyString, String bodyHash) {
                        AuthenticationController.this.handleDirectoryServers(bodyString, callback);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(null, e);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onError(null, e);
                        activity.finish();
                    }
                }
        );
    }

    /**
     * Stores the raw body for getDirectoryServerJson before parsing. Any exception while parsing
     * or checking, including a null server list, lands in the catch below and goes to handleError.
     */
    public void handleDirectoryServers(String directoryServerResponse,
                                       ChallengeCallback callback) {
        directoryServerJson = directoryServerResponse;

        try {

            Type type = new TypeToken<SupportedVersionResponse>(){}.getType();
            supportedVersionResponse = new Gson().fromJson(directoryServerResponse, type);
            List<DirectoryServerItem> directoryServers = supportedVersionResponse.getDirectoryServers();
            if (directoryServers.isEmpty()) {
                callback.onError(
                        null,
                        new SDKRuntimeException(
                                "There is no Directory Server for the card",
                                Error.GENERIC_SDK_ERROR.getCode(),
                                null
                        )
                );
                activity.finish();
                return;
            }
            // Taken from the first entry so that handleError can report an ID if a later step
            // fails; startTransaction overwrites it with the chosen server's ID.
            threeDsServerTransId = directoryServers.get(0).getThreeDSServerTransID();

            // Every listed server must be registered on the SDK service; a single unknown
            // identifier aborts the whole flow before any transaction is created.
            for (DirectoryServerItem directoryServer : directoryServers) {
                String dsIdentifier = directoryServer.getDsIdentifier();
                if (sdkService.directoryServers.get(dsIdentifier) == null) {
                    callback.onError(
                            null,
                            new SDKRuntimeException(
                                    "There is no Directory Server with identifier " + dsIdentifier,
                                    Error.GENERIC_SDK_ERROR.getCode(),
                                    null
                            )
                    );
                    activity.finish();
                    return;
                }
            }

            // With one server the transaction starts at once and the progress bar stays until
            // sendAuthRequest hides it. With two or more the bar is hidden and the user chooses
            // from a dialog.
            if (directoryServers.size() == 1) {
                startTransaction(directoryServers.get(0), callback);

            } else if (directoryServers.size() > 1) {
                hideProgress();
                multipleDirectoryServers = true;
                activity.showDirectoryServerDialog(
                        activity,
                        directoryServers,
                        new DirectoryServerListener() {
                            @Override
                            public void onSelected(DirectoryServerItem directoryServer) {
                                // The dialog calls back after the outer try has returned, so
                                // errors from the chosen server need their own catch.
                                try {
                                    startTransaction(directoryServer, callback);
                                } catch (Exception e) {
                                    handleError(e, callback);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // A cancelled choice is reported with no transaction ID and ends
                                // the activity.
                                callback.onCancelled(null);
                                activity.finish();
                            }
                        }
                );
            }
        } catch (Exception e) {
            handleError(e, callback);
        }
    }

    /**
     * Replaces the progress bar with the transaction's progress dialog, which stays up until the
     * response arrives. A JSON build error is rethrown as SDKRuntimeException; the callers of
     * startTransaction catch it and pass it to handleError.
     */
    private void sendAuthRequest(DirectoryServerItem directoryServer, final ChallengeCallback callback) {
        hideProgress();
        progressDialog = (ChallengeProgressDialog) transaction.createProgressDialog(activity);
        progressDialog.show();

        final JSONObject requestJson;

        try {
            requestJson = buildAuthRequest(directoryServer);
        } catch (JSONException e) {
            throw new SDKRuntimeException(
                    activity.getString(R.string.msg_unexpected_sdk_error),
                    Error.GENERIC_SDK_ERROR.getCode(),
                    e
            );
        }

        AuthRequestSender.send(
                activity.getApplicationContext(),
                transactionParams.getServerUrl(),
                requestJson,
                true,
                new AuthRequestSender.ResponseCallback() {
                    @Override
                    public void onSuccess(String bodyString, String bodyHash) {
                        try {
                            AuthenticationResponse authenticationResponse = GsonFactory.getGson().fromJson(bodyString, AuthenticationResponse.class);
                            // The ID from the authentication response replaces the one taken from
                            // the directory server entry, and all later callbacks report it.
                            threeDsServerTransId = authenticationResponse.getThreeDSServerTransID();

                            // A missing or unrecognised status parses to null, which falls through
                            // to the last branch and reaches onStatus as null.
                            TransStatus transStatus = parseTransStatus(authenticationResponse.getTransStatus());

                            if (transStatus == TransStatus.Y
                                    || transStatus == TransStatus.A
                                    || transStatus == TransStatus.I) {
                                progressDialog.dismiss();
                                callback.onFinalStatus(threeDsServerTransId, transStatus);
                                closeTransaction();

                            } else if (transStatus == TransStatus.C) {
                                progressDialog.dismiss();
                                ChallengeParams challengeData = toChallengeData(authenticationResponse);
                                startChallenge(challengeData, callback);

                            } else if (transStatus == TransStatus.D) {
                                progressDialog.dismiss();
                                callback.onDecoupled(threeDsServerTransId, TransStatus.D);
                                closeTransaction();

                            } else {
                                progressDialog.dismiss();
                                callback.onStatus(threeDsServerTransId, transStatus);
                                closeTransaction();
                            }

                            // With status C the activity stays open, because the challenge flow
                            // runs on it and its listener finishes it later.
                            if (transStatus != TransStatus.C) {
                                activity.finish();
                            }

                        } catch (Exception e) {
                            handleError(e, callback);
                        }

                    }

                    @Override
                    public void onError(Exception e) {

                        progressDialog.dismiss();
                        // The transaction is non-null here, because startTransaction creates it
                        // before this request is sent.
                        transaction.close();

                        callback.onError(null, e);
                        activity.finish();
                    }

                    @Override
                    public void onFailure(Exception e) {

                        progressDialog.dismiss();
                        transaction.close();

                        callback.onError(null, e);
                        activity.finish();
                    }
                }
        );
    }

    /**
     * Runs the challenge on the activity. Only Y counts as final after a challenge, and every
     * other status goes to onStatus. Cancel, timeout, protocol and runtime errors each report the
     * current transaction ID, and every outcome finishes the activity.
     */
    private void startChallenge(ChallengeParams challengeData, final ChallengeCallback callback) {

        transaction.startChallengeFlow(
                activity,
                challengeData,
                new ChallengeStatusListener() {
                    @Override
                    public void completed(ChallengeResult challengeResult) {
                        TransStatus transStatus = parseTransStatus(challengeResult.getTransStatus());
                        if (transStatus == TransStatus.Y) {
                            callback.onFinalStatus(
                                    threeDsServerTransId,
                                    TransStatus.Y
                            );

                        } else {
                            callback.onStatus(threeDsServerTransId, transStatus);
                        }
                        activity.finish();
                    }

                    @Override
                    public void cancelled() {
                        callback.onCancelled(threeDsServerTransId);
                        activity.finish();
                    }

                    @Override
                    public void timedout() {
                        callback.onError(
                                threeDsServerTransId,
                                new SDKRuntimeException(
                                        "Transaction was timed out.",
                                        Error.TRANSACTION_TIMED_OUT.getCode(),
                                        null
                                )
                        );
                        activity.finish();
                    }

                    @Override
                    public void protocolError(ProtocolErrorEvent protocolErrorEvent) {
                        ErrorMessage errorMessage = protocolErrorEvent.getErrorMessage();

                        // Packs all six fields of the protocol error message into one multi-line
                        // text, which becomes the exception message.
                        String text = String.format(
                                "Error: Protocol error\n" +
                                        "Code: %s \n" +
                                        "Description: %s \n" +
                                        "Details: %s \n" +
                                        "Component: %s \n" +
                                        "MessageType: %s \n" +
                                        "MessageVersion: %s",
                                errorMessage.getErrorCode(),
                                errorMessage.getErrorDescription(),
                                errorMessage.getErrorDetail(),
                                errorMessage.getErrorComponent(),
                                errorMessage.getMessageType(),
                                errorMessage.getMessageVersion()
                        );
                        callback.onError(
                                threeDsServerTransId,
                                new SDKRuntimeException(
                                        text,
                                        Error.GENERIC_SDK_ERROR.getCode(),
                                        null
                                )
                        );
                        activity.finish();
                    }

                    @Override
                    public void runtimeError(RuntimeErrorInfo runtimeErrorInfo) {
                        String text = String.format(
                                "Error: Runtime error\n" +
                                        "Code: %s \n" +
                                        "Details: %s",
                                runtimeErrorInfo.getCode(),
                                runtimeErrorInfo.getDetails()
                        );
                        callback.onError(
                                threeDsServerTransId,
                                new SDKRuntimeException(
                                        text,
                                        Error.GENERIC_SDK_ERROR.getCode(),
                                        null
                                )
                        );
                        activity.finish();
                    }
                },
                10,
                transactionParams.getHeaderColor(),
                transactionParams.getPrimaryColor(),
                transactionParams.getButtonColor()
        );
    }

    /**
     * Order matters here: the transaction must exist before sendAuthRequest, because both the
     * progress dialog and the request parameters come from it. Usage is counted per directory
     * server ID and SDK app ID before the request goes out.
     */
    private void startTransaction(DirectoryServerItem directoryServer, ChallengeCallback callback) {
        threeDsServerTransId = directoryServer.getThreeDSServerTransID();
        String dsId = directoryServer.getDsIdentifier();

        transaction = (TransactionImpl) sdkService.createTransaction(
                dsId,
                directoryServer.getMessageVersion(),
                true
        );
        // The card ID becomes the SCA reference, and the server transaction ID is cached on the
        // transaction.
        transaction.setScaReference(transactionParams.getCardId());
        transaction.setCachedString(threeDsServerTransId);

        new UsdkUsageCounter().countUsage(
                activity,
                dsId,
                sdkService.getSdkAppId()
        );

        sendAuthRequest(directoryServer, callback);
    }

    /**
     * Builds an object with purchaseInfo and authenticationRequestParameters. The SDK values come
     * from the transaction, and the message category comes from the payment flag. The ephemeral
     * public key, extra auth params and purchase info strings are parsed as JSON objects, so any
     * of them that is not valid JSON throws JSONException.
     */
    private JSONObject buildAuthRequest(DirectoryServerItem directoryServer) throws JSONException {
        AuthRequestParams params = transaction.buildAuthRequestParams();
        JSONObject authRequestParams = new JSONObject();
        JSONObject request = new JSONObject();

        // The identifier is sent only when the user picked from several servers; with a single
        // server the server side already knows which one it is.
        if (multipleDirectoryServers) {
            request.put("dsIdentifier", directoryServer.getDsIdentifier());
        }
        request.put("supportedVersionsThreeDSServerTransID", directoryServer.getThreeDSServerTransID());
        request.put("messageVersion", params.getMessageVersion());
        request.put("messageCategory",
                transactionParams.isPayment() ? MessageCategory.PAYMENT.getValue() : MessageCategory.NON_PAYMENT.getValue());
        request.put("deviceChannel", "01"); // App Based
        // Fixed device render options, parsed from a literal, so they are the same for every
        // request.
        request.put("deviceRenderOptions", new JSONObject("{\n" +
                "\"sdkInterface\":\"03\",\n" +
                "\"sdkUiType\":[\"01\",\"02\",\"03\",\"04\",\"05\"]\n" +
                "}"));
        request.put("deviceData", params.getDeviceData());

        request.put("sdkTransactionID", params.getSdkTransactionId());
        request.put("sdkAppID", params.getSdkAppId());
        request.put("sdkReferenceNumber", params.getSdkReferenceNumber());
        request.put("sdkEphemeralPublicKey", new JSONObject(params.getSdkEphemeralPublicKey()));
        request.put("sdkMaxTimeout", String.valueOf(10));

        if (supportedVersionResponse.getExtraAuthParams() != null) {
            request.put("extraAuthParams", new JSONObject(supportedVersionResponse.getExtraAuthParams()));
        }
        authRequestParams.put("purchaseInfo", new JSONObject(transactionParams.getPurchaseInfo()));
        authRequestParams.put("authenticationRequestParameters", request);

        // Logs the whole request at debug level, including the device data and the public key.
        Log.d(TAG, "Auth request: " + authRequestParams.toString());
        return authRequestParams;
    }

    /**
     * Compares against exact enum names, so the match is case-sensitive: "Y" gives Y, while "y",
     * an empty string or null give null.
     */
    private TransStatus parseTransStatus(String transStatusString) {
        TransStatus result;
        if (TransStatus.Y.name().equals(transStatusString)) {
            result = TransStatus.Y;

        } else if (TransStatus.D.name().equals(transStatusString)) {
            result = TransStatus.D;

        } else if (TransStatus.C.name().equals(transStatusString)) {
            result = TransStatus.C;

        } else if (TransStatus.A.name().equals(transStatusString)) {
            result = TransStatus.A;

        } else if (TransStatus.I.name().equals(transStatusString)) {
            result = TransStatus.I;

        } else if (TransStatus.R.name().equals(transStatusString)) {
            result = TransStatus.R;

        } else if (TransStatus.N.name().equals(transStatusString)) {
            result = TransStatus.N;

        } else if (TransStatus.U.name().equals(transStatusString)) {
            result = TransStatus.U;

        } else {
            result = null;
        }
        return result;
    }

    /**
     * Copies the ACS fields from the authentication response; the SDK app ID comes from the
     * service, not from the response.
     */
    private ChallengeParams toChallengeData(AuthenticationResponse authenticationResponse) {
        ChallengeParams challengeData = new ChallengeParams();
        challengeData.setAcsRefNumber(authenticationResponse.getAcsReferenceNumber());
        challengeData.setThreeDSServerTransactionID(authenticationResponse.getThreeDSServerTransID());
        challengeData.setAcsSignedContent(authenticationResponse.getAcsSignedContent());
        challengeData.setAcsTransactionID(authenticationResponse.getAcsTransID());
        challengeData.setSdkAppId(sdkService.getSdkAppId());

        return challengeData;
    }

    /**
     * Cleans up first (dialog, transaction, activity), then reports. SDK exception types pass
     * through unchanged; any other exception is wrapped in a generic SDKRuntimeException that
     * keeps it as the cause. The reported ID is null if the failure came before any directory
     * server was parsed.
     */
    public void handleError(Exception exception, final ChallengeCallback callback) {
        Log.e(TAG, "Error during authentication: ", exception);

        dismissProgressDialog();
        closeTransaction();
        if (activity != null) {
            activity.finish();
        }

        if (exception instanceof SDKRuntimeException
                || exception instanceof InvalidInputException
                || exception instanceof SDKNotInitializedException) {
            callback.onError(getThreeDsServerTransId(), exception);
        } else {
            callback.onError(getThreeDsServerTransId(), new SDKRuntimeException(
                    activity.getString(R.string.msg_unexpected_sdk_error),
                    Error.GENERIC_SDK_ERROR.getCode(),
                    exception
            ));
        }
    }

    public void setTransactionParams(AuthData params) {
        this.transactionParams = params;
    }

    public String getDirectoryServerJson() {
        return directoryServerJson;
    }

    /**
     * The activity supplies views, dialogs and finish(); the service supplies the registered
     * directory servers, transactions and the SDK app ID.
     */
    public AuthenticationController(AuthActivity activity, UsdkThreeDS2ServiceImpl sdkService) {
        this.activity = activity;
        this.sdkService = sdkService;
    }

    /**
     * Receives the user's choice from the directory server dialog: the chosen entry or a
     * cancellation.
     */
    public interface DirectoryServerListener {
        void onSelected(DirectoryServerItem directoryServer);

        void onCancel();
    }
}
