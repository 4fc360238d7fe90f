/*
 * Runs entry-point pre-processing for one D-PAS combination at a chosen purchase amount and
 * returns the status the rules leave on that combination. preProcess builds a reader configuration
 * with a single purchase entry, lets CombinationCollector derive the combination data through a
 * first flow, then starts a second flow over that data with the rules in a fixed order. Each test
 * picks an amount against the limits, 50.00 for CVM, 100.00 floor and 200.00 contactless
 * transaction, and checks the flags and terminal transaction qualifiers.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData;
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ApplyQualifierFlagsRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ContactlessAllowedRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ContactlessTransactionLimitRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.CvmLimitRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.FloorLimitRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.InitializeCombinationsRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ResetQualifiersRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.StatusCheckRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ZeroAmountRule;
import com.talrolio.mpos.sdk.cardreader.entrypoint.selection.CombinationCollector;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.transaction.flow.FlowResult;
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow;
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData;
import com.talrolio.mpos.sdk.transaction.processing.CombinationStatus;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Entry-point pre-processing (EMV Book B 3.1) for a Discover D-PAS combination: the combination
 * collector and the limit rules, run by the flow engine over a purchase amount.
 */
public class EntryPointPreProcessingTest {

    static final Currency USD = Currency.getInstance("USD");
    /**
     * Collects every flow result; each test runs one rule flow, so a single COMPLETE is expected.
     */
    final List<FlowResult> outcomes = new ArrayList<>();

    /**
     * Wraps a decimal string as a USD amount: usd("50.00") keeps scale 2.
     */
    static Amount usd(String value) {
        return new Amount(new BigDecimal(value), USD);
    }

    /**
     * amountInCents is scaled by two decimal places, so 6000 becomes 60.00.
     */
    CombinationStatus preProcess(long amountInCents) {
        // By the tests, 200.00 acts as the contactless transaction limit, 100.00 as the floor
        // limit and 50.00 as the CVM-required limit; the qualifiers string is passed through
        // unchanged.
        EntryPointConfigurationData limits = new EntryPointConfigurationData(false, true, false,
                usd("200.00"), usd("100.00"), usd("50.00"), null, new TerminalTransactionQualifiers("36004000"), false);
        // The Discover AID with kernel id 06, carrying these limits.
        CombinationConfiguration dpas = new CombinationConfiguration("A0000001523010", "06", limits,
                false, false, false, false, null);
        // Only PURCHASE is configured, with this one combination, so the collector has exactly one
        // combination to return.
        ReaderConfiguration config = new ReaderConfiguration(new TerminalConfiguration("0840",
                new TerminalCapabilitiesQualifiers("E0F8C8"), TerminalType.MERCHANT_ATTENDED_ONLINE_ONLY, "T1", "0001",
                Collections.emptyList(), null, null, null, null), "12345678",
                Collections.singletonList(new TransactionTypeConfiguration(TransactionType.PURCHASE,
                        Collections.singletonList(dpas))));
        TransactionData purchase = new TransactionData(new Amount(java.math.BigDecimal.valueOf(amountInCents, 2), USD), USD, TransactionType.PURCHASE, null, ConnectorType.NFC, new Date());
        ProcessingData processing = new ProcessingData();
        // This first flow carries no data and ignores results; it only gives the collector the
        // configuration and transaction to read.
        TransactionFlow probe = new TransactionFlow(null, processing, purchase, config, (r, m) -> kotlin.Unit.INSTANCE);
        CombinationProcessingData combinations = new CombinationCollector().provide(probe);

        // The second flow carries the collected combinations as its data, so the rules read and
        // update their statuses; ApplyQualifierFlagsRule runs after the limit rules, and the tests
        // show the limit flags reflected in the qualifiers it leaves.
        new TransactionFlow(combinations, processing, purchase, config,
                (result, message) -> { outcomes.add(result); return kotlin.Unit.INSTANCE; })
                .start(new ChainBuilder()
                        .then(new InitializeCombinationsRule())
                        .then(new ResetQualifiersRule())
                        .then(new StatusCheckRule())
                        .then(new ZeroAmountRule())
                        .then(new ContactlessTransactionLimitRule())
                        .then(new FloorLimitRule())
                        .then(new CvmLimitRule())
                        .then(new ApplyQualifierFlagsRule())
                        .then(new ContactlessAllowedRule()));
        // Fails inside the helper if the chain did not complete or if there is not exactly one
        // combination; getSecond is that combination's status.
        assertEquals(Collections.singletonList(FlowResult.COMPLETE), outcomes);
        assertEquals(1, combinations.getResults().size());
        return combinations.getResults().get(0).getSecond();
    }

    @Test
    public void aSmallPurchaseNeedsNoCvmAndStaysOffline() {
        // 20.00 is below all three limits.
        CombinationStatus status = preProcess(2000);
        assertFalse(status.getContactlessApplicationNotAllowedFlag());
        assertFalse(status.getTerminalTransactionQualifiers().isCvmRequired());
        assertFalse(status.getTerminalTransactionQualifiers().isOnlineCryptogramRequired());
    }

    @Test
    public void aboveTheCvmLimitTheQualifiersAskForCvm() {
        // 60.00 is over the 50.00 CVM limit but under the 100.00 floor limit, so CVM is required
        // without an online cryptogram.
        CombinationStatus status = preProcess(6000);
        assertTrue(status.getReaderCVMRequiredLimitExceeded());
        assertTrue(status.getTerminalTransactionQualifiers().isCvmRequired());
        assertFalse(status.getTerminalTransactionQualifiers().isOnlineCryptogramRequired());
    }

    @Test
    public void aboveTheFloorLimitAnOnlineCryptogramIsRequired() {
        // 150.00 exceeds the 100.00 floor limit, which alone is enough to require an online
        // cryptogram.
        CombinationStatus status = preProcess(15000);
        assertTrue(status.getReaderContactlessFloorLimitExceeded());
        assertTrue(status.getTerminalTransactionQualifiers().isOnlineCryptogramRequired());
    }

    @Test
    public void atTheContactlessTransactionLimitContactlessIsNotAllowed() {
        // 20000 cents is exactly 200.00: reaching the limit, not only exceeding it, disallows
        // contactless.
        CombinationStatus status = preProcess(20000);
        assertTrue(status.getContactlessApplicationNotAllowedFlag());
    }

    @Test
    public void aZeroAmountIsSentOnline() {
        // 0.00 exceeds no limit, yet the zero-amount flag comes with a request for an online
        // cryptogram.
        CombinationStatus status = preProcess(0);
        assertTrue(status.getZeroAmountFlag());
        assertTrue(status.getTerminalTransactionQualifiers().isOnlineCryptogramRequired());
    }
}
