package unnamed

/**
 * Placeholder [TokenManager] that must never be used; every call throws.
 */
@InternalApi
@Deprecated(
    "This should be removed with OAuth2StateProvider",
    level = DeprecationLevel.ERROR,
)
/**
 * Kotlin references fail to compile at ERROR level, and any call that runs throws
 * UnsupportedOperationException.
 */
object UnusedTokenManager : TokenManager {

    override suspend fun getToken(): String {
        throw UnsupportedOperationException("This manager should never be used")
    }

    override suspend fun isValid(id: String): Boolean {
        throw UnsupportedOperationException("This manager should never be used")
    }
}
