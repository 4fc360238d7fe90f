/*
 * Builds the card SDK reader configuration from the terminal's EMV parameters and its Discover
 * application entry. Country code, capabilities, terminal type and version make up the terminal
 * part. The contactless limits, status check flag and TTQ make up one entry point combination for
 * a fixed AID and kernel "06". That combination is registered for the purchase transaction type
 * only.
 */
package com.peltero.calvitec.EMV.DiscoverKernel;

import android.text.TextUtils;
import android.util.Log;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.EMV_PARAM;
import com.peltero.calvitec.EMV.consts.CurrencyCodeMapping;
import com.peltero.calvitec.Utils.BytesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;

public class DiscoverReaderConfiguration  {
    private static final String TAG = "DiscoverKernelEntry";


    /**
     * Returns null when either input is null.
     */
    public  ReaderConfiguration getReaderConfiguration(EMV_PARAM emv_param, EMV_APPLIST emv_applist) {

        if (emv_param == null) {
            return null;
        }

        if (emv_applist == null) {
            return null;
        }

        Log.d(TAG, "getReaderConfiguration, set TTQ:" + BytesUtils.bytesToStringNoSpace(emv_applist.getT_TTQ()));

        String capabilities = BytesUtils.bytesToStringNoSpace(emv_param.getCapability());

        String version;
        // Needs at least two version bytes. The hex text is cut to its first four characters, so
        // 00 02 gives "0002". Anything shorter falls back to "0001".
        if (emv_applist.getVersion() == null || emv_applist.getVersion().length < 2) {
            version = "0001";
        } else {
            version = BytesUtils.bytesToStringNoSpace(emv_applist.getVersion()).substring(0, 4);
        }


        String contryCode = BytesUtils.bytesToStringNoSpace(emv_param.getCountryCode());

        TerminalCapabilitiesQualifiers terminalCapabilities = new TerminalCapabilitiesQualifiers(capabilities);


        // The single terminal type byte is turned into text and looked up as an enum value. For
        // example, 0x22 becomes "22".
        TerminalType terminalType = TerminalType.Companion.getEnumByValue(BytesUtils.bytesToStringNoSpace(new byte[]{emv_param.getTerminalType()}));

        TerminalConfiguration terminalConfiguration = new TerminalConfiguration(contryCode, terminalCapabilities, terminalType, "alpha_numeric_id_1", version, Collections.emptyList(), null, null, null, null);

        // Every limit is stored in minor units and shifted two places. For example, a floor limit
        // of 5000 becomes 50.00.
        BigDecimal floorLimit = BigDecimal.valueOf(emv_applist.getCL_FloorLimit()).movePointLeft(2);
        BigDecimal transactionLimit = BigDecimal.valueOf(emv_applist.getCL_TransLimit()).movePointLeft(2);
        BigDecimal cvmLimit = BigDecimal.valueOf(emv_applist.getCL_CVMLimit()).movePointLeft(2);
        BigDecimal limit = BigDecimal.valueOf(emv_applist.getFloorLimit()).movePointLeft(2);



        String currStr;
        // Same currency resolution as in beforeDiscoverTrans: the two code bytes minus their first
        // character are looked up in CURRENCY_MAPPER, with USD as the fallback.
        if (emv_param.getTransCurrCode() == null || emv_param.getTransCurrCode().length != 2) {
            currStr = "USD";
        } else {
            currStr = BytesUtils.bytesToStringNoSpace(emv_param.getTransCurrCode()).substring(1);
            currStr = CurrencyCodeMapping.CURRENCY_MAPPER.get(currStr);
            if (TextUtils.isEmpty(currStr)) {
                currStr = "USD";
            }
        }

        boolean checkValue = false;

        // Any nonzero value turns the status check on.
        if(emv_applist.getCL_bStatusCheck()!=0)
        {
            checkValue=true;
        }

        Amount transactionLimitAmount = new Amount(transactionLimit, Currency.getInstance(currStr));
        Amount floorLimitAmount = new Amount(floorLimit, Currency.getInstance(currStr));
        Amount transCvnLimit = new Amount(cvmLimit, Currency.getInstance(currStr));
        Amount contactTransactionLimit = new Amount(limit, Currency.getInstance(currStr));
        TerminalTransactionQualifiers terminalTransactionQualifiers = new TerminalTransactionQualifiers(BytesUtils.bytesToStringNoSpace(emv_applist.getT_TTQ()));
        // The same TTQ text from the application entry is used here and in beforeDiscoverTrans,
        // where the CVM bit can be forced on for a single transaction.
        EntryPointConfigurationData entryPointConfigurationData = new EntryPointConfigurationData(checkValue, true, true, transactionLimitAmount, floorLimitAmount, transCvnLimit, contactTransactionLimit, terminalTransactionQualifiers, true);

        // The AID and kernel ID match the candidate built in beforeDiscoverTrans, so the card that
        // is selected finds this configuration.
        CombinationConfiguration combinationConfiguration = new CombinationConfiguration("A0000001523010", "06", entryPointConfigurationData, false, false, false, false, Collections.emptyList());

        ArrayList combinationConfigurations = new ArrayList(Collections.singletonList(combinationConfiguration));

        TransactionTypeConfiguration transactionTypeConfiguration = new TransactionTypeConfiguration(TransactionType.PURCHASE, combinationConfigurations);
        ArrayList transactionTypeConfigurations = new ArrayList(Collections.singletonList(transactionTypeConfiguration));

        return new ReaderConfiguration(terminalConfiguration, "3234333461636235", transactionTypeConfigurations);
    }
}
