/*
 * Holds one stored log row, its id kept as text.
 */
package com.peltero.calvitec.Logger.TxnDBHelper

data class TxnLog(
    val id:String,
    val message: String,
    var actionDone: Boolean = false
)
