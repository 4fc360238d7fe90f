/*
 * Turns the current Ktor platform into boolean flags, fixed on first use; the JS and Wasm flags
 * come from separate values.
 */
package unnamed

import io.ktor.util.Platform

object PlatformFlags {
    val isBrowser: Boolean = platform == Platform.Browser

    val isNode: Boolean = platform == Platform.Node

    val isJvm: Boolean = platform == Platform.Jvm

    val isNative: Boolean = platform == Platform.Native

    val isJs: Boolean = isJsPlatform

    val isWasm: Boolean = isWasmPlatform
}
