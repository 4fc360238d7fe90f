/*
 * Names the Intent extras that carry a headless request and its result.
 */
package com.peltero.sdk.headless.util

/**
 * Intent extra keys
 */
const val INTENT_EXTRA_REQ_KEY = "headless_intent"
const val INTENT_EXTRA_RESP_KEY = "headless_result"
