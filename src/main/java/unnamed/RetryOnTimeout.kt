/*
 * Maps upstream errors so that those whose root cause is a socket timeout go through
 * TimeoutErrors.unwrap, while other errors, including null, pass through unchanged.
 */
package unnamed

import java.net.SocketTimeoutException

/**
 * 当异常的根因为 Socket 超时时，交给 [TimeoutErrors.unwrap] 处理，其他异常原样返回
 */
fun UpstreamSource.retryOnTimeout() = mapErrors { e ->
    if (e != null && ReactFragment.rootCause(e) is SocketTimeoutException) {
        TimeoutErrors.unwrap(this, e)
    } else {
        e
    }
}
