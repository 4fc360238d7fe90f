/*
 * Holds the SDK's information as public, mutable fields. The static getSDKInformation asks
 * SdkCoreManager's singleton for an instance, and nothing here fills or checks the fields.
 */
package com.peltero.MineHades;

import com.peltero.calvitec.Core.SdkCoreManager;

/** Snapshot of the SDK's identity, licence, versions and attestation state (SdkCoreManager.getSdkInformation). */
public class MhdSDKInfo {
    public String sec_sdk_identity;
    public String minehades_version;
    public String emvkernel_version;
    public String sec_version;
    public int sdkCurrentStatus;
    public String license_id;
    public String customer_id;
    public String app_key_hash;
    public String app_name;
    public long license_end;
    public long license_start;
    public String client_name;
    public long transcation_count;
    public int attestation_count;
    public String server_url;
    public boolean enabledCywall;
    public String supported_emv_country;
    public int emv_flag;
    public String attestLevel;
    public long attestTime;
    public String attestationMessage;

    public static MhdSDKInfo getSDKInformation() {
        // Calls through to SdkCoreManager on every call; this class keeps no copy of the returned
        // object.
        return SdkCoreManager.INSTANCE.getSdkInformation();
    }
}
