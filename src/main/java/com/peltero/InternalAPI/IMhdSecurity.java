/*
 * Defines the security calls, with secure data and signatures offered in two forms: one returns
 * the data or a boolean, and the other takes an MhdData or a second buffer and returns an int.
 */
package com.peltero.InternalAPI;

import com.peltero.MineHades.Attestation;
import com.peltero.MineHades.MhdData;

/**
 * The SDK security functions: attestation, secure data storage and request signing.
 */
public interface IMhdSecurity {
    int MhdSec_Attestation(Attestation attest);
    void MhdSec_AttestCOTS();
    void MhdSec_AttestApplication();
    boolean MhdSec_WriteSecureData(String key, byte[] iv);
    byte[] MhdSec_ReadSecureData(String key);
    boolean MhdSec_DeleteSecureData(String key);
    byte[] MhdSec_GenerateSignature(byte[] data);
    int MhdSec_QuerySdkIdStatus();
    int MhdSec_WriteSecureData(MhdData value);
    int MhdSec_ReadSecureData(MhdData value);
    int MhdSec_DeleteSecureData(MhdData value);
    int MhdSec_GenerateSignature(byte[] data, byte[] dataBlock);
}
