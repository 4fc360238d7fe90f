/*
 * Builds ISO 7816 command APDUs for an EMV card: SELECT of an application by AID (first or next
 * match), READ RECORD by record number and SFI, and GET PROCESSING OPTIONS. Each builder is static
 * and returns a new CommandApdu. Only the GET PROCESSING OPTIONS builder touches shared state: it
 * reads the current session from SessionHolder to serialise the PDOL values, and it writes the raw
 * serialised data back into that session. A session must therefore exist before it is called with
 * a non-empty PDOL.
 */
package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.CommandApdu;
import com.telrilor.mobilepayments.softposkernel.model.util.Log;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.util.Collections;

import lombok.SneakyThrows;
import unnamed.Tlv;
import unnamed.SessionHolder;
import unnamed.TransactionData;

/**
 * This class encapsulates the APDU commands used to communicate/transact with an EMV card, which
 * generate TLV responses.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration"})
public class ApduCommands {

    // AIDs of 5 to 16 bytes are accepted; anything outside that range throws
    // IllegalArgumentException before a command is built. The two-step copy rebuilds the AID byte
    // for byte in a fresh array, so the command data does not share the caller's array. The
    // command uses class 00, SELECT (A4), P1 04 (select by name), P2 00 (first or only occurrence)
    // and an expected length of 256.
    public static CommandApdu selectApplication(byte[] aid) {
        if (aid.length < 5) {
            throw new IllegalArgumentException("AID length < 5. Length=" + aid.length);
        }
        if (aid.length > 16) {
            throw new IllegalArgumentException("AID length > 16. Length=" + aid.length);
        }

        // Copy the first 5 bytes,
        // then the rest of the higher order bytes.
        byte[] aidFiveBytes = new byte[5];
        System.arraycopy(aid, 0, aidFiveBytes, 0, 5);
        byte[] rest = new byte[aid.length - 5];
        System.arraycopy(aid, 5, rest, 0, rest.length);
        byte[] aidBuffer = new byte[aid.length];
        System.arraycopy(aidFiveBytes, 0, aidBuffer, 0, aidFiveBytes.length);
        System.arraycopy(rest, 0, aidBuffer, aidFiveBytes.length, rest.length);
        return new CommandApdu(0x00, (byte) 0xA4, 0x04, 0x00, aidBuffer, 256);
    }

    // Same checks and data as selectApplication, but P2 is 02, which in ISO 7816-4 asks the card
    // for the next application matching the given name. Repeated calls with a partial AID can
    // therefore step through several applications.
    public static CommandApdu selectNextApplication(byte[] aid) {
        if (aid.length < 5) {
            throw new IllegalArgumentException("AID length < 5. Length=" + aid.length);
        }
        if (aid.length > 16) {
            throw new IllegalArgumentException("AID length > 16. Length=" + aid.length);
        }

        // Copy the first 5 bytes,
        // then the rest of the higher order bytes.
        byte[] aidFiveBytes = new byte[5];
        System.arraycopy(aid, 0, aidFiveBytes, 0, 5);
        byte[] rest = new byte[aid.length - 5];
        System.arraycopy(aid, 5, rest, 0, rest.length);
        byte[] aidBuffer = new byte[aid.length];
        System.arraycopy(aidFiveBytes, 0, aidBuffer, 0, aidFiveBytes.length);
        System.arraycopy(rest, 0, aidBuffer, aidFiveBytes.length, rest.length);
        return new CommandApdu(0x00, (byte) 0xA4, 0x04, 0X02, aidBuffer, 256);
    }

    // Pairs a one-byte result code with a label.
    public static class Outcome {
        public static final Outcome DECLINE = new Outcome(0x00, "Transaction Decline");
        public static final Outcome ONLINE;
        public static final Outcome ONLINE_WITH_CDA;
        public byte code;

        static {
            new Outcome(0x40, "");
            ONLINE = new Outcome(0x80, "Online");
            new Outcome(0x50, "");
            ONLINE_WITH_CDA = new Outcome(0x90, "Online with CDA");
            new Outcome(0x10, "");
        }

        public Outcome(int code, String toStringVal) {
            // The int is narrowed to a signed byte, so codes of 0x80 and above are stored as
            // negative values; 0x80 becomes -128 and 0x90 becomes -112.
            this.code = (byte) code;
        }
    }

    // Lombok's SneakyThrows lets the checked SoftPOSException escape without a throws clause.
    // Record numbers must be 1 to 255 and SFI must be 0 to 30, where 0 means the currently
    // selected file.
    @SneakyThrows
    public static CommandApdu readRecord(int recordNum, int sfi) {
        CommandApdu cmd;
        if (recordNum < 1 || recordNum > 255) {
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AEF_00,
                    "Argument 'recordNum' must be in the rage 1 to 255. recordNum=" + recordNum);
        }
        if (sfi < 0 || sfi > 30) {
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AEF_00,
                    "Argument 'sfi' must be in the rage 1 to 30. Use 0 for currently selected EF. sfi=" + sfi);
        }
        // The SFI goes in the top five bits of P2, and 0x04 marks P1 as a record number; SFI 1
        // gives 0x0C, SFI 0 gives 0x04.
        byte p2 = (byte) ((sfi << 3) | 0x04);
        cmd = new CommandApdu(0x00, (byte) 0xB2, recordNum, p2, null, 0, 0, 256);
        return cmd;
    }

    // A null PDOL and a PDOL with no required entries are handled the same way: both send the
    // empty template 83 00.
    public static CommandApdu buildGetProcessingOptions(DataObjectList pdol) {
        CommandApdu cmd;
        Log.debug("softposkernel", "start");
        if (pdol != null && Collections.unmodifiableList(pdol.requiredData).size() > 0) {
            TransactionData emvEngine = SessionHolder.getSession();
            // Concatenates the values of every PDOL entry, each fitted to its declared length, and
            // wraps the result in the command template TLV.
            byte[] commantTemplate = emvEngine.terminalState.buildDolData(pdol);
            byte[] command = new Tlv(EMVTags.COMMAND_TEMPLATE, commantTemplate).getEncoded();
            cmd = new CommandApdu((byte) 0x80, (byte) 0xA8, 0x00, 0x00, command, 256);
            // Stores the unwrapped value, without the template tag or length, for later steps in
            // the session.
            SessionHolder.getSession().extraData = commantTemplate;
        } else {
            cmd = new CommandApdu((byte) 0x80, (byte) 0xA8, 0x00, 0x00, Util.encode("83 00"), 256);
        }
        Log.debug("softposkernel", "end");
        return cmd;
    }
}
