package com.peltero.calvitec.EMV

import java.util.Locale

object EmvConfigUtils {

    // Bit flags for individual EMV kernels
    const val EMV_KERNEL_FLAGS_VISA: Int = 2                // 1 << 1
    const val EMV_KERNEL_FLAGS_MASTERCARD: Int = 4          // 1 << 2
    const val EMV_KERNEL_FLAGS_AMEX: Int = 16               // 1 << 4
    /**
     * Every flag is a distinct single bit and bit 0 is unused, so any OR of them decodes back
     * unambiguously.
     */
    const val EMV_KERNEL_FLAGS_UNIONPAY: Int = 8            // 1 << 3
    const val EMV_KERNEL_FLAGS_JCB: Int = 32                // 1 << 5
    const val EMV_KERNEL_FLAGS_DISCOVER: Int = 1 shl 6      // 1 << 6
    const val EMV_KERNEL_FLAGS_PURE: Int = 1 shl 7           // 1 << 7

    /**
     * Parses the provided flag string and returns an integer bitmask for enabled kernels.
     * The string can include characters like "V", "M", "J", "D", "A", "U", and "P" to represent
     * specific EMV kernels.
     */
    fun parseFlags(flags: String): Int {
        var result = 0

        // Matching is case-insensitive and order-free. Unknown letters are ignored, repeats change
        // nothing, and an empty string yields 0. Example: "vmA" gives 2 | 4 | 16 = 22.
        if (flags.uppercase(Locale.ROOT).contains("V")) {
            result = result or EMV_KERNEL_FLAGS_VISA
        }
        if (flags.uppercase(Locale.ROOT).contains("M")) {
            result = result or EMV_KERNEL_FLAGS_MASTERCARD
        }
        if (flags.uppercase(Locale.ROOT).contains("J")) {
            result = result or EMV_KERNEL_FLAGS_JCB
        }
        if (flags.uppercase(Locale.ROOT).contains("D")) {
            result = result or EMV_KERNEL_FLAGS_DISCOVER
        }
        if (flags.uppercase(Locale.ROOT).contains("A")) {
            result = result or EMV_KERNEL_FLAGS_AMEX
        }
        if (flags.uppercase(Locale.ROOT).contains("U")) {
            result = result or EMV_KERNEL_FLAGS_UNIONPAY
        }
        if (flags.uppercase(Locale.ROOT).contains("P")) {
            result = result or EMV_KERNEL_FLAGS_PURE
        }

        return result
    }

    /**
     * Initializes the EMV kernels based on the provided flags and working path.
     * Converts the string flags into a bitmask and invokes the native method.
     *
     * @param emvKernelFlags A string encoding the desired EMV kernels.
     * @param workPath The working path required for initialization.
     * @return Result code from the native initialization method.
     */
    fun initEmvKernel(emvKernelFlags: String, workPath: String): Int {
        val flags = parseFlags(emvKernelFlags)
        // The native library must be loaded before this call, otherwise it throws
        // UnsatisfiedLinkError. The native result code is returned unchanged.
        return initEmvKernels(flags, workPath)
    }

    /**
     * Native method to initialize EMV kernels with the specified flags and work path.
     *
     * @param emvKernelFlags Bitmask representing the enabled EMV kernels.
     * @param workPath The working directory path.
     * @return Result code of the native initialization.
     */
    external fun initEmvKernels(emvKernelFlags: Int, workPath: String): Int
}
