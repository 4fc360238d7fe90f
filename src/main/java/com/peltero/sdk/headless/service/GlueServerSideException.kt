/*
 * Throwable that carries a message and a GlueNetworkError, shaped like GlueClientSideException.
 */
package com.peltero.sdk.headless.service

class GlueServerSideException(override val message: String?, val errorResp: GlueNetworkError) : Throwable()
