/*
 * Decides whether NFC card reading may start. NFC must be present and switched on, then the NFC
 * permission must be held, and each failure returns its own error code with false. When both pass,
 * the number of EMV applications readable from the kernel is logged. The final result then comes
 * from the flavor configuration.
 */
package com.peltero.calvitec.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import androidx.core.content.ContextCompat;

import com.calvitec.Core.FlavorConfigurations;
import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.MhdCPOC;
import com.peltero.MineHades.MhdErrorCode;
import com.peltero.MineHades.MhdResult;
import com.peltero.calvitec.Utils.ContextUtils;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;

public class NFCEnablePreChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger(NFCEnablePreChecker.class);

    public static MhdResult<Boolean> MhdNfcEnablev2PreChecker() {
        if (!isNfcEnabled()) {
            LOGGER.error("MhdNfcEnablev2PreChecker NFC enable check false.");
            return new MhdResult<>(MhdErrorCode.MHD_EMV_NFC_DISABLED.getCode(), MhdErrorCode.MHD_EMV_NFC_DISABLED.getMsg(), false);
        }

        if (!isNfcPermissionGranted()) {
            LOGGER.error("MhdNfcEnablev2PreChecker NFC permission check false.");
            return new MhdResult<>(MhdErrorCode.MHD_EMV_NFC_PERMISSION_MISS.getCode(), MhdErrorCode.MHD_EMV_NFC_PERMISSION_MISS.getMsg(), false);
        }

        LOGGER.info("MhdNfcEnablev2PreChecker Get total EMV AID num from kernel:{}", Integer.valueOf(getEMVAppNum()));

        return FlavorConfigurations.INSTANCE.MhdNfcEnablev2PreChecker();
    }

    private static boolean isNfcEnabled() {
        NfcManager mNfcManager = (NfcManager) ContextUtils.getApplicationContext().getSystemService(Context.NFC_SERVICE);
        NfcAdapter mNfcAdapter = mNfcManager.getDefaultAdapter();
        return (mNfcAdapter != null) && (mNfcAdapter.isEnabled());
    }

    private static boolean isNfcPermissionGranted() {
        // -1 is PackageManager.PERMISSION_DENIED, so any other result counts as granted.
        return ContextCompat.checkSelfPermission(ContextUtils.getApplicationContext(), android.Manifest.permission.NFC) != -1;
    }

    private static final int MAX_APP_NUM = 10;

    /**
     * Probes slots 0 to 9 and counts those MhdEmv_GetApp reads successfully, giving 0 to 10; the
     * count is only logged and does not change the check's result.
     */
    private static int getEMVAppNum() {
        int totalNum = 0;
        for (int i = 0; i < MAX_APP_NUM; i++) {
            EMV_APPLIST app = new EMV_APPLIST();
            int rtCode = MhdCPOC.getInstance().MhdEmv_GetApp(i, app);
            if (rtCode == MhdErrorCode.SUCCESS.getCode()) {
                totalNum++;
            }
        }
        return totalNum;
    }
}
