package com.peltero.sdk.headless.model.transaction

/** Represents the CVM performed to authorize a transaction. */
enum class CvmPerformed {
    NO_CVM,
    SIGNATURE,
    PIN,
    CDCVM,
    ;

    companion object {
        /** Convert raw SDK CVM code to [CvmPerformed] */
        internal fun Int.fromSdkToCvmPerformed(): CvmPerformed? {
            // Codes 0 to 3 follow declaration order. Any other code returns null rather than
            // throwing.
            return when (this) {
                0 -> CvmPerformed.NO_CVM
                1 -> CvmPerformed.SIGNATURE
                2 -> CvmPerformed.PIN
                3 -> CvmPerformed.CDCVM
                else -> null
            }
        }
    }
}
