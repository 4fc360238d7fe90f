/*
 * Defines the calls a kernel implementation exposes: configuration through EMV_PARAM, EMV_APPLIST
 * and EMVCAPK objects, TLV access by tag name, log reading, and the transaction steps from
 * MhdEmv_TransInit to MhdEmv_ProcTransComplete. Most calls return an int and take caller-supplied
 * arrays or objects.
 */
package com.peltero.InternalAPI;

import android.app.Application;
import com.peltero.MineHades.EMVCAPK;
import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.EMV_PARAM;

/**
 * One EMV kernel instance: parameters, applications, CA keys, TLV store and the transaction steps.
 */
public interface EmvKernelProvider {
    int rtxtransive(byte[] sendData, byte[] receivedData);
    int MhdEmv_Init();
    void MhdEmv_SetFilePath(String sdkFile);
    byte MhdEmv_GetPath();
    int MhdEmv_GetParam(EMV_PARAM outputParam);
    int MhdEmv_SetParam(EMV_PARAM emv_param);
    int MhdEmv_SetParam(EMV_PARAM emv_param, Application application);
    /**
     * The length is passed in an int array so that the callee can write a value back next to the
     * int it returns.
     */
    int MhdEmv_GetTLV(String sTLVName, byte[] sTLVValue, int[] nTLVLen);
    int MhdEmv_SetTLV(String sTLVName, byte[] sTLVValue, int nTLVLen);
    int MhdEmv_AddApp(EMV_APPLIST cApp);
    int MhdEmv_AddAppByIndex(int nIndex, EMV_APPLIST cApp);
    int MhdEmv_GetApp(int nIndex, EMV_APPLIST cApp);
    int MhdEmv_DelApp(byte[] sDelAID, int nAidLen);
    int MhdEmv_AddCapk(EMVCAPK cCAPK);
    int MhdEmv_GetCapk(int nSeq, EMVCAPK cCAPK);
    /**
     * A CA key is identified here by its key index together with its RID, the same pair that
     * EMVCAPK holds as keyID and rid.
     */
    int MhdEmv_DelCapk(byte bKeyIdx, byte[] sRid);
    int MhdEmv_GetBalance(byte[] sBalance);
    void MhdEmv_ClearTransLog();
    int MhdEmv_GetAdviceReqFlag();
    int MhdEmv_GetPrintReceiptFlag();
    int MhdEmv_AppSel(int uiAppSelMode, long ulPSESelInst);
    int MhdEmv_AppSelForLog(int nIndex);
    int MhdEmv_ReadLogRecord(int nType);
    int MhdEmv_ReadLoadLogRecord(int nType);
    int MhdEmv_GetLogItem(String sTLVName, byte[] sTLVData, int[] nTLVLen);
    int MhdEmv_GetLoadLogItem(String sTLVName, byte[] sTLVData, int[] nTLVLen);
    int MhdEmv_GetLoadLogCommon(byte[] sLoadLogBuf,int[] nLoadLogLen);
    int MhdEmv_TransInit();
    int MhdEmv_BeforeTrans(long ulAmntAuthN, long ulAmntOtherN, byte[] sTxnDate, byte[] sTxnTime, int uiNameCheckFlag);
    int MhdEmv_ProcTransBeforeOnline(byte[] sAuthData);
    /**
     * Each buffer is paired with its own length argument instead of relying on the array's length.
     */
    int MhdEmv_ProcTransComplete(byte bOnlineResult, byte[] sRespCode, byte[] sAuthData, int nAuthLen, byte[] sSript71, int nSript71Len, byte[] sSript72, int nSript72Len);
    int MhdEmv_GetScriptResult(byte[] sScriptResult, int[] nLen);
    void MhdEmv_SetDebug(byte bOnOff);
    byte MhdEmv_GetCVMFlag();
    int MhdEmv_CheckCapk(int nKeyIdx, byte[] cARidValue);
    int MhdEmv_GetVer();
    void syncExternalKernelParams();
}
