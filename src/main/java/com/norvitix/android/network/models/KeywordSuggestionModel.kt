/*
 * Holds one keyword suggestion with its status, sub-type id and search key.
 */
package com.norvitix.android.network.models

data class KeywordSuggestionModel(val status: Int, val keyword: String, val subTypeId: Int, val searchKey: String)
