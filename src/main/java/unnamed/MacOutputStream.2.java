/*
 * Adapts a javax.crypto.Mac to OutputStream: every written byte goes to Mac.update, and digest
 * calls doFinal, which returns the tag and resets the Mac.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Mac;

public final class MacOutputStream extends OutputStream {

    private Mac mac;

    public MacOutputStream(Mac mac) {
        this.mac = mac;
    }

    @Override
    public void write(byte[] a, int offset, int len) throws IOException {
        mac.update(a, offset, len);
    }

    @Override
    public void write(int b) throws IOException {
        mac.update((byte)b);
    }

    public byte[] digest() {
        return mac.doFinal();
    }


}
