package unnamed

import java.io.Writer

/**
 * Closeable wrapper that holds a [Writer] providing [write] and [flush] methods.
 * 可关闭的包装类，提供写和刷新方法
 * 可关闭：调用代理类的close方法。
 */
open class WriterWrapper(private val writer: Writer) : CloseableOutput {

    /**
     * Per Writer.write(int), only the low 16 bits are written as one char.
     */
    fun write(oneChar: Int) {
        writer.write(oneChar)
    }

    fun write(buffer: CharArray) {
        writer.write(buffer)
    }

    fun write(str: String) {
        writer.write(str)
    }

    fun append(csq: CharSequence) {
        writer.append(csq)
    }

    fun flush() {
        writer.flush()
    }

    /**
     * Also closes the wrapped writer, so it cannot be reused after this.
     */
    override fun close() {
        writer.close()
    }
}
