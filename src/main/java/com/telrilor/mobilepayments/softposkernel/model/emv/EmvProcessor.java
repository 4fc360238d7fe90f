/*
 * Drives the terminal side of one contactless EMV card session, keeping only its capability
 * arrays, three flags and the CA key in its own fields and all other state in the TransactionData
 * returned by SessionHolder.getSession(). getGpoResponse builds GET PROCESSING OPTIONS, and
 * processGpoResponse stores the AIP and AFL and returns the first READ RECORD command.
 * readNextRecord and processReadRecordResponse then alternate, tracking which records are read
 * through session flags keyed by each command's P1 and P2. After the reads, offline data
 * authentication, restriction checks, risk management and cardholder verification update the TVR
 * and CVM results, and getOfflineDecision picks the request that buildGenerateAc encodes.
 * processGenerateAcResponse then parses the reply and, when CDA was requested, checks the signed
 * dynamic data.
 */
package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.telrilor.mobilepayments.softposkernel.model.OutCome;
import com.telrilor.mobilepayments.softposkernel.model.config.AidLevel;
import com.telrilor.mobilepayments.softposkernel.model.config.ExceptionRec;
import com.telrilor.mobilepayments.softposkernel.model.config.RidLevel;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.CommandApdu;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.ResponseApdu;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Log;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;
import unnamed.AflEntry;
import unnamed.ApplicationUsageControl;
import unnamed.CvmList;
import unnamed.KernelDefaults;
import unnamed.StatusInfo;
import unnamed.Tlv;
import unnamed.TlvParser;
import unnamed.SessionHolder;
import unnamed.TransactionData;
import unnamed.ApplicationInterchangeProfile;
import unnamed.ApplicationFileLocator;
import unnamed.EmvRecord;
import unnamed.EmvResponseParser;

/**
 * Runs the EMV contactless steps of one card session against the shared context from
 * SessionHolder.getSession(). The expected order is getGpoResponse, processGpoResponse, the
 * read-record loop, then authentication, restrictions, risk management, cardholder verification
 * and GENERATE AC. Several methods read state that an earlier one left behind.
 */
public class EmvProcessor
{
	/**
	 * Tag passed to every Log.debug call in this class.
	 */
	static final String K_LOG_TAG = "softposkernel";

	/**
	 * Contactless reader capabilities as read by getGpoResponse, with bit 0x08 of byte 0 cleared
	 * there and set again only when the amount reaches the CVM required limit; null until
	 * getGpoResponse runs.
	 */
	public byte[] contactlessCapabilities;
	/**
	 * Enhanced contactless reader capabilities as prepared in getGpoResponse; processGpoResponse
	 * reads byte 0 of this array, so getGpoResponse must run first or that check fails and is
	 * reported as GPO_ERROR_01.
	 */
	public byte[] enhancedCapabilities;
	/**
	 * Set by applyCvmRule when an online PIN rule is applied and the terminal supports online PIN;
	 * cleared by getGpoResponse at the start of each session.
	 */
	public boolean onlinePinEntered;
	/**
	 * Set by applyCvmRule when a signature rule is applied and signature is supported; cleared by
	 * getGpoResponse.
	 */
	public boolean signatureRequested;
	/**
	 * Set by getOfflineDecision when it returns ONLINE_WITH_CDA and cleared by getGpoResponse;
	 * processGenerateAcResponse reads it to demand format 2 and to run the signed dynamic data
	 * check, so it must match the outcome actually sent in GENERATE AC.
	 */
	public boolean cdaRequested;

	/**
	 * CA public key handed to the decryptor when the issuer key is recovered, in both CDA and SDA;
	 * it stays null until a caller assigns it.
	 */
	public byte[] caPublicKey;

	/**
	 * Starts with no capability arrays and no CA key, and with all flags false; getGpoResponse
	 * resets the flags again for each session.
	 */
	public EmvProcessor()
	{
		this.contactlessCapabilities = null;
		this.enhancedCapabilities = null;
		this.onlinePinEntered = false;
		this.signatureRequested = false;
		this.cdaRequested = false;
		this.caPublicKey = null;
	}

	/*!
	 * \brief Checks whether the condition of the provided CVM rule is satisfied.
	 * \param[in] cvmCondition - The CVM condition to be verified.
	 * \return true/false.
	 */
	public final boolean buildGenerateAcCommand(final CvmCondition cvmCondition)
	{
		// Returns whether a CVM rule's condition code holds for the current session; codes not
		// handled below (1, 4, 5 and anything above 9) return false, so applyCvmList never keeps
		// such a rule.
		switch (cvmCondition.conditionCode)
		{
		// Condition 0 holds unconditionally.
		case 0:
			return true;
		case 2:
			// Holds only when the other amount decodes to zero and the first byte of the
			// transaction type is not 1; for example, an other amount of all zero digits with type
			// byte 0 gives true, while type byte 1 gives false whatever the amount.
			return (Util.binaryHexCodedDecimalToLong(SessionHolder.getSession().resolveValue(EMVTags.AMOUNT_OTHER_NUMERIC)) == 0L
					&& SessionHolder.getSession().resolveValue(EMVTags.TRANSACTION_TYPE)[0] != 1);
		case 3:
			return SessionHolder.getSession().terminalState.isSatisfied(cvmCondition);
		case 6:
		case 7:
		case 8:
		case 9:
		{
			// Amount conditions 6 to 9 are judged only when the application currency and the
			// transaction currency are both present, both exactly 2 bytes long and equal;
			// otherwise the condition is reported as not met without looking at the amount.
			byte[] applicationCurrency = SessionHolder.getSession().resolveValue(EMVTags.APPLICATION_CURRENCY_CODE);
			byte[] transactionCurrency = SessionHolder.getSession().resolveValue(EMVTags.TRANSACTION_CURRENCY_CODE);
			if (applicationCurrency == null || applicationCurrency.length != 2
					|| transactionCurrency == null || transactionCurrency.length != 2
					|| !Arrays.equals(applicationCurrency, transactionCurrency))
			{
				return false;
			}
			// CvmCondition compares the authorised amount itself; this method only guards the
			// currency match.
			return cvmCondition.isAmountConditionMet(SessionHolder.getSession().resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC));
		}
		default:
			return false;
		}
	}

	/*!
	 * \brief Decides which GENERATE AC request is made, based on the action codes, the online capability and CDA support.
	 *
	 * \return Outcome to request.
	 */
	public ApduCommands.Outcome getOfflineDecision() throws SoftPOSException
	{
		// Chooses the GENERATE AC request. It returns DECLINE when the TVR test against the issuer
		// denial code and the RID-level decline code reports a hit or the terminal is offline,
		// ONLINE_WITH_CDA when the AIP and the terminal allow CDA and it has not already failed,
		// and ONLINE otherwise. The result feeds buildGenerateAc, and the cdaRequested flag set
		// here drives processGenerateAcResponse.
		Log.debug(K_LOG_TAG, "start");

		byte terminalActionCodeDeny[] = null;
		byte tacOnline[] = null;

		try
		{
			final TransactionData memoryAllocated = SessionHolder.getSession();
			// The issuer denial code from the card is the first operand of the TVR test; when the
			// card did not supply it, five zero bytes are used, so the test still gets a 5-byte
			// operand.
			terminalActionCodeDeny = memoryAllocated.resolveValue(EMVTags.ISSUER_ACTION_CODE_DENIAL);
			if( null == terminalActionCodeDeny)
			{
				terminalActionCodeDeny = new byte[5];
				Arrays.fill(terminalActionCodeDeny, (byte)00);
			}

			Tag aidTag = EMVTags.DEDICATED_FILE_NAME;
			// The AID is checked to be 5 to 16 bytes long, as in every step that looks up
			// configuration; a missing or out-of-range AID becomes READ_ERROR_15 through the catch
			// below.
			byte[] fullAid = memoryAllocated.resolveValue(aidTag);
			if (fullAid == null)
			{
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			if (fullAid.length < 5)
			{
				throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
			}
			if (fullAid.length > 16)
			{
				throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
			}
			byte[] rid = new byte[5];
			// The first 5 bytes are the RID, and the RID-level configuration is found by their hex
			// string; for a 7-byte AID the key is formed from the first 10 hex digits.
			System.arraycopy(fullAid, 0, rid, 0, 5);
			int aidLength = fullAid.length - 5;
			System.arraycopy(fullAid, 5, new byte[aidLength], 0, aidLength);
			RidLevel ridLevel = (RidLevel) SessionHolder.getSession().aidMap.get(Util.toHexString(rid));
			// Only a 10-character decline code is used; any other length, or null, gives five zero
			// bytes, the same width as the issuer code.
			if ( ridLevel.getTac_decline() == null || ridLevel.getTac_decline().length() != 10 ) {
				tacOnline = new byte[5];
				Arrays.fill(tacOnline, (byte)00);
			}

			else {
				tacOnline = Util.encode(ridLevel.getTac_decline());
			}


			// Either a TVR hit against the two codes or a terminal that cannot go online ends in
			// DECLINE before CDA is considered.
			if( memoryAllocated.terminalState.tvr.isBitSet(terminalActionCodeDeny, tacOnline) || !memoryAllocated.terminalAdaptor.isOnline())
			{
				return ApduCommands.Outcome.DECLINE;
			}

			else if (memoryAllocated.processingContext.isCdaSupported() && memoryAllocated.terminalState.isCdaSupported() && !memoryAllocated.terminalState.tvr.cdaFailed())
			{
				// Both the card's AIP and the terminal must support CDA, and the TVR must not
				// already show a CDA failure. The flag is only ever set in this method, so each
				// session must start with getGpoResponse for it to begin false.
				cdaRequested = true;
				return ApduCommands.Outcome.ONLINE_WITH_CDA;
			}


		}

		catch(Exception ex)
		{

			// A SoftPOSException passes through unchanged; anything else, including the AID and
			// configuration failures above, is wrapped as READ_ERROR_15 with its message.
			if (ex instanceof SoftPOSException)
			{
				throw (SoftPOSException) ex;
			}
			else
			{
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_15, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
		// Reached when neither the decline branch nor the CDA branch returned.
		return ApduCommands.Outcome.ONLINE;
	}

	/*!
	 * \brief Prepares the terminal data for the GET PROCESSING OPTIONS command.
	 * \return a byte array with the command to be sent to Card.
	 */
	public byte[] getGpoResponse() throws SoftPOSException
	{
		// Starts a session by clearing the TVR, both status bytes and the three per-session flags.
		// It then adjusts the reader capability tags for this amount and terminal, and returns the
		// encoded GET PROCESSING OPTIONS command built from the card's PDOL, or from no PDOL when
		// the card sent none. The capability arrays stay in fields for processGpoResponse.
		Log.debug(K_LOG_TAG, "start");
		byte[] r = null;
		try
		{
			final TransactionData memoryAllocated = SessionHolder.getSession();
			// No other method in this class resets the TVR, so every later step builds on the
			// empty TVR set here.
			memoryAllocated.terminalState.tvr.reset();
			StatusInfo statusInfo = memoryAllocated.status;
			statusInfo.firstByte = 0;
			statusInfo.secondByte = 0;
			onlinePinEntered = false;
			signatureRequested = false;
			cdaRequested = false;

			contactlessCapabilities = memoryAllocated.resolveValue(EMVTags.CONTACLESS_READER_CAPABILITIES);
			// Bit 0x08 of byte 0 is cleared before the limit check, so it ends up set only when
			// the amount reaches the CVM required limit below.
			contactlessCapabilities[0] &= 0xF7;
			memoryAllocated.putTag(EMVTags.CONTACLESS_READER_CAPABILITIES, contactlessCapabilities);

			enhancedCapabilities = memoryAllocated.resolveValue(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES);
			// ANDing with 0x00 clears all of byte 2; bits 0x40 and 0x80 are then set again below
			// only when their conditions hold.
			enhancedCapabilities[2] &= 0x00;
			memoryAllocated.putTag(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES, enhancedCapabilities);

			Tag aidTag = EMVTags.DEDICATED_FILE_NAME;
			byte[] fullAid = memoryAllocated.resolveValue(aidTag);
			if (fullAid == null)
			{
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			if (fullAid.length < 5)
			{
				throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
			}
			if (fullAid.length > 16)
			{
				throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
			}
			byte[] rid = new byte[5];
			System.arraycopy(fullAid, 0, rid, 0, 5);
			int aidLength = fullAid.length - 5;
			byte[] aid = new byte[aidLength];
			System.arraycopy(fullAid, 5, aid, 0, aidLength);


			// The AID-level configuration is keyed by the hex of the RID and the remaining AID
			// bytes, passed through EmvResponseParser.toAidKey; the CVM, risk-management and
			// restriction steps repeat the same lookup.
			AidLevel aidLevel = (AidLevel) memoryAllocated.aidMap.get(EmvResponseParser.toAidKey(Util.toHexString(rid) + Util.toHexString(aid)));

			byte[] termCvmReqLimit = null;
			// Here only a null limit falls back to KernelDefaults.DEFAULT_CVM_REQUIRED_LIMIT,
			// whereas performCardholderVerification also falls back when the string is not 12
			// characters long.
			if( aidLevel.getTermCVMReqLimit() == null)
			{
				termCvmReqLimit = KernelDefaults.DEFAULT_CVM_REQUIRED_LIMIT;
			}

			else {
				termCvmReqLimit = Util.encode(aidLevel.getTermCVMReqLimit());
			}
			// Limit and amount are both read as their first 6 bytes, so they are compared in the
			// same encoding; an amount equal to the limit counts as reaching it.
			long termCvmRequiredLimit =  Util.byteArrayToLong(termCvmReqLimit, 0, 6);

			long amountAuthorized = Util.byteArrayToLong(memoryAllocated.resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC), 0, 6);
			// CVM required limit reached
			if ( amountAuthorized >= termCvmRequiredLimit)
			{
				// Once the limit is reached, the bits cleared above are set on both capability
				// arrays.
				contactlessCapabilities[0] |= 0x08;
				enhancedCapabilities[2] |= 0x40;
				memoryAllocated.putTag(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES, enhancedCapabilities = memoryAllocated.resolveValue(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES));
			}

			// Only the first byte of the terminal type is used.
			byte terminalType = memoryAllocated.resolveValue(EMVTags.TERMINAL_TYPE)[0];

			// Bit 0x80 of enhanced byte 2 is set when the terminal type has both bits of 0x03, or
			// both bits of 0x06, or the terminal is offline. For example, type 0x23 matches
			// through 0x03 and type 0x26 through 0x06, while type 0x22 gives 0x02 for both masks
			// and sets nothing unless offline.
			if( (terminalType & 0x03) == 0x03 ||
				(terminalType & 0x06) == 0x06 ||
				!memoryAllocated.terminalAdaptor.isOnline())
			{
				enhancedCapabilities[2] |= 0x80;
				memoryAllocated.putTag(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES, enhancedCapabilities);
			}

			Tag pdolTag = EMVTags.PDOL;
			DataObjectList pdol = null;
			byte[] pdolBytes = memoryAllocated.resolveValue(pdolTag);
			// A card without a PDOL gets a GPO command built from a null list.
			if ( pdolBytes != null )
			{
				pdol = new DataObjectList(DataObjectList.DolType.PDOL, memoryAllocated.resolveValue(pdolTag));
			}
			// Any failure while the command is prepared, including a missing capability tag or
			// missing AID configuration, is reported as GPO_ERROR_07.
			r = ApduCommands.buildGetProcessingOptions(pdol).toBytes();

		}

		catch(Exception ex)
		{

			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_07, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
		return r;
	}


    /*!
     * \brief Executes the Cardholder Verification Method and possible fall-backs based on the terminal-card mutual authentication.
     */
    public void performCardholderVerification() throws SoftPOSException
    {
        // Picks the CVM path by comparing the authorised amount with the AID's CVM required limit.
        // At or above the limit, only rules that ask for real verification are applied; below it,
        // the card's full list is applied, with an extra retry gate for ExpressPay mobile cards.
        // When the AIP says cardholder verification is unsupported, or the card has no usable CVM
        // list, the CVM results are set to 3F0000 and no rule runs.
        Log.debug(K_LOG_TAG, "start");

		try
        {
	        final TransactionData memoryAllocated = SessionHolder.getSession();
	        byte[] fullAid = memoryAllocated.resolveValue(EMVTags.DEDICATED_FILE_NAME);
			if (fullAid == null)
			{
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			if (fullAid.length < 5)
			{
				throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
			}
			if (fullAid.length > 16)
			{
				throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
			}
		    byte[] rid = new byte[5];
		    System.arraycopy(fullAid, 0, rid, 0, 5);
		    int aidLength = fullAid.length - 5;
		    byte[] aid = new byte[aidLength];
		    System.arraycopy(fullAid, 5, aid, 0, aidLength);

		    AidLevel aidLevel = (AidLevel) SessionHolder.getSession().aidMap.get(EmvResponseParser.toAidKey(Util.toHexString(rid) + Util.toHexString(aid)));
	        byte[] termCvmReqLimit = null;
			// The configured limit is used only when it is exactly 12 characters long; otherwise
			// KernelDefaults.DEFAULT_CVM_REQUIRED_LIMIT applies.
			if ( null != aidLevel.getTermCVMReqLimit() && aidLevel.getTermCVMReqLimit().length() == 12 )
	        {
	            termCvmReqLimit = Util.encode(aidLevel.getTermCVMReqLimit());
	        }

			else
			{
				termCvmReqLimit = KernelDefaults.DEFAULT_CVM_REQUIRED_LIMIT;
			}

        	long termCvmRequiredLimit = Util.byteArrayToLong(termCvmReqLimit, 0, 6);
        	// Both values are read as 6 bytes in the same encoding, so the >= test below sends an
        	// amount equal to the limit down the above-limit path.
        	long amountAuthorized = Util.byteArrayToLong(SessionHolder.getSession().resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC), 0, 6);
        	// The AIP stored by processGpoResponse decides whether the card supports cardholder
        	// verification and whether it is ExpressPay mobile.
        	ApplicationInterchangeProfile terminalProfile = memoryAllocated.processingContext;

			CvmList terminalCvmList = null;

			//Null is valid value. Not an error.
			byte[] cvmList = memoryAllocated.resolveValue(EMVTags.CVM_LIST);
			// A card without a CVM list leaves terminalCvmList null; every branch below treats
			// null and an empty list alike.
			if (null != cvmList)
			{
				terminalCvmList = new CvmList(cvmList);
 			}

            if ( amountAuthorized >= termCvmRequiredLimit)
        	{
	            //Cardholder verification is not supported: verification was not successful.
        		if ( ! terminalProfile.isCardholderVerificationSupported() )
        		{
        	        // Besides the TVR flag, the results become 3F0000 and the status records that
        	        // no verification was performed; nothing further runs.
        	        memoryAllocated.terminalState.tvr.setCardholderVerificationWasNotSuccessful(true);
			        memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0000"));
				    memoryAllocated.status.setCardholderVerificationPerformed(false);
        			return;
        		}

		        // Above the limit, an absent or empty CVM list marks ICC data missing and ends
		        // with the same 3F0000 results.
		        if ( null == terminalCvmList || terminalCvmList.getRules().isEmpty() )
	        	{
			        memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			        memoryAllocated.status.setCardholderVerificationPerformed(false);
			        memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0000"));
			        return;
	        	}

		        // The filtered list keeps the card's amounts but receives copies of only the rules
		        // that are not 'no CVM required' and, when the terminal lacks online PIN, are not
		        // online PIN; so above the limit a no-CVM rule can never satisfy applyCvmList.
		        CvmList filteredCvmList = new CvmList(terminalCvmList.amounts);
		        List<CvmCondition> onDevCvmList = new ArrayList<>();

        		for ( CvmCondition c : terminalCvmList.getRules() )
        		{
        			if( !c.isNoCvmRequired() && ( memoryAllocated.terminalState.isOnlinePinSupported() || !c.isOnlinePin() ) )
        			{
        				onDevCvmList.add(new CvmCondition(c.cvmCode, c.conditionCode, c.amountX, c.amountY));
        			}
		        }

		        // The list is cleared first so that it holds exactly the filtered copies.
		        filteredCvmList.getRules().clear();
		        for( final CvmCondition cd : onDevCvmList)
		        {
			        filteredCvmList.getRules().add( cd );
		        }
		        applyCvmList(filteredCvmList);
        	}

            else
            {
	            // Below the limit, ExpressPay mobile cards pass through the mobile CVM gate before
	            // the list is applied.
	            if( terminalProfile.isExpressPayMobile() )
	            {
		            byte mobileCvmResults[] = memoryAllocated.resolveValue(EMVTags.MOBILE_CVM_RESULTS);
		            //Mobile CVM not completed yet: ask to try again unless this is already a retry
		            if (mobileCvmResults != null)
		            {
			            // Only the exact combination of byte 0 equal to 0x01 and byte 2 equal to
			            // 0x01 triggers this; results with byte 2 equal to 0x02, for example, go
			            // straight on to the checks below.
			            if (mobileCvmResults[0] == 0x01 && mobileCvmResults[2] == 0x01 && !SessionHolder.getSession().statusFlag)
			            {
				            throw new SoftPOSException(ApiReturnCodes.TRY_AGAIN);
			            }
		            }
		            // As above the limit, but without the TVR flag for unsupported verification,
		            // and the whole card list is applied unfiltered, so a satisfied no-CVM rule
		            // can end processing.
		            if( ! terminalProfile.isCardholderVerificationSupported() )
		            {
		               memoryAllocated.status.setCardholderVerificationPerformed(false);
		               memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0000"));
		            }
		            else if ( null == terminalCvmList || terminalCvmList.getRules().isEmpty() )
		            {
			            memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			            memoryAllocated.status.setCardholderVerificationPerformed(false);
			            memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0000"));
		            }
		            else
		            {
			            applyCvmList(terminalCvmList);
		            }
	            }

	            // Terminal does not support onDevice so treat this like it is No CVM required
	            else
	            {
		            // For other cards below the limit, the two early cases leave the status flag
		            // for cardholder verification untouched, unlike the mobile branch.
		            if ( ! terminalProfile.isCardholderVerificationSupported() )
		            {
			            memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0000"));
		            }
		            else if ( null == terminalCvmList || terminalCvmList.getRules().isEmpty() )
		            {
			            memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			            memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0000"));
		            }
		            else
		            {
			            applyCvmList(terminalCvmList);
		            }
	            }
            }
        }

        catch(Exception ex)
        {
            // Failures that are not SoftPOSException, such as an invalid AID or missing limit
            // configuration, become READ_ERROR_13; a TRY_AGAIN thrown here or by applyCvmRule
            // passes through unchanged.
            if (ex instanceof SoftPOSException)
            {
                throw (SoftPOSException) ex;
            }
            else
            {
                throw new SoftPOSException(ApiReturnCodes.READ_ERROR_13, ex.getMessage());
            }
        }

		Log.debug(K_LOG_TAG, "end");
    }

	/*!
	 * \brief Performs Card Data Authentication and SDA or none.
	 */
	public void performOfflineDataAuthentication() throws SoftPOSException {
		// Chooses CDA when both the AIP and the terminal support it, otherwise SDA when bit 0x40
		// of AIP byte 1 is set and the terminal capabilities allow it, and otherwise records that
		// offline data authentication was not performed. The CDA branch only recovers and checks
		// the issuer and ICC keys here; processGenerateAcResponse checks the signature over the
		// transaction later.
		Log.debug(K_LOG_TAG, "start");

		try {
			final TransactionData memoryAllocated = SessionHolder.getSession();
			if (memoryAllocated.processingContext.isCdaSupported() && memoryAllocated.terminalState.isCdaSupported()) {
				try {
					// Each missing or empty key item sets CDA failed and ICC data missing; the
					// chain flags only the first missing item, and key recovery below is still
					// attempted.
					if (memoryAllocated.resolveValue(EMVTags.CA_PUBLIC_KEY_INDEX_CARD) == null || memoryAllocated.resolveValue(EMVTags.CA_PUBLIC_KEY_INDEX_CARD).length < 1) {
						memoryAllocated.terminalState.tvr.setCDAFailed(true);
						memoryAllocated.terminalState.tvr.setICCDataMissing(true);
					}

					else if (memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_CERT) == null || memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_CERT).length < 1) {
						memoryAllocated.terminalState.tvr.setCDAFailed(true);
						memoryAllocated.terminalState.tvr.setICCDataMissing(true);
					}

					else if (memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_EXP) == null || memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_EXP).length < 1) {
						memoryAllocated.terminalState.tvr.setCDAFailed(true);
						memoryAllocated.terminalState.tvr.setICCDataMissing(true);
					}

					else if (memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_CERT) == null || memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_CERT).length < 1) {
						memoryAllocated.terminalState.tvr.setCDAFailed(true);
						memoryAllocated.terminalState.tvr.setICCDataMissing(true);
					}

					else if (memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_EXP) == null || memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_EXP).length < 1) {
						memoryAllocated.terminalState.tvr.setCDAFailed(true);
						memoryAllocated.terminalState.tvr.setICCDataMissing(true);
					}

					byte[] fullAid = memoryAllocated.resolveValue(EMVTags.DEDICATED_FILE_NAME);
					if (fullAid == null) {
						throw new IllegalArgumentException("Argument 'aid' cannot be null");
					}
					if (fullAid.length < 5) {
						throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
					}
					if (fullAid.length > 16) {
						throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
					}
					byte[] rid = new byte[5];
					System.arraycopy(fullAid, 0, rid, 0, 5);
					int aidLength = fullAid.length - 5;
					System.arraycopy(fullAid, 5, new byte[aidLength], 0, aidLength);

					int verification = 0;
					// The CA key index is the 5-byte RID followed by the card's one-byte CA public
					// key index, 6 bytes in all; for RID bytes r0 to r4 and index byte k, it reads
					// r0 r1 r2 r3 r4 k.
					byte[] keyIndex = new byte[6];
					System.arraycopy(rid, 0, keyIndex, 0, 5);
					keyIndex[5] = memoryAllocated.resolveValue(EMVTags.CA_PUBLIC_KEY_INDEX_CARD)[0];
					// A negative result means recovery failed; -10 also marks ICC data missing,
					// and every negative value is turned into an exception so that the handler
					// below records the CDA failure.
					verification = memoryAllocated.decryptor.validateIssuerCertAndRecoverKey(keyIndex,
							memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_CERT),
							memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_REMAINDER),
							memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_EXP),
							this.caPublicKey
					);


					if (verification < 0) {
						if (verification == -10) {
							memoryAllocated.terminalState.tvr.setICCDataMissing(true);
						}
						throw new Exception("CDA Failed");
					}


					// The records read for offline authentication, plus the optional AIP, form the
					// static data; an empty result is passed as null rather than as a zero-length
					// array.
					byte[] sDaTagList = buildSdaData();
					if (sDaTagList.length < 1) {
						sDaTagList = null;
					}

					verification = memoryAllocated.decryptor.validateICCCertAndRecoverKey(
							memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_CERT),
							sDaTagList,
							memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_REMAINDER),
							memoryAllocated.resolveValue(EMVTags.ICC_PUBLIC_KEY_EXP)
					);

					if (verification < 0) {
						if (verification == -10) {
							memoryAllocated.terminalState.tvr.setICCDataMissing(true);
						}
						throw new Exception("CDA Failed");
					}
				} catch (Exception ex) {
					// Any failure in the key checks, including an AID error or a bad SDA tag list
					// from buildSdaData, sets CDA failed and is only logged, so the transaction
					// goes on.
					memoryAllocated.terminalState.tvr.setCDAFailed(true);
					Log.debug(K_LOG_TAG, ex);
				}

				// Authentication counts as performed whether the key checks passed or not; any
				// failure is carried in the TVR.
				memoryAllocated.terminalState.tvr.setOfflineDataAuthenticationWasNotPerformed(false);
				memoryAllocated.status.setOfflineDataAuthenticationPerformed(true);

			} else if ((memoryAllocated.processingContext.byte1 & 0x40) > 0) {
				// SDA support bit of the terminal capabilities
				boolean sdaSupported;
				try {
					// Any error while the terminal capabilities are read, such as a missing tag or
					// one shorter than 3 bytes, is treated as SDA not supported.
					sdaSupported = Util.isBitSet(SessionHolder.getSession().resolveValue(EMVTags.TERMINAL_CAPABILITIES)[2], 8);
				} catch (Exception ex) {
					sdaSupported = false;
				}

				if (sdaSupported && (!memoryAllocated.processingContext.isCdaSupported() || !memoryAllocated.terminalState.isCdaSupported())) {
					// performStaticDataAuth throws nothing outward; it records its own failure in
					// the TVR.
					performStaticDataAuth();
				} else {
					memoryAllocated.terminalState.tvr.setOfflineDataAuthenticationWasNotPerformed(true);
					memoryAllocated.status.setOfflineDataAuthenticationPerformed(false);
				}
			} else {
				// Neither CDA nor the AIP bit is present, so both the TVR and the status record
				// that no offline authentication happened.
				memoryAllocated.terminalState.tvr.setOfflineDataAuthenticationWasNotPerformed(true);
				memoryAllocated.status.setOfflineDataAuthenticationPerformed(false);
			}

		} catch (Exception ex) {
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			} else {
				// Only failures outside the inner CDA handler reach this point, for example a
				// missing AIP in the session, and they become READ_ERROR_12.
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_12, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
	}

	/*!
	 * \brief Terminal Risk Management.
	 */
	public void performTerminalRiskManagement() throws SoftPOSException
	{
		try
		{
			// Runs the floor-limit and exception-file checks, which set TVR bits, then sets bit 4
			// of the first status byte through Util.setBit to record that risk management ran.
			Log.debug(K_LOG_TAG, "start");
			final TransactionData memoryAllocated = SessionHolder.getSession();
			byte[] fullAid = memoryAllocated.resolveValue(EMVTags.DEDICATED_FILE_NAME);
			if (fullAid == null)
			{
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			if (fullAid.length < 5)
			{
				throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
			}
			if (fullAid.length > 16)
			{
				throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
			}
			byte[] rid = new byte[5];
			System.arraycopy(fullAid, 0, rid, 0, 5);
			int aidLength = fullAid.length - 5;
			byte[] aid = new byte[aidLength];
			System.arraycopy(fullAid, 5, aid, 0, aidLength);

			AidLevel aidLevel = (AidLevel) SessionHolder.getSession().aidMap.get(EmvResponseParser.toAidKey(Util.toHexString(rid) + Util.toHexString(aid)));
			String termFloor = aidLevel.getTermContactlessFloorLimit();
			// The floor limit is checked only when it is configured as exactly 12 characters;
			// otherwise no floor-limit bit is set.
			if( null != termFloor && termFloor.length() == 12)
			{
				byte termFloorNum[] = Util.encode( termFloor );
				EmvTerminalState terminalVerification = memoryAllocated.terminalState;
				byte[] amountAuthorised = SessionHolder.getSession().resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC);
				// A zero floor limit or an amount above it exceeds the floor limit
				if (Util.byteArrayToLong(termFloorNum, 0, 6) == 0L
						|| Util.byteArrayToLong(amountAuthorised, 0, 6) > Util.byteArrayToLong(termFloorNum, 0, 6))
				{
					// A zero floor limit flags every transaction, a zero amount included;
					// otherwise only an amount strictly above the limit is flagged, so an amount
					// equal to the limit passes.
					terminalVerification.tvr.setTransactionExceedsFloorLimit(true);
					memoryAllocated.terminalState.tvr.setTransactionExceedsFloorLimit(true);
				}
			}

		    ExceptionRec exceptionRecords[] = memoryAllocated.configRequest.getExceptionRec();

			// The exception file is consulted only while the session is active. Each record whose
			// PAN and PAN sequence number both match sets the same flag, so duplicate records have
			// no further effect.
			if(memoryAllocated.active)
            {
		        for (ExceptionRec rec : exceptionRecords) {
                    if (Arrays.equals(memoryAllocated.resolveValue(EMVTags.PAN), Util.encode(rec.getPan()))
						    && Arrays.equals(memoryAllocated.resolveValue(EMVTags.PAN_SEQUENCE_NUMBER), Util.encode(rec.getPanSeq()))) {
                        memoryAllocated.terminalState.tvr.setCardAppearsOnTerminalExceptionFile(true);
                    }
                }
            }

			memoryAllocated.status.firstByte = Util.setBit(memoryAllocated.status.firstByte, 4, true);
		}

		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException)
			{
				throw (SoftPOSException) ex;
			}
			else
			{
				// Missing AID configuration and other unexpected failures become READ_ERROR_14.
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_14, ex.getMessage());
			}
		}
		Log.debug(K_LOG_TAG, "end");
	}

	//SDA
	public void performStaticDataAuth()
	{
		// Verifies Signed Static Application Data: it recovers the issuer key, then the signed
		// data, checks its header, format, hash algorithm and trailer, and compares a SHA-1 over
		// the recovered fields plus the static record data with the recovered hash. No exception
		// leaves this method: every failure, an invalid AID included, sets SDA failed in the TVR,
		// and offline data authentication is recorded as performed afterwards.
		Log.debug(K_LOG_TAG, "start");
		final TransactionData memoryAllocated = SessionHolder.getSession();

		try {

			byte[] transactionDataRecoverd = null;

			// SDA selected is set before any check, so the TVR shows the attempt even when it
			// fails.
			memoryAllocated.terminalState.tvr.setSDASelected(true);
			// Missing items only set flags; processing goes on to key recovery, where the catch
			// turns the resulting failure into SDA failed.
			if (memoryAllocated.resolveValue(EMVTags.SIGNED_STATIC_APP_DATA) == null || memoryAllocated.resolveValue(EMVTags.SIGNED_STATIC_APP_DATA).length < 1) {
				memoryAllocated.terminalState.tvr.setSDAFailed(true);
				memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			}

			else if (memoryAllocated.resolveValue(EMVTags.CA_PUBLIC_KEY_INDEX_CARD) == null || memoryAllocated.resolveValue(EMVTags.CA_PUBLIC_KEY_INDEX_CARD).length < 1) {
				memoryAllocated.terminalState.tvr.setSDAFailed(true);
				memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			}

			else if (memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_CERT) == null || memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_CERT).length < 1) {
				memoryAllocated.terminalState.tvr.setSDAFailed(true);
				memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			}

			else if (memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_EXP) == null || memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_EXP).length < 1) {
				memoryAllocated.terminalState.tvr.setSDAFailed(true);
				memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			}

			else if (memoryAllocated.resolveValue(EMVTags.SDA_TAG_LIST) != null && memoryAllocated.resolveValue(EMVTags.SDA_TAG_LIST).length < 1) {
				// An SDA tag list that is present but empty is treated like a missing item; an
				// absent list is allowed.
				memoryAllocated.terminalState.tvr.setSDAFailed(true);
				memoryAllocated.terminalState.tvr.setICCDataMissing(true);
			}

			byte[] fullAid = memoryAllocated.resolveValue(EMVTags.DEDICATED_FILE_NAME);
			if (fullAid == null) {
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			if (fullAid.length < 5) {
				throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
			}
			if (fullAid.length > 16) {
				throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
			}
			byte[] rid = new byte[5];
			System.arraycopy(fullAid, 0, rid, 0, 5);
			int aidLength = fullAid.length - 5;
			System.arraycopy(fullAid, 5, new byte[aidLength], 0, aidLength);

			int verificationResult = 0;
			byte[] keyIndex = new byte[6];
			System.arraycopy(rid, 0, keyIndex, 0, 5);
			keyIndex[5] = memoryAllocated.resolveValue(EMVTags.CA_PUBLIC_KEY_INDEX_CARD)[0];
			verificationResult = memoryAllocated.decryptor.validateIssuerCertAndRecoverKey(keyIndex,
					memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_CERT),
					memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_REMAINDER),
					memoryAllocated.resolveValue(EMVTags.ISSUER_PUBLIC_KEY_EXP),
					this.caPublicKey
			);

			if (verificationResult < 0) {
				if (verificationResult == -10) {
					memoryAllocated.terminalState.tvr.setICCDataMissing(true);
				}
				throw new Exception("Error while recovering Issuer Key: SDA Failed");
			}

			// The recovered data is written into a 300-byte buffer, and the returned count is its
			// length; a negative count stops SDA.
			transactionDataRecoverd = new byte[300];
			verificationResult = memoryAllocated.decryptor.recoverTransactionSignature(memoryAllocated.resolveValue(EMVTags.SIGNED_STATIC_APP_DATA),
					transactionDataRecoverd
			);
			if (verificationResult < 0) {
				throw new Exception("Error while recovering Validatin Singed Static Application Data: SDA Failed");
			}
			// The recovered bytes are read in this order: header 0x6a, format 0x03, hash indicator
			// 0x01, a 2-byte data authentication code, padding, a 20-byte hash and trailer 0xbc.
			ByteArrayInputStream recoveredDataStream = new ByteArrayInputStream(Arrays.copyOf(transactionDataRecoverd, verificationResult));
			Log.debug(K_LOG_TAG, "Recovered SSAD " + Util.toHexString(java.util.Arrays.copyOf(transactionDataRecoverd, verificationResult)));
			if (recoveredDataStream.read() != 0x6a) {
				throw new Exception("Header != 0x6a");
			}
			byte format = (byte) recoveredDataStream.read();
			if (format != 0x03) {
				throw new Exception("Signed Static Application Data format != 0x03");
			}
			byte hashAlgorithm = (byte) recoveredDataStream.read();
			if (hashAlgorithm != 0x01) {
				throw new Exception("Hash algorithm Indicator is not SHA-1");
			}

			byte[] dataAuthenticationCode = new byte[2];
			recoveredDataStream.read(dataAuthenticationCode);
			// Padding is everything left after the first five bytes except the 21 bytes of hash
			// and trailer; for 128 recovered bytes, that is 128 - 5 - 21 = 102 bytes.
			byte[] paddingByte = new byte[recoveredDataStream.available() - (20 + 1)];
			recoveredDataStream.read(paddingByte, 0, paddingByte.length);

			// hash
			byte[] recoveredHash = new byte[20];
			recoveredDataStream.read(recoveredHash, 0, 20);


			// The hash input is the recovered fields without header, hash and trailer, followed by
			// the same static data that buildSdaData gives CDA.
			ByteArrayOutputStream dataForHash = new ByteArrayOutputStream();
			dataForHash.write(format);
			dataForHash.write(hashAlgorithm);
			dataForHash.write(dataAuthenticationCode);
			dataForHash.write(paddingByte);
			dataForHash.write(buildSdaData());

			byte[] hash;
			try {
				// keeps the NoSuchAlgorithmException handler valid
				if (false) {
					throw (NoSuchAlgorithmException) null;
				}
				hash = Util.calculateSHA1(dataForHash.toByteArray());
			} catch (NoSuchAlgorithmException e) {
				throw new Exception("SHA-1 hash algorithm not available", e);
			}

			// The hash is compared before the trailer is read; a mismatch in either ends in SDA
			// failed.
			if (!Arrays.equals(hash, recoveredHash)) {
				throw new Exception("Hash is not valid");
			}

			if (recoveredDataStream.read() != 0xbc) {
				throw new Exception("Trailer != 0xbc");
			}
			// The data authentication code is stored only after every check has passed.
			memoryAllocated.putTag(EMVTags.DATA_AUTHENTICATION_CODE, dataAuthenticationCode);

		} catch (Exception e) {
			memoryAllocated.terminalState.tvr.setSDAFailed(true);
			Log.debug(K_LOG_TAG, e);
		}

		// These two lines run after success and failure alike.
		memoryAllocated.terminalState.tvr.setOfflineDataAuthenticationWasNotPerformed(false);
		memoryAllocated.status.setOfflineDataAuthenticationPerformed(true);

		Log.debug(K_LOG_TAG, "end");
	}

	/*!
	 * \brief Checks restrictions on Application and Transaction terminals data.
	 */
	public void checkAppRestrictions() throws SoftPOSException
	{
		// Compares card and terminal data that restrict use of the application (version, usage
		// control, effective and expiry dates) and sets the matching TVR bits. It refuses to run
		// until processGpoResponse has set resultFlag and readNextRecord has set cvmDone after the
		// last record, reporting READ_ERROR_03 or READ_ERROR_04 otherwise.
		Log.debug(K_LOG_TAG, "start");

		try
		{
			final TransactionData memoryAllocated = SessionHolder.getSession();
			if ( !memoryAllocated.resultFlag )
			{
				throw new SoftPOSException( ApiReturnCodes.READ_ERROR_03, Util.prettyPrintHexNoWrap( memoryAllocated.resolveValue( EMVTags.DEDICATED_FILE_NAME )));
			}
			if( ! memoryAllocated.cvmDone )
			{
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_04);
			}
			byte[] fullAid = memoryAllocated.resolveValue(EMVTags.DEDICATED_FILE_NAME);
			if (fullAid == null)
			{
				throw new IllegalArgumentException("Argument 'aid' cannot be null");
			}
			if (fullAid.length < 5)
			{
				throw new IllegalArgumentException("AID length < 5. Length=" + fullAid.length);
			}
			if (fullAid.length > 16)
			{
				throw new IllegalArgumentException("AID length > 16. Length=" + fullAid.length);
			}
			byte[] rid = new byte[5];
			System.arraycopy(fullAid, 0, rid, 0, 5);
			int aidLength = fullAid.length - 5;
			byte[] aid = new byte[aidLength];
			System.arraycopy(fullAid, 5, aid, 0, aidLength);

			AidLevel aidLevel = (AidLevel) SessionHolder.getSession().aidMap.get(EmvResponseParser.toAidKey(Util.toHexString(rid) + Util.toHexString(aid)));
			// The configured version string is encoded to bytes holding one, two or three 2-byte
			// versions; a length of 2, 4 or 6 bytes selects the check below, and any other length
			// skips the version comparison.
			byte[] appVersionNumber = Util.encode( aidLevel.getAppVersionNum() );

			memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_TERMINAL);

			if (appVersionNumber.length == 2)
			{
				// A card without a version number never triggers the mismatch flag.
				if (memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD) != null && !Arrays.equals(memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD), appVersionNumber))
				{
					memoryAllocated.terminalState.tvr.setICCAndTerminalHaveDifferentApplicationVersions(true);
				}
			}

			else if (appVersionNumber.length == 4)
			{
				if (memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD) != null)
				{
					// With two configured versions, the card must match either one; for configured
					// bytes 00 01 00 02, a card version of 00 02 matches the second pair and
					// passes, while 00 03 sets the flag.
					if(!Arrays.equals(memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD), Arrays.copyOfRange(appVersionNumber, 0, 2))
							&& !Arrays.equals(memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD), Arrays.copyOfRange(appVersionNumber, 2, 4)))
					{
						memoryAllocated.terminalState.tvr.setICCAndTerminalHaveDifferentApplicationVersions(true);
					}
				}
			}

			else if (appVersionNumber.length == 6)
			{
				// Three versions are split in the same 2-byte steps, and the card version must
				// equal one of them.
				byte[] appVer1 = Arrays.copyOfRange(appVersionNumber, 0, 2);
				byte[] appVer2 = Arrays.copyOfRange(appVersionNumber, 2, 4);
				byte[] appVer3 = Arrays.copyOfRange(appVersionNumber, 4, 6);

				if (memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD) != null)
				{
					if(!Arrays.equals(memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD), appVer1)
							&& !Arrays.equals(memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD), appVer2)
							&& !Arrays.equals(memoryAllocated.resolveValue(EMVTags.APP_VERSION_NUMBER_CARD), appVer3))
					{
						memoryAllocated.terminalState.tvr.setICCAndTerminalHaveDifferentApplicationVersions(true);
					}
				}
			}

			//check appUse
			SessionHolder.getSession().resolveValue(EMVTags.TERMINAL_TYPE);

			// Usage control is checked only when the card supplied it.
			if( memoryAllocated.hasTag(EMVTags.APP_USAGE_CONTROL) )
			{
				byte[] appUse = memoryAllocated.resolveValue(EMVTags.APP_USAGE_CONTROL);
				ApplicationUsageControl appUsageCtrl = new ApplicationUsageControl(appUse);
				byte[] transactionType = SessionHolder.getSession().resolveValue(EMVTags.TRANSACTION_TYPE);
				// A clear bit 0x01 in the first byte flags the service as not allowed, whatever
				// the transaction type and country.
				if ((appUsageCtrl.firstByte & 0x01) <= 0)
				{
					memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
				}

				byte[] terminalCountryCode = null;
				byte[] appIssuerCountry = memoryAllocated.resolveValue(EMVTags.ISSUER_COUNTRY_CODE);
				terminalCountryCode = SessionHolder.getSession().resolveValue(EMVTags.TERMINAL_COUNTRY_CODE);
				// Without an issuer country, only the check above applies; with one, comparing it
				// to the terminal country decides between the domestic and the international
				// rules.
				if(appIssuerCountry != null)
				{
					if(Arrays.equals(terminalCountryCode, appIssuerCountry))
					{
						// Domestic rules, by the first byte of the transaction type: 0x00 needs
						// bit 0x20 or 0x08 in the first usage byte, 0x01 and any unlisted type are
						// always flagged, and 0x20 needs bit 0x80 of the second byte.
						switch(transactionType[0])
						{
							case 0x00:
								if((appUsageCtrl.firstByte & 0x20) <= 0
										&& (appUsageCtrl.firstByte & 0x08) <= 0)
								{
									memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
								}
								break;
							case 0x01:
								memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
								break;
							case 0x20:
								if((appUsageCtrl.secondByte & 0x80) <= 0)
								{
									memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
								}
								break;
							default:
								memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
						
						}
					}
					else
					{
						// International rules: 0x00 needs isValidForInternationalGoods or bit 0x04
						// of the first byte, 0x20 needs bit 0x40 of the second byte, and 0x01 and
						// unlisted types are always flagged.
						switch(transactionType[0])
						{
							case 0x00:
								if(!appUsageCtrl.isValidForInternationalGoods() && (appUsageCtrl.firstByte & 0x04) <= 0)
								{
									memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
								}
								break;
							case 0x01:
								memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
								break;
							case 0x20:
								if((appUsageCtrl.secondByte & 0x40) <= 0)
								{
									memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
								}
								break;
							default:
								memoryAllocated.terminalState.tvr.setRequestedServiceNotAllowedForCardProduct(true);
						
						}
					}
					
				}
			}
		

			// When the session holds no transaction date, today's date is generated and stored, so
			// later steps and getTransactionDataHex see it too.
			byte[] appDate = SessionHolder.getSession().resolveValue(EMVTags.TRANSACTION_DATE);
			if (appDate == null)
			{
				appDate = Util.getCurrentDateAsNumericEncodedByteArray();
				memoryAllocated.putTag(EMVTags.TRANSACTION_DATE, appDate);
			}

			// Every failure inside this block, the length errors thrown below included, is
			// rewrapped as READ_ERROR_05 with the original as its cause.
			try
			{
				Date date = Util.getDate(appDate);

				Tag app_effective_date_tag = EMVTags.APP_EFFECTIVE_DATE;
				if(memoryAllocated.resolveValue(app_effective_date_tag) != null)
				{
					// Dates must be 3 bytes long; a transaction date strictly before the effective
					// date sets not yet effective.
					if(memoryAllocated.resolveValue(app_effective_date_tag).length == 3)
					{
						if(date.before(Util.getDate(memoryAllocated.resolveValue(app_effective_date_tag))))
						{
							memoryAllocated.terminalState.tvr.setApplicationNotYetEffective(true);
						}
					}
					else
					{
						throw new SoftPOSException(ApiReturnCodes.READ_ERROR_05, " Effective date length is not 3 bytes");
					}
				}

				Tag app_expiration_date_tag = EMVTags.APP_EXPIRATION_DATE;
				if(memoryAllocated.resolveValue(app_expiration_date_tag) != null)
				{
					if(memoryAllocated.resolveValue(app_expiration_date_tag).length == 3)
					{
						// Only a date strictly after expiry sets expired, so a transaction on the
						// expiry date itself passes.
						if(date.after(Util.getDate(memoryAllocated.resolveValue(app_expiration_date_tag))))
						{
							memoryAllocated.terminalState.tvr.setExpiredApplication(true);
						}
					}
					else
					{
						throw new SoftPOSException(ApiReturnCodes.READ_ERROR_05, " Expiry date length is not 3 bytes");
					}
				}


			}

			catch (Exception ex)
			{
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_05, ex);
			}
		}

		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				// Other failures, such as missing AID configuration, become READ_ERROR_10.
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_10, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
	}

	/*!
	 * \brief Builds the READ RECORD command for the next record of the file locator that has not been read yet.
	 * \return a byte array with the READ RECORD command or null when all records are read.
	 */
	public byte[] readNextRecord() throws SoftPOSException
	{
		// Walks the AFL entries in order and, within each, the records from firstRecord to
		// lastRecord inclusive, building the READ RECORD command for each and returning the first
		// whose key is not yet flagged in the session. When every record is flagged, it sets
		// cvmDone, which checkAppRestrictions requires, and returns null.
		Log.debug(K_LOG_TAG, "start");
		byte[] r = null;

		try
		{
			for(AflEntry afData : Collections.unmodifiableList( SessionHolder.getSession().outcome.records ))
			{
				for(int recNumber = afData.firstRecord; recNumber <= afData.lastRecord; recNumber += 1)
				{
					r = ApduCommands.readRecord(recNumber, afData.sfi.value).toBytes();
					// The key packs bytes 2 and 3 of the command, its P1 and P2, into 16 bits; for
					// example, bytes 0x01 and 0x0C give 0x010C. processReadRecordResponse builds
					// the same key and flags it, which is what moves this loop on.
					int recordKey = ((r[2] << 8) & 0xff00)
							| (r[3] & 0x00ff);

					if(! SessionHolder.getSession().isFlagSet( recordKey ) )
					{
						// Nothing is flagged here, so calling again before a response is processed
						// returns the same command.
						return r;
					}
				}
			}
			//All records are read: mark completion.
			final TransactionData memoryAllocated = SessionHolder.getSession();
			Log.debug(K_LOG_TAG, "start");
			// Set only once the whole AFL has been read, which includes an AFL that lists no
			// records.
			memoryAllocated.cvmDone = true;
			Log.debug(K_LOG_TAG, "start");
		}

		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_09, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
		// Null tells the caller that the read phase is over.
		return null;
	}

	public boolean isOnlinePinEntered() { return onlinePinEntered; }
	public boolean isSignatureRequested() { return signatureRequested; }


	/**
	 * Ends CVM processing with a result. On success, the rule's code and condition are written
	 * with a third byte of 0x01 into the current results array, and a false tryNextRule also flags
	 * an unrecognised CVM; on failure, the results become 3F0001. Either way the TVR marks
	 * verification not successful and the status marks verification performed, and applyCvmList
	 * calls this only with success false.
	 */
	public final void setCvmResult(final CvmCondition condition, boolean success, boolean tryNextRule)
	{
		Log.debug( K_LOG_TAG, "start" );
		final TransactionData memoryAllocated = SessionHolder.getSession();
		byte[] memoryAddress = memoryAllocated.terminalState.cvmResults.getBytes();

		if(success) {
			memoryAddress[0] = condition.cvmCode;
			memoryAddress[1] = condition.conditionCode;
			memoryAddress[2] = 0x01;
			if(!tryNextRule) {
				memoryAllocated.terminalState.tvr.setUnrecognisedCVM(true);
			}
		}

		else
		{
			memoryAddress = Util.encode("3F0001");
		}
		memoryAllocated.terminalState.tvr.setCardholderVerificationWasNotSuccessful(true);

		memoryAllocated.status.setCardholderVerificationPerformed(true);
		memoryAllocated.terminalState.cvmResults.setCVMResults(memoryAddress);
		Log.debug(K_LOG_TAG, "end");
	}


	/**
	 * Parses the GENERATE AC reply, stores its data in the session, and turns the cryptogram
	 * information into an outcome: RETRY for a first 0x6984 from an ExpressPay mobile card,
	 * OFFLINE_DECLINE when the top two CID bits are 00 or 01 or a requested CDA check fails, and
	 * CARD_READ_OK otherwise. It relies on cdaRequested from getOfflineDecision and, for CDA, on
	 * the cachedData from buildGenerateAc and the extraData in the session.
	 */
	public OutCome processGenerateAcResponse(final ResponseApdu gacRespApdu) throws SoftPOSException
	{
		Log.debug(K_LOG_TAG, "start");
		final TransactionData memoryAllocated = SessionHolder.getSession();

		// 0x6984 with on-device CVM: the card asks for another tap
		if(memoryAllocated.processingContext.isExpressPayMobile() && gacRespApdu.getStatusWord() == 0x6984)
		{
			// statusFlag marks a retried attempt, so a second 0x6984 on a retry is an error rather
			// than another RETRY.
			if( SessionHolder.getSession().statusFlag )
			{
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_01);
			}

			else
			{
				return OutCome.RETRY;
			}
		}

		//if return code not ok so nothing to do
		if(gacRespApdu.getStatusWord() != 0x9000)
		{
			// Any status word other than 0x9000 ends the transaction, with the raw response in the
			// message.
			throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_00, Util.prettyPrintHex(gacRespApdu.getBytes()));
		}

		StatusInfo statusInfo = SessionHolder.getSession().status;
		// Bit 6 of the first status byte is set as soon as a 0x9000 reply arrives, before any
		// parsing.
		statusInfo.firstByte = Util.setBit(statusInfo.firstByte, 6, true);

		boolean mandatoryDataPresent = false;
		boolean cdaOnTc = false;
		byte[] transactionData;

		// The CDA decision is copied once, so every check below uses the same value.
		cdaOnTc = cdaRequested;
		List<Tag> storedTags = EmvResponseParser.requiredTags;
		Log.debug(K_LOG_TAG, "start");

		try
		{
			Tlv responseTlv = TlvParser.parse(gacRespApdu.getBytes());
			ByteArrayInputStream responseData = responseTlv.valueStream();
			// A value shorter than 2 bytes is rejected before the template is looked at.
			if (responseData.available() < 2)
			{
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_02);
			}
			// With CDA requested, template 1 is refused, which also guarantees that the CDA path
			// builds transactionData from template 2.
			if (cdaOnTc && !responseTlv.tag.equals(EMVTags.RESPONSE_MESSAGE_TEMPLATE_2))
			{
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_04, "Format 2 is required when CDA requested");
			}

			if (responseTlv.tag.equals(EMVTags.RESPONSE_MESSAGE_TEMPLATE_1))
			{
				EmvResponseParser.validateChecksum(gacRespApdu.getData(), true);
				try
				{
					// Template 1 layout is CID (1 byte), transaction counter (2), cryptogram (8)
					// and issuer data length (1), then the issuer data, so at least 12 bytes are
					// needed.
					int available = responseData.available();
					if (available < 12)
					{
						throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_03);
					}
					SessionHolder.getSession().putTag(EMVTags.CRYPTOGRAM_INFORMATION_DATA, new byte[]{(byte) responseData.read()});
					byte[] transactionCounter = new byte[2];
					responseData.read(transactionCounter);
					SessionHolder.getSession().putTag(EMVTags.APP_TRANSACTION_COUNTER, transactionCounter);
					byte[] cryptogram = new byte[8];
					responseData.read(cryptogram);
					SessionHolder.getSession().putTag(EMVTags.APP_CRYPTOGRAM, cryptogram);
					byte[] issuerDataLengthByte = new byte[1];
					responseData.read(issuerDataLengthByte);
					byte issuerDataLength = issuerDataLengthByte[0];
					// The length byte must account exactly for the rest and not exceed 32; for
					// example, a length of 18 requires 30 value bytes. A length byte of 0x80 or
					// more reads as negative, never equals available - 12, and is rejected.
					if (available != issuerDataLength + 12 || issuerDataLength > 32)
					{
						throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_03);
					}
					byte[] issuerData = new byte[issuerDataLength];
					responseData.read(issuerData);
					// Issuer Application Data is kept with its length byte in front
					byte[] issuerApplicationData = new byte[issuerDataLength + 1];
					issuerApplicationData[0] = issuerDataLengthByte[0];
					System.arraycopy(issuerData, 0, issuerApplicationData, 1, issuerDataLengthByte[0]);
					SessionHolder.getSession().putTag(EMVTags.ISSUER_APPLICATION_DATA, issuerApplicationData);
					// Template 1 carries no TLVs to hash, so transactionData stays null.
					transactionData = null;
				}
				catch (Exception e)
				{
					throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_03, e);
				}
			}
			else
			{
				if (!responseTlv.tag.equals(EMVTags.RESPONSE_MESSAGE_TEMPLATE_2))
				{
					throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_04);
				}
				EmvResponseParser.validateChecksum(gacRespApdu.getData(), true);
				ByteArrayOutputStream byteAOS = new ByteArrayOutputStream();
				// Each TLV of template 2 is stored in the session under its own tag; reading stops
				// when fewer than 2 bytes remain, so a single trailing byte is ignored.
				while (responseData.available() >= 2)
				{
					Tlv dataTlv = TlvParser.readNext(responseData);
					SessionHolder.getSession().putTag(dataTlv.tag, dataTlv.value);
					try
					{
						// Everything but the Signed Dynamic Application Data goes into the transaction data hash
						if (!dataTlv.tag.equals(EMVTags.SIGNED_DYNAMIC_APPLICATION_DATA))
						{
							byteAOS.write(dataTlv.getEncoded());
						}
					}
					catch (IOException e)
					{
						throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_04);
					}
				}
				// transactionData holds the encoded TLVs in response order, without the signed
				// dynamic data, for the transaction data hash.
				transactionData = byteAOS.toByteArray();
			}

			// The transaction counter and the CID must be present; the cryptogram is required only
			// without CDA, since with CDA it comes from the signed dynamic data and is stored
			// after verification. Presence is checked across the whole session, not only in this
			// response.
			mandatoryDataPresent = SessionHolder.getSession().hasTag(EMVTags.APP_TRANSACTION_COUNTER)
					&& (cdaOnTc || SessionHolder.getSession().hasTag(EMVTags.APP_CRYPTOGRAM))
					&& SessionHolder.getSession().hasTag(EMVTags.CRYPTOGRAM_INFORMATION_DATA);
			if (!mandatoryDataPresent)
			{
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_08, "Mandatory tags are missing from response");
			}
		}
		catch (Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_08, ex.getMessage());
			}
		}
		Log.debug(K_LOG_TAG, "end");

		// The CID bits are its top two bits: 0xC0 is rejected, 0x00 and 0x40 lead to
		// OFFLINE_DECLINE below, and 0x80 continues, so CID 0x80 with CDA runs the signature
		// check.
		byte cryptogramInfo = memoryAllocated.resolveValue(EMVTags.CRYPTOGRAM_INFORMATION_DATA)[0];
		int valueCidBits = cryptogramInfo & 0xC0;
		if( valueCidBits == 0xC0)
		{
			throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_08," Incorrect CID value");
		}

		else if ( cdaRequested && valueCidBits != 0x00 )
		{
			// With CDA requested and CID bits other than 0x00, the signed dynamic data must be
			// present and non-empty; otherwise GENAC_ERROR_05 is thrown before the check block.
			if(!memoryAllocated.hasTag(EMVTags.SIGNED_DYNAMIC_APPLICATION_DATA)
				|| memoryAllocated.resolveValue(EMVTags.SIGNED_DYNAMIC_APPLICATION_DATA) == null
				|| memoryAllocated.resolveValue(EMVTags.SIGNED_DYNAMIC_APPLICATION_DATA).length < 1)
			{
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_05, "Missing mandatory tags for CDA");
			}
		}

		try
		{
			if(cdaOnTc)
			{
				if(valueCidBits == 0x00 || valueCidBits == 0x40)
				{
		    		return OutCome.OFFLINE_DECLINE;
				}

				else
				{
					byte dataRecovered[] = new byte[300];
					// Recovery writes into a 300-byte buffer and returns the recovered length, or
					// a negative value on failure.
					int verificationRec = memoryAllocated.decryptor.recoverTransactionSignature(
							memoryAllocated.resolveValue(EMVTags.SIGNED_DYNAMIC_APPLICATION_DATA), dataRecovered
					);

					// Cleared before the outcome is known, so a failed recovery still shows that
					// authentication was attempted.
					memoryAllocated.terminalState.tvr.setOfflineDataAuthenticationWasNotPerformed(false);

					if(verificationRec < 0)
					{
						memoryAllocated.terminalState.tvr.setCDAFailed(true);
						memoryAllocated.status.setOfflineDataAuthenticationPerformed(true);
						return OutCome.OFFLINE_DECLINE;
					}

					// Recovered layout is header 0x6a, format 0x05, hash indicator 0x01, one
					// length byte L, L bytes of ICC dynamic data, padding, a 20-byte hash and
					// trailer 0xbc.
					ByteArrayInputStream recoveredDataStream = new ByteArrayInputStream(java.util.Arrays.copyOf(dataRecovered, verificationRec));
					Log.debug(K_LOG_TAG, "Recovered Data " + Util.toHexString(java.util.Arrays.copyOf(dataRecovered, verificationRec)));
					byte header = (byte)recoveredDataStream.read();
					if(header != 0x6a)
					{
						throw new Exception("Singed Dynamic Application Data Header != 0x6a");
					}

					byte format = (byte) recoveredDataStream.read();
					if(format != 0x05)
					{
						throw new Exception("Singed Dynamic Application Data Format != 0x05");
					}

					byte hashAlgorithm = (byte) recoveredDataStream.read();
					if(hashAlgorithm != 0x01)
					{
						throw new Exception("Hash algorithm Indicator is not SHA-1");
					}

					byte ICCDynamicDataLength = (byte) recoveredDataStream.read();

					byte[] iccDynamicData = new byte[ICCDynamicDataLength];
					recoveredDataStream.read(iccDynamicData);

					// The ICC dynamic data holds a length that must be 8, the 8-byte dynamic
					// number, the CID, the 8-byte cryptogram and a 20-byte transaction data hash,
					// 38 bytes in all.
					ByteArrayInputStream iccDynamicDataByteStream = new ByteArrayInputStream(iccDynamicData);

					byte IccDynamicNumberLength = (byte) iccDynamicDataByteStream.read();
					if(IccDynamicNumberLength != 0x08)
					{
						throw new Exception("ICC Dynamic Number Length must be 8 bytes");
					}

					byte iccDynamicNumber[] = new byte[IccDynamicNumberLength];
					byte appCryptogram[] = new byte[8]; //fix length
					byte iccHash[] = new byte[20];	//fix length of 20 bytes

					iccDynamicDataByteStream.read(iccDynamicNumber);

					byte cid = (byte)iccDynamicDataByteStream.read();
					// The CID inside the signature must equal the CID from the response.
					if(cid != cryptogramInfo)
					{
						throw new Exception("CID Received from response is different than retrieved from Signed Dynamic Application Data");
					}

					iccDynamicDataByteStream.read(appCryptogram);
					iccDynamicDataByteStream.read(iccHash);

					iccDynamicDataByteStream.close();


					// Padding is what remains apart from the hash and the trailer; for 128
					// recovered bytes and L equal to 38, it is 128 - 4 - 38 - 21 = 65 bytes.
					byte[] paddingByte = new byte[recoveredDataStream.available() - (20 + 1)]; //Hash Length + Trailer Length
					recoveredDataStream.read(paddingByte, 0, paddingByte.length);

					byte[] recoveredHash = new byte[20];
					recoveredDataStream.read(recoveredHash, 0, 20);

					// The signed hash covers the format, hash indicator, L, the dynamic data and
					// the padding, followed by the session's unpredictable number.
					ByteArrayOutputStream dataForHash = new ByteArrayOutputStream();
					byte[] unpredictableNumber = memoryAllocated.resolveValue(EMVTags.UNPREDICTABLE_NUMBER);

					dataForHash.write(format);
					dataForHash.write(hashAlgorithm);
					dataForHash.write(ICCDynamicDataLength);
					dataForHash.write(iccDynamicData);
					dataForHash.write(paddingByte, 0, paddingByte.length);
					dataForHash.write(unpredictableNumber);


					byte[] hash;
					try
					{
						// keeps the NoSuchAlgorithmException handler valid
						if (false)
						{
							throw (NoSuchAlgorithmException) null;
						}
						hash = Util.calculateSHA1( dataForHash.toByteArray() );
					} catch (NoSuchAlgorithmException e) {
						throw new Exception("SHA-1 hash algorithm not available", e);
					}

					if( !Arrays.equals(hash, recoveredHash) )
					{
						throw new Exception("Hash is not valid, recovered hash: " + Util.toHexString(recoveredHash) + " calculated hash: " + Util.toHexString(hash));
					}

					//Transaction Data Hash Code
					ByteArrayOutputStream transactionDataForHash = new ByteArrayOutputStream();
					// The transaction data hash covers extraData when present, then the CDOL1 data
					// cached by buildGenerateAc, then the response TLVs other than the signed
					// dynamic data; it must equal the hash inside the ICC dynamic data.
					byte[] pdolData = memoryAllocated.extraData;
					if (pdolData != null)
					{
						transactionDataForHash.write(pdolData);
					}
					transactionDataForHash.write(memoryAllocated.cachedData);
					if (transactionData != null)
					{
						transactionDataForHash.write(transactionData);
					}
					else
					{
						throw new Exception("Transaction Data Hash Code is not valid");
					}

					byte[] hashData;
					try
					{
						// keeps the NoSuchAlgorithmException handler valid
						if (false)
						{
							throw (NoSuchAlgorithmException) null;
						}
						Log.debug(K_LOG_TAG, "Transaction Hash Data:: " + Util.toHexString(transactionDataForHash.toByteArray()));
						hashData = Util.calculateSHA1( transactionDataForHash.toByteArray() );
					} catch (NoSuchAlgorithmException e) {
						throw new Exception("SHA-1 hash algorithm not available", e);
					}
					if( !Arrays.equals(hashData, iccHash) )
					{
						throw new Exception("Transaction Data Hash Code is not valid, recovered hash: " + Util.toHexString(iccHash) + " calculated hash: " + Util.toHexString(hashData));
					}

					// The trailer is checked last, after both hashes.
					byte trailer = (byte)recoveredDataStream.read();
					if(trailer != (byte) 0xbc)
					{
						throw new Exception("Trailer != 0xbc");
					}
					// On success, the dynamic number and the cryptogram from the signature are
					// stored; this supplies the cryptogram that the mandatory check above did not
					// demand.
					memoryAllocated.status.setOfflineDataAuthenticationPerformed(true);
					memoryAllocated.putTag(EMVTags.ICC_DYNAMIC_NUMBER, iccDynamicNumber);
					memoryAllocated.putTag(EMVTags.APP_CRYPTOGRAM, appCryptogram);
				}
			}
			else
			{
				// Without CDA, only the CID decides: bits 0x00 or 0x40 decline offline.
				if(valueCidBits == 0x00 || valueCidBits == 0x40)
				{
		   		return OutCome.OFFLINE_DECLINE;
				}
			}
		}
		catch (Exception ex)
		{
			// Any failure in the CDA check is logged and becomes a CDA failure and OFFLINE_DECLINE
			// rather than an exception.
			Log.debug(K_LOG_TAG, ex);
			memoryAllocated.terminalState.tvr.setCDAFailed(true);
			memoryAllocated.status.setOfflineDataAuthenticationPerformed(true);
			return OutCome.OFFLINE_DECLINE;
		}

		Log.debug(K_LOG_TAG, "end");
		// Reached with CID bits 0x80, after a passed CDA check when one was requested.
		return OutCome.CARD_READ_OK;

	}

	/**
	 * Checks the GPO reply, then stores the AIP in processingContext and the parsed AFL in
	 * outcome, where the record loops read it. It sets resultFlag and returns the first READ
	 * RECORD command from readNextRecord, or null when the AFL lists no records.
	 */
	public byte[] processGpoResponse(final ResponseApdu gpoRespApdu) throws SoftPOSException
	{
		Log.debug(K_LOG_TAG, "start");

		try
		{
			final TransactionData memoryAllocated = SessionHolder.getSession();

			// Only status 0x9000 is accepted.
			if(gpoRespApdu.getStatusWord() != 0x9000)
			{
				throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_00);
			}

			EmvResponseParser.parseGpoResponse(gpoRespApdu);

			Tag afl = EMVTags.APPLICATION_FILE_LOCATOR;
			Tag aip = EMVTags.APPLICATION_INTERCHANGE_PROFILE;

			// Both the AIP and the AFL must be in the session after parsing; if either is missing,
			// the error is GPO_ERROR_05.
			if ( memoryAllocated.resolveValue(aip) == null || memoryAllocated.resolveValue(afl) == null )
			{
				throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_05);
			}

			// The AIP is built from its first two bytes; a shorter value fails and is reported as
			// GPO_ERROR_01.
			ApplicationInterchangeProfile tp = new ApplicationInterchangeProfile(memoryAllocated.resolveValue(aip)[0], memoryAllocated.resolveValue(aip)[1]);

			SessionHolder.getSession().processingContext = tp;

			memoryAllocated.outcome = new ApplicationFileLocator(memoryAllocated.resolveValue(afl));

			// Rejected with GPO_ERROR_06 when bit 0x40 of enhanced capability byte 0 and bit 0x80
			// of AIP byte 2 are both clear, so either bit lets the transaction continue; the
			// capability array comes from getGpoResponse.
			if (0 == (enhancedCapabilities[0] & 0x40) && (tp.byte2 & 0x80) != 0x80)
			{
				throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_06);
			}

			if ( tp.isExpressPayMobile() )
			{
				byte[] mobileCvmResults;
				if (memoryAllocated.resolveValue(EMVTags.MOBILE_CVM_RESULTS) != null) {
					mobileCvmResults = memoryAllocated.resolveValue(EMVTags.MOBILE_CVM_RESULTS);

					// MOBILE_CVM_RESULTS
					if (mobileCvmResults[2] == 0x03) {
						// For ExpressPay mobile cards only, a third mobile CVM byte of 0x03 sets
						// PIN try limit exceeded in the TVR.
						memoryAllocated.terminalState.tvr.setPinTryLimitExceeded(true);
					}
				}
			}
			// Set last, so a GPO that failed any check above leaves checkAppRestrictions refusing
			// to run.
			memoryAllocated.resultFlag = true;
		}

		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_01, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
		// Called outside the try, so any failure keeps readNextRecord's READ_ERROR_09 code.
		return readNextRecord();
	}

	/*!
	 * \brief Builds the GENERATE AC command with the CDOL1 data.\n
	 * \param[in] outcome - the requested outcome, used as P1 of the command.
	 * \return A byte array with the GENERATE AC command.\n
	 */
	public byte[] buildGenerateAc(ApduCommands.Outcome outcome) throws SoftPOSException
	{
		// Builds the CDOL1 data from the terminal state and returns a GENERATE AC command with
		// class 0x80, instruction 0xAE, P1 taken from the requested outcome, P2 0 and an expected
		// length of 0x100.
		Log.debug(K_LOG_TAG, "start");
		byte[] dolResponse = null;
		CommandApdu command = null;

		try
		{
			DataObjectList cdol = new DataObjectList(DataObjectList.DolType.CDOL1, SessionHolder.getSession().resolveValue(EMVTags.CDOL1));
			dolResponse = SessionHolder.getSession().terminalState.buildDolData(cdol);
			// The CDOL1 data is cached in the session because processGenerateAcResponse puts it
			// into the CDA transaction data hash; building a new command replaces it.
			SessionHolder.getSession().cachedData = dolResponse;
			Log.debug(K_LOG_TAG, "end");
		}
		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_06, ex.getMessage());
			}
		}

		try
		{
			command = new CommandApdu((byte) 0x80, (byte) 0xAE, outcome.code, 0x00, dolResponse, 0x100);
		}
		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_06, ex.getMessage());
			}
		}

		return command.toBytes();
	}

	/*!
	 * \brief Applies a CVM rule and stores its CVM results.
	 * \param[in] condition - The CVM condition to be applied.
	 * \return true/false.
	 */
	public final boolean applyCvmRule(final CvmCondition condition) throws SoftPOSException
	{
		// Performs one CVM rule whose condition already held and writes its 3-byte CVM result
		// (code, condition, result byte) to the session. It returns true only when the rule counts
		// as applied, which lets applyCvmList stop. The case numbers are ordinals of
		// CvmCondition.CvmMethod, so reordering that enum changes which case runs.
		Log.debug(K_LOG_TAG, "start");
		boolean verify = false;
		final TransactionData memoryAllocated = SessionHolder.getSession();
		byte[] memoryAddress = new byte[3];
		memoryAddress[0] = condition.cvmCode;
		memoryAddress[1] = condition.conditionCode;

		switch (condition.method.ordinal())
		{
			// Ordinal 1 succeeds at once with result byte 0x02.
			case 1:
				verify= true;
				memoryAddress[2] = 0x02;
				break;
			case 2:
			case 3:
			{
				// Ordinals 2 and 3 use the mobile CVM results. A first byte of 0x01 with a third
				// byte of 0x02 succeeds with result 2, and any other present result whose third
				// byte is not 0x03 throws TRY_AGAIN on a first attempt. On a retry, when the
				// results are absent, or when the third byte is 0x03, the rule fails with result
				// 1.
				byte[] mobileCvmResults = memoryAllocated.resolveValue(EMVTags.MOBILE_CVM_RESULTS);
				if (mobileCvmResults != null && mobileCvmResults[2] != 0x03) {

					//Mobile CVM completed successfully
					if ((mobileCvmResults[0] == 0x01) && (mobileCvmResults[2] == 0x02)) {
						verify= true;
						memoryAddress[2] = 2;
						break;
					}

					//Not all device CVM capabilities have been exhausted (I.e. "Try Again" case)
					else if (mobileCvmResults[0] == 0x3F) {
						memoryAddress[2] = (byte) 1;
					}

					if (!SessionHolder.getSession().statusFlag) {
						throw new SoftPOSException(ApiReturnCodes.TRY_AGAIN);
					}
				}

				memoryAddress[2] = (byte)1;
				break;
			}
			// These ordinals are never applied; they fail with result byte 1.
			case 5:
			case 6:
			case 8:
			case 9:
			case 10:
				memoryAddress[2] = 1;
				break;
			case 4:
				// Online PIN succeeds only if the terminal supports it, which sets the TVR
				// online-PIN-entered bit, result byte 0 and onlinePinEntered; otherwise the result
				// byte is 1.
				verify = memoryAllocated.terminalState.isOnlinePinSupported();
				if (verify) {
					memoryAllocated.terminalState.tvr.setOnlinePINEntered(true);

					memoryAddress[2] = 0;
					onlinePinEntered = true;
					break;
				}

			else
				memoryAddress[2] = (byte)1;
				break;
			case 7:
				// Signature succeeds only if supported, setting result byte 0 and
				// signatureRequested; when it is unsupported, verify stays false and the result
				// byte keeps its initial 0.
				verify = memoryAllocated.terminalState.isSignatureSupported();
				if (verify) {
					memoryAddress[2] = (byte)0;
					signatureRequested = true;
				}
				break;
			// Unlisted ordinals, 0 included, return false with result byte 0.
			default:
				break;
			}

		// The result is written on both success and failure, replacing the 3F0001 that
		// applyCvmList set beforehand.
		memoryAllocated.terminalState.cvmResults.setCVMResults(memoryAddress);
		Log.debug(K_LOG_TAG, "end");
		return verify;
	}

	/*!
	 * \brief Builds the SDA data.
	 */
	@SneakyThrows
	public final byte[] buildSdaData()
	{
		// Concatenates the static data covered by offline authentication: the records marked as
		// involved in offline data authentication from AFL entries with a non-zero SDA record
		// count, then the two AIP bytes if the card sent an SDA tag list. @SneakyThrows lets the
		// SoftPOSException rethrown at the end leave without a throws clause.
		Log.debug(K_LOG_TAG, "start");
		byte[] signedData = null;

		ByteArrayOutputStream signedDataArr = new ByteArrayOutputStream();
		try
		{
			for ( final AflEntry afData : Collections.unmodifiableList( SessionHolder.getSession().outcome.records ))
			{
				//Determine if this record should be included in SDA
				if(afData.sdaRecordCount == 0)
				{
					// An AFL entry with an SDA record count of 0 contributes nothing.
					continue;
				}

				for (EmvRecord cachedFileData : Collections.unmodifiableCollection(afData.records.values()))
				{
					if ( !cachedFileData.involvedInOda )
					{
						continue;
					}

					byte[] raw = Arrays.copyOf( cachedFileData.data, cachedFileData.data.length );
					if( null == raw || raw.length < 2 )
					{
						// A record shorter than 2 bytes fails with READ_ERROR_01.
						throw new SoftPOSException( ApiReturnCodes.READ_ERROR_01, "File Raw Data was null or invalid length (less than 2): " +
								( (null == raw ) ? "null" : String.valueOf(raw.length)) );
					}

					// Each included record must start with byte 0x70; otherwise the error is
					// READ_ERROR_02.
					if( raw[0] != 0x70 )
					{
						throw new SoftPOSException( ApiReturnCodes.READ_ERROR_02, "Record is not TLV coded" );
					}

					// Records from SFIs outside 1 to 10 are appended whole, tag and length
					// included.
					if( afData.sfi.value < 1 || afData.sfi.value > 10 )
					{
						signedDataArr.write(raw, 0, raw.length);
					}
					else
					{
						// SFI 1 to 10: only the record template's value is signed
						Tlv contentTlv = TlvParser.readNext( new ByteArrayInputStream( raw ) );
						signedDataArr.write(contentTlv.value, 0, contentTlv.value.length);
					}
				}
			}

			if(SessionHolder.getSession().resolveValue(EMVTags.SDA_TAG_LIST) != null)
			{
				byte[] sdaTagListRaw = SessionHolder.getSession().resolveValue(EMVTags.SDA_TAG_LIST);
				List<Tag> sdaTagList = new ArrayList<>();
				ByteArrayInputStream tagListIs = new ByteArrayInputStream(sdaTagListRaw);
				// Every tag in the list is parsed; the list must hold exactly one tag, and it must
				// be the AIP, otherwise the error is READ_ERROR_06.
				while(tagListIs.available() > 0)
				{
					sdaTagList.add(EMVTags.getNotNull(TlvParser.readTag(tagListIs)));
				}
				if(sdaTagList.size() != 1 || ! sdaTagList.get(0).equals(EMVTags.APPLICATION_INTERCHANGE_PROFILE) )
				{
					throw new SoftPOSException( ApiReturnCodes.READ_ERROR_06, "Only ApplicationInterchangeProfile is allowed in the Static Data Authentication Tag List. List=" + sdaTagList );
				}

				List<Tag> tagList = Collections.unmodifiableList(sdaTagList);

				if( null != tagList && !tagList.isEmpty() )
				{
					if( tagList.size() > 1 || tagList.get(0) != EMVTags.APPLICATION_INTERCHANGE_PROFILE )
					{
						throw new SoftPOSException( ApiReturnCodes.READ_ERROR_06, "SDA Tag list must contain only the 'Application Interchange Profile' tag: " + tagList );
					}
					else
					{
						ApplicationInterchangeProfile terminalProf = SessionHolder.getSession().processingContext;
						// The AIP bytes come from processingContext, set by processGpoResponse,
						// not from the raw tag.
						signedDataArr.write(new byte[] {terminalProf.byte1, terminalProf.byte2 }, 0, 2);
					}
				}
			}

			Log.debug(K_LOG_TAG, "end");
			signedData = signedDataArr.toByteArray();
		}

		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				// Failures that are not SoftPOSException become READ_ERROR_11.
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_11, ex.getMessage());
			}
		}

		return signedData;
	}

	/*!
	 * \brief Check all the CVMs in the input list and choose the first that passes.
	 * \param[in] cvmListToApply - The CVM list to be checked.
	 */
	public final void applyCvmList(final CvmList cvmListToApply) throws SoftPOSException
	{
		// Makes two passes over the rules. The first keeps copies of the rules whose condition
		// holds, and stops at once with result byte 2 if a 'no CVM required' rule's condition
		// holds. The second applies the kept rules in order until one succeeds, one stops
		// processing or the list runs out, and thanks to the finally block, every path through it
		// marks cardholder verification performed.
		List<CvmCondition> filteredCvmList = new ArrayList<>();

		final CvmList applied = new CvmList( cvmListToApply.amounts );
		final TransactionData memoryAllocated = SessionHolder.getSession();

		//Step 1: keep the rules whose condition is satisfied.
		for(final CvmCondition c : cvmListToApply.getRules() )
		{
			// A satisfied no-CVM rule ends processing even when earlier rules were kept, and
			// leaves the TVR and status untouched.
			if(c.isNoCvmRequired() && buildGenerateAcCommand(c))
			{
				byte[] memoryAddress = new byte[]{ c.cvmCode, c.conditionCode, 2 };
				memoryAllocated.terminalState.cvmResults.setCVMResults(memoryAddress);
				return;
			}

			if ( buildGenerateAcCommand(c) )
			{
				filteredCvmList.add(new CvmCondition(c.cvmCode, c.conditionCode, c.amountX, c.amountY));
			}
		}

		applied.getRules().clear();
		for( final CvmCondition cd : filteredCvmList)
		{
			applied.getRules().add( cd );
		}

		// When no rule has a satisfied condition, verification is not successful, the results are
		// 3F0001, and verification still counts as performed.
		if( applied.getRules().size() == 0 )
		{
			memoryAllocated.terminalState.tvr.setCardholderVerificationWasNotSuccessful(true);
			memoryAllocated.terminalState.cvmResults.setCVMResults(Util.encode("3F0001"));
			memoryAllocated.status.setCardholderVerificationPerformed(true);
			return;
		}

		Log.debug(K_LOG_TAG, "start");
		//Step 2: apply the remaining rules in order until one succeeds or processing stops.
		final TransactionData verificationContext = SessionHolder.getSession();
		// 3F0001 is set first so that a run ending without a successful rule keeps that value
		// unless a rule writes its own.
		verificationContext.terminalState.cvmResults.setCVMResults( Util.encode("3F0001"));

		try
		{
			Iterator<CvmCondition> iterator = applied.getRules().iterator();
			CvmCondition condition = null;
			boolean tryNextRule = false;
			while (iterator.hasNext())
			{
				condition = iterator.next();

				buildGenerateAcCommand(condition);

				Log.debug(K_LOG_TAG, "start");
				// Ordinals 8 to 11 are treated as unrecognised: the TVR bit is set, and the rule
				// either stops processing or is skipped.
				switch (condition.method.ordinal())
				{
					case 8:
					case 9:
					case 10:
					case 11:
						verificationContext.terminalState.tvr.setUnrecognisedCVM(true);
						if (condition.stopOnFailure())
						{
							// This break leaves the switch, not the loop, so control reaches the
							// setCvmResult and return after the switch.
							break;
						}
						continue;
					default:
						Log.debug(K_LOG_TAG, "end");
						// Rules that the terminal cannot satisfy are not applied; PIN-type codes
						// also set the PIN-pad-not-present-or-not-working bit.
						if ( !verificationContext.terminalState.isSatisfied(condition))
						{
							// The mask 0x3F removes the top two bits of the code; for example,
							// code 0x42 becomes 0x02 and code 0x44 becomes 0x04, which sets the
							// PIN pad bit. Code 0x01 sets it only for cards that are not
							// ExpressPay mobile.
							int withoutCV = condition.cvmCode & 0x3F;
							if ((withoutCV == 0x04) || (withoutCV == 0x03) || (withoutCV == 0x05)
									|| condition.isOnlinePin() || ((condition.cvmCode & 0x3F) == 0x01 && !SessionHolder.getSession().processingContext.isExpressPayMobile()))
							{
								verificationContext.terminalState.tvr.setPinEntryRequiredAndPINPadNotPresentOrNotWorking(true);
							}

							if( condition.stopOnFailure() )
							{
								tryNextRule = true;
								break;
							}
						}

						else
						{
							//unable to apply
							if (condition.method == CvmCondition.CvmMethod.FAIL_PROCESSING)
							{
								// A satisfied FAIL_PROCESSING rule stops processing without
								// calling applyCvmRule.
								tryNextRule = true;
								break;
							}

							// Success returns without calling setCvmResult, which keeps the
							// results written by applyCvmRule; a TRY_AGAIN thrown there leaves
							// this method through the finally block.
							if (applyCvmRule(condition))
							{
								return;
							}

							if (condition.stopOnFailure())
							{
								tryNextRule = true;
								break;
							}
						}
						// A rule that failed without stopping moves on to the next, with
						// tryNextRule set.
						tryNextRule = true;
						continue;
				}
				// Reached only through a break: processing stopped on this rule, and a failed
				// result is recorded.
				setCvmResult(condition, false, tryNextRule);
				return;
			}
			// The list ran out, so the last rule tried is passed to setCvmResult with a failed
			// result.
			setCvmResult(condition, false, tryNextRule);
		}

		finally
		{
			verificationContext.status.setCardholderVerificationPerformed(true);
		}

		// Runs only after the list ran out, not after a break or a successful rule, since both of
		// those returned.
		verificationContext.terminalState.tvr.setCardholderVerificationWasNotSuccessful(true);

		Log.debug(K_LOG_TAG, "end");
	}

	/*!
	 * \brief Stores the data of a READ RECORD response for the first record that has not been read yet.
	 * \param[in] readRecordApdu - the APDU response to the Read Record command.
	 */
	public void processReadRecordResponse(final ResponseApdu readRecordApdu) throws SoftPOSException
	{
		// Assigns a READ RECORD reply to the first record not yet flagged, which is the one
		// readNextRecord returned, so the caller must pass each reply before asking for the next
		// command. It parses the reply into the session, stores it on its AFL entry with its SDA
		// marking, and flags its key.
		Log.debug(K_LOG_TAG, "start");

		try
		{
			final TransactionData memoryAllocated = SessionHolder.getSession();

			// Any status other than 0x9000 fails with READ_ERROR_00 and the status word in hex,
			// and no record is flagged.
			if( readRecordApdu.getStatusWord() != 0x9000 )
			{
				throw new SoftPOSException( ApiReturnCodes.READ_ERROR_00, "Error code = " + Integer.toHexString(readRecordApdu.getStatusWord()) );
			}

			for( final AflEntry afData : Collections.unmodifiableList( memoryAllocated.outcome.records ))
			{
				for( int recNumber = afData.firstRecord; recNumber <= afData.lastRecord; recNumber += 1 )
				{
					byte[] r = ApduCommands.readRecord(recNumber, afData.sfi.value).toBytes();
					int recordKey = ( (r[2] << 8) & 0xFF00  ) | ( (r[3] & 0x00FF) );
					if( ! memoryAllocated.isFlagSet( recordKey ) )
					{
						EmvResponseParser.parseAndEncryptRecords(readRecordApdu, memoryAllocated);

						//Determine if record is required for SDA processing.
						boolean readForSDA = ( (recNumber - afData.firstRecord) + 1) <= afData.sdaRecordCount;
						// A record counts for SDA when its position from firstRecord, counting
						// from 1, is within sdaRecordCount; with firstRecord 2 and a count of 2,
						// records 2 and 3 are included and record 4 is not.
						afData.putRecord(recNumber,
								new EmvRecord(readRecordApdu.getBytes(), recNumber, readForSDA) );

						// Flagging the key is what makes readNextRecord move on to the next
						// record.
						memoryAllocated.flags.put( recordKey, true );

						// Only one record is stored per reply; if every record is already flagged,
						// the reply is ignored.
						return;
					}
				}
			}
		}

		catch(Exception ex)
		{
			if (ex instanceof SoftPOSException) {
				throw (SoftPOSException) ex;
			}
			else {
				// Parsing failures that are not SoftPOSException become READ_ERROR_01.
				throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, ex.getMessage());
			}
		}

		Log.debug(K_LOG_TAG, "end");
	}

	/*!
	 * \brief Retrieve the transaction data as one single String. It is transformed to HEX when retrieved.
	 * \return String with the complete APP data.
	 */
	public String getTransactionDataHex()
	{
		// Concatenates the hex of fourteen tag values in a fixed order, with no tags or lengths
		// between them, and returns null unless all fourteen are in the session. Whoever reads the
		// string must know each field's length; the issuer application data from a template 1
		// reply carries its own length byte in front, as processGenerateAcResponse stores it.
		Log.debug(K_LOG_TAG, "start");
		final TransactionData memoryAllocated = SessionHolder.getSession();
		if(memoryAllocated.hasTag(EMVTags.APP_CRYPTOGRAM)
				&& memoryAllocated.hasTag(EMVTags.ISSUER_APPLICATION_DATA)
				&& memoryAllocated.hasTag(EMVTags.UNPREDICTABLE_NUMBER)
				&& memoryAllocated.hasTag(EMVTags.APP_TRANSACTION_COUNTER)
				&& memoryAllocated.hasTag(EMVTags.TERMINAL_VERIFICATION_RESULTS)
				&& memoryAllocated.hasTag(EMVTags.TRANSACTION_DATE)
				&& memoryAllocated.hasTag(EMVTags.TRANSACTION_TYPE)
				&& memoryAllocated.hasTag(EMVTags.AMOUNT_AUTHORISED_NUMERIC)
				&& memoryAllocated.hasTag(EMVTags.TRANSACTION_CURRENCY_CODE)
				&& memoryAllocated.hasTag(EMVTags.TERMINAL_COUNTRY_CODE)
				&& memoryAllocated.hasTag(EMVTags.APPLICATION_INTERCHANGE_PROFILE)
				&& memoryAllocated.hasTag(EMVTags.AMOUNT_OTHER_NUMERIC)
				&& memoryAllocated.hasTag(EMVTags.PAN_SEQUENCE_NUMBER)
				&& memoryAllocated.hasTag(EMVTags.CRYPTOGRAM_INFORMATION_DATA))
		{

			String hex = Util.toHexString(memoryAllocated.resolveValue(EMVTags.APP_CRYPTOGRAM)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.ISSUER_APPLICATION_DATA)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.UNPREDICTABLE_NUMBER)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.APP_TRANSACTION_COUNTER)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.TERMINAL_VERIFICATION_RESULTS)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.TRANSACTION_DATE)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.TRANSACTION_TYPE)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.AMOUNT_AUTHORISED_NUMERIC)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.TRANSACTION_CURRENCY_CODE)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.TERMINAL_COUNTRY_CODE)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.APPLICATION_INTERCHANGE_PROFILE)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.AMOUNT_OTHER_NUMERIC)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.PAN_SEQUENCE_NUMBER)) +
					Util.toHexString(memoryAllocated.resolveValue(EMVTags.CRYPTOGRAM_INFORMATION_DATA));

			Log.debug(K_LOG_TAG, "end");
			return hex;
		}

		else
		{
			return null;
		}
	}

}
