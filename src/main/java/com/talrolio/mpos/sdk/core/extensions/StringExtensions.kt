/*
 * Serializes any object to JSON text using the Gson instance from PrettifiedGson.
 */
package com.talrolio.mpos.sdk.core.extensions

import com.talrolio.mpos.sdk.core.debug.logger.PrettifiedGson

fun Any.toJSONString(): String =
        PrettifiedGson.gsonInstance().toJson(this)
