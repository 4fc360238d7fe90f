/*
 * Holds the TVR and CVM results for one transaction and answers whether the terminal supports PIN,
 * signature, online PIN and CDA by testing bits in capability values resolved from the current
 * session. Any exception during a capability check, such as a missing value or an array that is
 * too short, yields false. buildDolData walks a DOL's required entries in order. It takes each
 * value from the TVR, the CVM results or the session, fits it to the entry's declared length, and
 * concatenates the raw values with no tags or lengths. That output is the command data used by
 * ApduCommands for GET PROCESSING OPTIONS.
 */
package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Log;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import unnamed.DolEntry;
import unnamed.SessionHolder;
import unnamed.TransactionData;

/** This class encapsulates the terminal state variables used to compute TVR &amp; CVM results. */
@SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration"})
public class EmvTerminalState {

    public TVR tvr = null;
    public CVMResults cvmResults = null;

    public boolean isPinSupported() {
        try {
            // Tests bit 4 of the third byte of the terminal capabilities value.
            byte[] terminalCapabilities = SessionHolder.getSession().resolveValue(EMVTags.TERMINAL_CAPABILITIES);
            return Util.isBitSet(terminalCapabilities[2], 4);
        } catch (Exception e) { // NOSONAR - if an error/exception occurs, then Pin is not supported...
            return false;
        }
    }

    public boolean isSignatureSupported() {
        try {
            // Tests bit 6 of the second byte of the enhanced contactless reader capabilities.
            byte[] enhenced = SessionHolder.getSession().resolveValue(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES);
            return Util.isBitSet(enhenced[1], 6);
        } catch (Exception e) { // NOSONAR - if an error/exception occurs, then Signature is not supported...
            return false;
        }
    }

    public boolean isOnlinePinSupported() {
        Log.debug("softposkernel", "start");
        // An offline terminal adaptor short-circuits to false before any capability bytes are
        // read.
        if (!SessionHolder.getSession().terminalAdaptor.isOnline()) {
            return false;
        }
        boolean supported = false;
        try {
            byte[] enhenced = SessionHolder.getSession().resolveValue(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES);
            supported = Util.isBitSet(enhenced[1], 7);
        } catch (Exception e) {
        } // NOSONAR - if an error/exception occurs, then Pin is not supported...
        Log.debug("softposkernel", "end");
        return supported;
    }

    public boolean isCdaSupported() {
        Log.debug("softposkernel", "start");
        try {
            byte[] enhenced = SessionHolder.getSession().resolveValue(EMVTags.ENHENCED_CONTACTLESS_READER_CAPABILITIES);
            // Both the adaptor's CDA switch and bit 8 of the second capabilities byte must be set.
            return SessionHolder.getSession().terminalAdaptor.isCdaEnabled() && Util.isBitSet(enhenced[1], 8);
        } catch (Exception e) { // NOSONAR - if an error/exception occurs, then Cda is not supported...
            Log.debug("softposkernel", "end");
            return false;
        }
    }

    // Dispatches on the ordinal of the condition's method rather than on its name, so reordering
    // that enum's constants changes the results. Ordinals 0 and 1 always pass, 5 and 6 never pass,
    // and unknown ordinals fail.
    public boolean isSatisfied(CvmCondition cvmCondition) {
        Log.debug("softposkernel", "start");
        switch (cvmCondition.method.ordinal()) {
            case 0:
            case 1:
                return true;
            case 2:
                return isCdaSupported();
            case 3:
                return isCdaSupported() && isSignatureSupported();
            case 4:
                return isOnlinePinSupported();
            case 5:
            case 6:
                return false;
            case 7:
                return isSignatureSupported();
            default:
                Log.debug("softposkernel", "end");
                return false;
        }
    }

    // Both holders are created here, so buildDolData can read them without null checks.
    public EmvTerminalState() {
        tvr = new TVR();
        cvmResults = new CVMResults();
    }

    public byte[] buildDolData(DataObjectList dol) {
        Log.debug("softposkernel", "start");
        byte[] ttq = null;
        byte[] result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // For a PDOL that requests the terminal type (9F35, length 1) but does not contain 9F6E04,
        // a combined byte is prepared. It is the terminal type ORed with the first contactless
        // reader capabilities byte; for example, 0x22 | 0x08 gives 0x2A.
        if (dol.type == DataObjectList.DolType.PDOL) {
            // lets see if we need to send special value for ttq
            String dolAsHex = Util.toHexString(dol.bytes);
            if (!dolAsHex.contains("9F6E04") && dolAsHex.contains("9F3501")) {
                int terminalTypeValue = SessionHolder.getSession().resolveValue(EMVTags.TERMINAL_TYPE)[0] & 0xFF;
                int tagStatusValue = SessionHolder.getSession().resolveValue(EMVTags.CONTACLESS_READER_CAPABILITIES)[0] & 0xFF;
                ttq = new byte[] {(byte) (terminalTypeValue | tagStatusValue)};
            }
        }
        for (DolEntry object : Collections.unmodifiableList(dol.requiredData)) {
            // The tag is matched by reference identity, so only an entry holding the same Tag
            // object as EMVTags.TERMINAL_TYPE receives the combined byte.
            if (ttq != null && object.tag == EMVTags.TERMINAL_TYPE) {
                result = ttq;
            } else {
                Log.debug("softposkernel", "start");
                if (EMVTags.TERMINAL_VERIFICATION_RESULTS.getTag() == object.tag.getTag()) {
                    result = tvr.toByteArray();
                } else if (EMVTags.CVM_RESULTS.getTag() == object.tag.getTag()) {
                    result = cvmResults.getBytes();
                } else {
                    result = SessionHolder.getSession().resolveValue(object.tag);
                }
                // A value that is missing, or whose tag is not known to EMVTags, is replaced by
                // zero bytes of the entry's length.
                if (result == null || !EMVTags.isTagKnown(object.tag.getTagBytes())) {
                    result = new byte[object.length];
                }
                // Apply padding of the required length..
                // Shorten or lengthen as required...
                if (object.length < result.length) {
                    byte[] newResult = new byte[object.length];
                    if (object.tag.getFormat() == Tag.TagFormat.n) {
                        System.arraycopy(result, result.length - object.length, newResult, 0, newResult.length);
                    } else {
                        System.arraycopy(result, 0, newResult, 0, newResult.length);
                    }
                    result = newResult;
                } else if (object.length > result.length) {
                    byte[] newResult = new byte[object.length];
                    if (object.tag.getFormat() == Tag.TagFormat.n) {
                        System.arraycopy(result, 0, newResult, object.length - result.length, result.length);
                    } else {
                        if (object.tag.getFormat() == Tag.TagFormat.cn) {
                            Arrays.fill(newResult, (byte) 0xFF);
                        }
                        System.arraycopy(result, 0, newResult, 0, result.length);
                    }
                    result = newResult;
                }
                Log.debug("softposkernel", "end");
            }
            // Only the value bytes are written; the card relies on the DOL it sent to split them.
            baos.write(result, 0, result.length);
        }
        Log.debug("softposkernel", "end");
        return baos.toByteArray();
    }
}
