/*
 * Declares a yes-or-no test that filters File objects.
 */
package unnamed

import java.io.File

/**
 * 文件过滤器
 */
interface FileAcceptor{
    fun accept(file:File):Boolean
}
