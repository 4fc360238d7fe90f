package com.peltero.sdk.headless.service

import unnamed.IdFactory

/**
 * Every request id is the generated id with a "req_" prefix.
 */
internal fun getRequestId() = "req_${IdFactory.Default.generate()}"

private const val XMineSecCustomerId = "x-minesec-customer-id"

private const val XMineSecRequestId = "x-minesec-request-id"

private const val XMineSecTestCase = "x-minesec-test-case"
