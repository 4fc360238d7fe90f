/*
 * Declares one check of a Cert that reports through a callback and may throw BPEAException.
 */
package unnamed

import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.basics.Cert

/**
 * 签名校验器。
 */
interface CertChecker {

    @Throws(BPEAException::class)
    fun check(cert: Cert, callback: CertCheckCallback): CertCheckResult

}
