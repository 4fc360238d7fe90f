/*
 * Parses a byte array into a list of 4-byte entries, checking each entry before storing it as an
 * AflEntry, and prints the entries back out through toString. Any failed check throws
 * SoftPOSException with code GPO_ERROR_04 and stops the parse, so no object is created.
 */
package unnamed;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;

public class ApplicationFileLocator {

    public LinkedList<AflEntry> records;

    @Override
    public String toString() {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        int indentSpaces = 0;
        printWriter.println(Util.getSpaces(indentSpaces) + "Application File Locator");
        for (AflEntry rec : records) {
            rec.dump(printWriter, indentSpaces + 2);
        }
        return stringWriter.toString();
    }

    public ApplicationFileLocator(byte[] afl) {
        records = new LinkedList<AflEntry>();
        try {
            // Because the length is a multiple of 4, every read below fills all four bytes of the
            // buffer.
            if (afl.length % 4 != 0) {
                throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04, "Length is not a multiple of 4. Length=" + afl.length);
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(afl);
            while (bais.available() > 0) {
                // A fresh array for each entry, so no two entries share one.
                byte[] buf = new byte[4];
                bais.read(buf, 0, buf.length);
                // The SFI is the top five bits of the first byte; for example, 0x10 shifted right
                // by 3 gives 2.
                int sfi = (buf[0] & 0xFF) >> 3;
                if (sfi == 0 || sfi == 0x1F) {
                    throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04, "Invalid SFI number");
                }
                if (buf[1] == 0) {
                    throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04, "Invalid Record number");
                }
                if (buf[1] > buf[2]) {
                    throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04, "An ending record number less than the starting record number");
                }
                // The range is inclusive, so start 1 and end 3 give 3 records; a fourth byte of 2
                // then passes the next check.
                int numberOfRecords = buf[2] - buf[1] + 1;
                if (buf[3] > numberOfRecords) {
                    throw new SoftPOSException(ApiReturnCodes.GPO_ERROR_04, "Number of records participating in offline data authentication greater than the number of records");
                }
                records.add(new AflEntry(buf));
            }
        } catch (Throwable t) {
            // Any SoftPOSException thrown above passes out unchanged; since rethrow always throws,
            // the throw keyword here only satisfies flow analysis.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
