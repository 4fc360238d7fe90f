/*
 * Implements IMhdSecurity by sending each call to an SDK service. Attestation fills an Attestation
 * object from device and SDK data plus a blocking remote check, and secure-data calls go to
 * DataStorage. Signing uses an RSA private key read from DataStorage, and the status query sends a
 * heartbeat before it evaluates the SDK status. Of the native methods declared here, only the COTS
 * and application attestation calls are used. Depending on the overload, a result comes back as
 * the return value or is written into the MhdData or Attestation argument.
 */
package com.peltero.calvitec.Security;

import android.os.Build;

import com.peltero.InternalAPI.IMhdSecurity;
import com.peltero.MineHades.Attestation;
import com.peltero.MineHades.MhdData;
import com.peltero.MineHades.MhdErrorCode;
import com.peltero.calvitec.Attestation.AttestType;
import com.peltero.calvitec.Attestation.RemoteAttestResponse;
import com.peltero.calvitec.Attestation.RemoteAttestService;
import com.peltero.calvitec.Core.SdkCoreManager;
import com.peltero.calvitec.Core.SdkHeartBeatService;
import com.peltero.calvitec.Crypto.RSA.RSAGeneralUtils;
import com.peltero.calvitec.Security.Storage.DataStorage;
import com.peltero.calvitec.Service.SdkCoreProvider2;

import java.security.PrivateKey;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class MhdSecurityImpl implements IMhdSecurity {
    private final static Logger log = LoggerFactory.getLogger(MhdSecurityImpl.class);

    /**
     * The success code that every int-returning method here uses.
     */
    public static final int MHD_SUCCESS = 0;
    public static final int MHD_SDK_NOT_AVAILABLE = 987142; 

    private native int cMhdSec_Attestation(Attestation attest);

    private native void cMhdSec_AttestCOTS();

    private native void cMhdSec_AttestApplication();

    private native boolean cMhdSec_WriteSecureData(String key, byte[] iv);

    private native int cMhdSec_WriteSecureData(MhdData value);

    private native byte[] cMhdSec_ReadSecureData(String key);

    private native int cMhdSec_ReadSecureData(MhdData value);

    private native boolean cMhdSec_DeleteSecureData(String key);

    private native int cMhdSec_DeleteSecureData(MhdData value);

    private native byte[] cMhdSec_GenerateSignature(byte[] value);

    @Override
    public int MhdSec_Attestation(Attestation attest) {
        // Initialization is checked before registration, so an SDK that is both uninitialized and
        // unregistered reports MHD_SDK_NOT_INITIALIZED.
        if (!SdkCoreManager.INSTANCE.isInitialized()) {
            log.error("SDK Is Not Initialized");
            return MhdErrorCode.MHD_SDK_NOT_INITIALIZED.getCode();
        }

        if (!SdkCoreManager.INSTANCE.isRegistered()) {
            log.error("SDK Is Not Registered");
            return MhdErrorCode.MHD_SDK_SECURITY_NOT_REGISTERED.getCode();
        }

        attest.setSdkversion(SdkContext.getSt_ro_sdk_version());
        attest.setOsversion(Build.VERSION.RELEASE);
        attest.setModel(Build.MODEL);
        attest.setEMVversion(SdkContext.getSt_ro_emv_version());
        attest.setBrand(Build.BRAND);
        attest.setTimestamp(System.currentTimeMillis());
        attest.setAttestation_type(12);
        // Both statuses start as true and only an unhealthy remote result clears them. If no
        // remote service instance exists, they stay true.
        attest.setPlatform_status(true);
        attest.setApplication_status(true);

        // Get the Remote Attestation Service
        RemoteAttestService remoteAttestService = RemoteAttestService.Companion.getInstance();
        if (remoteAttestService != null) {
            // Blocks the calling thread until the soft attestation flow returns.
            RemoteAttestResponse responseObj = remoteAttestService.runBlockingAttestFlow(AttestType.SOFT_ATTESTATION);
            // Any level other than "HEALTH", compared case-insensitively, marks both the platform
            // and the application as failed.
            if (!responseObj.getAttestLevel().equalsIgnoreCase("HEALTH")) {
                attest.setApplication_status(false);
                attest.setPlatform_status(false);
            }
            attest.setAttestationLevel(responseObj.getAttestLevel());
            attest.setAttestationMessage(responseObj.getErrorDetailMessage());
        }

        // Returns success whenever the precondition checks pass; the attestation outcome is
        // reported only through the fields of attest.
        return MHD_SUCCESS;
    }


    @Override
    public void MhdSec_AttestCOTS() {
        cMhdSec_AttestCOTS();
    }

    @Override
    public void MhdSec_AttestApplication() {
        cMhdSec_AttestApplication();
    }

    @Override
    public boolean MhdSec_WriteSecureData(String key, byte[] iv) {
        // Returns true once userDataWrite returns, without checking any outcome.
        DataStorage.INSTANCE.userDataWrite(key, iv);
        return true;
    }

    @Override
    public int MhdSec_WriteSecureData(MhdData value) {
        DataStorage.INSTANCE.userDataWrite(value.key, value.data);
        return MHD_SUCCESS;
    }

    @Override
    public byte[] MhdSec_ReadSecureData(String key) {
        return DataStorage.INSTANCE.userDataReader(key);
    }

    @Override
    public int MhdSec_ReadSecureData(MhdData value) {
        byte[] data = DataStorage.INSTANCE.userDataReader(value.key);
        // When nothing is stored under the key, value.data keeps its previous contents and the
        // call still reports success.
        if (data != null)
            value.data = data;
        return MHD_SUCCESS;
    }

    @Override
    public boolean MhdSec_DeleteSecureData(String key) {
        DataStorage.INSTANCE.userDataDelete(key);
        return true;
    }

    @Override
    public int MhdSec_DeleteSecureData(MhdData value) {
        DataStorage.INSTANCE.userDataDelete(value.key);
        return MHD_SUCCESS;
    }

    @Override
    public byte[] MhdSec_GenerateSignature(byte[] data) {
        // Signs with SHA-256 and RSA PKCS#1 v1.5, using the private key stored under "minesecsk".
        java.security.PrivateKey key = DataStorage.INSTANCE.readRsaPrivateKey("minesecsk");
        return RSAGeneralUtils.INSTANCE.rsaSignData(data, key, "SHA256withRSA");
    }

    @Override
    public int MhdSec_GenerateSignature(byte[] data, byte[] dataBlock) {
        java.security.PrivateKey key = DataStorage.INSTANCE.readRsaPrivateKey("minesecsk");
        byte[] signed = RSAGeneralUtils.INSTANCE.rsaSignData(data, key, "SHA256withRSA");
        // dataBlock must hold at least the signature length, e.g. 256 bytes for a 2048-bit key, or
        // arraycopy throws. Bytes past the signature are left unchanged.
        System.arraycopy(signed, 0, dataBlock, 0, signed.length);
        return MHD_SUCCESS;
    }

    @Override
    public int MhdSec_QuerySdkIdStatus() {
        // The heartbeat is sent before the status is evaluated, and its outcome is not checked
        // here.
        SdkHeartBeatService.INSTANCE.sendHeartBeat();
        return SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getCode();
    }

}
