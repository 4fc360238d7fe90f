/*
 * Runs the D-PAS CVM steps through the flow engine with a prepared step-data object and reads back
 * which CVM the outcome parameters name. run() starts a flow whose data is that object, over a
 * 60.00 USD purchase, requires a single COMPLETE result, and returns the outcome parameters, which
 * stay null when no step sets them. Signature cases chain the signature flag, signature approval
 * and no-CVM fallback steps over SignatureAndNoCvmData, and confirmation-code cases chain
 * ConfirmationCodeFallbackAction and SignatureCvmAction over CdCvmMobileOnlyData.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow;

import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalType;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.confirmation.ConfirmationCodeFallbackAction;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.confirmation.SignatureCvmAction;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmdata.CdCvmMobileOnlyData;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.nocvm.NoCvmFallbackAction;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature.SignatureApprovalHandler;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature.SignatureFlagHandler;
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmData;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder;
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.core.data.Amount;
import com.talrolio.mpos.sdk.transaction.flow.FlowResult;
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow;
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The D-PAS kernel's CVM steps (signature, confirmation code, no CVM) run by the flow engine. */
public class CvmSelectionFlowTest {

    /**
     * Shared by every run call within a test, so a test calling run twice must clear it in
     * between, because run expects exactly one result.
     */
    final List<FlowResult> outcomes = new ArrayList<>();

    OutcomeParameters run(Object data, ChainBuilder chain) {
        // A new ProcessingData on each call, so every run starts with no outcome parameters.
        ProcessingData processing = new ProcessingData();
        // Terminal settings as in the other flow tests; no transaction types are configured.
        ReaderConfiguration config = new ReaderConfiguration(new TerminalConfiguration("0840",
                new TerminalCapabilitiesQualifiers("E0F8C8"), TerminalType.MERCHANT_ATTENDED_ONLINE_ONLY, "T1", "0001",
                Collections.emptyList(), null, null, null, null), "12345678", Collections.emptyList());
        // 6000 with scale 2 is 60.00 USD.
        TransactionData purchase = new TransactionData(new Amount(java.math.BigDecimal.valueOf(6000, 2), Currency.getInstance("USD")), Currency.getInstance("USD"), TransactionType.PURCHASE, null, ConnectorType.NFC, new Date());
        new TransactionFlow(data, processing, purchase, config,
                (result, message) -> { outcomes.add(result); return kotlin.Unit.INSTANCE; }).start(chain);
        assertEquals(Collections.singletonList(FlowResult.COMPLETE), outcomes);
        // May be null: with no fallback allowed, nothing sets the outcome, though the flow still
        // completes.
        return processing.getOutcomeParameters();
    }

    /** signatureRequired, signatureSupported, fallbackToSignature, fallbackToNoCvm, noCvmRequired */
    OutcomeParameters signatureSteps(boolean required, boolean supported, boolean toSignature, boolean toNoCvm, boolean noCvm) {
        // The fourth and seventh constructor flags, which the first test sets, are always false
        // here.
        return run(new SignatureAndNoCvmData(required, supported, toSignature, false, toNoCvm, noCvm, false),
                new ChainBuilder().add(new SignatureFlagHandler()).add(new SignatureApprovalHandler()).add(new NoCvmFallbackAction()));
    }

    /** CD-CVM supported and performed on the device: the no-CVM step routes to Confirmation Code Verified. */
    @Test
    public void aPerformedCdCvmIsTheCvmOverNoCvm() {
        // Only the last constructor flag differs between the two runs, and it alone moves the
        // result from CONFIRMATION_CODE_VERIFIED to NO_CVM.
        assertEquals(CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, run(new SignatureAndNoCvmData(
                false, false, false, true, true, true, true), new ChainBuilder().add(new NoCvmFallbackAction())).getCvmResults());
        // run asserts a single COMPLETE, so the first run's result has to go first.
        outcomes.clear();
        // supported but not performed: the No CVM handler decides
        assertEquals(CardholderVerificationMethod.NO_CVM, run(new SignatureAndNoCvmData(
                false, false, false, true, true, true, false), new ChainBuilder().add(new NoCvmFallbackAction())).getCvmResults());
    }

    @Test
    public void aRequiredSupportedSignatureIsAskedFor() {
        // Required and supported: signature is chosen with no fallback involved, and the UI asks
        // for a signature after approval.
        OutcomeParameters outcome = signatureSteps(true, true, false, true, true);
        assertEquals(CardholderVerificationMethod.SIGNATURE, outcome.getCvmResults());
        assertEquals(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, outcome.getUiRequest().getMessageIdentifier());
    }

    @Test
    public void fallbackToSignatureWhenAllowed() {
        // Not required, but supported with fallback to signature allowed, still ends on SIGNATURE.
        assertEquals(CardholderVerificationMethod.SIGNATURE, signatureSteps(false, true, true, true, true).getCvmResults());
    }

    @Test
    public void withoutSignatureSupportNoCvmIsTheFallback() {
        // Signature required but not supported: the result is NO_CVM, reached through the allowed
        // no-CVM fallback.
        assertEquals(CardholderVerificationMethod.NO_CVM, signatureSteps(true, false, true, true, true).getCvmResults());
    }

    @Test
    public void noFallbackAllowedLeavesNoCvmOutcome() {
        // As above but with the no-CVM fallback disallowed: the flow completes, yet no step sets
        // outcome parameters.
        assertNull(signatureSteps(true, false, true, false, true));
    }

    @Test
    public void aPerformedConfirmationCodeIsTheCvm() {
        // The confirmation-code fallback runs before the signature action.
        ChainBuilder chain = new ChainBuilder().add(new ConfirmationCodeFallbackAction()).add(new SignatureCvmAction());
        assertEquals(CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED,
                run(new CdCvmMobileOnlyData(false, true, true, true, false, false, true), chain).getCvmResults());
    }

    @Test
    public void aFailedConfirmationCodeFallsBackToSignature() {
        ChainBuilder chain = new ChainBuilder().add(new ConfirmationCodeFallbackAction()).add(new SignatureCvmAction());
        // With the first flag true the confirmation code counts as failed, and SignatureCvmAction
        // settles on SIGNATURE.
        assertEquals(CardholderVerificationMethod.SIGNATURE,
                run(new CdCvmMobileOnlyData(true, true, true, true, false, false, true), chain).getCvmResults());
    }
}
