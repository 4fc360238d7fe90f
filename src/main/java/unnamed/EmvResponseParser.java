/*
 * Parses the card's responses to PPSE selection, application selection, GPO and Read Record, and
 * files the TLV data they carry into the transaction session. Every parser passes the full
 * response bytes to validateChecksum, then walks nested TLVs with TlvParser. It rewraps any
 * failure that is not already a SoftPOSException under a step-specific ApiReturnCodes value. The
 * two select parsers group matching AIDs by priority in the session's dataByIndex. The record
 * parser swaps PAN and track data for ciphertext through the shared static outBuffer before
 * storing them.
 */
package unnamed;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.telrilor.mobilepayments.softposkernel.model.config.AidLevel;
import com.telrilor.mobilepayments.softposkernel.model.emv.EMVTags;
import com.telrilor.mobilepayments.softposkernel.model.emv.EmvStatusCodes;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.ResponseApdu;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Log;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class parses GPO Responses
 */

public class EmvResponseParser {

    /**
     * Scratch output for store.decryptor.encryptData, shared by every call because it is static.
     * Its length of 100 also sets the limit in checkEncryptableLength: a value must be at most 99
     * bytes long, or encryption is never attempted.
     */
    public static byte[] outBuffer = new byte[100];

    /**
     * The tags isAnyRequiredTagMissing looks for in the session, in this order; the first one
     * absent decides the result.
     */
    public static final List<Tag> requiredTags = Arrays.asList(EMVTags.PAN, EMVTags.CDOL1, EMVTags.APP_EXPIRATION_DATE);

    /**
     * This method parses the EMV GPO Responses and stores data in EmvDataStore
     *
     * @param gpoResponse APDU containing the GPO Response
     * @throws SoftPOSException
     */
    public static void parseGpoResponse(ResponseApdu gpoResponse) throws SoftPOSException {
        // Only the two GPO response formats are accepted: template 1 carries raw AIP and AFL
        // bytes, while template 2 carries nested TLVs that are stored one by one.
        Log.debug("softposkernel", "start");
        try {
            // Called with the whole response, status word included, so a response shorter than two
            // bytes fails here before any TLV parsing.
            EmvResponseParser.validateChecksum(gpoResponse.getBytes(), true);

            // getData() holds the response without its status word, and the outer TLV found here
            // is the response template whose value the branches below read.
            Tlv entry = TlvParser.parse(gpoResponse.getData());
            ByteArrayInputStream bodyStream = entry.valueStream();

            // Both formats need at least two value bytes, for example the two AIP bytes of
            // template 1.
            if(bodyStream.available() < 2) {
                throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_02);
            }

            if(entry.tag.equals(EMVTags.RESPONSE_MESSAGE_TEMPLATE_1)) {
                if(bodyStream.available() < 1) {
                    throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04);
                }
                // Java evaluates arguments left to right, so the first value byte becomes byte1
                // and the second becomes byte2.
                ApplicationInterchangeProfile aip = new ApplicationInterchangeProfile((byte)bodyStream.read(), (byte)bodyStream.read());
                // The AIP is kept twice: as the parsed object in processingContext and as the raw
                // two-byte tag.
                SessionHolder.getSession().processingContext = aip;
                SessionHolder.getSession().putTag(EMVTags.APPLICATION_INTERCHANGE_PROFILE, new byte[] { aip.byte1, aip.byte2 });

                // The AFL left after the AIP must be a non-empty multiple of 4 bytes. For example,
                // a 10-byte value leaves 8 bytes, which is two entries and is accepted; a 9-byte
                // value leaves 7 bytes and gives GPO_ERROR_04.
                if(bodyStream.available() < 1 || bodyStream.available() % 4 != 0) {
                    throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04);
                }

                byte[] afl = new byte[bodyStream.available()];
                bodyStream.read(afl, 0, afl.length);
                SessionHolder.getSession().putTag(EMVTags.APPLICATION_FILE_LOCATOR, afl);
            } else if(entry.tag.equals(EMVTags.RESPONSE_MESSAGE_TEMPLATE_2)) {
                // The loop stops once valueLength bytes have been consumed, that is, when the
                // bytes remaining fall to avl - len. With avl = len = 20, nested TLVs are read
                // until 0 bytes remain.
                ByteArrayInputStream data = entry.valueStream();
                int avl = data.available();
                int len = entry.valueLength;
                while(data.available() > avl - len) {
                    Tlv nxt = TlvParser.readNext(data);
                    SessionHolder.getSession().putTag(nxt.tag, nxt.value);
                }
            } else {
                // Any other outer tag is rejected, with the template's value in hex as detail.
                throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_03, Util.prettyPrintHex(entry.getValue()));
            }

        }catch (Exception ex){
            // Errors already coded pass through unchanged; any other exception, such as one raised
            // inside TlvParser, becomes GPO_ERROR_01 carrying its message.
            if (ex instanceof SoftPOSException){
                throw ex;
            }
            throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_01, ex.getMessage());
        }
        Log.debug("softposkernel", "end");
    }

    /**
     * The key of the configured AID level for an AID (hex): the AID upper-cased when it is
     * configured as such, otherwise the configured partial AID that findMatchingAid allows.
     */
    public static String toAidKey(String aidHex) {
        // Upper-casing happens first because the exact lookup is case-sensitive and
        // findMatchingAid's contains() check is too. For example, "a0000000031010" is found under
        // the key "A0000000031010". If neither lookup succeeds, the upper-cased input is returned
        // anyway.
        String key = aidHex.toUpperCase();
        if (SessionHolder.getSession().aidMap.containsKey(key)) {
            return key;
        }
        String partial = findMatchingAid(key);
        return partial != null ? partial : key;
    }

    /**
     * Scans the keys of aidMap in keySet order. A key matches when it equals the requested AID
     * ignoring case, or when it occurs inside it: "A000000004" matches "A0000000041010". The first
     * matching key whose value is an AidLevel settles the result. That key is returned when
     * getAsi() is 1; otherwise the result is null, and no further keys are tried. Matching keys
     * whose value is not an AidLevel are skipped.
     */
    public static String findMatchingAid(String requestedAid) {
        Log.debug("softposkernel", "start");
        TransactionData store = SessionHolder.getSession();
        for (String aid : store.aidMap.keySet()) {
            if (aid.equalsIgnoreCase(requestedAid) || requestedAid.contains(aid)) {
                if (store.aidMap.get(aid) instanceof AidLevel) {
                    if (((AidLevel) store.aidMap.get(aid)).getAsi() == 1) return aid;
                    else return null;
                }
            }
        }
        // Reached only when no key settled the result.
        Log.debug("softposkernel", "end");
        return null;
    }

    /**
     * This method parses the EMV Read Record Responses and stores data in EmvDataStore after encryption.
     *
     * @param readRecordResponse APDU containing the Read Record Response
     * @throws SoftPOSException
     */
    public static void parseAndEncryptRecords(ResponseApdu readRecordResponse, TransactionData store) throws SoftPOSException {
        // Works on the store passed in, not on the session from SessionHolder. Each call handles
        // one record and rejects primitive tags that store already holds, including tags stored by
        // earlier records.
        Log.debug("softposkernel", "start");
        try {
            EmvResponseParser.validateChecksum(readRecordResponse.getBytes(), true);

            byte[] body = readRecordResponse.getData();
            ByteArrayInputStream bodyStream = new ByteArrayInputStream(body);

            // A body under two bytes cannot hold even one tag and length, so it is rejected with
            // the raw body in hex.
            if (bodyStream.available() < 2) {
                throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, Util.toHexString(body));
            }

            // Only the first TLV of the body is examined, and it must be the record template; any
            // bytes after it are not read.
            Tlv entry = TlvParser.readNext(bodyStream);
            if (!entry.tag.equals(EMVTags.RECORD_TEMPLATE)) {
                throw new SoftPOSException(ApiReturnCodes.READ_ERROR_02, Util.toHexString(entry.value));
            }

            ByteArrayInputStream valueStream = new ByteArrayInputStream(entry.value);
            Tag nextTag;
            byte[] keyIndex = new byte[1];
            // A fresh one-byte key index is drawn on every call and replaces store.keyId. The
            // PAN and track data in this record are all encrypted under it.
            store.decryptor.generateRandom(keyIndex);
            store.keyId = keyIndex[0];
            /**
             * Generate random keyIndex here, pass keyIndex to encryption method, store keyIndex.
             * Also store this index into the EmvDataStore object.
             */
            while (valueStream.available() >= 2) {
                // The loop runs while at least two bytes remain; a single trailing byte is left
                // unread.
                entry = TlvParser.readNext(valueStream);
                // keep the first 4 bytes of the PAN and encrypt the PAN and the track data
                nextTag = entry.tag;
                if (nextTag.equals(EMVTags.PAN) || nextTag.equals(EMVTags.TRACK1_DATA) || nextTag.equals(EMVTags.TRACK_2_EQV_DATA)) {
                    // The PAN must have at least 4 bytes so the BIN copy below cannot overrun.
                    // Track data has no minimum, but every value must be non-null and shorter than
                    // outBuffer. For example, a 3-byte PAN or a 100-byte track 2 value gives
                    // READ_ERROR_01.
                    checkEncryptableLength(entry, nextTag.equals(EMVTags.PAN) ? 4 : 0);
                }
                if (nextTag.equals(EMVTags.PAN)) {
                    // The clear first 4 bytes are put in store.binHolder before the PAN is
                    // replaced by its ciphertext; each PAN read overwrites the BIN held before.
                    byte[] bin = new byte[4];
                    System.arraycopy(entry.value, 0, bin, 0, 4);
                    store.binHolder.bin = bin;
                    // A positive return is the number of encrypted bytes in outBuffer, and only
                    // then is the entry replaced. For example, a return of 16 copies
                    // outBuffer[0..15] into a new Tlv with the same tag.
                    int bytes = store.decryptor.encryptData(entry.value, outBuffer, store.keyId);
                    if (bytes > 0) {
                        byte[] temp = new byte[bytes];
                        System.arraycopy(outBuffer, 0, temp, 0, bytes);
                        entry = new Tlv(nextTag, temp);
                    } else {
                        throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, "Encryption failed for tag " + Util.toHexString(nextTag.getTagBytes()));
                    }
                } else if (nextTag.equals(EMVTags.TRACK1_DATA)) {
                    // Same steps as for the PAN, without the BIN copy.
                    int bytes = store.decryptor.encryptData(entry.value, outBuffer, store.keyId);

                    if (bytes > 0) {
                        byte[] temp = new byte[bytes];
                        System.arraycopy(outBuffer, 0, temp, 0, bytes);
                        entry = new Tlv(nextTag, temp);
                    } else {
                        throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, "Encryption failed for tag " + Util.toHexString(nextTag.getTagBytes()));
                    }
                } else if (nextTag.equals(EMVTags.TRACK_2_EQV_DATA)) {
                    int bytes = store.decryptor.encryptData(entry.value, outBuffer, store.keyId);
                    if (bytes > 0) {
                        byte[] temp = new byte[bytes];
                        System.arraycopy(outBuffer, 0, temp, 0, bytes);
                        entry = new Tlv(nextTag, temp);
                    } else {
                        throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, "Encryption failed for tag " + Util.toHexString(nextTag.getTagBytes()));
                    }
                }
                // Runs after any encryption, and the new Tlv keeps the tag, so the duplicate check
                // is unchanged by it. Constructed tags may repeat, but a primitive tag already in
                // the store gives READ_ERROR_08.
                if (entry.tag.getType() == Tag.TagType.PRIMITIVE && store.hasTag(entry.tag)) {
                    throw new SoftPOSException(ApiReturnCodes.READ_ERROR_08, " Tag: " + Util.toHexString(entry.tag.getTagBytes()));
                }
                // For the PAN and the two track tags, the value stored here is the ciphertext,
                // never the clear value.
                store.putTag(entry.tag, entry.value);
            }
        } catch (Exception ex) {
            // Exceptions other than SoftPOSException, such as a TLV read running past the data,
            // are turned into READ_ERROR_01.
            if (ex instanceof SoftPOSException) {
                throw ex;
            }
            throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, ex.getMessage());
        }
        Log.debug("softposkernel", "end");
    }

    /**
     * Accepts lengths from minLength up to outBuffer.length - 1. With minLength 4 and a 100-byte
     * buffer, lengths 4 to 99 pass, and both 3 and 100 are rejected.
     */
    private static void checkEncryptableLength(Tlv entry, int minLength) throws SoftPOSException {
        if (entry.value == null || entry.value.length < minLength || entry.value.length >= outBuffer.length) {
            throw new SoftPOSException(ApiReturnCodes.READ_ERROR_01, "Invalid length for tag " + Util.toHexString(entry.tag.getTagBytes()));
        }
    }

    /**
     * This method parses the EMV Select DF Name Response and retrieve dedicated File name and priority indicator.
     *
     * @param selectDfNameResponse APDU containing the Select DF Name Response
     * @throws SoftPOSException
     */
    public static byte[] extractDedicatedFileName(ResponseApdu selectDfNameResponse, boolean isTerminalEntryMode) throws SoftPOSException {
        // Session tags are written only when isTerminalEntryMode is true. The AID is filed in
        // dataByIndex whenever the session's hasAid accepts it. The value returned is the last
        // dedicated file name found inside the FCI template.
        Log.debug("softposkernel", "start");
        Tlv dedicatedFileName = null;
        try {
            byte[] body = selectDfNameResponse.getData();
            // The status word is checked before validateChecksum, so any word other than 0x9000
            // gives SELECT_ERROR_00 with a fixed message.
            if (selectDfNameResponse.getStatusWord() != 0x9000) {
                throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_00, "FCI response failed");
            }
            EmvResponseParser.validateChecksum(selectDfNameResponse.getBytes(), true);
            // All three tags must be found by TlvParser.find in the body before any walking
            // starts; otherwise SELECT_ERROR_04 is raised with the body in hex.
            if (!(TlvParser.find(body, EMVTags.FCI_TEMPLATE) != null && TlvParser.find(body, EMVTags.DEDICATED_FILE_NAME) != null && TlvParser.find(body, EMVTags.FCI_PROPRIETARY_TEMPLATE) != null)) {
                throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_04, "Missing Mandatory Tags: " + Util.toHexString(body));
            }
            // Only an outer FCI template is walked; the children are read while at least two bytes
            // of its value remain.
            Tlv entry = TlvParser.parse(body);
            if (entry.tag.equals(EMVTags.FCI_TEMPLATE)) {
                ByteArrayInputStream valueStream = entry.valueStream();
                ByteArrayInputStream propStrm;
                AidPriority newPriority = null;

                while (valueStream.available() >= 2) {
                    entry = TlvParser.readNext(valueStream);
                    // If the DF name occurs more than once, the last one is kept for the return
                    // value and for the candidate list.
                    if (entry.tag.equals(EMVTags.DEDICATED_FILE_NAME)) {
                        if (isTerminalEntryMode) {
                            SessionHolder.getSession().putTag(entry.tag, entry.value);
                        }
                        dedicatedFileName = entry;
                    } else if (entry.tag.equals(EMVTags.FCI_PROPRIETARY_TEMPLATE)) {
                        propStrm = entry.valueStream();

                        int avl = propStrm.available();
                        int len = entry.valueLength;
                        Tlv nxt;
                        // Walks the proprietary template by consumed length, in the same way as
                        // template 2 in parseGpoResponse.
                        while (propStrm.available() > avl - len) {
                            nxt = TlvParser.readNext(propStrm);
                            if (nxt.tag.equals(EMVTags.APPLICATION_PRIORITY_INDICATOR)) {
                                // The priority indicator must be exactly one byte; any other
                                // length gives SELECT_ERROR_04 with the value in hex.
                                if (nxt.value.length != 1)
                                    throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_04, "Invalid length for application priority indicator " + Util.toHexString(nxt.value));
                                AidPriority priority = new AidPriority(nxt.value[0]);
                                newPriority = priority;
                                if (isTerminalEntryMode) {
                                    SessionHolder.getSession().putTag(nxt.tag, nxt.value);
                                }
                            } else if (nxt.tag.equals(EMVTags.FCI_ISSUER_DISCRETIONARY_DATA)) {
                                // In terminal entry mode, the children of the issuer discretionary
                                // data are stored one by one, while the container tag itself is
                                // not stored.
                                ByteArrayInputStream strmId = nxt.valueStream();
                                int avlId = strmId.available();
                                int lengthId = nxt.valueLength;
                                while (strmId.available() > avlId - lengthId) {
                                    Tlv nestedTlv = TlvParser.readNext(strmId);
                                    if (isTerminalEntryMode) {
                                        SessionHolder.getSession().putTag(nestedTlv.tag, nestedTlv.value);
                                    }
                                }
                            } else {
                                // Other proprietary-template children are stored as they are, in
                                // terminal entry mode only.
                                if (isTerminalEntryMode) {
                                    SessionHolder.getSession().putTag(nxt.tag, nxt.value);
                                }
                            }
                        }
                    }
                }
                // logic to override the previous Aid Priority; 16 when no priority is set
                int priority = 16;
                // The priority comes from the indicator only when one was parsed and isSet() is
                // true; with no indicator, or one that is not set, the AID is grouped under key
                // 16.
                if (newPriority != null)
                    if (newPriority.isSet())
                        priority = newPriority.getPriority();
                // storing the candidate aid into the map
                if (SessionHolder.getSession().hasAid(Util.toHexString(dedicatedFileName.value))) {
                    // The list already held under this priority is extended in place and put back.
                    // AIDs that share a priority therefore keep the order in which they were
                    // parsed.
                    List<byte[]> aids = new ArrayList<>();
                    if (SessionHolder.getSession().dataByIndex.containsKey(priority)) {
                        aids = SessionHolder.getSession().dataByIndex.get(priority);
                    }
                    aids.add(dedicatedFileName.value);
                    SessionHolder.getSession().dataByIndex.put(priority, aids);
                }
                if (isTerminalEntryMode) {
                    // In terminal entry mode the selected DF name is also stored as the terminal
                    // AID.
                    SessionHolder.getSession().putTag(EMVTags.AID_TERMINAL, dedicatedFileName.value);
                }
            }
        } catch (Exception ex) {
            // Exceptions other than SoftPOSException become SELECT_ERROR_00 with their message.
            if (ex instanceof SoftPOSException) {
                throw ex;
            }
            throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_00, ex.getMessage());
        }
        Log.debug("softposkernel", "end");
        // Returns the raw DF name bytes, not the hex string used for the hasAid check.
        return dedicatedFileName.value;
    }

    /**
     * This method parses the EMV PPSE Response.
     *
     * @param ppseResponse
     * @throws SoftPOSException
     */
    public static void validatePpse(ResponseApdu ppseResponse) throws SoftPOSException {
        // Checks the PPSE response's structure and collects into dataByIndex, by priority, each
        // AID from an application template that the session's hasAid accepts. Nothing else is
        // stored in the session.
        Log.debug("softposkernel", "start");
        try {
            byte[] body = ppseResponse.getData();
            // As in extractDedicatedFileName, a status word other than 0x9000 is rejected before
            // the status word is looked up.
            if (ppseResponse.getStatusWord() != 0x9000) {
                throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_00, "No PPSE Response");
            }
            EmvResponseParser.validateChecksum(ppseResponse.getBytes(), true);
            // Five tags must all be found in the body, one of them an application template, or
            // SELECT_ERROR_03 is raised.
            if (!(TlvParser.find(body, EMVTags.FCI_TEMPLATE) != null && TlvParser.find(body, EMVTags.DEDICATED_FILE_NAME) != null && TlvParser.find(body, EMVTags.FCI_PROPRIETARY_TEMPLATE) != null && TlvParser.find(body, EMVTags.FCI_ISSUER_DISCRETIONARY_DATA) != null
                    &&
                    TlvParser.find(body, EMVTags.APPLICATION_TEMPLATE) != null
            )) {
                throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_03, "Missing Mandatory Tags: " + Util.toHexString(body));
            }
            ByteArrayInputStream stream = new ByteArrayInputStream(body);
            // Only the first TLV is read, and the children are walked only when it is an FCI
            // template.
            Tlv entry = TlvParser.readNext(stream);
            ByteArrayInputStream sub;

            if (entry.tag.equals(EMVTags.FCI_TEMPLATE)) {
                ByteArrayInputStream valueStream = entry.valueStream();

                while (valueStream.available() >= 2) {
                    entry = TlvParser.readNext(valueStream);
                    if (entry.tag.equals(EMVTags.DEDICATED_FILE_NAME)) {
                        // The DF name must match this fixed encoded value byte for byte; any other
                        // name gives SELECT_ERROR_03.
                        if (Arrays.equals(entry.value, Util.encode("325041592e5359532e4444463031")))
                            continue;
                        else throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_03, "PPSE DF Name incorrect");
                    } else if (entry.tag.equals(EMVTags.FCI_PROPRIETARY_TEMPLATE)) {
                        sub = new ByteArrayInputStream(entry.value);
                        int avl = sub.available();
                        // An empty proprietary template counts as missing mandatory tags.
                        if (avl == 0)
                            throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_03, "Missing Mandatory Tags: " + Util.toHexString(body));
                        int len = entry.valueLength;
                        Tlv nxt;
                        AidPriority newPriority;
                        ByteArrayInputStream strm;

                        while (sub.available() > avl - len) {
                            nxt = TlvParser.readNext(sub);

                            // Only issuer discretionary data is looked into; other children of the
                            // proprietary template are read and skipped.
                            if (nxt.tag.equals(EMVTags.FCI_ISSUER_DISCRETIONARY_DATA)) {
                                strm = new ByteArrayInputStream(nxt.value);
                                int avlId = strm.available();
                                if (avlId == 0)
                                    throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_03, "Missing Mandatory Tags: " + Util.toHexString(body));
                                int lengthId = nxt.valueLength;
                                Tlv nestedTlv;
                                ByteArrayInputStream strmId;
                                while (strm.available() > avlId - lengthId) {
                                    nestedTlv = TlvParser.readNext(strm);
                                    // Each application template starts with no AID and no
                                    // priority, so values from an earlier template never carry
                                    // over.
                                    if (nestedTlv.tag.equals(EMVTags.APPLICATION_TEMPLATE)) {
                                        strmId = new ByteArrayInputStream(nestedTlv.value);
                                        int avlAdt = strmId.available();
                                        if (avlAdt == 0)
                                            throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_03, "Missing Mandatory Tags: " + Util.toHexString(body));
                                        int lengthAdt = nestedTlv.valueLength;
                                        newPriority = null;
                                        byte[] aid;
                                        aid = null;
                                        // If a template holds several AIDs, the last one read
                                        // wins.
                                        while (strmId.available() > avlAdt - lengthAdt) {
                                            nxt = TlvParser.readNext(strmId);
                                            if (nxt.tag.equals(EMVTags.AID_CARD)) {
                                                aid = nxt.value;
                                            } else if (nxt.tag.equals(EMVTags.APPLICATION_PRIORITY_INDICATOR)) {
                                                // Only the first byte of the indicator is used, with
                                                // no length check here. An empty value makes the
                                                // index access throw, and that ends as
                                                // SELECT_ERROR_00.
                                                AidPriority priority = new AidPriority(nxt.value[0]);
                                                newPriority = priority;
                                            }
                                        }
                                        // Filed under a priority exactly as in
                                        // extractDedicatedFileName, with 16 when no set priority
                                        // was read.
                                        if (null != aid) {
                                            // logic to override the previous Aid Priority; 16 when no priority is set
                                            int priority = 16;
                                            if (newPriority != null)
                                                if (newPriority.isSet())
                                                    priority = newPriority.getPriority();
                                            // storing the candidate aid into the map
                                            if (SessionHolder.getSession().hasAid(Util.toHexString(aid))) {
                                                List<byte[]> aids = new ArrayList<>();
                                                if (SessionHolder.getSession().dataByIndex.containsKey(priority)) {
                                                    aids = SessionHolder.getSession().dataByIndex.get(priority);
                                                }
                                                aids.add(aid);
                                                SessionHolder.getSession().dataByIndex.put(priority, aids);
                                            }
                                        } else {
                                            // A template without an AID is logged as a warning and
                                            // skipped; parsing goes on with the next template.
                                            android.util.Log.w("softposkernel",
                                                    ApiReturnCodes.SELECT_ERROR_02.getMessage() + " Ignoring the missing AID");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Exceptions other than SoftPOSException become SELECT_ERROR_00 with their message.
            if (ex instanceof SoftPOSException) {
                throw ex;
            }
            throw new SoftPOSException(ApiReturnCodes.SELECT_ERROR_00, ex.getMessage());
        }
        Log.debug("softposkernel", "end");
    }

    /**
     * This method looks up the description of the 2 byte status word after the end of the response.
     *
     * @param responseBytes
     * @throws SoftPOSException
     */
    public static void validateChecksum(byte[] responseBytes, boolean isApduResponse) throws SoftPOSException {
        Log.debug("softposkernel", "start");
        try {
            // The data part is everything except the last two bytes. A response of 0 or 1 bytes
            // gives a negative array size, which ends as GENAC_ERROR_08.
            byte[] data = new byte[responseBytes.length - 2];

            System.arraycopy(responseBytes, 0, data, 0, data.length);

            // The status word is built from the last two bytes by Util.byte2Short and then
            // described by EmvStatusCodes.
            short resp = Util.byte2Short(responseBytes[responseBytes.length - 2], responseBytes[responseBytes.length - 1]);
            String additionalDetails = EmvStatusCodes.describe(resp);

            // A description for the status word does not count as an error, so any response of two
            // or more bytes returns normally.
            if (additionalDetails != null && !additionalDetails.trim().isEmpty()) {
                // the status word description is not treated as an error
            }
        } catch (Exception ex) {
            if (ex instanceof SoftPOSException)
                throw ex;
            throw new SoftPOSException(ApiReturnCodes.GENAC_ERROR_08, ex.getMessage());
        }
        Log.debug("softposkernel", "end");
    }

    /**
     * This method checks whether any of the mandatory tags is missing
     *
     * @return true if a mandatory tag is missing
     */

    public static boolean isAnyRequiredTagMissing() {
        // The session used here is the one from SessionHolder.getSession().
        Log.debug("softposkernel", "start");
        for (Tag tag : requiredTags) {
            if (!SessionHolder.getSession().hasTag(tag)) {
                // Returns at the first tag that is absent, so a later tag's presence never affects
                // the result.
                return true;
            }
        }
        Log.debug("softposkernel", "end");
        // Reached only when all three required tags are present.
        return false;
    }
}
