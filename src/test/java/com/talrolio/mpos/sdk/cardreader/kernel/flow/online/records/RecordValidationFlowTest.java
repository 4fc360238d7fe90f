/*
 * Runs single record-check steps of the card-reader kernel through a TransactionFlow and checks
 * the one result each reports. The helper run builds a fixed terminal and reader configuration and
 * a 60.00 USD contactless purchase. It wraps the given TLVs in a TvrValidationContext over the
 * shared ProcessingData and starts a one-step chain whose listener collects every result. Tests
 * compare that result and, for ApplicationFileLocatorStep, whether the processing options were
 * marked failed, which is visible only on the shared ProcessingData after the flow ends.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records;

import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.cryptogram.IsApplicationCryptogramPresentStep;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.locator.ApplicationFileLocatorStep;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.transaction.flow.FlowListener;
import com.talrolio.mpos.sdk.transaction.flow.FlowResult;
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The D-PAS kernel's checks of the read records' data (CardReaderKernelStep steps) run by the flow engine. */
public class RecordValidationFlowTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test starts from fresh
     * processing data, but both runs inside theApplicationCryptogramMustBePresent share this one.
     */
    final ProcessingData processing = new ProcessingData();

    FlowResult run(FlowListener step, Tlv... tlvs) {
        List<FlowResult> outcomes = new ArrayList<>();
        ReaderConfiguration config = new ReaderConfiguration(new TerminalConfiguration("0840",
                new TerminalCapabilitiesQualifiers("E0F8C8"), TerminalType.MERCHANT_ATTENDED_ONLINE_ONLY, "T1", "0001",
                Collections.emptyList(), null, null, null, null), "12345678", Collections.emptyList());
        // BigDecimal.valueOf(6000, 2) is unscaled 6000 with scale 2, that is 60.00; the amount's
        // currency and the transaction currency are both USD.
        TransactionData purchase = new TransactionData(new Amount(java.math.BigDecimal.valueOf(6000, 2), Currency.getInstance("USD")), Currency.getInstance("USD"), TransactionType.PURCHASE, null, ConnectorType.NFC, new Date());
        // The lambda returns kotlin.Unit.INSTANCE because the listener is a Kotlin function type
        // returning Unit; it only records the result and drops the message.
        new TransactionFlow(new TvrValidationContext(processing, Arrays.asList(tlvs)), processing, purchase, config,
                (result, message) -> { outcomes.add(result); return kotlin.Unit.INSTANCE; }).start(new ChainBuilder().add(step));
        // Checking right after start requires the flow to report synchronously and exactly once; a
        // step that never calls back, or calls back later, fails here rather than at the test's
        // own assertion.
        assertEquals(1, outcomes.size());
        return outcomes.get(0);
    }

    /**
     * Shared by several tests; in the cryptogram test it serves as a record list holding no 9F26,
     * so the step finds no cryptogram.
     */
    static final Tlv AFL = new Tlv("94", "08010100");

    @Test
    public void wellFormedRecordsPass() {
        assertEquals(FlowResult.COMPLETE, run(new ApplicationFileLocatorStep(), AFL, new Tlv("57", "6510000000000001D2512"),
                new Tlv("5F34", "01"), new Tlv("5F25", "240101"), new Tlv("9F08", "0001")));
        assertFalse(processing.processingOptions().isFailed());
    }

    @Test
    public void aWrongLengthFailsTheTransaction() {
        // PAN sequence number of two bytes; track 2 is optional (0..19)
        assertEquals(FlowResult.FAILED, run(new ApplicationFileLocatorStep(), AFL,
                new Tlv("5F34", "0001"), new Tlv("5F25", "240101"), new Tlv("9F08", "0001")));
        assertTrue(processing.processingOptions().isFailed());
    }

    @Test
    public void aMissingVersionNumberFailsTheTransaction() {
        // Same data as the failing-length case but with a one-byte sequence number and 9F08 left
        // out; only the result is checked, not the failed flag.
        assertEquals(FlowResult.FAILED, run(new ApplicationFileLocatorStep(), AFL,
                new Tlv("5F34", "01"), new Tlv("5F25", "240101")));
    }

    @Test
    public void theApplicationCryptogramMustBePresent() {
        // This step reports FAILURE, not FAILED as the locator step does, so the two results are
        // not interchangeable in assertions.
        assertEquals(FlowResult.FAILURE, run(new IsApplicationCryptogramPresentStep(), AFL));
        assertEquals(FlowResult.COMPLETE, run(new IsApplicationCryptogramPresentStep(), new Tlv("9F26", "1122334455667788")));
    }
}
