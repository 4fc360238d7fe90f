package unnamed

import android.util.Log

/**
 * print the stack info of [Exception]
 *
 * @return none
 */
fun Exception.printStack() {
    // Prints to System.err; use stackTraceText to get the text.
    printStackTrace()
}

/**
 * return the stack info of [Exception]
 *
 * @receiver the exception
 * @return string
 */
fun Exception.stackTraceText(): String = Log.getStackTraceString(this)
