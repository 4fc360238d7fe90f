package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.telrilor.mobilepayments.softposkernel.model.util.Util;

/**
 * Represents an EMV record.
 */
public class EmvRecord {
    /**
     * Creates a new {@code EmvRecord} using the specified information.
     *
     * @param data the data for the record
     * @param recordNumber the record number of the record
     * @param involvedInOda a boolean indicating if the record is involved in offline data authentication
     */
    public EmvRecord(byte[] data, int recordNumber, boolean involvedInOda) {
        this.data = data;
        this.recordNumber = recordNumber;
        this.involvedInOda = involvedInOda;
    }

    /**
     * Prints the record number at indent, then length and ODA flag two spaces deeper. The data
     * bytes are never printed, and a null data array throws here.
     */
    public void dump(PrintWriter out, int indent) {
        out.println(Util.getSpaces(indent) + "Record: " + recordNumber);
        indent += 2;
        String indentation = Util.getSpaces(indent);
        out.println(indentation + "Length: " + this.data.length);
        out.println(indentation + "Involved In Offline Data Authentication: " + involvedInOda);
    }

    @Override
    public String toString() {
        StringWriter sw = new StringWriter();
        PrintWriter out = new PrintWriter(sw);
        // Each dump line ends with a line separator, so the string ends with one too.
        dump(out, 0);
        return sw.toString();
    }

    public byte[] data;
    public int recordNumber;
    public boolean involvedInOda;
}
