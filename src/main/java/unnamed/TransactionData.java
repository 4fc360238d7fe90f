/*
 * Holds the state of one EMV card transaction for the soft-POS kernel: collected tag values,
 * terminal defaults, configured AIDs, status bytes, and per-index flags and data, with one shared
 * instance kept in a static field. During a transaction tags are added through putTag and read
 * through resolveValue, which falls back to defaultTags and derives the terminal application
 * version from the AID configuration. build assembles the final tag map with card data decrypted,
 * and reset prepares the same object for the next transaction. The decryption buffer is static and
 * shared by every instance.
 */
package unnamed;

import com.telrilor.mobilepayments.softposkernel.interfaces.ISecureComponent;
import com.telrilor.mobilepayments.softposkernel.interfaces.ITerminalAdaptor;
import com.telrilor.mobilepayments.softposkernel.model.KernelStep;
import com.telrilor.mobilepayments.softposkernel.model.config.AidLevel;
import com.telrilor.mobilepayments.softposkernel.model.config.ConfigRequest;
import com.telrilor.mobilepayments.softposkernel.model.emv.EMVTags;
import com.telrilor.mobilepayments.softposkernel.model.emv.EmvProcessor;
import com.telrilor.mobilepayments.softposkernel.model.emv.EmvTerminalState;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Log;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TransactionData {
    /**
     * Scratch buffer for decryptData output; each constructor call replaces it with a new 100-byte
     * array, and resolveValue zeroes it after copying a result out.
     */
    public static byte[] dataForDecryption;
    public static TransactionData transactionData = new TransactionData();
    public int keyId;
    public ISecureComponent decryptor = null;
    public ITerminalAdaptor terminalAdaptor = null;
    public KernelStep kernelStep = null;
    public EmvTerminalState terminalState = null;
    public EmvProcessor emvProcessor = null;
    public boolean resultFlag;
    public HashMap<Integer, java.lang.Boolean> flags;
    public boolean statusFlag = false;
    public boolean cvmDone = false;
    public StatusInfo status = null;
    public ApplicationInterchangeProfile processingContext = null;
    public ApplicationFileLocator outcome = null;
    public LinkedHashMap<Tag, byte[]> defaultTags = null;
    public Map<String, Object> aidMap = null;
    public long timestamp;
    public byte[] cachedData = null;
    public byte[] extraData = null;
    public boolean active = true;
    public boolean registerStringToReplace;
    /** The first four PAN bytes of the card read last. */
    public final BinHolder binHolder = new BinHolder();
    public ConfigRequest configRequest = null;
    public HashMap<Tag, byte[]> tags;
    public TreeMap<Integer, List<byte[]>> dataByIndex;

    /**
     * Clears per-transaction state only; defaultTags, aidMap, configRequest, decryptor, keyId and
     * kernelStep survive. flags (the records read) starts empty again.
     */
    public void reset() {
        // tags and dataByIndex are cleared in place, so maps obtained earlier through
        // getDataByIndex or build stay the live ones, while flags is swapped for a new map. status
        // must be non-null, which the constructor ensures.
        tags.clear();
        terminalState = null;
        emvProcessor = null;
        cvmDone = false;
        resultFlag = false;
        flags = new HashMap<>();
        statusFlag = false;
        status.firstByte = 0x00;
        status.secondByte = 0x00;
        processingContext = null;
        outcome = null;
        dataByIndex.clear();
        extraData = null;
        cachedData = null;
    }

    /**
     * Order matters: defaultTags are merged after status, CVM results and TVR, and a default
     * only fills a tag not already present. terminalState must be set. Returns the live tags map, not a
     * copy.
     */
    public HashMap<Tag, byte[]> build() {
        Log.debug("softposkernel", "start");
        tags.put(EMVTags.TRANSACTION_STATUS_INFORMATION, new byte[]{status.firstByte, status.secondByte});
        Log.debug("softposkernel", "start");
        LinkedHashMap results = new LinkedHashMap<>();
        // Needs terminalState with its CVM results and TVR; both always overwrite any earlier
        // values in tags.
        results.put(EMVTags.CVM_RESULTS, terminalState.cvmResults.getBytes());
        results.put(EMVTags.TERMINAL_VERIFICATION_RESULTS, terminalState.tvr.toByteArray());
        Log.debug("softposkernel", "end");
        tags.putAll(results);
        for (Map.Entry<Tag, byte[]> entry : defaultTags.entrySet()) {
            if (!tags.containsKey(entry.getKey())) tags.put(entry.getKey(), entry.getValue());
        }
        // After the merge every tag that hasTag reports is in tags, so resolveValue takes its
        // decrypting branch and the stored value changes only when decryption returns a positive
        // size.
        if (hasTag(EMVTags.PAN)) tags.put(EMVTags.PAN, resolveValue(EMVTags.PAN));
        if (hasTag(EMVTags.TRACK1_DATA))
            tags.put(EMVTags.TRACK1_DATA, resolveValue(EMVTags.TRACK1_DATA));
        if (hasTag(EMVTags.TRACK_2_EQV_DATA))
            tags.put(EMVTags.TRACK_2_EQV_DATA, resolveValue(EMVTags.TRACK_2_EQV_DATA));
        Log.debug("softposkernel", "end");
        return tags;
    }

    public byte[] resolveValue(Tag tag) {
        Log.debug("softposkernel", "start");
        if (tags.containsKey(tag)) {
            if (tag.equals(EMVTags.PAN) || tag.equals(EMVTags.TRACK1_DATA) || tag.equals(EMVTags.TRACK_2_EQV_DATA)) {
                // Needs a decryptor for the three card-data tags; a result of zero or less returns
                // the stored bytes unchanged. Example: a size of 8 copies the first 8 buffer bytes
                // into a new array before the buffer is zeroed.
                int size = decryptor.decryptData(tags.get(tag), dataForDecryption, this.keyId);
                if (size > 0) {
                    final byte[] decryptedValue = new byte[size];
                    System.arraycopy(dataForDecryption, 0, decryptedValue, 0, size);
                    Arrays.fill(dataForDecryption, (byte) 0);
                    return decryptedValue;
                }
            }
            return tags.get(tag);
        } else if (tag.equals(EMVTags.APP_VERSION_NUMBER_TERMINAL)) {
            // Reached only when the version is absent from tags; the AID itself comes from tags or
            // defaults through this same method.
            byte[] aid = resolveValue(EMVTags.DEDICATED_FILE_NAME);
            if (aid == null) {
                throw new IllegalArgumentException("Argument 'aid' cannot be null");
            }
            if (aid.length < 5) {
                throw new IllegalArgumentException("AID length < 5. Length=" + aid.length);
            }
            if (aid.length > 16) {
                throw new IllegalArgumentException("AID length > 16. Length=" + aid.length);
            }
            // split the AID into its first 5 bytes and the rest
            byte[] rid = new byte[5];
            // Example: a 7-byte AID gives a 5-byte rid and a 2-byte pix, whose hex strings are
            // joined to build the aidMap key.
            System.arraycopy(aid, 0, rid, 0, 5);
            int pixLength = aid.length - 5;
            byte[] pix = new byte[pixLength];
            System.arraycopy(aid, 5, pix, 0, pixLength);
            // aidMap must hold an AidLevel under that key whose application version has at least
            // four characters; the first four are encoded, stored with putTag so later calls find
            // them in tags, and returned.
            AidLevel aidFromMap = (AidLevel) aidMap.get(EmvResponseParser.toAidKey(Util.toHexString(rid) + Util.toHexString(pix)));
            putTag(EMVTags.APP_VERSION_NUMBER_TERMINAL, Util.encode(aidFromMap.getAppVersionNum().substring(0, 4)));
            return Util.encode(aidFromMap.getAppVersionNum().substring(0, 4));
        }
        Log.debug("softposkernel", "end");
        // Returns null when the tag is in neither map.
        return defaultTags.get(tag);
    }

    public boolean isCvmDone() {
        return cvmDone;
    }

    public LinkedHashMap<Tag, byte[]> getDefaultTags() {
        return defaultTags;
    }

    public KernelStep getKernelStep() {
        return kernelStep;
    }

    public Map<String, Object> getAidMap() {
        return aidMap;
    }

    public boolean hasTag(Tag tag) {
        Log.debug("softposkernel", "start");
        if (tags.containsKey(tag) || defaultTags.containsKey(tag)) {
            return true;
        }
        Log.debug("softposkernel", "end");
        return false;
    }

    public EmvProcessor getEmvProcessor() {
        return emvProcessor;
    }

    public boolean hasAid(String paramString) {
        Log.debug("softposkernel", "start");
        // Keys are tried in the map's iteration order, and the first key with an AidLevel value
        // that equals paramString ignoring case, or is contained in it, settles the result. An
        // exact match gives true, while a contained match gives true only when its ASI is 1; the
        // containment test is case-sensitive. Example: key A0000000031010 inside A000000003101001
        // returns whether that entry's ASI equals 1.
        Iterator iter = aidMap.keySet().iterator();
        while (iter.hasNext()) {
            String curr = (String) iter.next();
            if (curr.equalsIgnoreCase(paramString) || paramString.contains(curr)) {
                if (aidMap.get(curr) instanceof AidLevel) {
                    AidLevel aidLevel = (AidLevel) aidMap.get(curr);
                    if (curr.equalsIgnoreCase(paramString)) {
                        return true;
                    }
                    return aidLevel.getAsi() == 1;
                }
            }
        }
        Log.debug("softposkernel", "end");
        return false;
    }

    public boolean isFlagSet(int index) {
        Log.debug("softposkernel", "start");
        // An index that was never set reads as false.
        if (flags.containsKey(index)) {
            return flags.get(index);
        }
        Log.debug("softposkernel", "end");
        return false;
    }

    public void putTag(Tag tag, byte[] value) {
        Log.debug("softposkernel", "start");
        tags.put(tag, value);
        Log.debug("softposkernel", "end");
    }

    public void setKernelStep(KernelStep kernelStep) {
        this.kernelStep = kernelStep;
    }

    public void setTerminalAdaptor(ITerminalAdaptor paramITerminalAdaptor) {
        terminalAdaptor = paramITerminalAdaptor;
    }

    public void setDecryptor(ISecureComponent decryptor) {
        this.decryptor = decryptor;
    }

    public TreeMap<Integer, List<byte[]>> getDataByIndex() {
        return dataByIndex;
    }

    public TransactionData() {
        status = new StatusInfo();
        flags = new HashMap<>();
        defaultTags = new LinkedHashMap<>();
        aidMap = new HashMap<>();
        // Reallocating the buffer here also affects every other instance, since the field is
        // static.
        dataForDecryption = new byte[100];
        tags = new LinkedHashMap<>();
        dataByIndex = new TreeMap<>();
    }

    public static class BinHolder {
        public byte[] bin;
    }
}
