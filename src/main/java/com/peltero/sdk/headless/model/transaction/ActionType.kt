/*
 * Kinds of action applied to a transaction, held in Action.actionType.
 */
package com.peltero.sdk.headless.model.transaction

enum class ActionType {
    NEW,
    ADJUST,
    VOID,
    REVERSAL,
    AUTH_COMP,
    LINK_REFUND,
}
