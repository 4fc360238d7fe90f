/*
 * Runs one 3DS transaction. The constructor creates a random transaction id, an SDK key pair and a
 * device-info encoder, and records usage unless told to skip it. buildAuthRequestParams serializes
 * device data, adding SCA details when setScaReference has supplied a session, encrypts it for the
 * directory server, and returns it with the SDK public key. startChallengeFlow validates the
 * challenge parameters, verifies the ACS signed content, registers a local broadcast receiver and
 * launches the challenge screen. That receiver maps the final result onto the status listener and
 * then calls close, which nulls most state.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirara.android.Attribute;
import com.brirara.android.Error;
import com.brirara.android.MessageVersion;
import com.brirara.android.R;
import com.brirara.android.ScaData;
import com.brirara.android.ScaDeviceInfo;
import com.brirara.android.TransactionResult;
import com.brirara.android.TransactionStatus;
import com.brirara.android.UsdkThreeDS2ServiceImpl;
import com.brirara.android.UsdkUsageCounter;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKRuntimeException;

/**
 * Transaction of the 3DS SDK: builds the authentication request parameters and
 * starts the challenge flow.
 */
public final class TransactionImpl implements Transaction {

    /**
     * Fields other than cachedString, skipUsageCounter and rejectUseAfterClose are cleared by close(); a null
     * transactionId marks the transaction as closed.
     */
    private static final String TAG = "TransactionImpl";

    /**
     * Taken from the service in the constructor and used by the usage counters and by
     * setScaReference, so a session created after close gets a null context.
     */
    private Context context;
    /**
     * Random UUID set once in the constructor and also written into the tracker's "C018"
     * attribute; close sets it to null, which the closed checks test.
     */
    private String transactionId;
    private String cachedString;
    private String scaReference;
    private DirectoryServer branding;
    private UsdkThreeDS2ServiceImpl service;
    /**
     * Built from the connection tracker in the constructor; buildAuthRequestParams may add SCA
     * device info to it, then encrypts its toString() output.
     */
    private SpringConfiguratorViewOnNubTouchListener deviceInfoEncoder;
    /**
     * Generated once per transaction; its public key JSON goes into the auth request and must
     * match the sdkEphemPubKey echoed back in the ACS signed content.
     */
    private SdkKeyPair sdkKeyPair;
    /**
     * Set only by startChallengeFlow after the signed content verifies; supplies the ACS ephemeral
     * key and URL to the challenge bundle.
     */
    private EncryptDataRequestParams encryptParams;
    /**
     * Parsed from directoryServerId; 2.1.0 skips URL validation and uses the short error message
     * form, and 2.2.0 turns on the closed checks.
     */
    private MessageVersion messageVersion;
    /**
     * Exists only after setScaReference; without it buildAuthRequestParams adds no SCA device
     * info.
     */
    private ScaSession scaSession;
    /**
     * Set by close for a 2.2.0 transaction; close also nulls messageVersion, so after closing only
     * this flag keeps the closed checks firing.
     */
    private boolean rejectUseAfterClose;

    /**
     * Fixed by the constructor; when true, the transaction, auth request and challenge counters
     * are skipped, but device cookie usage is still counted.
     */
    private boolean skipUsageCounter;

    /** {@inheritDoc} */
    @Override
    public ProgressDialog createProgressDialog(Activity currentActivity) {
        // Throws only when the transaction is closed and it is 2.2.0 or close has set the flag; a
        // closed transaction of any other version gets past this check.
        if ((messageVersion == MessageVersion.V2_2_0 || rejectUseAfterClose) && transactionId == null) {
            throw new SDKRuntimeException(
                    "Transaction has been closed",
                    Error.GENERIC_SDK_ERROR.getCode(),
                    null);
        }
        ChallengeProgressDialog dialog = ChallengeProgressDialog.create(currentActivity, 0);
        // A bitmap image on the branding takes precedence over its logo.
        if (branding.getImage() != null) {
            dialog.setLogoBitmap(branding.getImage());
        } else {
            dialog.setLogo(branding.getLogo());
        }

        return dialog;
    }

    /** {@inheritDoc} */
    @Override
    public AuthRequestParams buildAuthRequestParams() {
        // Same closed-transaction rule as createProgressDialog.
        if ((messageVersion == MessageVersion.V2_2_0 || rejectUseAfterClose) && transactionId == null) {
            throw new SDKRuntimeException(
                    "Transaction has been closed",
                    Error.GENERIC_SDK_ERROR.getCode(),
                    null);
        }

        // Stays null unless the session's SCA data lists at least one of the three methods below;
        // each branch creates it lazily, so all of them fill one shared ScaDeviceInfo.
        ScaDeviceInfo sdi = null;
        // Add Device Info for SCA Authentication Methods
        if (scaSession != null) {
            ScaData scaData = scaSession.getScaData();
            if (scaData != null) {
                // Device Cookie Authentication Method
                if (scaData.getMethods().contains("DEVICE_COOKIE")) {
                    sdi = new ScaDeviceInfo();
                    sdi.setDeviceCookie(scaData.getDeviceCookie());
                    // Counted regardless of skipUsageCounter, unlike the other usage counters.
                    new UsdkUsageCounter().countDeviceCookieUsage(context,
                            transactionId, scaData.getIssuerId(),
                            scaData.getAcsReferenceNumber());
                }

                // USDK Authenticator Prompt Authentication Method
                if (scaData.getMethods().contains("USDK_PROMPT_TEXT")) {
                    if (sdi == null) {
                        sdi = new ScaDeviceInfo();
                    }
                    sdi.setUsdkPrompt(scaSession.getPromptTitle(),
                            scaSession.getPromptMessage());
                }

                // USDK Authenticator Biometric Authentication Method
                if (scaData.getMethods().contains("USDK_PROMPT_LOCAL_BIO_AUTH")) {
                    if (sdi == null) {
                        sdi = new ScaDeviceInfo();
                    }
                    sdi.setLocalBioAuth(
                            scaSession.isBioAuthEnabled());
                }

                // The encoder is changed only when at least one SCA method was found; otherwise it
                // is serialized as built.
                if (sdi != null) {
                    deviceInfoEncoder.setDeviceInfo(sdi);
                }
            }
        }
        String deviceInfo;
        try {
            // Any serialization failure becomes an SDKRuntimeException with the generic code and
            // the formatting message, without the cause attached.
            deviceInfo = deviceInfoEncoder.toString();
        } catch (Exception e) {
            throw new SDKRuntimeException(
                    service.getContext().getString(R.string.formatting_device_data_error_msg),
                    Error.GENERIC_SDK_ERROR.getCode(),
                    null);
        }

        // Counted only after serialization succeeds, so a formatting failure is never counted.
        if (!skipUsageCounter) {
            new UsdkUsageCounter().countAuthRequestUsage(context, transactionId);
        }

        try {
            // Encrypts the device data for the directory server using its rid, key id and public
            // key together with this transaction's key pair; getBytes() uses the platform default
            // charset.
            String encryptedDeviceInfo = new CryptoUtils().
                    encrypt(deviceInfo, branding.getRid(),
                            branding.getKeyId(),
                            branding.getPublicKey().getBytes(),
                            sdkKeyPair.getKeyPair());
            String encodedPublicKey =
                    new String(sdkKeyPair.getPublicKeyJson());
            // The literal string argument is sent unchanged; the version text comes from the
            // parsed messageVersion.
            return new AuthRequestParams(transactionId, encryptedDeviceInfo, encodedPublicKey,
                    service.getSdkAppId(),
                    "3DS_LOA_SDK_MSIG_020200_00790", messageVersion.getValue());
        } catch (Exception e) {
            // Any failure while encrypting or building the params is logged and rethrown with the
            // device-information-encryption error code.
            Log.e(TAG, "Failed to encrypt device info!", e);
            throw new SDKRuntimeException(
                    service.getContext().
                            getString(R.string.encrypting_device_data_error_msg),
                    Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(),
                    null);
        }
    }


    /** {@inheritDoc} */
    @Override
    public void showDialog(final Activity currentActivity,
                                          final ChallengeParams challengeParameters,
                                          final ChallengeStatusListener challengeStatusReceiver,
                                          final int timeoutInterval) {
        // Fills the three color arguments with defaults read from the activity, then runs the full
        // challenge flow.
        startChallengeFlow(currentActivity, challengeParameters, challengeStatusReceiver, timeoutInterval,
                AppUtils.getDefaultPrimaryColor(currentActivity),
                AppUtils.getDefaultActionBarTitleColor(currentActivity),
                AppUtils.getDefaultStatusBarColor(currentActivity));
    }


    /** {@inheritDoc} */
    @Override
    public void close() {
        // transactionId must be cleared here: the 2.2.0 closed checks depend on it. cachedString
        // and skipUsageCounter survive, and rejectUseAfterClose records a 2.2.0 version.
        rejectUseAfterClose = rejectUseAfterClose || messageVersion == MessageVersion.V2_2_0;
        context = null;
        // After this, getTransactionId returns null; the receiver in startChallengeFlow notifies
        // the listener before it calls close, so those callbacks still see the id.
        transactionId = null;
        scaReference = null;
        branding = null;
        service = null;
        sdkKeyPair = null;
        encryptParams = null;
        messageVersion = null;
        deviceInfoEncoder = null;
        scaSession = null;
    }

    String getTransactionId() {
        return transactionId;
    }

    void setCachedString(String cachedString) {
        // Only stored; close leaves it in place.
        this.cachedString = cachedString;
    }

    String getScaReference() {
        return scaReference;
    }

    void setScaReference(String scaReference) {
        this.scaReference = scaReference;
        // Replaces any earlier session and is built with the current context, so this should run
        // before close.
        scaSession = new ScaSession(context, scaReference);
    }

    void startChallengeFlow(final Activity currentActivity,
                             final ChallengeParams challengeParameters,
                             final ChallengeStatusListener challengeStatusReceiver,
                             final int timeoutInterval,
                             final Integer toolbarColor,
                             final Integer toolbarTitleColor,
                             final Integer buttonTextColor) {
        // Checked before argument validation, so a closed 2.2.0 transaction fails with
        // SDKRuntimeException even if its arguments are also invalid.
        if ((messageVersion == MessageVersion.V2_2_0 || rejectUseAfterClose) && transactionId == null) {
            throw new SDKRuntimeException(
                    "Transaction has been closed",
                    Error.GENERIC_SDK_ERROR.getCode(),
                    null);
        }

        // Bad arguments throw InvalidInputException to the caller, while the signature and key
        // checks below report through the listener instead.
        validateChallengeParameters(currentActivity, challengeParameters, challengeStatusReceiver,
                timeoutInterval);
        long startMillis = System.currentTimeMillis();
        // The timeout is in minutes; for example, 5 gives an expiry 300,000 ms after startMillis,
        // and the challenge bundle carries that value.
        long expires = startMillis + TimeUnit.MINUTES.toMillis(timeoutInterval);
        try {
            service.getConfigParameters().getString("com.brirara.demo.demo_group",
                    "acs_signed_content_verifying_key");
            // Checks the ACS signed content against the directory server certificate and parses
            // the checked payload into encryptParams.
            encryptParams = EncryptDataRequestParams.fromPayload(currentActivity,
                    new CryptoUtils().verifySignedContent(
                            challengeParameters.getAcsSignedContent(),
                            branding.getCertificate().getBytes()));
            // The ACS must echo this transaction's own ephemeral public key; on a mismatch the
            // listener gets a runtime error naming sdkEphemPubKey and no challenge starts.
            if (!jsonMapsEqual(encryptParams.getSdkEphemPubKey(),
                    new String(sdkKeyPair.getPublicKeyJson()))) {
                Log.d(TAG, "Incorrect SdkEphemPubKey received: "
                        + encryptParams.getSdkEphemPubKey());
                Log.d(TAG, "Incorrect Public Key received: "
                        + new String(sdkKeyPair.getPublicKeyJson()));
                challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(Error.GENERIC_SDK_ERROR.getCode(),
                        currentActivity.getString(R.string.invlid_payload_parameter, "sdkEphemPubKey")));
                return;
            }
        } catch (Exception re) {
            // Any exception from verification, parsing or the key comparison goes to the listener
            // with its message, and nothing is registered or launched.
            Log.e(TAG, "AcsSignedContent#verifyAndBuild failed", re);
            challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(
                    Error.GENERIC_SDK_ERROR.getCode(), re.getMessage()));
            return;
        }

        // Counted only after the signed content checks pass.
        if (!skipUsageCounter) {
            new UsdkUsageCounter().
                    countChallengeUsage(context, transactionId,
                            challengeParameters.getAcsRefNumber(),
                            challengeParameters.getAcsTransactionID(),
                            challengeParameters.getThreeDSServerTransactionID(),
                            encryptParams.getAcsUrl());
        }

        // Receives the final result broadcast from the challenge screen; "checkState" broadcasts
        // also reach it but are ignored.
        BroadcastReceiver transactionCloseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("checkState".equals(action)) {
                    return;
                }
                // The "result" extra must name a TransactionResult constant, because valueOf
                // throws for any other text.
                TransactionResult result = TransactionResult.valueOf(
                        intent.getStringExtra("result"));
                if (result == TransactionResult.AUTHENTICATED) {
                    // Listener callbacks run before close, so transactionId and messageVersion are
                    // still set here.
                    challengeStatusReceiver.completed(new ChallengeResult(
                            transactionId, TransactionStatus.AUTHENTICATED.getValue()));
                } else if (result == TransactionResult.NOT_AUTHENTICATED) {
                    challengeStatusReceiver.completed(new ChallengeResult(
                            transactionId, TransactionStatus.NOT_AUTHENTICATED.getValue()));
                } else if (result == TransactionResult.CANCELLED) {
                    challengeStatusReceiver.cancelled();
                } else if (result == TransactionResult.PROTOCOL_ERROR) {
                    String errorCode = intent.getStringExtra("error_code");
                    String errorComponent = intent.getStringExtra("error_component");
                    String errorDescription = intent.getStringExtra("msg");
                    String errorDetail = intent.getStringExtra("detail");
                    String errorMessageType = intent.getStringExtra("error_message_type");

                    ErrorMessage ped;
                    // Error messages for 2.1.0 carry the transaction id; for other versions they
                    // carry the component, message type and version instead.
                    if (MessageVersion.V2_1_0.equals(messageVersion)) {
                        ped = new ErrorMessage(transactionId, errorCode, errorDescription, errorDetail);
                    } else {
                        ped = new ErrorMessage(errorCode, errorComponent,
                                errorDescription, errorDetail, errorMessageType,
                                messageVersion.getValue());
                    }

                    challengeStatusReceiver.protocolError(
                            new ProtocolErrorEvent(transactionId, ped));
                } else if (result == TransactionResult.RUNTIME_ERROR) {
                    String errorCode = intent.getStringExtra("error_code");
                    String errorDescription = intent.getStringExtra("msg");
                    challengeStatusReceiver.runtimeError(
                            new RuntimeErrorInfo(errorCode, errorDescription));
                } else if (result == TransactionResult.TIMEOUT) {
                    challengeStatusReceiver.timedout();
                }

                // Teardown runs for every non-checkState broadcast, including a result that no
                // branch above handled: end the session, stop receiving, then close.
                ChallengeSession.finish();
                LocalBroadcastManager.getInstance(context).
                        unregisterReceiver(this);
                TransactionImpl.this.close();
            }
        };

        // One receiver is registered for both actions, and the single unregisterReceiver call in
        // onReceive removes both registrations.
        LocalBroadcastManager.getInstance(currentActivity).
                registerReceiver(transactionCloseReceiver, new IntentFilter("challengesFinished"));
        LocalBroadcastManager.getInstance(currentActivity).
                registerReceiver(transactionCloseReceiver, new IntentFilter("checkState"));

        // The bundle carries what the challenge screen needs: the key pair, the ACS key and URL
        // from the verified payload, the expiry computed above and the colors.
        ChallengeBundle challengeBundle = new ChallengeBundle();
        challengeBundle.setChallengeParameters(challengeParameters);
        challengeBundle.setTransactionId(transactionId);
        challengeBundle.setDirectoryServerId(branding.getRid());
        challengeBundle.setServiceConfig(service.getConfigParameters());
        challengeBundle.setExpiryTime(expires);
        challengeBundle.setSdkKeyPair(sdkKeyPair);
        challengeBundle.setAcsEphemPubKey(encryptParams.getAcsEphemPubKey());
        challengeBundle.setAcsUrl(encryptParams.getAcsUrl());
        challengeBundle.setMessageVersion(messageVersion);
        challengeBundle.setScaReference(getScaReference());
        challengeBundle.setToolbarColor(toolbarColor);
        challengeBundle.setToolbarTitleColor(toolbarTitleColor);
        challengeBundle.setButtonTextColor(buttonTextColor);
        service.getConfigParameters().getString("com.brirara.demo.demo_group",
                "screen_protection_key");
        challengeBundle.setSecureScreen(true);

        // Launched only after the receiver is registered, so the receiver is already listening
        // when the challenge reports its result.
        new ChallengeLauncher(currentActivity, challengeBundle).
                launch();
    }

    /**
     * Compares two JSON objects as string maps, so member order and whitespace don't matter; for
     * example, {"a":"1","b":"2"} equals {"b":"2","a":"1"}. A parse failure throws into the
     * caller's catch.
     */
    private boolean jsonMapsEqual(String firstJSON, String secondJSON) {
        Gson gson = GsonFactory.getGson();
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> map1 = gson.fromJson(firstJSON, type);
        Map<String, String> map2 = gson.fromJson(secondJSON, type);
        return map1.equals(map2);
    }

    private void validateChallengeParameters(Activity currentActivity,
                                             ChallengeParams challengeParameters,
                                             ChallengeStatusListener statusReceiver,
                                             int timeOut) {
        // Null checks come first so the field checks below can safely dereference
        // challengeParameters.
        if (currentActivity == null) {
            throw new InvalidInputException("'currentActivity' parameter can not be null", null);
        }
        if (challengeParameters == null) {
            throw new InvalidInputException("'challengeParameters' parameter can not be null", null);
        }
        if (statusReceiver == null) {
            throw new InvalidInputException("'challengeStatusReceiver' parameter can not be null", null);
        }
        // For any version but 2.1.0, a non-empty requestor app URL must parse as a URI; for
        // example, a value containing a space fails URI.create.
        if (MessageVersion.V2_1_0 != messageVersion) {
            if (!TextUtils.isEmpty(challengeParameters.getThreeDSRequestorAppURL())) {
                try {
                    URI.create(challengeParameters.getThreeDSRequestorAppURL());
                } catch (Exception e) {
                    throw new InvalidInputException(
                            "'threeDSRequestorAppURL' challenge parameter is in invalid format",
                            e);
                }
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so both are rejected for each required
        // field.
        if (TextUtils.isEmpty(challengeParameters.getThreeDSServerTransactionID())) {
            throw new InvalidInputException(
                    "'threeDSServerTransactionID' challenge parameter can not be null", null);
        }
        if (TextUtils.isEmpty(challengeParameters.getAcsRefNumber())) {
            throw new InvalidInputException(
                    "'acsRefNumber' challenge parameter can not be null", null);
        }
        if (TextUtils.isEmpty(challengeParameters.getAcsSignedContent())) {
            throw new InvalidInputException(
                    "'acsSignedContent' challenge parameter can not be null", null);
        }
        if (TextUtils.isEmpty(challengeParameters.getAcsTransactionID())) {
            throw new InvalidInputException(
                    "'acsTransactionID' challenge parameter can not be null", null);
        }
        // The minimum is 5 minutes: 4 is rejected and 5 is accepted.
        if (timeOut < 5) {
            throw new InvalidInputException("Timeout interval of less than 5 minutes", null);
        }
    }

    private SdkKeyPair createSdkKeyPair() {
        try {
            // A key generation failure is reported as the device-information-encryption error,
            // with the cause attached.
            return new CryptoUtils().generateKeyPair();
        } catch (Exception e) {
            throw new SDKRuntimeException(
                    Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getDescription(),
                    Error.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(),
                    e);
        }
    }

    /**
     * Constructor.
     *
     * @param branding     Branding applied on the progress dialog.
     * @param sdk          3DS SDK instance that created the transaction.
     */
    public TransactionImpl(
            final DirectoryServer branding,
            final UsdkThreeDS2ServiceImpl sdk,
            final String directoryServerId,
            final boolean skipUsageCounter) {
        this.context = sdk.getContext();
        this.skipUsageCounter = skipUsageCounter;
        // A new UUID for each transaction.
        this.transactionId = UUID.randomUUID().toString();
        this.branding = branding;
        this.service = sdk;
        this.sdkKeyPair = createSdkKeyPair();
        this.messageVersion = ProtocolValues.fromValue(
                MessageVersion.class, directoryServerId);
        // Writes the new id into the tracker's "C018" attribute before the encoder is built from
        // the same tracker.
        sdk.getConnectionTracker().getAttributeMap().
                get("C018").
                value = new Attribute.Value(transactionId);
        this.deviceInfoEncoder =
                new SpringConfiguratorViewOnNubTouchListener.Builder(
                        sdk.getConnectionTracker()).build();
        if (!skipUsageCounter) {
            // Recorded with the directory server rid, the raw directoryServerId string and the new
            // transaction id.
            new UsdkUsageCounter().countTransactionUsage(context,
                    branding.getRid(), directoryServerId, transactionId);
        }
    }
}
