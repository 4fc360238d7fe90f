/*
 * Sends the D-PAS card commands of CardCommandsImpl to a scripted contactless card, checks what
 * its parsers make of the answers, then runs the parsed directory through the entry-point
 * candidate filters. Each command goes from CardCommandsImpl to NfcCardConnector, then
 * IntentNfcProvider, then IsoDep.transceive, which the Robolectric shadow answers from the
 * DpasCard held in a static field, so a card must be in place before any command is sent. DpasCard
 * logs every command in hex, so tests can check the exact APDU bytes and their order. Answers are
 * built afresh at each call, so a test may change the card's directory or status word before
 * sending commands.
 */
package com.talrolio.mpos.sdk.card;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import com.peltero.calvitec.EMV.DiscoverKernel.DiscoverApduResp;
import com.peltero.calvitec.nfc.IntentNfcProvider;
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.model.ApduResponse2;
import com.talrolio.mpos.sdk.card.apdu.parsed.ApduResponse3;
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponse;
import com.talrolio.mpos.sdk.card.apdu.selectapplication.SelectApplicationResponse;
import com.talrolio.mpos.sdk.card.apdu.selectppse.SelectPPSEResponse;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.entrypoint.candidate.CandidateContext;
import com.talrolio.mpos.sdk.cardreader.entrypoint.filter.AidLengthFilter;
import com.talrolio.mpos.sdk.cardreader.entrypoint.filter.AidPrefixFilter;
import com.talrolio.mpos.sdk.cardreader.entrypoint.filter.CandidateAdder;
import com.talrolio.mpos.sdk.cardreader.entrypoint.filter.KernelIdMatcher;
import com.talrolio.mpos.sdk.cardreader.entrypoint.filter.KernelIdResolver;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CandidateList;
import com.talrolio.mpos.sdk.observable.ChainEmitter;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The D-PAS (Discover) kernel's card commands (CardCommandsImpl) over a card in the NFC field: the
 * SDK's IntentNfcProvider carries each command, and the kernel's parsers read the card's answers
 * (PPSE directory, application FCI, records). The card is a stand-in ISO-DEP tag technology.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = DiscoverCardCommandsTest.ShadowCardIsoDep.class)
public class DiscoverCardCommandsTest {

    /**
     * AID of the card's application: 14 hex digits make 7 bytes, which is why its select command
     * carries the length byte 07.
     */
    static final String AID = "A0000001523010";

    /** A D-PAS card: PPSE directory with one application, its FCI, and one record of SFI 1. */
    static class DpasCard {
        /**
         * Every command received, as the hex string answer() matched against, in arrival order;
         * index 0 is the first command of a test.
         */
        final List<String> commands = new ArrayList<>();
        /**
         * Status word for the application select; any value other than 9000 is sent back alone,
         * with no FCI.
         */
        String selectAidStatus = "9000";
        /** The application templates (61) of the PPSE directory. */
        String directory = tlv("61", tlv("4F", AID) + tlv("50", "444953434F564552") + tlv("87", "01") + tlv("9F2A", "06"));

        /**
         * Commands are matched by prefix only, so the trailing Le byte (00 in the asserted
         * commands) is ignored. Answers end with status 9000, and anything unrecognised gets 6D00,
         * the ISO 7816 status for an unsupported instruction.
         */
        String answer(byte[] apdu) {
            String c = Util.toHexString(apdu);
            commands.add(c);
            // Select by name (00 A4 04 00) with 0E, or 14, bytes of data: the PPSE name the tests
            // select. The reply wraps the current directory in templates 6F, A5 and BF0C, so a
            // test that changes directory sees its change here.
            if (c.startsWith("00A404000E325041592E5359532E4444463031")) {
                return tlv("6F", tlv("84", "325041592E5359532E4444463031")
                        + tlv("A5", tlv("BF0C", directory))) + "9000";
            }
            if (c.startsWith("00A4040007" + AID)) {
                if (!selectAidStatus.equals("9000")) return selectAidStatus;
                // The FCI repeats the directory's label and priority and adds the PDOL (9F38) that
                // the first test reads back.
                return tlv("6F", tlv("84", AID) + tlv("A5", tlv("50", "444953434F564552") + tlv("87", "01")
                        + tlv("9F38", "9F66049F02069F37045F2A02"))) + "9000";
            }
            // Read record with P1 01 (record 1) and P2 0C, the ISO 7816 coding of SFI 1 as (1 <<
            // 3) | 4 = 0x0C; no other record or SFI is answered.
            if (c.startsWith("00B2010C")) {
                return tlv("70", tlv("5A", "6510000000000018") + tlv("5F24", "301231")) + "9000";
            }
            return "6D00";
        }

        /**
         * The length is one byte counted in bytes, half the number of hex characters: tlv("87",
         * "01") gives "870101" and tlv("4F", AID) gives "4F07" followed by the AID. Tags are
         * passed already hex-coded, so two-byte tags such as 9F2A need nothing extra.
         */
        static String tlv(String tag, String value) {
            return tag + String.format("%02X", value.length() / 2) + value;
        }
    }

    @Implements(IsoDep.class)
    public static class ShadowCardIsoDep extends ShadowIsoDep {
        /**
         * Static, so every IsoDep in the process shares it, as does the other test class that uses
         * this shadow; each test sets it before sending commands.
         */
        static DpasCard cardInField;

        @Implementation
        protected byte[] transceive(byte[] data) throws IOException {
            // With no card in the field the caller sees a lost tag, not a status word.
            if (cardInField == null) throw new TagLostException();
            // The card's hex answer, data plus status word, becomes the raw bytes a transceive
            // returns.
            return Util.encode(cardInField.answer(data));
        }
    }

    /** The connector the kernel talks through, as DiscoverCardConnector does, over the NFC provider. */
    static class NfcCardConnector implements CardConnector {
        /**
         * The provider every command goes through; the connector keeps no other link to the card.
         */
        final IntentNfcProvider reader;
        /**
         * Only stored and returned; execute never checks it.
         */
        boolean enabled;

        NfcCardConnector(IntentNfcProvider reader) { this.reader = reader; }

        public boolean getEnabled() { return enabled; }
        public void setEnabled(boolean b) { enabled = b; }
        /**
         * No callback is kept, so this returns null whatever was set.
         */
        public OnConnectionEstablishedCallback getOnConnectionEstablishedCallback() { return null; }
        public void setOnConnectionEstablishedCallback(OnConnectionEstablishedCallback callback) { }
        public ApduResponse<byte[], ?> execute(ApduRequest<?> request) {
            // Sends the request's bytes unchanged and wraps the whole answer, status word
            // included, in a DiscoverApduResp without checking the status itself.
            DiscoverApduResp response = new DiscoverApduResp();
            response.setContent(reader.rawNfcRxtx(request.toByteArray()));
            return response;
        }
        /**
         * Timing is not measured; both durations are reported as zero.
         */
        public long getConnectionTime() { return 0; }
        public long getExecutionTime() { return 0; }
    }

    /**
     * Rebuilt by setUp for every test, so directory or status changes made by one test never reach
     * another.
     */
    DpasCard card;
    CardCommandsImpl commands;

    @Before
    public void setUp() throws Exception {
        card = new DpasCard();
        // Replaces whatever card an earlier test of either class left in the shadow.
        ShadowCardIsoDep.cardInField = card;
        // A tag with a four-byte UID whose only technology is ISO-DEP.
        Tag tag = new Tag(new byte[]{1, 2, 3, 4}, new int[]{3 /* ISO_DEP */}, new Bundle[]{new Bundle()}, 1, 1L, null);
        IntentNfcProvider reader = new IntentNfcProvider(tag);
        // The provider keeps its IsoDep in the private field mIsoDep; reflection reaches that
        // object so the test can connect it before any command.
        java.lang.reflect.Field field = IntentNfcProvider.class.getDeclaredField("mIsoDep");
        field.setAccessible(true);
        ((IsoDep) field.get(reader)).connect();
        commands = new CardCommandsImpl();
        // The commands under test reach the card only through this connector.
        commands.setConnector(new NfcCardConnector(reader));
    }

    static String hex(Tlv tlv) {
        // Missing content gives null rather than an exception, so an absent tag fails assertEquals
        // instead of throwing.
        return tlv.getContent() == null ? null : Util.toHexString(tlv.getContent());
    }

    @Test
    public void readsTheDirectoryTheApplicationAndItsRecord() {
        SelectPPSEResponse ppse = commands.transmitString("2PAY.SYS.DDF01");
        assertTrue(ppse.isSuccessful());
        // Selecting the PPSE name must produce exactly this command: the 14 data bytes followed by
        // Le 00.
        assertEquals("00A404000E325041592E5359532E444446303100", card.commands.get(0));
        // Goes from FCI template to proprietary template to application list; the card's single 61
        // template gives one entry.
        List<ApduResponse2> apps = ppse.getContent().getFciTemplate().getTemplate().getApplicationList().getApplications();
        assertEquals(1, apps.size());
        assertEquals(AID, hex(apps.get(0).getAid()));
        // Kernel identifier 9F2A and priority indicator 87 come straight from the directory entry
        // as one-byte values.
        assertEquals("06", hex(apps.get(0).getKernelId()));
        assertEquals("01", hex(apps.get(0).getApplicationInfo().getApplicationPriorityIndicator()));

        // The second command the card logs.
        SelectApplicationResponse select = commands.transmitHex(AID);
        assertTrue(select.isSuccessful());
        ApduResponse3 fci = select.getContent().getContent().getTemplate();
        assertEquals("9F66049F02069F37045F2A02", hex(fci.getPdol()));
        // The label bytes read as a string must spell the application's name.
        assertEquals("DISCOVER", new String(fci.getApplicationInfo().getApplicationLabel().getContent()));
        assertEquals(AID, hex(select.getContent().findTlv("84")));

        // Record 1 of SFI 1, logged as the third command.
        ReadRecordResponse record = commands.readRecord(1, 1);
        assertTrue(record.isSuccessful());
        assertEquals("00B2010C00", card.commands.get(2));
        Tlv pan = null;
        // Keeps the last TLV tagged 5A; the record holds one, with the expiry 5F24 beside it.
        for (Tlv t : record.requireContent().getTlvs()) if (t.getTag().equals("5A")) pan = t;
        assertNotNull(pan);
        assertEquals("6510000000000018", hex(pan));
    }

    @Test
    public void everyApplicationOfTheDirectoryIsRead() {
        // The second template, without a kernel identifier, makes the directory twice the first one's content.
        String second = "A0000001524010";
        // Both entries must come back in directory order, so index 1 is the second template's AID.
        card.directory = DpasCard.tlv("61", DpasCard.tlv("4F", AID) + DpasCard.tlv("50", "444953434F564552") + DpasCard.tlv("87", "01") + DpasCard.tlv("9F2A", "06"))
                + DpasCard.tlv("61", DpasCard.tlv("4F", second) + DpasCard.tlv("50", "444953434F564552") + DpasCard.tlv("87", "02"));
        List<ApduResponse2> apps = commands.transmitString("2PAY.SYS.DDF01").getContent().getFciTemplate()
                .getTemplate().getApplicationList().getApplications();
        assertEquals(2, apps.size());
        assertEquals(second, hex(apps.get(1).getAid()));
    }

    @Test
    public void aRefusedSelectIsAnErrorWithTheCardsStatusWord() {
        // With this status the card answers the select with the status word alone.
        card.selectAidStatus = "6A82";
        SelectApplicationResponse select = commands.transmitHex(AID);
        assertFalse(select.isSuccessful());
        // The failed select must carry an error object, not only a false success flag.
        assertNotNull(select.getError());
    }

    @Test
    public void noDirectoryOnTheCardIsAnError() {
        // A card that still logs each command but answers every one with 6A82 and no data, so the
        // PPSE select has no directory to parse.
        ShadowCardIsoDep.cardInField = new DpasCard() {
            @Override String answer(byte[] apdu) { commands.add(Util.toHexString(apdu)); return "6A82"; }
        };
        SelectPPSEResponse ppse = commands.transmitString("2PAY.SYS.DDF01");
        assertFalse(ppse.isSuccessful());
    }

    /**
     * Entry point pre-processing: each application of the card's directory goes through the
     * candidate filters (AID length and prefix, kernel identifier, configured kernel) against each
     * configured combination; the ones that pass make the candidate list, in priority order.
     */
    List<Candidate> candidates(String... combinations) {
        // Sends the PPSE select on every call, so it reads whatever directory the test has set by
        // then.
        List<ApduResponse2> apps = commands.transmitString("2PAY.SYS.DDF01").getContent().getFciTemplate()
                .getTemplate().getApplicationList().getApplications();
        List<Candidate> found = new ArrayList<>();
        // Every directory entry is tried against every combination; the chain decides for each
        // pair, and all pairs add to the one list found.
        for (ApduResponse2 app : apps) {
            for (String combination : combinations) {
                // A combination is written "AID/kernel": "A0000000041010/02" splits into AID
                // A0000000041010 and kernel id 02; a string without "/" throws at the index below.
                String[] aidAndKernel = combination.split("/");
                // Only the AID and kernel id are set; every other argument is null or false.
                CombinationConfiguration configuration = new CombinationConfiguration(aidAndKernel[0], aidAndKernel[1],
                        null, false, false, false, false, null);
                ChainEmitter<Object> chain = new ChainEmitter<>();
                // As the fallback test shows, the kernel id a candidate ends up with is the
                // resolved one, which is compared with the combination's id before the candidate
                // is added.
                chain.addLink(new AidLengthFilter()).addLink(new AidPrefixFilter()).addLink(new KernelIdResolver())
                        .addLink(new KernelIdMatcher()).addLink(new CandidateAdder());
                chain.emit(new CandidateContext(found, configuration, app));
            }
        }
        // CandidateList orders the collected candidates; the ordering test shows the lowest
        // priority indicator value first.
        return new CandidateList(found).getCandidates();
    }

    @Test
    public void theDiscoverApplicationBecomesTheCandidateOfTheDiscoverKernel() {
        // The other combination's AID is not on the card, so only one candidate results, with
        // priority 1 from the card's 87 value 01.
        List<Candidate> found = candidates(AID + "/06", "A0000000041010/02");
        assertEquals(1, found.size());
        assertEquals(AID, found.get(0).getAdfName());
        assertEquals("06", found.get(0).getKernelId());
        assertEquals(1, found.get(0).getPriority());
    }

    @Test
    public void anUnusableKernelIdentifierOnTheCardFallsBackToTheDefaultKernelOfTheRid() {
        // A kernel identifier whose first byte is zero can't be used: Discover's RID gives kernel 6.
        card.directory = DpasCard.tlv("61", DpasCard.tlv("4F", AID) + DpasCard.tlv("87", "01") + DpasCard.tlv("9F2A", "00"));
        assertEquals("06", candidates(AID + "/06").get(0).getKernelId());
        // So a combination configured for another kernel takes nothing.
        assertTrue(candidates(AID + "/02").isEmpty());
        // Without any kernel identifier on the card, the configured one is taken.
        card.directory = DpasCard.tlv("61", DpasCard.tlv("4F", AID) + DpasCard.tlv("87", "01"));
        // The configured 02 is kept here, though the same AID with an unusable identifier resolved
        // to 06.
        assertEquals("02", candidates(AID + "/02").get(0).getKernelId());
    }

    @Test
    public void candidatesAreOrderedByTheCardsPriorityIndicator() {
        String second = "A0000001524010";
        // The first entry has priority 02 and the second 01, so the expected order is the reverse
        // of directory order.
        card.directory = DpasCard.tlv("61", DpasCard.tlv("4F", AID) + DpasCard.tlv("87", "02") + DpasCard.tlv("9F2A", "06"))
                + DpasCard.tlv("61", DpasCard.tlv("4F", second) + DpasCard.tlv("87", "01") + DpasCard.tlv("9F2A", "06"));
        List<Candidate> found = candidates(AID + "/06", second + "/06");
        assertEquals(2, found.size());
        assertEquals(second, found.get(0).getAdfName());
        assertEquals(AID, found.get(1).getAdfName());
    }
}
