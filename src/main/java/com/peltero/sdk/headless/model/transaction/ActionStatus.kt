/*
 * Possible states of an action, held in Action.actionStatus.
 */
package com.peltero.sdk.headless.model.transaction

enum class ActionStatus {
    PROCESSING,
    SUCCESS,
    REJECTED,
    TIMEOUT,
}
