package com.norvitix.android.network.models

/** Where a payment's result URL is to be opened (ORPaymentResponse.resultUrlTarget). */
enum class UrlTarget {
    ExternalBrowser
}
