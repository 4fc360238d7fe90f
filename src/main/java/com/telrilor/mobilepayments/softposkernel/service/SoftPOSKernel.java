/*
 * Runs a contactless EMV card-reading kernel as a state machine that the caller drives one call at
 * a time. configure decrypts and loads a JSON configuration, and open arms the kernel.
 * initiateTransaction then stores the transaction tags and returns the first SELECT command. After
 * that, processTransaction is called once per card response APDU and returns the next command to
 * send, until it reaches a final outcome. Nearly all state lives in the session returned by
 * SessionHolder.getSession(), and the KernelStep stored there decides which calls and responses
 * are accepted. A hash of the AID map and default tags, taken by configure, is rechecked by open
 * and initiateTransaction, so the calls must run in the order configure, open,
 * initiateTransaction, processTransaction.
 */
package com.telrilor.mobilepayments.softposkernel.service;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.telrilor.mobilepayments.softposkernel.interfaces.ISecureComponent;
import com.telrilor.mobilepayments.softposkernel.interfaces.ISoftPOSKernel;
import com.telrilor.mobilepayments.softposkernel.interfaces.ITerminalAdaptor;
import com.telrilor.mobilepayments.softposkernel.model.KernelCloseResponse;
import com.telrilor.mobilepayments.softposkernel.model.KernelTransactionResponse;
import com.telrilor.mobilepayments.softposkernel.model.OperationStatus;
import com.telrilor.mobilepayments.softposkernel.model.OutCome;
import com.telrilor.mobilepayments.softposkernel.model.KernelStep;
import com.telrilor.mobilepayments.softposkernel.model.TimeoutTimer;
import com.telrilor.mobilepayments.softposkernel.model.config.AidLevel;
import com.telrilor.mobilepayments.softposkernel.model.config.ConfigRequest;
import com.telrilor.mobilepayments.softposkernel.model.config.TagList;
import com.telrilor.mobilepayments.softposkernel.model.emv.EMVTags;
import com.telrilor.mobilepayments.softposkernel.model.emv.ApduCommands;
import com.telrilor.mobilepayments.softposkernel.model.emv.EmvProcessor;
import com.telrilor.mobilepayments.softposkernel.model.emv.EmvTerminalState;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.ResponseApdu;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Log;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;

import unnamed.DeviceChecker;
import unnamed.SessionHolder;
import unnamed.TransactionData;
import unnamed.EmvResponseParser;

/**
 * Only the two fields below live in the instance; every step reads and writes the static session
 * held by SessionHolder, so separate instances share and overwrite the same transaction state.
 */
public class SoftPOSKernel implements  ISoftPOSKernel {

    /**
     * Set to true when a fixed partial AID SELECT is sent after a 0x6a82 answer. While true, the
     * Partial branch requires the returned dedicated file name to be a configured AID, and the
     * branch clears it once it sends the follow-up SELECT-next.
     */
    public boolean partialAidSelected;
    /**
     * Reference time passed to TimeoutTimer.TIMEOUT.isTimedOut for the GPO, Read and GenAC steps;
     * it is set only by the constructor.
     */
    public long startTime ;

    /**
     * Prepares the shared session for a fresh kernel: it resets the session, empties the default
     * tags and the indexed AID candidates, and installs the secure component that configure later
     * uses to decrypt, along with the terminal adaptor. Because the session is shared, building
     * another kernel wipes what an earlier one configured, so configure must follow construction.
     * An exception here is only logged, which can leave the object built with the session partly
     * set up.
     */
    public SoftPOSKernel(ISecureComponent secureComponent, ITerminalAdaptor terminalAdaptor, long startTime) {
        Log.debug("softposkernel", "start");
        try {
            SessionHolder.getSession().reset();
            SessionHolder.getSession().getDefaultTags().clear();
            SessionHolder.getSession().getDataByIndex().clear();
            SessionHolder.getSession().setDecryptor(secureComponent);
            SessionHolder.getSession().setTerminalAdaptor(terminalAdaptor);
            this.startTime = startTime;
        } catch (Exception e) {
            Log.debug("softposkernel", e.getMessage());
        }
        Log.debug("softposkernel", "end");
    }

    /**
     * Returns OperationStatus
     *
     * @param registerDat
     * @param registerId
     * @return operationStatus
     */
    @Override
    public OperationStatus configure(byte[] registerDat, int registerId, int lcmEnabled) {
        // The configuration is decrypted, parsed as JSON and stored on the session; any exception
        // is turned into an OperationStatus by determineException, with API_ERROR_04 passed
        // alongside it.
        Log.debug("softposkernel", "start");

        OperationStatus opstatus = null;
        try {
            // A rooted device can stop configuration before any decryption; in that case FAIL_01
            // is returned and the session is left untouched.
            if (DeviceChecker.isRooted() && registerId != 92) {
                android.util.Log.e("softposkernel","Rooted Device not allowed");

                return new OperationStatus(ApiReturnCodes.FAIL_01);
            }

            // The output buffer is as large as the encrypted input, and decryptData returns how
            // many bytes it actually wrote. A count of zero or less is thrown as a failure and
            // reported through the catch below.
            byte[] decryptedRegData = new byte[registerDat.length];

            int decryptedRegDataLen = SessionHolder.getSession().decryptor.decryptData(registerDat, decryptedRegData,
                    lcmEnabled);

            if (decryptedRegDataLen <= 0) {
                throw new Exception("not able to decrypt the configuration data");
            }

            // Only the written prefix is kept. For example, a 320-byte buffer with a returned
            // length of 300 yields a 300-byte array, so unused trailing bytes never reach the JSON
            // parser.
            byte[] validData = new byte[decryptedRegDataLen];
            System.arraycopy(decryptedRegData, 0, validData, 0, decryptedRegDataLen);

            // The bytes become a string in the platform default charset. Jackson then maps the
            // JSON onto ConfigRequest, and malformed JSON throws into the catch.
            String configRequestString = new String(validData);


            ObjectMapper mapper = new ObjectMapper();
            ConfigRequest configRequest = mapper.readValue(configRequestString, ConfigRequest.class);

            // The request is stored first and parse() runs on the stored object; the hash sum is
            // taken only after parse() returns.
            SessionHolder.getSession().configRequest = configRequest;
            SessionHolder.getSession().configRequest.parse();

            // This sum is the reference that open and initiateTransaction recompute. Any later
            // change to aidMap or defaultTags makes those calls fail until configure runs again.
            SessionHolder.getSession().timestamp = SessionHolder.getSession().aidMap.hashCode() +
                    SessionHolder.getSession().defaultTags.hashCode();

            opstatus = new OperationStatus(ApiReturnCodes.SUCCESS_00);

        } catch (Exception e) {
            opstatus = SoftPOSException.determineException(e, ApiReturnCodes.API_ERROR_04);
            Log.debug("softposkernel",e);
        }

        Log.debug("softposkernel", "end");
        return opstatus;
    }

    /**
     * Returns OperationStatus
     *
     * @return operationStatus
     */
    @Override
    public OperationStatus lcm(int lcmEnabled) {
        // Reports success without reading its argument or changing any session state.
        Log.debug("softposkernel", "start");
        Log.debug("softposkernel", "end");
        return new OperationStatus(ApiReturnCodes.SUCCESS_00);
    }

    /**
     * Returns KernelCloseResponse
     *
     * @return kernelCloseResponse
     */
    @Override
    public KernelCloseResponse close() {
        // Resets the session when one exists and marks the step Close. processTransaction then
        // rejects every response with API_ERROR_02, and initiateTransaction needs a successful
        // open first.
        Log.debug("softposkernel", "start");

        TransactionData context = SessionHolder.session;
        if (context != null) {
            context.reset();
        }

        SessionHolder.getSession().kernelStep = KernelStep.Close;

        KernelCloseResponse closeResp = new KernelCloseResponse();
        closeResp.setReasonCode(ApiReturnCodes.SUCCESS_00.getCode());
        closeResp.setDetailMessage(ApiReturnCodes.SUCCESS_00.getMessage());

        Log.debug("softposkernel", "end");

        return closeResp;
    }

    /**
     * Returns KernelTransactionResponse
     *
     * @param transactionData
     * @param registerStringToReplace
     * @return kernelTransactionResponse
     */
    @Override
    public KernelTransactionResponse initiateTransaction(String transactionData, boolean registerStringToReplace) {
        // With no AID, the overload below takes its fixed default AID path and leaves the kernel
        // in the Initiate step.
        return initiateTransaction(transactionData, null, registerStringToReplace);
    }

    /**
     * Starts a transaction from a JSON array of tag entries. Per-transaction parts of the session
     * are renewed first; then the step must be Open and the configuration hash must still match.
     * With no AID, or an AID string of ten characters or fewer, a SELECT for a fixed default AID
     * is returned and the step becomes Initiate. A longer AID is checked against its configured
     * contactless limit and selected directly, with the step becoming Select. Failures come back
     * as DECLINE with a reason code.
     */
    @Override
    public KernelTransactionResponse initiateTransaction(String transactionData, String aid, boolean registerStringToReplace) {
        Log.debug("softposkernel", "start");
        Log.debug("softposkernel", "Transaction received: " + transactionData);


        KernelTransactionResponse transactionRespose = new KernelTransactionResponse();

        // The reset and the new EmvTerminalState, EmvProcessor and tag map are applied before any
        // validation, so even a rejected call replaces the previous transaction's processor and
        // tags.
        TransactionData context = SessionHolder.session;
        if (context != null) {
            context.reset();
        }

        SessionHolder.getSession().terminalState = new EmvTerminalState();

        context = SessionHolder.getSession();
        context.emvProcessor = new EmvProcessor();
        context.tags = new HashMap<>();

        try {

            // A step other than Open is rejected with API_ERROR_02.
            if (SessionHolder.getSession().kernelStep != KernelStep.Open) {
                throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "initiateTransaction");
            }

            // Recomputes the sum stored by configure. A mismatch means the AID map or default tags
            // differ from what was configured, and the call fails with UnknownError.
            if (!(SessionHolder.getSession().timestamp == SessionHolder.getSession().aidMap.hashCode() +
                    SessionHolder.getSession().defaultTags.hashCode())) {
                throw new SoftPOSException(ApiReturnCodes.UnknownError, "initiateTransaction: generic processing error ");
            }

            SessionHolder.getSession().registerStringToReplace = registerStringToReplace;

            ObjectMapper mapper = new ObjectMapper();
            List<TagList> transactionList = mapper.readValue(transactionData, new TypeReference<List<TagList>>() {});

            // Each entry needs a tag string and a value string of at least two characters. One
            // short entry rejects the whole request with API_ERROR_03, while tags stored from
            // earlier entries stay in the session.
            for (TagList tag : transactionList) {
                if (tag == null || tag.getTag().length() < 2 ||
                        tag.getTagValue() == null || tag.getTagValue().length() < 2) {
                    throw new SoftPOSException(ApiReturnCodes.API_ERROR_03, "initiateTransaction");
                }
                SessionHolder.getSession().putTag(new Tag(tag.getTag(), tag.getName()),
                        Util.encode(tag.getTagValue()));
            }

            // The length test counts characters. A ten-character AID such as 0102030405 still
            // takes the default path, and only eleven or more characters select the given AID
            // directly.
            if(aid == null || aid.length() <= 10) {

                // The fixed default AID goes through the same 5-to-16-byte bounds as any other
                // AID. It is then split into its first five bytes (rid) and the rest (pix) and
                // reassembled into newAid, which holds the same bytes in the same order.
                byte[] aidByte = Util.encode("325041592e5359532e4444463031");
                if (aidByte == null) {
                    throw new IllegalArgumentException("Argument 'aid' cannot be null");
                }
                if (aidByte.length < 5) {
                    throw new IllegalArgumentException("AID length < 5. Length=" + aidByte.length);
                }
                if (aidByte.length > 16) {
                    throw new IllegalArgumentException("AID length > 16. Length=" + aidByte.length);
                }
                byte[] rid = new byte[5];
                System.arraycopy(aidByte, 0, rid, 0, 5);
                byte[] pix = new byte[aidByte.length - 5];
                System.arraycopy(aidByte, 5, pix, 0, pix.length);

                byte[] newAid = new byte[aidByte.length];
                System.arraycopy(rid, 0, newAid, 0, rid.length);
                System.arraycopy(pix, 0, newAid, 5, pix.length);

                transactionRespose.setApduBuffer(ApduCommands.selectApplication(newAid).toBytes());
                // Initiate tells processTransaction to treat the next response as the answer to
                // this default selection.
                SessionHolder.getSession().kernelStep = KernelStep.Initiate;
                transactionRespose.setOutCome(OutCome.CARD_READ);

            } else {

                // The AID is upper-cased and converted by toAidKey into the key form used to look
                // up its AidLevel in aidMap.
                String key = EmvResponseParser.toAidKey(aid.toUpperCase());

                AidLevel level = (AidLevel) SessionHolder.getSession().aidMap.get(key);

                // The limit is enforced only when it is configured as exactly 12 characters. The
                // first six bytes of the encoded limit and of the authorised amount tag go through
                // the same conversion and are compared. An equal amount passes, and only a
                // strictly greater one ends the transaction here with DECLINE, the step back at
                // Open and the built transaction data attached, without any command for the card.
                if (level.getTermContactlessTranLimit() != null &&
                        level.getTermContactlessTranLimit().length() == 12) {
                    byte[] contactlessTranLimit = Util.encode(level.getTermContactlessTranLimit());
                    long authAmount = Util.byteArrayToLong(SessionHolder.getSession().resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC), 0, 6);
                    long contactlessLimit = Util.byteArrayToLong(contactlessTranLimit, 0, 6);
                    if (authAmount > contactlessLimit) {
                        transactionRespose.setOutCome(OutCome.DECLINE);
                        SessionHolder.getSession().kernelStep = KernelStep.Open;
                        transactionRespose.setTransactionData(SessionHolder.getSession().build());
                        return transactionRespose;
                    }
                }
                // The caller's AID passes the same length bounds and is sent unchanged. For
                // example, an 11-byte AID splits into a 5-byte rid and a 6-byte pix and is rebuilt
                // as the same 11 bytes.
                byte[] aidByte = Util.encode(aid);
                if (aidByte == null) {
                    throw new IllegalArgumentException("Argument 'aid' cannot be null");
                }
                if (aidByte.length < 5) {
                    throw new IllegalArgumentException("AID length < 5. Length=" + aidByte.length);
                }
                if (aidByte.length > 16) {
                    throw new IllegalArgumentException("AID length > 16. Length=" + aidByte.length);
                }
                byte[] rid = new byte[5];
                System.arraycopy(aidByte, 0, rid, 0, 5);
                byte[] pix = new byte[aidByte.length - 5];
                System.arraycopy(aidByte, 5, pix, 0, pix.length);

                byte[] newAid = new byte[aidByte.length];
                System.arraycopy(rid, 0, newAid, 0, rid.length);
                System.arraycopy(pix, 0, newAid, 5, pix.length);

                transactionRespose.setApduBuffer(ApduCommands.selectApplication(newAid).toBytes());
                // The step is Select rather than Initiate because the card is asked for this
                // application directly, so its answer is handled by the Select branch of
                // processTransaction.
                SessionHolder.getSession().kernelStep = KernelStep.Select;
                transactionRespose.setOutCome(OutCome.CARD_READ);


            }

        } catch (Exception e) {
            // Code and message both come from determineException, with the method name appended to
            // the message. The kernel step is not changed here, so it keeps whatever value it had
            // when the failure occurred.
            transactionRespose.setReasonCode(SoftPOSException.determineException(e).getReasonCode());
            transactionRespose.setDetailMessage(SoftPOSException.determineException(e).getDetailMessage()+" :initiateTransaction");
            transactionRespose.setOutCome(OutCome.DECLINE);
            Log.debug("softposkernel", e);
        }
        Log.debug("softposkernel", "end");

        return transactionRespose;
    }


    /**
     * Returns KernelTransactionResponse
     *
     * @param apdu
     * @return kernelTransactionResponse
     */
    @Override
    public KernelTransactionResponse processTransaction(byte[] apdu) {

        // Consumes one response APDU from the card and returns the next command, moving the
        // session step through Initiate or Partial, Select, GPO, Read and GenAC. The step set on
        // each success is what the next call expects. A branch that returns early skips the
        // closing log line. A SoftPOSException resets the step to Open with outcome RETRY or
        // TRY_ANOTHER_CARD; other exceptions give DECLINE, or RETRY when mapped to TRY_AGAIN.
        Log.debug("softposkernel", "start");

        KernelTransactionResponse transactionRespose = new KernelTransactionResponse();
        // The step is read once here for validation. The switch below reads it again from the
        // session, which still holds the same value at that point.
        KernelStep kernelStep = SessionHolder.getSession().getKernelStep();

        try {
            // State change validation
            if (kernelStep != KernelStep.Initiate && kernelStep != KernelStep.Partial &&
                    kernelStep != KernelStep.Select && kernelStep != KernelStep.GPO &&
                    kernelStep != KernelStep.Read && kernelStep != KernelStep.GenAC) {

                throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction");
            }

            // Steps after the application select are subject to a time limit checked against
            // startTime. A late response throws a plain Exception, which the generic catch below
            // handles.
            if (kernelStep == KernelStep.GPO || kernelStep == KernelStep.Read || kernelStep == KernelStep.GenAC) {
                if (TimeoutTimer.TIMEOUT.isTimedOut(startTime)) {
                    throw new Exception("Timeout: Response received too late");
                }
            }

            ResponseApdu responseApdu = new ResponseApdu(apdu);

            // The timeout timer is restarted only after the Select, GPO and Read steps
            switch (SessionHolder.getSession().getKernelStep()) {

                case Initiate:
                    // Each branch repeats the step test for itself and rejects with API_ERROR_02
                    // if it is reached in any other step.
                    if (SessionHolder.getSession().getKernelStep() != KernelStep.Initiate) {
                        throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction:Initiate");
                    }

                    // 0x9000 is the ISO 7816 success status. The response is checked by
                    // validatePpse and must leave at least one candidate in dataByIndex; the first
                    // candidate is then selected and the step moves to Select.
                    if (responseApdu.getStatusWord() == 0x9000) {
                        EmvResponseParser.validatePpse(responseApdu);

                        if (SessionHolder.getSession().getDataByIndex().size() <= 0) {
                            throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_13);
                        }

                        transactionRespose = selectPendingAid(transactionRespose);
                        SessionHolder.getSession().setKernelStep(KernelStep.Select);

                    } else if (responseApdu.getStatusWord() == 0x6a82) {
                        // On 0x6a82 (file not found in ISO 7816), the kernel tries a fixed partial
                        // AID instead. The step becomes Partial, and partialAidSelected records
                        // that the card's answer must still be matched against the configuration.
                        Log.debug("softposkernel", "Trying to select the Amex App directly using partial aid :A00000002501");

                        byte[] aid = Util.encode("A00000002501");
                        if (aid == null) {
                            throw new IllegalArgumentException("Argument 'aid' cannot be null");
                        }
                        if (aid.length < 5) {
                            throw new IllegalArgumentException("AID length < 5. Length=" + aid.length);
                        }
                        if (aid.length > 16) {
                            throw new IllegalArgumentException("AID length > 16. Length=" + aid.length);
                        }
                        byte[] rid = new byte[5];
                        System.arraycopy(aid, 0, rid, 0, 5);
                        byte[] pix = new byte[aid.length - 5];
                        System.arraycopy(aid, 5, pix, 0, pix.length);

                        byte[] applicationEf = new byte[aid.length];
                        System.arraycopy(rid, 0, applicationEf, 0, rid.length);
                        System.arraycopy(pix, 0, applicationEf, 5, pix.length);

                        transactionRespose.setApduBuffer(ApduCommands.selectApplication(applicationEf).toBytes());
                        SessionHolder.getSession().setKernelStep(KernelStep.Partial);
                        transactionRespose.setOutCome(OutCome.CARD_READ);

                        partialAidSelected = true;

                    } else {
                        // Any other status word ends the exchange with SELECT_ERROR_13, handled by
                        // the SoftPOSException catch below.
                        throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_13);
                    }

                    break;
                case Partial:
                    if (SessionHolder.getSession().getKernelStep() != KernelStep.Partial) {
                        throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction:Partial");
                    }

                    // On success, the dedicated file name is read from the answer. On the first
                    // pass after the partial select, a name not in the configuration throws and is
                    // caught just below, falling through to the pending candidates. Otherwise a
                    // SELECT-next for the same partial AID is returned, the step stays Partial and
                    // the flag is cleared, so names on later passes are not checked.
                    if (responseApdu.getStatusWord() == 0x9000) {
                        try {
                            byte[] records = EmvResponseParser.extractDedicatedFileName(responseApdu, false);
                            if (partialAidSelected && !SessionHolder.getSession().hasAid(Util.toHexString(records))) {
                                throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_13);
                            }

                            byte[] partialAid = Util.encode("A00000002501");
                            if (partialAid == null) {
                                throw new IllegalArgumentException("Argument 'aid' cannot be null");
                            }
                            if (partialAid.length < 5) {
                                throw new IllegalArgumentException("AID length < 5. Length=" + partialAid.length);
                            }
                            if (partialAid.length > 16) {
                                throw new IllegalArgumentException("AID length > 16. Length=" + partialAid.length);
                            }
                            byte[] rid = new byte[5];
                            System.arraycopy(partialAid, 0, rid, 0, 5);
                            byte[] pix = new byte[partialAid.length - 5];
                            System.arraycopy(partialAid, 5, pix, 0, pix.length);

                            byte[] applicationEf = new byte[partialAid.length];
                            System.arraycopy(rid, 0, applicationEf, 0, rid.length);
                            System.arraycopy(pix, 0, applicationEf, 5, pix.length);

                            transactionRespose.setApduBuffer(ApduCommands.selectNextApplication(applicationEf).toBytes());
                            SessionHolder.getSession().setKernelStep(KernelStep.Partial);
                            transactionRespose.setOutCome(OutCome.CARD_READ);
                            partialAidSelected = false;
                            return transactionRespose;
                        } catch (SoftPOSException e) {
                            Log.debug("softposkernel", e);
                        }
                    }

                    // Reached on a non-success status or a rejected name. The next pending
                    // candidate is selected, or SELECT_ERROR_13 is raised when none remain.
                    if (SessionHolder.getSession().getDataByIndex().size() <= 0) {
                        throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_13);
                    }

                    transactionRespose = selectPendingAid(transactionRespose);
                    SessionHolder.getSession().setKernelStep(KernelStep.Select);

                    return transactionRespose;
                case Select:
                    if (SessionHolder.getSession().getKernelStep() != KernelStep.Select) {
                        throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction:Select");
                    }
                    // A successful select records the dedicated file name with the flag set to
                    // true. The buffer from getGpoResponse goes out as the next command, message
                    // id 22 is added, and the step becomes GPO.
                    if (responseApdu.getStatusWord() == 0x9000) {
                        EmvResponseParser.extractDedicatedFileName(responseApdu, true);

                        transactionRespose.setApduBuffer(SessionHolder.getSession()
                                .getEmvProcessor().getGpoResponse());

                        transactionRespose.setOutCome(OutCome.CARD_READ);

                        transactionRespose.getMessageId().add(22);
                        SessionHolder.getSession().setKernelStep(KernelStep.GPO);
                        TimeoutTimer.TIMEOUT.markStart();

                    } else {
                        // A failed select moves on to the next candidate in dataByIndex and stays
                        // in Select; once the list is empty, the exchange ends with
                        // SELECT_ERROR_13.
                        if (SessionHolder.getSession().getDataByIndex().size() <= 0) {
                            throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_13);
                        }

                        transactionRespose = selectPendingAid(transactionRespose);
                        SessionHolder.getSession().setKernelStep(KernelStep.Select);
                        return transactionRespose;
                    }
                    break;
                case GPO:
                    if (SessionHolder.getSession().getKernelStep() != KernelStep.GPO) {
                        throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction:GPO");
                    }

                    // The GPO answer goes to the processor, and the bytes it returns are the next
                    // command. No status word is tested here, so the step becomes Read whatever
                    // processGpoResponse accepts.
                    byte[] gpoResponse = SessionHolder.getSession().getEmvProcessor()
                            .processGpoResponse(responseApdu);
                    transactionRespose.setApduBuffer(gpoResponse);
                    transactionRespose.setOutCome(OutCome.CARD_READ);

                    SessionHolder.getSession().setKernelStep(KernelStep.Read);
                    TimeoutTimer.TIMEOUT.markStart();


                    break;
                case Read:

                    if (SessionHolder.getSession().getKernelStep() != KernelStep.Read) {
                        throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction:Read");
                    }

                    // Each record answer is processed, and the next read command is fetched before
                    // isCvmDone is tested, so readNextRecord also runs on the call that finishes
                    // reading.
                    SessionHolder.getSession().getEmvProcessor().processReadRecordResponse(responseApdu);
                    byte[] nextRecord = SessionHolder.getSession().getEmvProcessor().readNextRecord();

                    // Once isCvmDone is true, every required tag must be present. Restrictions,
                    // cardholder verification, offline data authentication and risk management
                    // then run in that order before getOfflineDecision is read to build the
                    // GENERATE AC command. The signature and online PIN flags are copied onto the
                    // response, and the step becomes GenAC.
                    if (SessionHolder.getSession().isCvmDone()) {

                        if (EmvResponseParser.isAnyRequiredTagMissing()) {
                            throw new SoftPOSException(ApiReturnCodes.READ_ERROR_07);
                        }

                        SessionHolder.getSession().getEmvProcessor().checkAppRestrictions();
                        SessionHolder.getSession().getEmvProcessor().performCardholderVerification();
                        SessionHolder.getSession().getEmvProcessor().performOfflineDataAuthentication();
                        SessionHolder.getSession().getEmvProcessor().performTerminalRiskManagement();

                        byte[] generateAcCommand = SessionHolder.getSession().getEmvProcessor()
                                .buildGenerateAc(SessionHolder.getSession().getEmvProcessor().getOfflineDecision());

                        transactionRespose.setApduBuffer(generateAcCommand);
                        transactionRespose.setOutCome(OutCome.CARD_READ);
                        transactionRespose.setSignatureLine(SessionHolder.getSession().getEmvProcessor().isSignatureRequested());
                        transactionRespose.setOnlinePin(SessionHolder.getSession().getEmvProcessor().isOnlinePinEntered());

                        SessionHolder.getSession().setKernelStep(KernelStep.GenAC);

                    } else {
                        // Otherwise the next record command goes out and the step stays Read for
                        // the following answer.
                        transactionRespose.setApduBuffer(nextRecord);
                        transactionRespose.setOutCome(OutCome.CARD_READ);

                        SessionHolder.getSession().setKernelStep(KernelStep.Read);
                    }
                    TimeoutTimer.TIMEOUT.markStart();
                    break;

                case GenAC:
                    if (SessionHolder.getSession().getKernelStep() != KernelStep.GenAC) {
                        throw new SoftPOSException(ApiReturnCodes.API_ERROR_02, "processTransaction:GenAC");
                    }

                    // The processor turns the GENERATE AC answer into the final outcome.
                    // Transaction data and message id 23 are attached for every outcome. Only
                    // CARD_READ_OK adds the success code, the signature and PIN flags and the
                    // field 55 data, and RETRY adds ids 32 and 33. The step is left at GenAC.
                    OutCome outCome = SessionHolder.getSession().getEmvProcessor()
                            .processGenerateAcResponse(responseApdu);

                    transactionRespose.setTransactionData(SessionHolder.getSession().build());

                    transactionRespose.getMessageId().add(23);
                    transactionRespose.setOutCome(outCome);
                    if (outCome == OutCome.CARD_READ_OK) {
                        transactionRespose.setReasonCode(ApiReturnCodes.SUCCESS_00.getCode());
                        transactionRespose.setDetailMessage(ApiReturnCodes.SUCCESS_00.getMessage());
                        transactionRespose.setSignatureLine(SessionHolder.getSession().getEmvProcessor().isSignatureRequested());
                        transactionRespose.setOnlinePin(SessionHolder.getSession().getEmvProcessor().isOnlinePinEntered());
                        transactionRespose.setField55(SessionHolder.getSession().getEmvProcessor().getTransactionDataHex());
                    } else if (outCome == OutCome.RETRY) {
                        transactionRespose.getMessageId().add(32);
                        transactionRespose.getMessageId().add(33);
                    }

                    break;
            }
        } catch (SoftPOSException e) {
            // A kernel error returns the session to Open, so a new initiateTransaction can follow
            // without another open call. TRY_AGAIN maps to RETRY with message ids 32 and 33, and
            // every other code maps to TRY_ANOTHER_CARD with ids 15 and 28. The collected
            // transaction data is still built and returned.
            SessionHolder.getSession().setKernelStep(KernelStep.Open);
            OutCome outCome;
            if (e.getOperationStatus().getReasonCode() == ApiReturnCodes.TRY_AGAIN.getCode()) {
                transactionRespose.getMessageId().add(32);
                transactionRespose.getMessageId().add(33);
                outCome = OutCome.RETRY;
            } else {
                transactionRespose.getMessageId().add(15);
                transactionRespose.getMessageId().add(28);
                outCome = OutCome.TRY_ANOTHER_CARD;
            }
            transactionRespose.setOutCome(outCome);
            transactionRespose.setReasonCode(e.getOperationStatus().getReasonCode());
            transactionRespose.setDetailMessage(e.getOperationStatus().getDetailMessage());
            transactionRespose.setTransactionData(SessionHolder.getSession().build());
            Log.debug("softposkernel", e);

        } catch (Exception e) {
            // Other exceptions, including the timeout and AID length errors, become DECLINE with
            // their mapped code. Only a code equal to TRY_AGAIN also resets the step to Open and
            // switches the outcome to RETRY; otherwise the step stays where the failure occurred.
            Log.debug("softposkernel", e.getMessage());
            transactionRespose.setReasonCode(SoftPOSException.determineException(e).getReasonCode());
            transactionRespose.setDetailMessage(SoftPOSException.determineException(e).getDetailMessage()+":processTransaction");
            transactionRespose.setOutCome(OutCome.DECLINE);
            transactionRespose.setTransactionData(SessionHolder.getSession().build());
            if (transactionRespose.getReasonCode() == ApiReturnCodes.TRY_AGAIN.getCode()) {
                SessionHolder.getSession().setKernelStep(KernelStep.Open);
                transactionRespose.getMessageId().add(32);
                transactionRespose.getMessageId().add(33);

                transactionRespose.setOutCome(OutCome.RETRY);
            }
            Log.debug("softposkernel", e);
        }

        Log.debug("softposkernel", "end");

        return transactionRespose;
    }

    /**
     * Returns KernelTransaction Response comprising of the response for SELECT using the 1st pending Aid
     *
     * @param transactionRespose
     * @return kernelTransactionResponse
     */
    public final KernelTransactionResponse selectPendingAid(KernelTransactionResponse transactionRespose) {
        // Takes the next candidate AID from the front of the list stored under
        // dataByIndex.firstKey(). The AID is removed before use, and an emptied list drops its
        // key. For example, if firstKey() is 1 and key 1 maps to [A, B], successive calls select A
        // and then B, after which key 1 is removed and the next firstKey() entry is used. Every
        // caller checks beforehand that dataByIndex is not empty.
        TransactionData context = SessionHolder.getSession();
        byte[] aid = context.dataByIndex.get(context.dataByIndex.firstKey()).get(0);
        context.dataByIndex.get(context.dataByIndex.firstKey()).remove(aid);
        if (context.dataByIndex.get(context.dataByIndex.firstKey()).size() == 0) {
            context.dataByIndex.remove(context.dataByIndex.firstKey());
        }
        if (aid == null) {
            throw new IllegalArgumentException("Argument 'aid' cannot be null");
        }
        if (aid.length < 5) {
            throw new IllegalArgumentException("AID length < 5. Length=" + aid.length);
        }
        if (aid.length > 16) {
            throw new IllegalArgumentException("AID length > 16. Length=" + aid.length);
        }
        byte[] rid = new byte[5];
        System.arraycopy(aid, 0, rid, 0, 5);
        byte[] pix = new byte[aid.length - 5];
        System.arraycopy(aid, 5, pix, 0, pix.length);

        // The rid and pix are joined back as hex and passed through the same toAidKey that
        // initiateTransaction uses, so the AidLevel lookup matches configured keys.
        String key = EmvResponseParser.toAidKey(Util.toHexString(rid) + Util.toHexString(pix));
        AidLevel level = (AidLevel) SessionHolder.getSession().aidMap.get(key);
        // Same limit rule as in initiateTransaction: a configured 12-character limit below the
        // authorised amount yields DECLINE with the step set to Open and transaction data
        // attached, and no SELECT is built.
        if (level.getTermContactlessTranLimit() != null &&
                level.getTermContactlessTranLimit().length() == 12) {
            byte[] contactlessTranLimit = Util.encode(level.getTermContactlessTranLimit());
            long authAmount = Util.byteArrayToLong(SessionHolder.getSession().resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC), 0, 6);
            long contactlessLimit = Util.byteArrayToLong(contactlessTranLimit, 0, 6);
            if (authAmount > contactlessLimit) {
                transactionRespose.setOutCome(OutCome.DECLINE);
                SessionHolder.getSession().kernelStep = KernelStep.Open;
                transactionRespose.setTransactionData(SessionHolder.getSession().build());
                return transactionRespose;
            }
        }

        // newAid is rebuilt from rid and pix and holds the same bytes as aid. Its SELECT command
        // is returned with CARD_READ for the caller to send to the card.
        byte[] newAid = new byte[aid.length];
        System.arraycopy(rid, 0, newAid, 0, rid.length);
        System.arraycopy(pix, 0, newAid, 5, pix.length);

        transactionRespose.setApduBuffer(ApduCommands.selectApplication(newAid).toBytes());

        transactionRespose.setOutCome(OutCome.CARD_READ);
        return  transactionRespose;
    }

    /**
     * Set exception check require
     * @param exceptionCheckRequired
     */
    @Override
    public void setExceptionCheckRequired(boolean exceptionCheckRequired) {
        // Stores the flag in the shared session's active field, so it applies to whatever kernel
        // instance uses that session next.
        SessionHolder.getSession().active = exceptionCheckRequired;
    }



    /**
     * Opens the Kernel for a new transaction
     *
     * @param contactlessLimit
     * @param contactlessMessage
     */
    @Override
    public OperationStatus open(int contactlessLimit, byte[] contactlessMessage) {
        // Opens only while the hash stored by configure still matches. Otherwise the step is
        // forced to Close and FAIL_01 is returned, which blocks initiateTransaction and
        // processTransaction until configure and open succeed. A successful call sets Open even in
        // the middle of a card exchange, abandoning its current step.
        Log.debug("softposkernel", "start");

        if (!(SessionHolder.getSession().timestamp == SessionHolder.getSession().aidMap.hashCode() +
                SessionHolder.getSession().defaultTags.hashCode())) {
            SessionHolder.getSession().kernelStep = KernelStep.Close;
            return new OperationStatus(ApiReturnCodes.FAIL_01);
        }
        SessionHolder.getSession().kernelStep = KernelStep.Open;

        OperationStatus operationStatus = new OperationStatus(ApiReturnCodes.SUCCESS_00);

        Log.debug("softposkernel", "end");

        return operationStatus;
    }



}
