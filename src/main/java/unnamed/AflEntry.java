package unnamed;

import java.io.PrintWriter;
import java.util.TreeMap;

/**
 * One 4-byte entry of the Application File Locator (tag 94, EMV Book 3, 10.2): the SFI in the top
 * five bits of byte 1, the first and last record numbers, and how many records from the first take
 * part in offline data authentication. Records read for it are kept by number.
 */
public class AflEntry {

    public static class Sfi {
        public final int value;

        Sfi(int value) {
            this.value = value;
        }
    }

    public final Sfi sfi;
    public final int firstRecord;
    public final int lastRecord;
    public final int sdaRecordCount;
    public final TreeMap<Integer, EmvRecord> records = new TreeMap<>();

    public AflEntry(byte[] entry) {
        sfi = new Sfi((entry[0] & 0xFF) >> 3);
        firstRecord = entry[1] & 0xFF;
        lastRecord = entry[2] & 0xFF;
        sdaRecordCount = entry[3] & 0xFF;
    }

    public void putRecord(int recordNumber, EmvRecord record) {
        records.put(recordNumber, record);
    }

    public void dump(PrintWriter out, int indent) {
        String pad = com.telrilor.mobilepayments.softposkernel.model.util.Util.getSpaces(indent);
        out.println(pad + "SFI: " + sfi.value + ", records " + firstRecord + ".." + lastRecord
                + ", for offline data authentication: " + sdaRecordCount);
        for (EmvRecord record : records.values()) {
            record.dump(out, indent + 2);
        }
    }
}
