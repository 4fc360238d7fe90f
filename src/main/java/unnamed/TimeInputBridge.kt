/*
 * Declares four nullable time operations and a factory for a default implementation. That
 * implementation keeps no state and forwards each call to TimeInputHelper, handing over the bridge
 * itself as the first argument.
 */
package unnamed

import android.content.Context
import kotlin.jvm.JvmStatic

interface TimeInputBridge {
    fun convert(number: Int?, base: Int?, time: String?): Int?

    fun format(
        context: Context?,
        number: Int?,
        base: Int?,
        time: String?,
        defValue: String?
    ): String?


    fun parse( time: Int?): Int?

    fun compare(number1: Int?, number2: Int?, time: String?): Int


    companion object {


        /**
         * Default implementation, delegating to TimeInputHelper.
         */
        @JvmStatic
        fun create(): TimeInputBridge {
            // Each call builds a new anonymous object, so separate create calls return distinct
            // instances.
            return object : TimeInputBridge {
                override fun format(
                    context: Context?,
                    number: Int?,
                    base: Int?,
                    time: String?,
                    defValue: String?
                ): String? {
                    // Arguments, nulls included, are forwarded unchanged, so handling of null
                    // input and of defValue is left to TimeInputHelper.
                    return TimeInputHelper.format(
                        this,
                        context,
                        number,
                        base,
                        time,
                        defValue
                    )
                }

                override fun parse( time:  Int?): Int? {
                    return TimeInputHelper.parse(this, time)
                }

                override fun compare(
                    number1: Int?,
                    number2: Int?,
                    time:  String?
                ): Int {
                    // Unlike the other three operations, compare has a non-nullable Int result, so
                    // the helper's value is returned as an Int even when both numbers are null.
                    return TimeInputHelper.compare(
                        this,
                        number1,
                        number2,
                        time
                    )
                }

                override fun convert(number: Int?, base: Int?, time: String?): Int? {
                    return TimeInputHelper.convert(
                        this, number, base,
                        time
                    )
                }


            }


        }


    }
}
