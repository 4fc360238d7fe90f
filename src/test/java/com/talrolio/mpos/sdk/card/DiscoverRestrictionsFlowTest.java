/*
 * Runs KernelFlow, optionally followed by TerminalActionAnalysisStep, over the TLVs of one record
 * read from a scripted card, then checks the flow's result, its decision and the TVR and TSI bits
 * it sets. run() installs a card that answers only the read-record command, reads record 1 of SFI
 * 1 through CardCommandsImpl, and makes the record's TLVs the card data of the ProcessingData the
 * flow works on. Each test varies the record (usage control 9F07, application version 9F08,
 * cryptogram information 9F27) or leaves a tag out. Tests read the results afterwards from
 * outcomes, processing and decision, which run() fills.
 */
package com.talrolio.mpos.sdk.card;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.peltero.calvitec.nfc.IntentNfcProvider;
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.main.KernelFlow;
import com.talrolio.mpos.sdk.core.data.ByteInfo;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalaction.TerminalActionAnalysisStep;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.transaction.flow.FlowDecision;
import com.talrolio.mpos.sdk.transaction.flow.FlowListener;
import com.talrolio.mpos.sdk.transaction.flow.FlowResult;
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow;
import com.talrolio.mpos.sdk.transaction.processing.CardHash;
import com.talrolio.mpos.sdk.transaction.processing.KernelConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.talrolio.mpos.sdk.transaction.processing.options.ProcessingOptions;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The D-PAS kernel's processing restrictions (kernel flow main.KernelFlow and its checks) run by
 * the flow engine over the records of a Discover card read through the NFC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = DiscoverCardCommandsTest.ShadowCardIsoDep.class)
public class DiscoverRestrictionsFlowTest {

    /**
     * Every result the flow reports, in order; a finished run is expected to add exactly one.
     */
    final List<FlowResult> outcomes = new ArrayList<>();
    /**
     * Set by run() and read by the tests once it returns; decision stays null when no step makes
     * one.
     */
    ProcessingData processing;
    FlowDecision decision;

    /** Reads record 1 of SFI 1 from a card whose record holds the given TLVs, then runs the restrictions. */
    void run(String recordTlvs, String terminalVersion, FlowListener... steps) throws Exception {
        // Replaces the shadow's shared card: only the read of record 1, SFI 1 (P2 0C) is answered,
        // with the given TLVs inside a 70 template, and every other command gets 6D00.
        DiscoverCardCommandsTest.ShadowCardIsoDep.cardInField = new DiscoverCardCommandsTest.DpasCard() {
            @Override String answer(byte[] apdu) {
                return Util.toHexString(apdu).startsWith("00B2010C") ? tlv("70", recordTlvs) + "9000" : "6D00";
            }
        };
        // Same tag and reflective connect as DiscoverCardCommandsTest.setUp, so commands reach the
        // shadowed IsoDep.
        Tag tag = new Tag(new byte[]{1, 2, 3, 4}, new int[]{3}, new Bundle[]{new Bundle()}, 1, 1L, null);
        IntentNfcProvider reader = new IntentNfcProvider(tag);
        java.lang.reflect.Field field = IntentNfcProvider.class.getDeclaredField("mIsoDep");
        field.setAccessible(true);
        ((IsoDep) field.get(reader)).connect();
        CardCommandsImpl commands = new CardCommandsImpl();
        commands.setConnector(new DiscoverCardCommandsTest.NfcCardConnector(reader));

        // The flow's card data is exactly what that one record returned; the other inputs are
        // empty or defaults.
        processing = new ProcessingData(new ArrayList<>(commands.readRecord(1, 1).requireContent().getTlvs()),
                Collections.emptyList(), new CardHash(new byte[0]), new ProcessingOptions(), new KernelConfiguration(new ByteInfo(), false));
        // 1000 with scale 2 is 10.00 USD; GregorianCalendar counts months from zero.
        TransactionData transaction = new TransactionData(new Amount(java.math.BigDecimal.valueOf(1000, 2), Currency.getInstance("USD")), Currency.getInstance("USD"), TransactionType.PURCHASE, null,
                ConnectorType.NFC, new GregorianCalendar(2026, 11, 14).getTime());
        // terminalVersion is the terminal's application version, which the tests show being
        // compared with the card's 9F08.
        TerminalConfiguration terminal = new TerminalConfiguration("0840", new TerminalCapabilitiesQualifiers("E0F8C8"),
                TerminalType.MERCHANT_ATTENDED_ONLINE_ONLY, "T1", terminalVersion, Collections.emptyList(),
                null, null, null, null);
        // The listener records each result and returns kotlin.Unit, which a Kotlin function type
        // needs when written in Java.
        TransactionFlow flow = new TransactionFlow(null, processing, transaction, new ReaderConfiguration(terminal, "12345678", Collections.emptyList()),
                (result, message) -> { outcomes.add(result); return kotlin.Unit.INSTANCE; });
        // KernelFlow always runs first; any steps a test passes are chained after it in the order
        // given.
        ChainBuilder chain = new ChainBuilder().add(new KernelFlow());
        for (FlowListener step : steps) chain.add(step);
        flow.start(chain);
        // Read after start returns, so this is whatever decision was left when the chain stopped.
        decision = flow.getDecision();
    }

    static String tlv(String tag, String value) {
        return DiscoverCardCommandsTest.DpasCard.tlv(tag, value);
    }

    /**
     * Effective (5F25) and expiration (5F24) dates in YYMMDD form; the transaction date given in
     * run() lies between them.
     */
    static final String DATES = tlv("5F25", "200101") + tlv("5F24", "301231");

    @Test
    public void aCardWithAllItsDataGoesThroughToTheEnd() throws Exception {
        // Card and terminal versions are both 0001, so the version-mismatch bit stays clear.
        run(tlv("9F07", "FF00") + tlv("5F28", "0840") + tlv("9F08", "0001") + DATES, "0001");
        assertEquals(Collections.singletonList(FlowResult.COMPLETE), outcomes);
        // TSI byte 1 bit FOURTH must be set, while TVR byte 2 bits EIGHTH (different application
        // versions) and FIFTH (service not allowed) stay clear.
        assertTrue(processing.transactionStatusInformation().getByte1().getBitValue(ByteInfo.BitIndex.FOURTH));
        assertFalse(processing.terminalVerificationResults().getByte2().getBitValue(ByteInfo.BitIndex.EIGHTH));
        assertFalse(processing.terminalVerificationResults().getByte2().getBitValue(ByteInfo.BitIndex.FIFTH));
    }

    @Test
    public void differentApplicationVersionsAreFlaggedInTheTvr() throws Exception {
        // Card 0002 against terminal 0001 sets TVR byte 2 bit EIGHTH, yet the flow still
        // completes.
        run(tlv("9F07", "FF00") + tlv("5F28", "0840") + tlv("9F08", "0002") + DATES, "0001");
        assertEquals(Collections.singletonList(FlowResult.COMPLETE), outcomes);
        assertTrue(processing.terminalVerificationResults().getByte2().getBitValue(ByteInfo.BitIndex.EIGHTH));
    }

    @Test
    public void usageControlNotValidAtTerminalsMeansServiceNotAllowed() throws Exception {
        // FE00 differs from FF00 only in the lowest bit of the first byte, and that alone sets TVR
        // byte 2 bit FIFTH.
        run(tlv("9F07", "FE00") + tlv("5F28", "0840") + tlv("9F08", "0001") + DATES, "0001");
        assertTrue(processing.terminalVerificationResults().getByte2().getBitValue(ByteInfo.BitIndex.FIFTH));
    }

    @Test
    public void aCardWithoutItsVersionNumberStopsTheTransaction() throws Exception {
        // With 9F08 left out the flow ends in FAILURE instead of treating the versions as equal.
        run(tlv("9F07", "FF00") + tlv("5F28", "0840") + DATES, "0001");
        assertEquals(Collections.singletonList(FlowResult.FAILURE), outcomes);
    }

    @Test
    public void terminalActionAnalysisDeclinesAServiceTheCardDoesNotAllow() throws Exception {
        // 9F27 80 asks for an ARQC, yet the service the card forbids still leads to an offline
        // decline.
        run(tlv("9F07", "FE00") + tlv("5F28", "0840") + tlv("9F08", "0001") + tlv("9F27", "80") + DATES, "0001",
                new TerminalActionAnalysisStep());
        assertEquals(FlowDecision.DECLINE_OFFLINE, decision);
        assertEquals(Collections.singletonList(FlowResult.COMPLETE), outcomes);
    }

    @Test
    public void terminalActionAnalysisDeclinesAnAacOffline() throws Exception {
        // 9F27 00 is an AAC in EMV, which the analysis turns into an offline decline even with
        // usage control FF00.
        run(tlv("9F07", "FF00") + tlv("5F28", "0840") + tlv("9F08", "0001") + tlv("9F27", "00") + DATES, "0001",
                new TerminalActionAnalysisStep());
        assertEquals(FlowDecision.DECLINE_OFFLINE, decision);
    }

    @Test
    public void noAnalysisWithoutTheMandatoryData() throws Exception {
        // Without 9F08 the flow fails and decision is still null once start returns.
        run(tlv("9F07", "FF00") + tlv("5F28", "0840") + tlv("9F27", "00") + DATES, "0001",
                new TerminalActionAnalysisStep());
        assertNull(decision);
        assertEquals(Collections.singletonList(FlowResult.FAILURE), outcomes);
    }
}
