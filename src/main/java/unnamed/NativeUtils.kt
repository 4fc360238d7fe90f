/*
 * getNativePtr reads a swigCPtr long field by reflection and yields 0 on any failure. message
 * renders the full stack trace and yields an empty string if printing throws.
 */
package unnamed

import java.io.PrintWriter
import java.io.StringWriter

fun <T : Any> T.getNativePtr(): Long {
    var ptr = 0L
    try {
        val field = javaClass.getDeclaredField("swigCPtr")
        field.isAccessible = true
        ptr = field.getLong(this)
    } catch (ignored: Exception) {
    }
    return ptr
}

fun Throwable.message(): String {
    var errInfo = ""
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    try {
        printStackTrace(pw)
        errInfo = sw.toString()
    } catch (ignored: Throwable) {
    }
    pw.close()
    return errInfo
}
