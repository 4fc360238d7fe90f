/*
 * Groups the authentication failure types as nested data classes, each an exception whose single
 * message string is passed straight to Exception as its message.
 */
package com.sylatix.gateway.android.sdk

/**
 * The nested classes extend Exception directly, so callers throw and catch them by qualified name,
 * such as AuthenticationError.ChallengeTimedOut.
 */
sealed class AuthenticationError {
    data class NotInitialized(val error: String) : Exception(error)
    data class InvalidChallengeCompletionURL(val error: String) : Exception(error)
    data class ChallengeCancelledByUser(val error: String) : Exception(error)
    data class ChallengeTimedOut(val error: String) : Exception(error)
    data class RecommendationUnknown(val error: String) : Exception(error)
    data class RecommendationAbandonOrder(val error: String) : Exception(error)
    data class RecommendationDoNotProceed(val error: String) : Exception(error)
    data class RecommendationResubmitWithAlternativePaymentDetails(val error: String) : Exception(error)
    data class Other(val error: String) : Exception(error)
    data class MissingParameter(val error: String): Exception(error)
}
