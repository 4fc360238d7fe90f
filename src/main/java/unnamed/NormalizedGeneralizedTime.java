/*
 * GeneralizedTime value that always encodes a normalized text. When the stored bytes end in 'Z',
 * missing minutes and seconds are padded with zeros and trailing zeros of a fraction are removed.
 * Both encodedLength and encode go through normalizedBytes, so the declared length matches the
 * written content. The normalized and plain forms are this object itself.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public class NormalizedGeneralizedTime extends GeneralizedTimeValue {

    @Override
    int encodedLength(
            boolean derEncoding) {
        return EncodingOutput.getEncodedLength(derEncoding, normalizedBytes().length);
    }

    @Override
    void encode(
            EncodingOutput out,
            boolean derEncoding)
            throws IOException {
        // universal tag 24 (GeneralizedTime)
        out.writeEncoded(derEncoding, 24, normalizedBytes());
    }

    /**
     * Examples: "2001010112Z" becomes "20010101120000Z", and "200101011230Z" becomes
     * "20010101123000Z". Text not ending in 'Z' is returned unchanged. The result may be the data
     * array itself, so callers must not modify it.
     */
    private byte[] normalizedBytes() {
        if (this.data[this.data.length - 1] == 'Z') {
            if (hasMinutes()) {
                if (hasSeconds()) {
                    if (hasFraction()) {
                        // drop trailing zeros of the fraction, and the point if nothing is left
                        int index = this.data.length - 2;

                        while (index > 0 && this.data[index] == '0') {
                            index--;
                        }

                        // An all-zero fraction such as ".000" leaves index on the point, which is
                        // dropped along with the zeros, giving "20010101123045Z".
                        if (this.data[index] == '.') {
                            byte[] nData = new byte[index + 1];

                            System.arraycopy(data, 0, nData, 0, index);
                            nData[index] = 'Z';

                            return nData;
                        } else {
                            byte[] nData = new byte[index + 2];

                            System.arraycopy(data, 0, nData, 0, index + 1);
                            nData[index + 1] = 'Z';

                            return nData;
                        }
                    } else {
                        return this.data;
                    }
                } else {
                    // The array grows by two: the seconds "00" go in before the 'Z'.
                    byte[] nData = new byte[this.data.length + 2];

                    System.arraycopy(data, 0, nData, 0, this.data.length - 1);
                    System.arraycopy(StringBytes.toByteArray("00Z"), 0, nData, this.data.length - 1, 3);

                    return nData;
                }
            } else {
                // The array grows by four: the minutes and seconds "0000" go in before the 'Z'.
                byte[] nData = new byte[this.data.length + 4];

                System.arraycopy(data, 0, nData, 0, this.data.length - 1);
                System.arraycopy(StringBytes.toByteArray("0000Z"), 0, nData, this.data.length - 1, 5);

                return nData;
            }
        }

        return this.data;
    }

    public NormalizedGeneralizedTime(byte[] bytes) {
        super(bytes);
    }

    public NormalizedGeneralizedTime(Date time) {
        super(time);
    }

    public NormalizedGeneralizedTime(String time) {
        super(time);
    }

    @Override
    ErrorConstants toNormalizedForm() {
        return this;
    }

    @Override
    ErrorConstants toPlainForm() {
        return this;
    }

}
