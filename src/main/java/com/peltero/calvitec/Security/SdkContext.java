/*
 * Static accessors that supply configuration and identity values to the rest of the SDK. Most
 * values come from SdkCoreManager's license model or SDK data. Certificate strings come from the
 * ctx key-value store, the key block comes from DataStorage, and the remaining values are fixed
 * constants. Getters backed by the license model or the user id return "" when that model or data
 * is absent, while the attestation key and MAC return null. A process-wide transaction counter is
 * the class's only changing state that its own getters read.
 */
package com.peltero.calvitec.Security;

import com.peltero.calvitec.Core.SdkCoreManager;
import com.peltero.calvitec.KMS.MineSecRSAKeyUtils;
import com.peltero.calvitec.Local.ctx;
import com.peltero.calvitec.Security.Storage.DataKey;
import com.peltero.calvitec.Security.Storage.DataStorage;

import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class SdkContext {

    /**
     * Atomic, so increments from concurrent threads are not lost. It starts at 0 in each process
     * and is not persisted here.
     */
    private static AtomicLong txnCount = new AtomicLong(0);

    public static String getSt_ro_sdk_version() {
        // The format is major.minor (two digits).patch (three digits).suffix, so 1, 10, 105 and
        // "12.22" give "1.10.105.12.22".
        return String.format(Locale.US, "%d.%02d.%03d.%s", 1, 10, 105, "12.22");
    }

    public static String getSt_ro_server_url() {
        if (SdkCoreManager.INSTANCE.getLicModel() != null)
            return SdkCoreManager.INSTANCE.getLicModel().getSecServerUrl();
        else return "";
    }

    public static int getSt_ro_server_port() {
        return 443;
    }

    public static long getSt_ro_register_date() { 
        // Stored as a decimal string. A missing or empty value gives 0, and a non-numeric value
        // makes parseLong throw NumberFormatException.
        String regdate = ctx.sdknc_ctx_read("st_ro_register_date");
        if(regdate==null || regdate.isEmpty()) return 0;
        return Long.parseLong(regdate);
    }

    public static String getSt_ro_emv_version() {
        // Reports the EMV version as the same string as the SDK version.
        return getSt_ro_sdk_version();
    }

    public static String getSt_ro_emv_country() {
        return "";
    }

    public static long getSt_ro_sdk_status() { 
        return 0;
    }

    /**
     * Comes from the license model's peer-certificate pinners value, not from the ctx store that
     * the other PEM getters read.
     */
    public static String getSt_ro_server_ca_pem() {
        if (SdkCoreManager.INSTANCE.getLicModel() != null)
            return SdkCoreManager.INSTANCE.getLicModel().getDbgServerPeerCertPinners();
        else return "";
    }


    public static String getSt_ro_sdk_cert_pem() {
        return ctx.sdknc_ctx_read("st_ro_sdk_cert_pem");
    }

    public static String getSt_ro_sdk_cert_priv_pem() {
        return ctx.sdknc_ctx_read("st_ro_sdk_cert_priv_pem");
    }

    public static String getSt_ro_sdk_cert_default_pem() {
        return ctx.sdknc_ctx_read("st_ro_sdk_cert_default_pem");
    }

    public static String getSt_ro_sdk_cert_default_priv_pem() {
        return ctx.sdknc_ctx_read("st_ro_sdk_cert_default_priv_pem");
    }

    public static String getSt_ro_sdk_kek_cert_pem() {

        // Reads the key block stored under "minesecpk", converts it with transferRsaKeyBlock and
        // returns its key value.
        DataKey keyblock = DataStorage.INSTANCE.readKey("minesecpk");
        return MineSecRSAKeyUtils.INSTANCE.transferRsaKeyBlock(keyblock).getKey_value();
    }

    public static void restoreDefaultAttestKeys() {
    }

    public static String getSt_ro_sdk_id() {
        return SdkCoreManager.INSTANCE.getSdkId();
    }

    public static String getSt_ro_customer_id() {
        if (SdkCoreManager.INSTANCE.getLicModel() != null)
            return SdkCoreManager.INSTANCE.getLicModel().getCustomerId();
        else return "";
    }

    public static String getSt_ro_license_id() {
        if (SdkCoreManager.INSTANCE.getLicModel() != null)
            return SdkCoreManager.INSTANCE.getLicModel().getLicenseId();
        else return "";
    }

    public static int getSt_ro_is_registered() {
        return SdkCoreManager.INSTANCE.isRegistered() ? 1 : 0;
    }

    public static byte[] getSt_ro_attestation_key() {


        // The attestation key and MAC are stored Base64-encoded in the SDK data and decoded on
        // each call. null means no SDK data is loaded.
        if (SdkCoreManager.INSTANCE.getSdkData() != null)
            return Base64.getDecoder().decode(SdkCoreManager.INSTANCE.getSdkData().getSdk_attest_key());
        return null;
    }

    public static byte[] getSt_ro_attestation_mac() {
        if (SdkCoreManager.INSTANCE.getSdkData() != null)
            return Base64.getDecoder().decode(SdkCoreManager.INSTANCE.getSdkData().getSdk_attest_mac());
        return null;
    }

    public static void setAttestationResult(String result) {
    }

    public static long getRt_ro_sdk_is_debuggable() {
        return 0;
    }

    public static String getRt_ro_apk_signkey_hash() {
        if (SdkCoreManager.INSTANCE.getLicModel() != null)
            return SdkCoreManager.INSTANCE.getLicModel().getAppSigningFingerprint();
        else return "";
    }


    private static String terminalId = ""; 

    public static long getRt_ro_txn_count() {
        return txnCount.get();
    }

    public static void IncreaseTxnCount() {
        txnCount.incrementAndGet();
    }

    public static long getRt_rw_attestation_count() {
        return 0;
    }

    public static boolean isSdkInitialized() {
        return SdkCoreManager.INSTANCE.isInitialized();
    }

    public static void setTerminalId(String terminalId) {
        SdkContext.terminalId = terminalId;
    }

    public static String getSt_rw_userid() {
        if (SdkCoreManager.INSTANCE.getSdkData() != null)
            return SdkCoreManager.INSTANCE.getSdkData().getSdk_user_id();
        else return "";
    }

    public static void setRandom() {
    }

    public static int getrt_ro_sdk_enable_pin() {
        return 1;
    }

    public static int getrt_ro_sdk_enable_pci_camera() {
        return 0;
    }

    public static int getrt_ro_sdk_precheck() {
        return 0;
    }

    public static String sdk_api_request_sdk_csr(String sn) {
        return "";
    }

}
