/*
 * Implements a 3-D Secure 2 SDK service that is initialized once and then creates transactions and
 * starts challenge screens. Initialization runs in stages. doInitialize checks its inputs, sets
 * the state to INITIALIZING and hands a callback to ConfigLoader.
 * InitConfigCallback.onConfigLoaded then builds the directory server map, gets the SDK app id and
 * starts an AttributeLoader. InitResultCallback finally stores an AttributeCollector and sets the
 * state to INITIALIZED, or resets it to UNINITIALIZED. initialize reports that outcome as a local
 * ACTION_INITIALIZED broadcast. createTransaction, getWarnings, startChallenge and cleanup all
 * require the INITIALIZED state, and the static instance and challengeSession fields link this
 * service to the challenge activity.
 */
package com.brirara.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.emvco.threeds.core.Warning;
import org.emvco.threeds.core.exceptions.InvalidInputException;
import org.emvco.threeds.core.exceptions.SDKAlreadyInitializedException;
import org.emvco.threeds.core.exceptions.SDKNotInitializedException;

import unnamed.ActivityProvider;
import unnamed.AuthData;
import unnamed.ChallengeCallback;
import unnamed.ChallengeSession;
import unnamed.AppUtils;
import unnamed.ConfigLoader;
import unnamed.ConfigParameters;
import unnamed.AttributeCollector;
import unnamed.DirectoryServer;
import unnamed.AttributeLoader;
import unnamed.ListenerAdapter;
import unnamed.ProgressListener;
import unnamed.ServerValidator;
import unnamed.ThreeDS2Service;
import unnamed.Transaction;
import unnamed.TransactionImpl;
import unnamed.SdkAppIdProvider;

/**
 * The single service object whose package-private fields the nested static callbacks write during
 * initialization, so those fields change from other call paths than the public methods.
 */
public final class UsdkThreeDS2ServiceImpl implements ThreeDS2Service {

    /**
     * Log tag used by this class and by the nested callbacks, which refer to it through the outer
     * class name.
     */
    static final String TAG = UsdkThreeDS2ServiceImpl.class.getSimpleName();

    /**
     * Intent action broadcast when the SDK has completed initialization.
     * The {@link #EXTRA_SUCCESS} extra is set to true if initialization succeeded.
     */
    public static final String ACTION_INITIALIZED = "com.brirara.android.threeds.THREEDS2_SERVICE_INITIALIZED";

    public static final String LOST_STATE_ACTION = "usdk_lost_state_action";
    /**
     * Boolean extra on the ACTION_INITIALIZED broadcast, sent as true by sendInitSuccessBroadcast
     * and false by sendInitFailureBroadcast.
     */
    public static final String EXTRA_SUCCESS = "success";
    /**
     * The error code and type extras are added only to failure broadcasts and are always filled
     * from Error.GENERIC_SDK_ERROR, whatever exception caused the failure.
     */
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_TYPE = "error_type";

    public static final String THREE_DS_SERVER_TRANS_ID = "three_ds_server_trans_id";
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Section name passed as the first argument to configParameters.getString when reading the
     * exclusion list, the license key and the configuration URL.
     */
    public static final String CONFIG_NAME = "usdk.config";
    /**
     * Key whose value is a SEPARATOR-delimited list of device info fields that AttributeLoader is
     * told to leave out.
     */
    public static final String DEVICE_INFO_EXCLUDE_LIST = "device-info-exclude-list";
    /**
     * Key whose value doInitialize reads and passes to ConfigLoader.load.
     */
    public static final String LICENSE_KEY = "license-key";
    /**
     * Split pattern for parseExcludeList; String.split treats it as a regular expression, and a
     * single comma has no special meaning there.
     */
    public static final String SEPARATOR = ",";
    // 3DS SDK LOA identifier
    final static String SDK_LOA_IDENTIFIER = "3DS_LOA_SDK_MSIG_020200_00790";
    /**
     * Set by doInitialize only after the null check passes, and cleared by cleanup.
     */
    private ConfigParameters configParameters;
    /**
     * Assigned by doInitialize right after its null check and used for string resources, locale
     * changes and broadcasts. It is null before the first initialize and after cleanup, which is
     * why ensureInitialized checks it before reading a resource.
     */
    private Context context;
    /**
     * Keyed by the directory server identifier that createTransaction looks up.
     * loadDirectoryServers replaces it with a new map on each configuration load, and it is null
     * before that and after cleanup.
     */
    public Map<String, DirectoryServer> directoryServers;

    /**
     * Set to INITIALIZED only by InitResultCallback.onSuccess, and back to UNINITIALIZED by
     * cleanup or by a failed initialization.
     */
    InitializationState state = InitializationState.UNINITIALIZED;

    private Exception lastException;
    /**
     * Written by InitConfigCallback.onConfigLoaded from SdkAppIdProvider before the attribute
     * loading starts.
     */
    String sdkAppId;
    /**
     * Created by InitResultCallback.onSuccess from the loaded warnings. getWarnings reads its
     * warning map, so it must be non-null whenever the state is INITIALIZED.
     */
    AttributeCollector connectionTracker;
    /**
     * Holds the caller's listener wrapped by ListenerAdapter. Passing null to initialize leaves
     * the field as it was, and cleanup sets it to null.
     */
    private ProgressListener progressListener;
    /**
     * Static reference published by startChallenge and returned by getInstance. cleanup clears it,
     * so getInstance returns null before any challenge has started and after cleanup.
     */
    private static UsdkThreeDS2ServiceImpl instance;


    /**
     * Returns without a value. Invalid input (null context, unknown locale, null configParameters)
     * or a second call while not UNINITIALIZED throws here. The outcome of the later stages
     * arrives only as the ACTION_INITIALIZED broadcast sent from this callback.
     */
    @Override
    public void initialize(Context context, ConfigParameters configParameters, String locale, ProgressListener progressListener) {
        doInitialize(context, configParameters, locale, progressListener, new InitCallback() {
            @Override
            public void onSuccess(List<Attribute> warnings) {
                // Only the success flag goes into the broadcast; the warnings reach callers
                // through getWarnings, which reads the connectionTracker that
                // InitResultCallback.onSuccess created just before this call.
                sendInitSuccessBroadcast(warnings);
            }

            @Override
            public void onFailure(Exception e) {
                // The exception itself is not placed in the broadcast; receivers see only the
                // generic error code and description.
                sendInitFailureBroadcast(e);
            }
        });
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public ConfigParameters getConfigParameters() {
        return configParameters;
    }


    public AttributeCollector getConnectionTracker() {
        return connectionTracker;
    }

    @Override
    public List<Warning> getWarnings() {
        // Throws SDKNotInitializedException unless the state is INITIALIZED. That state is set
        // only after connectionTracker is assigned, so the next line cannot see a null tracker.
        ensureInitialized();
        // Copies the map's values into a new list, so a caller changing the list does not change
        // the tracker's map; the order is the map's value iteration order.
        return new ArrayList<Warning>(connectionTracker.getWarningMap().values());
    }

    @Override
    public String getSdkVersion() {
        // Fixed string; getSdkVersionWithCommit returns the same number followed by a suffix in
        // parentheses.
        return "6.6.69";
    }

    @Override
    public List<String> getSupportedVersions() {
        // Has no initialization check, so it can be called before initialize.
        return MessageVersion.getSupportedVersions();
    }

    @Override
    public Transaction createTransaction(String directoryServerId, String messageVersion)  {
         // Delegates with sendDeviceInfo set to false; the three-argument overload holds all the
         // checks.
         return createTransaction(directoryServerId, messageVersion, false);
    }

    /**
     * Requires the INITIALIZED state, so a second cleanup in a row, or cleanup while INITIALIZING,
     * throws SDKNotInitializedException.
     */
    @Override
    public void cleanup(Context context) {

        Log.i(TAG, "Executing cleanup method");

        ensureInitialized();

        // Clear SDK properties
        connectionTracker = null;
        // Returning to UNINITIALIZED is what lets a later initialize pass its already-initialized
        // check.
        state = InitializationState.UNINITIALIZED;
        lastException = null;
        // With context cleared, ensureInitialized falls back to its plain message instead of a
        // string resource.
        this.context = null;
        directoryServers = null;
        configParameters = null;
        progressListener = null;
        // Clearing these two static fields makes getInstance and getChallengeSession return null
        // for every caller until startChallenge and doInitialize set them again.
        instance = null;
        challengeSession = null;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Loads the built-in directory servers, adds those from the config parameters
     * and passes their certificates to the validator.
     */
    void loadDirectoryServers(ConfigParameters configParameters) {
        // A new map on each load, so entries from an earlier initialization are not carried into
        // this one.
        directoryServers = new HashMap<>();

        // Visa details
        DirectoryServer visaDirectoryServer = new DirectoryServer("A000000003", "747da056-476c-4296-a7c4-7e853e235ef0", "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"kid\":\"747da056-476c-4296-a7c4-7e853e235ef0\",\"n\":\"kgASyOWgJ3_AsqZ_7ChExPlN3t2K7mM1JKjaRDB9LDzKQgFtVd98YpJZuUdEt2RThM85Zi9trUco12gev1iVGuumo0c9g4mPPu8eQnDCTVZcKkujhk5Zr1xjsT1yFc-ocQrAG-5iku3J6RqZI1Q_znuLvGZnlK3D1inXh_nuQX3lqdiHpYfPaVOLaSfOD5T05S42d0y2tjrrRS7DARMXK-IqVpxHG6ZM7wDwUQAQVWW5FkwPYlTPb-TFyCRs1w7EFSRDoMZv5MkF3jtybTcrWDmkOrEIvs_YBd9qZT94bK1ENoydxwp2Zjsqx5fLUFsYQCDGf1h6IKbxBrn4teHsgQ\"}", "-----BEGIN CERTIFICATE-----\nMIIG4TCCBMmgAwIBAgIPUT6WAAAA5aNthPTd5IBlMA0GCSqGSIb3DQEBCwUAMG8x\nCzAJBgNVBAYTAlVTMQ0wCwYDVQQKDARWSVNBMS8wLQYDVQQLDCZWaXNhIEludGVy\nbmF0aW9uYWwgU2VydmljZSBBc3NvY2lhdGlvbjEgMB4GA1UEAwwXVmlzYSBQdWJs\naWMgUlNBIFJvb3QgQ0EwHhcNMjEwNjAzMDAwMDAwWhcNNDEwMzExMDAwMDAwWjB2\nMQswCQYDVQQGEwJVUzENMAsGA1UECgwEVklTQTEvMC0GA1UECwwmVmlzYSBJbnRl\ncm5hdGlvbmFsIFNlcnZpY2UgQXNzb2NpYXRpb24xJzAlBgNVBAMMHlZpc2EgZUNv\nbW1lcmNlIElzc3VpbmcgQ0EgLSBHMjCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCC\nAgoCggIBAI9EkpA/PCs8Rbz8/WTlVKxXvj9Y5BIX6nVHV21IEUafNYAvCqL1o9ht\nrdrmUjZn6ci5Y1g9fGHekTfibDouChkkxyiVs2lz8JoEGuJfuDJ/UjUJRRfs5LlH\nCvWibhMiX/AtdFYzbVPQOtWpyPmf/fZURwa9tLtlAEHr6erAUqLWjm77pyofQWcy\nHT9+Ug8EBsFS3RRAW6ILNiKXCV9ZSHNLLWFmkgbvfyvBE7VmAJavYF2cFIOCtBrX\nDZsV/cxFzObC/EMCyZp9Ooa0iYSFxLaytSx8pwmI0shleFRHKoc76eVcooT7Ym13\nhrh388Gng3C4ZR4UIuaoNlhSLfUnoFlNRDIPwky5KC62uuPBh6aHlKmMOsp0+zTf\nq8u1sjMyzuFyJnk/D12kkLPjTpABSv1zeVjlKxzvlrVNlePgY4lSPvtIbLcBn2YH\nElTe4YoZK12H8RGlhuFDzNm4IWDfqIFiPD7KYFWKp069A6EGA8L93mSoPIs9SCIw\ni2q3shQBOMjeLKhLAB1NgRI1vcL8/deuppey7siKh+15OA0T4vtcLIwtu3SFyMvD\nzMciQV1YbGZmyIWAZwGlqtH0hkkQyeWCrCviIcVZ3MX6dv+oRE1YhI9lXZIbpkhf\n+INbAW7VgEzKAwTruAeme7TLB1UvoYJV3mUCQ0KQaAei/RYeE9tFAgMBAAGjggFx\nMIIBbTAfBgNVHSMEGDAWgBRLTaYO+6AR6K0L4vDzCgAvrIsW+zAdBgNVHQ4EFgQU\nvSdjKKSuVLfII7fBNUIX6cZ4X4UwEgYDVR0TAQH/BAgwBgEB/wIBADAOBgNVHQ8B\nAf8EBAMCAQYwWwYDVR0gBFQwUjAyBggrBgEFBQcCATAmMCQGCCsGAQUFBwIBFhho\ndHRwczovL3d3dy52aXNhLmNvbS9wa2kwCAYGZ4EMAQICMAgGBmeBAwEBATAIBgZn\ngQMBAQIwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMD8GA1UdHwQ4MDYw\nNKAyoDCGLmh0dHA6Ly9lbnJvbGwudmlzYWNhLmNvbS9WaXNhUHVibGljUlNBUm9v\ndC5jcmwwSgYIKwYBBQUHAQEEPjA8MDoGCCsGAQUFBzAChi5odHRwOi8vZW5yb2xs\nLnZpc2FjYS5jb20vVmlzYVB1YmxpY1JTQVJvb3QuY3J0MA0GCSqGSIb3DQEBCwUA\nA4ICAQCBWVbChQzmXCjOwq9UmoDL/MRjfCkh1a+F9+Y3FG+mdI3EbP9q0U9dgH2s\nSQM6WFh3N5PeAUZ1jqA8d3L1nyS1o9/blRyM2viEzYLxQyiAHlwzAwvCz4LyH9Or\nNJ9LUXpa4LNl2KkAr8HHC5lRUCX/igAlEXSeQP/hMb7CJXi7rcZjS7EQjogvmBjL\n2qH04GN2kUluOW5dIfGqTxxKNm9xOgaCGy1mRnr1APcPdYO4dMB/fEcQ6ZF0ONMC\nesxN2wzHxSQsCAFuAH4yBVusfPDbx7sSkT9sYmsuP0Kj3MxWXe6vtfkT+PLOf4rm\nF791yqhBbP4TKjPI9Fkqy0V5EDbPAkFNA3lQpIJ4G2sR8dXiaXJowjCW30HzFlBU\nvbUJOB9IQwBpfuMzuvSVZl89eyOE26lvNbR0zmEDO2t6FZGOcF5XwUihYigpcsru\nDulERt7xfXD5DHJPU/zCwr02RsBY1HtvY2DxycvA1bbVvZo4emz2EzQ5VZd7qlb8\nh7Vaq6CJzHlfiK8SMJY8wwFv0cR3hP7rYzlPGNlfU/2EGt4DOu90o5geZ6DHxD1s\n5iEXSEbviLzPvgX0BgfvzFrBBQ6pyy5SglS5kcFQvqjNCF99Fe969ttz+7I2+g6q\nxaOWHz0rNSoAQ/Bw0vCRO67Ep16qvVoyo5k55Mf63yeFxFi3EQ==\n-----END CERTIFICATE-----", "Visa", R.drawable.ic_logo_visa);
        // Each built-in entry is keyed by its own getRid value, which is the identifier callers
        // pass to createTransaction; a later put with the same key replaces the earlier entry.
        directoryServers.put(visaDirectoryServer.getRid(), visaDirectoryServer);

        //AMEX Detail
        DirectoryServer sandbox = new DirectoryServer("A000000025", null,"{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"oRLaQsbikh16mV1l7uQS4HTyqjDWg6dJtzPxcDsrxB58uzJFG-m998VDWbT61ua9Rv1gfQYZbl5Wx3_gVS4Y9nKKSPko3Gx3O_nyxUy_KzydBQcJqlfxHKizo7heZcFo8Yp8uqfF5plnBXllaXeYninV6rEuwtWttBFMok5CQNhLZtg5IaF_vtFlAjypXduPAV9e-bZP-OvfVOntFmowrDAD9_sd_Gjh4uguCcerHN6A7lFgHebaybFtp1QvPBA30ZeE5D7X1p9K4DGHieiZ3pIXeuqhDhkPioQ7F1f4b5my8cK2VDK-l_rQryzuWCo7J7GlNNaZVLnpQgVG8A7Yuw\"}", "-----BEGIN CERTIFICATE-----\nMIIDpjCCAo6gAwIBAgIUKIUEno8uwk6ousVAaZDnEVRYgTAwDQYJKoZIhvcNAQEL\nBQAwazELMAkGA1UEBhMCVVMxITAfBgNVBAoTGEFtZXJpY2FuIEV4cHJlc3MgQ29t\ncGFueTE5MDcGA1UEAxMwQW1lcmljYW4gRXhwcmVzcyBQcml2YXRlIENlcnRpZmlj\nYXRpb24gQXV0aG9yaXR5MB4XDTE0MDgxMTE0NTMwN1oXDTI5MDgxMTE0NTMwN1ow\nazELMAkGA1UEBhMCVVMxITAfBgNVBAoTGEFtZXJpY2FuIEV4cHJlc3MgQ29tcGFu\neTE5MDcGA1UEAxMwQW1lcmljYW4gRXhwcmVzcyBQcml2YXRlIENlcnRpZmljYXRp\nb24gQXV0aG9yaXR5MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvEEf\n8v/HaYba4PeyMcoHP4yRpRi7GcVVkQlHltb40/KuR1/dzAtvS3gxVO0COetO1zsf\npAvfyJ8MJl2HA++264XqUZ8y/OUjyup0Wu9BPKgeRn2D7AOFa3ybY4tXvJjUom40\nA4G/VZWpKHKzn+ltLs2POYyN9MDPPHb8GJnVtNBKecUdJH4RR9vunVRyxqqjYnPX\n/WfYdrEIkV8bZb5D0tnFXJYXAqnSlYmY2SJs2rVWfvpsIfwvAQvfa0zYTs32FsjA\nmySN7GNSWyTAoSBfGxiXcR29Dm0jgveAvwiK46z/tNVD/uLARf4P3JcgkDcCIBQ/\nWAfAdqlhqF/AY4bjiwIDAQABo0IwQDAPBgNVHRMBAf8EBTADAQH/MA4GA1UdDwEB\n/wQEAwIBxjAdBgNVHQ4EFgQUpeoTDAJApCDbS1ox5CT6mqtJ+2owDQYJKoZIhvcN\nAQELBQADggEBAE1GH7WI23sLPHAPW/Ye9TIsg1zEyOzogVdWWD5z45kPzzNzJv/7\nIDfYpIfwwf1K7dKTvkTr91bEear+vsgAXabKDppaXjOqxQIV4q9whoZzy0xcu3wA\nD80slzlAMyUqmKqI5JRHkq900nYw5VF27m2gevefQRoo24BtSC5uBgKq5NS9+vnY\nkT/USgt0/bhc0zW9ytckI/E5oO0cu3l2yDJBHmsbg7OLpKTnVacBSiR25gk3fzCo\nucdkKEMnocZ8YTKU623oEs440NYYmGhRh6S0RBqREHELPzoKpxZa20FLRpbWdTCp\niSuhpMJJkPctEBxB6Osop+M+ZwSlGrl+o14=\n-----END CERTIFICATE-----", "American Express", R.drawable.ic_logo_amex);
        directoryServers.put(sandbox.getRid(), sandbox);

        //Master card Details
        DirectoryServer mastercardICS3DSServer = new DirectoryServer("A000000004", "1136bbc0f5079ebc91e180ef1e45f183e018b5e2", "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"kid\":\"1136bbc0f5079ebc91e180ef1e45f183e018b5e2\",\"n\":\"potEmif0j2SO-1jkga0shPNCO1QnRhuWIZ-qlAPlGyR-cjT446cnQk_8fPtty2i5Hr2jsVXj8dYOc_M16Npe53xcMywiRKzdVkinrFq2kvrs8I6a8EMOVPbJZezMmHDzd4X0sRYQ9yEMA9_DsMrjY-lmKCOvhKuvvhpP20DS3v23I0oeJtR-bsYMBnx9okVXBOnNziF_yOoT9V21eG6W14zje_p2wS-q43OK5-by00gz38GiacP5dsfxzepmfXlhuVDy193Cv0UR_TLRW_E1P_AYNZTmBgjmO5zNO8Xx6RWyJKt56W1a01LB_nf36BVyGWnfHiPreCPeee17rB_9Uw\"}","\"-----BEGIN CERTIFICATE-----\nMIIFxzCCA6+gAwIBAgIQFsjyIuqhw80wNMjXU47lfjANBgkqhkiG9w0BAQsFADB8\nMQswCQYDVQQGEwJVUzETMBEGA1UEChMKTWFzdGVyQ2FyZDEoMCYGA1UECxMfTWFz\ndGVyQ2FyZCBJZGVudGl0eSBDaGVjayBHZW4gMzEuMCwGA1UEAxMlUFJEIE1hc3Rl\nckNhcmQgSWRlbnRpdHkgQ2hlY2sgUm9vdCBDQTAeFw0xNjA3MTQwNzI0MDBaFw0z\nMDA3MTUwODEwMDBaMHwxCzAJBgNVBAYTAlVTMRMwEQYDVQQKEwpNYXN0ZXJDYXJk\nMSgwJgYDVQQLEx9NYXN0ZXJDYXJkIElkZW50aXR5IENoZWNrIEdlbiAzMS4wLAYD\nVQQDEyVQUkQgTWFzdGVyQ2FyZCBJZGVudGl0eSBDaGVjayBSb290IENBMIICIjAN\nBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAxZF3nCEiT8XFFaq+3BPT0cMDlWE7\n6IBsdx27w3hLxwVLog42UTasIgzmysTKpBc17HEZyNAqk9GrCHo0Oyk4JZuXHoW8\n0goZaR2sMnn49ytt7aGsE1PsfVup8gqAorfm3IFab2/CniJJNXaWPgn94+U/nsoa\nqTQ6j+6JBoIwnFklhbXHfKrqlkUZJCYaWbZRiQ7nkANYYM2Td3N87FmRanmDXj5B\nG6lc9o1clTC7UvRQmNIL9OdDDZ8qlqY2Fi0eztBnuo2DUS5tGdVy8SgqPM3E12ft\nk4EdlKyrWmBqFcYwGx4AcSJ88O3rQmRBMxtk0r5vhgr6hDCGq7FHK/hQFP9LhUO9\n1qxWEtMn76Sa7DPCLas+tfNRVwG12FBuEZFhdS/qKMdIYUE5Q6uwGTEvTzg2kmgJ\nT3sNa6dbhlYnYn9iIjTh0dPGgiXap1Bhi8B9aaPFcHEHSqW8nZUINcrwf5AUi+7D\n+q/AG5ItiBtQTCaaFm74gv51yutzwgKnH9Q+x3mtuK/uwlLCslj9DeXgOzMWFxFg\nuuwLGX39ktDnetxNw3PLabjHkDlGDIfx0MCQakM74sTcuW8ICiHvNA7fxXCnbtjs\ny7at/yXYwAd+IDS51MA/g3OYVN4M+0pG843Re6Z53oODp0Ymugx0FNO1NxT3HO1h\nd7dXyjAV/tN/GGcCAwEAAaNFMEMwDgYDVR0PAQH/BAQDAgGGMBIGA1UdEwEB/wQI\nMAYBAf8CAQEwHQYDVR0OBBYEFNSlUaqS2hGLFMT/EXrhHeEx+UqxMA0GCSqGSIb3\nDQEBCwUAA4ICAQBLqIYorrtVz56F6WOoLX9CcRjSFim7gO873a3p7+62I6joXMsM\nr0nd9nRPcEwduEloZXwFgErVUQWaUZWNpue0mGvU7BUAgV9Tu0J0yA+9srizVoMv\nx+o4zTJ3Vu5p5aTf1aYoH1xYVo5ooFgl/hI/EXD2lo/xOUfPKXBY7twfiqOziQmT\nGBuqPRq8h3dQRlXYxX/rzGf80SecIT6wo9KavDkjOmJWGzzHsn6Ryo6MEClMaPn0\nte87ukNN740AdPhTvNeZdWlwyqWAJpsv24caEckjSpgpoIZOjc7PAcEVQOWFSxUe\nsMk4Jz5bVZa/ABjzcp+rsq1QLSJ5quqHwWFTewChwpw5gpw+E5SpKY6FIHPlTdl+\nqHThvN8lsKNAQg0qTdEbIFZCUQC0Cl3Ti3q/cXv8tguLJNWvdGzB600Y32QHclMp\neyabT4/QeOesqpx6Da70J2KvLT1j6Ch2BsKSzeVLahrjnoPrdgiIYYBOgeA3T8SE\n1pgagt56R7nIkRQbtesoRKi+NfC7pPb/G1VUsj/cREAHH1i1UKa0aCsIiANfEdQN\n5Ok6wtFJJhp3apAvnVkrZDfOG5we9bYzvGoI7SUnleURBJ+N3ihjARfL4hDeeRHh\nYyLkM3kEyEkrJBL5r0GDjicxM+aFcR2fCBAkv3grT5kz4kLcvsmHX+9DBw==\n-----END CERTIFICATE-----", "Mastercard", R.drawable.ic_logo_mastercard);
        directoryServers.put(mastercardICS3DSServer.getRid(), mastercardICS3DSServer);

        //Discover Details
        DirectoryServer discoverDirectoryServer = new DirectoryServer("A000000152", null, "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"rmGJq5hk39NQB185obcME9eh8vsCe6r_cJIoyteJOWSW5WOy9iXXO9P4xJYERGwgOwJEj6y11CCVaZ3xouM_gMYThPq3oE61aqbSsvfAahlo9cvUM4XOztY7-Df75cIUCf5VuL3Gzvck54uV-wjafP9KKcxZ3CHFqx8HWqrEEyY0Dt0DbC3Fm8l3QciIKuhni0LglFc1sG6jPoHcpsFC_QISIYxz8YB0-PTfAiXq79FS-5EmS16CHw9wp_uMhZ2hOhFGhrpluE3qojC-rRIWHBP0soLxhyeGQxIUP9l3OfaLP-rTygJ_PF_dghzdhYbPApSAi96BRKwU9YqzhA7jCQ\"}","\"-----BEGIN CERTIFICATE-----\nMIIEoTCCA4mgAwIBAgICAI0wDQYJKoZIhvcNAQEFBQAwgZwxCzAJBgNVBAYTAlVT\nMREwDwYDVQQIEwhJbGxpbm9pczETMBEGA1UEBxMKUml2ZXJ3b29kczEkMCIGA1UE\nChMbRGlzY292ZXIgRmluYW5jaWFsIFNlcnZpY2VzMRkwFwYDVQQLExBQYXltZW50\nIFNlcnZpY2VzMSQwIgYDVQQDExtleHRlbnRlZHJvb3QucHJvdGVjdGJ1eS5jb20w\nHhcNMTQwMzE5MDAwMDAwWhcNMzQxMjMxMDAwMDAwWjCBnDELMAkGA1UEBhMCVVMx\nETAPBgNVBAgTCElsbGlub2lzMRMwEQYDVQQHEwpSaXZlcndvb2RzMSQwIgYDVQQK\nExtEaXNjb3ZlciBGaW5hbmNpYWwgU2VydmljZXMxGTAXBgNVBAsTEFBheW1lbnQg\nU2VydmljZXMxJDAiBgNVBAMTG2V4dGVudGVkcm9vdC5wcm90ZWN0YnV5LmNvbTCC\nASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBALNsyG9oPkqHwiJ0MeXTkeHO\n+HB7Nktvac0tjRY3ieiloPI90mVaS2etV2yLJw3R7qHq5HjNK5Zr+eg63T6zZwh/\nEIxivpR2qwOVv/+ckTuycKfHGgsteKkC/NQEaIXly4voQUhRdkr3bemBBQR9G2Pa\n+zxuPE5PgC5jnBqabE07exgBemRQpaSlwDCoEZ7w6zcS64HnvA6VqLyPt/spbvHS\n6kVjjEjDUFoRRq8teFaKoAzkQYp3DyIRmj70UW8EPVsHK1psKIqoblKDsfwZ4xR8\nE6bMsE/tW7LrnGWFrRxzUzZz3y0BaZbGb/lzdbcxu/ZczQx+176HO4t3f6ZMJiEC\nAQOjgewwgekwIgYDVR0jAQEABBgwFoAUzRpCPovmFP5lf7UtRZ3jArTB/wcwIAYD\nVR0OAQEABBYEFM0aQj6L5hT+ZX+1LUWd4wK0wf8HMBIGA1UdEwEB/wQIMAYBAf8C\nAQEwDwYDVR0PAQH/BAUDAwCGADAqBgNVHSUBAQAEIDAeBggrBgEFBQcDAQYIKwYB\nBQUHAwIGCCsGAQUFBwMJMFAGA1UdHwEBAARGMEQwQqJAhj5odHRwOi8vd3d3LmRp\nc2NvdmVyZmluYW5jaWFsY2VydC5jb20vY3Jscy9SZXZvY2F0aW9uTGlzdF8xLmNy\nbDANBgkqhkiG9w0BAQUFAAOCAQEAWEQpwrxMRthv6LbAeLL5jE5C7li1P9KxNTWS\n5NY+JlC1PmEIsqdWOdweXTyfIQ7rWuKJjEy1EZY7t/WKJYEk/mLS4Gr0RdP2wkus\ntKWaoFjWKp0xcRotKoB8ybGY53KwqDpsTZHZBKNTcpPLdcqX+XWSEHNqkyNizKcF\nxH/wJodPhQLzHnPAOBIl34IaOx8r98/bAoTC/XQ87tnh8PK+ZgHyr9igvhuL/L3v\nEJT4iUu5AwGTFDtFRls03Le1BK2aVwf1e+tWatlbQhqxBuj9w8k0BoR/+eM9vdPI\nI7PvKE8UlqzD4CulHpFaKnltBPkZllf9TDI+Nmwx4JQ2kKBpOg==\n-----END CERTIFICATE-----\n\"", "Discover", R.drawable.ic_logo_discover);
        directoryServers.put(discoverDirectoryServer.getRid(),
                discoverDirectoryServer);

        //JCB Details
        DirectoryServer jcbDirectoryServer = new DirectoryServer("A000000065", null, "{\"kty\":\"RSA\",\"n\":\"y5PAzMFBQZCGEoFQD0hwTBctkVwmUH85avvF9FCs0aG0R9_ZgbZSQmChRGvklg_cJ-9FGFapWcjnnNDB2Y5hbEKorjxNvbqQIbsMLUw9ICeMY1pJbUuwOjpxgl8TxGcCKijdQZrqDxCIGgUl0rL4h1VAyrdyoeNprr9is7s3sRXf0E1D0VRM3iOwG3_qSk8OCb9iN6rIpZww0G7H8vAyEtoeI4sL_DGq8HMD9BpgX9nbhHDKwhdfJ6l1Rah-nCtvOzdeh7OIiqc1Kjvvh0cqoZ4K7lRhIf5si4inGMTpNc6KnaIHgWBfzZz0QF9xaMv5vXrnitOjT9EiAWmwanjoeQ\",\"e\":\"AQAB\"}", "-----BEGIN CERTIFICATE-----\nMIIDVzCCAj+gAwIBAgIBATANBgkqhkiG9w0BAQsFADBNMQswCQYDVQQGEwJKUDEW\nMBQGA1UEChMNSkNCIENvLiwgTHRkLjEmMCQGA1UEAxMdSkNCIERTIFJvb3QgQ0Eg\nRU1WIDMtRCBTZWN1cmUwHhcNMTgwMTA5MDIzOTMzWhcNMzYwMTA5MDIzOTMzWjBN\nMQswCQYDVQQGEwJKUDEWMBQGA1UEChMNSkNCIENvLiwgTHRkLjEmMCQGA1UEAxMd\nSkNCIERTIFJvb3QgQ0EgRU1WIDMtRCBTZWN1cmUwggEiMA0GCSqGSIb3DQEBAQUA\nA4IBDwAwggEKAoIBAQCmSll0tye7bZoLVu+fEMczcGKHmEVv6hFcDSjjiyl+O2yH\nl+uwtJQ3liRLb/c88a12OOtvitC8jPb2mRJu4F2RBjh+/k+DRuHO/FNRHp44aCF3\nL4gDKU456rHKr3Ue3WJnGum9Xb/X5POp5hNf0/KZIojtSbgmFLkzEaL+gFxuNPlC\nWSHa0P4wmZP97IAHh6qfGt15Al11qarpqwCjLSKsv9IxTCC80n6da5AWgb59k6pP\ndLRmVCWiz+zXziWSzQN6DHLGJpPWVN+Wk33Z05dS6AZa7VifMg31lCdFCt9FuPFx\nAJ++nWydNOQp/Pw31U47IOsrg97Ung6mytMWzjWRAgMBAAGjQjBAMA8GA1UdEwEB\n/wQFMAMBAf8wDgYDVR0PAQH/BAQDAgHGMB0GA1UdDgQWBBTu+hXcLdA0GBsvzGca\nRnEKVakh3jANBgkqhkiG9w0BAQsFAAOCAQEAcUt8ELxW/wQwxDTKZFYF5slFrcjb\nWIeqpcb9rolrqsCmiFsT6IjdsvV+GA4c9WRCoqeFVE+BPiQytc4zuyxBKS8sipMn\nFyB23YkOTViP5WRv3QDCDcfYalPRJpt8TSrqS2Bw4khtVOc4qRlA5PgRtvKgRVKo\nzBAbzPOAHCZB+IcuRL4c5ioI/rp6bJTXupdevgVHoNdGpkSNcW7iaXq1r31dBop1\n8efVyY1jeQn+sYjSXBVNKKQCyfEXo5JXQTaWDVCPtX5p2M5tnQA5szv8gWkzpkqN\nO+1PGSIyLBJnl29N3wCTyIuRrVe6IHdRtb0ongrGA+tAUeU5sZXRR43gag==\n-----END CERTIFICATE-----", "JCB", R.drawable.ic_logo_jcb);
        directoryServers.put(jcbDirectoryServer.getRid(), jcbDirectoryServer);

        //CB Details
        DirectoryServer cbDirectoryServer = new DirectoryServer("A000000042", null, "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"ukMGu1r2ikD5wvmkzRNbDl_JJAl2XElTysQbS942DWDessV9CulNKhF38ekXN2TAlY3GQkMDk8AnMuASvpJK9PwUU8uIA4hOVJ4W8D9MeXpUxL-_9fiIU8g2FULL1jXDueuOLb6F30gCLL6x2RZGGdm70MTeL5_xcOWTAQeIEscbcqzznq7y_CAfuJvowsQ2XGZoOG36Ug9yfQKg4mRpnNK2_TFCE3JwHgUCR_Ie89j3pLLnfxCkc000JTlQn2iCRb7oxk-UWVBWaXbEslmWpJeQM6RVYW8s-_0PderzzdReGnMEWD1kyuxl3CaGAB4OM_KN4AOiaccFIl3DuqRCnNc2rqrbbIQABFDNoSjVWP1EhMoUjYQKK6cRKtEQk5LzMjPLaEg4CrhHp1G-Yq9CCvokUvKt7KZ5SFRLeS0icxmUweRaaBZ3ZBDYdnnyUbolzcftVJmhbSZUFb0BHjam6JE_9X1DC43rtUyBDBuT_1OUDOZbjZjBGKuYLRy6c2yb\"}", "MIIF1zCCA7+gAwIBAgIQWJB/SNEdo8RcPOH6jDM87zANBgkqhkiG9w0BAQsFADBV\nMQswCQYDVQQGEwJGUjEZMBcGA1UEChMQQ2FydGVzIEJhbmNhaXJlczESMBAGA1UE\nCxMJM0RTIENCIENBMRcwFQYDVQQDEw5Sb290IDNEUyBDQiBDQTAeFw0xODA3MTky\nMjAwMDFaFw00ODA3MzEyMTU5MDBaMFUxCzAJBgNVBAYTAkZSMRkwFwYDVQQKExBD\nYXJ0ZXMgQmFuY2FpcmVzMRIwEAYDVQQLEwkzRFMgQ0IgQ0ExFzAVBgNVBAMTDlJv\nb3QgM0RTIENCIENBMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA1xwS\nHdcT04r5qk2zMDLmaUsraQYeAI/CEZPJ2KY9G8NdWxW9b5bsALlTXxNjzioC2Xj0\nkOLRLW5z5ZxT0OHeWfhRG5l6tff/K2UhUv/BzIYHYftmq0d70U9TpXrtzhEGhyPk\nlS1Yy7L6L41eAeSWGwPt/+4n4dTqMPcOHkw8f1M703P/5CZgdADGFkqmNoIiLJsN\nj5Y4mOGXzUGLmoAlBU+7BLNTVeNCTxL1Ujar8HzuW7iQ5yhK2IAWsIm+6wJWe76M\npU0eKtZ6zGVjZIEE6CXAsfzWIVW1E1u9TfAPIezym/Ii4lIu0bPDnfM/+XeQACS6\nOX5M4P/sSVhBJzexUF9FAj4Q44NxAenxwdWxZL3ZT3+Nc/MSXblTdNAc8xcY+9on\n23s3eHced7W+nwSY/vnSOjsilkGpEtHS2yLDxMfbMSoCIhzSKcVPMxAw0MhVW8Ad\n2vggEn2VMM+HqTMmEHjzxZJvorYSuKkm/5aPpHLlLk4kapc13Wxfsh0dYnb7BCm5\nwy2T/SdE9kTk8MOQuIjchNJvPG4S3jLyDcfBAbMfsdcnRCRjXQtHwHGuHL3xj3Rl\ng5Q4uWg1t4tBAqfzHkxanQvI3NhbTGleW6I9los17zSWzyUVLbs7DDDT93Gnc5hR\n87bFRMxfrnFdwu9vxRyh3D2fxb5LHCvCZykgPaUCAwEAAaOBojCBnzAPBgNVHRMB\nAf8EBTADAQH/MBEGA1UdDgQKBAhLPw8MdE7YujBUBgNVHSAETTBLMEkGCCqBegFP\nBAEBMD0wOwYIKwYBBQUHAgEWL2h0dHBzOi8vM0RTQ0IucGtpLmNhcnRlcy1iYW5j\nYWlyZXMuY29tL3BvbGljaWVzMBMGA1UdIwQMMAqACEs/Dwx0Tti6MA4GA1UdDwEB\n/wQEAwIBBjANBgkqhkiG9w0BAQsFAAOCAgEASVGtiwWDtrFMrl9y6tPMY+gW45xB\n2yND9zJ1t9q0b3AUXT1U8PVF20o+Em32q5mL08o3twNwy+z68U4Zej3b4Mp2dYYJ\nAc3kJmcCUOnpMuCLXu6pmItC1KpKTdei5bsnkxNdLnyv/Ujha4DfqMSeYCSe0KxG\nu01mEItE9grLScKek6nOONbzxyvJ1bp8pJGB+dkRmAMcOg6S8IsWPBERRXnBMLi0\nh8xtMdkwAPH8D3+IaglG8RMKof8J/7sqx70d9nEY4AKxxdg2XgPAVgiyN3qQrhWe\nyNWtzfJDOkp9aUTDW9oywvS5D9RS/fpcQpJU8s+5ttEqJyYwMag+DzE3/2DQzWHv\nv7d7HagjDHlaorDX6uO7ihPD5g1QN9j3aq1tGHyIaUKLPZuNmmGb1lz9mglCEwDL\nP9GIvY7hb3Kqpl+zWLjsYjA664+pUYsgSxZzboWs/nVTt27O527luFAmQ15qgcs+\noSwDVwGpne0rcBmzpEVN/1JK+8xc6kXBtDZJnzwKhuGCdFZZhGpKcOHCyNWpTjkg\nXFs8+zBWnlu4Pd7lIIElpjd7LNR+/BWyEQdp2VkphMfaCialjP2SsW4eEFVvH0HU\nbdPaGznWlrvifb9itOMwaTtPhUcOvdDSeTJdVNkwjZ/E1s6aXsw9D66zSdyd7g4W\n0oLaaAmNidmomZo=", "Carte Bancaire", R.drawable.ic_logo_cb);
        directoryServers.put(cbDirectoryServer.getRid(), cbDirectoryServer);

        //UnionPay details
        DirectoryServer unionPayDirectoryServer = new DirectoryServer("A000000333", null, "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"n\":\"wuRlVZUwD6W730Te77RvLKf8fqY_bSVmw2OKZQcfLiH1VDoPFRes5Z2WmAhA2JnGnnZ-WYRjC4n-CvaKHPGhH4LRVLXBDjNbY7vjN9DWJnji5DTM_DLkCaggt4819mJz06oHIKOCgXUSIVVLWsOYjkot1kmU6ln5kQgROJ2WPmcu0Ks3FSdb_FRGINoFOw6c_LM-JxFNcLOaq5l9bd3ScRbzf_sZgpY2BZtEK_GCKaBCup_aLCxQiPd2YHg4DwGA6ntpFf_OUxaUqRbgsacoWkfYaQb6mJiInvpRulmQNJ7L_EVLhefs4aBSL30jPplG58GI48wfnnn7DGFECN1txQ\"}", "-----BEGIN CERTIFICATE-----\nMIIE2TCCAsGgAwIBAgIQNKxHTPjyFWmPZvSg97mGvDANBgkqhkiG9w0BAQsFADBV\nMQswCQYDVQQGEwJDTjEwMC4GA1UECgwnQ2hpbmEgRmluYW5jaWFsIENlcnRpZmlj\nYXRpb24gQXV0aG9yaXR5MRQwEgYDVQQDDAtDRkNBIEFDUyBDQTAeFw0xNTA5Mjcw\nMjExMjNaFw0zNTA5MjIwMjExMjNaMFgxCzAJBgNVBAYTAkNOMTAwLgYDVQQKDCdD\naGluYSBGaW5hbmNpYWwgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkxFzAVBgNVBAMM\nDkNGQ0EgQUNTIE9DQTMxMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA\n7mY3rHQfCJCRB0HVK9taITB8ZEGtOVElUH4ou3kB0dOWbACf5pCI9MSMndqOZAlj\n/djcAfwJ8gtW0j8STzsIDe+uoFnyxXEIwu0wb5JoumYSdFVWssa6Fu8UnoUFLBXR\ny7lbYmxcQlBVAoXjoVZuVldNJz/pV7pvDtFDCmnCyzo1OmH09yrsSz4lSQrNAJOL\nyGD0OmGI/lJX36grEYKteey8mspVcnTFF7/rDXeVXCNvTy774iW70ByalW2xfR3e\nTr7XkXLTU9GE3JsbHxo5kf+jsfuPJM0qZFAEWHstFMDcSdGBy1VCyLWnH8xRPCmd\nM4EuyTfB3U30BI/ts46t1wIDAQABo4GhMIGeMB8GA1UdIwQYMBaAFBHheNM4IPrt\n69YjljCofbmZ21/3MA8GA1UdEwEB/wQFMAMBAf8wOwYDVR0fBDQwMjAwoC6gLIYq\naHR0cDovL2NybC5jZmNhLmNvbS5jbi9hY3NyY2EvUlNBL2NybDEuY3JsMA4GA1Ud\nDwEB/wQEAwIBBjAdBgNVHQ4EFgQU4rQJy81hoXNKeX/xioML3bR+jB0wDQYJKoZI\nhvcNAQELBQADggIBAD+MkwGqVdv4x49yWoZ/CuIIGMRmhs3zvCG9XezkiFQDBw2u\n/bVvkJB2nAg2ECYFbUUU+lDNK6xuooRD0fKDuRT37aH2Ydvwy8B1aus2VJA+FKAt\nyrgX/T103LC3K0CJW7z72op8P5H0lyob8QQfRXuhYvz8K3DENwej4LO9H6lAfZUK\n/QMqeB3fnz+YZCc84quRtY/lbNdlz9Qh5Lf73zq/oWOUIXAzYktmx/cS3KeL9t+c\nQ3EW/qiHaxouNo0ioS6bRby17OW4h+5M0v/WnVddl17EbFySVh0ffcjQfuznjYVr\nwwR1JARC5QSs6cmxF4fHByZftTGqjIiN5ZlD0xHVTx2y1WHGmInUDa562sSMIVCc\nUWminQb4kBLCHBLm4j7mVrNG0GukjMkdmhh+K5YjZkAfET07tgtr13u2/Dgi0BQw\nh5VDZom2CVbzodXSfcQbsFRJEKrmeaAzmuksc6nHCbdxvcgeFLKfo3L5gFjttbLn\ndJswtPmjQCTMheQBSbHN8TpeN+Fpzuf9Y9oV+vOwfnCmhejakoNOuOt1Pl66phTg\nX/EgW+c/iNiIRcNlEY7ujJUEiXeP1W3VQLcvI24mSQB/n4C3NJhik84AHaz4WIPQ\nWZJktegihU6LSsnpop7scR519fmNysRprjdmnmBSrXc5s2E6HF6FdpPVErcE\n-----END CERTIFICATE-----", "UnionPay", R.drawable.ic_logo_unionpay);
        directoryServers.put(unionPayDirectoryServer.getRid(), unionPayDirectoryServer);

        // Sandbox DS

        DirectoryServer sandboxDirectoryServer = new DirectoryServer("SANDBOX_DS", "de7655be-3d6f-4802-9d68-c36a9d23e71c", "{\"kty\":\"RSA\",\"e\":\"AQAB\",\"kid\":\"de7655be-3d6f-4802-9d68-c36a9d23e71c\",\"n\":\"4Uko-Z2ESFV5IUXunK08ouSziFz_OfuRR9H4woBdMbAeyAq0-V5o36tCtiNVYgF2Oi1jBgmEIxIMH9y-W_Mn0OoiwzV7eQj4tc0q5RM9RzYEMoRCK-0YU4nFzRlDSFQOIPEkEWihPHujyY32qBDyMsl0ctlq5EN-F77u9wCvoxU9OLM3dlAE42dNrbrHWOnpeWg41kk63AUowZlA7QE52Tgd_hyaHAy4oQtgp1_-l-SPIAKIoAF-5Ibiss4Y1Wah1RSvDz69UMgHoqc_cvWG9kTPMtkFoIwW8ta2jhGzvhoNf2X1o2excBLKlWT3hIwGfnw8oYRDlINTZIuTGLc0cw\"}", "\"-----BEGIN CERTIFICATE-----\nMIID4zCCAsugAwIBAgIBATANBgkqhkiG9w0BAQsFADB7MQswCQYDVQQGEwJVUzEL\nMAkGA1UECBMCVE4xEDAOBgNVBAoTB01TSUdOSUExDDAKBgNVBAsTA1JORDEXMBUG\nA1UEAxMOTVNJR05JQSBSTkQgQ0ExJjAkBgkqhkiG9w0BCQEWF3BhdmxvLmx5c292\nQG1zaWduaWEuY29tMB4XDTE5MTExMzA3MzYwMFoXDTI5MTExMzA3MzYwMFowezEL\nMAkGA1UEBhMCVVMxCzAJBgNVBAgTAlROMRAwDgYDVQQKEwdNU0lHTklBMQwwCgYD\nVQQLEwNSTkQxFzAVBgNVBAMTDk1TSUdOSUEgUk5EIENBMSYwJAYJKoZIhvcNAQkB\nFhdwYXZsby5seXNvdkBtc2lnbmlhLmNvbTCCASIwDQYJKoZIhvcNAQEBBQADggEP\nADCCAQoCggEBAPSn+PdwUVXYq5IQN+vrcxM3WfR5Xpgb3OpIRkka863duH0j3Uh/\npoaFxnp/j0dGbefYaKaXGZSFX/E3FWaAFGKHV2Lbt4uxYkJx4Fa2gXsBxqdOd4Li\naqSRSZXPtYMqoMbCOQj4lqtthBNe5BDX6/1HDJELLo8sxnIyfwxgbome3s9e6Rpz\np+M9XgOtfyuSzPhzY0bWeBrHDzPcKkxQgKZeywlgApCPPfoYEvBDfzGbNns4yA+v\nsqYGDcctplQceUG6EFN68qbmy3CzV8zQMHFkHqIJ/l1V5RlGT9b5QhNVhu4MJo//\nW8LaA6vdyyqPnS7Hbvp6JklkMVxJJhWl0t8CAwEAAaNyMHAwDwYDVR0TAQH/BAUw\nAwEB/zAdBgNVHQ4EFgQU443mM7cesLlNiq01jfVfyJ7Rh1gwCwYDVR0PBAQDAgEG\nMBEGCWCGSAGG+EIBAQQEAwIABzAeBglghkgBhvhCAQ0EERYPeGNhIGNlcnRpZmlj\nYXRlMA0GCSqGSIb3DQEBCwUAA4IBAQBOY7ETJ0MyrQ44MYNbkGI7fIij5oxM0In0\nZ4ZT5NCA1p3fJP/PV8oxONE+7ix1GlCw8RR59L2VQGkg4I2vSj0DHqpuPf3u86Fm\ngZtkhcF41dlWSic1B5oaA610iglITgu/gyZrC+r6RHGIKfyLX+u8YGc6WfI8g/ED\naVQcnq/PZAEeZtBGiZdYxnIQhIOxV04nFmtOjSyyMt5NXMHFLHRnewSI6tojcFm2\nlm6WMZQXFqGyvkxjmPQXFFBCupAAPIkm0lIIvZqtvLOOqmU7et4Oy5pihyaHjg67\ncdmlv/p990e7YYfzdQSKezWrdwXW4EAGBTyuAZ67a5XCOUi17JZU\n-----END CERTIFICATE-----\"", "Sandbox DS", R.drawable.ic_logo_sandbox_ds);
        directoryServers.put(sandboxDirectoryServer.getRid(), sandboxDirectoryServer);

        // Runs after all built-in puts, so any entry from getAll whose key matches a built-in one
        // replaces it; the keys are whatever getAll returns, not necessarily getRid values.
        directoryServers.putAll(configParameters.getAll());

        // Hand every directory server's certificate and name to the validator
        ServerValidator certificateValidator = new ServerValidator();

        // Each entry's certificate and name are handed to the validator one after another; the
        // order is the HashMap iteration order, which has no defined sequence.
        for(Map.Entry<String, DirectoryServer> entry : directoryServers.entrySet()) {
            Log.i("TAG", "Validating directory server: " + entry.getValue().getRid());
            certificateValidator.addCertificate(entry.getValue().getCertificate());
            certificateValidator.setName(entry.getValue().getName());
        }
    }

    /**
     * The checks run in a fixed order: initialized state, non-empty ID, message version, then the
     * map lookup. For example, createTransaction("SANDBOX_DS", null, true) passes the first two
     * checks, falls back to V2_2_0's value, finds the sandbox entry and returns a TransactionImpl
     * that sends device info.
     */
    public Transaction createTransaction(String directoryServerId, String messageVersion, boolean sendDeviceInfo) {

        // Must come first, since the later lines read context and directoryServers, which are only
        // guaranteed set once initialization has finished.
        ensureInitialized();

        // Rejects only null or empty IDs; a non-empty but unknown ID is caught by the map lookup
        // below.
        validateDirectoryServerId(directoryServerId);

        // A null version means "use the default" and is not an error, so it skips validation.
        if (messageVersion == null) {
            // Client did not specify which message version to use
            messageVersion = MessageVersion.V2_2_0.getValue();
        } else {
            // An unsupported version string throws InvalidInputException that names the
            // messageVersion parameter.
            validateMessageVersion(messageVersion);
        }
        TransactionImpl transaction;
        DirectoryServer directoryServer = directoryServers.get(directoryServerId);
        // Reached for a non-empty ID that is not a map key, for example "UNKNOWN".
        if (directoryServer == null) {
            throw new InvalidInputException(context.getString(R.string.invalid_parameter_error_msg, "directoryServerId"));
        }
        // Passing this lets the transaction use the service's getters for context, configuration,
        // app ID and tracker.
        transaction = new TransactionImpl(directoryServer, this, messageVersion, sendDeviceInfo);
        return transaction;
    }


    private void validateMessageVersion(String messageVersion) {

        // MessageVersion.isSupported decides which strings pass.
        if (!MessageVersion.isSupported(messageVersion)) {
            throw new InvalidInputException(context.getString(R.string.invalid_parameter_error_msg, "messageVersion"));
        }
    }

    /**
     * Matches the given name exactly against Locale.toString of each available locale. Those
     * strings use underscores, so "en_US" can match but the tag form "en-US" never does and throws
     * InvalidInputException.
     */
    private Locale getLocale(String locale) {
        for (Locale availableLocale : Locale.getAvailableLocales()) {
            if (locale.equals(availableLocale.toString())) {
                return availableLocale;
            }
        }
        // Uses context to build the message; doInitialize assigns context before it calls this
        // method.
        throw new InvalidInputException(context.getString(R.string.invalid_parameter_error_msg, "locale"));
    }

    /**
     * Static, so it can be read without an instance or initialization.
     */
    public static String getSdkVersionWithCommit() {
        return "6.6.69 (551a1f4)";
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw with the same message.
     */
    private void validateDirectoryServerId(String directoryServerId) {
        if (TextUtils.isEmpty(directoryServerId)) {
            throw new InvalidInputException(context.getString(R.string.parameter_null_error_msg, "directoryServerID"));
        }
    }

    /**
     * Uses the stored context for the message when one is stored, and a plain message otherwise.
     */
    private void ensureInitialized() {
        // INITIALIZING fails as well, so calls made while the configuration or attributes are
        // still loading throw just as they do before initialize.
        if (InitializationState.INITIALIZED != state) {
            throw new SDKNotInitializedException(context != null ? context.getString(R.string.not_initialized_error_msg) : "SDK not initialized", null);
        }
    }

    /**
     * Changes the configuration of the context's Resources in place, so later getString calls on
     * that context, such as this class's error messages, use the requested locale.
     */
    private void setLocale(Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Returns null until startChallenge has run on some instance and again after cleanup.
     */
    static UsdkThreeDS2ServiceImpl getInstance() {
        return instance;
    }

    /**
     * Builds an AuthData from the provider's transaction data plus colors taken from the activity,
     * stores the callback in the static challenge session and starts AuthActivity. An exception
     * thrown while launching goes to the callback instead of the caller.
     */
    @Override
    public void startChallenge(ActivityProvider activityProvider, ChallengeCallback challengeCallback) {
        ensureInitialized();

        // Published before the activity is launched, so getInstance already returns this service
        // when the launch starts.
        instance = this;
        Activity activity = activityProvider.getActivity();

        AuthData authRequestBuilder = new AuthData();
        authRequestBuilder.setSdkTransactionId(activityProvider.getSdkTransactionId());
        authRequestBuilder.setMessageVersion(activityProvider.getMessageVersion());
        authRequestBuilder.setDeviceInfo(activityProvider.getDeviceInfo());
        authRequestBuilder.setConfigParameters(activityProvider.getConfigParameters());
        // new HashMap copies the provider's map, so later changes to the provider's map do not
        // reach the AuthData; a null map would throw NullPointerException here.
        authRequestBuilder.setExtraParams(new HashMap<String, String>(activityProvider.getExtraParams()));
        authRequestBuilder.setSdkVersion(activityProvider.getSdkInfo().getSdkVersion().toString());

        // Default colors for the given activity
        authRequestBuilder.setPrimaryColor(AppUtils.getDefaultPrimaryColor(activity));
        // These three colors come from the activity through AppUtils, not from the provider.
        authRequestBuilder.setActionBarTitleColor(AppUtils.getDefaultActionBarTitleColor(activity));
        authRequestBuilder.setStatusBarColor(AppUtils.getDefaultStatusBarColor(activity));

        authRequestBuilder.setFooterView(activityProvider.getFooterView());
        // The static session was created by doInitialize, and the state check above ensures
        // cleanup has not cleared it since.
        challengeSession.setCallback(challengeCallback);
        try {
            Intent intent = new Intent(activity, AuthActivity.class);
            // Intent.putExtra accepts this object only through its Parcelable or Serializable
            // overload, so AuthData must be one of those types.
            intent.putExtra("authData", authRequestBuilder);
            activity.startActivity(intent);
        } catch (Exception e) {
            // The first argument is null because no other value is available here; the exception
            // is passed as the second argument.
            challengeCallback.onError(null,e);
        }
    }

    /**
     * Carries the final outcome of the asynchronous initialization back to whoever started it;
     * initialize supplies the only implementation shown, which turns it into broadcasts.
     */
    interface InitCallback {

        void onSuccess(List<Attribute> warnings);

        void onFailure(Exception e);
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered with it inside this app's
     * process, not to system-wide receivers.
     */
    private void sendInitSuccessBroadcast(List<Attribute> warnings) {

        // Notify listeners in the app that the service has successfully initialized
        Intent broadcastIntent = new Intent(ACTION_INITIALIZED);
        broadcastIntent.putExtra(EXTRA_SUCCESS, true);

        // Uses the stored context, which doInitialize set before starting the loader.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    private void sendInitFailureBroadcast(Exception e) {

        Intent broadcastIntent = new Intent(ACTION_INITIALIZED);
        broadcastIntent.putExtra(EXTRA_SUCCESS, false);
        // The code and description come from GENERIC_SDK_ERROR, not from e.
        broadcastIntent.putExtra(EXTRA_ERROR_CODE, Error.GENERIC_SDK_ERROR.getCode());
        broadcastIntent.putExtra(EXTRA_ERROR_TYPE, Error.GENERIC_SDK_ERROR.getDescription());

        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

 /**
  * Runs the synchronous part of initialization: it counts usage, replaces the challenge session,
  * validates the context, applies the locale, checks and sets the state, validates the
  * configuration, reads three configuration values, and then leaves the rest to ConfigLoader and
  * the nested callbacks.
  */
 private void doInitialize(Context context, ConfigParameters configParameters, String locale, ProgressListener progressListener, final InitCallback listener) {
        // Counts SDK usage
        UsdkUsageCounter usdkUsageCounter = new UsdkUsageCounter();
        // Runs before any argument is checked, so it also runs for calls that later throw.
        usdkUsageCounter.count(context, locale);

        // The field is static, so each call replaces the session that getChallengeSession returns
        // for all callers, even when the call then throws below.
        challengeSession = new ChallengeSession();
        if(context == null) {
            throw new InvalidInputException("No Android Context given!");
        }
        this.context = context;
        if (locale != null) {
            // An unknown locale name throws here, before the state is touched, so the state stays
            // as it was.
            setLocale(getLocale(locale));
        }
        // Any state other than UNINITIALIZED, including INITIALIZING, throws, so a second
        // initialize cannot start while the first is still loading.
        if (InitializationState.UNINITIALIZED != state) {
            throw new SDKAlreadyInitializedException(context.getString(R.string.already_initialized_error_msg), null);
        }
        // The state is set before the remaining checks. A failed check below returns it to
        // UNINITIALIZED, so a later initialize call can run again.
        state = InitializationState.INITIALIZING;
        Log.i(TAG, "Initializing UsdkThreeDSServiceImpl");
        if (configParameters == null) {
            // Resetting before throwing undoes the INITIALIZING state set just above, so the
            // caller can retry with a valid configuration.
            state = InitializationState.UNINITIALIZED;
            throw new InvalidInputException(context.getString(R.string.parameter_null_error_msg, "configParameters"));
        }
        this.configParameters = configParameters;
        if ((progressListener != null)) {
            // Only non-null listeners are wrapped and stored; with null the field keeps its
            // earlier value.
            this.progressListener = ListenerAdapter.wrap(progressListener);
        }
        // For example, a stored value "imei, mac" becomes the list ["imei", "mac"] after
        // parseExcludeList trims each part.
        String deviceInfoExclusionList = configParameters.getString(CONFIG_NAME, DEVICE_INFO_EXCLUDE_LIST);
        final List<String> excludeList = parseExcludeList(deviceInfoExclusionList);

        String licenseKey = configParameters.getString(CONFIG_NAME, LICENSE_KEY);
        // This URL and the license key are the inputs ConfigLoader.load uses here; either may be
        // null when the configuration lacks the key.
        String configUrl = configParameters.getString(CONFIG_NAME, "usdk-manager-config-url");
        ConfigLoader configLoader = new ConfigLoader();
        // Nothing follows this call, so the state stays INITIALIZING until InitResultCallback sets
        // it to INITIALIZED or UNINITIALIZED.
        configLoader.load(context, configUrl, licenseKey, new UsdkThreeDS2ServiceImpl$InitConfigCallback(this, configParameters, context, excludeList, listener));
    }

    /**
     * Returns an empty list for null or "". Otherwise it splits on commas and trims each part: "a,
     * b ,c" gives ["a","b","c"], "a,,b" keeps an empty middle entry as ["a","","b"], and "a,b,"
     * gives ["a","b"] because String.split drops trailing empty strings.
     */
    private List<String> parseExcludeList(String excludeList) {
        List<String> result = new ArrayList<>();
        Log.i(TAG, "Attempt to parse deviceInfo exclude list: " + excludeList);
        if (!TextUtils.isEmpty(excludeList)) {
            String[] split = excludeList.split(SEPARATOR);
            for (String s : split) {
                result.add(s.trim());
            }
        }
        Log.i(TAG, "Parse deviceInfo exclude list completed");
        return result;
    }

    // Lets the config callback create the initialization task of the given service
    static AttributeLoader newInitializationTask(UsdkThreeDS2ServiceImpl service, Context context, List excludeList) {
        // Static and package-private so the nested static callback, which holds only a reference
        // to the service, can reach the private factory method.
        return service.createInitializationTask(context, excludeList);
    }

    /**
     * Creates the initialization task to be executed
     * @param context The context to use
     * @param excludeList A list of device info fields to be excluded
     * @return The instance of the task to execute
     */
    private AttributeLoader createInitializationTask(Context context, List<String> excludeList) {
        // The returned loader is not started here; InitConfigCallback calls load on it with its
        // result callback.
        return new AttributeLoader(context, excludeList);
    }

    /**
     * Static, so one session is shared by every instance. doInitialize creates it, startChallenge
     * gives it the callback, and cleanup sets it to null.
     */
    private static ChallengeSession challengeSession;

    /**
     * Returned as ChallengeCallback, so the session object stands in for the callback; it returns
     * null before any initialize call and after cleanup.
     */
    static ChallengeCallback getChallengeSession() {
        return challengeSession;
    }

    /**
     * The state moves from UNINITIALIZED to INITIALIZING in doInitialize. It then moves to
     * INITIALIZED in InitResultCallback.onSuccess, or back to UNINITIALIZED on a null
     * configuration or a failed attribute load.
     */
    enum InitializationState {
        UNINITIALIZED, INITIALIZING, INITIALIZED,
    }

    /**
     * First-stage callback given to ConfigLoader. Being a static class, it carries everything the
     * next stage needs in its own final fields instead of reading them through an outer instance.
     */
    static class UsdkThreeDS2ServiceImpl$InitConfigCallback implements ConfigLoader.Callback {
        final UsdkThreeDS2ServiceImpl owner;
        final ConfigParameters configParameters;
        final Context context;
        /**
         * Raw List holding the trimmed device info field names from parseExcludeList, passed on
         * unchanged to the attribute loader.
         */
        final List excludeList;
        final UsdkThreeDS2ServiceImpl.InitCallback listener;

        @Override
        public void onConfigLoaded() {
            // The directory servers and app ID are set before the attribute loading starts, so
            // both are in place by the time the state can become INITIALIZED and createTransaction
            // can read them.
            owner.loadDirectoryServers(configParameters);
            owner.sdkAppId = new SdkAppIdProvider(context).getSdkAppId();
            // The result callback receives this stage's object so it can reach the owner, context
            // and listener through it.
            UsdkThreeDS2ServiceImpl.newInitializationTask(owner, context, excludeList)
                    .load(new UsdkThreeDS2ServiceImpl$InitConfigCallback$InitResultCallback(this));
        }

        UsdkThreeDS2ServiceImpl$InitConfigCallback(UsdkThreeDS2ServiceImpl owner, ConfigParameters configParameters, Context context, List excludeList, UsdkThreeDS2ServiceImpl.InitCallback listener) {
            this.owner = owner;
            this.configParameters = configParameters;
            this.context = context;
            this.excludeList = excludeList;
            this.listener = listener;
        }
    }

    /**
     * Second-stage callback given to AttributeLoader.load; it is the only place shown that sets
     * the state to INITIALIZED.
     */
    static class UsdkThreeDS2ServiceImpl$InitConfigCallback$InitResultCallback implements AttributeLoader.Callback {
        final UsdkThreeDS2ServiceImpl$InitConfigCallback parent;

        @Override
        public void onSuccess(List<Attribute> warnings) {
            // Assigned before the state change, so getWarnings never sees INITIALIZED together
            // with a null tracker.
            parent.owner.connectionTracker = new AttributeCollector(parent.context, warnings);
            // Set before the listener is notified, so a receiver of the success broadcast can call
            // createTransaction or getWarnings straight away.
            parent.owner.state = UsdkThreeDS2ServiceImpl.InitializationState.INITIALIZED;
            Log.d(UsdkThreeDS2ServiceImpl.TAG, "3DS SDK initialized successfully");
            parent.listener.onSuccess(warnings);
        }

        @Override
        public void onError(Exception e) {
            Log.e(UsdkThreeDS2ServiceImpl.TAG, "3DS SDK initialization failed:", e);
            // Resetting lets initialize be called again. The directory servers and app ID already
            // loaded in onConfigLoaded remain set until a later load or cleanup.
            parent.owner.state = UsdkThreeDS2ServiceImpl.InitializationState.UNINITIALIZED;
            parent.listener.onFailure(e);
        }

        /**
         * Keeps the first-stage callback so both result paths can reach the owner, context and
         * listener it holds.
         */
        UsdkThreeDS2ServiceImpl$InitConfigCallback$InitResultCallback(UsdkThreeDS2ServiceImpl$InitConfigCallback outer) {
            parent = outer;
        }
    }
}
