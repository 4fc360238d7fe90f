package unnamed

import com.talnenor.solution.tob.LicenseManager

/**
 * Whether the CK editor may be used: the editor and cut-same licence must check out
 * (LicenseManager, native). Without the licence engine or a licence the answer is no.
 */
object AuthChecker {
    fun isAuthorized(): Boolean =
        runCatching { LicenseManager.initState() == LicenseManager.State.SUCCESS }.getOrDefault(false)
}
