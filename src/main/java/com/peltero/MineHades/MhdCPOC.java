package com.peltero.MineHades;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.calvitec.Logger.LogOpts;
import com.peltero.InternalAPI.CardCommunicationProvider;
import com.peltero.InternalAPI.EmvKernelProvider;
import com.peltero.InternalAPI.IMhdSecurity;
import com.peltero.MineHades.Exceptions.MhdRuntimeException;
import com.peltero.MineHades.Interfaces.SdkEventHandler;
import com.peltero.MineHades.KMS.MineSecKeyStore;
import com.peltero.MineHades.enums.SdkStatus;
import com.peltero.MineHades.vo.MhdEmvTransResult;
import com.peltero.MineHades.vo.MhdEmvTransactionDto;
import com.peltero.calvitec.ApplicationLifeCycle;
import com.peltero.calvitec.Core.SdkCoreManager;
import com.peltero.calvitec.Core.TransactionRecordsService;
import com.peltero.calvitec.EMV.EmvKernel;
import com.peltero.calvitec.EMV.EmvKernelFactory;
import com.peltero.calvitec.EMV.consts.MhdEmvConst;
import com.peltero.calvitec.Logger.EMVLogCache;
import com.peltero.calvitec.Logger.Slf4jLoggerUtil;
import com.peltero.calvitec.Security.MhdSecurityImpl;
import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Service.SdkCoreProvider2;
import com.peltero.calvitec.Utils.ContextUtils;
import com.peltero.calvitec.nfc.IntentNfcProvider;
import com.peltero.calvitec.nfc.NFCEnablePreChecker;
import com.peltero.calvitec.nfc.nfcProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public final class MhdCPOC {
    private static MhdCPOC Instance = null;
    private String MineHadesIdentifier;
    private String MineHadesVersion = "";
    private int MineHadesStatus;
    private String emv_file_path;
    private EmvKernelProvider emvProvider;
    private CardCommunicationProvider NfcProvider;
    private MineHadesEmvHandler emvHandler;
    private MineHadesSecHandler secHandler;
    private static final MineSecKeyStore sdkKeyStore = new MineSecKeyStore();
    private static final int NFC_PROVIDER_EVENT_NOTIFY = 1;
    private static final int NFC_FOREGROUND_EVENT_NOTIFY = 2;

    private Handler emvMsgHandler = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(MhdCPOC.class);
    private static final Logger emvLogger = LoggerFactory.getLogger("EMVDEBUG");

    static {
        // Loaded when the class is initialized. A missing library fails at first use of MhdCPOC,
        // before any method runs.
        System.loadLibrary("minehades");
    }

    private MhdCPOC() {
        // Bound to the main looper, so process_provider_event and the app's MineHadesEmvHandler
        // always run on the main thread, whichever thread reported the card. Both message kinds
        // are handled the same way; the distinct what values only tell reader-mode events from
        // intent events.
        emvMsgHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case NFC_PROVIDER_EVENT_NOTIFY: {
                        process_provider_event((CardCommunicationProvider) msg.obj);
                    }
                    break;
                    case NFC_FOREGROUND_EVENT_NOTIFY: {
                        process_provider_event((CardCommunicationProvider) msg.obj);
                    }
                    break;
                    default:
                }
            }
        };


        // The security implementation is created with each instance, so the MhdSec_ methods
        // delegate to it.
        SecAPI = new MhdSecurityImpl();

    }

    public String getMineHadesIdentifier() {
        return MineHadesIdentifier;
    }

    public String getMineHadesVersion() {
        return MineHadesVersion;
    }

    public static MhdCPOC getInstance() {
        if (Instance == null) {
            Instance = new MhdCPOC();
        }
        return Instance;
    }

    /**
     * The context is not used; this behaves like getInstance().
     */
    public static MhdCPOC getInstance(Context context) {
        if (Instance == null) {
            Instance = new MhdCPOC();
        }
        return Instance;
    }

    /**
     * Finds the Application without a Context through ActivityThread. Every reflection failure,
     * and a null application, ends in NullPointerException("you should init first"), so callers
     * see only that one exception type.
     */
    private static Application getApplicationByReflect() {
        try {
            @SuppressLint("PrivateApi") Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object thread = atClass.getMethod("currentActivityThread").invoke(null);
            Object app = atClass.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("you should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("you should init first");
    }

    /**
     * The flag is set before the application lookup, so a later call is skipped even when the
     * first one threw.
     */
    private static boolean isSDKInitialized = false;

    /**
     * Initialize all SDK context first, MUST be called before any SDK actions.
     */
    public static void initSDK() {
        if (!isSDKInitialized) {
            isSDKInitialized = true;
            // initialize MineHades Application
            Application application = getApplicationByReflect();
            ContextUtils.setApplicationContext(application);
            // Registered only on the first initSDK call, so callbacks are not added twice.
            application.registerActivityLifecycleCallbacks(new ApplicationLifeCycle(application));

            // Creation is guarded here, but getInstance() creates the instance without this lock.
            synchronized (MhdCPOC.class) {
                if (Instance == null) {
                    Instance = new MhdCPOC();
                }
            }
        } else {
            Log.i(TAG, "MhdCPOC initSDK is already called, init skipped.");
        }
    }

    /**
     * Set the handler used by the SDK core for security events.
     */
    public static void setSecurityHandler(Handler handler) {
        // Static, and goes straight to the core singleton; it does not depend on an MhdCPOC
        // instance.
        SdkCoreProvider2.INSTANCE.setAppEventHandler(handler);
    }

    /**
     * Register the receiver for SDK events.
     *
     * @param CB MineHades will notify result detail here
     */
    public void RegisterSecurityCallBack(SdkEventHandler CB) {
        // Stored in the core singleton, so it applies to all instances.
        SdkCoreProvider2.INSTANCE.setAppEventReceiver(CB);
    }

    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context         Android context(Activity or Service)
     * @param minehadeLicense license name
     * @return always 0
     */
    public int MhdCPOC_Init(Context context, String minehadeLicense) {
        long start = System.currentTimeMillis();
        LOGGER.debug("sdk starts initialization {}", start);

        // The working path is the app's files directory plus "/MineHades"; for example,
        // "/data/x/files" gives "/data/x/files/MineHades". It must be set before the default
        // kernel is selected, since MhdEmv_SelectKernel throws while it is null.
        emv_file_path = context.getFilesDir().getPath() + "/MineHades";
        // init application if not set
        initSDK();
        MhdUtils.checkFile(emv_file_path);
        ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext());

        int rv = 0;
        try {
            // This overload reports MhdRuntimeException as a return code, but the catch is still
            // needed for failures it lets through unchanged.
            rv = MhdSdk_Initialize(contextWrapper, emv_file_path, minehadeLicense);
        } catch (MhdRuntimeException e) {
            rv = e.getmErrorCode();
        }

        // The version is read whatever the outcome. The identifier is refreshed only on success
        // and otherwise keeps its previous value, which is null before the first success.
        MineHadesVersion = MhdSdk_GetVersion();
        if (0 == rv) {
            MineHadesIdentifier = MhdSdk_GetIdentifier();
        }

        // sdk create a default kernel instance.
        try {
            // Cannot hit the "not initialized" exception, because emv_file_path was set above. A
            // failed selection returns 987140, which is discarded here, so this method still
            // returns 0.
            MhdEmv_SelectKernel("default");
        } catch (Exception e) {
            // kernel select case should not happen in this case.
        } finally {
            long end = System.currentTimeMillis();
            LOGGER.debug("sdk ends initialization period={}", (end - start));

        }
        return 0;
    }


    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context           Android context(Activity or Service)
     * @param minehades_license license name
     * @param terminal_id       terminal id
     * @return always 0
     */
    public int MhdCPOC_Init(Context context, String minehades_license, String terminal_id) {
        long start = System.currentTimeMillis();
        LOGGER.debug("sdk starts initialization {}", start);

        emv_file_path = context.getFilesDir().getPath() + "/MineHades";
        // init application if not set
        initSDK();
        MhdUtils.checkFile(emv_file_path);
        ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext());

        int rv = 0;
        try {
            // The four-argument MhdSdk_Initialize throws on failure, so its error code is
            // recovered here from the exception.
            rv = MhdSdk_Initialize(contextWrapper, emv_file_path, minehades_license, terminal_id);
        } catch (MhdRuntimeException e) {
            rv = e.getmErrorCode();
        }

        Log.d(CPOCTAG, "start EMV Default select");
        MineHadesVersion = MhdSdk_GetVersion();
        if (0 == rv) {
            MineHadesIdentifier = MhdSdk_GetIdentifier();
        }
        // sdk create a default kernel instance.
        try {
            MhdEmv_SelectKernel("default");
        } catch (Exception e) {
            // kernel select case should not happen in this case.
        } finally {
            long end = System.currentTimeMillis();
            LOGGER.debug("sdk ends initialization period={}", (end - start));
        }
        Log.d(CPOCTAG, "start EMV Select done");
        return 0;
    }

    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context         Android context(Activity or Service)
     * @param minehadeLicense license name
     * @return result of the SDK initialization status
     */
    public MhdResult<MhdCPOC> MhdCPOC_Init2(Context context, String minehadeLicense) {
        // Passes an empty terminal id. The three-argument int MhdSdk_Initialize passes null to
        // sdkInit instead.
        return MhdCPOC_Init2(context, minehadeLicense, "");
    }

    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context     Android context(Activity or Service)
     * @param license     license name
     * @param terminal_id terminal id
     * @return result of the SDK initialization status
     */
    public MhdResult<MhdCPOC> MhdCPOC_Init2(Context context, String license, String terminal_id) {
        long start = System.currentTimeMillis();
        LOGGER.debug("sdk starts initialization {}", start);

        emv_file_path = context.getFilesDir().getPath() + "/MineHades";
        // init application if not set
        initSDK();
        MhdUtils.checkFile(emv_file_path);
        ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext());

        try {
            // The version is read before and after initialization. If initialization throws,
            // MineHadesVersion keeps the value read before it.
            MineHadesVersion = MhdSdk_GetVersion();
            MhdSdk_Initialize(contextWrapper, emv_file_path, license, terminal_id);
            MineHadesVersion = MhdSdk_GetVersion();
            MineHadesIdentifier = MhdSdk_GetIdentifier();
            // sdk create a default kernel instance.
            int kernelRc = MhdEmv_SelectKernel("default");
            if (kernelRc != 0) {
                LOGGER.error("MhdCPOC_Init2 default kernel selection fails, code:{}", kernelRc);
                return new MhdResult<>(kernelRc, "default kernel selection fails", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("MhdCPOC_Init2 error,exception", e);
            // Logs are pushed on the failure path before the error result is built.
            Slf4jLoggerUtil.INSTANCE.pushLogs();
            // MhdRuntimeException keeps its own code and message. Any other exception maps to
            // ERR_UNKNOWN_CODE, with the exception's message, which may be null.
            if (e instanceof MhdRuntimeException) {
                return new MhdResult<>(
                        ((MhdRuntimeException) e).getmErrorCode(),
                        ((MhdRuntimeException) e).getmMessage(),
                        this
                );
            }

            return new MhdResult<>(MhdErrorCode.ERR_UNKNOWN_CODE.getCode(), e.getMessage(), this);
        } finally {
            long end = System.currentTimeMillis();
            LOGGER.debug("sdk ends initialization period={}", (end - start));
        }

        return new MhdResult<>(MhdErrorCode.SUCCESS.getCode(), MhdErrorCode.SUCCESS.getMsg(), this);
    }


    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context         Android context(Activity or Service)
     * @param minehadeLicense license name
     * @param terminal_id     terminal id
     * @param enableLog       enables the file log
     * @param autoPush        enables automatic pushing of the file log
     * @return result of the SDK initialization status
     */
    public MhdResult<MhdCPOC> MhdCPOC_Init2(Context context, String minehadeLicense, String terminal_id, boolean enableLog, boolean autoPush) {
        // These are global log options and are set before delegating, so they apply during
        // initialization and stay in effect for later calls.
        LogOpts.INSTANCE.setENABLE_FILE_LOG(enableLog);
        LogOpts.INSTANCE.setENABLE_FILE_AUTO_PUSH(autoPush);

        return MhdCPOC_Init2(context, minehadeLicense, terminal_id);
    }

    /**
     * User triggered push of the file log
     */
    public void syncLogs() {
        Slf4jLoggerUtil.INSTANCE.userPushLog();
    }

    /**
     * Wait for a card through the current card communication provider.
     *
     * @return the provider's result, or true when no provider is set
     */
    public boolean waitforCard() {
        // invoke only if a provider is set
        if (getCardCommunicationProvider() != null) {
            // Returns true when no provider is set, so a true result alone does not prove a card
            // was seen.
            return getCardCommunicationProvider().waitForCard();
        }
        return true;
    }

    /**
     * Wait for the card to be removed through the current card communication provider.
     *
     * @return the provider's result, or true when no provider is set
     */
    public boolean RemoveCard() {
        if (getCardCommunicationProvider() != null) {
            return getCardCommunicationProvider().removeCard();
        }
        return true;
    }

    /**
     * Create and initialize the EMV kernel with the given name.
     *
     * @param kernelName name of the kernel
     * @return 0 for success, 987140 when the kernel could not be set up
     */
    public int MhdEmv_SelectKernel(String kernelName) throws Exception {
        // check if it is initialized
        if (emv_file_path == null) {
            // emv_file_path is set only by the MhdCPOC_Init variants, so it marks whether one of
            // them has run.
            throw new Exception("MhdCPoC looks like not initialized");
        }

        try {
            // select the kernel by kernel name
            emvProvider = new EmvKernel(kernelName);

            Log.d(CPOCTAG, "EMV File Path");
            emvProvider.MhdEmv_SetFilePath(emv_file_path);
            Log.d(CPOCTAG, "EMV Init");
            // The result code of MhdEmv_Init is not checked; only an exception counts as a failed
            // selection.
            emvProvider.MhdEmv_Init();

            // after the emv kernel is ready, sync the external kernel parameters.
            Log.d(CPOCTAG, "EMV File syncExternalKernelParams");
            emvProvider.syncExternalKernelParams();
            Log.d(CPOCTAG, "EMV File syncExternalKernelParams Done");
        } catch (Exception e) {
            // Any exception in the setup becomes 987140 and the exception itself is dropped. Only
            // a missing working path is thrown to the caller.
            return 987140;
        }
        return 0;
    }

    public CardCommunicationProvider getCardCommunicationProvider() {
        return NfcProvider;
    }

    private int process_provider_event(CardCommunicationProvider provider) {
        int rv = 0;
        // Every card event replaces the kernel with one from EmvKernelFactory for this provider
        // and gives it the working path. A kernel chosen earlier with MhdEmv_SelectKernel is
        // dropped here, so kernel setup done before the tap does not carry over to this object.
        emvProvider = EmvKernelFactory.getInstance().getEmvProvider(provider);
        emvProvider.MhdEmv_SetFilePath(emv_file_path);
        try {
            // If no EMV handler was registered, the call throws NullPointerException. That is
            // caught like any other exception and only turns rv into 1, which handleMessage
            // discards.
            emvHandler.onEmvHandler(this);
        } catch (Exception e) {
            rv = 1;
        }
        return rv;
    }

    private int process_internal_event(Intent intent) {
        // getAction may return null; calling equals on the constants handles that and falls
        // through to -1.
        String action = intent.getAction();

        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // The intent-built provider replaces NfcProvider now, but the EMV handler runs only
            // when the posted message is handled on the main thread.
            NfcProvider = new IntentNfcProvider(tag);
            Message msg = new Message();
            msg.what = NFC_FOREGROUND_EVENT_NOTIFY;
            msg.obj = NfcProvider;
            emvMsgHandler.sendMessage(msg);
            return 0;

        }
        return -1;
    }

    public void ProcessEmvEvent(Intent intent) {
        // The result is discarded, so intents that are not NDEF, TAG or TECH discovery are ignored
        // without notice.
        process_internal_event(intent);
    }

    /**
     * Set the callback function for EMV transaction <br>
     * The handler is invoked for every card event delivered to MineHades.
     *
     * @param CB MineHades will notify result detail here
     */
    public void setOnEmvHandler(MineHadesEmvHandler CB) {
        // Must be set before the first card event; otherwise the event is dropped with no visible
        // error.
        emvHandler = CB;
    }

    /**
     * Set the callback function for security result.
     *
     * @param CB MineHades will notify result detail here
     */
    public void setOnSecurityHandler(MineHadesSecHandler CB) {
        secHandler = CB;
    }

    /**
     * Before this function is called, SDK must be initialized.
     * Connects the NFC reader of the given activity.
     *
     * @param activity current activity
     * @return 0 for success, otherwise Error Code
     */
    public int MhdNfc_Enable(Activity activity) {
        //set nfc provider
        NfcProvider = new nfcProvider(activity);
        // NfcProvider is already replaced at this point, so a failed pre-check still leaves the
        // new, unconnected provider in place.
        MhdResult<Boolean> rc = NFCEnablePreChecker.MhdNfcEnablev2PreChecker();

        // A null pre-check result is treated like false, and the checker's own error code is
        // returned.
        if (rc.getData() == null || !rc.getData()) {
            return rc.getErrorcode();
        }

        try {
            // The boolean from connectReader is ignored; only an exception is reported as a
            // failure.
            NfcProvider.connectReader(true);
            // The listener only posts a message, so EMV processing happens later on the main
            // thread, not on the thread that reported the card.
            NfcProvider.setOnNfcEvent(cardCommunicationProvider -> {
                Message msg = new Message();
                msg.what = NFC_PROVIDER_EVENT_NOTIFY;
                msg.obj = cardCommunicationProvider;
                emvMsgHandler.sendMessage(msg);
            });
            return 0;
        } catch (MhdRuntimeException e) {
            return e.getmErrorCode();
        } catch (Exception e) {
            return MhdErrorCode.ERR_UNKNOWN_CODE.getCode();
        }
    }

    /**
     * Unlike MhdNfc_Enable, the provider is replaced only after the pre-check and the activity
     * null check pass. On success the connected provider is returned as the result data.
     */
    public MhdResult<CardCommunicationProvider> MhdNfc_Enablev2(Activity activity) {
        MhdResult<Boolean> rc = NFCEnablePreChecker.MhdNfcEnablev2PreChecker();

        if (rc.getData() == null || !rc.getData()) {
            return new MhdResult<>(rc.getErrorcode(), rc.getErrorMsg(), null);
        }


        if (activity == null) {
            LOGGER.error("MhdNfc_Enablev2,activity is NULL.");

            return new MhdResult<>(MhdErrorCode.ERR_UNKNOWN_CODE.getCode(), "MhdNfc_Enablev2,activity is NULL.", null);
        }

        //set nfc provider
        NfcProvider = new nfcProvider(activity);
        try {
            NfcProvider.connectReader(true);
            NfcProvider.setOnNfcEvent(cardCommunicationProvider -> {
                Message msg = new Message();
                msg.what = NFC_PROVIDER_EVENT_NOTIFY;
                msg.obj = cardCommunicationProvider;
                emvMsgHandler.sendMessage(msg);
            });

            return new MhdResult<>(MhdErrorCode.SUCCESS.getCode(), MhdErrorCode.SUCCESS.getMsg(), NfcProvider);
        } catch (MhdRuntimeException e) {
            return new MhdResult<>(e.getmErrorCode(), e.getmMessage(), null);
        } catch (Exception e) {
            return new MhdResult<>(MhdErrorCode.ERR_UNKNOWN_CODE.getCode(), e.getMessage(), null);
        }
    }

    public MhdResult<CardCommunicationProvider> MhdNfc_Enablev2(Activity activity, boolean isEnableForegroundDispatch) {
        MhdResult<Boolean> rc = NFCEnablePreChecker.MhdNfcEnablev2PreChecker();

        if (!rc.getData()) {
            return new MhdResult<>(rc.getErrorcode(), rc.getErrorMsg(), null);
        }

        //set nfc provider
        NfcProvider = new nfcProvider(activity);
        try {
            // The caller decides whether foreground dispatch is passed to the reader.
            NfcProvider.connectReader(isEnableForegroundDispatch);
            NfcProvider.setOnNfcEvent(cardCommunicationProvider -> {
                Message msg = new Message();
                msg.what = NFC_PROVIDER_EVENT_NOTIFY;
                msg.obj = cardCommunicationProvider;
                emvMsgHandler.sendMessage(msg);
            });

            return new MhdResult<>(MhdErrorCode.SUCCESS.getCode(), MhdErrorCode.SUCCESS.getMsg(), NfcProvider);
        } catch (MhdRuntimeException e) {
            return new MhdResult<>(e.getmErrorCode(), e.getmMessage(), null);
        } catch (Exception e) {
            return new MhdResult<>(MhdErrorCode.ERR_UNKNOWN_CODE.getCode(), e.getMessage(), null);
        }
    }

    /**
     * Disable current NFC reader.
     */
    public int MhdNfc_Disable() {
        // Always returns 0, whether or not a reader was connected.
        MhdNfc_DisableReader();
        return 0;
    }

    /**
     * get the current NFC status for reader/writer in the current SDK.
     *
     * @return 0: no reader set or nfc is disabled. 1: nfc is enabled.
     */
    public int MhdNfc_GetStatus() {
        // 0 covers both "no provider" and "provider present but NFC disabled".
        if (NfcProvider == null) {
            return 0;
        }

        if (NfcProvider.isNfcEnabled()) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns the connectReader result directly and, unlike the public enable methods, lets
     * exceptions propagate.
     */
    private boolean MhdNfc_EnableReader(Activity activity) {
        NfcProvider = new nfcProvider(activity);

        boolean rv = NfcProvider.connectReader(true);
        NfcProvider.setOnNfcEvent(cardCommunicationProvider -> {
            Message msg = new Message();
            msg.what = NFC_PROVIDER_EVENT_NOTIFY;
            msg.obj = cardCommunicationProvider;
            emvMsgHandler.sendMessage(msg);
        });
        return rv;
    }

    public void MhdNfc_DisableReader() {
        if (NfcProvider != null) {
            NfcProvider.disconnectReader();
        }
        // Cleared even when nothing was connected. Afterwards waitforCard and RemoveCard return
        // true and MhdNfc_GetStatus returns 0.
        NfcProvider = null;
    }

    /**
     * Query MineHades version
     *
     * @return the MineHades version
     */
    public String MhdSdk_GetVersion() {
        return SdkContext.getSt_ro_sdk_version();
    }

    /**
     * Query MineHades Identifier
     *
     * @return the SDK identifier
     */
    public String MhdSdk_GetIdentifier() {
        return SdkCoreManager.INSTANCE.getSdkId();
    }

    /**
     * Notify MineHades that transaction count increased.
     */
    public void MhdSdk_IncTxnCount() {
        SdkCoreManager.INSTANCE.increaseTxnCount();
    }

    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context          Android context(Activity or Service)
     * @param workingPath      working directory of the SDK
     * @param minehade_license license name
     * @return 0 for initialization success, otherwise Error Code
     */
    public int MhdSdk_Initialize(ContextWrapper context, String workingPath, String minehade_license) {

        Context AppContext = null;
        try {
            AppContext = context.getApplicationContext();
            // Passes null as terminal id. Only MhdRuntimeException becomes a return code; any
            // other exception propagates.
            SdkCoreManager.INSTANCE.sdkInit(minehade_license, AppContext, workingPath, null);
            return 0;
        } catch (MhdRuntimeException e) {
            Log.d("MINEHADES", "SDK Initialization fails " + e.getMessage());
            int err = e.getmErrorCode();
            LOGGER.error("sdk initialization fails", e);
            return err;
        }
    }

    /**
     * SDK Initialization, called once before any other function.
     *
     * @param context          Android context(Activity or Service)
     * @param workingPath      working directory of the SDK
     * @param minehade_license license name
     * @param terminal_id      terminal id
     * @return 0 for initialization success; failures are thrown as MhdRuntimeException
     */
    public int MhdSdk_Initialize(ContextWrapper context, String workingPath, String minehade_license, String terminal_id) {
        Context AppContext = null;
        try {
            AppContext = context.getApplicationContext();
            SdkCoreManager.INSTANCE.sdkInit(minehade_license, AppContext, workingPath, terminal_id);
            return 0;
        } catch (MhdRuntimeException e) {
            Log.d("MINEHADES", "SDK Initialization fails " + e.getMessage());
            int err = e.getmErrorCode();

            // Rethrows the same exception so the caller keeps the original error code.
            LOGGER.error("sdk initialization(workingPath={} , licenseName={}, terminalId={} fails ", workingPath, minehade_license, terminal_id);
            throw e;
        } catch (Exception e) {
            LOGGER.error("SDK Initialization fails ", e);
            // Other failures are wrapped so callers only need to catch MhdRuntimeException.
            throw new MhdRuntimeException(e);
        }
    }

    /**
     * Release resources for MineHades.
     */
    public int MhdSdk_Release() {
        // Resets only the core. emvProvider and NfcProvider in this object are not cleared.
        SdkCoreManager.INSTANCE.resetSdk();
        return 0;
    }

    /**
     * Initialize the EMV kernel.
     *
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_Init() {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_Init();
    }

    /**
     * Set working directory path to the EMV kernel
     *
     * @param path folder for the data of the EMV Kernel
     */
    public void MhdEmv_SetFilePath(String path) {

        if (emvProvider == null)
            return;
        emvProvider.MhdEmv_SetFilePath(path);
    }

    /**
     * Query transaction path type after transaction is performed.
     *
     * @return path id reported by the kernel (see the PATH_ constants), or -1 when no kernel is selected
     */
    public byte MhdEmv_GetPath() {
        if (emvProvider == null)
            return (byte) -1;
        return emvProvider.MhdEmv_GetPath();
    }

    /**
     * Query EMV kernel parameters.
     *
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_GetParam(EMV_PARAM param) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetParam(param);
    }

    /**
     * Set EMV kernel parameters.
     *
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_SetParam(EMV_PARAM tParam) {
        if (emvProvider == null) {
            emvLogger.error("MhdEmv_SetParam(EMV_PARAM tParam) error,emvProvider is NULL.");
            return 987140;
        }
        int emv_param_rc = emvProvider.MhdEmv_SetParam(tParam);
        emvLogger.info("MhdEmv_SetParam(EMV_PARAM tParam) return code:{}", emv_param_rc);
        return emv_param_rc;
    }

    public int MhdEmv_SetParam(EMV_PARAM tParam, Application application) {
        if (emvProvider == null) {
            emvLogger.error("MhdEmv_SetParam(EMV_PARAM tParam, Application application) error,emvProvider is NULL.");
            return 987140;
        }

        int emv_param_rc = emvProvider.MhdEmv_SetParam(tParam, application);
        emvLogger.info("MhdEmv_SetParam(EMV_PARAM tParam, Application application) return code:{}", emv_param_rc);
        return emv_param_rc;
    }

    /**
     * Read the value of a tag from the EMV kernel
     *
     * @param sTag  tag to read
     * @param value buffer receiving the value
     * @param len   receives the value length
     */
    public int MhdEmv_GetTLV(String sTag, byte[] value, int[] len) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetTLV(sTag, value, len);
    }

    /**
     * Set the value of a tag in the EMV kernel
     *
     * @param sTag  tag to set
     * @param value value of the tag
     * @param len   value length
     */
    public int MhdEmv_SetTLV(String sTag, byte[] value, int len) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_SetTLV(sTag, value, len);
    }

    /**
     * Add an application to be supported by EMV kernel
     *
     * @param Applist application entry
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_AddApp(EMV_APPLIST Applist) {
        if (emvProvider == null) {
            emvLogger.error("MhdEmv_AddApp error,emvProvider is NULL.");
            return 987140;
        }
        int emv_rc = emvProvider.MhdEmv_AddApp(Applist);
        emvLogger.info("MhdEmv_AddApp add {} code:{}", EMVLogCache.INSTANCE.getAid(Applist.getAID()), emv_rc);
        return emv_rc;
    }

    /**
     * Add application at the given index.
     *
     * @param Index    : The desired index of application
     * @param applList : application entry
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_AddAppByIndex(int Index, EMV_APPLIST applList) {
        if (emvProvider == null) {
            emvLogger.error("MhdEmv_AddAppByIndex error,emvProvider is NULL.");
            return 987140;
        }
        // The kernel's return value is passed back unchanged, even though the local name suggests
        // an index.
        int index = emvProvider.MhdEmv_AddAppByIndex(Index, applList);
        emvLogger.info("MhdEmv_AddApp index={}, AID={}, return code:{}", Index, EMVLogCache.INSTANCE.getAid(applList.getAID()), index);
        return index;
    }

    /**
     * Get indexed EMV application
     *
     * @param Index : The index of application to be queried
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_GetApp(int Index, EMV_APPLIST applList) {
        if (emvProvider == null)
            return 987140;
        int emv_rc = emvProvider.MhdEmv_GetApp(Index, applList);
        // The AID is read from applList after the kernel call returns.
        emvLogger.info("MhdEmv_GetApp index={}, AID={}, return code:{}", Index, EMVLogCache.INSTANCE.getAid(applList.getAID()), emv_rc);
        return emv_rc;
    }

    /**
     * Delete application by AID from EMV kernel
     *
     * @param aid       : AID need to be deleted
     * @param aidLength length of the AID
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_DelApp(byte[] aid, int aidLength) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_DelApp(aid, aidLength);
    }

    /**
     * Add Public Key to EMV kernel for processing.
     *
     * @param emvCapk: Public Key struct format
     */
    public int MhdEmv_AddCapk(EMVCAPK emvCapk) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_AddCapk(emvCapk);
    }

    /**
     * Query Public Key from MineHades.
     *
     * @param Index    : The index of emvCapk to be queried
     * @param emvCapk: Public Key struct format
     */
    public int MhdEmv_GetCapk(int Index, EMVCAPK emvCapk) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetCapk(Index, emvCapk);
    }

    /**
     * Delete Public Key from MineHades.
     *
     * @param index  : The index of the key
     * @param RID    : RID of the key
     */
    public int MhdEmv_DelCapk(byte index, byte[] RID) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_DelCapk(index, RID);
    }

    /**
     * Query card balance
     *
     * @param balance: receives the current card balance
     */
    public int MhdEmv_GetBalance(byte[] balance) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetBalance(balance);
    }

    /**
     * Clear all records in the transaction log
     */
    public void MhdEmv_ClearTransLog() {
        if (emvProvider == null)
            return;
        emvProvider.MhdEmv_ClearTransLog();
    }

    /**
     * Not supported, always returns 0.
     */
    public static int MhdEmv_GetRand(byte sTag, byte[] sValue) {
        return 0;
    }

    /**
     * Query EMV kernel to see if an advice is requested
     *
     * @return kernel flag, or 987140 when no kernel is selected
     */
    public int MhdEmv_GetAdviceReqFlag() {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetAdviceReqFlag();
    }

    /**
     * Query EMV kernel to see if receipt should be printed
     *
     * @return kernel flag, or 987140 when no kernel is selected
     */
    public int MhdEmv_GetPrintReceiptFlag() {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetPrintReceiptFlag();
    }

    /**
     * Start selecting an application from card
     *
     * @param selectMode selection mode
     * @param transNum   transaction number
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_AppSel(int selectMode, long transNum) {
        if (emvProvider == null) {
            return 987140;
        }
        int rc = emvProvider.MhdEmv_AppSel(selectMode, transNum);
        // Only negative results are logged and flushed to the EMV log cache; positive codes are
        // returned without logging.
        if (rc < 0) {
            EMVLogCache.INSTANCE.log("EMV AppSel %d", rc);
            EMVLogCache.INSTANCE.flush();
        }

        return rc;
    }

    /**
     * Select an application for reading its logs
     *
     * @param index Application index to be retrieved
     */
    public int MhdEmv_AppSelForLog(int index) {
        if (emvProvider == null) {
            return 987140;
        }
        return emvProvider.MhdEmv_AppSelForLog(index);
    }

    /**
     * Read a transaction log record
     *
     * @param index Log record to be retrieved
     */
    public int MhdEmv_ReadLogRecord(int index) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_ReadLogRecord(index);
    }

    /**
     * Read a load log record
     *
     * @param index Log record to be retrieved
     */
    public int MhdEmv_ReadLoadLogRecord(int index) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_ReadLoadLogRecord(index);
    }

    /**
     * Query EMV item from log just retrieved
     *
     * @param sTag   Item tag
     * @param sValue Return Item value per Tag's format
     * @param len    Return Item value length
     */
    public int MhdEmv_GetLogItem(String sTag, byte[] sValue, int[] len) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetLogItem(sTag, sValue, len);
    }

    /**
     * Query Load EMV item from log just retrieved
     *
     * @param sTag   Item tag
     * @param sValue Return Item value per Tag's format
     * @param len    Return Item value length
     */
    public int MhdEmv_GetLoadLogItem(String sTag, byte[] sValue, int[] len) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetLoadLogItem(sTag, sValue, len);
    }

    public int MhdEmv_GetLoadLogCommon(byte[] sValue, int[] len) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetLoadLogCommon(sValue, len);
    }

    /**
     * Initialize the kernel for a new transaction
     *
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_TransInit() {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_TransInit();
    }

    /**
     * Prepare EMV kernel to start a transaction
     *
     * @param amount      Transaction amount
     * @param cashBackFee Cash back amount
     * @param transDate   Transaction date
     * @param transTime   Transaction time
     * @param transType   Transaction type
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_BeforeTrans(long amount, long cashBackFee, byte[] transDate, byte[] transTime, int transType) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_BeforeTrans(amount, cashBackFee, transDate, transTime, transType);
    }

    /**
     * Process the transaction up to the online decision
     *
     * @param scriptIndicate receives the online indication, 1 in the first byte when online is needed
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_ProcTransBeforeOnline(byte[] scriptIndicate) {
        if (emvProvider == null)
            return 987140;
        int emv_rc = emvProvider.MhdEmv_ProcTransBeforeOnline(scriptIndicate);
        // A successful run already increases the transaction count here. A caller that also calls
        // MhdSdk_IncTxnCount for the same transaction counts it twice.
        if (0 == emv_rc) {
            SdkCoreManager.INSTANCE.increaseTxnCount();
            //capture the card read only on success.
            TransactionRecordsService.INSTANCE.captureCardRead(emvProvider);
        } else {
            EMVLogCache.INSTANCE.log("EMV ProcTransBeforeOnline %d", emv_rc);
            EMVLogCache.INSTANCE.flush();
        }

        return emv_rc;
    }

    /**
     * Complete an online transaction
     *
     * @param checkOutome   outcome of the online process
     * @param respCode      response code
     * @param scriptData    issuer script data
     * @param scriptDataLen Length of script data
     * @param setTLVData    host data in TLV format
     * @param ParamLen      length of the host data
     * @param plainData     plain data
     * @param PlainDataLen  plain data length
     * @return kernel result code, or 987140 when no kernel is selected
     */
    public int MhdEmv_ProcTransComplete(byte checkOutome, byte[] respCode, byte[] scriptData, int scriptDataLen, byte[] setTLVData, int ParamLen, byte[] plainData, int PlainDataLen) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_ProcTransComplete(checkOutome, respCode, scriptData, scriptDataLen, setTLVData, ParamLen, plainData, PlainDataLen);
    }

    /**
     * Query the issuer script result
     *
     * @param sResultData receives the result data
     * @param len         receives the length of sResultData
     */
    public int MhdEmv_GetScriptResult(byte[] sResultData, int[] len) {
        if (emvProvider == null)
            return 987140;
        return emvProvider.MhdEmv_GetScriptResult(sResultData, len);
    }

    /**
     * Set the kernel debug level
     *
     * @param debugLevel : debug level
     */
    public void MhdEmv_SetDebug(byte debugLevel) {
        if (emvProvider == null)
            return;
        emvProvider.MhdEmv_SetDebug(debugLevel);
    }

    /**
     * Query CVM flag of transaction
     *
     * @return :    CVM flag of the kernel, or -1 when no kernel is selected
     */
    public byte MhdEmv_GetCVMFlag() {
        if (emvProvider == null)
            return (byte) -1;
        return emvProvider.MhdEmv_GetCVMFlag();
    }

    public MhdEmvTransResult MhdEmv_PerformTransaction(MhdEmvTransactionDto transactionDTO) {
        // Only the first byte is read; 1 means online authorisation is needed, and any other value
        // means offline.
        byte[] isOnline = new byte[2];
        MhdEmvTransResult emvTransResult = new MhdEmvTransResult();
        if (emvProvider == null) {
            // Outcome 255 marks a missing kernel and 256 a missing DTO. Both still go through
            // setEmvTransOutCome, so the result always has a code and a data map.
            setEmvTransOutCome(emvTransResult, 255);
            return emvTransResult;
        }
        int rc;

        if (transactionDTO == null) {
            setEmvTransOutCome(emvTransResult, 256);
            return emvTransResult;
        }

        int txType = transactionDTO.getTxnType();

        // only types 0, 32 and 9 are passed on, all others become 0
        if (txType != 0
                && txType != 32
                && txType != 9) {
            txType = 0;
        }

        // perform emv trans init
        MhdEmv_TransInit();
        // Date and time come from the device clock at this moment.
        rc = MhdEmv_BeforeTrans(transactionDTO.getTxnAmount(), transactionDTO.getCashBackAmount(), MhdUtils.getDate2Byte(), MhdUtils.getTime2Byte(), txType);
        if (rc != 0) {
            setEmvTransOutCome(emvTransResult, rc);
            return emvTransResult;
        }

        // A DTO transaction number of 0 is replaced by a fresh random one in 1..899999.
        // nextInt(899999) gives 0..899998, and adding 1 shifts that range up by one.
        long txno = transactionDTO.getTxnNo() == 0 ? (new Random().nextInt(899999) + 1) : transactionDTO.getTxnNo();
        rc = MhdEmv_AppSel(1, txno);
        if (rc != 0) {
            setEmvTransOutCome(emvTransResult, rc);
            return emvTransResult;
        }

        rc = MhdEmv_ProcTransBeforeOnline(isOnline);
        if (rc != 0) {
            setEmvTransOutCome(emvTransResult, rc);
            return emvTransResult;
        }

        if (isOnline[0] == 1) {
            emvTransResult.setNeedOnline(true);
        } else {
            emvTransResult.setNeedOnline(false);
        }
        // The CVM flag is read only when all steps succeeded.
        emvTransResult.setCardCVM(MhdEmv_GetCVMFlag());

        setEmvTransOutCome(emvTransResult, 0);
        return emvTransResult;
    }

    private void setEmvTransOutCome(MhdEmvTransResult transResult, int rc) {
        // One 128-byte buffer is reused for every tag. Each value is copied out into its own
        // array, so map entries do not share the buffer. Tags the kernel does not return with 0
        // are left out of the map.
        byte[] buf = new byte[128];
        int[] len = new int[1];
        // The outcome code is the decimal string of rc; for example, -5 becomes "-5". The same
        // string is the key for the message lookup below.
        transResult.setOutComeCode(String.valueOf(rc));
        Map<String, byte[]> dataMap = new HashMap<>();

        // Without a kernel the result still gets an empty map, not null.
        if (emvProvider != null) {
            for (String tag : MhdEmvConst.EMV_APP_TAGS) {
                if (emvProvider.MhdEmv_GetTLV(tag, buf, len) == 0) {
                    byte[] data = new byte[len[0]];
                    System.arraycopy(buf, 0, data, 0, len[0]);
                    dataMap.put(tag, data);
                }
            }
        }
        transResult.setKernelInfoData(dataMap);
        if (rc == 0) {
            transResult.setOutComeMessage("SUCCESS");
        } else {
            transResult.setOutComeMessage(MhdEmvConst.ERR_OUTCOME_CODE.get(String.valueOf(rc)));
        }
    }

    private IMhdSecurity SecAPI;

    /**
     * No longer performs any action.
     */
    @Deprecated
    public void MhdSec_AttestApplication() {
    }

    /**
     * Perform security attestation for the current SDK instance.
     *
     * @param attestation attestation request
     * @return result of the security implementation, or 0 when none is available
     */
    public int MhdSec_Attestation(Attestation attestation) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_Attestation(attestation);
        } else {
            return 0;
        }
    }

    /**
     * No longer performs any action.
     */
    @Deprecated
    public void MhdSec_AttestCOTS() {
    }

    /**
     * Store block of data in MineHades security
     *
     * @param title a key used to access persisted data block
     * @param data  a byte array containing octets of data
     * @return True if success; False if failed
     */
    public boolean MhdSec_WriteSecureData(String title, byte[] data) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_WriteSecureData(title, data);
        } else {
            return false;
        }
    }

    public int MhdSec_WriteSecureData(MhdData data) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_WriteSecureData(data);
        } else {
            // The int variants report a missing security implementation as 987142, while the
            // boolean and array variants return false or null.
            return 987142;
        }
    }

    /**
     * Read a block of data with specific key from MineHades security <br>
     * This key need to match previous write operation.
     *
     * @param title a key used to access persisted data block
     * @return the stored data, or null when no security implementation is available
     */
    public byte[] MhdSec_ReadSecureData(String title) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_ReadSecureData(title);
        } else {
            return null;
        }
    }

    public int MhdSec_ReadSecureData(MhdData data) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_ReadSecureData(data);
        } else {
            return 987142;
        }
    }

    /**
     * Delete an existing block of data with specific key from MineHades security
     *
     * @param title a key used to access persisted data block
     * @return result of the security implementation, or false when none is available
     */
    public boolean MhdSec_DeleteSecureData(String title) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_DeleteSecureData(title);
        } else {
            return false;
        }
    }

    public int MhdSec_DeleteSecureData(MhdData mhdData) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_DeleteSecureData(mhdData);
        } else {
            return 987142;
        }
    }

    /**
     * Generate signature for given data
     *
     * @param data data to sign
     * @return signature
     */
    public byte[] MhdSec_GenerateSignature(byte[] data) {
        if (SecAPI != null) {
            return SecAPI.MhdSec_GenerateSignature(data);
        }
        return null;
    }

    public int MhdSec_GenerateSignature(byte[] data, byte[] signature) {
       if (SecAPI !=null){
           return SecAPI.MhdSec_GenerateSignature(data,signature);
       }
       return 987142;
    }

    public int MhdSdk_ResetSDK() {
        SdkCoreManager.INSTANCE.resetSdk();
        return 0;
    }

    public int MhdSdk_QuerySdkIdStatus() {
        if (SecAPI != null) {
            return SecAPI.MhdSec_QuerySdkIdStatus();
        } else {
            // With no security implementation, the status is SDK_SECURITY_FLAW.
            return SdkStatus.SDK_SECURITY_FLAW.getCode();
        }
    }

    public MineSecKeyStore MhdSdk_GetKeyStore() {
        // Static, so every instance and every reset shares the same key store.
        return sdkKeyStore;
    }

    public MhdPay getPayInterface() {
        // A new MhdPay is made on each call; this class keeps no reference to it.
        MhdPay payAPI = new MhdPay();
        return payAPI;
    }

    /**
     * Called on the main thread for every card event, with this instance, after the kernel has
     * been replaced for that card.
     */
    public interface MineHadesEmvHandler {
        void onEmvHandler(MhdCPOC cpoc);
    }

    public interface MineHadesSecHandler {
        void onAttestationHandler(int attestationType, int attestationStatus);
    }

    private static final String TAG = "MhdCPOC";
    private final String MHD_TAG = "MHD_TAG";

    private static final int REQUEST_CODE_PERMISSION = 1;
    // Set required application permissions
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
    /**
     * For foreground dispatch. Each inner TECH_LIST array is matched as a whole, so a tag must
     * support both NfcA and IsoDep.
     */
    public static final IntentFilter[] INTENT_FILTER = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED), new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),};
    public static final String[][] TECH_LIST = new String[][]{new String[]{NfcA.class.getName(), IsoDep.class.getName()}};

    private static final String CPOCTAG = "CPOCINFO";

    /**
     * Compare these against MhdEmv_GetPath() only after masking, as (path & 0xFF). MhdEmv_GetPath
     * returns a signed byte, so its "no kernel" value (byte) -1 equals 255 only once masked and
     * never equals 0xFF directly.
     */
    public static final int PATH_NOTVALABLE = 0xFF;
    public static final int PATH_QPBOC = 0x01;
    public static final int PATH_MSD = 0x04;

    public static final int PATH_QVSDC = 0x03;
    public static final int PATH_MCHIP = 0x05;
    public static final int PATH_MAGSTRIPE = 0x06;
    public static final int PATH_AMEX = 0x09;
    public static final int PATH_DISCOVER = 0x0a;
    public static final int PATH_JCB = 0x0b;


}
