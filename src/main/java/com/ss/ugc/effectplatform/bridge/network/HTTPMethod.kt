package com.ss.ugc.effectplatform.bridge.network

/**
 * Request method of the effect platform's network bridge.
 */
enum class HTTPMethod {
    GET,
    POST
}
