/*
 * Builds terminal and Discover application parameters, turns them into a reader configuration with
 * DiscoverReaderConfiguration, and hands it to DiscoverSdkInit before any DiscoverKernelEntry call
 * is made. The first test then runs the entry through pre-processing, the pre-online step, the CVM
 * query and a TLV read, checking the code each one returns. The second test only builds the
 * configuration and reads the currency of the contactless transaction limit from the first
 * transaction type's first combination.
 */
package com.peltero.calvitec.EMV.DiscoverKernel;

import com.peltero.MineHades.EMV_APPLIST;
import com.peltero.MineHades.EMV_PARAM;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * A Discover purchase from the MineHades parameters through the reader configuration, the SDK's
 * entry-point pre-processing and the kernel entry's outcome codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DiscoverKernelEntryTest {

    /**
     * The 20-second timeout covers the whole chain of kernel calls, so a hang in any of them fails
     * the test instead of stalling the run.
     */
    @Test(timeout = 20000)
    public void atTheContactlessTransactionLimitTheEntryAsksForAnotherInterface() {
        EMV_PARAM param = new EMV_PARAM();
        param.setCountryCode(new byte[]{0x08, 0x40});
        param.setTransCurrCode(new byte[]{0x08, 0x40});
        param.setCapability(new byte[]{(byte) 0xE0, (byte) 0xF8, (byte) 0xC8});
        param.setTerminalType((byte) 0x22);
        EMV_APPLIST discover = new EMV_APPLIST();
        discover.setT_TTQ(new byte[]{0x36, 0x00, 0x40, 0x00});
        discover.setCL_TransLimit(10000);
        discover.setCL_FloorLimit(5000);
        discover.setCL_CVMLimit(3000);
        DiscoverSdkInit.INSTANCE.init(new DiscoverReaderConfiguration().getReaderConfiguration(param, discover),
                RuntimeEnvironment.getApplication(), Collections.emptyMap());

        DiscoverKernelEntry entry = new DiscoverKernelEntry();
        // The amount 10000 equals the CL_TransLimit set above, so this case sits exactly at the
        // contactless transaction limit; pre-processing still returns 0, and only the next step
        // gives a different code.
        assertEquals(0, entry.beforeDiscoverTrans(param, 10000, 0, discover, new byte[5]));
        // The one-byte array is an out-parameter that the entry writes its online flag into; it
        // still holds 0 after the call.
        byte[] onlineFlag = new byte[1];
        assertEquals(-208, entry.procTransBeforeOnline(onlineFlag));
        assertEquals(0, onlineFlag[0]);
        assertEquals(0, entry.discoverEmvGetCVMFlag());
        assertEquals(-202, entry.discoverEmvGetTlv("9F27", new byte[1], new int[1]));
    }

    @Test
    public void aEuroTransactionConfiguresTheReaderLimitsInEuros() {
        EMV_PARAM param = new EMV_PARAM();
        param.setCountryCode(new byte[]{0x02, 0x76});
        param.setTransCurrCode(new byte[]{0x09, 0x78});
        param.setCapability(new byte[]{(byte) 0xE0, (byte) 0xF8, (byte) 0xC8});
        param.setTerminalType((byte) 0x22);
        EMV_APPLIST discover = new EMV_APPLIST();
        discover.setT_TTQ(new byte[]{0x36, 0x00, 0x40, 0x00});
        discover.setCL_TransLimit(10000);

        // DiscoverSdkInit is not called here, so this test covers only the conversion from
        // MineHades parameters to the reader configuration.
        ReaderConfiguration config = new DiscoverReaderConfiguration().getReaderConfiguration(param, discover);
        // The transaction currency bytes 09 78 set on the parameters come out as the EUR currency
        // code on the reader's contactless transaction limit.
        assertEquals("EUR", config.getTransactionTypeConfigurations().get(0).getCombinationConfigurations().get(0)
                .getReaderContactlessTransactionLimit().getCurrency().getCurrencyCode());
    }
}
