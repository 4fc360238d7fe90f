/*
 * Puts a native EMV kernel, reached through JNI methods, behind EmvKernelProvider, and sends calls
 * to the Java Amex or Discover kernel entries when the kernel name is "AMEX_KERNEL" or
 * "DISCOVER_KERNEL". The constructor used decides which backend is wired: one gets a native
 * handle, one sets up the Amex entry with the ppse bytes, and one sets up the Discover entry with
 * a selected-app response. MhdEmv_SetParam checks the country code, then scans the native app
 * slots to build static Amex and Discover configuration that every instance shares. It pushes that
 * configuration into the Amex entry and the Discover SDK before passing the parameters to native
 * code. AppSel and BeforeTrans read this static state, so SetParam, or syncExternalKernelParams
 * for Amex, has to run before them.
 */
package com.peltero.calvitec.EMV;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.peltero.InternalAPI.CardCommunicationProvider;
import com.peltero.InternalAPI.EmvKernelProvider;
import com.peltero.MineHades.EMVCAPK;
import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.EMV_PARAM;
import com.peltero.MineHades.MhdCPOC;
import com.peltero.calvitec.EMV.AmexKernel.AmexKernelEntry;
import com.peltero.calvitec.EMV.DiscoverKernel.DiscoverCardConnector;
import com.peltero.calvitec.EMV.DiscoverKernel.DiscoverKernelEntry;
import com.peltero.calvitec.EMV.DiscoverKernel.DiscoverReaderConfiguration;
import com.peltero.calvitec.EMV.DiscoverKernel.DiscoverSdkInit;
import com.peltero.calvitec.Logger.EMVLogCache;
import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Utils.BytesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmvKernel implements EmvKernelProvider {

    private CardCommunicationProvider provider;

    public void setCardCommunicationProvider(CardCommunicationProvider cardCommunicationProvider) {
        provider = cardCommunicationProvider;
    }

    @Override
    public int rtxtransive(byte[] sendData, byte[] receivedData) {
        return 0;
    }

    /**
     * The routing key for every method that branches: it is compared by exact, case-sensitive
     * equality with "AMEX_KERNEL" and "DISCOVER_KERNEL", and any other value goes to the native
     * calls.
     */
    private String kernel = null;
    /**
     * Set only by the one-argument constructor, so it stays 0 for instances built by the Amex and
     * Discover constructors.
     */
    private long KernelHandler = 0L;
    /**
     * Static, so one country-code rejection in SetParam makes MhdEmv_BeforeTrans return -38 on
     * every instance; nothing in this class sets it back to false.
     */
    private static boolean isEmvAccessDenial = false;
    /**
     * These four static fields are shared by all instances. SetParam and syncExternalKernelParams
     * write them; AppSel and BeforeTrans read them.
     */
    private static EMV_PARAM   amex_param = null;
    private static EMV_PARAM   discover_param = null;
    private static List<EMV_APPLIST> amex_applist = null;
    private static EMV_APPLIST discover_applist = null;
    private AmexKernelEntry amexKernelEntry;
    private DiscoverKernelEntry discoverKernelEntry;
    /**
     * Passed untouched to the Amex entry's procTransBeforeOnline.
     */
    private byte[] ppse; //Amex
    /**
     * Passed to the Discover entry's beforeDiscoverTrans along with the static Discover
     * parameters.
     */
    private byte[] selectedAppResponse; // Discover

    /**
     * Throws NullPointerException when the native lookup returns a 0 handle, so any instance built
     * this way has a nonzero handle.
     */
    public EmvKernel(String kernel){
        this.kernel = kernel;
      if ((this.KernelHandler = cMhdEmv_GetEmvHandler(kernel)) == 0L) {
        throw new NullPointerException(String.format("Kernel does not exist %s", kernel));
      }
    }

    /**
     * Does not check the kernel name. It always takes the Amex singleton and gives it this
     * provider, so the most recently built instance's provider is the one the singleton holds.
     */
    public EmvKernel(String kernel,byte[] ppse,CardCommunicationProvider provide){
        this.kernel=kernel;
        this.ppse=ppse;
        amexKernelEntry = AmexKernelEntry.getInstance();
        amexKernelEntry.setCommProvider(provide);
    }

    /**
     * discoverKernelEntry is assigned only when the name is exactly "DISCOVER_KERNEL"; for any
     * other name it stays null.
     */
    public EmvKernel(String kernel,byte[] selectedAppResponse){
        this.kernel=kernel;
        this.selectedAppResponse=selectedAppResponse;
        if ("DISCOVER_KERNEL".equals(kernel)) {
            discoverKernelEntry = DiscoverKernelEntry.getInstance();
        }
    }

    public long getKernelHandler(){
      return this.KernelHandler;
    }

    private native static long cMhdEmv_GetEmvHandler(String kernel);
    private native int cMhdEmv_Init();
    private native int cMhdEmv_SetFilePath(String sdkFile);
    private native byte cMhdEmv_GetPath();
    private native int cMhdEmv_GetParam(EMV_PARAM oParam);
    private native int cMhdEmv_SetParam(EMV_PARAM cParam);
    private native int cMhdEmv_GetTLV(String sTLVName, byte[] sTLVValue, int[] nTLVLen);
    private native int cMhdEmv_SetTLV(String sTLVName, byte[] sTLVValue, int nTLVLen);
    private native int cMhdEmv_AddApp(EMV_APPLIST cApp);
    private native int cMhdEmv_AddAppByIndex(int nIndex, EMV_APPLIST cApp);
    private native int cMhdEmv_GetApp(int nIndex, EMV_APPLIST cApp);
    private native int cMhdEmv_DelApp(byte[] sDelAID, int nAidLen);
    private native int cMhdEmv_AddCapk(EMVCAPK cCAPK);
    private native int cMhdEmv_GetCapk(int nSeq, EMVCAPK cCAPK);
    private native int cMhdEmv_DelCapk(byte bKeyIdx, byte[] sRid);
    private native int cMhdEmv_CheckCapk(byte bKeyIdx, byte[] cARidValue);

    private native int cMhdEmv_GetBalance(byte[] sBalance);
    private native void cMhdEmv_ClearTransLog();
    private native int cMhdEmv_GetAdviceReqFlag();
    private native int cMhdEmv_GetPrintReceiptFlag();
    private native int cMhdEmv_AppSel(int uiAppSelMode, long ulPSESelInst);
    private native int cMhdEmv_AppSelForLog(int nIndex);
    private native int cMhdEmv_ReadLogRecord(int nType);
    private native int cMhdEmv_ReadLoadLogRecord(int nType);
    private native int cMhdEmv_GetLogItem(String sTLVName, byte[] sTLVData, int[] nTLVLen);
    private native int cMhdEmv_GetLoadLogItem(String sTLVName, byte[] sTLVData, int[] nTLVLen);
    private native int cMhdEmv_GetLoadLogCommon(byte[] sLoadLogBuf,int[] nLoadLogLen);

    private native int cMhdEmv_TransInit();
    private native int cMhdEmv_BeforeTrans(long ulAmntAuthN, long ulAmntOtherN, byte[] sTxnDate, byte[] sTxnTime, int uiNameCheckFlag);
    private native int cMhdEmv_ProcTransBeforeOnline(byte[] sAuthData);
    private native int cMhdEmv_ProcTransComplete(byte bOnlineResult, byte[] sRespCode, byte[] sAuthData, int nAuthLen, byte[] sSript71, int nSript71Len, byte[] sSript72, int nSript72Len);
    private native int cMhdEmv_GetScriptResult(byte[] sScriptResult, int[] nLen);

    private native void cMhdEmv_SetDebug(byte bOnOff);

    private native byte cMhdEmv_GetCVMFlag();

    private native int cMhdEmv_GetVer();

    @Override
    public int MhdEmv_Init() {
        if(!isExternalKernel()) {
            return cMhdEmv_Init();
        }
        return 0;
    }
    @Override
    public void MhdEmv_SetFilePath(String sdkFile) {
        if(!isExternalKernel()) {
            cMhdEmv_SetFilePath(sdkFile);
        }
    }
    /**
     * External kernels have no native path, so the path code comes from the name: 9 for Amex and
     * 10 for Discover.
     */
    @Override
    public byte MhdEmv_GetPath() {
        if(!isExternalKernel()) {
            return cMhdEmv_GetPath();
        }else{
          if(kernel.equals("AMEX_KERNEL")){
                return 9;
          }else if (kernel.equals("DISCOVER_KERNEL")) {
                return 10;
          }else{
                return -1;
          }
        }
    }
    /**
     * Runs native for every kernel name. The two contactless reader capability fields are then
     * replaced with values read from MhdCPOC secure storage, even when the native result signals
     * failure. The return value is the native result.
     */
    @Override
    public int MhdEmv_GetParam(EMV_PARAM outputParam) {
        int result = cMhdEmv_GetParam(outputParam);
        outputParam.setCL_ReaderCapability(MhdCPOC.getInstance().MhdSec_ReadSecureData("clReaderCapability"));
        outputParam.setCL_ReaderCapabilityEx(MhdCPOC.getInstance().MhdSec_ReadSecureData("clReaderCapabilityEx"));
        return result;
    }

    /**
     * Full setup: it rebuilds both the Amex and the Discover state and initialises the Discover
     * SDK with the given application.
     */
    @Override
    public int MhdEmv_SetParam(EMV_PARAM emv_param, Application application) {
        // Reject parameters whose country code is not allowed for this SDK
        if (!TextUtils.isEmpty(SdkContext.getSt_ro_emv_country())) {
            // substring(1) drops the first character before a plain substring match against the
            // allowed list. For example, "0840" is checked as "840", which passes against an
            // allowed string "124840". An empty allowed list skips the check. An empty country
            // string is rejected.
            String countryByte = BytesUtils.bytesToStringNoSpace(emv_param.getCountryCode());
            if (TextUtils.isEmpty(countryByte) ||
                    !SdkContext.getSt_ro_emv_country().contains(countryByte.substring(1))) {
                // On rejection the method returns before any Amex or Discover state is touched,
                // but it still sets the static denial flag.
                isEmvAccessDenial = true;
                return -38;
            }
        }

        // Only these nine fields go into a fresh object. Any other field of emv_param does not
        // reach the Amex entry.
        amex_param = new EMV_PARAM();
        amex_param.setTransCurrCode(emv_param.getTransCurrCode());
        amex_param.setCapability(emv_param.getCapability());
        amex_param.setExCapability(emv_param.getExCapability());
        amex_param.setTerminalType(emv_param.getTerminalType());
        amex_param.setCountryCode(emv_param.getCountryCode());
        amex_param.setMerchCateCode(emv_param.getMerchCateCode());
        amex_param.setMerchName(emv_param.getMerchName());
        amex_param.setCL_ReaderCapability(emv_param.getCL_ReaderCapability());
        amex_param.setCL_ReaderCapabilityEx(emv_param.getCL_ReaderCapabilityEx());
        // Both lists are reset before the scan so that entries from an earlier SetParam cannot
        // carry over.
        amex_applist = new ArrayList<>();
        discover_applist = null;

        // Reads native slots 0 to 31 and skips any slot whose result is negative. Each AID is
        // matched by contains, so the prefix can sit anywhere in the string. A slot is tested
        // against both prefixes independently.
        for (int i = 0; i < 32; i++) {
            EMV_APPLIST app = new EMV_APPLIST();
            int result = MhdEmv_GetApp(i, app);
            if (result >= 0) {
                String aid = BytesUtils.bytesToStringNoSpace(app.getAID());
                if (aid.contains("A000000025")) {
                    Log.d("AmexKernelEntry", "Loaded Amex AID:" + aid);
                    amex_applist.add(app);
                }
                if (aid.contains("A000000152")) {
                    Log.d("DiscoverKernelEntry", "Loaded Discover AID:" + aid);
                    // Only one Discover app is kept: a later matching slot overwrites an earlier
                    // one. This field is reset before the scan, so if no slot matches, it stays
                    // null.
                    discover_applist = app;
                }
            }
        }
        AmexKernelEntry.getInstance().setAmexConfigParam(amex_applist, amex_param);
        // This keeps a reference to the caller's object rather than a copy like amex_param, so
        // later changes by the caller show up in Discover transactions.
        discover_param = emv_param;
        DiscoverReaderConfiguration discoverReaderConfiguration = new DiscoverReaderConfiguration();
        // The reader configuration is built from the parameters and the single Discover app, which
        // may be null, and a DiscoverCardConnector is registered for NFC.
        DiscoverSdkInit.INSTANCE.init(discoverReaderConfiguration
                .getReaderConfiguration(discover_param, discover_applist), application,
                Collections.singletonMap(ConnectorType.NFC, new DiscoverCardConnector()));

        // Native SetParam runs last and for every kernel name. Its code is returned even though
        // the Java-side configuration has already been applied.
        return cMhdEmv_SetParam(emv_param);
    }

    /**
     * Same country check and Amex rebuild as the overload above. It does not touch discover_param
     * or discover_applist and does not initialise the Discover SDK, so Discover keeps whatever an
     * earlier call set.
     */
    @Override
    public int MhdEmv_SetParam(EMV_PARAM  emv_param)
    {
        // Reject parameters whose country code is not allowed for this SDK
        if (!TextUtils.isEmpty(SdkContext.getSt_ro_emv_country())) {
            String countryByte = BytesUtils.bytesToStringNoSpace(emv_param.getCountryCode());
            if (TextUtils.isEmpty(countryByte) ||
                    !SdkContext.getSt_ro_emv_country().contains(countryByte.substring(1))) {
                isEmvAccessDenial = true;
                return -38;
            }
        }

        amex_param = new EMV_PARAM();
        amex_param.setTransCurrCode(emv_param.getTransCurrCode());
        amex_param.setCapability(emv_param.getCapability());
        amex_param.setExCapability(emv_param.getExCapability());
        amex_param.setTerminalType(emv_param.getTerminalType());
        amex_param.setCountryCode(emv_param.getCountryCode());
        amex_param.setMerchCateCode(emv_param.getMerchCateCode());
        amex_param.setMerchName(emv_param.getMerchName());
        amex_param.setCL_ReaderCapability(emv_param.getCL_ReaderCapability());
        amex_param.setCL_ReaderCapabilityEx(emv_param.getCL_ReaderCapabilityEx());
        // Unlike the other overload, discover_applist is not cleared here.
        amex_applist= new ArrayList<>();

        for (int i = 0; i < 32; i++) {
            EMV_APPLIST   app = new EMV_APPLIST();

            int result = MhdEmv_GetApp(i, app);
            if (result >= 0){
                String aid = BytesUtils.bytesToStringNoSpace(app.getAID());
                if(aid.contains("A000000025")){
                    Log.d("AmexKernelEntry", "Loaded Amex AID:" + BytesUtils.bytesToStringNoSpace(app.getAID()));
                    amex_applist.add(app);
                }
            }
        }
        AmexKernelEntry.getInstance().setAmexConfigParam(amex_applist,amex_param);

        return cMhdEmv_SetParam(emv_param);
    }

    /**
     * The Amex and Discover entries answer TLV reads for their kernels; only other names reach
     * native storage.
     */
    @Override
    public int MhdEmv_GetTLV(String sTLVName, byte[] sTLVValue, int[] nTLVLen) {
        if ("AMEX_KERNEL".equals(kernel)) {
            return amexKernelEntry.amexEmvGetTlv(sTLVName, sTLVValue, nTLVLen);
        } else if ("DISCOVER_KERNEL".equals(kernel)) {
            return discoverKernelEntry.discoverEmvGetTlv(sTLVName, sTLVValue, nTLVLen);
        }

        return cMhdEmv_GetTLV(sTLVName, sTLVValue, nTLVLen);
    }

    /**
     * The Discover branch ignores all three arguments, and the Amex branch ignores nTLVLen.
     */
    @Override
    public int MhdEmv_SetTLV(String sTLVName, byte[] sTLVValue, int nTLVLen) {
        if ("AMEX_KERNEL".equals(kernel)) {
            return amexKernelEntry.amexEmvSetTlv(sTLVName, sTLVValue);
        } else if ("DISCOVER_KERNEL".equals(kernel)){
            return discoverKernelEntry.discoverEmvSetTlv();
        }

        return cMhdEmv_SetTLV(sTLVName, sTLVValue, nTLVLen);
    }
    /**
     * App and CAPK management always goes straight to native, whatever the kernel name. The static
     * lists used by the external kernels change only when SetParam or syncExternalKernelParams
     * rescans.
     */
    @Override
    public int MhdEmv_AddApp(EMV_APPLIST  cApp)
    {
        return cMhdEmv_AddApp(cApp);
    }
    @Override
    public int MhdEmv_AddAppByIndex(int nIndex, EMV_APPLIST  cApp)
    {
        return cMhdEmv_AddAppByIndex(nIndex,cApp);
    }
    @Override
    public int MhdEmv_GetApp(int nIndex, EMV_APPLIST  cApp)
    {
        return cMhdEmv_GetApp(nIndex,cApp);
    }
    @Override
    public int MhdEmv_DelApp(byte[]  sDelAID, int nAidLen)
    {
        return cMhdEmv_DelApp(sDelAID,nAidLen);
    }
    @Override
    public int MhdEmv_AddCapk(EMVCAPK  cCAPK)
    {
        return cMhdEmv_AddCapk(cCAPK);
    }
    @Override
    public int MhdEmv_GetCapk(int nSeq, EMVCAPK  cCAPK)
    {
        return cMhdEmv_GetCapk(nSeq, cCAPK);
    }
    @Override
    public int MhdEmv_DelCapk(byte bKeyIdx, byte[] sRid)
    {
        return cMhdEmv_DelCapk(bKeyIdx, sRid);
    }
    /**
     * Like the other native-only operations below, this returns 0 for the external kernels without
     * touching the output buffer.
     */
    @Override
    public int MhdEmv_GetBalance(byte[] sBalance)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetBalance(sBalance);
        }
        return 0;
    }
    @Override
    public void MhdEmv_ClearTransLog()
    {
        if(!isExternalKernel()) {
            cMhdEmv_ClearTransLog();
        }
    }
    @Override
    public int MhdEmv_GetAdviceReqFlag()
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetAdviceReqFlag();
        }
        return 0;
    }
    @Override
    public int MhdEmv_GetPrintReceiptFlag()
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetPrintReceiptFlag();
        }
        return 0;
    }
    /**
     * For external kernels no selection runs and both arguments are ignored. The result only
     * reports whether the last scan found an app. For example, no slot containing "A000000025"
     * leaves the Amex list empty and gives -3.
     */
    @Override
    public int MhdEmv_AppSel(int uiAppSelMode, long ulPSESelInst)
    {
        if(kernel.equals("AMEX_KERNEL")){
            if(null!=amex_applist&&!amex_applist.isEmpty()){
                return 0;
            }
            return -3;

        }else if (kernel.equals("DISCOVER_KERNEL")) {
            if(null!=discover_applist){
                return 0;
            }
            return -3;
        }else{
            return cMhdEmv_AppSel(uiAppSelMode, ulPSESelInst);
        }
    }
    @Override
    public int MhdEmv_AppSelForLog(int nIndex)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_AppSelForLog(nIndex);
        }
        return 0;
    }
    @Override
    public int MhdEmv_ReadLogRecord(int nType)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_ReadLogRecord(nType);
        }
        return 0;
    }
    @Override
    public int MhdEmv_ReadLoadLogRecord(int nType)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_ReadLoadLogRecord(nType);
        }
        return 0;
    }
    @Override
    public int MhdEmv_GetLogItem(String sTLVName, byte[] sTLVData, int[] nTLVLen)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetLogItem(sTLVName, sTLVData, nTLVLen);
        }
        return 0;
    }
    @Override
    public int MhdEmv_GetLoadLogItem(String sTLVName, byte[] sTLVData, int[] nTLVLen)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetLoadLogItem(sTLVName, sTLVData, nTLVLen);
        }
        return 0;
    }
    @Override
    public int MhdEmv_GetLoadLogCommon(byte[] sLoadLogBuf,int[] nLoadLogLen)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetLoadLogCommon(sLoadLogBuf,nLoadLogLen);
        }
        return 0;
    }
    @Override
    public int MhdEmv_TransInit()
    {
        if(!isExternalKernel()){
            return cMhdEmv_TransInit();
        }
        return 0;
    }
    /**
     * The amount is logged first, then the denial flag is checked before any routing, so a
     * rejected country blocks native transactions too.
     */
    @Override
    public int MhdEmv_BeforeTrans(long ulAmntAuthN, long ulAmntOtherN, byte[] sTxnDate, byte[] sTxnTime, int uiNameCheckFlag)
    {
        EMVLogCache.INSTANCE.log("BeforeTrans Txn amount %d", ulAmntAuthN);
        if (isEmvAccessDenial) {
            return -38;
        } else if (kernel.equals("AMEX_KERNEL")) {
            return amexKernelEntry.beforeAmexTrans(amex_param, ulAmntAuthN, ulAmntOtherN, sTxnDate, sTxnTime, uiNameCheckFlag);
        } else if (kernel.equals("DISCOVER_KERNEL")) {
            // Discover receives neither the date, the time nor the name-check flag. It gets the
            // static parameters, the single app and this instance's selected-app response.
            return discoverKernelEntry.beforeDiscoverTrans(discover_param, ulAmntAuthN, ulAmntOtherN, discover_applist, selectedAppResponse);
        } else {
            return cMhdEmv_BeforeTrans(ulAmntAuthN, ulAmntOtherN, sTxnDate, sTxnTime, uiNameCheckFlag);
        }
    }

    @Override
    public int MhdEmv_ProcTransBeforeOnline(byte[] sAuthData) {
        if ("AMEX_KERNEL".equals(kernel)) {
            // Amex gets the ppse bytes from the constructor; the Discover entry gets only the auth
            // data.
            return amexKernelEntry.procTransBeforeOnline(sAuthData, ppse);
        } else if (kernel.equals("DISCOVER_KERNEL")) {
            return discoverKernelEntry.procTransBeforeOnline(sAuthData);
        } else {
            return cMhdEmv_ProcTransBeforeOnline(sAuthData);
        }
    }
    /**
     * For external kernels the online result, response code and scripts are dropped and 0 is
     * returned.
     */
    @Override
    public int MhdEmv_ProcTransComplete(byte bOnlineResult, byte[] sRespCode, byte[] sAuthData, int nAuthLen, byte[] sSript71, int nSript71Len, byte[] sSript72, int nSript72Len)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_ProcTransComplete(bOnlineResult,sRespCode,sAuthData,nAuthLen,sSript71,nSript71Len,sSript72,nSript72Len);
        }
        return 0;
    }
    @Override
    public int MhdEmv_GetScriptResult(byte[] sScriptResult, int[] nLen)
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetScriptResult(sScriptResult, nLen);
        }
        return 0;
    }
    /**
     * Debug switching only reaches the native kernel; the Amex and Discover entries are not told.
     */
    @Override
    public void MhdEmv_SetDebug(byte bOnOff)
    {
        if(!isExternalKernel()) {
            cMhdEmv_SetDebug(bOnOff);
        }
    }
    /**
     * Native kernels answer directly; external ones ask the matching Java entry.
     */
    @Override
    public byte MhdEmv_GetCVMFlag()
    {
        if(!isExternalKernel()) {
            return cMhdEmv_GetCVMFlag();
        }
        if (kernel.equals("DISCOVER_KERNEL")) {
            return discoverKernelEntry.discoverEmvGetCVMFlag();
        } else if (kernel.equals("AMEX_KERNEL")) {
            return amexKernelEntry.amexEmvGetCVMFlag();
        }
        return 0;
    }
    /**
     * Only the low 8 bits of the index survive the mask and cast. For example, 0x1F5 becomes 0xF5
     * and 256 becomes 0.
     */
    @Override
    public int MhdEmv_CheckCapk(int nKeyIdx, byte[] cARidValue)
    {
        return cMhdEmv_CheckCapk((byte)(nKeyIdx&0xff), cARidValue);
    }
    /**
     * Always asks native, so external kernels report the native version.
     */
    @Override
    public int MhdEmv_GetVer()
    {
        return cMhdEmv_GetVer();
    }

    /**
     * Rebuilds only the Amex state, and only when native GetParam returns 0. It does no country
     * check, leaves the denial flag alone and leaves the Discover state untouched.
     */
    @Override
    public void syncExternalKernelParams() {
        EMV_PARAM outputParam = new EMV_PARAM();
        int result = MhdEmv_GetParam(outputParam);
        if (result == 0) {
            // The whole native parameter object is used here, not the nine-field copy that
            // SetParam makes.
            amex_param = outputParam;
            // MhdEmv_GetParam already copied these two values, so this reads secure storage a
            // second time.
            amex_param.setCL_ReaderCapability(MhdCPOC.getInstance().MhdSec_ReadSecureData("clReaderCapability"));
            amex_param.setCL_ReaderCapabilityEx(MhdCPOC.getInstance().MhdSec_ReadSecureData("clReaderCapabilityEx"));
            amex_applist = new ArrayList<>();

            // The same 32-slot scan and contains match as SetParam, but without logging and
            // without looking for a Discover AID.
            for (int i = 0; i < 32; i++) {
                EMV_APPLIST app = new EMV_APPLIST();
                int res = MhdEmv_GetApp(i, app);
                if (res >= 0) {
                    String aid = BytesUtils.bytesToStringNoSpace(app.getAID());
                    if (aid.contains("A000000025")) {
                        amex_applist.add(app);
                    }
                }
            }
            AmexKernelEntry.getInstance().setAmexConfigParam(amex_applist, amex_param);
        }
    }

    /**
     * Exact, case-sensitive match; any other name, including null, counts as the native kernel.
     */
    private boolean isExternalKernel(){
        return "AMEX_KERNEL".equals(kernel) ||"DISCOVER_KERNEL".equals(kernel);
    }
}
