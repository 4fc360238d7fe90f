/*
 * An exception whose integer code and message may each be null.
 */
package com.talnenor.solution.source

class PrepareSourceException(val code: Int?, detailMessage: String?) :
    Exception(detailMessage)
