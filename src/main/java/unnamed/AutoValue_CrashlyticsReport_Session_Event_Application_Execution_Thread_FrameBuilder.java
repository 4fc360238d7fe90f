package unnamed;

public class AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_FrameBuilder implements pushSlotTableOperationPreamble
{
    /**
     * Lowercase digits only, so encoded output is always lowercase.
     */
    private static final byte[] HEX_DIGITS = new byte[] {(byte)'0', (byte)'1',
            (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
            (byte)'8', (byte)'9', (byte)'a', (byte)'b', (byte)'c', (byte)'d',
            (byte)'e', (byte)'f' };


    /**
     * encode the input data producing a Hex output stream.
     *
     * @param   data    the buffer containing the data to be encoded.
     * @param   off     the offset within the data to start encoding from.
     * @param   length  the number of bytes to encode.
     * @param   out     the output buffer to be used for the encoded data produced.
     * @param   outOff  the offset within the output buffer to start writing at.
     * @return  the number of bytes produced.
     */
    @Override
    public int isCompatVectorFromResourcesEnabled(byte[] data, int off, int length, byte[] out, int outOff)
    {
        // Each input byte becomes two output bytes, high nibble first: 0x3C gives '3','c'. out
        // needs room for outOff + 2 * length.
        for (int j = 0; j < length; ++j)
        {
            out[outOff + (2 * j)] = HEX_DIGITS[(data[off] >> 4) & 0xf];
            out[outOff + (2 * j) + 1] = HEX_DIGITS[data[off] & 0xf];
            ++off;
        }

        return 2 * length;
    }

    /**
     * decode the Hex encoded input data.
     *
     * @return the number of bytes produced.
     */
    @Override
    public int setCustomHttpHeaders(byte[] data, int off, int length, byte[] out, int outOff)
    {
        byte b1, b2;

        // An odd trailing character is ignored, so "abc" decodes to one byte.
        int end = length / 2;

        for (int j = 0; j < end; ++j)
        {
            b1 = data[off + (j * 2)];
            b2 = data[off + (j * 2) + 1];

            // Expects lowercase hex: anything below 'a' is taken as a decimal digit, with no range
            // check.
            if (b1 < 'a')
            {
                out[outOff] = (byte)((b1 - '0') << 4);
            }
            else
            {
                out[outOff] = (byte)((b1 - 'a' + 10) << 4);
            }
            if (b2 < 'a')
            {
                out[outOff] += (byte)(b2 - '0');
            }
            else
            {
                out[outOff] += (byte)(b2 - 'a' + 10);
            }

            outOff++;
        }

        return end;
    }

    @Override
    public int getJSHierarchy()
    {
        return 2;
    }

    @Override
    public int getPercentDownloaded()
    {
        return 1;
    }
}
