/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte, either
 * returned as a String or byte array or streamed through an OutputStream. The String and array
 * helpers buffer in a ByteArrayOutputStream and delegate to the stream methods. It also compares
 * two array regions byte by byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Hex
{
    static public boolean arrayRegionEquals(byte[] a1, int startA,
                                            byte[] a2, int startB, int length)
    {
        // Indices are not checked, so a region running past either array throws
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i<length; i++, startA++, startB++)
        {
            if (a1[startA] != a2[startB]) {return false;}
        }
        return true;
    }

    static public String toHex(byte[] bytes, int start, int length)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream(length * 2);
        try
        {
            Hex.writeHex(os, bytes, start, length);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        return new String(os.toByteArray());
    }
    static public String toHex(byte[] bytes)
    {
        return Hex.toHex(bytes, 0, bytes.length);
    }

    final private static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    static public void writeHex(OutputStream os, byte[] bytes, int start, int length) throws IOException
    {
        // Checks the end of the range before writing anything, so a range that is too long leaves
        // the stream untouched.
        if (bytes.length < start + length) {throw new ArrayIndexOutOfBoundsException();}
        for (int i = start, end = start + length; i < end; i++)
        {
            byte b = bytes[i];
            // Masking with 0xFF stops a negative byte from sign-extending, so byte -1 gives index
            // 15 here and 15 again below, writing FF.
            os.write(HEX_DIGITS[(b & 0xFF) >> 4]);
            os.write(HEX_DIGITS[b & 15]);
        }
    }

    static public byte[] fromHex(String hex)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream(hex.length() / 2);
        try
        {
            Hex.writeDecoded(os, hex);
			return os.toByteArray();
        }
        catch(IOException e)
        {
	        return null;
        }
    }
    static public void writeDecoded(OutputStream os, String hex) throws IOException
    {
        char[] chars = hex.toCharArray();
        // Each step consumes two characters, so an odd-length string throws on its last character.
        for (int i = 0; i < chars.length; i += 2)
        {
            // For example, "3a" gives (3 << 4) | 10 = 58.
            os.write((Hex.hexValue(chars[i]) << 4) | Hex.hexValue(chars[i + 1]));
        }
    }

    // Characters that are not hex digits decode as 15.
    static private int hexValue(char c)
    {
        if (c >= '0' && c <= '9') {return c - '0';}
        else if (c >= 'A' && c <= 'F') {return c - 'A' + 10;}
        else if (c >= 'a' && c <= 'f') {return c - 'a' + 10;}
        else {return 15;}
    }
}
