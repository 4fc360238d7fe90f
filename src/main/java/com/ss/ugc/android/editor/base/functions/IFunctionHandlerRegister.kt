/*
 * Receives a GenFunctionHandler factory through onRegister.
 */
package com.ss.ugc.android.editor.base.functions

interface IFunctionHandlerRegister {

    fun onRegister(genFunctionHandler: GenFunctionHandler)
}
