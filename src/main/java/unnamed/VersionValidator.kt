package unnamed

import io.ktor.http.content.VersionCheckResult

/**
 * Performs a version check on a request.
 *
 */
public interface VersionValidator {
    /**
     * Checks the request and returns the outcome as a VersionCheckResult.
     */
    public fun checkVersion(request: VersionCheckRequest): VersionCheckResult

    public fun applyTo(target: GriverWebViewUtils)
}
