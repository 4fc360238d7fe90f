/*
 * Enumerates the three account kinds: normal, guest and refresh token.
 */
package com.norvitix.mpsdk.enums

enum class AccountType {
    Normal, Guest, RefreshToken
}
