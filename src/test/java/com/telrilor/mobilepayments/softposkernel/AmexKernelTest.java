/*
 * Drives the contactless payment kernel end to end under Robolectric against a scripted card. The
 * card class answers each APDU by command prefix with fixed TLV data and logs every command as
 * hex. ShadowCardIsoDep, registered through @Config, sends each IsoDep.transceive to whichever
 * card nfcTag put in the field, and TestSecureComponent masks data with an XOR. setUp builds the
 * kernel over that component and configures it with the masked JSON CONFIG. run opens the kernel,
 * starts the transaction, then feeds each card answer to processTransaction until the outcome is
 * no longer CARD_READ. Tests check the outcome, the commands the card received and bits of the
 * returned TVR.
 */
package com.telrilor.mobilepayments.softposkernel;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.peltero.calvitec.nfc.IntentNfcProvider;
import com.telrilor.mobilepayments.softposkernel.interfaces.ISecureComponent;
import com.telrilor.mobilepayments.softposkernel.interfaces.ITerminalAdaptor;
import com.telrilor.mobilepayments.softposkernel.model.KernelTransactionResponse;
import com.telrilor.mobilepayments.softposkernel.model.OutCome;
import com.telrilor.mobilepayments.softposkernel.model.emv.EMVTags;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;
import com.telrilor.mobilepayments.softposkernel.service.SoftPOSKernel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Amex contactless kernel run the way AmexKernelEntry runs it (configure, open, initiate, then
 * every card answer back into processTransaction) over a card read through the SDK's
 * IntentNfcProvider. The NFC hardware is a stand-in: an ISO-DEP tag technology that answers each
 * APDU from a small Expresspay card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = AmexKernelTest.ShadowCardIsoDep.class)
public class AmexKernelTest {

    /**
     * The same AID appears in the PPSE answer, the SELECT match and the aid_specific_data entry of
     * CONFIG, so the limits configured there are the ones the over-limit test runs into.
     */
    static final String AID = "A000000025010801";

    /** The card: answers SELECT PPSE, SELECT AID, GPO, READ RECORD and GENERATE AC. */
    static class ExpresspayCard {
        /**
         * Commands are kept in the order received and tests read them by index, so index 4 is the
         * fifth command, and the log must be cleared before a second run in one test.
         */
        final List<String> commands = new ArrayList<>();
        /**
         * pan, expiry and panSequence are mutable so a test can change the record before run; this
         * pan with panSequence 01 matches the exception_list entry in CONFIG.
         */
        String pan = "374245001751006F";
        String expiry = "491231";
        String panSequence = "00";

        /**
         * Prefixes are tried in order and compared against upper-case hex, so they rely on
         * Util.toHexString producing upper case; any other command gets status 6D00 alone, with no
         * data.
         */
        String answer(byte[] apdu) {
            String c = Util.toHexString(apdu);
            commands.add(c);
            // The prefix includes the length 0E and the 14 bytes of name that follow, so only that
            // exact SELECT matches.
            if (c.startsWith("00A404000E325041592E5359532E4444463031")) {
                return tlv("6F", tlv("84", "325041592E5359532E4444463031")
                        + tlv("A5", tlv("BF0C", tlv("61", tlv("4F", AID) + tlv("87", "01"))))) + "9000";
            }
            // Length 08 matches the eight-byte AID, so only a SELECT of this AID is answered with
            // its FCI.
            if (c.startsWith("00A4040008" + AID)) {
                return tlv("6F", tlv("84", AID) + tlv("A5", tlv("50", "414D45524943414E2045585052455353")
                        + tlv("87", "01") + tlv("9F38", "9F35019F6E049F0206"))) + "9000";
            }
            if (c.startsWith("80A80000")) {
                // Format 1: AIP (cardholder verification, risk management; EMV mode), AFL SFI 1 record 1.
                return tlv("80", "1880" + "08010100") + "9000";
            }
            // P2 0C is SFI 1 shifted left three bits (08) plus 4, so only record 1 of SFI 1 is
            // answered, the one record the GPO's AFL names. The 8C list holds the data GENERATE AC
            // must carry: 6+6+2+5+2+3+1+4 bytes, 29 or 1D, which is the length the online test
            // finds after 80AE8000, with the six amount bytes first.
            if (c.startsWith("00B2010C")) {
                return tlv("70", tlv("5A", pan) + tlv("5F24", expiry) + tlv("5F25", "200101")
                        + tlv("5F34", panSequence) + tlv("9F07", "FF00") + tlv("9F08", "0001") + tlv("5F28", "0840")
                        + tlv("8C", "9F02069F03069F1A0295055F2A029A039C019F3704")
                        + tlv("8E", "00000000000000001E031F00")) + "9000";
            }
            // Every GENERATE AC gets this same answer whatever its P1, so the test checks the
            // requested P1 from the command log rather than from the reply.
            if (c.startsWith("80AE")) {
                return tlv("77", tlv("9F27", "80") + tlv("9F36", "0001") + tlv("9F26", "1122334455667788")
                        + tlv("9F10", "06010A03A00000")) + "9000";
            }
            return "6D00";
        }

        /**
         * The length is the value's hex length halved: below 128 it takes one byte, otherwise 81
         * and one byte, which covers values up to 255 bytes; a 14-byte value gives 0E, a 200-byte
         * value gives 81C8.
         */
        static String tlv(String tag, String value) {
            int len = value.length() / 2;
            return tag + (len < 0x80 ? String.format("%02X", len) : String.format("81%02X", len)) + value;
        }
    }

    /** The NFC stand-in: an ISO-DEP tag technology that hands every APDU to the card in the field. */
    @Implements(IsoDep.class)
    public static class ShadowCardIsoDep extends ShadowIsoDep {
        /**
         * Static so the shadow, which Robolectric creates itself, can reach the card; each run
         * sets it through nfcTag, and a null card makes transceive throw TagLostException.
         */
        static ExpresspayCard cardInField;

        @Implementation
        protected byte[] transceive(byte[] data) throws IOException {
            if (cardInField == null) throw new TagLostException();
            return Util.encode(cardInField.answer(data));
        }
    }

    /**
     * Puts the card in the field first, then builds a Tag whose tech list and extras are parallel
     * arrays, one Bundle for the single ISO-DEP tech.
     */
    static Tag nfcTag(ExpresspayCard card) {
        ShadowCardIsoDep.cardInField = card;
        return new Tag(new byte[]{1, 2, 3, 4}, new int[]{3 /* ISO_DEP */}, new Bundle[]{new Bundle()}, 1, 1L, null);
    }

    /** Keeps card data under a simple reversible mask; the offline-authentication keys are not held. */
    static class TestSecureComponent implements ISecureComponent {
        /**
         * XORs each byte with 0x5A whatever the key id and returns the byte count; out must be at
         * least as long as in. Applying it twice restores the input, which is why decryptData
         * simply calls it.
         */
        public int encryptData(byte[] in, byte[] out, int keyId) {
            for (int i = 0; i < in.length; i++) out[i] = (byte) (in[i] ^ 0x5A);
            return in.length;
        }
        public int decryptData(byte[] in, byte[] out, int keyId) { return encryptData(in, out, keyId); }
        /**
         * Every random byte is 7, so the kernel's random values are the same in each run.
         */
        public void generateRandom(byte[] out) { java.util.Arrays.fill(out, (byte) 7); }
        public int validateIssuerCertAndRecoverKey(byte[] a, byte[] b, byte[] c, byte[] d, byte[] e) { return -1; }
        public int validateICCCertAndRecoverKey(byte[] a, byte[] b, byte[] c, byte[] d) { return -1; }
        public int recoverTransactionSignature(byte[] a, byte[] b) { return -1; }
    }

    /**
     * Amounts are twelve digits with two decimals: the contactless limit 000000050000 is 500.00,
     * the CVM-required limit 100.00 and the floor limit 0. The exception_list entry matches the
     * card's PAN only with sequence number 01.
     */
    static final String CONFIG = "{\"rid_specific_data\":[{\"rid\":\"A000000025\",\"terminal_action_code_decline\":\"0000000000\","
            + "\"terminal_action_code_default\":\"0000000000\",\"terminal_action_code_online\":\"0000000000\"}],"
            + "\"aid_specific_data\":[{\"aid\":\"" + AID + "\",\"application_version_number\":\"0001\","
            + "\"reader_contactless_transaction_limit\":\"000000050000\",\"reader_contactless_floor_limit\":\"000000000000\","
            + "\"reader_cvm_required_limit\":\"000000010000\",\"application_selection_indicator\":1}],"
            + "\"exception_list\":[{\"pan\":\"374245001751006F\",\"pan_sequence_number\":\"01\"}],"
            + "\"tag_list\":[" + tag("9F33", "E0E8C8") + "," + tag("9F35", "22") + "," + tag("9F6D", "C0") + ","
            + tag("9F6E", "D8E00000") + "," + tag("9F1A", "0840") + "," + tag("9F40", "6000F0A001") + "]}";

    static String tag(String t, String v) {
        return "{\"tag\":\"" + t + "\",\"tag_name\":\"\",\"tag_value\":\"" + v + "\"}";
    }

    /**
     * Only the amount varies; the date 250101 in 9A is the one the expiry test is measured
     * against.
     */
    static String transaction(String amount) {
        return "[" + tag("9C", "00") + "," + tag("9A", "250101") + "," + tag("5F2A", "0840") + "," + tag("9F37", "01020304")
                + "," + tag("9F02", amount) + "," + tag("9F03", "000000000000") + "]";
    }

    ExpresspayCard card;
    SoftPOSKernel kernel;
    /**
     * Read by the adaptor on every isOnline call; no test here changes it.
     */
    boolean online = true;

    @Before
    public void setUp() {
        // A fresh card per test keeps its command log and record values from carrying over between
        // tests, even though cardInField is static.
        card = new ExpresspayCard();
        TestSecureComponent secure = new TestSecureComponent();
        kernel = new SoftPOSKernel(secure, new ITerminalAdaptor() {
            public boolean isOnline() { return online; }
            public boolean isCdaEnabled() { return false; }
        }, 10000L);
        byte[] config = CONFIG.getBytes();
        byte[] encrypted = new byte[config.length];
        // CONFIG is masked with the same component and key id 7 that configure is given, and
        // configure must return reason code 0 before any test runs.
        secure.encryptData(config, encrypted, 7);
        assertEquals(0, kernel.configure(encrypted, 92, 7).getReasonCode());
    }

    /** open, initiate, then the card's answers through IntentNfcProvider until the kernel stops asking. */
    KernelTransactionResponse run(String amount) throws Exception {
        // open comes first on each run, so a test may run twice on the same configured kernel.
        assertEquals(0, kernel.open(0, null).getReasonCode());
        IntentNfcProvider reader = new IntentNfcProvider(nfcTag(card));
        // IntentNfcProvider never connects the IsoDep it wraps (the reader-mode caller does): connect it here.
        java.lang.reflect.Field field = IntentNfcProvider.class.getDeclaredField("mIsoDep");
        field.setAccessible(true);
        ((IsoDep) field.get(reader)).connect();
        // The first response must ask for a card read and carry the first APDU to send.
        KernelTransactionResponse response = kernel.initiateTransaction(transaction(amount), true);
        assertEquals(OutCome.CARD_READ, response.getOutCome());
        // The card's command log fills only if rawNfcRxtx reaches the shadowed transceive.
        byte[] answer = reader.rawNfcRxtx(response.getApduBuffer());
        // Each answer goes back to the kernel; the loop ends on the first outcome other than
        // CARD_READ and returns that response.
        do {
            response = kernel.processTransaction(answer);
            if (response.getOutCome() != OutCome.CARD_READ) break;
            answer = reader.rawNfcRxtx(response.getApduBuffer());
        } while (true);
        return response;
    }

    @Test
    public void readsTheCardAndGoesOnline() throws Exception {
        // 000000001000 is 10.00, under both the 100.00 CVM limit and the 500.00 contactless limit.
        KernelTransactionResponse response = run("000000001000");
        assertEquals(response.getDetailMessage(), OutCome.CARD_READ_OK, response.getOutCome());
        assertEquals(0, response.getReasonCode());
        // PPSE, AID, GPO, one record, GENERATE AC (ARQC asked for: P1 0x80).
        assertEquals(5, card.commands.size());
        assertTrue(card.commands.get(4).startsWith("80AE8000"));
        // The PAN was kept masked and comes back in the clear in the transaction data.
        byte[] pan = null;
        // The loop keeps the last entry equal to EMVTags.PAN, and pan stays null if there is none.
        for (java.util.Map.Entry<com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag, byte[]> e : response.getTransactionData().entrySet()) {
            if (e.getKey().equals(EMVTags.PAN)) pan = e.getValue();
        }
        assertEquals("374245001751006F", Util.toHexString(pan));
        // Field 55: its header, then the cryptogram data in fixed order, starting with the
        // application cryptogram and the issuer application data.
        assertNotNull(response.getField55());
        assertTrue(response.getField55().startsWith("C1C7D5E20001" + "1122334455667788" + "06010A03A00000"));
        // The GENERATE AC carried the CDOL1 data: amount 10.00 first.
        assertTrue(card.commands.get(4).startsWith("80AE80001D000000001000"));
    }

    @Test
    public void amountOverTheContactlessLimitIsDeclinedBeforeTheCardIsAskedForMore() throws Exception {
        // 000000060000 is 600.00, over the 500.00 limit of the only configured AID.
        KernelTransactionResponse response = run("000000060000");
        assertEquals(OutCome.DECLINE, response.getOutCome());
        // Only the PPSE was selected: the AID over its limit is not.
        assertEquals(1, card.commands.size());
        // No APDU is left to send once the transaction is declined.
        assertNull(response.getApduBuffer());
    }

    /**
     * Returns null when no TVR is in the data, so a caller that indexes the result then throws
     * NullPointerException.
     */
    static byte[] tvr(KernelTransactionResponse response) {
        for (java.util.Map.Entry<com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag, byte[]> e : response.getTransactionData().entrySet()) {
            if (e.getKey().equals(EMVTags.TERMINAL_VERIFICATION_RESULTS)) return e.getValue();
        }
        return null;
    }

    @Test
    public void cardOnTheExceptionFileIsFlaggedInTheTvr() throws Exception {
        // The default sequence number 00 does not match the exception entry, whose sequence is 01,
        // so bit 0x10 of byte 1 is clear at first.
        assertEquals(0, tvr(run("000000001000"))[0] & 0x10);
        // The log is cleared and the record changed before the second run on the same kernel.
        card.commands.clear();
        card.panSequence = "01";
        KernelTransactionResponse response = run("000000001000");
        assertEquals(OutCome.CARD_READ_OK, response.getOutCome());
        // Byte 1 bit 5: card appears on the terminal exception file.
        assertTrue((tvr(response)[0] & 0x10) != 0);
    }

    @Test
    public void expiredCardIsFlaggedInTheTvr() throws Exception {
        // Read as YYMMDD, 200101 falls before the transaction date 250101 sent in 9A, while the
        // default 491231 falls after it.
        card.expiry = "200101";
        KernelTransactionResponse response = run("000000001000");
        assertEquals(OutCome.CARD_READ_OK, response.getOutCome());
        byte[] tvr = null;
        for (java.util.Map.Entry<com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag, byte[]> e : response.getTransactionData().entrySet()) {
            if (e.getKey().equals(EMVTags.TERMINAL_VERIFICATION_RESULTS)) tvr = e.getValue();
        }
        // Byte 2 bit 7: expired application.
        assertTrue((tvr[1] & 0x40) != 0);
    }
}
