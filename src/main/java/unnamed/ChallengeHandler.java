/*
 * Runs a card challenge exchange with the ACS. It builds ChallengeRequest messages for the start,
 * resend, cancel, empty-submit and data-submit actions, sends them through AcsTransport, and turns
 * each reply into either the next challenge fragment or a final "challengesFinished" local
 * broadcast. Built with a plain Activity, it shows a ProgressDialog; on a valid challenge response
 * it stores the raw content in the TransactionContext and launches the challenge activity. Built
 * with a ChallengeActivity, it parses that stored content, checks the deadline and ACS counter,
 * and shows the fragment for the response's UI type. ChallengeCallback handles transport replies
 * and TimeoutHandler ends the flow on request or deadline timeouts; failure paths broadcast a
 * result and also send an error message to the ACS.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;
import com.brirara.android.AcsMessage;
import com.brirara.android.ChallengeActivity;
import com.brirara.android.ChallengeCancelEnumeration;
import com.brirara.android.ChallengeCompletionIndicator;
import com.brirara.android.ChallengeInfoFragment;
import com.brirara.android.ChallengeResponse;
import com.brirara.android.ErrorComponent;
import com.brirara.android.ErrorResponse;
import com.brirara.android.MessageExtension2;
import com.brirara.android.MessageType;
import com.brirara.android.MessageVersion;
import com.brirara.android.MultiSelectFragment;
import com.brirara.android.OutOfBandFragment;
import com.brirara.android.R;
import com.brirara.android.ScaData;
import com.brirara.android.SingleSelectFragment;
import com.brirara.android.TextChallengeFragment;
import com.brirara.android.ThreeDsHtmlFragment;
import com.brirara.android.TransactionResult;
import com.brirara.android.TransactionStatus;
import com.brirara.android.UIType;
import com.brirara.android.UsdkUsageCounter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


/**
 * Whether challengeActivity is null decides most branches below. Null means the handler runs in
 * the launching activity and uses progressDialog; non-null means it runs inside the challenge
 * screen and uses that screen's own progress view.
 */
public class ChallengeHandler {
    static final String TAG = "h";

    protected Activity activity;
    protected ChallengeActivity challengeActivity;
    protected TransactionContext transactionContext;
    /**
     * waitRemainingTimeout subtracts System.currentTimeMillis from this value, so it is used as a
     * point in time in milliseconds, not as a duration.
     */
    protected long timeoutMillis;
    /**
     * Only showProgressDialog assigns this, on the UI thread. It stays null until startChallenge
     * has run, which is why most dismiss calls check it first.
     */
    protected ProgressDialog progressDialog;
    protected AcsTransport.Callback responseCallback;
    /**
     * Set by the fragment through onInfoReady and null until a fragment has reported.
     */
    protected ChallengeInfoFragment.ChallengeInfo challengeInfo;
    protected ChallengeInfoFragment challengeInfoFragment;
    /**
     * Created lazily by getScaHelper. addMessageExtension reads this field directly, so
     * getScaHelper must have run before it.
     */
    protected ScaHelper scaHelper;
    /**
     * The last parsed message, either a ChallengeResponse or an ErrorResponse. Several methods
     * cast it to ChallengeResponse and rely on the challenge path having stored one.
     */
    protected AcsMessage acsMessage;
    protected TimeoutHandler timeoutHandler;
    /**
     * The constructor sets this to callback, and getCallback hands it to the fragments.
     */
    protected ChallengeInfoFragment.Callback fragmentListener;

    /**
     * Routes fragment events back to this handler. If an empty submit or a resend throws, the
     * error becomes a generic SDK error: the flow ends with a runtime-error broadcast and the
     * error is also sent to the ACS.
     */
    private ChallengeInfoFragment.Callback callback = new ChallengeInfoFragment.Callback() {

        @Override
        public void onSubmit(Boolean submitted) {
            try {
                // The Boolean from the fragment becomes the whitelisting data entry of the
                // request.
                ChallengeHandler.this.submitEmpty(submitted);
            } catch (Exception ex) {
                Log.e(TAG, "Error when user submitted nothing: ", ex);
                com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
                ChallengeHandler.this.finishWithRuntimeError(error.getCode(), error.getDescription());

                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error, ex.getMessage()));
            }
        }

        @Override
        public void onSubmit(ChallengeInfoFragment.SubmitData result) {
            // Not wrapped in try like the other actions, so an exception thrown by submitData
            // propagates back to the fragment.
            ChallengeHandler.this.submitData(result);
        }

        @Override
        public void onInfoReady(ChallengeInfoFragment.ChallengeInfo info) {
            // Only stores the info; nothing is sent until the user submits.
            ChallengeHandler.this.challengeInfo = info;
        }

        @Override
        public void onResend() {
            try {
                ChallengeHandler.this.resendChallenge();
            } catch (Exception ex) {
                Log.e(TAG, "Error during resend action: ", ex);
                com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
                ChallengeHandler.this.finishWithRuntimeError(error.getCode(), error.getDescription());

                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error, ex.getMessage()));
            }
        }
    };

    public ChallengeInfoFragment.Callback getCallback() {
        return fragmentListener;
    }

    /**
     * Re-parses the stored response content when the challenge screen is recreated, and returns
     * true only if that works. It first sends the local "checkState" broadcast.
     * LocalBroadcastManager.sendBroadcast returns false when no receiver is registered, and that
     * case is treated as lost transaction state: the ACS gets a transient-failure error and the
     * screen is told through onStateLost.
     */
    public boolean restoreChallenge() {
        Log.d(TAG, "Restore challenging");

        Intent intent = new Intent("checkState");
        if (!LocalBroadcastManager.getInstance(challengeActivity).sendBroadcast(intent)) {
            com.brirara.android.Error error = com.brirara.android.Error.TRANSIENT_SYSTEM_FAILURE;
            unnamed.ErrorResponse errorMessage = unnamed.ErrorResponse.create(
                    transactionContext, error,
                    challengeActivity.getString(R.string.msg_app_lost_state));
            AcsTransport.sendError(errorMessage);
            Log.e(TAG, "Transaction state has been lost so there is not ability to continue " +
                    "transaction.");
            challengeActivity.onStateLost();

            return false;
        }

        try {
            acsMessage = AcsMessage.parse(transactionContext.getResponseContent(),
                    "application/jose; charset=UTF-8", transactionContext);

            // Images are merged only when at least one is missing, so images cached from an
            // earlier response are kept.
            if (transactionContext.getIssuerImage() == null
                    || transactionContext.getPsImage() == null) {
                // If the stored content parses to another message type, this cast throws
                // ClassCastException, and the catch below ends the flow with a generic SDK error.
                mergeResponseData((ChallengeResponse) acsMessage);
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to restore challenge: ", e);

            com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
            finishWithRuntimeError(error.getCode(), error.getDescription());
            AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                    e.getMessage()));

            return false;
        }

        return true;
    }

    /**
     * Builds the same request as a fresh one with the resend flag set to "Y". The reply goes
     * through responseCallback like any other challenge response.
     */
    public void resendChallenge() {
        Log.d(TAG, "User requested resend challenge");

        challengeActivity.showProgress();

        ChallengeRequest threeDSCReq = ChallengeRequest.create(this.transactionContext);
        threeDSCReq.setResendChallenge("Y");

        ScaData scaData = getScaHelper().getScaData();
        // Behavioral timings are attached only when saved SCA data exists and lists
        // BEHAVIORAL_METRICS. With no SCA data the request goes out without the extension.
        if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
            sendTimingsData(scaData, threeDSCReq);
        }

        AcsTransport.send(threeDSCReq, responseCallback);
    }

    /**
     * Sends the first request from the launching activity. The static images are cleared before
     * sending, so the image check in ChallengeCallback.onResponse only sees images set after this
     * point.
     */
    void startChallenge() {
        Log.d(TAG, "Challenging has been started");

        this.showProgressDialog();
        clearTransactionImages();
        AcsTransport.send(ChallengeRequest.create(this.transactionContext),
                responseCallback);
    }

    public TransactionContext getTransactionContext() {
        return transactionContext;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public ChallengeInfoFragment.ChallengeInfo getChallengeInfo() {
        return challengeInfo;
    }

    public ChallengeResponse getChallengeResponse() {
        // Returns null when nothing has been parsed yet, and throws ClassCastException when the
        // last message was an ErrorResponse.
        return (ChallengeResponse) acsMessage;
    }

    /**
     * Used inside the challenge screen. It parses the content that processResponse stored, then
     * applies the deadline and counter checks before showing the challenge. Any exception,
     * including a counter mismatch, ends the flow as a generic SDK error.
     */
    public void continueChallenge() {
        Log.d(TAG, "Continue challenging");
        try {
            acsMessage = AcsMessage.parse(transactionContext.getResponseContent(),
                    "application/jose; charset=UTF-8", transactionContext);
            processChallengeResponse((ChallengeResponse) acsMessage);
        } catch (Exception e) {
            Log.e(TAG, "Unable to continue challenge: ", e);

            com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
            finishWithRuntimeError(error.getCode(), error.getDescription());
            AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                    e.getMessage()));
        }
    }

    /**
     * Broadcasts RUNTIME_ERROR with the code and message to the "challengesFinished" receiver,
     * then closes the challenge screen if there is one. The broadcast goes through activity, so
     * activity must be set even when challengeActivity is null.
     */
    protected void finishWithRuntimeError(String code, String msg) {
        Intent intent = new Intent("challengesFinished");

        intent.putExtra("result", TransactionResult.RUNTIME_ERROR.toString());
        intent.putExtra("error_code", code);
        intent.putExtra("msg", msg);

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        if (challengeActivity != null)
            challengeActivity.finish();
    }

    /**
     * Sends a request marked as cancelled by the cardholder. The request is built inside try, so a
     * failure while showing progress or reading SCA data ends the flow and returns before anything
     * is sent.
     */
    public void cancelChallenge() {
        Log.d(TAG, "User canceled challenging");

        ChallengeRequest cancelReq;

        try {
            challengeActivity.showProgress();

            cancelReq = ChallengeRequest.create(transactionContext);
            cancelReq.setChallengeCancel(ChallengeCancelEnumeration.CANCEL_BY_CARDHOLDER.getValue());

            ScaData scaData = getScaHelper().getScaData();
            if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
                sendTimingsData(scaData, cancelReq);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error when user cancelled challenging: ", e);

            com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
            finishWithRuntimeError(error.getCode(), error.getDescription());
            AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                    e.getMessage()));

            return;
        }

        // Cancel replies go to CancelCallback rather than responseCallback, so they never reach
        // processResponse in this class.
        AcsTransport.send(cancelReq, new CancelCallback(this));
    }

    public void submitEmpty(java.lang.Boolean cres) {
        Log.d(TAG, "User submitted nothing");

        // The progress view is shown before the request is built, and the reply path hides it
        // again.
        challengeActivity.showProgress();

        ChallengeRequest threeDSCReq = ChallengeRequest.create(transactionContext);
        // "Y" in the no-entry field tells the ACS the user submitted without entering data.
        threeDSCReq.setChallengeNoEntry("Y");
        threeDSCReq.setWhitelistingDataEntry(cres);
        ScaData scaData = getScaHelper().getScaData();
        if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
            sendTimingsData(scaData, threeDSCReq);
        }

        AcsTransport.send(threeDSCReq, responseCallback);
    }

    public void submitData(ChallengeInfoFragment.SubmitData submitData) {
        Log.d(TAG, "User submitted data");

        // This check runs before any UI change. Once the transaction deadline has passed, no
        // request is sent and the challenge-timeout path broadcasts TIMEOUT.
        if (transactionContext.getDeadline() < System.currentTimeMillis()) {
            timeoutHandler.onChallengeTimeout();
            return;
        }

        challengeActivity.showProgress();

        ChallengeRequest cres = ChallengeRequest.create(transactionContext);
        cres.setWhitelistingDataEntry(submitData.getEntryValue());
        ScaData scaData = getScaHelper().getScaData();

        // The UI type of the currently shown response decides which request field carries the
        // user's entry.
        UIType uiType = ((ChallengeResponse) acsMessage).getUiType();
        if (uiType == UIType.OOB) {
            // Example: with V2_3_0 or later, the fragment's OOB data goes into oobContinue and its
            // OOB entry value into the app URL indicator. With V2_2_0, oobContinue is forced to
            // TRUE and both values are written through worker instead. Any other version below
            // V2_3_0 only gets oobContinue TRUE.
            if (transactionContext.getMessageVersion().compareTo(MessageVersion.V2_3_0) >= 0) {
                cres.setOobContinue(submitData.getOobData());
                cres.setOobAppUrlIndicator(submitData.getOobEntryValue());
            } else {
                cres.setOobContinue(java.lang.Boolean.TRUE);
                if (transactionContext.getMessageVersion() == MessageVersion.V2_2_0) {
                    cres.worker.setChallengeData(submitData.getOobData());
                    cres.worker.setEntryValue(
                            submitData.getOobEntryValue());
                }
            }
        } else {
            String challengeData = submitData.getChallengeData();
            // HTML challenges send their form data in the HTML entry field. The text and select
            // types use the plain challenge data entry field.
            if (uiType == UIType.HTML) {
                cres.setChallengeHtmlDataEntry(challengeData);
            } else {
                cres.setChallengeDataEntry(challengeData);
            }
        }
        if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
            sendTimingsData(scaData, cres);
        }
        // By this point getScaHelper has run above, so addMessageExtension can read the scaHelper
        // field safely.
        if (scaData != null && scaData.getMethods().contains("WEBAUTHN")) {
            addMessageExtension(cres);
        }


        AcsTransport.send(cres, responseCallback);
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    //------------------------------------------------------------------------------------------
    // Auxillary methods
    //------------------------------------------------------------------------------------------

    final void waitRemainingTimeout() {
        try {
            // Sleeps until timeoutMillis plus PROGRESS_DELAY_MILLIS, read as a point in time, and
            // blocks the calling thread meanwhile. Example: if that sum lies 400 ms after now, the
            // thread sleeps 400 ms. If the sum has already passed, Thread.sleep rejects the
            // negative argument, the exception is swallowed, and the call returns at once.
            Thread.sleep(getTimeoutMillis() + ChallengeActivity.PROGRESS_DELAY_MILLIS
                    - System.currentTimeMillis());
        } catch (Exception ignore) {
        }
    }

    private void showProgressDialog() {
        // runOnUiThread posts the work when called off the UI thread. In that case progressDialog
        // can still be null right after startChallenge returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = ProgressDialogFactory.create(activity, 0);
                progressDialog.show();
            }
        });
    }

    /**
     * Lazily built because it needs transactionContext's SCA key. Later calls reuse the same
     * helper.
     */
    private ScaHelper getScaHelper() {
        if (scaHelper == null) {
            scaHelper = new ScaHelper(challengeActivity, transactionContext.getScaKey());
        }
        return scaHelper;
    }

    /**
     * Accepts a response only when its counter matches the expected one, then advances the
     * counter. Example: with context counter 3, a response with counter 3 moves the context to 4.
     * If the app was reopened through a link whose data has a non-empty authority, a response with
     * counter 3 seen at context counter 4 is accepted again without incrementing. Any other value
     * throws AcsCounterException.
     */
    private void checkAndIncrementCounter(ChallengeResponse cres)
            throws AcsCounterException {
        if (transactionContext.getAcsCounter() == cres.getAcsCounterValue()) {
            transactionContext.setAcsCounter(transactionContext.getAcsCounter() + 1);
        } else if (activity.getIntent().getData() != null
                && !TextUtils.isEmpty(activity.getIntent().getData().getAuthority())
                && transactionContext.getAcsCounter() - 1 == cres.getAcsCounterValue()) {
            // The last accepted response is processed again after returning through the app link
            Log.d(TAG, "Processing the last accepted response again");
        } else {
            throw new AcsCounterException();
        }
    }

    /**
     * Extracts SCA data from the response's message extensions and saves it. It returns early when
     * the transaction has no SCA key or the response has no extension text.
     */
    void recordScaData(ChallengeResponse resp) {
        if (TextUtils.isEmpty(transactionContext.getScaKey()) || TextUtils.isEmpty(resp.messageExtension)) {
            return;
        }

        // The TypeToken keeps the generic element type, so Gson builds MessageExtension2 objects
        // rather than plain maps.
        List<MessageExtension2> msgExts = GsonFactory.getGson().
                fromJson(resp.messageExtension, new TypeToken<List<MessageExtension2>>() {
        }.getType());

        ScaData scaData = getScaHelper().parseScaData(msgExts);
        // Only SCA data that is not already saved is stored. Device-cookie usage is therefore
        // counted once for each newly saved set of data, not for every response.
        if (scaData != null && !getScaHelper().isSaved(scaData)) {
            getScaHelper().save(scaData);
            if (scaData.getMethods().contains("DEVICE_COOKIE")) {
                new UsdkUsageCounter().countDeviceCookieUsage(challengeActivity, transactionContext.getSdkTransId(),
                        scaData.getIssuerId(), scaData.getAcsReferenceNumber());
            }

            scaData.getMethods().contains("WEBAUTHN");
        }
    }

    private void processChallengeResponse(ChallengeResponse challengeResponse)
            throws AcsCounterException {
        // The deadline is checked before the counter, so an expired transaction ends with a
        // timeout and leaves the counter unchanged.
        if (transactionContext.getDeadline() < System.currentTimeMillis()) {
            timeoutHandler.onChallengeTimeout();
        } else {
            checkAndIncrementCounter(challengeResponse);
            completeOrContinue(challengeResponse);
        }
    }

    /**
     * Records SCA data from every accepted response first, then either shows the next challenge or
     * ends the flow.
     */
    private void completeOrContinue(ChallengeResponse challengeResponse) {
        recordScaData(challengeResponse);

        // Any completion value other than NOT_COMPLETED is treated as final.
        if (challengeResponse.getChallengeCompletionIndicator() == ChallengeCompletionIndicator.NOT_COMPLETED) {
            if (transactionContext.getIssuerImage() == null
                    || transactionContext.getPsImage() == null) {
                mergeResponseData(challengeResponse);
            }
            // A new fragment is created for each round, even when the UI type repeats.
            challengeInfoFragment = createChallengeFragment(challengeResponse);
            challengeActivity.showFragment(challengeInfoFragment);
        } else {
            Intent intent = new Intent("challengesFinished");
            TransactionStatus status = challengeResponse.getTransactionStatus();
            // Only AUTHENTICATED maps to an authenticated result. Every other status, including
            // null, gives NOT_AUTHENTICATED, and no error code or message is attached.
            TransactionResult result = status == TransactionStatus.AUTHENTICATED ? TransactionResult.AUTHENTICATED :
                    TransactionResult.NOT_AUTHENTICATED;
            intent.putExtra("result", result.toString());

            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

            if (challengeActivity != null)
                challengeActivity.finish();
        }
    }

    /**
     * These are static fields shared by every ChallengeResponse, so clearing them affects any
     * handler in the process.
     */
    static void clearTransactionImages() {
        Log.d(TAG, "Cleaning up transaction images");
        ChallengeResponse.issuerImageResource = null;
        ChallengeResponse.psImageResource = null;
    }

    // Keeps the images of the first response when later responses come without them
    private void mergeResponseData(ChallengeResponse cres) {
        // Each image is filled at most once. A later response never replaces an image that is
        // already set.
        if (transactionContext.getIssuerImage() == null
                && cres.getIssuerImageResource() != null) {
            transactionContext.setIssuerImage(cres.getIssuerImageResource());
        }
        if (transactionContext.getPsImage() == null && cres.getPsImageResource() != null) {
            transactionContext.setPsImage(cres.getPsImageResource());
        }
    }

    //------------------------------------------------------------------------------------------
    // Errors handling
    //------------------------------------------------------------------------------------------

    private void finishWithGenericError(String code, String msg) {
        finishWithRuntimeError(code, msg);
    }

    /**
     * Broadcasts PROTOCOL_ERROR with the code, component, message and detail. The component must
     * be non-null. The message type is added only when known, so a receiver may find no
     * "error_message_type" extra.
     */
    private void finishWithProtocolError(String code, ErrorComponent component, String msg,
                                         String det, MessageType messageType) {
        Intent intent = new Intent("challengesFinished");

        intent.putExtra("result", TransactionResult.PROTOCOL_ERROR.toString());
        intent.putExtra("error_code", code);
        intent.putExtra("error_component", component.getHumanReadableValue());
        intent.putExtra("msg", msg);
        intent.putExtra("detail", det);
        if (messageType != null) {
            intent.putExtra("error_message_type", messageType.getValue());
        }

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        if (challengeActivity != null)
            challengeActivity.finish();
    }

    private void handleErrorResponse(ErrorResponse errorResponse) {
        // Passes the ACS's own error fields through unchanged. No error is sent back to the ACS
        // for an ErrorResponse.
        finishWithProtocolError(errorResponse.getErrorCode(), errorResponse.errorComponentType,
                errorResponse.getErrorDescription(),
                errorResponse.getErrorDetail(), errorResponse.messageType);
    }

    private void addMessageExtension(ChallengeRequest threeDSCReq){
        // Adds the WebAuthn extension only when the helper holds both certificate values;
        // otherwise the request goes out unchanged.
        String certSerialId = scaHelper.getCertSerialId();
        String certSerialNumber = scaHelper.getCertSerialNumber();
        if (certSerialId != null && certSerialNumber != null) {
            MessageExtension2 data = SdkUtils.createWebAuthnExtension(certSerialId, certSerialNumber);
            // messageExtensions can be null on a new request, so the list is created on first use.
            // Later additions, such as timings, append to the same list.
            if (threeDSCReq.messageExtensions == null) {
                threeDSCReq.messageExtensions = new ArrayList<>();
            }
            threeDSCReq.messageExtensions.add(data);
        }

    }

    private void sendTimingsData(ScaData scaData, ChallengeRequest threeDSCReq) {
        // Reads the inactivity timer's timings for the default key and compresses them before
        // wrapping them as a timings message extension.
        String timings = TimingsKey.DEFAULT.getValue();
        String timingsData = challengeActivity.getInactivityTimer().getTimings(timings);
        Log.d(TAG, "Timings data before compression: " + timingsData);
        timingsData = Compressor.DEFAULT.compress(timingsData);
        Log.d(TAG, "Timings data after compression: " + timingsData);
        MessageExtension2 data = SdkUtils.createTimingsExtension(timingsData);

        // Usage is counted every time timings are attached, so resend, cancel, empty submit and
        // data submit each count once.
        new UsdkUsageCounter().countBehavioralMetricsUsage(challengeActivity, transactionContext.getSdkTransId(),
                scaData.getIssuerId(), scaData.getAcsReferenceNumber(),
                challengeActivity.getResources().getResourceEntryName(R.id.challenge_edit_text));

        if (threeDSCReq.messageExtensions == null) {
            threeDSCReq.messageExtensions = new ArrayList<>();
        }
        threeDSCReq.messageExtensions.add(data);
    }

    //------------------------------------------------------------------------------------------
    // Service methods
    //------------------------------------------------------------------------------------------

    private String joinStrings(Collection<String> strings) {
        // Joins the details with ", ". Example: ["a", "b"] gives "a, b", and an empty collection
        // gives "".
        StringBuilder resultStrings = new StringBuilder();
        Iterator<String> it = strings.iterator();
        while (it.hasNext()) {
            resultStrings.append(it.next());
            if (it.hasNext()) {
                resultStrings.append(", ");
            }
        }
        return resultStrings.toString();
    }

    private ChallengeInfoFragment createChallengeFragment(ChallengeResponse cres) {
        // TEXT, SINGLE_SELECT, MULTI_SELECT and OOB get their own fragments. Any other UI type,
        // including null, falls through to the HTML fragment.
        UIType uiType = cres.getUiType();

        if (uiType == UIType.TEXT) {
            return new TextChallengeFragment();
        } else if (uiType == UIType.SINGLE_SELECT) {
            return new SingleSelectFragment();
        } else if (uiType == UIType.MULTI_SELECT) {
            return new MultiSelectFragment();
        } else if (uiType == UIType.OOB) {
            return new OutOfBandFragment();
        } else {
            return new ThreeDsHtmlFragment();
        }
    }

    /**
     * A transport timeout on any callback derived from this class ends the flow through the
     * request-timeout path.
     */
    abstract class BaseCallback implements AcsTransport.Callback {
        @Override
        public void onTimeout(Exception e) {
            timeoutHandler.onRequestTimeout();
        }
    }

    class ChallengeCallback extends BaseCallback {
        @Override
        public void onResponse(final String content, final String mediaType) {
            try {
                // The raw content is kept for processResponse, which stores it in the
                // TransactionContext for the challenge screen to parse again.
                acsMessage = AcsMessage.parse(content, mediaType, transactionContext);
                // Outside the challenge screen, if the parse left either static image set,
                // processing waits until loadImages completes. Otherwise the response is processed
                // at once.
                if (acsMessage instanceof ChallengeResponse
                        && !(activity instanceof ChallengeActivity)
                        && (ChallengeResponse.issuerImageResource != null
                        || ChallengeResponse.psImageResource != null)) {
                    // Outside of ChallengeActivity the images are loaded before the response is processed
                    Log.d(TAG, "Getting images...");
                    ((ChallengeResponse) acsMessage).loadImages(new ChallengeResponse.CompletionListener() {
                        @Override
                        public void onComplete() {
                            Log.d(TAG, "Got images");
                            processResponse(content);
                        }
                    });
                } else {
                    Log.d(TAG, "Images have been got already");
                    processResponse(content);
                }
            } catch (ResponseDecryptionException | AcsCounterException e) {
                com.brirara.android.Error error = com.brirara.android.Error.DATA_DECRYPTION_FAILURE;
                finishWithProtocolError(error.getCode(), ErrorComponent.THREE_DS_SDK, error.getDescription(),
                        e.getMessage(), acsMessage == null ? null : acsMessage.messageType);
                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                        e.getMessage()));

                // Clears progress on error paths only. The success paths above clear it inside
                // processResponse.
                clearTransactionImagesOrDismiss();
            } catch (ResponseParseException e) {
                com.brirara.android.Error error = com.brirara.android.Error.MESSAGE_NOT_RECOGNISED;
                finishWithRuntimeError(error.getCode(), error.getDescription());
                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                        activity.getString(R.string.msg_invalid_formatted)));

                clearTransactionImagesOrDismiss();
            } catch (Exception e) {
                com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
                finishWithGenericError(error.getCode(), error.getDescription());
                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                        e.getMessage()));

                clearTransactionImagesOrDismiss();
            }
        }

        /**
         * Transport failures end the flow. An IOException is reported as a connection failure, and
         * any other exception as a generic SDK error.
         */
        @Override
        public void onError(Exception e) {
            if (challengeActivity == null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } else {
                challengeActivity.hideProgress();
                // Blocks the callback thread until the progress delay has passed, so the screen
                // does not close the moment the progress view hides.
                waitRemainingTimeout();
            }

            com.brirara.android.Error error;
            if (e instanceof IOException) {
                error = com.brirara.android.Error.SYSTEM_CONNECTION_FAILURE;
            } else {
                error = com.brirara.android.Error.GENERIC_SDK_ERROR;
            }
            finishWithGenericError(error.getCode(), error.getDescription());
            AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                    e.getMessage()));
        }

        /**
         * Polls once per second on the main looper until the app returns to the foreground, the
         * deadline passes, or a challenge screen is attached.
         */
        private void waitForForeground() {
            if (transactionContext.getDeadline() < System.currentTimeMillis()) {
                Log.d(TAG, "Challenge timed out");
                timeoutHandler.onChallengeTimeout();
            } else {
                Log.d(TAG, "Waiting while app will be returned to foreground");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops polling once this handler has a challenge screen.
                        if(challengeActivity != null) {
                            return;
                        }

                        // Once in the foreground, the dialog is dismissed before the challenge
                        // activity starts. Otherwise the check is scheduled again, and the
                        // deadline is re-checked on each round.
                        if (SdkUtils.isAppInForeground(activity.getApplicationContext())) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            startChallengeActivity();
                        } else {
                            waitForForeground();
                        }
                    }
                }, 1000);
            }
        }

        private void startChallengeActivity() {
            Log.d(TAG, "Starting challenge activity");

            Intent intent = new Intent(activity, ChallengeActivityRef.ACTIVITY_CLASS);
            // putExtra with a TransactionContext works only because it is Parcelable or
            // Serializable. The new screen gets its own copy and rebuilds the handler from it.
            intent.putExtra("transactionContext", transactionContext);

            activity.startActivity(intent);
        }

        /**
         * Decides whether an error message is sent to the ACS after validation fails. Not for an
         * ERROR message. Not for a V2_2_0 challenge response that says COMPLETED with a status
         * that isInvalidStatusForFinalCRes rejects. A null message type counts as valid, so an
         * error is sent.
         */
        private boolean isValidResponse(AcsMessage acsMessage, MessageType messageType) {
            boolean isValid = true;

            if(messageType == MessageType.ERROR) {
                isValid=false;
            } else if( ((transactionContext.getMessageVersion() == MessageVersion.V2_2_0)
                    && (messageType == MessageType.C_RES))) {
                ChallengeResponse cresponse = (ChallengeResponse)acsMessage;
                if (cresponse.getChallengeCompletionIndicator() == ChallengeCompletionIndicator.COMPLETED &&
                    TransactionStatus.isInvalidStatusForFinalCRes(cresponse.getTransactionStatus())){
                    isValid = false;
                }
            }
            return isValid;
        }

        private void processResponse(final String content) {
            try {
                MessageType messageType = acsMessage.getMessageType();
                // Validation runs before progress is hidden, so a validation exception still
                // reaches the finally block that clears progress.
                ValidationResult validationResult = acsMessage.validate(activity, transactionContext);

                if (challengeActivity == null) {
                    progressDialog.dismiss();
                } else {
                    challengeActivity.hideProgress();
                    waitRemainingTimeout();
                }

                if (validationResult.isValid()) {
                    if (messageType == MessageType.C_RES) {
                        // The content is stored before the screen starts, because
                        // continueChallenge and restoreChallenge in the new screen parse it from
                        // the TransactionContext.
                        transactionContext.setResponseContent(content);

                        if (challengeActivity == null) {
                            startChallengeActivity();
                            
                            // On Android Q and later, an activity started from the background may
                            // not come up, so foreground polling follows when the app is not
                            // visible.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !SdkUtils
                                    .isAppInForeground(activity.getApplicationContext())) {
                                waitForForeground();
                            }
                        }
                        else {
                            // Inside the challenge screen, the response is shown directly after
                            // the deadline and counter checks.
                            processChallengeResponse((ChallengeResponse) acsMessage);
                        }
                    } else {
                        // A valid message that is not a challenge response is handled as the ACS's
                        // error response.
                        handleErrorResponse((ErrorResponse) acsMessage);
                    }
                } else {
                    com.brirara.android.Error validationError = validationResult.getError();
                    // Validation details become the detail text of both the broadcast and any
                    // error sent to the ACS.
                    String details = joinStrings(validationResult.getDetails());
                    finishWithProtocolError(validationError.getCode(), ErrorComponent.THREE_DS_SDK, validationError.getDescription(),
                            details, acsMessage.messageType);

                    if(isValidResponse(acsMessage, messageType)) {
                        unnamed.ErrorResponse errorMessage = unnamed.ErrorResponse.create(transactionContext, validationError,
                                details);
                        if(messageType != null) {
                            errorMessage.setErrorMessageType(messageType.getValue());
                        }
                        AcsTransport.sendError(errorMessage);
                    }
                }
            } catch (ResponseDecryptionException | AcsCounterException e) {
                com.brirara.android.Error error = com.brirara.android.Error.DATA_DECRYPTION_FAILURE;
                finishWithProtocolError(error.getCode(), ErrorComponent.THREE_DS_SDK, error.getDescription(),
                        e.getMessage(), acsMessage == null ? null : acsMessage.messageType);
                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                        e.getMessage()));
            } catch (ResponseParseException e) {
                com.brirara.android.Error error = com.brirara.android.Error.MESSAGE_NOT_RECOGNISED;
                finishWithRuntimeError(error.getCode(), error.getDescription());
                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                        activity.getString(R.string.msg_invalid_formatted)));
            } catch (Exception e) {
                Log.e(TAG, "Error when user submitted nothing: ", e);

                com.brirara.android.Error error = com.brirara.android.Error.GENERIC_SDK_ERROR;
                finishWithGenericError(error.getCode(), error.getDescription());
                AcsTransport.sendError(unnamed.ErrorResponse.create(transactionContext, error,
                        e.getMessage()));
            } finally {
                // Runs after every branch, including success, so no progress view stays open once
                // the response has been handled.
                clearTransactionImagesOrDismiss();
            }
        }

        /**
         * Dismisses the dialog and hides the challenge screen's progress, each only if present.
         * Exceptions are logged and swallowed so they cannot mask the original result.
         */
        private void clearTransactionImagesOrDismiss() {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (challengeActivity != null) {
                    challengeActivity.hideProgress();
                }
            } catch (Exception e) {
                Log.d(TAG, "Error during dismissing challenge progress", e);
            }
        }
    }

    /**
     * Ends the flow on timeouts. It always broadcasts first and then reports TRANSACTION_TIMED_OUT
     * to the ACS, with a message that depends on which timeout fired.
     */
    class TimeoutHandler {
        /**
         * A timeout of a single transport request is reported to the app as RUNTIME_ERROR with a
         * connection-failure code.
         */
        public void onRequestTimeout() {
            dismissProgressDialog();

            broadcastFinish(TransactionResult.RUNTIME_ERROR);
            finishWithTimeoutMessage("Timeout occurred!");
        }

        /**
         * Used when the overall transaction deadline has passed. The broadcast result is TIMEOUT,
         * with no code or message extras.
         */
        public void onChallengeTimeout() {
            dismissProgressDialog();

            broadcastFinish(TransactionResult.TIMEOUT);
            finishWithTimeoutMessage(com.brirara.android.Error.TRANSACTION_TIMED_OUT.getDescription());
        }

        private void finishWithTimeoutMessage(String message) {
            unnamed.ErrorResponse response = unnamed.ErrorResponse.create(transactionContext,
                    com.brirara.android.Error.TRANSACTION_TIMED_OUT, message);
            AcsTransport.sendError(response);
        }

        private void broadcastFinish(TransactionResult result) {
            Intent intent = new Intent("challengesFinished");
            intent.putExtra("result", result.toString());

            // Only the request-timeout case attaches a message and an error code; TIMEOUT carries
            // the result alone.
            if (result == TransactionResult.RUNTIME_ERROR) {
                intent.putExtra("msg", "Timeout occurred!");
                intent.putExtra("error_code",
                        com.brirara.android.Error.SYSTEM_CONNECTION_FAILURE.getCode());
            }

            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

            if (challengeActivity != null) {
                challengeActivity.finish();
            }
        }

        private void dismissProgressDialog() {
            // Null before startChallenge, and also for handlers that run inside the challenge
            // screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Each handler gets its own ChallengeCallback and TimeoutHandler. Both are inner classes that
     * share this handler's fields.
     */
    public ChallengeHandler(Activity activity, TransactionContext transactionContext) {
        this.activity = activity;
        this.transactionContext = transactionContext;
        this.responseCallback = new ChallengeCallback();
        this.timeoutHandler = new TimeoutHandler();
        fragmentListener = callback;
        // Only the challenge screen sets challengeActivity and installs the view styler from the
        // transaction's style config. A handler built in any other activity keeps
        // challengeActivity null and uses the progress-dialog path.
        if (activity instanceof ChallengeActivity) {
            this.challengeActivity = (ChallengeActivity) activity;
            transactionContext.setStyler(new ViewStyler(activity, transactionContext.getStyleConfig()));
        }
    }
}
