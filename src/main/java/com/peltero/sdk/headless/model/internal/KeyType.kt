/*
 * Lists key types; AES128 is the only constant declared.
 */
package com.peltero.sdk.headless.model.internal

enum class KeyType {
    AES128
}
