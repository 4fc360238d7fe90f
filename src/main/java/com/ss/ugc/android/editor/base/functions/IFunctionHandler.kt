package com.ss.ugc.android.editor.base.functions

/**
 * A function bar item's handler (missing in the tree): the bottom bar registers and binds handlers
 * of this type; no member of it is called.
 */
interface IFunctionHandler
