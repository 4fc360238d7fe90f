/*
 * Runs the optional-feature steps as a child flow over fresh ProcessingData and reads which
 * features end up requested. run puts the card's DF3A value into the processing TLVs when one is
 * given and sets an entry-point candidate whose three booleans say whether it supports data
 * storage, logging and tearing recovery. It then starts OptionalFeatureCheck, DataStorageStep,
 * LoggingStep and TearingRecoveryStep in that order with an OptionalFeatureDataFactory. The tests
 * expect a feature to be requested only when the candidate supports it and the descriptor offers
 * it. The results live only on the returned ProcessingData.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature;

import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureDataFactory;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.DataStorageStep;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.LoggingStep;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.OptionalFeatureCheck;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps.TearingRecoveryStep;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.junit.Test;

import java.util.Collections;
import java.util.Currency;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The D-PAS optional features: what the selected candidate supports and the card's feature descriptor (DF3A) offers is requested. */
public class OptionalFeatureRequestTest {

    ProcessingData run(boolean storage, boolean logging, boolean tearing, String featureDescriptor) {
        ProcessingData processing = new ProcessingData();
        // A null descriptor leaves DF3A out of the TLVs entirely, rather than adding it with an
        // empty value.
        if (featureDescriptor != null) processing.getTlvs().add(new Tlv("DF3A", featureDescriptor));
        // getEntryPoint$norvitix_android is the module-suffixed name Kotlin gives an internal
        // member, and Java must call it by that name; the three booleans just before the empty
        // list are the storage, logging and tearing support passed in.
        processing.getEntryPoint$norvitix_android().setCandidate(new Candidate("A0000001523010", "A0000001523010", "06",
                new Tlv("87", "01"), false, new Tlv("9F29", ""), false, storage, logging, tearing, Collections.emptyList()));
        ReaderConfiguration config = new ReaderConfiguration(new TerminalConfiguration("0840",
                new TerminalCapabilitiesQualifiers("E0F8C8"), TerminalType.MERCHANT_ATTENDED_ONLINE_ONLY, "T1", "0001",
                Collections.emptyList(), null, null, null, null), "12345678", Collections.emptyList());
        TransactionData purchase = new TransactionData(new Amount(java.math.BigDecimal.valueOf(6000, 2), Currency.getInstance("USD")), Currency.getInstance("USD"), TransactionType.PURCHASE, null, ConnectorType.NFC, new Date());
        // No context is given and the listener drops every result, so a run is judged only by the
        // flags the steps leave on processing; startChild takes the data factory as well as the
        // chain.
        new TransactionFlow(null, processing, purchase, config, (result, message) -> kotlin.Unit.INSTANCE)
                .startChild(new OptionalFeatureDataFactory(), new ChainBuilder().add(new OptionalFeatureCheck())
                        .add(new DataStorageStep()).add(new LoggingStep()).add(new TearingRecoveryStep()));
        return processing;
    }

    @Test
    public void supportedFeaturesTheCardOffersAreRequested() {
        // b1 data storage, b2 extended logging, b3 tearing recovery; storage length 1, a non-zero third byte
        ProcessingData data = run(true, true, false, "07080100");
        assertTrue(data.getDataStorageRequested());
        assertTrue(data.getLoggingRequested());
        assertFalse(data.getTearingRecoveryRequested());
        assertEquals(1, data.featureBits().getDataStorageLength());
    }

    @Test
    public void withoutAFeatureDescriptorOrCandidateSupportNothingIsRequested() {
        // The candidate supports all three features, yet with no DF3A nothing is requested.
        ProcessingData data = run(true, true, true, null);
        assertFalse(data.getDataStorageRequested() || data.getLoggingRequested() || data.getTearingRecoveryRequested());
        // Same descriptor as the first test, which offers all three features, but with a candidate
        // supporting none of them, so again nothing is requested.
        data = run(false, false, false, "07080100");
        assertFalse(data.getDataStorageRequested() || data.getLoggingRequested() || data.getTearingRecoveryRequested());
    }
}
