package unnamed

import java.io.InputStream

fun ByteSource.asInputStream(): InputStream =
    object : InputStream() {

        override fun read() =
            if (isExhausted()) -1 else readByte().toInt()

        // An exhausted source returns -1 before delegating, as the InputStream contract requires.
        override fun read(b: ByteArray, off: Int, len: Int) =
            if (isExhausted()) -1 else ByteSourceHelpers.read(this@asInputStream, b, off, len)

        override fun skip(n: Long) = skipBytes(n)

        override fun close() = this@asInputStream.close()
    }
