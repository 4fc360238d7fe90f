/*
 * Wraps native license checks behind a Kotlin singleton. The check methods pass a fixed function
 * name to the native side and turn the integer result into a State. initLicenseInfo runs the union
 * step first and sets up TalneNor info only on success. The native library must be loaded before
 * any call here, or the external methods throw UnsatisfiedLinkError.
 */
package com.talnenor.solution.tob

import com.ss.android.ugc.cut_log.LogUtil

object LicenseManager {

    const val TAG = "LicenseManager"

    /**
     * Asks the native side whether the init function is licensed. A status outside 0–14 becomes
     * UN_KNOW_ERROR.
     */
    fun initState(): State {
        val status = checkLicense("TALNENOR_INIT")
        return State.fromCode(status)
    }

    /**
     * Only tag 1 means the combined license. Any other native result, including an error value,
     * reports single_talnenor.
     */
    fun licenseType(path: String): String {
        return if (getLicenseTag(path) == 1) {
            "talnenor_and_editor"
        } else {
            "single_talnenor"
        }
    }


    /**
     * Same check as initState, but for the download function name.
     */
    fun downloadState(): State {
        val status = checkLicense("TALNENOR_DOWNLOAD")
        return State.fromCode(status)
    }


    /**
     * Returns the raw native status, not a State. TalneNor license info is set up only when the
     * union step returns 0, so a failed status leaves it untouched.
     */
    fun initLicenseInfo(
        path: String,
        targetPath: String,
        veTargetPath: String,
        appId: String
    ): Int {
        val status = handleUnionLicense(path, targetPath,veTargetPath);
        LogUtil.d(TAG, "initLicenseInfo_handleUnionLicense status: $status")
        if(status == 0){
            initTalneNorLicenseInfo(targetPath,appId)
        }
        return status
    }

    /**
     * Hands back the byte array exactly as the native call returns it.
     */
    fun licenseBuffer():ByteArray{
        return getBuffer()
    }

    private external fun checkLicense(funcName: String): Int

    private external fun getLicenseTag(path: String): Int

    private external fun getBuffer():ByteArray

    private external fun handleUnionLicense(path:String,targetPath:String,veTargetPath:String):Int

    private external fun initTalneNorLicenseInfo(targetPath: String, appId: String)

    public enum class State(@JvmField var code: Int) {
        SUCCESS(0),
        INVALID_FUNCNAME(1),
        INVALID_PATH(2),
        INVALID_APPID(3),
        FILE_ERROR(4),
        TYPE_NOT_MATCH(5),
        INVALID_VERSIONS(6),
        INVALID_BLOCK_COUNT(7),
        LICENSE_STATUS_INVALID(8),
        LICENSE_STATUS_EXPIRED(9),
        LICENSE_NO_FUNC(10),
        LICENSE_STATUS_NO_MATCH(11),
        LICENSE_STATUS_ID_NOT_MATCH(12),
        UN_KNOW_ERROR(13),
        INIT_LICENSE_INFO_ERROR(14);

        // Gives the same value as reading code directly.
        fun value(): Int {
            return code
        }

        companion object {
            /**
             * Maps codes 0–14 one to one onto the constants. Any other value, for example -1 or
             * 15, falls back to UN_KNOW_ERROR, the same result as a real 13.
             */
            fun fromCode(code: Int): State {
                return when (code) {
                    0 -> SUCCESS
                    1 -> INVALID_FUNCNAME
                    2 -> INVALID_PATH
                    3 -> INVALID_APPID
                    4 -> FILE_ERROR
                    5 -> TYPE_NOT_MATCH
                    6 -> INVALID_VERSIONS
                    7 -> INVALID_BLOCK_COUNT
                    8 -> LICENSE_STATUS_INVALID
                    9 -> LICENSE_STATUS_EXPIRED
                    10 -> LICENSE_NO_FUNC
                    11 -> LICENSE_STATUS_NO_MATCH
                    12 -> LICENSE_STATUS_ID_NOT_MATCH
                    13 -> UN_KNOW_ERROR
                    14 -> INIT_LICENSE_INFO_ERROR
                    else -> UN_KNOW_ERROR
                }
            }
        }
    }

}
