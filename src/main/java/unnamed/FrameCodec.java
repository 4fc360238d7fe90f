/*
 * Declares writing a frame and decoding one from a byte range, with an optional version.
 */
package unnamed;

public interface FrameCodec {

    void write(Frame frame);

    Frame decode(byte[] bytes, int offset, int size, int version);

    Frame decode(byte[] bytes, int offset, int size);
}
