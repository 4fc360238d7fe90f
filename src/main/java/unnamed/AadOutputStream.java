package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;

// Passes everything written to it to the cipher as additional authenticated data.
class AadOutputStream extends OutputStream {
    private final byte singleByte[] = new byte[1];
    private Cipher cipher;

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Cipher accepts AAD only before any update or doFinal data, so all writes must finish
        // before encryption starts.
        cipher.updateAAD(b, off, len);
    }

    @Override
    public void write(int b) throws IOException {
        singleByte[0] = (byte) b;
        cipher.updateAAD(singleByte, 0, 1);
    }

    AadOutputStream(Cipher c) {
        cipher = c;
    }
}
